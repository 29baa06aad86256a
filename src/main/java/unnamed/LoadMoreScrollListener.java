/*
 * A RecyclerView scroll listener whose only state is the loading flag: onScrolled sets it and
 * calls loadMore, and the caller must clear it with setLoaded, or no further page is ever asked
 * for.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

/**
 * Asks for the next page when a list scrolled forward comes within a few rows of its end; it asks
 * once, and again only after the caller has marked that page as loaded.
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    /** Rows left below the last visible one when the next page is asked for. */
    public static final int VISIBLE_THRESHOLD = 5;

    public final RecyclerView.LayoutManager layoutManager;
    public final Function0<?> loadMore;
    public boolean loading;

    public LoadMoreScrollListener(RecyclerView.LayoutManager layoutManager, Function0<?> loadMore) {
        this.layoutManager = layoutManager;
        this.loadMore = loadMore;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Upward or still scrolls, a pending load, and layout managers that are not a
        // LinearLayoutManager never trigger a load.
        if (dy <= 0 || loading || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // Example: with 20 rows, last visible position 15 gives 15 + 5 = 20, which reaches the
        // count and asks for more; position 14 gives 19 and does not.
        if (lastVisible + VISIBLE_THRESHOLD >= layoutManager.getItemCount()) {
            loading = true;
            loadMore.invoke();
        }
    }

    /** The page asked for has arrived, so scrolling may ask for the next one. */
    public void setLoaded() {
        loading = false;
    }
}
