/*
 * Click listener for a watchlist row's more-menu icon. On click it takes the context from the
 * row's root view and has the adapter show its popup menu, anchored on the moreMenu ImageView, for
 * the item it was built with. WatchlistAdapter.onBindViewHolder creates a new one on each bind, so
 * the captured item is the one most recently bound to that row.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.torberio.scoop.databinding.ItemListDynamicGridBinding;
import com.torberio.scoop.model.user.WatchlistItemSummary;

public final class MoreMenuClickListener implements View.OnClickListener {
    public final ItemListDynamicGridBinding binding;
    public final WatchlistAdapter adapter;
    public final WatchlistItemSummary itemSummary;

    public MoreMenuClickListener(ItemListDynamicGridBinding itemListDynamicGridBinding, WatchlistAdapter watchlistAdapter, WatchlistItemSummary watchlistItemSummary) {
        this.binding = itemListDynamicGridBinding;
        this.adapter = watchlistAdapter;
        this.itemSummary = watchlistItemSummary;
    }

    @Override
    public final void onClick(View view) {
        WatchlistAdapter watchlistAdapter = this.adapter;
        View root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "root");
        Context context = root.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "root.context");
        ImageView imageView = this.binding.moreMenu;
        Intrinsics.checkNotNullExpressionValue(imageView, "moreMenu");
        // Uses the adapter's static accessor, which forwards to showPopupMenu with the same three
        // arguments.
        WatchlistAdapter.access$showPopupMenuFrom(watchlistAdapter, context, imageView, this.itemSummary);
    }
}
