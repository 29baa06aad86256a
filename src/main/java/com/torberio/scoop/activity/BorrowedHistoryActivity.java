/*
 * Lists the user's borrowing history and pages in more entries as the list scrolls. onCreate binds
 * the layout, registers the view model as a lifecycle observer, and builds the adapter and scroll
 * listener in setupViews. Only then does it subscribe to the view model, because the list observer
 * uses both. Each list emission appends a page to the adapter, calls setLoaded on the listener and
 * recomputes the empty flag on the binding. Item taps open the detail screen. The review action
 * starts AddReviewActivity for result 11, and its reply marks the borrowing reviewed.
 */
package com.torberio.scoop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.databinding.ActivityBorrowedHistoryBinding;
import com.torberio.scoop.model.RequestState;
import com.torberio.scoop.model.user.BorrowedItemSummary;
import com.torberio.scoop.view.DynamicRecyclerViewLinear;
import com.torberio.scoop.viewmodel.BorrowedHistoryViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityNavigator;
import androidx.databinding.DataBindingUtil;
import unnamed.BorrowHistoryAdapter;
import unnamed.CommonUtilsKt;
import unnamed.ExtraKeys;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.LoadMoreScrollListener;
import androidx.lifecycle.Observer;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import unnamed.ViewIds;
import androidx.lifecycle.ViewModelProviders;

public final class BorrowedHistoryActivity extends BaseActivity {

    /**
     * Assigned in onCreate before setupViews and the observers read it; null until then.
     */
    public ActivityBorrowedHistoryBinding binding;

    /**
     * ViewModelProviders scopes the view model to this activity, so the same instance, with its
     * loaded data, survives a configuration change.
     */
    public final Lazy viewModel = LazyKt.lazy(new Function0<BorrowedHistoryViewModel>() {
        @Override
        public final BorrowedHistoryViewModel invoke() {
            return ViewModelProviders.of(BorrowedHistoryActivity.this).get(BorrowedHistoryViewModel.class);
        }
    });
    public BorrowHistoryAdapter borrowedHistoryAdapter;
    /**
     * Stays null when the recycler view has no layout manager.
     */
    public LoadMoreScrollListener loadMoreScroll;
    public HashMap viewCache;

    private final ActivityBorrowedHistoryBinding getBinding() {
        return this.binding;
    }

    private final BorrowHistoryAdapter getBorrowedHistoryAdapter() {
        return this.borrowedHistoryAdapter;
    }

    private final LoadMoreScrollListener getLoadMoreScroll() {
        return this.loadMoreScroll;
    }

    public final BorrowedHistoryViewModel getViewModel() {
        return (BorrowedHistoryViewModel) this.viewModel.getValue();
    }

    public final void observeViewModel() {
        BorrowedHistoryViewModel viewModel = this.getViewModel();
        // Observers are tied to this activity's lifecycle, so they stop receiving values once it
        // is destroyed.
        viewModel.getIsLoading().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean isLoading) {
                // A null value changes nothing; true shows and false hides the shared loading
                // dialog.
                if (isLoading != null) {
                    if (!isLoading) {
                        hideLoading();
                    } else {
                        showLoading();
                    }
                }

            }
        });
        viewModel.getBorrowedItemList().observe(this, new Observer<List<BorrowedItemSummary>>() {
            @Override
            public final void onChanged(List<BorrowedItemSummary> borrowedItemSummaries) {
                BorrowHistoryAdapter adapter = getBorrowedHistoryAdapter();
                // Each emission is appended and never replaces earlier pages. With 10 items held
                // and a page of 5, insertStart is 10 and the range (10, 5) is reported. A null
                // list adds nothing and reports a range of 0.
                int insertStart = adapter.getItems().size();
                adapter.getItems().addAll(borrowedItemSummaries != null ? borrowedItemSummaries : new ArrayList());
                // The whole range added by this page is reported inserted.
                adapter.notifyItemRangeInserted(insertStart, adapter.getItems().size() - insertStart);
                getLoadMoreScroll().setLoaded();
                ActivityBorrowedHistoryBinding binding = getBinding();
                Collection collection = getBorrowedHistoryAdapter().getItems();
                // The flag is true when the adapter holds no items, so an empty first page shows
                // the empty state.
                boolean empty = collection != null && !collection.isEmpty() ? false : true;
                binding.setIsEmpty(empty);
                ViewDataBinding pendingBinding = getBinding();
                // executePendingBindings applies the new flag at once instead of on the next
                // frame.
                pendingBinding.executePendingBindings();
            }
        });
        viewModel.getErrorMessage().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String errorMessage) {
                // Only non-null messages open the dialog.
                if (errorMessage != null) {
                    Activity activity = BorrowedHistoryActivity.this;
                    String closeLabel = activity.getString(R.string.eperpus_btn_close);
                    // mask 4: the last argument takes its default value
                    CommonUtilsKt.showDialogNonCancel(activity, errorMessage, closeLabel);
                }

            }
        });
        viewModel.getRequestState().observe(this, new Observer<RequestState>() {
            @Override
            public final void onChanged(RequestState requestState) {
                if (requestState != null) {
                    // Only FAILURE and UN_AUTHORIZED act; any other state is ignored here.
                    switch (requestState) {
                        case FAILURE: {
                            Activity activity = BorrowedHistoryActivity.this;
                            String message = activity.getString(R.string.eperpus_message_connection_problem);
                            // mask 6: the button text and the last argument take their default values
                            CommonUtilsKt.showDialogNonCancel(activity, message);
                            break;
                        }
                        case UN_AUTHORIZED: {
                            BaseActivity activity = BorrowedHistoryActivity.this;
                            // The base guard lets only the first unauthorized state open a dialog;
                            // OK there clears the session and restarts at login.
                            activity.showUnauthorizedDialog(activity);
                            break;
                        }
                        default:
                            break;
                    }
                }

            }
        });
    }

    public final void setupViews() {
        // The toolbar becomes the action bar, so the home arrow enabled below arrives as
        // android.R.id.home in onOptionsItemSelected.
        this.setSupportActionBar((Toolbar) this.findCachedViewById(ViewIds.toolbar));
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle(this.getString(R.string.eperpus_title_borrowing_history));
        }

        // The adapter passes an item URL, which is sent to DetailActivity under ITEM_URL.
        Function1 detailNavigator = new Function1() {
            @Override
            public Object invoke(Object itemUrl) {
                this.openDetail((String) itemUrl);
                return Unit.INSTANCE;
            }

            public final void openDetail(String itemUrl) {
                Activity activity = BorrowedHistoryActivity.this;
                Pair[] extras = new Pair[]{TuplesKt.to(ExtraKeys.ITEM_URL, itemUrl)};
                ActivityNavigator.startActivity(activity, DetailActivity.class, extras);
                // Called right after starting the activity, so the fade applies to this
                // transition.
                BorrowedHistoryActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        };
        Function3 reviewNavigator = new Function3() {

            @Override
            public Object invoke(Object url, Object catalogItemUrl, Object title) {
                this.openReview((String) url, (String) catalogItemUrl, (String) title);
                return Unit.INSTANCE;
            }

            public final void openReview(String url, String catalogItemUrl, String title) {
                Activity activity = BorrowedHistoryActivity.this;
                // Both URLs are reduced to ids with urlToId; the title is passed unchanged.
                Pair[] extras = new Pair[]{TuplesKt.to("borrowingId", CommonUtilsKt.urlToId(url)), TuplesKt.to("itemId", CommonUtilsKt.urlToId(catalogItemUrl)), TuplesKt.to("itemTitle", title)};
                // request code 11 is handled in onActivityResult
                ActivityNavigator.startActivityForResult(activity, AddReviewActivity.class, 11, extras);
            }
        };
        this.borrowedHistoryAdapter = new BorrowHistoryAdapter(detailNavigator, reviewNavigator);
        DynamicRecyclerViewLinear recyclerView = (DynamicRecyclerViewLinear) this.findCachedViewById(ViewIds.recycler_view);
        if (recyclerView != null) {
            BorrowHistoryAdapter adapter = this.getBorrowedHistoryAdapter();
            recyclerView.setAdapter(adapter);
            recyclerView.setNestedScrollingEnabled(true);
            // Tells the recycler view that item changes do not change its own size.
            recyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // The scroll listener is only created when a layout manager exists. Otherwise a null
            // listener is added and the observer's setLoaded call has nothing to act on.
            if (layoutManager != null) {
                Function0 loadMoreListener = new Function0() {
                    @Override
                    public Object invoke() {
                        this.loadMore();
                        return Unit.INSTANCE;
                    }

                    public final void loadMore() {
                        // Each load-more trigger asks the view model for more history; the results
                        // arrive through the list observer, which appends them.
                        getViewModel().getBorrowedHistory();
                    }
                };
                this.loadMoreScroll = new LoadMoreScrollListener(layoutManager, loadMoreListener);
            }

            LoadMoreScrollListener scrollListener = this.loadMoreScroll;
            recyclerView.addOnScrollListener(scrollListener);
        }

        ActivityBorrowedHistoryBinding binding = this.getBinding();
        Collection items = this.getBorrowedHistoryAdapter().getItems();
        // Sets the initial empty flag from the new adapter before any data arrives.
        binding.setIsEmpty(items == null || items.isEmpty());
        ViewDataBinding pendingBinding = this.getBinding();
        pendingBinding.executePendingBindings();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful review (RESULT_OK, -1) with data marks the reviewed borrowing in
        // the list and shows the returned message.
        if (requestCode == 11 && resultCode == -1 && data != null) {
            // itemId falls back to 0 when the extra is missing, and that value is passed to
            // markReviewed.
            long itemId = data.getLongExtra("itemId", 0L);
            String message = data.getStringExtra("message");
            Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
            toast.show();

            BorrowHistoryAdapter adapter = this.getBorrowedHistoryAdapter();
            adapter.markReviewed(itemId);
        }

    }

    @Override
    public void onBackPressed() {
        // When this is the only activity in its task, Back opens LibraryActivity in a fresh task
        // instead of leaving the app.
        if (this.isTaskRoot()) {
            Intent intent = new Intent(this, LibraryActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
            this.finish();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_borrowed_history);
        ActivityBorrowedHistoryBinding historyBinding = (ActivityBorrowedHistoryBinding) contentBinding;
        this.binding = historyBinding;
        this.getLifecycle().addObserver(this.getViewModel());
        this.setupViews();
        this.observeViewModel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home case runs Back and then continues into default, so the result is false
                // for every item, home included.
                this.onBackPressed();
            default:
                handled = false;
        }

        return handled;
    }

    @Override
    public void onResume() {
        super.onResume();
        // mask 2: the second argument takes its default value
        CommonUtilsKt.sendFirebaseScreenView(this, "Borrowed History Screen");
        this.trackScreenView("Borrowed History Screen");
    }

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null lookup is cached as null and retried on the next call, because get cannot tell it
        // apart from a missing entry.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
