/*
 * Fills a borrow-history list item from a BorrowedItemSummary. setBorrowedItemSummary stores the
 * summary, sets dirty bit 0x1 and requests a rebind. executeBindings then snapshots and clears the
 * bits, reads the title, vendor title, formatted start time and review status, and writes text and
 * visibility to the views. The review status drives both the separator and the add-review label: a
 * true status hides them, while a false or null status shows them. The cover image is reached only
 * by id, and nothing here sets it.
 */
package com.torberio.scoop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.model.user.BorrowedItemSummary;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemBorrowHistoryBindingImpl extends ItemBorrowHistoryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the cover image is found by id. The card at slot 0 and the other five views at
        // slots 1 to 5 are found through their binding tags.
        sViewsWithIds.put(R.id.cover_image, 6);
    }

    public ItemBorrowHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the six tagged views plus the cover image at slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemBorrowHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.github.snowdream.android.widget.SmartImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags on the six tagged views, then stores this binding on the root.
        this.bookCardView.setTag(null);
        this.date.setTag(null);
        this.lineSeparator.setTag(null);
        this.publisher.setTag(null);
        this.title.setTag(null);
        this.txtAddReview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the invalidate-all bit. executeBindings tests the mask 0x3L, so this bit
                // alone triggers a full pass.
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
        // Id 1 is the only variable id accepted. Any other id leaves the binding unchanged and
        // returns false.
        if (1 == variableId) {
            setBorrowedItemSummary((BorrowedItemSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBorrowedItemSummary(@Nullable BorrowedItemSummary BorrowedItemSummary) {
        this.mBorrowedItemSummary = BorrowedItemSummary;
        synchronized(this) {
            // Bit 0x1 marks the summary dirty. OR-ing keeps any invalidate-all bit that is already
            // pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 1 before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and cleared under the lock. A setter call during the pass then
        // sets fresh bits for the next pass instead of having them wiped afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidStringBorrowedBtnBorrowedTimeborrowItemSummaryFormatBorrowingStartTime = null;
        boolean borrowItemSummaryReviewStatus = false;
        int reviewStatusVisiblemboundView1AndroidStringEperpusBtnBorrowedTimeborrowItemSummaryFormatBorrowingStartTime = 0;
        com.torberio.scoop.model.user.BorrowedItemSummary borrowItemSummary = mBorrowedItemSummary;
        java.lang.Boolean borrowItemSummaryReviewStatus1 = null;
        java.lang.String borrowItemSummaryPublisherName = null;
        java.lang.String borrowItemSummaryTitle = null;

        // The mask 0x3L covers both the summary bit and the invalidate-all bit. Either bit forces
        // every value to be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null summary, the title, publisher, start time and review status all stay
                // null.
                if (borrowItemSummary != null) {
                    // read borrowItemSummary.vendor.title
                    borrowItemSummaryPublisherName = borrowItemSummary.vendor != null ? borrowItemSummary.vendor.title : null;
                    // read borrowItemSummary.formatBorrowingStartTime()
                    androidStringBorrowedBtnBorrowedTimeborrowItemSummaryFormatBorrowingStartTime = borrowItemSummary.formatBorrowingStartTime();
                    // read borrowItemSummary.title
                    borrowItemSummaryTitle = borrowItemSummary.title;
                    // read borrowItemSummary.reviewStatus
                    borrowItemSummaryReviewStatus1 = borrowItemSummary.reviewStatus;
                }


                // read @string/eperpus_btn_borrowed_time
                androidStringBorrowedBtnBorrowedTimeborrowItemSummaryFormatBorrowingStartTime = date.getResources().getString(R.string.eperpus_btn_borrowed_time, androidStringBorrowedBtnBorrowedTimeborrowItemSummaryFormatBorrowingStartTime);
                // read BooleanSafeUnboxborrowItemSummaryReviewStatus
                borrowItemSummaryReviewStatus = androidx.databinding.ViewDataBinding.safeUnbox(borrowItemSummaryReviewStatus1);
            // Bits 0x8 and 0x4 record which reviewStatus branch was taken. They are set only on
            // the local copy and are not read again later in this method.
            if((dirtyFlags & 0x3L) != 0) {
                if(borrowItemSummaryReviewStatus) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read BooleanSafeUnboxborrowItemSummaryReviewStatus ? GONE : VISIBLE
                reviewStatusVisiblemboundView1AndroidStringEperpusBtnBorrowedTimeborrowItemSummaryFormatBorrowingStartTime = (borrowItemSummaryReviewStatus) ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // date always gets the eperpus_btn_borrowed_time string. For a null summary, that
            // string is formatted with a null argument.
            TextViewBindingAdapter.setText(this.date, androidStringBorrowedBtnBorrowedTimeborrowItemSummaryFormatBorrowingStartTime);
            // Example: reviewStatus null unboxes to false, so the separator and the add-review
            // label are both VISIBLE. With Boolean.TRUE, both become GONE.
            this.lineSeparator.setVisibility(reviewStatusVisiblemboundView1AndroidStringEperpusBtnBorrowedTimeborrowItemSummaryFormatBorrowingStartTime);
            TextViewBindingAdapter.setText(this.publisher, borrowItemSummaryPublisherName);
            TextViewBindingAdapter.setText(this.title, borrowItemSummaryTitle);
            this.txtAddReview.setVisibility(reviewStatusVisiblemboundView1AndroidStringEperpusBtnBorrowedTimeborrowItemSummaryFormatBorrowingStartTime);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): borrowedItemSummary
        flag 1 (0x2L): null
        flag 2 (0x4L): borrowedItemSummary.reviewStatus is false
        flag 3 (0x8L): borrowedItemSummary.reviewStatus is true
    flag mapping end*/
}
