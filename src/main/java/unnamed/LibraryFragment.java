/*
 * Shows a grid of catalog items backed by a LibraryViewModel that onCreate obtains through
 * LibraryViewModelFactory, scoped to the host activity. After the view is created, setupViews
 * wires swipe-to-refresh, the adapter, a load-more scroll listener and the category button, then
 * asks for a first load. observeViewModel then feeds LiveData changes back into the adapter, the
 * button label and the refresh spinner. Item taps open DetailActivity and the category button
 * opens CategoryActivity for a result. Views are looked up through a per-view cache that
 * onDestroyView clears.
 */
package unnamed;

import com.torberio.scoop.activity.DetailActivity;
import androidx.lifecycle.Observer;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torberio.scoop.activity.BaseActivity;
import com.torberio.scoop.activity.CategoryActivity;
import com.torberio.scoop.databinding.FragmentLibraryBinding;
import com.torberio.scoop.model.organization.CatalogItem;
import com.torberio.scoop.viewmodel.LibraryViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class LibraryFragment
extends Fragment {
    /**
     * Lazily created map from view id to the View found under getView(); cleared in onDestroyView
     * so views of a destroyed hierarchy are not returned.
     */
    public HashMap _$_findViewCache;
    /**
     * Set in setupViews; the observers reach it through the access$ getter, which throws if it is
     * still null.
     */
    public CatalogItemAdapter catalogListAdapter;
    /**
     * Created in setupViews only when the RecyclerView and its layout manager exist;
     * observeViewModel calls setLoaded on it after each list delivery.
     */
    public LoadMoreScrollListener loadMoreScroll;
    /**
     * Assigned in onCreate, so it is set before setupViews and observeViewModel run from
     * onViewCreated.
     */
    public LibraryViewModel viewModel;

    /**
     * Used by the anonymous listeners. A field that is still null means setup has not run:
     * Intrinsics.throwUninitializedPropertyAccessException then throws with the field's name.
     */
    public static final CatalogItemAdapter access$getCatalogListAdapter$p(LibraryFragment libraryFragment) {
        CatalogItemAdapter catalogItemAdapter = libraryFragment.catalogListAdapter;
        if (catalogItemAdapter != null) {
            return catalogItemAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("catalogListAdapter");
        throw null;
    }

    /**
     * Same null check as the adapter getter, for loadMoreScroll, which stays null when the
     * RecyclerView was not found.
     */
    public static final LoadMoreScrollListener access$getLoadMoreScroll$p(LibraryFragment libraryFragment) {
        LoadMoreScrollListener loadMoreScrollListener = libraryFragment.loadMoreScroll;
        if (loadMoreScrollListener != null) {
            return loadMoreScrollListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loadMoreScroll");
        throw null;
    }

    /**
     * Same null check for viewModel; used by the refresh listener, the category observer and
     * LoadMoreAction.
     */
    public static final LibraryViewModel access$getViewModel$p(LibraryFragment libraryFragment) {
        LibraryViewModel libraryViewModel = libraryFragment.viewModel;
        if (libraryViewModel != null) {
            return libraryViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Needs viewModel from onCreate and a created view; runs from onViewCreated before
     * observeViewModel, whose observers use the adapter and scroll listener made here.
     */
    public final void setupViews() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)this._$_findCachedViewById(ViewIds.swipe_refresh_all_cat);
        // Each view lookup may return null when that view is missing, and that part of the setup
        // is then skipped.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(com.torberio.eperpuswl.id.penabur.smpk.R.color.general_blue);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){

                @Override
                public final void onRefresh() {
                    // A pull to refresh reloads with true, the same flag as the first load, while
                    // reaching the end of the list passes false through LoadMoreAction.
                    LibraryFragment.access$getViewModel$p(LibraryFragment.this).loadCatalogItems(true);
                }
            });
        }
        ItemClickAction itemClickAction = new ItemClickAction();
        // The adapter is created even when no RecyclerView is found, so the observers can still
        // use it.
        this.catalogListAdapter = new CatalogItemAdapter(itemClickAction);
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Column count computed from the context with 180f as argument; shared by the grid, the
        // spacing decoration and LoadMoreAction.
        int spanCount = CommonUtilsKt.autoGridSpanSize(context, 180.0f);
        RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(ViewIds.recyclerview);
        if (recyclerView != null) {
            CatalogItemAdapter catalogItemAdapter = this.catalogListAdapter;
            if (catalogItemAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("catalogListAdapter");
                throw null;
            }
            recyclerView.setAdapter(catalogItemAdapter);
            recyclerView.setNestedScrollingEnabled(true);
            recyclerView.setHasFixedSize(true);
            Context context2 = this.requireContext();
            recyclerView.setLayoutManager(new GridLayoutManager(context2, spanCount));
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // The layout manager was set on the line above, so it is normally non-null; if it were
            // null, loadMoreScroll stays unset and the check below throws.
            if (layoutManager != null) {
                LoadMoreAction loadMoreAction = new LoadMoreAction(spanCount);
                this.loadMoreScroll = new LoadMoreScrollListener(layoutManager, loadMoreAction);
            }
            int spacing = CommonUtilsKt.dpToPx(16);
            // Spacing of 16 passed through dpToPx, applied with the same column count as the grid.
            SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(spanCount, spacing, true);
            recyclerView.addItemDecoration(spacingItemDecoration);
            LoadMoreScrollListener loadMoreScrollListener = this.loadMoreScroll;
            if (loadMoreScrollListener != null) {
                recyclerView.addOnScrollListener(loadMoreScrollListener);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("loadMoreScroll");
                throw null;
            }
        }
        Button button = (Button)this._$_findCachedViewById(ViewIds.btn_category);
        if (button != null) {
            LibraryViewModel libraryViewModel = this.viewModel;
            if (libraryViewModel != null) {
                // A null selected category falls back to the all-categories string; the
                // getChangeCategory observer repeats this labelling.
                String categoryName = libraryViewModel.getTokenManager().getSelectedCategory(false);
                button.setText((CharSequence)(categoryName != null ? categoryName : this.getString(com.torberio.eperpuswl.id.penabur.smpk.R.string.eperpus_btn_all_categories)));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            button.setOnClickListener(new View.OnClickListener(){

                @Override
                public final void onClick(View view) {
                    FragmentActivity activity = LibraryFragment.this.getActivity();
                    if (activity != null) {
                        Intent intent = new Intent(activity, CategoryActivity.class);
                        intent.putExtra("is_internal", false);
                        // Started for a result with request code 100 on the activity, so the
                        // result is delivered to the activity's onActivityResult, not to this
                        // fragment.
                        activity.startActivityForResult(intent, 100);
                        // Same pair of transition resources that openDetail uses.
                        activity.overridePendingTransition(17432576, 17432577);
                    }
                }
            });
        }
        LibraryViewModel libraryViewModel = this.viewModel;
        if (libraryViewModel != null) {
            // First load with true once the views are wired; its list reaches the adapter through
            // the observers registered next.
            libraryViewModel.loadCatalogItems(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * Called from onDestroyView; the map stays allocated but empty.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks up a view once per id and caches it. Returns null when the fragment has no view yet or
     * no longer has one; a null findViewById result is stored too, but reading it back counts as a
     * miss and triggers a new lookup.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    /**
     * All three observers use the fragment's view lifecycle as owner. They rely on the adapter and
     * scroll listener that setupViews created.
     */
    public final void observeViewModel() {
        LibraryViewModel libraryViewModel = this.viewModel;
        if (libraryViewModel != null) {
            libraryViewModel.getListCatalogItem().observe(this.getViewLifecycleOwner(), new Observer<List<? extends CatalogItem>>(){

                @Override
                public final void onChanged(List<? extends CatalogItem> list) {
                    // A null list is ignored; otherwise a copy is handed to addItems and the
                    // scroll listener is told loading finished.
                    if (list != null) {
                        CatalogItemAdapter catalogItemAdapter = LibraryFragment.access$getCatalogListAdapter$p(LibraryFragment.this);
                        ArrayList<CatalogItem> arrayList = new ArrayList<CatalogItem>(list);
                        catalogItemAdapter.addItems(arrayList);
                        LibraryFragment.access$getLoadMoreScroll$p(LibraryFragment.this).setLoaded();
                    }
                }
            });
            libraryViewModel.getChangeCategory().observe(this.getViewLifecycleOwner(), new Observer<Boolean>(){

                @Override
                public final void onChanged(Boolean changed) {
                    // A null value counts as false. On true the adapter is emptied and the button
                    // relabelled from the newly selected category.
                    if (changed != null ? changed.booleanValue() : false) {
                        LibraryFragment.access$getCatalogListAdapter$p(LibraryFragment.this).clearItems();
                        Button button = (Button)LibraryFragment.this._$_findCachedViewById(ViewIds.btn_category);
                        if (button != null) {
                            String categoryName = LibraryFragment.access$getViewModel$p(LibraryFragment.this).getTokenManager().getSelectedCategory(false);
                            button.setText((CharSequence)(categoryName == null
                                    ? LibraryFragment.this.getString(com.torberio.eperpuswl.id.penabur.smpk.R.string.eperpus_btn_all_categories)
                                    : categoryName));
                        }
                    }
                }
            });
            libraryViewModel.getCatalogLoading().observe(this.getViewLifecycleOwner(), new Observer<Boolean>(){

                @Override
                public final void onChanged(Boolean loading) {
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)LibraryFragment.this._$_findCachedViewById(ViewIds.swipe_refresh_all_cat);
                    if (swipeRefreshLayout != null) {
                        // A null loading value hides the refresh spinner.
                        swipeRefreshLayout.setRefreshing(loading != null ? loading.booleanValue() : false);
                    }
                }
            });
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Any Throwable, including the Exception for a missing activity, is rethrown through
        // sneakyThrow without wrapping.
        try {
            super.onCreate(bundle);
            FragmentActivity fragmentActivity = this.getActivity();
            if (fragmentActivity != null) {
                // The provider is keyed to the activity, so the same ViewModel instance comes back
                // while that activity lives and the factory is consulted only when none exists
                // yet.
                ViewModel viewModel = ViewModelProviders.of(fragmentActivity, new LibraryViewModelFactory(LibraryViewModel.class, fragmentActivity)).get(LibraryViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(th\u2026      }\n    }).get(clazz)");
                Intrinsics.checkNotNullExpressionValue(viewModel, "T::class.java.let { claz\u2026    }\n    }).get(clazz)\n}");
                LibraryViewModel libraryViewModel = (LibraryViewModel) viewModel;
                if (libraryViewModel != null) {
                    this.viewModel = libraryViewModel;
                    return;
                }
            }
            // Reached when there is no activity or the cast result is null.
            throw new Exception("Invalid Activity");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // root.
        ViewDataBinding binding = FragmentLibraryBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "FragmentLibraryBinding.i\u2026flater, container, false)");
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache drops references to views of the old hierarchy; the next
        // onViewCreated fills it again.
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        this.setupViews();
        this.observeViewModel();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only reports when the fragment becomes visible: the screen name goes to Firebase for any
        // activity, and trackScreenView runs only when the host is a BaseActivity.
        if (isVisibleToUser) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                String screenName = "Library Screen";
                CommonUtilsKt.sendFirebaseScreenView(activity, screenName, LibraryFragment.class.getSimpleName());
                BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity)activity : null;
                if (baseActivity != null) {
                    baseActivity.trackScreenView(screenName);
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased, so the
        // original Throwable, checked or not, propagates unchanged.
        throw (T) thrown;
    }

    /**
     * Item click callback of arity 1 given to CatalogItemAdapter; invoke casts its argument to
     * CatalogItem, so any other type throws ClassCastException.
     */
    public final class ItemClickAction
    extends Lambda
    implements Function1 {
        public ItemClickAction() {
            super(1);
        }

        public final void openDetail(CatalogItem catalogItem) {
            // Records the item title as selected content, then opens DetailActivity with the
            // item's href under IntentKeys.HREF; nothing happens without an activity.
            Intrinsics.checkNotNullParameter(catalogItem, "it");
            Activity activity = LibraryFragment.this.getActivity();
            if (activity != null) {
                String title = catalogItem.title;
                Intrinsics.checkNotNullExpressionValue(title, "it.title");
                CommonUtilsKt.sendFirebaseSelectContent(activity, title, false);
                ActivityNavigator.startActivity(activity, DetailActivity.class, new Pair[]{TuplesKt.to(IntentKeys.HREF, catalogItem.href)});
                activity.overridePendingTransition(17432576, 17432577);
            }
        }

        @Override
        public Object invoke(Object object) {
            this.openDetail((CatalogItem)object);
            return Unit.INSTANCE;
        }
    }

    /**
     * No-argument callback given to LoadMoreScrollListener; each invocation calls
     * loadCatalogItems(false) on the current view model.
     */
    public final class LoadMoreAction
    extends Lambda
    implements Function0 {
        public LoadMoreAction(int spanCount) {
            super(0);
        }

        public final void loadMore() {
            LibraryViewModel libraryViewModel = access$getViewModel$p(LibraryFragment.this);
            libraryViewModel.loadCatalogItems(false);
        }

        @Override
        public Object invoke() {
            this.loadMore();
            return Unit.INSTANCE;
        }
    }

}
