/*
 * Binds the isEmpty variable to the visibility of the no-item text. setIsEmpty, or setVariable
 * with the matching id, records the value, sets a dirty bit and asks for a rebind. executeBindings
 * later shows the text when isEmpty is true and hides it with GONE otherwise. Reads and writes of
 * mDirtyFlags happen under the object's lock.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;

import androidx.databinding.DataBindingComponent;

public class ActivityBorrowedHistoryBindingImpl extends ActivityBorrowedHistoryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is found by id. txtNoItem is read from slot 1 without an id
        // entry, so mapBindings locates it by its layout tag.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivityBorrowedHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityBorrowedHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torberio.scoop.view.DynamicRecyclerViewLinear) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag mapBindings used to find the text view.
        this.txtNoItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means invalidate all. It makes the first pass compute the visibility
                // even though isEmpty was never set, so the text starts out GONE.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast unboxes a Boolean, so a null value throws NullPointerException and any other
        // type throws ClassCastException.
        if (11 == variableId) {
            setIsEmpty((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEmpty(boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            // Bit 0x1 marks isEmpty as changed. notifyPropertyChanged uses the same id 11 that
            // setVariable accepts, so listeners registered on the binding hear of the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setIsEmpty arriving during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEmpty = mIsEmpty;
        int isEmptyBooleanViewVISIBLEViewGONE = 0;

        // Mask 0x3 covers isEmpty and invalidate all. Example: after setIsEmpty(true), dirtyFlags
        // is 0x1, the test passes and the text gets View.VISIBLE; after setIsEmpty(false) it gets
        // View.GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                if (isEmpty) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            
            // read isEmpty ? View.VISIBLE : View.GONE
            isEmptyBooleanViewVISIBLEViewGONE = ((isEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.txtNoItem.setVisibility(isEmptyBooleanViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEmpty
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): isEmpty ? View.VISIBLE : View.GONE
        flag 3 (0x8L): isEmpty ? View.VISIBLE : View.GONE
    flag mapping end*/
}
