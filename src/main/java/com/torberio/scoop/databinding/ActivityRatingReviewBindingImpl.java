/*
 * Drives the rating and review screen from one boolean. When isEmpty is true, the app bar is
 * hidden and the TextView in slot 2 (mboundView2) is shown; when it is false, the reverse.
 * setIsEmpty, directly or through setVariable, records the value, sets bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the bits under a lock
 * and, if either is set, applies both visibilities together. No observable fields are tracked, so
 * onFieldChange never marks anything.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;

import androidx.databinding.DataBindingComponent;

public class ActivityRatingReviewBindingImpl extends ActivityRatingReviewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 to 13 are the views with ids only; slot 0 is the root ConstraintLayout, slot 1
        // the app bar and slot 2 the TextView whose visibility is bound.
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.txtRatingValue, 4);
        sViewsWithIds.put(R.id.txtTotalRating, 5);
        sViewsWithIds.put(R.id.ratingValue, 6);
        sViewsWithIds.put(R.id.topSeparator, 7);
        sViewsWithIds.put(R.id.rvRating, 8);
        sViewsWithIds.put(R.id.middleSeparator, 9);
        sViewsWithIds.put(R.id.txtReview, 10);
        sViewsWithIds.put(R.id.bottomSeparator, 11);
        sViewsWithIds.put(R.id.swipeRefresh, 12);
        sViewsWithIds.put(R.id.rvReviews, 13);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    public long mDirtyFlags = -1L;

    public ActivityRatingReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, matching the indices 0 to 13 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityRatingReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the only inputs are the isEmpty variable and full invalidation.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.view.View) bindings[9]
            , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        this.appBarLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Unless setIsEmpty runs before the first pass, mIsEmpty is still false then, so the app
        // bar starts visible and mboundView2 starts hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced; 0x2 alone matches the
                // same 0x3 mask, so the same work still runs.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 is isEmpty; any other id returns false. A null or non-Boolean value throws on the
        // cast or unboxing.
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
            mDirtyFlags |= 0x1L;
        }
        // Property id 11 is the same id that setVariable accepts.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so there is nothing to mark dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the bits under the lock means a setIsEmpty that arrives mid-pass sets a fresh
        // bit for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEmpty = mIsEmpty;
        int AppBarLayoutAndroidVisibilityIsEmptyGONEIsEmptyVISIBLE = 0;
        int mboundView2AndroidVisibilityIsEmptyVISIBLEIsEmptyGONE = 0;

        // Example: setIsEmpty(true) leaves 0x1, the mask 0x3 matches, and the app bar gets GONE
        // while mboundView2 gets VISIBLE; GONE also frees the app bar's layout space.
        if ((dirtyFlags & 0x3L) != 0) {
            // read isEmpty
            if (isEmpty) {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
            }else {
                dirtyFlags |= 0x4L;
                dirtyFlags |= 0x10L;
            }
            // read isEmpty ? View.GONE : View.VISIBLE
            AppBarLayoutAndroidVisibilityIsEmptyGONEIsEmptyVISIBLE = ((isEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read isEmpty ? View.VISIBLE : View.GONE
            mboundView2AndroidVisibilityIsEmptyVISIBLEIsEmptyGONE = ((isEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both visibilities are set in the same branch from one value, so one of the two views
            // is shown and the other hidden.
            this.appBarLayout.setVisibility(AppBarLayoutAndroidVisibilityIsEmptyGONEIsEmptyVISIBLE);
            this.mboundView2.setVisibility(mboundView2AndroidVisibilityIsEmptyVISIBLEIsEmptyGONE);
        }
    }
}
