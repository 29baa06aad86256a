/*
 * Feeds a RecyclerView from a mutable list of watchlist summaries, with one
 * ItemListDynamicGridBinding row per entry. Each bind fills the row through data binding and wires
 * the more-menu icon to a popup and the card to onItemClicked. It also starts the cover image
 * load, which re-measures the cover when done. The popup reports the chosen menu item id through
 * onPopupMenuClicked, and the last popup shown is kept so dismissPopupMenu can close it. The
 * adapter issues no change notifications of its own.
 */
package unnamed;
import androidx.appcompat.widget.PopupMenu;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.databinding.ItemListDynamicGridBinding;
import com.torberio.scoop.model.user.WatchlistItemSummary;

import java.util.ArrayList;
import java.util.List;

public final class WatchlistAdapter extends RecyclerView.Adapter<WatchlistAdapter.WatchlistViewHolder> {
    /**
     * Only the most recently shown popup is kept. An earlier one still open is no longer
     * referenced here, so dismissPopupMenu does not reach it.
     */
    public PopupMenu popupMenu;
    public final Function2<WatchlistItemSummary, Integer, Unit> onPopupMenuClicked;
    public final Function1<WatchlistItemSummary, Unit> onItemClicked;
    /**
     * Created empty and never replaced. getItems hands out this same list, so edits made through
     * it are what getItemCount and onBindViewHolder see.
     */
    public final List<WatchlistItemSummary> items;

    public WatchlistAdapter(Function2<? super WatchlistItemSummary, ? super Integer, Unit> onPopupMenuClicked,
            Function1<? super WatchlistItemSummary, Unit> onItemClicked) {
        Intrinsics.checkNotNullParameter(onPopupMenuClicked, "onPopupMenuClicked");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        // The casts only narrow the wildcard types. The same function objects are stored.
        this.onPopupMenuClicked = (Function2<WatchlistItemSummary, Integer, Unit>) onPopupMenuClicked;
        this.onItemClicked = (Function1<WatchlistItemSummary, Unit>) onItemClicked;
        this.items = new ArrayList<>();
    }

    /**
     * These static accessors let the anonymous listeners and MoreMenuClickListener reach the
     * adapter through plain static calls. Two return a field, and one forwards to showPopupMenu.
     */
    public static final Function1 access$getOnItemClicked$p(WatchlistAdapter watchlistAdapter) {
        return watchlistAdapter.onItemClicked;
    }

    public static final Function2 access$getOnPopupMenuClicked$p(WatchlistAdapter watchlistAdapter) {
        return watchlistAdapter.onPopupMenuClicked;
    }

    public static final void access$showPopupMenuFrom(WatchlistAdapter watchlistAdapter, Context context, View view, WatchlistItemSummary watchlistItemSummary) {
        watchlistAdapter.showPopupMenu(context, view, watchlistItemSummary);
    }

    public final List<WatchlistItemSummary> getItems() {
        return this.items;
    }

    public final void dismissPopupMenu() {
        PopupMenu menu = this.popupMenu;
        if (menu != null) {
            menu.dismiss();
        }
    }

    @Override
    public void onBindViewHolder(WatchlistViewHolder watchlistViewHolder, int i) {
        Intrinsics.checkNotNullParameter(watchlistViewHolder, "holder");
        // Reads the item by position, so i must be below items.size(). A list changed without
        // notifying the adapter can make this throw IndexOutOfBoundsException.
        WatchlistItemSummary watchlistItemSummary = this.items.get(i);
        watchlistViewHolder.bind(watchlistItemSummary);
        ItemListDynamicGridBinding binding = watchlistViewHolder.getBinding();
        // Every bind sets new listeners that replace those for the row's previous item. Clicks on
        // a recycled row therefore act on the item bound last.
        binding.moreMenu.setOnClickListener(new MoreMenuClickListener(binding, this, watchlistItemSummary));
        binding.bookCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WatchlistAdapter.access$getOnItemClicked$p(WatchlistAdapter.this).invoke(watchlistItemSummary);
            }
        });
        // Loads the cover from the item's href with no second argument. When loading completes,
        // the callback re-measures this row's cover.
        binding.coverImage.setImageUrl(watchlistItemSummary.coverImage.href, null, new CoverImageMeasureCallback(binding));
    }

    @Override
    public WatchlistViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout parameters are built for it.
        ItemListDynamicGridBinding inflate = ItemListDynamicGridBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "ItemListDynamicGridBindi\u2026tInflater, parent, false)");
        return new WatchlistViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final void showPopupMenu(Context context, View view, WatchlistItemSummary watchlistItemSummary) {
        PopupMenu menu = new PopupMenu(context, view);
        MenuInflater menuInflater = menu.getMenuInflater();
        Intrinsics.checkNotNullExpressionValue(menuInflater, "menuInflater");
        menuInflater.inflate(R.menu.menu_watchlist, menu.getMenu());
        // Takes the first entry of menu_watchlist and shows it only when currentlyAvailable is
        // non-zero. For example, 0 hides it and 3 shows it.
        MenuItem item = menu.getMenu().getItem(0);
        Intrinsics.checkNotNullExpressionValue(item, "menu.getItem(0)");
        item.setVisible(watchlistItemSummary.currentlyAvailable != 0);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem menuItem) {
                Function2 onPopupMenuClicked = WatchlistAdapter.access$getOnPopupMenuClicked$p(WatchlistAdapter.this);
                Intrinsics.checkNotNullExpressionValue(menuItem, "item");
                onPopupMenuClicked.invoke(watchlistItemSummary, Integer.valueOf(menuItem.getItemId()));
                // Returning false reports the click as not consumed. The callback has already run
                // with the item and the chosen id.
                return false;
            }
        });
        menu.show();
        // Stored after show, so from now on dismissPopupMenu targets this menu.
        this.popupMenu = menu;
    }

    public static final class WatchlistViewHolder extends RecyclerView.ViewHolder {
        public final ItemListDynamicGridBinding binding;

        public WatchlistViewHolder(ItemListDynamicGridBinding itemListDynamicGridBinding) {
            super(itemListDynamicGridBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemListDynamicGridBinding, "binding");
            this.binding = itemListDynamicGridBinding;
        }

        public final void bind(WatchlistItemSummary itemSummary) {
            Intrinsics.checkNotNullParameter(itemSummary, "itemSummary");
            ItemListDynamicGridBinding itemBinding = this.binding;
            itemBinding.setWatchlistItemSummary(itemSummary);
            // executePendingBindings applies the new item to the views immediately instead of on a
            // later frame, so the row shows this item's data before it is drawn.
            itemBinding.executePendingBindings();
        }

        public final ItemListDynamicGridBinding getBinding() {
            return this.binding;
        }
    }
}
