/*
 * RecyclerView adapter with one row per entry of ratings, each inflated from
 * ItemListRatingBinding. Each row is bound with a descending index, the shared totalRating and
 * that entry's count. setRatings and setTotalRating only store values and notify nothing, so
 * callers have to refresh the adapter themselves.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.databinding.ItemListRatingBinding;

import java.util.ArrayList;
import java.util.List;

public final class RatingAdapter extends RecyclerView.Adapter<RatingAdapter.RatingViewHolder> {

    /**
     * The same value is passed to every row.
     */
    public int totalRating;
    /**
     * setRatings keeps the caller's list itself without copying it, so later changes to that list
     * show up here.
     */
    public List<Integer> ratings = new ArrayList<>();

    @Override
    public RatingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
        // Not attached to the parent, because RecyclerView adds the item view itself.
        ItemListRatingBinding binding = ItemListRatingBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "ItemListRatingBinding.in\u2026flater, viewGroup, false)");
        return new RatingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RatingViewHolder viewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        // The index counts down from the list size: with 5 ratings, position 0 gets 5 and position
        // 4 gets 1. Unboxing through Number throws NullPointerException on a null entry.
        viewHolder.bind(ratings.size() - position, totalRating, ((Number) ratings.get(position)).intValue());
    }

    public final void setRatings(List<Integer> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.ratings = list;
    }

    public final void setTotalRating(int i) {
        this.totalRating = i;
    }

    @Override
    public int getItemCount() {
        return ratings.size();
    }

    public static final class RatingViewHolder extends RecyclerView.ViewHolder {
        public final ItemListRatingBinding binding;

        public RatingViewHolder(ItemListRatingBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkParameterIsNotNull(binding, "binding");
            this.binding = binding;
        }

        public final void bind(int index, int totalRating, int countRating) {
            this.binding.setRatingValue(index);
            this.binding.setTotalRating(totalRating);
            this.binding.setCountRating(countRating);
            // Applies the three values immediately rather than on the next frame, so a recycled
            // row doesn't briefly show its previous values.
            this.binding.executePendingBindings();
        }
    }
}
