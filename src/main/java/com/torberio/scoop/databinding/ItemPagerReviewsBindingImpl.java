/*
 * Binds a review pager item from three inputs: a left-arrow flag, a right-arrow flag and a Review.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later consumes those bits and updates only the views whose inputs changed. The flags control
 * arrow visibility, and the Review supplies the date, review text, email and rating. Access to
 * mDirtyFlags is synchronized on this object, so a setter running before a pending pass still has
 * its change applied.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The arrow, text and rating views live in the superclass; this class adds the root
 * ConstraintLayout and the dirty-flag logic that drives updates.
 */
public class ItemPagerReviewsBindingImpl extends ItemPagerReviewsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPagerReviewsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 7-slot array from the root; with no id map, each view's slot comes
        // from its binding tag in the layout, and the other constructor relies on those positions
        // when casting.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemPagerReviewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[4]
            );
        // Clears the tags that were used to locate each view during mapping.
        this.arrowLeft.setTag(null);
        this.arrowRight.setTag(null);
        this.dateTime.setTag(null);
        this.detailReview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.rating.setTag(null);
        setRootTag(root);
        // Queues a first full pass so every view gets set even before any variable is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the catch-all bit and lies inside every mask tested in executeBindings (0x9,
            // 0xa, 0xc), so it refreshes the arrows, texts and rating together.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial 0x8 set by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so callers can tell the value was not applied; a wrong type
        // fails the cast, and null for a boolean id fails on unboxing.
        if (17 == variableId) {
            setLeftGone((boolean) variable);
        }
        else if (22 == variableId) {
            setRightGone((boolean) variable);
        }
        else if (20 == variableId) {
            setReview((com.torberio.scoop.model.Review) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLeftGone(boolean LeftGone) {
        this.mLeftGone = LeftGone;
        synchronized(this) {
            // Bit 0x1 is matched only by mask 0x9, so changing just this flag refreshes only
            // arrowLeft.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setRightGone(boolean RightGone) {
        this.mRightGone = RightGone;
        synchronized(this) {
            // Bit 0x2 is matched only by mask 0xa, so only arrowRight is refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setReview(com.torberio.scoop.model.Review Review) {
        this.mReview = Review;
        synchronized(this) {
            // Bit 0x4 is matched only by mask 0xc, which covers the date, review, name and rating
            // views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported from here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets its
        // bit again and gets a later pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean leftGone = mLeftGone;
        boolean rightGone = mRightGone;
        com.torberio.scoop.model.Review review = mReview;
        java.lang.String reviewA = null;
        int leftGoneViewGONEViewVISIBLE = 0;
        java.lang.String reviewE = null;
        float reviewD = 0f;
        int rightGoneViewINVISIBLEViewVISIBLE = 0;
        java.lang.String reviewB = null;

        if ((dirtyFlags & 0x9L) != 0) {
            if((dirtyFlags & 0x9L) != 0) {
                if(leftGone) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read leftGone ? View.GONE : View.VISIBLE
                leftGoneViewGONEViewVISIBLE = ((leftGone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // When hidden, the right arrow becomes INVISIBLE rather than GONE, so it keeps its layout
        // space, whereas the left arrow collapses.
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(rightGone) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read rightGone ? View.INVISIBLE : View.VISIBLE
                rightGoneViewINVISIBLEViewVISIBLE = ((rightGone) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null review the locals keep their defaults, so the three texts are set to
                // null and the rating to 0.
                if (review != null) {
                    // read review.getReviewDate()
                    reviewA = review.getReviewDate();
                    // read review.getReview()
                    reviewE = review.getReview();
                    // read review.getRating()
                    reviewD = review.getRating();
                    // read review.getEmail()
                    reviewB = review.getEmail();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.arrowLeft.setVisibility(leftGoneViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.arrowRight.setVisibility(rightGoneViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Example: after only setReview, dirtyFlags is 0x4; 0x4 & 0x9 and 0x4 & 0xa are both
            // 0, so the arrows are untouched and only this block runs.
            TextViewBindingAdapter.setText(this.dateTime, reviewA);
            TextViewBindingAdapter.setText(this.detailReview, reviewE);
            TextViewBindingAdapter.setText(this.name, reviewB);
            this.rating.setRating(reviewD);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leftGone
        flag 1 (0x2L): rightGone
        flag 2 (0x4L): review
        flag 3 (0x8L): null
        flag 4 (0x10L): leftGone ? View.GONE : View.VISIBLE
        flag 5 (0x20L): leftGone ? View.GONE : View.VISIBLE
        flag 6 (0x40L): rightGone ? View.INVISIBLE : View.VISIBLE
        flag 7 (0x80L): rightGone ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
