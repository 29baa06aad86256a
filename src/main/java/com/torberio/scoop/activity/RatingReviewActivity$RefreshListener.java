/*
 * Handles pull-to-refresh on the reviews screen. It keeps the spinner showing, asks the view model
 * to reload with the flag set to true, and empties the review adapter's list at once. The list has
 * to be cleared because the reviews observer appends each delivered page, so the reloaded page
 * then fills an empty list.
 */
package com.torberio.scoop.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torberio.scoop.viewmodel.RatingReviewViewModel;

import unnamed.ReviewAdapter;

public final class RatingReviewActivity$RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SwipeRefreshLayout layout;
    public final RatingReviewActivity activity;

    @Override
    public final void onRefresh() {
        this.layout.setRefreshing(true);
        RatingReviewViewModel viewModel = this.activity.getViewModel();
        String itemUrl = this.activity.getItemUrl();
        viewModel.loadRatingReviews(itemUrl, true);
        ReviewAdapter adapter = this.activity.reviewAdapter;
        adapter.getReviews().clear();
        adapter.notifyDataSetChanged();
    }

    public RatingReviewActivity$RefreshListener(SwipeRefreshLayout layout, RatingReviewActivity activity) {
        this.layout = layout;
        this.activity = activity;
    }
}
