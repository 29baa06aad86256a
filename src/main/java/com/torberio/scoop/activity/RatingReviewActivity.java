/*
 * Shows the ratings summary and a paged, refreshable list of reviews for the item whose URL
 * arrives in the intent extra "itemUrl", and lets the user report a review. onCreate binds the
 * layout, builds the views, registers the LiveData observers and then asks for the first page.
 * Later pages come from the scroll listener and a fresh start comes from pull-to-refresh, while
 * the reviews observer appends every page to the review adapter's list. A report runs from the
 * review adapter's callback through showReportDialog, a reasons load, showReportReasonDialog and
 * reportReview, and the request-state observer shows the outcome. setupViews must run before the
 * observers fire, since they use reviewAdapter and loadMoreScroll.
 */
package com.torberio.scoop.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.databinding.ActivityRatingReviewBinding;
import com.torberio.scoop.model.RequestState;
import com.torberio.scoop.model.Review;
import com.torberio.scoop.model.ReviewReason;
import com.torberio.scoop.viewmodel.RatingReviewViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import androidx.databinding.DataBindingUtil;
import unnamed.CommonUtilsKt;
import androidx.core.content.ContextCompat;
import com.afollestad.materialdialogs.MaterialDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.LoadMoreScrollListener;
import androidx.lifecycle.Observer;
import unnamed.RatingAdapter;
import unnamed.ReviewAdapter;
import kotlin.Unit;
import unnamed.ViewIds;
import androidx.lifecycle.ViewModelProviders;

public final class RatingReviewActivity extends BaseActivity {
    /**
     * Created in setupViews. Its reviews list is the single store of loaded reviews: the reviews
     * observer appends to it and the refresh listener clears it.
     */
    public ReviewAdapter reviewAdapter;
    /**
     * Assigned in onCreate before setupViews, because updateEmptyState, the last step of
     * setupViews, reads it.
     */
    public ActivityRatingReviewBinding binding;
    /**
     * Created only when the reviews list has a layout manager. The reviews observer calls
     * setLoaded on it after each page.
     */
    public LoadMoreScrollListener loadMoreScroll;
    /**
     * Built from the first reasons list that arrives and reused for later report taps.
     */
    public MaterialDialog reportDialog;
    /**
     * Stays true from a report tap that found no dialog until the reasons arrive, so only that
     * arrival opens the dialog. Later arrivals rebuild the dialog without showing it.
     */
    private boolean reportDialogPending;
    public HashMap _$_findViewCache;
    /**
     * Resolved on first use through ViewModelProviders with the custom factory, so the provider
     * hands back the same view model for this activity on later calls.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(new Function0<RatingReviewViewModel>() {
        @Override
        public final RatingReviewViewModel invoke() {
            Class<RatingReviewViewModel> viewModelClass = RatingReviewViewModel.class;
            return (RatingReviewViewModel) ViewModelProviders.of(RatingReviewActivity.this,
                    new RatingReviewActivity$ViewModelFactory(viewModelClass, RatingReviewActivity.this))
                    .get(RatingReviewViewModel.class);
        }
    });
    public final Lazy ratingAdapter$delegate = LazyKt.lazy(RatingReviewActivity$RatingAdapterInitializer.INSTANCE);
    public final Lazy itemUrl$delegate = LazyKt.lazy(new Function0<String>() {
        @Override
        public final String invoke() {
            // Read once and then cached. It is null when the extra is missing and is passed to
            // every load as it is.
            return RatingReviewActivity.this.getIntent().getStringExtra("itemUrl");
        }
    });

    public final RatingReviewViewModel getViewModel() {
        return (RatingReviewViewModel) this.viewModel$delegate.getValue();
    }

    public final RatingAdapter getRatingAdapter() {
        return (RatingAdapter) this.ratingAdapter$delegate.getValue();
    }

    public final String getItemUrl() {
        return (String) this.itemUrl$delegate.getValue();
    }

    public final void setupViews() {
        this.setSupportActionBar((Toolbar) this._$_findCachedViewById(ViewIds.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(this.getString(R.string.eperpus_review));
        }

        RecyclerView ratingView = (RecyclerView) this._$_findCachedViewById(ViewIds.rvRating);
        // Both lists get a vertical linear layout. setHasFixedSize tells RecyclerView that item
        // changes do not alter the list's own size.
        if (ratingView != null) {
            ratingView.setLayoutManager(new LinearLayoutManager(this));
            ratingView.setHasFixedSize(true);
            ratingView.setAdapter(this.getRatingAdapter());
        }

        // This is the callback the review adapter receives for a report tap. The generic invoke
        // unboxes the id, so a boxed 42 becomes 42L, and forwards it to the typed overload, which
        // opens the report flow.
        Function1 type = new Function1() {
            @Override
            public Object invoke(Object id) {
                this.invoke(((Number) id).longValue());
                return Unit.INSTANCE;
            }

            public final void invoke(long id) {
                RatingReviewActivity.this.showReportDialog(id);
            }
        };
        this.reviewAdapter = new ReviewAdapter(type);
        // Orientation 1 is DividerItemDecoration.VERTICAL, matching the vertical linear layout.
        // The custom divider drawable replaces the default only when the resource resolves.
        DividerItemDecoration decor = new DividerItemDecoration(this, 1);
        Drawable divider = ContextCompat.getDrawable(this, R.drawable.review_list_divider);
        if (divider != null) {
            decor.setDrawable(divider);
        }

        RecyclerView reviewsView = (RecyclerView) this._$_findCachedViewById(ViewIds.rvReviews);
        if (reviewsView != null) {
            reviewsView.setLayoutManager(new LinearLayoutManager(this));
            reviewsView.setHasFixedSize(true);
            reviewsView.setAdapter(this.reviewAdapter);
            RecyclerView.LayoutManager layoutManager = reviewsView.getLayoutManager();
            if (layoutManager != null) {
                // Loads the next page of reviews when the list is scrolled to its end
                Function0 loadMoreAction = new Function0() {
                    @Override
                    public Object invoke() {
                        RatingReviewViewModel viewModel = RatingReviewActivity.this.getViewModel();
                        String itemUrl = RatingReviewActivity.this.getItemUrl();
                        // The second parameter at its default, false.
                        viewModel.loadRatingReviews(itemUrl, false);
                        return Unit.INSTANCE;
                    }
                };
                this.loadMoreScroll = new LoadMoreScrollListener(layoutManager, loadMoreAction);
            }

            reviewsView.addItemDecoration(decor);
            reviewsView.addOnScrollListener(this.loadMoreScroll);
        }

        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) this._$_findCachedViewById(ViewIds.swipeRefresh);
        if (swipeRefresh != null) {
            swipeRefresh.setColorSchemeResources(new int[]{R.color.general_blue});
            // The refresh listener reads reviewAdapter, which already exists at this point.
            swipeRefresh.setOnRefreshListener(new RatingReviewActivity$RefreshListener(swipeRefresh, this));
        }

        // Computes the empty flag from the adapter's current list before any page arrives.
        this.updateEmptyState();
    }

    public final void observeViewModel() {
        RatingReviewViewModel viewModel = this.getViewModel();
        viewModel.getIsLoading().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                // Any change of the loading flag stops the pull-to-refresh spinner. A null value
                // counts as not loading and hides the loading indicator.
                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) RatingReviewActivity.this._$_findCachedViewById(ViewIds.swipeRefresh);
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }

                if (it != null && it) {
                    RatingReviewActivity.this.showLoading();
                } else {
                    RatingReviewActivity.this.hideLoading();
                }

            }
        });
        viewModel.getUserErrorMessage().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String it) {
                if (it != null) {
                    CommonUtilsKt.showDialogNonCancel(RatingReviewActivity.this, it);
                }

            }
        });
        viewModel.getListReviews().observe(this, new Observer<List<Review>>() {
            @Override
            public final void onChanged(List<Review> it) {
                if (it != null) {
                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) RatingReviewActivity.this._$_findCachedViewById(ViewIds.swipeRefresh);
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                    }

                    // setLoaded lets the scroll listener fire again for the next page once this
                    // page has been added.
                    RatingReviewActivity.this.loadMoreScroll.setLoaded();
                    ReviewAdapter adapter = RatingReviewActivity.this.reviewAdapter;
                    // Appends rather than replaces, so a page of 10 after 20 loaded reviews leaves
                    // 30. An empty page adds nothing but still re-arms the scroll listener and
                    // rechecks the empty state.
                    adapter.getReviews().addAll(it);
                    adapter.notifyDataSetChanged();
                    RatingReviewActivity.this.updateEmptyState();
                }
            }
        });
        viewModel.getListRating().observe(this, new Observer<List<Integer>>() {
            @Override
            public final void onChanged(List<Integer> it) {
                if (it != null) {
                    RatingAdapter adapter = RatingReviewActivity.this.getRatingAdapter();
                    // The ratings and the total both go to the one rating adapter, and each update
                    // redraws it.
                    adapter.setRatings(it);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        viewModel.getTotalRating().observe(this, new Observer<Integer>() {
            @Override
            public final void onChanged(Integer it) {
                if (it != null) {
                    int total = it.intValue();
                    RatingAdapter adapter = RatingReviewActivity.this.getRatingAdapter();
                    adapter.setTotalRating(total);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        viewModel.getAverageRating().observe(this, new Observer<Float>() {
            @Override
            public final void onChanged(Float it) {
                if (it != null) {
                    float avgRate = it.floatValue();
                    TextView ratingText = (TextView) RatingReviewActivity.this._$_findCachedViewById(ViewIds.txtRatingValue);
                    if (ratingText != null) {
                        // The average is shown as the float's string, so 4.5f gives "4.5" and 4f
                        // gives "4.0". The same value sets the star bar.
                        ratingText.setText(String.valueOf(avgRate));
                    }

                    MaterialRatingBar ratingBar = (MaterialRatingBar) RatingReviewActivity.this._$_findCachedViewById(ViewIds.ratingValue);
                    if (ratingBar != null) {
                        ratingBar.setRating(avgRate);
                    }

                }
            }
        });
        viewModel.getUserErrorMessage().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String it) {
                if (it != null) {
                    CommonUtilsKt.showDialogNonCancel(RatingReviewActivity.this, it);
                }

            }
        });
        viewModel.getErrorMessageUserResource().observe(this, new Observer<Integer>() {
            @Override
            public final void onChanged(Integer it) {
                if (it != null) {
                    int errorResource = it.intValue();
                    // The value is a string resource id, resolved here before it is shown.
                    String message = RatingReviewActivity.this.getString(errorResource);
                    CommonUtilsKt.showDialogNonCancel(RatingReviewActivity.this, message);
                }

            }
        });
        viewModel.getListReasonReportReview().observe(this, new Observer<List<ReviewReason>>() {
            @Override
            public final void onChanged(List<ReviewReason> it) {
                if (it != null) {
                    List reasonList = new ArrayList();
                    // Keeps the reasons' order while mapping them to names, so the index chosen in
                    // the dialog matches the same position in the list this observer received.
                    Iterator<ReviewReason> iterator = it.iterator();

                    while (iterator.hasNext()) {
                        reasonList.add(iterator.next().getName());
                    }

                    RatingReviewActivity.this.showReportReasonDialog(reasonList);
                }
            }
        });
        viewModel.getRequestState().observe(this, new Observer<RequestState>() {
            @Override
            public final void onChanged(RequestState it) {
                if (it != null) {
                    // Only these four states show a dialog, and any other state is ignored.
                    // UN_AUTHORIZED hands off to the base class's unauthorized dialog.
                    switch (it) {
                        case UN_AUTHORIZED:
                            RatingReviewActivity.this.showUnauthorizedDialog(RatingReviewActivity.this);
                            break;
                        case FAILURE:
                            CommonUtilsKt.showDialogNonCancel(RatingReviewActivity.this,
                                    RatingReviewActivity.this.getString(R.string.eperpus_message_connection_problem));
                            break;
                        case RESPONSE_SUCCESS:
                            CommonUtilsKt.showDialogNonCancel(RatingReviewActivity.this,
                                    RatingReviewActivity.this.getString(R.string.eperpus_message_report_review_success));
                            break;
                        case RESPONSE_FAILURE:
                            CommonUtilsKt.showDialogNonCancel(RatingReviewActivity.this,
                                    RatingReviewActivity.this.getString(R.string.eperpus_message_report_review_error));
                            break;
                        default:
                            break;
                    }
                }

            }
        });
    }

    /**
     * Stores the id; the first call loads the reasons and the dialog is shown once they arrive,
     * later calls show the dialog built from those reasons.
     */
    public final void showReportDialog(long id) {
        // The id is stored before either branch, so reportReview acts on the most recently tapped
        // review even when the cached dialog is reused.
        this.getViewModel().setReviewId(id);
        if (this.reportDialog == null) {
            this.reportDialogPending = true;
            this.getViewModel().loadReportReasons();
        } else {
            MaterialDialog dialog = this.reportDialog;
            if (dialog != null) {
                dialog.show();
            }

        }
    }

    public final void showReportReasonDialog(List<String> reports) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(R.string.eperpus_title_report_review);
        builder.content(R.string.eperpus_content_report_review);
        builder.items(reports);
        // Index 0 is preselected. The callback passes the chosen index, not its text, to
        // reportReview, and returning true accepts the choice.
        builder.itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public final boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                RatingReviewActivity.this.getViewModel().reportReview(which);
                return true;
            }
        });
        builder.positiveText(R.string.eperpus_choose);
        builder.negativeText(R.string.cancel);
        this.reportDialog = builder.build();
        // Consumes the pending flag, so the dialog opens once for the tap that requested the
        // reasons.
        if (this.reportDialogPending) {
            this.reportDialogPending = false;
            this.reportDialog.show();
        }
    }

    public final void updateEmptyState() {
        ActivityRatingReviewBinding binding = this.binding;
        ReviewAdapter adapter = this.reviewAdapter;
        Collection reviews = adapter.getReviews();
        // The list counts as empty when it is null or has no items. executePendingBindings applies
        // the flag now rather than on the next frame.
        binding.setIsEmpty(reviews == null || reviews.isEmpty());
        binding.executePendingBindings();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRatingReviewBinding it = (ActivityRatingReviewBinding) DataBindingUtil.setContentView(this, R.layout.activity_rating_review);
        this.binding = it;
        this.setupViews();
        // The observers are registered before the first load is requested. The false flag is the
        // same one the scroll loads use, while refresh passes true.
        this.observeViewModel();
        RatingReviewViewModel viewModel = this.getViewModel();
        String itemUrl = this.getItemUrl();
        viewModel.loadRatingReviews(itemUrl, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves like the back button. False is returned for every item, the up arrow
            // included.
            this.onBackPressed();
        }

        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported to both analytics calls on every resume.
        CommonUtilsKt.sendFirebaseScreenView(this, "Review Screen");
        this.trackScreenView("Review Screen");
    }

    public View _$_findCachedViewById(int id) {
        // Uses the same lazy per-id cache: found views are kept, while an id with no view stores
        // null and is looked up again on the next call.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
