/*
 * Holds the add-review screen's state: the review text and star rating sit in LiveData that the
 * screen writes. sendReview first reports through reviewCheckState whether the text may be sent.
 * Once confirmed, it posts the review in a coroutine and reports through isLoading and
 * requestState from BaseViewModel. After a success the caller can mark the stored item reviewed
 * with updateReviewedItem.
 */
package com.torberio.scoop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torberio.scoop.model.RequestState
import com.torberio.scoop.model.request.ReviewParams
import kotlinx.coroutines.launch
import unnamed.ApiError
import unnamed.ApiResult
import unnamed.ApiService
import unnamed.RealmRepository
import unnamed.awaitResult

/**
 * Rates and reviews a borrowed item (AddReviewActivity). The review text is two-way bound to
 * review; a rating of 0 means no star chosen yet.
 */
class AddReviewViewModel(private val realmManager: RealmRepository, private val apiService: ApiService) : BaseViewModel() {
    val review = MutableLiveData<String>()
    val ratingState = MutableLiveData<Float>().apply { value = 0f }
    val reviewCheckState = MutableLiveData<Boolean>()
    val messageRes = MutableLiveData<Int>()

    fun setRating(rating: Float) {
        ratingState.value = rating
    }

    /**
     * Unconfirmed, it only checks the text: true asks for confirmation, false (a blank review)
     * refuses it. Confirmed, it posts the rating and the trimmed text for the loan.
     */
    fun sendReview(borrowingId: Long, isConfirmed: Boolean) {
        // Trimming first makes a review of only spaces count as blank: "   " becomes "" and the
        // check reports false, while "  good " is sent as "good".
        val text = review.value.orEmpty().trim()
        if (!isConfirmed) {
            reviewCheckState.value = text.isNotEmpty()
            return
        }
        launch {
            isLoading.value = true
            // ratingState starts at 0, so without setRating the post carries 0, and ?: 0f covers a
            // null value. The confirmed path posts whatever text there is; the blank check happens
            // only in the unconfirmed step.
            when (val result = apiService.postReview(ReviewParams(borrowingId, ratingState.value ?: 0f, text)).awaitResult()) {
                is ApiResult.Success -> {
                    isLoading.value = false
                    requestState.value = RequestState.RESPONSE_SUCCESS
                }

                is ApiError.HttpError<*> -> {
                    // Only a 400 is treated here as a refused review (RESPONSE_FAILURE); any other
                    // non-2xx status goes to handleError.
                    if (result.response.code() == 400) {
                        isLoading.value = false
                        requestState.value = RequestState.RESPONSE_FAILURE
                    } else {
                        handleError(result)
                    }
                }

                is ApiError.NetworkError -> {
                    // No answer came, which is reported as FAILURE, apart from the server's
                    // refusal above.
                    isLoading.value = false
                    requestState.value = RequestState.FAILURE
                }
            }
        }
    }

    /**
     * Marks the item's local record (if it was downloaded) as reviewed.
     */
    fun updateReviewedItem(itemId: Long) {
        // With no stored item for the id nothing changes, and the server is not contacted.
        realmManager.getItemByItemId(itemId)?.run {
            reviewStatus = true
            realmManager.saveRecord(this)
        }
    }
}
