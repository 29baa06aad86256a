/*
 * Shows a list of categories from either the internal or the non-internal catalog, picked by the
 * "is_internal" intent extra, and returns the category the user chooses. onCreate gets a
 * CategoryViewModel and inflates the layout. setupViews then builds the adapter and starts the
 * load, and observeViewModel attaches observers that fill the adapter, show the spinner or handle
 * the unauthorized and failure states. The viewModel field must be set before setupViews runs, and
 * the adapter must exist before any list or failure observer fires, because both are read through
 * accessors that throw while unset. Choosing a category saves it through CatalogNavigator, sends
 * it back as the activity result and closes the screen.
 */
package com.torberio.scoop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.viewmodel.CategoryViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CatalogNavigator;
import unnamed.CategoryAdapter;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import unnamed.ViewIds;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import unnamed.CommonUtilsKt;

/**
 * CategoryActivity is the activity to list the categories.
 */
public final class CategoryActivity extends BaseActivity {

    // Cache of views looked up by id
    public HashMap viewCache;

    // View model
    public CategoryViewModel viewModel;

    // Is internal category or not
    public final Lazy internalFlag = LazyKt.lazy(new Function0() {
        // Reads the extra and falls back to false when the caller did not pass it. The lazy
        // wrapper runs this once, on the first isInternal call, and every later call reuses that
        // cached value.
        public final boolean readIsInternal() {
            return CategoryActivity.this.getIntent().getBooleanExtra("is_internal", false);
        }

        // Kotlin's Function0 bridge boxes the boolean as the Object that Lazy stores.
        @Override
        public Object invoke() {
            return this.readIsInternal();
        }
    });

    // Recycler view adapter
    public CategoryAdapter recyclerAdapter;

    /**
     * Static checked accessor used by the observers. It throws if setupViews has not yet assigned
     * recyclerAdapter.
     */
    public static final CategoryAdapter getRecyclerAdapter(CategoryActivity activity) {
        CategoryAdapter adapter = activity.recyclerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
        }

        return adapter;
    }

    /**
     * Static bridge that just returns isInternal for the given activity.
     */
    public static final boolean isInternalOf(CategoryActivity activity) {
        return activity.isInternal();
    }

    // Method to setup views
    public final void setupViews() {
        this.setSupportActionBar((Toolbar) this.findCachedView(ViewIds.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The up arrow enabled here is handled in onOptionsItemSelected.
            actionBar.setTitle(this.getString(R.string.eperpus_title_category));
        }

        View view = this.findCachedView(ViewIds.pd_top_cat);
        if (view != null) {
            view.requestFocus();
        }

        // The category card stays hidden until the list observer or the failure observer decides
        // what to show.
        view = this.findCachedView(ViewIds.act_category_area);
        if (view != null) {
            view.setVisibility(View.GONE);
        }

        // The spinner starts visible and indeterminate before the load begins, and the loading
        // observer hides it later.
        ProgressBar progressBar = (ProgressBar) this.findCachedView(ViewIds.progressBar);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
        }

        // Loaded with the same isInternal flag that the pick handler below passes to
        // saveSelectedCategory, and handed to the adapter as its first argument.
        String lastSelected = CatalogNavigator.loadSelectedCategory(this, this.isInternal());
        this.recyclerAdapter = new CategoryAdapter(lastSelected, (Function1) (new Function1() {
            // Runs when the adapter reports a pick. The choice is saved, the caller gets RESULT_OK
            // (-1) with the "selected_category" and "is_internal" extras, and finish then plays
            // the overridden exit transition.
            public final void onCategorySelected(String category) {
                CatalogNavigator.saveSelectedCategory(category, CategoryActivity.this, CategoryActivity.this.isInternal());
                CategoryActivity.this.setResult(-1, (new Intent())
                        .putExtra("selected_category", category)
                        .putExtra("is_internal", CategoryActivity.this.isInternal()));
                CategoryActivity.this.finish();
            }

            @Override
            public Object invoke(Object p1) {
                // Function1 bridge: casts the untyped argument to String and returns Unit, as
                // Kotlin's interface requires.
                this.onCategorySelected((String) p1);
                return Unit.INSTANCE;
            }
        }));

        RecyclerView recyclerView = (RecyclerView) this.findCachedView(ViewIds.rv_categories);
        if (recyclerView != null) {
            recyclerView.setNestedScrollingEnabled(false);
            // LinearLayoutManager defaults to a vertical list. Nested scrolling is off so the list
            // does not scroll on its own inside its parent.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(this.recyclerAdapter);
        }

        CategoryViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // The load starts before observeViewModel attaches its observers. No result is lost,
        // because LiveData hands its latest value to an observer once that observer becomes
        // active.
        viewModel.loadCategories(this.isInternal());
    }

    // Method to observe LiveData in view model
    public final void observeViewModel() {
        CategoryViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        viewModel.getIsLoading().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean loading) {
                ProgressBar progressBar = (ProgressBar) CategoryActivity.this.findCachedView(ViewIds.progressBar);
                if (progressBar != null) {
                    // Treats a null value the same as false.
                    boolean isLoading = loading != null && loading == true;
                    // The spinner hides on false and on null.
                    progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
                }
            }
        });

        viewModel.getListCategory().observe(this, (Observer<List<String>>) (new Observer<List<String>>() {
            @Override
            public final void onChanged(List<String> it) {
                // A null list is ignored and leaves the current items in place.
                if (it != null) {
                    String all = CategoryActivity.this.getString(R.string.eperpus_btn_all_categories);
                    Intrinsics.checkNotNullExpressionValue(all, "getString(R.string.eperpus_btn_all_categories)");
                    // Puts the "all categories" label at index 0 of a copy, so the list that the
                    // view model keeps (and hands again to a recreated screen) gets no label.
                    List<String> categories = new ArrayList<>(it);
                    // Worked example: an emission of ["A", "B"] becomes [label, "A", "B"]. Because
                    // the label is always added, categories is never empty here, so the category
                    // area is always made visible.
                    categories.add(0, all);
                    CategoryAdapter adapter = CategoryActivity.getRecyclerAdapter(CategoryActivity.this);
                    // Replaces the current items, so a second emission shows each entry once.
                    adapter.getItems().clear();
                    adapter.getItems().addAll(categories);
                    adapter.notifyDataSetChanged();
                    View categoryArea = CategoryActivity.this.findCachedView(ViewIds.act_category_area);
                    if (categoryArea != null) {
                        categoryArea.setVisibility(categories.isEmpty() ? View.GONE : View.VISIBLE);
                    }
                }
            }
        }));

        viewModel.getUnAuthorized().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean isUnAuthorized) {
                // Shows BaseActivity's unauthorized dialog only on true; false and null do
                // nothing.
                if (isUnAuthorized != null && isUnAuthorized) {
                    BaseActivity activity = CategoryActivity.this;
                    activity.showUnauthorizedDialog(activity);
                }
            }
        });

        viewModel.getIsFailure().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean isFailure) {
                // On failure only the "all categories" entry is added, so the user can still pick
                // it; a repeated failure event (or one after a recreated screen's list) keeps one
                // copy.
                if (isFailure != null && isFailure == true) {
                    CategoryAdapter adapter = CategoryActivity.getRecyclerAdapter(CategoryActivity.this);
                    List items = adapter.getItems();
                    String cats = CategoryActivity.this.getString(R.string.eperpus_btn_all_categories);
                    Intrinsics.checkNotNullExpressionValue(cats, "getString(R.string.eperpus_btn_all_categories)");
                    // List.remove drops only the first equal entry, so [label, "A"] becomes ["A"]
                    // and then [label, "A"] again. An empty list becomes just [label].
                    items.remove(cats);
                    items.add(0, cats);
                    adapter.notifyDataSetChanged();
                    View categoryArea = CategoryActivity.this.findCachedView(ViewIds.act_category_area);
                    if (categoryArea != null) {
                        // The list holds at least the label after the add above, so this branch
                        // always makes the area visible.
                        categoryArea.setVisibility(adapter.getItems().isEmpty() ? View.GONE : View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    // Method to handle activity finishing
    public void finish() {
        super.finish();
        // The 0 means no enter animation; the second argument is the exit animation resource id,
        // used as given.
        this.overridePendingTransition(0, 17432577);
    }

    @Override
    // Method invoked when creating activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProviders keeps the same CategoryViewModel instance across configuration
        // changes. A recreated screen therefore gets the retained list again through its
        // observers.
        ViewModel model = ViewModelProviders.of(this).get(CategoryViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProviders.of(th…oryViewModel::class.java)");
        this.viewModel = (CategoryViewModel) model;

        DataBindingUtil.setContentView(this, R.layout.activity_categories);
        // This order matters: viewModel is assigned above before setupViews reads it, and the
        // layout must be set before setupViews looks up any view.
        this.setupViews();
        this.observeViewModel();
    }

    @Override
    // Method invoked when user menu is selected
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The toolbar up arrow, enabled in setupViews.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        // Home still falls through to super, and that call's result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    // Method invoked when activity resume
    public void onResume() {
        super.onResume();
        // On every resume, the screen view is reported both to Firebase and to BaseActivity's
        // tracker.
        CommonUtilsKt.sendFirebaseScreenView(this, "Category Screen");
        this.trackScreenView("Category Screen");
    }

    /**
     * The map is created lazily and keyed by the boxed view id. The first call for an id uses
     * findViewById and later calls return the stored view. A null result is also stored, but a
     * null read counts as a miss, so a missing id is looked up again on each call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    public final boolean isInternal() {
        // Unboxes the cached Boolean computed by internalFlag.
        return (Boolean) this.internalFlag.getValue();
    }
}
