/*
 * Drives the login screen: it validates the username and password fields, signs in through the
 * session manager, and also sends confirmation-email and password-reset requests. Each request
 * reports through an ApiCallback whose methods write to the LiveData fields here, which the view
 * observes. isLoading is raised in onStart and lowered when the call ends. A successful sign-in is
 * not final by itself: it chains into loading subscribed catalogs, and only that second call sets
 * requestState. Callbacks assign with value rather than postValue, so LiveData requires them to
 * run on the main thread.
 */
package com.torberio.scoop.viewmodel

import com.torberio.eperpuswl.id.penabur.smpk.R
import com.torberio.scoop.model.LoginState
import com.torberio.scoop.model.RequestState
import com.torberio.scoop.model.UserResponse
import com.torberio.scoop.model.user.SubscribedCatalogList
import com.torberio.scoop.model.util.ApiFailureMessage
import com.torberio.scoop.model.util.EmptyContentSuccessResponse
import retrofit2.Call
import unnamed.ApiCallback
import androidx.lifecycle.MutableLiveData
import unnamed.UserSessionManager
import androidx.lifecycle.ViewModel

class LoginViewModel(val tokenManager: UserSessionManager) : ViewModel() {

    /**
     * Form inputs; attemptLogin trims the username but uses the password as is, while
     * sendConfirmationEmail sends the username untrimmed.
     */
    val userNameField = MutableLiveData<String>()
    val passwordField = MutableLiveData<String>()

    /**
     * Validation flags, set by attemptLogin to true when the matching field is null or blank.
     */
    val emailError = MutableLiveData<Boolean>()
    val passwordError = MutableLiveData<Boolean>()

    /**
     * Inline error for cases not mapped to a LoginState: errorMessage holds server text,
     * errorMessageResourceId a string resource used after a transport failure during sign-in.
     */
    val errorMessage = MutableLiveData<String>()
    val errorMessageResourceId = MutableLiveData<Int>()

    /**
     * Dialog text taken from ApiFailureMessage.userMessage, which becomes null when the failure
     * body is null.
     */
    val errorMessageDialog = MutableLiveData<String>()

    /**
     * Dialog message as a string resource id, used for the reset-password success message.
     */
    val errorMessageDialogResourceId = MutableLiveData<Int>()

    val successConfirmationEmail = MutableLiveData<String>()

    /**
     * Set only by attemptLogin's onError, for status codes 403, 500, 502 and 420.
     */
    val loginFailedState = MutableLiveData<LoginState>()

    val isLoading = MutableLiveData<Boolean>()

    /**
     * FAILURE after a transport failure in any request here; RESPONSE_SUCCESS or UN_AUTHORIZED
     * once catalog loading answers.
     */
    val requestState = MutableLiveData<RequestState>()

    /**
     * Written only by RegistrationQuotaApiCallback, separate from requestState.
     */
    val registrationQuotaRequestState = MutableLiveData<RequestState>()


    fun sendConfirmationEmail() {
        // Without a username nothing is sent and no state changes.
        val email = userNameField.value ?: return
        val callback = object : ApiCallback<EmptyContentSuccessResponse> {
            override fun onStart() {
                isLoading.value = true
            }

            override fun onSuccess(
                code: Int,
                response: EmptyContentSuccessResponse?
            ) {
                isLoading.value = false
                successConfirmationEmail.value = email
            }

            override fun onError(statusCode: Int, failure: ApiFailureMessage?) {
                isLoading.value = false
                errorMessageDialog.value = failure?.userMessage
            }

            override fun onFailure(call: Call<*>, t: Throwable) {
                isLoading.value = false
                requestState.value = RequestState.FAILURE
            }
        }
        tokenManager.resendVerificationCode(email, callback)
    }

    fun resetPassword(email: String) {
        val callback = object : ApiCallback<EmptyContentSuccessResponse> {
            override fun onStart() {
                isLoading.value = true
            }

            override fun onSuccess(
                code: Int,
                response: EmptyContentSuccessResponse?
            ) {
                isLoading.value = false
                errorMessageDialogResourceId.value = R.string.eperpus_message_reset_password_success
            }

            override fun onError(statusCode: Int, failure: ApiFailureMessage?) {
                isLoading.value = false
                errorMessageDialog.value = failure?.userMessage
            }

            override fun onFailure(call: Call<*>, t: Throwable) {
                isLoading.value = false
                requestState.value = RequestState.FAILURE
            }
        }
        tokenManager.submitVerificationCode(email, callback)
    }

    fun attemptLogin(useVerification: Boolean = false) {
        val email = userNameField.value?.trim()
        val password = passwordField.value

        // Both flags are set before the early return, so both empty fields are flagged at once;
        // e.g. email "  " trims to "", giving emailError true and no request.
        emailError.value = email.isNullOrBlank()
        passwordError.value = password.isNullOrBlank()

        if (email.isNullOrBlank() || password.isNullOrBlank()) return

        val callback = object : ApiCallback<UserResponse> {
            override fun onStart() {
                isLoading.value = true
            }

            override fun onSuccess(code: Int, response: UserResponse?) {
                // isLoading stays true here because the catalog callback's onStart does nothing;
                // loadSubscribedCatalogs lowers it when that call ends, so loading covers both
                // requests.
                loadSubscribedCatalogs()
            }

            override fun onError(statusCode: Int, failure: ApiFailureMessage?) {
                isLoading.value = false
                // Any code not listed, e.g. 401, falls back to showing the server's userMessage.
                when (statusCode) {
                    403 -> {
                        loginFailedState.value = LoginState.FORBIDDEN
                    }

                    502, 500 -> {
                        loginFailedState.value = LoginState.BAD_GATEWAY_OR_ERROR
                    }

                    420 -> {
                        loginFailedState.value = LoginState.DEAUTHORIZED_COR
                    }

                    else -> {
                        errorMessage.value = failure?.userMessage
                    }
                }

            }

            override fun onFailure(call: Call<*>, t: Throwable) {
                isLoading.value = false
                // A transport failure clears preferences before the generic login-failed message
                // is shown.
                tokenManager.clearPreferences()
                errorMessageResourceId.value = R.string.eperpus_message_login_failed
            }
        }

        // Both sign-in paths share one callback, so their outcomes are handled identically.
        if (useVerification) {
            tokenManager.verifyAndLogin(email, password, callback)
        } else {
            tokenManager.loginWithCredentials(email, password, callback)
        }
    }

    private fun loadSubscribedCatalogs() {
        val callback = object : ApiCallback<SubscribedCatalogList> {
            override fun onStart() {
                // no-op
            }

            override fun onSuccess(code: Int, response: SubscribedCatalogList?) {
                isLoading.value = false
                // Success needs both HTTP 200 and a non-empty objects list; e.g. 200 with zero
                // catalogs, or a null response, yields UN_AUTHORIZED.
                if (code == 200 && !response?.objects.isNullOrEmpty()) {
                    requestState.value = RequestState.RESPONSE_SUCCESS
                } else {
                    requestState.value = RequestState.UN_AUTHORIZED
                }
            }

            override fun onError(statusCode: Int, failure: ApiFailureMessage?) {
                isLoading.value = false
                // A server error here clears preferences even though sign-in itself succeeded.
                tokenManager.clearPreferences()
                errorMessage.value = failure?.userMessage
            }

            override fun onFailure(call: Call<*>, t: Throwable) {
                isLoading.value = false
                requestState.value = RequestState.FAILURE
            }
        }

        tokenManager.syncSubscribedCatalogs(callback)
    }
}
