/*
 * Binds a list of category labels whose first entry is the all-categories label. Row 0 passes null
 * instead of its label. Bold marks the row that matches lastSelected, and a null lastSelected
 * matches row 0. lastSelected is fixed at construction, so a new choice only shows in bold with a
 * new adapter.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.databinding.ItemCategoryListBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The categories of a catalog, "all categories" first; the one chosen last is shown in bold. A tap
 * hands the category to the listener, or null for the first row, which stands for all of them.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    public final String lastSelected;
    public final Function1<String, Unit> onCategorySelected;
    /**
     * getItems returns this live list; a caller that fills it must notify the adapter itself,
     * since nothing here does.
     */
    public final List<String> items = new ArrayList<>();

    public CategoryAdapter(String lastSelected, Function1<String, Unit> onCategorySelected) {
        this.lastSelected = lastSelected;
        this.onCategorySelected = onCategorySelected;
    }

    public List<String> getItems() {
        return items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCategoryListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Example: with items ["All", "Fiction", "Science"] and lastSelected "Fiction", row 0 has
        // category null and normal weight, row 1 is bold and row 2 is normal.
        final String category = position == 0 ? null : items.get(position);
        // The label always comes from items, so row 0 still shows its text while it passes null.
        holder.binding.setCategory(items.get(position));
        holder.binding.executePendingBindings();
        // Row 0 is bold only when lastSelected is null; a stored selection equal to items[0]'s
        // text does not bold it, because row 0's category is null.
        boolean selected = lastSelected == null ? category == null : lastSelected.equals(category);
        holder.binding.tvCategory.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        holder.binding.getRoot().setOnClickListener(v -> onCategorySelected.invoke(category));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemCategoryListBinding binding;

        public ViewHolder(ItemCategoryListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
