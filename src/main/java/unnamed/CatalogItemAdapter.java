package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.databinding.ItemLibraryListBinding;
import com.torberio.scoop.model.organization.CatalogItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for catalog item
 */
public final class CatalogItemAdapter extends RecyclerView.Adapter<CatalogItemAdapter.CatalogViewHolder> {
    
    public List<CatalogItem> items;
    public final Function1<CatalogItem, Unit> onItemClick;

    /**
     * Constructor for the adapter
     * 
     * @param onItemClick A function to  invoke on item click
     */
    public CatalogItemAdapter(Function1<? super CatalogItem, Unit> onItemClick) {
        this.onItemClick = (Function1<CatalogItem, Unit>) onItemClick;
        items = new ArrayList<>();
    }

    /**
     * Add more items to the adapter
     * 
     * @param catalogItemArrayList Items to add
     */
    public final void addItems(List<CatalogItem> catalogItemArrayList) {
        Intrinsics.checkNotNullParameter(catalogItemArrayList, "catalogItemArrayList");
        
        int start = items.size();
        items.addAll(catalogItemArrayList);
        // addItems appends to the existing list, and earlier items keep their positions; the whole
        // range added is reported inserted.
        this.notifyItemRangeInserted(start, catalogItemArrayList.size());
    }

    public final void clearItems() {
        items.clear();
        // Every position may have changed, so the whole list is invalidated rather than reporting
        // single removals.
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CatalogViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        // The item is captured now so the click listener below reports the item this row was bound
        // to, even after the holder is reused.
        final CatalogItem item = items.get(i);
        // Binding the catalog item to the viewholder
        viewHolder.bind(item);

        // Binding other views
        ItemLibraryListBinding binding = viewHolder.getBinding();
        ImageView coverImage = binding.coverImage;
        Intrinsics.checkNotNullExpressionValue(coverImage, "coverImage");
        CommonUtilsKt.setImage(coverImage, item.coverImage.href);
        // Rebinding replaces this listener, so a recycled row never keeps the previous item's
        // handler.
        binding.bookCardView.setOnClickListener(v -> {
            // The constructor does not reject a null handler; with none, clicks are ignored.
            if (onItemClick != null) {
                onItemClick.invoke(item);
            }
        });
    }

    @Override
    public CatalogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToRoot is false because RecyclerView attaches the item view itself.
        final ItemLibraryListBinding binding = ItemLibraryListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemLibraryListBinding.i…tInflater, parent, false)");
        return new CatalogViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * ViewHolder for the adapter
     */
    public static final class CatalogViewHolder extends RecyclerView.ViewHolder{
        public final ItemLibraryListBinding binding;

        /**
         * Constructor for viewholder
         * 
         * @param binding DataBinding object of the view
         */
        public CatalogViewHolder(ItemLibraryListBinding binding) {
            // Java requires super() first, so binding.getRoot() runs before the null check below.
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
        
        public final void bind(CatalogItem catalogItem) {
            Intrinsics.checkNotNullParameter(catalogItem, "catalogItem");

            // Partner builds show every item as available
            binding.setIsAvailable(
                CommonUtilsKt.isCarrierBuild() || catalogItem.currentlyAvailable != 0
            );
            binding.setCatalogItem(catalogItem);
            // Runs the bindings now instead of on the next frame, so a reused row never shows the
            // previous item.
            binding.executePendingBindings();
        }

        public final ItemLibraryListBinding getBinding() {
            return binding;
        }
    }
    
}
