/*
 * Concrete binding for the rating row. Each of the three setters marks its own dirty bit (count
 * 0x1, rating 0x2, total 0x4), notifies observers and requests a rebind, while invalidateAll sets
 * 0x8. executeBindings snapshots and clears the bits under the lock, then updates only the views
 * whose inputs changed. Every mask also includes 0x8, so a full invalidate refreshes everything,
 * and null Integers become 0.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemListRatingBindingImpl extends ItemListRatingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views: each of the four mapped views is either the root or carries a binding
     * expression.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemListRatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root ConstraintLayout at 0, then the rating bar, progress bar and count
        // text at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemListRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The root is kept only so its tag can be cleared; no expression writes to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.rating.setTag(null);
        this.txtCount.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Ids 5, 19 and 24 route to the count, rating and total setters. An unknown id returns
        // false, and a value of the wrong type throws ClassCastException.
        if (5 == variableId) {
            setCountRating((Integer) variable);
        }
        else if (19 == variableId) {
            setRatingValue((Integer) variable);
        }
        else if (24 == variableId) {
            setTotalRating((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountRating(@Nullable Integer CountRating) {
        this.mCountRating = CountRating;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setRatingValue(@Nullable Integer RatingValue) {
        this.mRatingValue = RatingValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setTotalRating(@Nullable Integer TotalRating) {
        this.mTotalRating = TotalRating;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The snapshot and clear happen under the lock, so a setter that runs during this pass
        // sets its bit again and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer countRating = mCountRating;
        int ratingValueIntegerValue = 0;
        java.lang.Integer totalRating = mTotalRating;
        java.lang.String countRatingCountRatingToString = null;
        int countRatingIntegerValue = 0;
        int totalRatingIntegerValue = 0;
        java.lang.Integer ratingValue2 = mRatingValue;

        // 0x9 is the count bit plus the invalidate bit. A null count becomes 0 and shows as the
        // text 0.
        if ((dirtyFlags & 0x9L) != 0) {


                // read countRating.toString()
                countRatingIntegerValue = androidx.databinding.ViewDataBinding.safeUnbox(countRating);
                countRatingCountRatingToString = java.lang.Integer.toString(countRatingIntegerValue);
        }
        // 0xa is the rating bit plus the invalidate bit.
        if ((dirtyFlags & 0xaL) != 0) {
                // read ratingValue
                ratingValueIntegerValue = androidx.databinding.ViewDataBinding.safeUnbox(ratingValue2);
        }
        // 0xc is the total bit plus the invalidate bit. It is tested apart from the count mask, so
        // changing only the total updates the maximum without rewriting the progress.
        if ((dirtyFlags & 0xcL) != 0) {


                // read totalRating
                totalRatingIntegerValue = androidx.databinding.ViewDataBinding.safeUnbox(totalRating);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The maximum is written before the progress because ProgressBar clamps progress to
            // the current maximum. For example, if total goes to 10 and count to 7 in one pass,
            // the bar shows 7 of 10 instead of being capped by the old maximum.
            this.progress.setMax(totalRatingIntegerValue);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Both the bar position and the text come from the count. With total 10 and count 4,
            // the bar sits at 4 of 10 and the text reads 4.
            this.progress.setProgress(countRatingIntegerValue);
            TextViewBindingAdapter.setText(this.txtCount, countRatingCountRatingToString);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The int is widened to float for setRating, so only whole ratings appear.
            this.rating.setRating(ratingValueIntegerValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): countRating
        flag 1 (0x2L): ratingValue
        flag 2 (0x4L): totalRating
        flag 3 (0x8L): null
    flag mapping end*/
}
