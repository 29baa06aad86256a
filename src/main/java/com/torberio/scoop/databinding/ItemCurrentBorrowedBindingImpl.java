/*
 * Fills a currently-borrowed list item from a BorrowedItemSummary: the title, the vendor title as
 * publisher, and a valid-until line built from formatExpires. setBorrowedItemSummary stores the
 * summary, marks bit 0x1 and requests a rebind. executeBindings then snapshots and clears the
 * bits, reads the values with null checks on both the summary and its vendor, and writes the three
 * text views. The cover image, more-menu icon and overlay are found by id, and the bindings leave
 * them untouched.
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

public class ItemCurrentBorrowedBindingImpl extends ItemCurrentBorrowedBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views take slots 4 to 6 by id. The card, title, publisher and valid-until
        // views take slots 0 to 3 through their binding tags.
        sViewsWithIds.put(R.id.cover_image, 4);
        sViewsWithIds.put(R.id.more_menu, 5);
        sViewsWithIds.put(R.id.view_overlay, 6);
    }

    public ItemCurrentBorrowedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots in all: four tagged views and three found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemCurrentBorrowedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.github.snowdream.android.widget.SmartImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        // Clears the tags on the root card and the three bound text views, then stores this
        // binding on the root.
        this.bookCardView.setTag(null);
        this.publisher.setTag(null);
        this.title.setTag(null);
        this.validUntil.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the invalidate-all bit, which the 0x3L test in executeBindings treats
                // like a summary change.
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
        // Only id 2 is accepted. Any other id returns false without touching the summary.
        if (2 == variableId) {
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
            // OR-ing keeps any invalidate-all bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock, so a setter call made during
            // the pass leaves bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringFormatborrowItemSummaryFormatExpires = null;
        com.torberio.scoop.model.user.BorrowedItemSummary borrowItemSummary = mBorrowedItemSummary;
        java.lang.String borrowItemSummaryTitle = null;
        com.torberio.scoop.model.Vendor borrowItemSummaryVendor = null;
        java.lang.String borrowItemSummaryVendorTitle = null;

        // Recompute when either the summary bit 0x1 or the invalidate-all bit 0x2 is set.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null summary leaves the title, vendor and expiry string null.
                if (borrowItemSummary != null) {
                    // read borrowItemSummary.title
                    borrowItemSummaryTitle = borrowItemSummary.title;
                    // read borrowItemSummary.vendor
                    borrowItemSummaryVendor = borrowItemSummary.vendor;
                    // read borrowItemSummary.formatExpires()
                    stringFormatborrowItemSummaryFormatExpires = borrowItemSummary.formatExpires();
                }


                // The vendor is checked on its own, so a summary without a vendor gives a null
                // publisher text instead of throwing.
                if (borrowItemSummaryVendor != null) {
                    // read borrowItemSummary.vendor.title
                    borrowItemSummaryVendorTitle = borrowItemSummaryVendor.title;
                }


                // read @string/eperpus_message_valid_until
                stringFormatborrowItemSummaryFormatExpires = validUntil.getResources().getString(R.string.eperpus_message_valid_until, stringFormatborrowItemSummaryFormatExpires);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.publisher, borrowItemSummaryVendorTitle);
            TextViewBindingAdapter.setText(this.title, borrowItemSummaryTitle);
            // validUntil always gets the eperpus_message_valid_until text. With no summary, it is
            // formatted with a null argument.
            TextViewBindingAdapter.setText(this.validUntil, stringFormatborrowItemSummaryFormatExpires);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every call returns false.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): borrowedItemSummary
        flag 1 (0x2L): null
    flag mapping end*/
}
