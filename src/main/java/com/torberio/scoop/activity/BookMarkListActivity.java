/*
 * Shows the bookmarked pages of one edition in a grid and hands the picked page back to the
 * caller. The book path and edition id are read lazily from the launch intent. The edition id,
 * parsed as an int, selects the saved positions from the repository. Picking an item sets
 * RESULT_OK with the page number under "result" and finishes the activity.
 */
package com.torberio.scoop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torberio.eperpuswl.id.penabur.smpk.R;

import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBindingUtil;
import unnamed.BookmarkListAdapter;
import unnamed.CommonUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.PagedPosition;
import unnamed.RealmRepository;
import unnamed.SpacingItemDecoration;
import kotlin.Unit;
import unnamed.ViewIds;

public final class BookMarkListActivity extends Activity {


    public final Lazy path = LazyKt.lazy(new Function0<String>() {
        @Override
        public final String invoke() {
            return BookMarkListActivity.this.getIntent().getStringExtra("path");
        }
    });

    public final Lazy editionId = LazyKt.lazy(new Function0<String>() {
        @Override
        public final String invoke() {
            return BookMarkListActivity.this.getIntent().getStringExtra("edition_id");
        }
    });
    /**
     * Integer.parseInt throws NumberFormatException when edition_id is missing or not numeric, so
     * the activity needs a numeric id in its intent.
     */
    public final Lazy bookmarks = LazyKt.lazy(new Function0<List<PagedPosition>>() {

        @Override
        public final List<PagedPosition> invoke() {
            RealmRepository repository = RealmRepository.getInstance();
            String fileName = BookMarkListActivity.this.getEditionId();
            return repository.getPagesByItemId(Integer.parseInt(fileName));
        }
    });

    public BookmarkListAdapter bookmarkAdapter;
    /**
     * Maps view ids to found views; created on the first lookup.
     */
    public HashMap viewCache;

    public final List<PagedPosition> getBookmarks() {
        return (List) this.bookmarks.getValue();
    }

    public final String getPath() {
        return (String) this.path.getValue();
    }

    public final String getEditionId() {
        return (String) this.editionId.getValue();
    }

    public final void setupBookmarkList() {
        List<PagedPosition> listBookmark = this.getBookmarks();
        String bookPath = this.getPath();
        Function1 onSelected = new Function1() {
            @Override
            public Object invoke(Object page) {
                // The adapter passes the page as a boxed number, so it is unwrapped through
                // Number.
                this.onBookmarkSelected(((Number) page).intValue());
                return Unit.INSTANCE;
            }

            public final void onBookmarkSelected(int pageNumber) {
                Activity ref = BookMarkListActivity.this;
                // -1 is RESULT_OK; the caller reads the page number from the "result" extra.
                ref.setResult(-1, (new Intent()).putExtra("result", pageNumber));
                BookMarkListActivity.this.finish();
            }
        };
        this.bookmarkAdapter = new BookmarkListAdapter(listBookmark, bookPath, onSelected);
        // The column count comes from the helper, given 160 as the cell width; the same count
        // feeds the spacing decoration, so the gaps match the grid.
        int columns = CommonUtilsKt.autoGridSpanSize(this, (float) 160);

        RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(ViewIds.rvBookmark);
        // When the layout lacks this view, the adapter is built but never attached.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, columns));
            BookmarkListAdapter adapter = this.bookmarkAdapter;
            recyclerView.setAdapter(adapter);
            int spacing = CommonUtilsKt.dpToPx(20);
            recyclerView.addItemDecoration(new SpacingItemDecoration(columns, spacing, true));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_bookmarklist);
        this.setupBookmarkList();
    }


    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A missing view is stored as null, so get returns null again and findViewById is retried
        // on the next call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
