/*
 * Concrete binding for the watchlist grid item that copies a WatchlistItemSummary into the title,
 * publisher and stock text views. Setting the summary marks dirty bit 0x1 and requests a rebind,
 * and invalidateAll marks bit 0x2. Later, executeBindings reads and clears the bits under the
 * object lock and writes the views only when either bit is set. The stock line is a formatted
 * string resource filled with the currently available count and the total in the collection.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.model.user.WatchlistItemSummary;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemListDynamicGridBindingImpl extends ItemListDynamicGridBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no binding expression. The cover image, menu and overlay take
        // slots 4, 5 and 6 of the bindings array, after the card and the three text views in slots
        // 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_image, 4);
        sViewsWithIds.put(R.id.more_menu, 5);
        sViewsWithIds.put(R.id.view_overlay, 6);
    }

    public ItemListDynamicGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout tree into an array of 7 slots, which the next constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemListDynamicGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the summary is a plain variable rather than an observable, so
        // onFieldChange never has anything to track.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.github.snowdream.android.widget.SmartImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        // Clearing the tags removes the binding markers from the mapped views. setRootTag then
        // ties the root view to this binding.
        this.bookCardView.setTag(null);
        this.publisher.setTag(null);
        this.stock.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2, so the first executeBindings fills the
        // views even if no summary is ever set.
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
        // Variable id 26 is the only id this layout accepts. Any other id returns false so the
        // caller can tell it was not applied, and a value of the wrong type for id 26 throws
        // ClassCastException.
        if (26 == variableId) {
            setWatchlistItemSummary((WatchlistItemSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWatchlistItemSummary(@Nullable WatchlistItemSummary WatchlistItemSummary) {
        this.mWatchlistItemSummary = WatchlistItemSummary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers are notified first. The views are updated only when executeBindings
        // runs.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and cleared inside the lock, so a setter that runs during this
        // pass sets its bit again and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torberio.scoop.model.user.WatchlistItemSummary watchlistItemSummary = mWatchlistItemSummary;
        java.lang.String androidStringEperpusMessageCurrentlyAvailableStockWatchlistItemSummary = null;
        android.content.res.Resources stockResources = null;
        java.lang.String watchlistItemSummarySubtitle = null;
        int watchlistItemSummaryCurrentlyAvailable = 0;
        java.lang.String watchlistItemSummaryTitle = null;
        int watchlistItemSummaryTotalInCollection = 0;

        // 0x3 covers both the summary bit and the invalidate bit. With a null summary the strings
        // stay null and both counts stay 0, so title and publisher are set to null and the stock
        // text is the resource formatted with 0 and 0.
        if ((dirtyFlags & 0x3L) != 0) {



                // Fields are read only from a non-null summary. For example, currentlyAvailable 2
                // and totalInCollection 5 become the first and second format arguments of the
                // string resource, which is read through the stock view's own resources.
                if (watchlistItemSummary != null) {
                    // read watchlistItemSummary.subtitle
                    watchlistItemSummarySubtitle = watchlistItemSummary.subtitle;
                    // read watchlistItemSummary.title
                    watchlistItemSummaryTitle = watchlistItemSummary.title;
                    // read watchlistItemSummary.currentlyAvailable
                    watchlistItemSummaryCurrentlyAvailable = watchlistItemSummary.currentlyAvailable;
                    // read watchlistItemSummary.totalInCollection
                    watchlistItemSummaryTotalInCollection = watchlistItemSummary.totalInCollection;
                }


                // read stock.resources
                stockResources = stock.getResources();
                // read @string/eperpus_message_currently_available
                androidStringEperpusMessageCurrentlyAvailableStockWatchlistItemSummary = stockResources.getString(R.string.eperpus_message_currently_available, watchlistItemSummaryCurrentlyAvailable, watchlistItemSummaryTotalInCollection);
        }
        // Uses the same mask as the read block, so every value written here was computed above in
        // this same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.publisher, watchlistItemSummarySubtitle);
            TextViewBindingAdapter.setText(this.stock, androidStringEperpusMessageCurrentlyAvailableStockWatchlistItemSummary);
            TextViewBindingAdapter.setText(this.title, watchlistItemSummaryTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): watchlistItemSummary
        flag 1 (0x2L): null
    flag mapping end*/
}
