/*
 * Fills the search-result binding. The keyword becomes the attention text through a formatted
 * string resource, and the empty-result flag shows or hides that same view. Each setter sets one
 * dirty bit and requests a rebind, and executeBindings then updates only the text (bits 0x1 or
 * 0x4) or the visibility (bits 0x2 or 0x4).
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class ActivitySearchResultBindingImpl extends ActivitySearchResultBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * content and searchViewLapism are found by id in slots 2 and 3. attention (slot 1) and the
     * root (slot 0) are found by their layout tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Both ids come from the app package.
        sViewsWithIds.put(com.torberio.eperpuswl.id.penabur.smpk.R.id.content, 2);
        sViewsWithIds.put(com.torberio.eperpuswl.id.penabur.smpk.R.id.searchViewLapism, 3);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;

    public ActivitySearchResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivitySearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 means no observable fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.torberio.scoop.view.DynamicRecyclerViewLinear) bindings[2]
            , (com.lapism.searchview.SearchView) bindings[3]
            );
        this.attention.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and lies inside both the text mask 0x5 and the
                // visibility mask 0x6, so both updates run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 16 is the keyword and id 12 is the empty-result flag, the same ids that the setters
        // report. The flag cast unboxes, so the value must be a non-null Boolean.
        if (16 == variableId) {
            setKeyword((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setIsEmptyResult((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKeyword(java.lang.String Keyword) {
        // Stores the keyword and marks bit 0x1, so only the attention text is reformatted on the
        // next pass.
        this.mKeyword = Keyword;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setIsEmptyResult(boolean IsEmptyResult) {
        // Marks bit 0x2, so only the visibility is recomputed on the next pass.
        this.mIsEmptyResult = IsEmptyResult;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter called during the pass schedules
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String keyword = mKeyword;
        java.lang.String keywordAttentionAndroidGetStringViewAttentionAndroidStringEperpusMessageNoResultSearchKeyword = null;
        boolean isEmptyResult = mIsEmptyResult;
        int isEmptyResultViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // Formats the no-result string with the keyword as its argument, using the
                // attention view's resources.
                keywordAttentionAndroidGetStringViewAttentionAndroidStringEperpusMessageNoResultSearchKeyword = attention.getResources().getString(com.torberio.eperpuswl.id.penabur.smpk.R.string.eperpus_message_no_result_search, keyword);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                // Example: after setIsEmptyResult(true) alone, the flags are 0x2. The 0x6 branch
                // gives VISIBLE, and the text branch (0x5) is skipped.
                if(isEmptyResult) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read isEmptyResult ? View.VISIBLE : View.GONE
                isEmptyResultViewVISIBLEViewGONE = ((isEmptyResult) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The text is written only when the keyword or a full refresh is flagged.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attention, keywordAttentionAndroidGetStringViewAttentionAndroidStringEperpusMessageNoResultSearchKeyword);
        }
        // The visibility is applied only when the empty flag or a full refresh is flagged.
        if ((dirtyFlags & 0x6L) != 0) {

            this.attention.setVisibility(isEmptyResultViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
