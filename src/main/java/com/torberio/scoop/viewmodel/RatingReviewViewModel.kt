/*
 * Loads paged rating reviews for an item together with its star-count summary and the reasons a
 * user can pick when reporting a review, then sends such reports. Each public method starts a
 * coroutine with launch, awaits an ApiService call through awaitResult, and branches on the
 * ApiResult or ApiError type. Results reach the view through LiveData postValue, which works from
 * any thread. isLoading, requestState and handleError are inherited from BaseViewModel.
 * currentPage and totalItem carry paging state between loadRatingReviews calls, and reportReview
 * needs setReviewId and loaded reasons first.
 */
package com.torberio.scoop.viewmodel

import com.torberio.eperpuswl.id.penabur.smpk.R
import com.torberio.scoop.model.MetaReviews
import com.torberio.scoop.model.RequestState
import com.torberio.scoop.model.Review
import com.torberio.scoop.model.ReviewReason
import com.torberio.scoop.model.request.ReportReviewParams
import kotlinx.coroutines.launch
import unnamed.ApiError
import unnamed.ApiResult
import unnamed.ApiService
import androidx.lifecycle.MutableLiveData
import unnamed.awaitResult

class RatingReviewViewModel(val apiService: ApiService) : BaseViewModel() {
    val listReviews = MutableLiveData<List<Review>>()
    val listRating = MutableLiveData<List<Int>>()
    val totalRating = MutableLiveData<Int>()
    val averageRating = MutableLiveData<Float>()
    val listReasonReportReview = MutableLiveData<List<ReviewReason>>()

    // String resource id of a message to show to the user.
    val errorMessageUserResource = MutableLiveData<Int>()

    /**
     * Review targeted by reportReview; setReviewId posts asynchronously, so value shows the id
     * only once the post is delivered.
     */
    private val reviewId = MutableLiveData<Long>()

    /**
     * Next page to fetch, counted from 1; totalItem is the server's total review count from the
     * last page received.
     */
    private var currentPage = 1
    private var totalItem = 0

    fun setReviewId(reviewId: Long) {
        this.reviewId.postValue(reviewId)
    }

    fun loadReportReasons() = launch {
        isLoading.postValue(true)
        when (val result = apiService.getReportReasons().awaitResult()) {
            is ApiResult.Success -> {
                isLoading.postValue(false)
                listReasonReportReview.postValue(result.data)
            }

            is ApiError.HttpError<*> -> handleError(result)

            is ApiError.NetworkError -> {
                isLoading.postValue(false)
                requestState.postValue(RequestState.FAILURE)
            }
        }
    }

    fun loadRatingReviews(itemUrl: String, isRefresh: Boolean = false) = launch {
        if (isRefresh) {
            // A refresh restarts at page 1, which hasMorePages always allows.
            currentPage = 1
        }
        if (!hasMorePages()) {
            return@launch
        }

        isLoading.postValue(true)
        // 20 reviews per page
        val offset = (currentPage - 1) * 20
        when (val result = apiService.getRatingReviews(itemUrl, offset, 20).awaitResult()) {
            is ApiResult.Success -> {
                val response = result.data

                currentPage += 1
                totalItem = response.metadata.total
                isLoading.postValue(false)
                // Posts only this page's reviews, replacing the previous value rather than
                // appending to it.
                listReviews.postValue(response.data.toList())
                updateRatingSummary(response.metadata)
                // Report reasons are fetched again after every successful page.
                loadReportReasons()
            }

            is ApiError.HttpError<*> -> {
                handleError(result)
            }

            is ApiError.NetworkError -> {
                isLoading.postValue(false)
                requestState.postValue(RequestState.FAILURE)
            }
        }
    }

    fun reportReview(position: Int) = launch {
        // Returns without any state change if no review id or reasons list is set yet.
        val reviewId = reviewId.value ?: return@launch
        val list = listReasonReportReview.value ?: return@launch

        isLoading.postValue(true)
        // position must be a valid index into the reasons list, otherwise this throws.
        val body = ReportReviewParams(list[position].value)
        when (val result = apiService.reportReview(reviewId, body).awaitResult()) {
            is ApiResult.Success -> {
                isLoading.postValue(false)
                requestState.postValue(RequestState.RESPONSE_SUCCESS)
            }

            is ApiError.HttpError<*> -> {
                isLoading.postValue(false)
                // 400 and 409 get their own outcomes; other codes go to the shared handleError.
                when (result.response.code()) {
                    400 -> requestState.postValue(RequestState.RESPONSE_FAILURE)

                    409 -> errorMessageUserResource.postValue(R.string.eperpus_report_review_conflict_message)

                    else -> handleError(result)
                }
            }

            is ApiError.NetworkError -> {
                isLoading.postValue(false)
                requestState.postValue(RequestState.FAILURE)
            }
        }
    }

    private fun updateRatingSummary(reviews: MetaReviews) {
        // Counts are ordered from five stars down to one.
        val listRate = mutableListOf(
            reviews.five,
            reviews.four,
            reviews.three,
            reviews.two,
            reviews.one
        )
        listRating.postValue(listRate)
        totalRating.postValue(reviews.total)
        averageRating.postValue(reviews.average)
    }

    /**
     * True on the first page, or while earlier pages cover fewer reviews than totalItem; e.g.
     * totalItem 45 allows pages 1 to 3 (offsets 0, 20, 40) and stops at page 4, since 60 is not
     * below 45.
     */
    private fun hasMorePages(): Boolean = currentPage == 1 || (currentPage - 1) * 20 < totalItem
}
