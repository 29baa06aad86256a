/*
 * Shows one catalog item in a library list card. The title, subtitle, rating stars, review total
 * and a stock line come from the item, and an overlay's visibility comes from an availability
 * flag. Setters record which input changed as a bit in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits and rewrites only the views that depend on the
 * changed input. Null items and null ratings are handled by leaving the derived values at their
 * defaults.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.model.Rating;
import com.torberio.scoop.model.organization.CatalogItem;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import androidx.databinding.DataBindingComponent;
import unnamed.CommonUtilsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemLibraryListBindingImpl extends ItemLibraryListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cover_image, 7);
    }
    @NonNull
    public final TextView mboundView4;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemLibraryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 8 slots: 0 through 6 hold the views cleared below, and slot 7 holds the cover
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ItemLibraryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (ImageView) bindings[7]
            , (TextView) bindings[2]
            , (MaterialRatingBar) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (View) bindings[6]
            );
        this.bookCardView.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.publisher.setTag(null);
        this.ratingStart.setTag(null);
        this.stock.setTag(null);
        this.title.setTag(null);
        this.viewOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls in both masks used by executeBindings, 0x5 for item-derived text
                // and 0x6 for the overlay, so every bound view is rewritten.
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
        if (3 == variableId) {
            setCatalogItem((CatalogItem) variable);
        }
        else if (8 == variableId) {
            setIsAvailable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCatalogItem(@Nullable CatalogItem CatalogItem) {
        this.mCatalogItem = CatalogItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setIsAvailable(boolean IsAvailable) {
        this.mIsAvailable = IsAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter that runs during the
        // pass is not lost: it sets new bits and requests another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CatalogItem catalogItem = mCatalogItem;
        boolean isAvailable = mIsAvailable;
        String catalogItemNewSubtitle = null;
        String mboundView4AndroidStringEperpusLibraryReviewFormatCatalogItemRatingTotal = null;
        Float catalogItemRatingAverage = null;
        Object catalogItemRatingTotal = null;
        int isAvailableViewOverlayAndroidVisibleViewGONEViewVISIBLE = 0;
        Rating catalogItemRating = null;
        String catalogItemNewTitle = null;
        int catalogItemTotalInCollection = 0;
        int catalogItemCurrentlyAvailable = 0;
        String stockAndroidStringEperpusMessageCurrentlyAvailable = null;

        if ((dirtyFlags & 0x5L) != 0) {


            // With a null item, the counts stay 0 and the texts and rating stay null, so the stock
            // line is still formatted, with 0 and 0.
            if (catalogItem != null) {
                catalogItemTotalInCollection = catalogItem.totalInCollection;
                catalogItemRating = catalogItem.rating;
                catalogItemCurrentlyAvailable = catalogItem.currentlyAvailable;
                catalogItemNewSubtitle = catalogItem.newSubtitle;
                catalogItemNewTitle = catalogItem.newTitle;
            }


            // With no rating, both total and average stay null and are passed on as null to the
            // review text format and to setRatingSafely.
            if (catalogItemRating != null) {
                catalogItemRatingTotal = catalogItemRating.getTotal();
                catalogItemRatingAverage = catalogItemRating.getAverage();
            }


            // The available count is the first format argument and the collection total the
            // second; an item with 2 of 5 copies free passes (2, 5).
            stockAndroidStringEperpusMessageCurrentlyAvailable = stock.getResources().getString(R.string.eperpus_message_currently_available, catalogItemCurrentlyAvailable, catalogItemTotalInCollection);
            mboundView4AndroidStringEperpusLibraryReviewFormatCatalogItemRatingTotal = mboundView4.getResources().getString(R.string.eperpus_library_review_format, catalogItemRatingTotal);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Available items get the overlay GONE. Unavailable ones, including the default
                // false before any setter call, get it VISIBLE.
                isAvailableViewOverlayAndroidVisibleViewGONEViewVISIBLE = ((isAvailable) ? (View.GONE) : (View.VISIBLE));
            if ((dirtyFlags & 0x6L) != 0) {
                if(isAvailable) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringEperpusLibraryReviewFormatCatalogItemRatingTotal);
            TextViewBindingAdapter.setText(this.publisher, catalogItemNewSubtitle);
            // The average may be null here and is handed to setRatingSafely unchanged.
            CommonUtilsKt.setRatingSafely(this.ratingStart, catalogItemRatingAverage);
            TextViewBindingAdapter.setText(this.stock, stockAndroidStringEperpusMessageCurrentlyAvailable);
            TextViewBindingAdapter.setText(this.title, catalogItemNewTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.viewOverlay.setVisibility(isAvailableViewOverlayAndroidVisibleViewGONEViewVISIBLE);
        }
    }
}
