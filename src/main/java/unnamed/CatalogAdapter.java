/*
 * Shows a growing list of catalog items in a RecyclerView, with one inflated search-result binding
 * per row. Callers append pages with addItems or empty the list with clearItems. Each bind fills
 * the row, attaches a click listener that carries the item and its position, loads the cover image
 * by URL, and plays a scroll animation chosen by comparing the position with the last bound one.
 * Animations are cleared when a row leaves the window.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.databinding.ItemSearchResultBinding;
import com.torberio.scoop.model.organization.CatalogItem;
import com.github.snowdream.android.widget.SmartImageView;

import java.util.ArrayList;
import java.util.List;

public final class CatalogAdapter extends RecyclerView.Adapter<CatalogAdapter.ViewHolder> {
   public final Function1<CatalogItem, Unit> clickListener;
   public final List<CatalogItem> items;
   /**
    * Adapter position of the most recently bound row. It starts at -1, so the first bind (position
    * 0) counts as scrolling forward.
    */
   public int lastPosition;

   /**
    * Static accessor that returns the click listener of the given adapter.
    */
   public static final Function1 access$getClickListener$p(CatalogAdapter adapter) {
      return adapter.clickListener;
   }

   public final void addItems(List<CatalogItem> listCatalogItemResult) {
      Intrinsics.checkNotNullParameter(listCatalogItemResult, "listCatalogItemResult");
      // Insertion starts at the old size, so appending 3 items to a list of 10 notifies positions
      // 10 to 12 only, instead of rebinding every row.
      int start = this.items.size();
      this.items.addAll(listCatalogItemResult);
      this.notifyItemRangeInserted(start, listCatalogItemResult.size());
   }

   public final void clearItems() {
      this.items.clear();
      // A full refresh is needed because every position disappears at once.
      this.notifyDataSetChanged();
   }

   @Override
   public void onBindViewHolder(CatalogAdapter.ViewHolder viewHolder, int position) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      final CatalogItem item = this.items.get(position);
      viewHolder.bind(item);
      ItemSearchResultBinding binding = viewHolder.getBinding();
      // A new listener is built on every bind, so a recycled row always reports the item and
      // position it currently shows.
      binding.getRoot().setOnClickListener(new CatalogItemClickListener(viewHolder, this, item, position));
      SmartImageView coverImage = binding.coverImage;
      // The callback holds the image view so it can measure the view again once the image has
      // finished loading.
      coverImage.setImageUrl(item.coverImage.href, null, new ImageLoadCallback(coverImage));
      Context context = binding.getRoot().getContext();
      // scrolling forward animates downward, otherwise upward
      Animation animation = AnimationUtils.loadAnimation(context, position > this.lastPosition ? R.anim.scroll_down : R.anim.scroll_up);
      viewHolder.itemView.setAnimation(animation);
      // Stores the holder's adapter position. After binding rows 4 and then 5, a bind of row 3 is
      // below 5 and picks the upward animation.
      this.lastPosition = viewHolder.getAdapterPosition();
   }

   @Override
   public CatalogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      ItemSearchResultBinding binding = ItemSearchResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "ItemSearchResultBinding.\u2026tInflater, parent, false)");
      return new CatalogAdapter.ViewHolder(binding);
   }

   @Override
   public void onViewDetachedFromWindow(CatalogAdapter.ViewHolder holder) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      super.onViewDetachedFromWindow(holder);
      // Stops any unfinished animation on a view that leaves the window, before the view can be
      // reused.
      holder.itemView.clearAnimation();
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   public CatalogAdapter(Function1<? super CatalogItem, Unit> listener) {
      super();
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.clickListener = (Function1<CatalogItem, Unit>)listener;
      this.lastPosition = -1;
      this.items = new ArrayList<>();
   }

   public static final class ViewHolder extends RecyclerView.ViewHolder {
      public final ItemSearchResultBinding binding;

      public final void bind(CatalogItem catalogItem) {
         Intrinsics.checkNotNullParameter(catalogItem, "catalogItem");
         // A row counts as available on a carrier build, or when currentlyAvailable is non-zero.
         // For example, 0 on a non-carrier build marks the row unavailable.
         this.binding.setIsAvailable(CommonUtilsKt.isCarrierBuild() || catalogItem.currentlyAvailable != 0);
         this.binding.setCatalogItem(catalogItem);
         // Applies the new binding values immediately, so the row shows this item before it is
         // drawn rather than on a later frame.
         this.binding.executePendingBindings();
      }

      public final ItemSearchResultBinding getBinding() {
         return this.binding;
      }

      public ViewHolder(ItemSearchResultBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }
   }
}
