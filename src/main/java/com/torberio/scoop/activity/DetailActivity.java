/*
 * Shows one catalogue item and sends every user action on it to DetailViewModel, which owns all
 * the state. onCreate inflates the binding, wires the clicks, subscribes to the view model's
 * LiveData and then asks it to load the href from the intent. The view model answers through those
 * LiveData, and each observer only redraws a view or opens a dialog. The model is made once
 * through the lazy delegate and ViewModelFactory, and ViewModelProviders keeps it across
 * re-creation. The reload dialog and the review row both lead back into this loop: one loads the
 * same href again, the other opens RatingReviewActivity.
 */
package com.torberio.scoop.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.databinding.ActivityDetailBinding;
import com.torberio.scoop.model.DetailItem;
import com.torberio.scoop.model.ItemReviewsResponse;
import com.torberio.scoop.model.RequestState;
import com.torberio.scoop.model.util.ImplicitHref;
import com.torberio.scoop.viewmodel.DetailViewModel;
import com.torberio.scoop.viewmodel.DetailViewModel_Factory;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.ActivityNavigator;
import unnamed.AddWatchlistRequest;
import unnamed.ApiService;
import unnamed.BookDetailAdapter;
import unnamed.ButtonState;
import unnamed.CommonUtilsKt;
import unnamed.DetailRequest;
import unnamed.DownloadProgressRepository;
import unnamed.ExtraKeys;
import unnamed.MetaDownloadRequest;
import unnamed.ProvidingModule;
import unnamed.ReaderManager;
import unnamed.RealmRepository;
import unnamed.RemoveWatchlistRequest;
import unnamed.RetrofitBuilder;
import unnamed.UserItemDetailRequest;

/**
 * The item detail, opened with the item's href (ExtraKeys.HREF): cover, title, rating, the detail
 * groups, the one action DetailViewModel's ButtonState chooses, the watchlist and the reviews.
 */
public final class DetailActivity extends BaseActivity {
    /**
     * Set first in onCreate. setupViews, observeViewModel and every observer read it, so nothing
     * may touch it before setContentView has run.
     */
    public ActivityDetailBinding binding;
    /**
     * Null until the first item arrives. showItem replaces it with a new adapter for every
     * non-null item, and the review observer does nothing while it is null.
     */
    public BookDetailAdapter detailAdapter;

    /**
     * Resolved on the first getValue and cached for this activity instance. After re-creation
     * ViewModelProviders hands back the model already stored for this screen, so ViewModelFactory
     * runs only when none exists yet.
     */
    public final Lazy viewModel = LazyKt.lazy(new Function0<DetailViewModel>() {
        @Override
        public final DetailViewModel invoke() {
            return ViewModelProviders.of(DetailActivity.this, new ViewModelFactory()).get(DetailViewModel.class);
        }
    });

    /**
     * Read from the intent once, on first use. If the extra is absent it stays null and is passed
     * to loadDetail as it is.
     */
    public final Lazy itemUrl = LazyKt.lazy(new Function0<String>() {
        @Override
        public final String invoke() {
            return getIntent().getStringExtra(ExtraKeys.HREF);
        }
    });

    /**
     * Builds only DetailViewModel, through its generated factory, from the app's ApiService and
     * the requests and repositories it works with.
     */
    public final class ViewModelFactory implements ViewModelProvider.Factory {
        /**
         * Any class other than DetailViewModel is rejected with IllegalArgumentException, so this
         * factory serves this one model only.
         */
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            if (modelClass != DetailViewModel.class) {
                throw new IllegalArgumentException("Unexpected argument: " + modelClass);
            }
            // One ApiService instance backs every request object below and is also handed to the
            // view model directly.
            ApiService apiService = RetrofitBuilder.create(ApiService.class);
            ProvidingModule module = new ProvidingModule();
            // The notification setting is read once, as a boolean, when the model is built. The
            // retained model holds only the value read at that moment.
            return (T) DetailViewModel_Factory.newInstance(new DetailRequest(apiService),
                    module.provideBorrowItemRequest(apiService), new MetaDownloadRequest(apiService),
                    new UserItemDetailRequest(apiService), new AddWatchlistRequest(apiService),
                    new RemoveWatchlistRequest(apiService), module.provideBorrowedItemRepository(),
                    new ReaderManager(), new DownloadProgressRepository(),
                    NotificationManagerCompat.from(DetailActivity.this).areNotificationsEnabled(),
                    apiService, RealmRepository.getInstance());
        }
    }

    public final DetailViewModel getViewModel() {
        return (DetailViewModel) viewModel.getValue();
    }

    public final String getItemUrl() {
        return (String) itemUrl.getValue();
    }

    public final void setupViews() {
        // Once the toolbar is the action bar, its home arrow reaches onOptionsItemSelected as
        // android.R.id.home.
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        binding.btnBorrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getViewModel().onButtonClick();
            }
        });
        binding.btnWatchlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getViewModel().onWatchlistClick();
            }
        });
        // This click only calls trackItemId; the screen itself does no navigation for it.
        binding.openGramediaDigital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getViewModel().trackItemId();
            }
        });
        // Hidden until the watchlist state observer receives a non-null value, which makes it
        // visible again.
        binding.btnWatchlist.setVisibility(View.GONE);
    }

    public final void observeViewModel() {
        DetailViewModel viewModel = getViewModel();
        viewModel.getIsLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // A null value counts as not loading, so the loading indicator is hidden.
                if (loading != null && loading) {
                    showLoading();
                } else {
                    hideLoading();
                }
            }
        });
        viewModel.getDetailItemData().observe(this, new Observer<DetailItem>() {
            @Override
            public void onChanged(DetailItem item) {
                if (item != null) {
                    showItem(item);
                }
            }
        });
        viewModel.getResponseReview().observe(this, new Observer<ItemReviewsResponse>() {
            @Override
            public void onChanged(ItemReviewsResponse response) {
                if (response != null && detailAdapter != null) {
                    // A null review list becomes an empty one, so the adapter always gets a list
                    // and the empty flag is true in that case.
                    List reviews = response.getData() == null ? new ArrayList() : response.getData();
                    detailAdapter.setReviews(reviews);
                    detailAdapter.setEmptyReview(reviews.isEmpty());
                    // The count prefers the metadata total over the size of this list. With 3
                    // reviews and a total of 12 the adapter gets 12; with no metadata it gets 3.
                    detailAdapter.setReviewCount(response.getMetadata() == null ? reviews.size() : response.getMetadata().getTotal());
                    detailAdapter.notifyDataSetChanged();
                }
            }
        });
        viewModel.getButtonState().observe(this, new Observer<ButtonState>() {
            @Override
            public void onChanged(ButtonState state) {
                if (state != null) {
                    showButtonState(state);
                }
            }
        });
        // Both this observer and showButtonState set btnBorrow's enabled flag, so whichever of
        // them runs later decides it.
        viewModel.isButtonEnable().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean enabled) {
                if (enabled != null) {
                    binding.btnBorrow.setEnabled(enabled);
                }
            }
        });
        // 1: can be added, 2: can be removed, 4: disabled; unset: no watchlist button.
        viewModel.getWatchlistState().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                // Any non-null state shows the button. Only 1 and 2 enable it, and only 2 gives
                // the remove label. For example, state 4 shows a disabled button that still reads
                // add.
                if (state != null) {
                    binding.btnWatchlist.setVisibility(View.VISIBLE);
                    binding.btnWatchlist.setEnabled(state == 1 || state == 2);
                    binding.btnWatchlist.setText(state == 2 ? R.string.detail_remove_from_watchlist : R.string.layout_add_to_watchlist);
                }
            }
        });
        viewModel.getStateOpenGramediaDigital().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                // Null counts as hidden. executePendingBindings applies the flag now instead of at
                // the next frame.
                binding.setIsOpenGDVisible(visible != null && visible);
                binding.executePendingBindings();
            }
        });
        viewModel.getShowDialogNotification().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show != null && show) {
                    showMessage(getString(R.string.detail_enable_notification));
                }
            }
        });
        // One observer is shared by the six plain-text error sources, so each is shown in the same
        // non-cancellable dialog; null values are skipped.
        Observer<String> messageObserver = new Observer<String>() {
            @Override
            public void onChanged(String message) {
                if (message != null) {
                    showMessage(message);
                }
            }
        };
        viewModel.getItemNotFoundMessage().observe(this, messageObserver);
        viewModel.getErrorBorrowMessage().observe(this, messageObserver);
        viewModel.getErrorMetaDownloadMessage().observe(this, messageObserver);
        viewModel.getErrorAddWatchlistMessage().observe(this, messageObserver);
        viewModel.getErrorRemoveWatchlistMessage().observe(this, messageObserver);
        viewModel.getUserErrorMessage().observe(this, messageObserver);
        // Shown in the same dialog, but this source sends a string resource id that is resolved
        // here.
        viewModel.getErrorUpdateWatchlistMessageResource().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer messageRes) {
                if (messageRes != null) {
                    showMessage(getString(messageRes));
                }
            }
        });
        // Both this source and isReload end in the reload dialog. This one supplies its own text,
        // while isReload uses a fixed connection-problem message.
        viewModel.getReloadBorrowMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                if (message != null) {
                    showReloadDialog(message);
                }
            }
        });
        viewModel.isReload().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean reload) {
                if (reload != null && reload) {
                    showReloadDialog(getString(R.string.eperpus_message_connection_problem));
                }
            }
        });
        viewModel.getRequestState().observe(this, new Observer<RequestState>() {
            @Override
            public void onChanged(RequestState state) {
                // Only an unauthorized request is handled; any other request state changes nothing
                // on this screen.
                if (state == RequestState.UN_AUTHORIZED) {
                    showUnauthorizedDialog(DetailActivity.this);
                }
            }
        });
    }

    public final void showItem(final DetailItem item) {
        // The binding gets the item first and is flushed at once, so its bound views are filled
        // before the adapter is built.
        binding.setDetailItem(item);
        binding.executePendingBindings();
        // coverImage and vendor are dereferenced without checks, so any item reaching here must
        // carry both.
        binding.imgCover.setImageUrl(item.coverImage.href, null, null);
        // A new adapter is built for each item. A null fileSize becomes an empty string, while
        // null author or category lists become null through joinTitles. The row callback opens
        // RatingReviewActivity with this item's href under the extra key itemUrl.
        detailAdapter = new BookDetailAdapter(item.description, joinTitles(item.authors), item.vendor.title,
                joinTitles(item.categories), item.fileSize == null ? "" : item.fileSize, item.pageCount,
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        ActivityNavigator.startActivity(DetailActivity.this, RatingReviewActivity.class, TuplesKt.to("itemUrl", item.href));
                        return Unit.INSTANCE;
                    }
                });
        binding.expandableListView.setAdapter(detailAdapter);
    }

    /**
     * Joins each link's toString() with a comma and a space, so two links give "A, B". A null list
     * gives null instead of text.
     */
    public static String joinTitles(List<? extends ImplicitHref> links) {
        return links == null ? null : TextUtils.join(", ", links);
    }

    public final void showButtonState(ButtonState state) {
        int text;
        // Maps each state to a label. Any state not listed falls through to the not-available
        // label.
        switch (state) {
            case BORROW:
                text = R.string.menu_borrow;
                break;
            case DOWNLOAD:
                text = R.string.detail_download;
                break;
            case DOWNLOADING:
                text = R.string.detail_downloading;
                break;
            case DOWNLOADED:
                text = R.string.detail_read;
                break;
            default:
                text = R.string.detail_not_available;
                break;
        }
        binding.btnBorrow.setText(text);
        // Only BORROW, DOWNLOAD and DOWNLOADED are clickable. DOWNLOADING shows its own label but
        // stays disabled, as does the default case.
        binding.btnBorrow.setEnabled(state == ButtonState.BORROW || state == ButtonState.DOWNLOAD || state == ButtonState.DOWNLOADED);
    }

    public final void showReloadDialog(String message) {
        // The reload button repeats loadDetail with the same href from the intent; cancel only
        // closes the dialog.
        new MaterialDialog.Builder(this).content(message).positiveText(R.string.eperpus_btn_reload).negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        getViewModel().loadDetail(getItemUrl());
                    }
                }).show();
    }

    public final void showMessage(String message) {
        CommonUtilsKt.showDialogNonCancel(this, message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. The binding must exist before setupViews, and the observers are
        // registered before loadDetail starts. Loading runs on every creation, so a re-created
        // screen asks for the detail again even though its view model is kept.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail);
        setupViews();
        observeViewModel();
        getViewModel().loadDetail(getItemUrl());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counted on every resume, through both the shared helper and BaseActivity's tracker,
        // under the same screen name.
        CommonUtilsKt.sendFirebaseScreenView(this, "Detail Screen");
        trackScreenView("Detail Screen");
    }
}
