/*
 * Shows the internal catalog as a paged grid backed by a LibraryViewModel obtained through the
 * host activity. onCreate fetches the view model. onViewCreated first wires the refresh gesture,
 * grid, spacing, load-more listener and category button and starts the first load, then subscribes
 * to three LiveData streams. New item lists are appended to the adapter and reset the load-more
 * listener, a true category-change flag clears the adapter and relabels the button, and the
 * loading flag drives the refresh spinner. Views are found through an id-keyed cache that is
 * emptied in onDestroyView.
 */
package unnamed;

import com.torberio.scoop.activity.DetailActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.activity.BaseActivity;
import com.torberio.scoop.activity.CategoryActivity;
import com.torberio.scoop.databinding.FragmentInternalContentBinding;
import com.torberio.scoop.model.organization.CatalogItem;
import com.torberio.scoop.viewmodel.LibraryViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InternalCollectionFragment extends Fragment {

    /**
     * Set in onCreate; every later step reads it through checks that throw if it is still null.
     */
    public LibraryViewModel viewModel;

    /**
     * Assigned in setupViews only when the recycler view and its layout manager are found.
     */
    public LoadMoreScrollListener loadMoreScroll;

    public CatalogItemAdapter catalogListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        // ViewModelProviders.of scopes the model to the activity, so other fragments of the same
        // activity that ask for LibraryViewModel get the same instance.
        LibraryViewModel baseModel = activity != null
                ? ViewModelProviders.of(activity, new LibraryViewModelFactory(LibraryViewModel.class, activity))
                        .get(LibraryViewModel.class)
                : null;
        if (baseModel != null) {
            viewModel = baseModel;
        } else {
            // sneakyThrow raises the checked Exception itself, so the outer throw is never
            // reached; with no activity, onCreate fails.
            throw sneakyThrow(new Exception("Invalid Activity"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToParent false; the binding is not kept, and views are later looked
        // up by id through findCachedViewById.
        FragmentInternalContentBinding internalContentBinding =
                FragmentInternalContentBinding.inflate(inflater, container, false);
        return internalContentBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // setupViews must run first, because the observers read the adapter and scroll listener
        // that it creates.
        setupViews();
        observeViewModel();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Analytics run each time the fragment becomes visible; the host's own trackScreenView
        // runs only when the host is a BaseActivity.
        if (isVisibleToUser) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                CommonUtilsKt.sendFirebaseScreenView(activity,
                        "Internal Collection Screen",
                        InternalCollectionFragment.class.getSimpleName());

                BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                if (baseActivity != null) {
                    baseActivity.trackScreenView("Internal Collection Screen");
                }
            }
        }
    }

    public final void setupViews() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findCachedViewById(ViewIds.swipe_refresh_all_cat);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.general_blue);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    // Pull-to-refresh passes true, as the initial load does, while load-more
                    // passes false.
                    getViewModel(InternalCollectionFragment.this).loadInternalCatalogItems(true);
                }
            });
        }

        Function1 itemClickAction = new Function1() {
            public final void onItemClick(@NotNull CatalogItem it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Activity activity = getActivity();
                if (activity != null) {
                    String title = it.title;
                    Intrinsics.checkNotNullExpressionValue(title, "it.title");
                    CommonUtilsKt.sendFirebaseSelectContent(activity, title, false);
                    // Opens DetailActivity with the item's href as the only extra; the activity
                    // null check skips clicks after detachment.
                    ActivityNavigator.startActivity(activity, DetailActivity.class, new Pair[]{TuplesKt.to(ExtraKeys.HREF, it.href)});
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            }

            @Override
            public Object invoke(Object item) {
                // The adapter calls this Function1 entry point, so it must pass CatalogItem
                // instances or the cast fails.
                this.onItemClick((CatalogItem) item);
                return Unit.INSTANCE;
            }
        };

        this.catalogListAdapter = new CatalogItemAdapter(itemClickAction);

        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The same spanCount feeds the GridLayoutManager and SpacingItemDecoration, so the
        // decoration's column math matches the grid.
        int spanCount = CommonUtilsKt.autoGridSpanSize(context, 180.0F);
        RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(ViewIds.recyclerview);
        if (recyclerView != null) {
            CatalogItemAdapter adapter = this.catalogListAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("catalogListAdapter");
            }

            recyclerView.setAdapter(adapter);
            recyclerView.setNestedScrollingEnabled(true);
            recyclerView.setHasFixedSize(true);
            Context it = this.requireContext();
            recyclerView.setLayoutManager(new GridLayoutManager(it, spanCount));
            // Reads back the manager set on the line above, so the load-more listener watches the
            // grid layout.
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                Intrinsics.checkNotNullExpressionValue(layoutManager, "it");
                Function0 loadMoreAction = new Function0() {
                    @Override
                    public Object invoke() {
                        loadMore();
                        return Unit.INSTANCE;
                    }

                    public final void loadMore() {
                        // Calls the loader with its parameter's default value.
                        getViewModel(InternalCollectionFragment.this).loadInternalCatalogItems(false);
                    }
                };

                this.loadMoreScroll = new LoadMoreScrollListener(layoutManager, loadMoreAction);
            }

            // 16 dp converted to pixels; includeEdge true also adds spacing on the outer edges of
            // the grid.
            int spacing = CommonUtilsKt.dpToPx(16);
            recyclerView.addItemDecoration(new SpacingItemDecoration(spanCount, spacing, true));

            LoadMoreScrollListener scrollListener = this.loadMoreScroll;
            if (scrollListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadMoreScroll");
            }

            recyclerView.addOnScrollListener(scrollListener);
        }

        Button categoryButton = (Button) this.findCachedViewById(ViewIds.btn_category);
        if (categoryButton != null) {
            LibraryViewModel currentViewModel = this.viewModel;
            if (currentViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }

            // The internal catalog's category, as in the change observer.
            String categoryTitle = currentViewModel.getTokenManager().getSelectedCategory(true);
            // Falls back to the all-categories label when no category is selected.
            categoryButton.setText(categoryTitle != null ? categoryTitle : this.getString(R.string.eperpus_btn_all_categories));
            categoryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    FragmentActivity currentActivity = getActivity();
                    if (currentActivity != null) {
                        FragmentActivity activity = currentActivity;
                        Intent intent = new Intent(currentActivity, CategoryActivity.class);
                        intent.putExtra("is_internal", true);
                        // Started through the activity with request code 100, so the result goes
                        // to the activity's onActivityResult, not to this fragment's.
                        activity.startActivityForResult(intent, 100);
                        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }

                }
            });
        }

        LibraryViewModel libraryViewModel = this.viewModel;
        if (libraryViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Runs on every view creation, so a recreated view loads from scratch.
        libraryViewModel.loadInternalCatalogItems(true);
    }

    public final void observeViewModel() {
        LibraryViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        LibraryViewModel libraryViewModel = currentViewModel;
        // Observers are bound to the view lifecycle, so they stop at onDestroyView and a recreated
        // view registers new ones.
        libraryViewModel.getListInternalCatalogItem().observe(getViewLifecycleOwner(), new Observer<List<? extends CatalogItem>>() {
            @Override
            public final void onChanged(List<? extends CatalogItem> items) {
                if (items != null) {
                    // A copy of the emitted list is appended, and only then is the scroll
                    // listener's setLoaded called, so the next page cannot be requested before the
                    // rows are added.
                    getCatalogListAdapter(InternalCollectionFragment.this).addItems(new ArrayList(items));
                    getLoadMoreScroll(InternalCollectionFragment.this).setLoaded();
                }
            }
        });
        libraryViewModel.getChangeInternalCategory().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean isChanged) {
                // Null and false are ignored; only true clears the adapter and relabels the
                // button, and new items arrive through the list observer.
                if (isChanged != null && isChanged) {
                    getCatalogListAdapter(InternalCollectionFragment.this).clearItems();
                    Button categoryButton = (Button) findCachedViewById(ViewIds.btn_category);
                    if (categoryButton != null) {
                        String categoryTitle = getViewModel(InternalCollectionFragment.this).
                                getTokenManager().getSelectedCategory(true);
                        categoryButton.setText(categoryTitle != null ? categoryTitle : getString(R.string.eperpus_btn_all_categories));
                    }
                }
            }
        });
        libraryViewModel.getInternalLoading().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean isLoading) {
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findCachedViewById(ViewIds.swipe_refresh_all_cat);
                if (swipeRefreshLayout != null) {
                    // A null loading value hides the spinner.
                    swipeRefreshLayout.setRefreshing(isLoading != null ? isLoading : false);
                }

            }
        });
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Returns null while no root view exists, before onCreateView or after onDestroyView. A null
     * lookup is stored but reads back as null, so the next call searches again.
     */
    public View findCachedViewById(int index) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(index);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            View found = root.findViewById(index);
            view = found;
            this.viewCache.put(index, found);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the destroyed views so a recreated view is looked up fresh.
        this.clearViewCache();
    }

    /**
     * Static accessors for the anonymous listeners; each throws
     * UninitializedPropertyAccessException when its field is unset.
     */
    public static final LoadMoreScrollListener getLoadMoreScroll(InternalCollectionFragment fragment) {
        LoadMoreScrollListener scrollListener = fragment.loadMoreScroll;
        if (scrollListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadMoreScroll");
        }

        return scrollListener;
    }

    public static final CatalogItemAdapter getCatalogListAdapter(InternalCollectionFragment fragment) {
        CatalogItemAdapter adapter = fragment.catalogListAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("catalogListAdapter");
        }

        return adapter;
    }

    public static final LibraryViewModel getViewModel(InternalCollectionFragment fragment) {
        LibraryViewModel libraryViewModel = fragment.viewModel;
        if (libraryViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return libraryViewModel;
    }

    // Throws any exception, checked or not, without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Maps view ids to views of the current root; created lazily by findCachedViewById.
     */
    public HashMap viewCache;

}
