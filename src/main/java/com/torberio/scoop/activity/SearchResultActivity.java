/*
 * Shows catalog search results for a keyword passed in the intent, lets the user start new
 * searches from a search view that offers suggestions, and loads further results as the list
 * scrolls. Data flows one way: the activity asks the view model for catalog pages or suggestions,
 * and LiveData observers push items into the adapters, toggle loading, show error dialogs and bind
 * the empty-result state. onCreate must build the result adapter and scroll listener in
 * setupResultList before observeViewModel, because the catalog observer uses both and throws if
 * either is still unset. Two keywords are kept: the live query text for filtering suggestions, and
 * the last submitted search for paging and the empty-result message.
 */
package com.torberio.scoop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.databinding.ActivitySearchResultBinding;
import com.torberio.scoop.model.RequestState;
import com.torberio.scoop.model.organization.CatalogItem;
import com.torberio.scoop.view.DynamicRecyclerViewLinear;
import com.torberio.scoop.viewmodel.SearchResultViewModel;
import com.lapism.searchview.SearchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.CatalogAdapter;
import kotlin.collections.CollectionsKt;
import unnamed.CommonUtilsKt;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.IntentKeys;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.LoadMoreScrollListener;
import unnamed.LocalDataCleaner;
import androidx.lifecycle.Observer;
import kotlin.Pair;
import unnamed.SearchItem;
import unnamed.SearchSuggestionAdapter;
import kotlin.text.StringsKt;
import unnamed.TrackingHelper;
import kotlin.TuplesKt;
import kotlin.Unit;
import unnamed.ViewIds;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

/**
 * The lazy delegates built in the constructor read the intent and create the view model only on
 * first access. That first access happens in onCreate, after the intent is available.
 */
public final class SearchResultActivity extends BaseActivity {
    /**
     * Map from view id to view, created on the first lookup in _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;
    /**
     * Set in onCreate. bindEmptyResult throws if it is called before then.
     */
    public ActivitySearchResultBinding binding;
    /**
     * Holds the keyword used by suggestion filtering; it is replaced on every non-blank
     * text change, not only on submitted searches.
     */
    public String keyword = "";
    /**
     * Keyword of the search whose results are shown, used when paging.
     */
    private String searchedKeyword = "";
    /**
     * Lazily created view model, read through getViewModel. ViewModelProviders keeps one instance
     * for this activity's scope, so it outlives configuration changes.
     */
    public final Lazy ld;
    /**
     * Suggestion adapter created in setupSearchView. showSuggestions replaces its items each time
     * new suggestions arrive.
     */
    public SearchSuggestionAdapter searchAdapter;
    /**
     * Result adapter. The catalog observer appends each delivered page to it, and performSearch
     * clears it before a new search.
     */
    public CatalogAdapter searchResultListAdapter;
    /**
     * Paging scroll listener created in setupResultList. The catalog observer calls setLoaded on
     * it after each delivered page.
     */
    public LoadMoreScrollListener loadMoreScroll;
    /**
     * Lazily built search history store. performSearch adds every submitted keyword to it.
     */
    public final Lazy searchHistory$delegate;
    /**
     * Lazily read is_internal intent flag, which defaults to false when the extra is missing. It
     * is passed with every catalog and suggestion request.
     */
    public final Lazy isInternal$delegate;

    public SearchResultActivity() {
        final class SearchHistoryInitializer extends Lambda<LocalDataCleaner> implements Function0<LocalDataCleaner> {
            @Override
            public final LocalDataCleaner invoke() {
                return new LocalDataCleaner(SearchResultActivity.this);
            }

            public SearchHistoryInitializer() {
                super(0);
            }
        }
        searchHistory$delegate = LazyKt.lazy(new SearchHistoryInitializer());
        final class IsInternalInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return readIsInternal();
            }

            public final boolean readIsInternal() {
                return SearchResultActivity.this.getIntent().getBooleanExtra("is_internal", false);
            }

            public IsInternalInitializer() {
                super(0);
            }
        }
        isInternal$delegate = LazyKt.lazy(new IsInternalInitializer());
        // Creates the view model through a factory that only accepts SearchResultViewModel.
        final class ViewModelInitializer extends Lambda<SearchResultViewModel> implements Function0<SearchResultViewModel> {
            @Override
            public final SearchResultViewModel invoke() {
                Class<SearchResultViewModel> modelClass = SearchResultViewModel.class;
                SearchResultActivity activity = SearchResultActivity.this;
                // The factory throws for any class other than the one it is given here, so the get
                // call must ask for the same class.
                ViewModel viewModel = ViewModelProviders.of(activity, new SearchResultViewModelFactory(modelClass, activity))
                        .get(SearchResultViewModel.class);
                return (SearchResultViewModel) viewModel;
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        ld = LazyKt.lazy(new ViewModelInitializer());
    }

    /**
     * Static accessors used by the local and anonymous classes below. The adapter and
     * scroll-listener accessors throw if those fields have not been set yet.
     */
    public static final String access$getKeyword$p(SearchResultActivity activity) {
        return activity.keyword;
    }

    public static final LoadMoreScrollListener access$getLoadMoreScroll$p(SearchResultActivity activity) {
        LoadMoreScrollListener scrollListener = activity.loadMoreScroll;
        if (scrollListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadMoreScroll");
            throw null;
        }
        return scrollListener;
    }

    public static final CatalogAdapter access$getSearchResultListAdapter$p(SearchResultActivity activity) {
        CatalogAdapter adapter = activity.searchResultListAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchResultListAdapter");
            throw null;
        }
        return adapter;
    }

    public static final SearchResultViewModel access$getViewModel$p(SearchResultActivity activity) {
        return activity.getViewModel();
    }

    public static final boolean access$isInternal(SearchResultActivity activity) {
        return activity.isInternal();
    }

    public static final void access$bindEmptyResult(SearchResultActivity activity, boolean isEmptyResult) {
        activity.bindEmptyResult(isEmptyResult);
    }

    public static final void access$setKeyword$p(SearchResultActivity activity, String keyword) {
        activity.keyword = keyword;
    }

    public static final void access$performSearch(SearchResultActivity activity, String keyword) {
        activity.performSearch(keyword);
    }

    public static final void access$showSuggestions(SearchResultActivity activity, List<String> list) {
        activity.showSuggestions(list);
    }

    /**
     * Each of these three getters computes its value on the first call and returns the same value
     * afterwards.
     */
    public final boolean isInternal() {
        Lazy delegate = isInternal$delegate;
        return ((Boolean) delegate.getValue()).booleanValue();
    }

    public final LocalDataCleaner getSearchHistory() {
        Lazy delegate = searchHistory$delegate;
        return (LocalDataCleaner) delegate.getValue();
    }

    public final SearchResultViewModel getViewModel() {
        Lazy delegate = ld;
        return (SearchResultViewModel) delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySearchResultBinding activitySearchResultBinding = (ActivitySearchResultBinding) DataBindingUtil.setContentView(this, R.layout.activity_search_result);
        this.binding = activitySearchResultBinding;
        // Both keywords start from the intent extra, so suggestion filtering and paging begin with
        // the same text.
        String stringExtra = getIntent().getStringExtra("keyword");
        this.keyword = stringExtra;
        this.searchedKeyword = stringExtra;
        setupResultList();
        observeViewModel();
        getViewModel().searchCatalog(this.keyword, isInternal(), false);
        TrackingHelper.trackSearch(TrackingHelper.SearchStage.Started, null, this.keyword);
    }

    /**
     * Each observer is tied to this activity's lifecycle, so it receives updates only while the
     * activity is active and is removed when it is destroyed.
     */
    public final void observeViewModel() {
        SearchResultViewModel viewModel = getViewModel();
        viewModel.getIsLoading().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean toShow) {
                if (toShow != null && toShow.booleanValue()) {
                    SearchResultActivity.this.showLoading();
                } else {
                    SearchResultActivity.this.hideLoading();
                }
            }
        });
        viewModel.getRequestState().observe(this, new Observer<RequestState>() {
            @Override
            public final void onChanged(RequestState requestState) {
                if (requestState != null) {
                    // Only the unauthorized and failure states show a dialog. Every other state,
                    // and null, is ignored.
                    switch (requestState) {
                        case UN_AUTHORIZED:
                            SearchResultActivity.this.showUnauthorizedDialog(SearchResultActivity.this);
                            return;
                        case FAILURE:
                            SearchResultActivity.this.showAlertDialog("", SearchResultActivity.this.getString(R.string.eperpus_message_network_error));
                            return;
                        default:
                            return;
                    }
                }
            }
        });
        viewModel.getListSuggestionKeyword().observe(this, new Observer<List<String>>() {
            @Override
            public final void onChanged(List<String> list) {
                if (list != null) {
                    SearchResultActivity.this.showSuggestions(list);
                }
            }
        });
        // Each delivered list is appended rather than swapped in, so pages build up until
        // performSearch clears the adapter. The empty state is then judged by the adapter's total
        // count. For example, a first page of 0 items leaves the count at 0 and shows the empty
        // view, while a later empty page after 20 items keeps the count at 20 and shows no empty
        // view.
        viewModel.getListCatalogItem().observe(this, new Observer<List<CatalogItem>>() {
            @Override
            public final void onChanged(List<CatalogItem> list) {
                if (list != null) {
                    SearchResultActivity.access$getSearchResultListAdapter$p(SearchResultActivity.this).addItems(list);
                    SearchResultActivity.access$getLoadMoreScroll$p(SearchResultActivity.this).setLoaded();
                    SearchResultActivity.this.bindEmptyResult(SearchResultActivity.access$getSearchResultListAdapter$p(SearchResultActivity.this).getItemCount() == 0);
                }
            }
        });
    }

    /**
     * Binds the empty flag together with the submitted keyword, not the typed text, and flushes
     * the binding at once instead of waiting for the next frame. It then records a completion
     * event, giving the reason "empty list" only when there are no results.
     */
    public final void bindEmptyResult(boolean isEmptyResult) {
        ActivitySearchResultBinding activitySearchResultBinding = this.binding;
        if (activitySearchResultBinding != null) {
            activitySearchResultBinding.setIsEmptyResult(isEmptyResult);
            activitySearchResultBinding.setKeyword(this.searchedKeyword);
            activitySearchResultBinding.executePendingBindings();
            TrackingHelper.trackSearch(isEmptyResult ? TrackingHelper.SearchStage.CompleteWithNoResult : TrackingHelper.SearchStage.CompleteWithResults, isEmptyResult ? "empty list" : "", this.searchedKeyword);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Starts a fresh search. The adapter is cleared before searchCatalog is called so the new
     * results do not append to the old ones. The keyword is also sent as an analytics event and
     * saved to history. The method throws if it runs before setupResultList has created the
     * adapter.
     */
    public final void performSearch(String keyword) {
        this.keyword = keyword;
        this.searchedKeyword = keyword;
        CatalogAdapter adapter = this.searchResultListAdapter;
        if (adapter != null) {
            adapter.clearItems();
            Bundle bundle = new Bundle();
            bundle.putString("search", keyword);
            CommonUtilsKt.sendFirebaseEvent(this, "search", bundle);
            getViewModel().searchCatalog(keyword, isInternal(), true);
            getSearchHistory().addItem(new SearchItem(keyword));
            // When the search view is found, it shows the submitted keyword without triggering
            // suggestions and loses focus.
            SearchView searchView = (SearchView) _$_findCachedViewById(ViewIds.searchViewLapism);
            if (searchView != null) {
                searchView.setTextOnly(keyword);
                searchView.clearFocus();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchResultListAdapter");
        throw null;
    }

    /**
     * Sets up the search view first, then the result list. If the list view is not found, neither
     * the adapter nor the scroll listener is attached. The list must already have a layout
     * manager, or loadMoreScroll stays null and the check below throws.
     */
    public final void setupResultList() {
        setupSearchView();
        // Opens the detail screen of a tapped result.
        final class OpenDetailAction extends Lambda implements Function1 {
            public final void openDetail(CatalogItem catalogItem) {
                // Only the item's href is passed to the detail screen. The tap is tracked with the
                // keyword field, which may hold typed text that was never submitted.
                ActivityNavigator.startActivity(SearchResultActivity.this, DetailActivity.class, new Pair[]{TuplesKt.to(IntentKeys.KEY_CATALOG_HREF, catalogItem.href)});
                TrackingHelper.trackSearch(TrackingHelper.SearchStage.TappedOnResult, catalogItem.title, SearchResultActivity.access$getKeyword$p(SearchResultActivity.this));
            }

            @Override
            public Object invoke(Object item) {
                openDetail((CatalogItem) item);
                return Unit.INSTANCE;
            }

            public OpenDetailAction() {
                super(1);
            }
        }
        OpenDetailAction openDetailAction = new OpenDetailAction();
        // The adapter receives the click action as a one-argument function that takes a
        // CatalogItem.
        this.searchResultListAdapter = new CatalogAdapter(openDetailAction);
        DynamicRecyclerViewLinear dynamicRecyclerViewLinear = (DynamicRecyclerViewLinear) _$_findCachedViewById(ViewIds.content);
        if (dynamicRecyclerViewLinear != null) {
            CatalogAdapter adapter = this.searchResultListAdapter;
            if (adapter != null) {
                dynamicRecyclerViewLinear.setAdapter(adapter);
                dynamicRecyclerViewLinear.setNestedScrollingEnabled(true);
                dynamicRecyclerViewLinear.setHasFixedSize(true);
                RecyclerView.LayoutManager layoutManager = dynamicRecyclerViewLinear.getLayoutManager();
                if (layoutManager != null) {
                    // Requests the next results for the current keyword.
                    final class LoadMoreAction extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            loadNextPage();
                            return Unit.INSTANCE;
                        }

                        /**
                         * Uses the keyword of the search whose results are shown, not text
                         * typed but not yet submitted in the search view.
                         */
                        public final void loadNextPage() {
                            SearchResultActivity.access$getViewModel$p(SearchResultActivity.this).searchCatalog(
                                    SearchResultActivity.this.searchedKeyword,
                                    SearchResultActivity.access$isInternal(SearchResultActivity.this), false);
                        }

                        public LoadMoreAction() {
                            super(0);
                        }
                    }
                    LoadMoreAction loadMoreAction = new LoadMoreAction();
                    // The listener is given the list's layout manager and the paging action.
                    this.loadMoreScroll = new LoadMoreScrollListener(layoutManager, loadMoreAction);
                }
                LoadMoreScrollListener scrollListener = this.loadMoreScroll;
                if (scrollListener != null) {
                    dynamicRecyclerViewLinear.addOnScrollListener(scrollListener);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("loadMoreScroll");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("searchResultListAdapter");
                throw null;
            }
        }
    }

    /**
     * Builds the suggestion adapter with no items, since suggestions arrive later through
     * showSuggestions. Tapping a suggestion reads its text from the row's textView and runs a full
     * search with that text, tracked alongside the keyword typed so far.
     */
    public final void setupSearchView() {
        List<SearchItem> items = CollectionsKt.emptyList();
        SearchSuggestionAdapter searchSuggestionAdapter = new SearchSuggestionAdapter(this, items);
        this.searchAdapter = searchSuggestionAdapter;
        if (searchSuggestionAdapter != null) {
            searchSuggestionAdapter.setOnItemClickListener(new SearchSuggestionAdapter.OnItemClickListener() {
                @Override
                public final void onItemClick(View view, int i) {
                    TextView textView = (TextView) view.findViewById(R.id.textView);
                    String obj = textView.getText().toString();
                    TrackingHelper.trackSearch(TrackingHelper.SearchStage.SelectedSuggetion, SearchResultActivity.this.keyword, obj);
                    SearchResultActivity.this.performSearch(obj);
                }
            });
            SearchView searchView = (SearchView) _$_findCachedViewById(ViewIds.searchViewLapism);
            if (searchView != null) {
                if (this.searchAdapter != null) {
                    searchView.setAdapter(this.searchAdapter);
                    // Prefills the query field with the initial keyword from the intent.
                    searchView.setTextOnly(this.keyword);
                    searchView.setVersion(1000);
                    searchView.setVersionMargins(2001);
                    searchView.setTextSize(16.0f);
                    searchView.setHint(getString(R.string.eperpus_hint_search));
                    searchView.setVoice(false);
                    searchView.setTheme(3000, true);
                    searchView.setShadowColor(ContextCompat.getColor(this, R.color.search_shadow_layout));
                    searchView.setNavigationIcon(R.drawable.ic_arrow_back);
                    // Both the view click listener and the library's navigation callback close the
                    // screen, so the back arrow finishes the activity through either path.
                    searchView.setNavigationIconClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            SearchResultActivity.this.finish();
                        }
                    });
                    searchView.setOnNavigationIconClickListener(new SearchView.OnNavigationIconClickListener() {
                        @Override
                        public final void onNavigationIconClick(float f2) {
                            SearchResultActivity.this.finish();
                        }
                    });
                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String str) {
                            SearchResultActivity.this.performSearch(str);
                            return true;
                        }

                        // Fetches suggestions for every non-blank change of the query text.
                        @Override
                        public boolean onQueryTextChange(String newText) {
                            // Blank or whitespace-only text is ignored, leaving the previous
                            // keyword and suggestion list as they were.
                            if (!StringsKt.isBlank(newText)) {
                                SearchResultActivity.access$setKeyword$p(SearchResultActivity.this, newText);
                                SearchResultActivity.access$getViewModel$p(SearchResultActivity.this)
                                        .fetchSuggestions(newText, SearchResultActivity.access$isInternal(SearchResultActivity.this));
                            }
                            return true;
                        }
                    });
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("searchAdapter");
                throw null;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchAdapter");
        throw null;
    }

    /**
     * Wraps each suggestion string in a SearchItem, replaces the adapter's items, and then filters
     * them by the current keyword field. Filter.filter runs asynchronously, so the shown list
     * updates after this method returns.
     */
    public final void showSuggestions(List<String> list) {
        ArrayList suggestionItems = new ArrayList();
        for (String item : list) {
            suggestionItems.add(new SearchItem(item));
        }
        SearchSuggestionAdapter searchSuggestionAdapter = this.searchAdapter;
        if (searchSuggestionAdapter != null) {
            searchSuggestionAdapter.setItems(suggestionItems);
            Filter filter = searchSuggestionAdapter.getFilter();
            if (filter != null) {
                filter.filter(this.keyword);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchAdapter");
        throw null;
    }

    /**
     * Every finish, including the one from the back arrow, replaces the default exit animation
     * with a fade-out.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    /**
     * The screen view is reported on every resume, not only the first one.
     */
    @Override
    public void onResume() {
        super.onResume();
        CommonUtilsKt.sendFirebaseScreenView(this, "Search Result Screen");
        trackScreenView("Search Result Screen");
    }

    /**
     * Looks up a view by id and caches it. A null lookup result is stored too, but because null
     * reads as a miss, it is looked up again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
