/*
 * Fills a downloaded-book row from a borrowed item summary and two flags. The summary gives the
 * title, subtitle, file size and an expiry line. The progress flag swaps a progress bar against a
 * group of views, and the downloaded flag shows or hides a dim overlay. Each setter stores its
 * value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears the bits under the lock and touches only the views whose inputs changed, with a
 * full-rebind bit covering all of them.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.torberio.scoop.model.user.BorrowedItemSummary;
import com.github.snowdream.android.widget.SmartImageView;
import com.torberio.eperpuswl.id.penabur.smpk.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemListDownloadedUseritemBindingImpl extends ItemListDownloadedUseritemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(com.torberio.eperpuswl.id.penabur.smpk.R.id.cover_image, 9);
        sViewsWithIds.put(com.torberio.eperpuswl.id.penabur.smpk.R.id.downloadItem, 10);
        sViewsWithIds.put(com.torberio.eperpuswl.id.penabur.smpk.R.id.more_menu, 11);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with 0x8.
     */
    public long mDirtyFlags = -1L;

    public ItemListDownloadedUseritemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 12 slots: 0 to 7 hold the views cleared below, and 8 to 11 hold the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ItemListDownloadedUseritemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot goes to the parameter position of its field; for example, slot 5 becomes title
        // and slot 3 becomes txtSize, so this order, not the slot number, decides which text each
        // view receives.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (ConstraintLayout) bindings[8]
            , (SmartImageView) bindings[9]
            , (ImageView) bindings[10]
            , (Group) bindings[4]
            , (ImageView) bindings[11]
            , (ConstraintLayout) bindings[1]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        this.bookCardView.setTag(null);
        this.group.setTag(null);
        this.overlayDim.setTag(null);
        this.progress.setTag(null);
        this.publisher.setTag(null);
        this.title.setTag(null);
        this.txtSize.setTag(null);
        this.validUntil.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in all three masks tested in executeBindings (0x9, 0xa and 0xc), so
                // every bound view is rewritten.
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
        if (9 == variableId) {
            setIsDownloadProgress((Boolean) variable);
        }
        else if (2 == variableId) {
            setBorrowedItemSummary((BorrowedItemSummary) variable);
        }
        else if (10 == variableId) {
            setIsDownloaded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDownloadProgress(boolean IsDownloadProgress) {
        this.mIsDownloadProgress = IsDownloadProgress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setBorrowedItemSummary(@Nullable BorrowedItemSummary BorrowedItemSummary) {
        this.mBorrowedItemSummary = BorrowedItemSummary;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setIsDownloaded(boolean IsDownloaded) {
        this.mIsDownloaded = IsDownloaded;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets a setter that runs mid-pass set new
        // bits and schedule another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isDownloadProgress = mIsDownloadProgress;
        BorrowedItemSummary borrowedItemSummary = mBorrowedItemSummary;
        boolean isDownloaded = mIsDownloaded;
        int isDownloadProgressViewINVISIBLEViewGONEViewVISIBLE = 0;
        String borrowedItemSummaryNewSubtitle = null;
        int groupAndroidVisibilityViewVISIBLEViewGONEViewVISIBLE = 0;
        String borrowedItemSummaryFormatExpires = null;
        String borrowedItemSummaryFileSize = null;
        String borrowedItemSummaryNewTitle = null;
        int isDownloadedViewGONEViewVISIBLE = 0;
        String validUntilAndroidStringEperpusMessageValidUntilFormatted = null;

        // Mask 0x9 matches the progress bit or the full-rebind bit.
        if ((dirtyFlags & 0x9L) != 0) {

                // While downloading, the progress bar gets VISIBLE and the group GONE; otherwise
                // the reverse. Despite the variable's name, only VISIBLE or GONE is ever stored.
                isDownloadProgressViewINVISIBLEViewGONEViewVISIBLE = ((isDownloadProgress) ? (View.VISIBLE) : (View.GONE));
                groupAndroidVisibilityViewVISIBLEViewGONEViewVISIBLE = ((isDownloadProgress) ? (View.GONE) : (View.VISIBLE));
            if ((dirtyFlags & 0x9L) != 0) {
                if(isDownloadProgress) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if(isDownloadProgress) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // Mask 0xa matches the summary bit or the full-rebind bit.
        if ((dirtyFlags & 0xaL) != 0) {




            // A null summary leaves all four strings null, and formatExpires is called only on a
            // non-null summary.
            if (borrowedItemSummary != null) {
                borrowedItemSummaryNewSubtitle = borrowedItemSummary.newSubtitle;
                borrowedItemSummaryFileSize = borrowedItemSummary.fileSize;
                borrowedItemSummaryNewTitle = borrowedItemSummary.newTitle;


                borrowedItemSummaryFormatExpires = borrowedItemSummary.formatExpires();
            }


            // The expiry line is built even when the summary is null; in that case the argument
            // passed to the format is null.
            validUntilAndroidStringEperpusMessageValidUntilFormatted = validUntil.getResources().getString(com.torberio.eperpuswl.id.penabur.smpk.R.string.eperpus_message_valid_until, borrowedItemSummaryFormatExpires);
        }
        // Mask 0xc matches the downloaded bit or the full-rebind bit.
        if ((dirtyFlags & 0xcL) != 0) {

                // Downloaded rows get the overlay GONE. Others, including the default false before
                // any setter call, get it VISIBLE.
                isDownloadedViewGONEViewVISIBLE = ((isDownloaded) ? (View.GONE) : (View.VISIBLE));
            if ((dirtyFlags & 0xcL) != 0) {
                if(isDownloaded) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.group.setVisibility(groupAndroidVisibilityViewVISIBLEViewGONEViewVISIBLE);
            this.progress.setVisibility(isDownloadProgressViewINVISIBLEViewGONEViewVISIBLE);
        }
        // Each view update sits in its own masked block, so a pass where only setIsDownloaded ran
        // (bit 0x4) calls only overlayDim.setVisibility and leaves the texts and progress views
        // untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            this.overlayDim.setVisibility(isDownloadedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.publisher, borrowedItemSummaryNewSubtitle);
            TextViewBindingAdapter.setText(this.title, borrowedItemSummaryNewTitle);
            TextViewBindingAdapter.setText(this.txtSize, borrowedItemSummaryFileSize);
            TextViewBindingAdapter.setText(this.validUntil, validUntilAndroidStringEperpusMessageValidUntilFormatted);
        }
    }
}
