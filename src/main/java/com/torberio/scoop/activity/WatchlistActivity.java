/*
 * Shows the user's watchlist in a recycler view and lets each entry be opened, borrowed or
 * removed. onCreate binds the layout, registers the lazily obtained WatchItemViewModel as a
 * lifecycle observer, builds the toolbar and adapter, then subscribes to the view model's LiveData
 * for loading, item list, request state and borrow errors. Item taps open DetailActivity. Item
 * menu actions store the item on the view model, then either confirm before removal or request
 * storage permission before loading detail. The binding and adapter are shared state that
 * updateEmptyState, the list observer and onResume read, so both must be set before those run.
 */
package com.torberio.scoop.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.databinding.ActivityWatchlistBinding;
import com.torberio.scoop.model.RequestState;
import com.torberio.scoop.model.user.WatchlistItemSummary;
import com.torberio.scoop.view.DynamicRecyclerView;
import com.torberio.scoop.viewmodel.WatchItemViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.CommonUtilsKt;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import com.afollestad.materialdialogs.DialogAction;
import unnamed.ExtrasKeys;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.afollestad.materialdialogs.MaterialDialog;
import androidx.lifecycle.Observer;
import kotlin.Pair;
import unnamed.PermissionManager;
import kotlin.TuplesKt;
import kotlin.Unit;
import unnamed.ViewIds;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import unnamed.WatchlistAdapter;

public final class WatchlistActivity extends BaseActivity implements PermissionManager.Listener {
    /**
     * Assigned in onCreate from the inflated layout; updateEmptyState throws if it is read before
     * then.
     */
    public ActivityWatchlistBinding binding;
    /**
     * Created on the first findCachedViewById call; maps a view id to the view found for it.
     */
    public HashMap findViewCache;
    /**
     * Created in setupViews; the list observer, updateEmptyState and onResume all throw if it is
     * still unset.
     */
    public WatchlistAdapter watchlistAdapter;
    /**
     * Resolved on the first getViewModel call, then reused for the rest of this activity's life.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new ViewModelHolder());
    public final Lazy permissionManagerLazy = LazyKt.lazy(WatchlistActivity$PermissionManagerHolder.instance);

    /**
     * Lazy initializer for the view model: the provider returns the instance already kept for this
     * activity, including across configuration changes, and calls the factory only when none
     * exists yet.
     */
    private final class ViewModelHolder extends Lambda<WatchItemViewModel> implements Function0<WatchItemViewModel> {
        ViewModelHolder() {
            super(0);
        }

        @Override
        public final WatchItemViewModel invoke() {
            Class<WatchItemViewModel> clazz = WatchItemViewModel.class;
            WatchlistActivity activity = WatchlistActivity.this;
            ViewModel viewModel = ViewModelProviders.of(activity, new WatchlistActivity$ViewModelHolder$ViewModelFactory(clazz, activity)).get(WatchItemViewModel.class);
            // Both checks guard the same value; a null from the provider fails here with an
            // exception naming the expression.
            Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026      }\n    }).get(clazz)");
            Intrinsics.checkExpressionValueIsNotNull(viewModel, "T::class.java.let { claz\u2026    }\n    }).get(clazz)\n}");
            return (WatchItemViewModel) viewModel;
        }
    }

    public final PermissionManager getPermissionManager() {
        return (PermissionManager) permissionManagerLazy.getValue();
    }

    public final WatchItemViewModel getViewModel() {
        return (WatchItemViewModel) viewModelLazy.getValue();
    }

    public final void setupViews() {
        setSupportActionBar((Toolbar) findCachedViewById(ViewIds.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle(getString(R.string.eperpus_title_waitlist));
        }
        // Adapter callback for item menu actions; forwards the item and the chosen menu id to
        // onItemAction.
        final class ItemActionListener extends Lambda implements Function2 {
            ItemActionListener() {
                super(2);
            }

            @Override
            public Object invoke(Object watchlistItemSummary, Object num) {
                // Generic bridge: unboxes the action id from its Number wrapper and returns Unit,
                // as Function2 requires.
                invoke((WatchlistItemSummary) watchlistItemSummary, ((Number) num).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(WatchlistItemSummary itemSummary, int actionId) {
                Intrinsics.checkParameterIsNotNull(itemSummary, "itemSummary");
                WatchlistActivity.this.onItemAction(itemSummary, actionId);
            }
        }
        final class ItemClickListener extends Lambda implements Function1 {
            ItemClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object watchlistItemSummary) {
                invoke((WatchlistItemSummary) watchlistItemSummary);
                return Unit.INSTANCE;
            }

            public final void invoke(WatchlistItemSummary it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                Pair[] pairs = new Pair[1];
                // The detail screen receives only this one extra, the tapped item's href.
                pairs[0] = TuplesKt.to(ExtrasKeys.KEY_HREF, it.href);
                ActivityNavigator.startActivity(WatchlistActivity.this, DetailActivity.class, pairs);
            }
        }
        // Both listeners are inner classes bound to this activity, so the adapter holds a
        // reference to it.
        this.watchlistAdapter = new WatchlistAdapter(new ItemActionListener(), new ItemClickListener());
        int recyclerViewId = ViewIds.recycler_view_watchlist;
        DynamicRecyclerView dynamicRecyclerView = (DynamicRecyclerView) findCachedViewById(recyclerViewId);
        // If the layout has no such view, the adapter is still kept and updateEmptyState still
        // runs against it.
        if (dynamicRecyclerView != null) {
            dynamicRecyclerView.setHasFixedSize(true);
            WatchlistAdapter watchlistAdapter = this.watchlistAdapter;
            if (watchlistAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("watchlistAdapter");
                throw null;
            }
            dynamicRecyclerView.setAdapter(watchlistAdapter);
        }
        // Sets the empty flag from the adapter's current items before any list arrives from the
        // view model.
        updateEmptyState();
    }

    /**
     * Observers are tied to this activity's lifecycle, so they receive values only while it is at
     * least started and are removed when it is destroyed.
     */
    public final void observeViewModel() {
        WatchItemViewModel viewModel = getViewModel();
        viewModel.getIsLoading().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean loading) {
                // A null value counts as not loading.
                if (loading != null && loading) {
                    WatchlistActivity.this.showLoading();
                } else {
                    WatchlistActivity.this.hideLoading();
                }
            }
        });
        viewModel.getListWatchlistItemSummary().observe(this, new Observer<List<WatchlistItemSummary>>() {
            @Override
            public final void onChanged(List<WatchlistItemSummary> list) {
                WatchlistAdapter watchlistAdapter = WatchlistActivity.this.watchlistAdapter;
                if (watchlistAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("watchlistAdapter");
                    throw null;
                }
                // Replaces the adapter contents in place: clear, then add the new list, and a null
                // list leaves the adapter empty. For example, a list of 3 arriving after a list of
                // 5 leaves exactly 3 items, and the empty flag is then recomputed.
                watchlistAdapter.getItems().clear();
                List<WatchlistItemSummary> items = watchlistAdapter.getItems();
                List<WatchlistItemSummary> arrayList = list;
                if (list == null) {
                    arrayList = new ArrayList();
                }
                items.addAll(arrayList);
                // A full refresh, since the whole list was swapped rather than single items
                // changed.
                watchlistAdapter.notifyDataSetChanged();
                updateEmptyState();
            }
        });
        viewModel.getRequestState().observe(this, new Observer<RequestState>() {
            @Override
            public final void onChanged(RequestState requestState) {
                // A null state, and any state other than the three below, shows no dialog.
                if (requestState != null) {
                    switch (requestState) {
                        // Both failure states show the same reload dialog, only with different
                        // messages.
                        case RESPONSE_FAILURE:
                            showReloadDialog(R.string.eperpus_message_cannot_load_item);
                            return;
                        case FAILURE:
                            showReloadDialog(R.string.eperpus_message_network_error);
                            return;
                        case UN_AUTHORIZED:
                            BaseActivity baseActivity = WatchlistActivity.this;
                            // The base-class dialog is given this activity as its host.
                            baseActivity.showUnauthorizedDialog(baseActivity);
                            return;
                        default:
                            return;
                    }
                }
            }
        });
        viewModel.getErrorBorrowMessage().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String str) {
                // Null messages are ignored; any other message is shown under the borrow-failed
                // title.
                if (str != null) {
                    WatchlistActivity activity = WatchlistActivity.this;
                    activity.showAlertDialog(activity.getString(R.string.eperpus_message_borrow_failed), str);
                }
            }
        });
    }

    /**
     * Handles an item menu choice. The summary is stored on the view model before the id is
     * checked, so it is set even for ids matched by neither branch; removeFromWatchList and
     * loadDetail, called later, take no item argument.
     */
    public final void onItemAction(WatchlistItemSummary watchlistItemSummary, int actionId) {
        WatchItemViewModel viewModel = getViewModel();
        viewModel.setWatchlistItemSummary(watchlistItemSummary);
        // Ids other than borrow_item and remove_item return with nothing more done.
        if (actionId != R.id.borrow_item) {
            if (actionId != R.id.remove_item) {
                return;
            }
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            // The confirmation cannot be cancelled by back or by an outside touch; only the Yes
            // button removes the item.
            builder.cancelable(false);
            builder.title(getString(R.string.eperpus_title_stop_notifying));
            builder.content(getString(R.string.eperpus_message_stop_notifying));
            builder.negativeText(getString(R.string.eperpus_btn_no));
            builder.negativeColor(ContextCompat.getColor(this, R.color.general_blue));
            builder.positiveText(getString(R.string.eperpus_btn_yes));
            builder.positiveColor(ContextCompat.getColor(this, R.color.general_blue));
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public final void onClick(MaterialDialog dialog, DialogAction action) {
                    Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
                    Intrinsics.checkParameterIsNotNull(action, "<anonymous parameter 1>");
                    WatchlistActivity.this.getViewModel().removeFromWatchList();
                }
            });
            builder.show();
            return;
        }
        // Borrowing first asks for storage permission with this activity as listener;
        // onPermissionsResult then loads the detail or shows the rationale.
        getPermissionManager().requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", this);
    }

    /**
     * Sets the layout's empty flag from the adapter's items; it throws unless both the binding and
     * the adapter are already set.
     */
    public final void updateEmptyState() {
        ActivityWatchlistBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        WatchlistAdapter watchlistAdapter = this.watchlistAdapter;
        if (watchlistAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("watchlistAdapter");
            throw null;
        }
        binding.setIsEmpty(watchlistAdapter.getItems().isEmpty());
        // Applies the binding change now instead of on the next frame, so the empty view updates
        // in the same pass as the list.
        binding.executePendingBindings();
    }

    /**
     * Shows a message with a single Reload button that asks the view model for the watchlist
     * again.
     */
    public final void showReloadDialog(int messageRes) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        // Touches outside the dialog do not dismiss it.
        builder.canceledOnTouchOutside(false);
        builder.content(getString(messageRes));
        builder.positiveText(getString(R.string.eperpus_btn_reload));
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public final void onClick(MaterialDialog dialog, DialogAction action) {
                Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
                Intrinsics.checkParameterIsNotNull(action, "<anonymous parameter 1>");
                WatchlistActivity.this.getViewModel().getWatchListItems();
            }
        });
        builder.show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityWatchlistBinding binding = (ActivityWatchlistBinding) DataBindingUtil.setContentView(this, R.layout.activity_watchlist);
        Intrinsics.checkExpressionValueIsNotNull(binding, "it");
        this.binding = binding;
        // The view model is registered so it receives this activity's lifecycle events.
        getLifecycle().addObserver(getViewModel());
        setupViews();
        observeViewModel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // The toolbar's up arrow, enabled in setupViews, closes the screen; the item is still
        // passed on to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPermissionsResult(ArrayList<String> grantedPermissions, ArrayList<String> deniedPermissions) {
        Intrinsics.checkParameterIsNotNull(grantedPermissions, "grantedPermissions");
        Intrinsics.checkParameterIsNotNull(deniedPermissions, "deniedPermissions");
        if (grantedPermissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
            getViewModel().loadDetail();
        } else {
            getPermissionManager().showRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the length of the result is checked, so any non-empty result for request code 0
        // loads the detail, whether or not permission was granted: the download goes to the app's
        // own files, which need no permission, and from Android 13 the system refuses this one
        // without asking.
        if (requestCode == 0 && (!(grantResults.length == 0))) {
            getViewModel().loadDetail();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen to Firebase and to the base-class tracker under the same name each
        // time the activity resumes.
        CommonUtilsKt.sendFirebaseScreenView(this, "Waitlist Screen", null);
        trackScreenView("Waitlist Screen");
        WatchlistAdapter watchlistAdapter = this.watchlistAdapter;
        if (watchlistAdapter != null) {
            // Dismisses the adapter's item popup menu whenever the screen comes back into view.
            watchlistAdapter.dismissPopupMenu();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("watchlistAdapter");
            throw null;
        }
    }

    // Looks each view up once and keeps it for later calls.
    public View findCachedViewById(int id) {
        // The map is made on first use. A null lookup is stored too, but get then returns null
        // again, so a missing view is searched for on every call.
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = (View) findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }
}
