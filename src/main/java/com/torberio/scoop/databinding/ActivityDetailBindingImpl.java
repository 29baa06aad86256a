/*
 * Pushes the detail screen's two variables into its views, using a bit mask to track which inputs
 * changed since the last pass. A setter stores its value, ORs its bit into mDirtyFlags under the
 * object lock, notifies property observers and requests a rebind. executeBindings copies and
 * clears the mask under the same lock, then derives the button visibility, title, rating and
 * review text only for the groups whose bits are set. The constructor's invalidateAll replaces the
 * all-ones starting mask with 0x4, so the first pass refreshes every bound view.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;

import androidx.databinding.DataBindingComponent;
import unnamed.CommonUtilsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityDetailBindingImpl extends ActivityDetailBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to their slots in the bindings array;
     * slots 0 to 4 are the root and the bound views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.img_cover, 6);
        sViewsWithIds.put(R.id.btn_borrow, 7);
        sViewsWithIds.put(R.id.btn_watchlist, 8);
        sViewsWithIds.put(R.id.view_divider, 9);
        sViewsWithIds.put(R.id.expandable_list_view, 10);
    }
    // bit 0x1: IsOpenGDVisible, bit 0x2: detailItem, bit 0x4: rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the array size, one more than the highest slot (10) used here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 watched local fields because no observable objects are tracked, which is also
        // why onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (com.torberio.scoop.widget.CustomExpandableListView) bindings[10]
            , (com.github.snowdream.android.widget.SmartImageView) bindings[6]
            , (android.widget.Button) bindings[4]
            , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.openGramediaDigital.setTag(null);
        this.rating.setTag(null);
        this.textViewTitle.setTag(null);
        this.txtReviews.setTag(null);
        // Stores this binding on the root view so a later lookup for the same view finds this
        // instance instead of building a new one.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x5 and 0x6 tests in executeBindings, so this single bit
                // refreshes every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags is cleared only in executeBindings, so this stays true from any setter
            // or invalidateAll until the next pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged; any other id changes
        // nothing and returns false.
        if (14 == variableId) {
            // The cast unboxes, so a null variable here throws NullPointerException.
            setIsOpenGDVisible((boolean) variable);
        }
        else if (6 == variableId) {
            setDetailItem((com.torberio.scoop.model.DetailItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsOpenGDVisible(boolean IsOpenGDVisible) {
        this.mIsOpenGDVisible = IsOpenGDVisible;
        synchronized(this) {
            // Only the mask is guarded by the lock; the field itself is written before it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        // requestRebind schedules executeBindings instead of running it, so several setter calls
        // in a row are applied in one pass.
        super.requestRebind();
    }
    @Override
    public void setDetailItem(com.torberio.scoop.model.DetailItem DetailItem) {
        this.mDetailItem = DetailItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // IsOpenGDVisible
        boolean IsOpenGDVisible = mIsOpenGDVisible;
        // detailItem
        com.torberio.scoop.model.DetailItem detailItem = mDetailItem;
        // IsOpenGDVisible ? View.VISIBLE : View.GONE
        int IsOpenGDVisibleViewVISIBLEViewGONE = 0;
        // detailItem.title
        java.lang.String detailItemTitle = null;
        // detailItem.rating
        com.torberio.scoop.model.Rating detailItemRating = null;
        // detailItem.rating.total
        java.lang.Integer detailItemRatingTotal = null;
        // detailItem.rating.average
        java.lang.Float detailItemRatingAverage = null;
        // safeUnbox(detailItem.rating.total) == 0
        boolean detailItemRatingTotalEqualsZero = false;

        // 0x5 is 0x1 | 0x4: a visibility change or a full rebind; e.g. false gives View.GONE.
        if ((dirtyFlags & 0x5L) != 0) {
                if ((dirtyFlags & 0x5L) != 0) {
                    if(IsOpenGDVisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read IsOpenGDVisible ? View.VISIBLE : View.GONE
                IsOpenGDVisibleViewVISIBLEViewGONE = ((IsOpenGDVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x6 is 0x2 | 0x4: a new item or a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null item leaves title and rating null, so the title is cleared and the review
                // text takes the zero branch.
                if (detailItem != null) {
                    // read detailItem.title
                    detailItemTitle = detailItem.title;
                    // read detailItem.rating
                    detailItemRating = detailItem.rating;
                }

                if (detailItemRating != null) {
                    // read detailItem.rating.total
                    detailItemRatingTotal = detailItemRating.getTotal();
                    // read detailItem.rating.average
                    detailItemRatingAverage = detailItemRating.getAverage();
                }
                // read safeUnbox(detailItem.rating.total) == 0
                detailItemRatingTotalEqualsZero = safeUnbox(detailItemRatingTotal) == 0;

                // Sets 0x40 for zero reviews and 0x20 otherwise, so only the string for the chosen
                // branch is built below.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(detailItemRatingTotalEqualsZero) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        // For a total of 3, getQuantityString picks the form of review_count for quantity 3 and
        // formats it with 3.
        java.lang.String reviewCountText = ((dirtyFlags & 0x20L) != 0)
                ? this.txtReviews.getResources().getQuantityString(R.plurals.review_count, safeUnbox(detailItemRatingTotal), detailItemRatingTotal)
                : null;
        // The total passed as the format argument is 0 or null here, null when there is no rating.
        java.lang.String zeroReviewText = ((dirtyFlags & 0x40L) != 0)
                ? this.txtReviews.getResources().getString(R.string.zero_review, detailItemRatingTotal)
                : null;
        // Outside the 0x6 case this stays null, but the views that use it are then not touched.
        java.lang.String reviewsText = ((dirtyFlags & 0x6L) != 0)
                ? ((detailItemRatingTotalEqualsZero) ? (zeroReviewText) : (reviewCountText))
                : null;
        if ((dirtyFlags & 0x5L) != 0) {
            this.openGramediaDigital.setVisibility(IsOpenGDVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Passes the average, which is null when the item or its rating is missing, to
            // setRatingSafely instead of setting the bar directly.
            CommonUtilsKt.setRatingSafely(this.rating, detailItemRatingAverage);
            TextViewBindingAdapter.setText(this.textViewTitle, detailItemTitle);
            TextViewBindingAdapter.setText(this.txtReviews, reviewsText);
        }
    }
}
