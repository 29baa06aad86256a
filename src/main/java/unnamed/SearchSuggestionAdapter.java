/*
 * Keeps two lists: items, the full set, and shown, the rows on screen. Both start as copies of the
 * constructor's list, and setItems replaces only items. The Filter from getFilter reads items off
 * the main thread, then swaps shown on the main thread and notifies the RecyclerView. Matching is
 * a case-insensitive substring test under Locale.ROOT on the trimmed text.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torberio.eperpuswl.id.penabur.smpk.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The rows under the search view: the suggestions it is given, narrowed by its filter to those
 * that hold the text typed (all of them for an empty text). A tap reaches the item click listener
 * with the row's view, whose textView holds the suggestion.
 */
public class SearchSuggestionAdapter extends RecyclerView.Adapter<SearchSuggestionAdapter.ViewHolder> implements Filterable {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public final Context context;
    public List<SearchItem> items;
    public List<SearchItem> shown;
    public OnItemClickListener onItemClickListener;

    public SearchSuggestionAdapter(Context context, List<SearchItem> items) {
        this.context = context;
        // Copies are taken, so later changes to the caller's list leave the rows alone.
        this.items = new ArrayList<>(items);
        this.shown = new ArrayList<>(items);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Replaces the suggestions; the rows change when the filter next runs. */
    public void setItems(List<SearchItem> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Lower-casing under Locale.ROOT gives the same key on every device locale. For
                // example "  Ma " becomes "ma", which matches "Math" and "Drama".
                String key = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
                // Each run builds a new list, so shown never shares a list with items or with
                // another run.
                List<SearchItem> found = new ArrayList<>();
                for (SearchItem item : items) {
                    if (item.getText().toString().toLowerCase(Locale.ROOT).contains(key)) {
                        found.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // publishResults runs on the main thread. results.values is always the list built
                // in performFiltering, so the cast holds.
                shown = (List<SearchItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_suggestion, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        SearchItem item = shown.get(position);
        holder.text.setText(item.getText());
        // An icon of 0 sets no left drawable, which also clears any icon a recycled row still
        // shows.
        holder.text.setCompoundDrawablesWithIntrinsicBounds(item.getIconResource(), 0, 0, 0);
        // The position is read when the row is tapped, not when it is bound, because rows move
        // after each filter. It indexes shown, and it can be RecyclerView.NO_POSITION (-1) while
        // the row is being removed.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ViewHolder(View view) {
            super(view);
            // The TextView is looked up once per holder, so binding needs no lookup.
            text = view.findViewById(R.id.textView);
        }
    }
}
