/*
 * Binds two values, an empty-review flag and a review count, onto a review section layout. The
 * flag switches the pager, title, "show all" text and page indicator against a description text,
 * and the count fills the "show all" text from a string resource. Each setter stores its value,
 * sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views whose inputs changed. The constructor's call to
 * invalidateAll makes the first pass bind every view, even with default values.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.view.WrapContentViewPager;
import com.itsronald.widget.ViewPagerIndicator;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemDetailReviewBindingImpl extends ItemDetailReviewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Root layout in slot 0 of the mapped views; the parent type has no public field for it.
     */
    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to the full-rebind bit.
     */
    public long mDirtyFlags = -1L;

    public ItemDetailReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array of views; because sViewsWithIds is null, no slot is
        // filled through a view id lookup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemDetailReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WrapContentViewPager) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (ViewPagerIndicator) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Tags are cleared once mapping is done; setRootTag then stores this binding on the root
        // so it can be found again from that view.
        this.mboundView0.setTag(null);
        this.reviewPager.setTag(null);
        this.textViewDescription.setTag(null);
        this.titleReview.setTag(null);
        this.txtShowAllReviews.setTag(null);
        this.viewPagerIndicator.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets visibility and text even
        // if no setter is ever called. With the defaults false and null, the review views start
        // VISIBLE and the description starts GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means full rebind and is part of both masks tested in executeBindings
                // (0x5 and 0x6), so every view is updated. Assigning instead of OR-ing is enough
                // because 0x4 already covers what bits 0x1 and 0x2 would select.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setIsEmptyReview((Boolean) variable);
        }
        else if (21 == variableId) {
            setReviewCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEmptyReview(boolean IsEmptyReview) {
        this.mIsEmptyReview = IsEmptyReview;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setReviewCount(@Nullable Integer ReviewCount) {
        this.mReviewCount = ReviewCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags in one locked step means a setter that runs while views
        // are being updated sets fresh bits and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEmptyReview = mIsEmptyReview;
        Integer reviewCount = mReviewCount;
        // Trace: with isEmptyReview true, the pager, title, "show all" text and indicator get GONE
        // and the description gets VISIBLE; with false, the result is the reverse.
        int isEmptyReviewViewGONEViewVISIBLE = 0;
        int isEmptyReviewViewTextViewDescriptionAndroidVisibleAndroidGoneViewVISIBLE = 0;
        String txtShowAllReviewsAndroidStringEperpusCountReviewReviewCount = null;

        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if(isEmptyReview) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(isEmptyReview) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                isEmptyReviewViewGONEViewVISIBLE = ((isEmptyReview) ? (View.GONE) : (View.VISIBLE));
                isEmptyReviewViewTextViewDescriptionAndroidVisibleAndroidGoneViewVISIBLE = ((isEmptyReview) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // The count is passed as the format argument of the eperpus_count_review string.
                // This text is built only when the count changed or a full rebind is pending.
                txtShowAllReviewsAndroidStringEperpusCountReviewReviewCount = txtShowAllReviews.getResources().getString(R.string.eperpus_count_review, reviewCount);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.reviewPager.setVisibility(isEmptyReviewViewGONEViewVISIBLE);
            this.textViewDescription.setVisibility(isEmptyReviewViewTextViewDescriptionAndroidVisibleAndroidGoneViewVISIBLE);
            this.titleReview.setVisibility(isEmptyReviewViewGONEViewVISIBLE);
            this.txtShowAllReviews.setVisibility(isEmptyReviewViewGONEViewVISIBLE);
            this.viewPagerIndicator.setVisibility(isEmptyReviewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.txtShowAllReviews, txtShowAllReviewsAndroidStringEperpusCountReviewReviewCount);
        }
    }
}
