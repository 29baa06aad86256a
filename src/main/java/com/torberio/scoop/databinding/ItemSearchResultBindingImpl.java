/*
 * Fills a search result card from a CatalogItem and an availability flag. Each setter sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings copies and clears those bits under the
 * lock. When the item has changed, it sets the title, the subtitle and a formatted
 * available-of-total text; when the flag has changed, it shows or hides the overlay. The cover
 * image is located by view id but is not filled here.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemSearchResultBindingImpl extends ItemSearchResultBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the cover image is located by id, into slot 5; the other views are found through their
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_image, 5);
    }

    public ItemSearchResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: indices 0 to 4 come from tagged views and index 5 comes from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.github.snowdream.android.widget.SmartImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.bookCardView.setTag(null);
        this.publisher.setTag(null);
        this.stock.setTag(null);
        this.title.setTag(null);
        this.viewOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies inside both masks 0x5 and 0x6, so the first pass sets the texts and the
            // overlay.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; null passed for the boolean id fails on unboxing.
        if (3 == variableId) {
            setCatalogItem((com.torberio.scoop.model.organization.CatalogItem) variable);
        }
        else if (8 == variableId) {
            setIsAvailable((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCatalogItem(com.torberio.scoop.model.organization.CatalogItem CatalogItem) {
        this.mCatalogItem = CatalogItem;
        synchronized(this) {
            // Bit 0x1 is matched only by mask 0x5, so only the three text views are refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setIsAvailable(boolean IsAvailable) {
        this.mIsAvailable = IsAvailable;
        synchronized(this) {
            // Bit 0x2 is matched only by mask 0x6, so only the overlay is refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torberio.scoop.model.organization.CatalogItem catalogItem = mCatalogItem;
        boolean isAvailable = mIsAvailable;
        java.lang.String catalogItemSubtitle = null;
        int catalogItemTotalInCollection = 0;
        int isAvailableViewGONEViewVISIBLE = 0;
        int catalogItemCurrentlyAvailable = 0;
        java.lang.String catalogItemTitle = null;
        java.lang.CharSequence stockResourcesGetStringR_stringEperpusMessageCurrentlyAvailableCatalogItemCurrentlyAvailableCatalogItemTotalInCollection = null;

        // The stock text is formatted through the stock view's own resources, with
        // currentlyAvailable then totalInCollection as arguments; for example, 3 available of 10
        // passes 3 then 10.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item both counts stay 0 and the title and subtitle stay null, so
                // stock still shows the formatted text with 0 and 0.
                if (catalogItem != null) {
                    // read catalogItem.totalInCollection
                    catalogItemTotalInCollection = catalogItem.totalInCollection;
                    // read catalogItem.currentlyAvailable
                    catalogItemCurrentlyAvailable = catalogItem.currentlyAvailable;
                    // read catalogItem.title
                    catalogItemTitle = catalogItem.title;
                    // read catalogItem.subtitle
                    catalogItemSubtitle = catalogItem.subtitle;
                }


                // read stock.getResources().getString(R.string.eperpus_message_currently_available, catalogItemCurrentlyAvailable, catalogItemTotalInCollection)
                stockResourcesGetStringR_stringEperpusMessageCurrentlyAvailableCatalogItemCurrentlyAvailableCatalogItemTotalInCollection = stock.getResources().getString(R.string.eperpus_message_currently_available, catalogItemCurrentlyAvailable, catalogItemTotalInCollection);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                // The overlay is hidden when the item is available and shown when it is not; for
                // example, isAvailable false yields VISIBLE.
                if(isAvailable) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read isAvailable ? View.GONE : View.VISIBLE
                isAvailableViewGONEViewVISIBLE = ((isAvailable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: after only setIsAvailable, dirtyFlags is 0x2, and 0x2 & 0x5 is 0, so the texts
        // keep their current values.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.publisher, catalogItemSubtitle);
            TextViewBindingAdapter.setText(this.stock, stockResourcesGetStringR_stringEperpusMessageCurrentlyAvailableCatalogItemCurrentlyAvailableCatalogItemTotalInCollection);
            TextViewBindingAdapter.setText(this.title, catalogItemTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.viewOverlay.setVisibility(isAvailableViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): catalogItem
        flag 1 (0x2L): isAvailable
        flag 2 (0x4L): null
        flag 3 (0x8L): isAvailable ? View.GONE : View.VISIBLE
        flag 4 (0x10L): isAvailable ? View.GONE : View.VISIBLE
    flag mapping end*/
}
