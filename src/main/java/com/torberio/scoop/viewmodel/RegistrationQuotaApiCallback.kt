package com.torberio.scoop.viewmodel

import com.torberio.scoop.model.RequestState
import com.torberio.scoop.model.util.ApiFailureMessage
import com.torberio.scoop.model.util.EmptyContentSuccessResponse
import retrofit2.Call
import unnamed.ApiCallback

/**
 * The `RegistrationQuotaApiCallback` class implements a callback interface to handle API responses
 * for the registration quota evaluation. It updates the ViewModel with the current state of the
 * request, handling success, error, and failure cases.
 *
 * @param viewModel Reference to the `LoginViewModel`, allowing the callback to update
 *                  ViewModel properties based on the outcome of the API call.
 */
internal class RegistrationQuotaApiCallback(private val viewModel: LoginViewModel) : ApiCallback<EmptyContentSuccessResponse> {
    /**
     * Shares isLoading with the login calls, so overlapping requests can clear each other's
     * loading indicator.
     */
    override fun onStart() {
        viewModel.isLoading.value = true
    }

    override fun onSuccess(code: Int, response: EmptyContentSuccessResponse? ) {
        viewModel.isLoading.value = false
        viewModel.registrationQuotaRequestState.value = RequestState.RESPONSE_SUCCESS
    }

    /**
     * An HTTP error sets RESPONSE_FAILURE and shows the server message, while a network failure
     * below sets FAILURE and shows no message, so observers can tell them apart.
     */
    override fun onError(code: Int, failure: ApiFailureMessage?) {
        viewModel.isLoading.value = false
        viewModel.registrationQuotaRequestState.value = RequestState.RESPONSE_FAILURE
        viewModel.errorMessageDialog.value = failure?.userMessage
    }

    override fun onFailure(call: Call<*>, t: Throwable) {
        viewModel.isLoading.value = false
        viewModel.registrationQuotaRequestState.value = RequestState.FAILURE
    }
}
