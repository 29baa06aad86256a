/*
 * Concrete binding for the review row. It copies a Review's body, rating, date and email into the
 * views and hides the body view when the review text is null. setReview marks bit 0x1 and requests
 * a rebind, and invalidateAll marks 0x2. executeBindings snapshots and clears the flags under the
 * lock, then writes all five view properties together whenever either bit is set.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.model.Review;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemListReviewsBindingImpl extends ItemListReviewsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The report link has an id but no expression, so it takes slot 5, after the root and the
        // four bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtReportReview, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemListReviewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root at 0, name 1, date 2, rating 3, body 4, report link 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemListReviewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.detailReview.setTag(null);
        // The root is held only so its tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rating.setTag(null);
        this.txtDate.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first pass runs even before any review is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 20 is accepted. Other ids return false, and a non-Review value throws
        // ClassCastException.
        if (20 == variableId) {
            setReview((Review) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReview(@Nullable Review Review) {
        this.mReview = Review;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are read and zeroed under the lock, so a setReview during this pass marks its
        // bit again for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torberio.scoop.model.Review review = mReview;
        int detailReviewReviewInt = 0;
        boolean reviewReviewInt = false;
        java.lang.String reviewReview = null;
        float reviewRating = 0;
        java.lang.String reviewFormattedReviewDate = null;
        java.lang.String reviewEmail = null;

        // With a null review every string stays null and the rating stays 0. The body is then
        // hidden, the stars show 0, and the date and name are empty.
        if ((dirtyFlags & 0x3L) != 0) {



                // Getters are called only on a non-null review; otherwise the defaults declared
                // above remain.
                if (review != null) {
                    // read review.formattedReviewDate
                    reviewFormattedReviewDate = review.getReviewDate();
                    // read review.review
                    reviewReview = review.getReview();
                    // read review.rating
                    reviewRating = review.getRating();
                    // read review.email
                    reviewEmail = review.getEmail();
                }


                // read review.review != null
                reviewReviewInt = (reviewReview) != null;
            if((dirtyFlags & 0x3L) != 0) {
                if(reviewReviewInt) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read review.review != null ? View.VISIBLE : View.GONE
                detailReviewReviewInt = reviewReviewInt ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.detailReview, reviewReview);
            // A null body gives GONE rather than INVISIBLE, so the row collapses the body's space.
            // An empty string is not null, so it stays VISIBLE.
            this.detailReview.setVisibility(detailReviewReviewInt);
            // Uses the float read above, which is 0 when the review is null.
            this.rating.setRating(reviewRating);
            TextViewBindingAdapter.setText(this.txtDate, reviewFormattedReviewDate);
            // The name view shows the reviewer's email.
            TextViewBindingAdapter.setText(this.txtName, reviewEmail);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): review
        flag 1 (0x2L): null
        flag 2 (0x4L): review.review != null ? View.VISIBLE : View.GONE
        flag 3 (0x8L): review.review != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
