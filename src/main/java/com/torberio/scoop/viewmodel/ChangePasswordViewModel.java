/*
 * Validates the old and new passwords held in LiveData fields and, when both pass, sends the
 * change through the lazily created UserSessionManager. changePassword raises an error flag for
 * the first field that fails and returns without a request. Otherwise the callback reports
 * progress through isLoading and the outcome through requestState.
 */
package com.torberio.scoop.viewmodel;

import com.torberio.scoop.model.RequestState;
import com.torberio.scoop.model.UserResponse;
import com.torberio.scoop.model.util.ApiFailureMessage;

import retrofit2.Call;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import unnamed.ApiCallback;
import unnamed.UserSessionManager;

public final class ChangePasswordViewModel extends ViewModel {

    /**
     * Lazily created token manager.
     */
    public final Lazy tokenManagerLazy = LazyKt.lazy(ChangePasswordTokenManagerInitializer.INSTANCE);
    /**
     * Read once at the start of changePassword, and the value captured there is the one sent.
     */
    public final MutableLiveData<String> oldPassword = new MutableLiveData<>();

    public final MutableLiveData<String> newPassword = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<RequestState> requestState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> oldPasswordError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> newPasswordError = new MutableLiveData<>();

    public final MutableLiveData<String> getNewPassword() {
        return newPassword;
    }

    public final MutableLiveData<Boolean> getNewPasswordError() {
        return newPasswordError;
    }

    public final MutableLiveData<String> getOldPassword() {
        return oldPassword;
    }

    public final MutableLiveData<Boolean> getOldPasswordError() {
        return oldPasswordError;
    }

    public final MutableLiveData<RequestState> getRequestState() {
        return requestState;
    }

    public final MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    /**
     * Request change password to server.
     */
    public final void changePassword() {
        // Both flags are cleared first, so an error shown by an earlier attempt disappears once
        // the input is fixed.
        oldPasswordError.setValue(false);
        newPasswordError.setValue(false);
        String password = oldPassword.getValue();
        String newPasswordString = newPassword.getValue();
        // A null, empty or whitespace-only old password fails here. The new password is not
        // checked in that case, so only one flag is raised per attempt.
        if (password == null||StringsKt.isBlank(password)) {
            oldPasswordError.setValue(true);
            return;
        } else if (newPasswordString == null || StringsKt.isBlank(newPasswordString) || newPasswordString.length() < 6) {
            newPasswordError.setValue(true);
            return;

        } else {
            ApiCallback<UserResponse> apiCallback = new ApiCallback<UserResponse>() {

                @Override
                public void onStart() {
                    isLoading.postValue(true);
                }

                @Override
                public void onError(int code, ApiFailureMessage errorBody) {
                    isLoading.postValue(false);
                    // A 401 maps to UN_AUTHORIZED and every other error code to RESPONSE_FAILURE;
                    // the error body is not used.
                    if (code == 401) {
                        requestState.postValue(RequestState.UN_AUTHORIZED);
                    } else {
                        requestState.postValue(RequestState.RESPONSE_FAILURE);
                    }
                }

                @Override
                public void onSuccess(int code, UserResponse response) {
                    isLoading.postValue(false);
                    // A success callback with any code other than 200 only clears loading and
                    // leaves requestState unchanged.
                    if (code == 200) {
                        requestState.postValue(RequestState.RESPONSE_SUCCESS);
                    }
                }


                @Override
                public void onFailure(Call<?> call, Throwable t) {
                    isLoading.postValue(false);
                    requestState.postValue(RequestState.FAILURE);
                }
            };
            UserSessionManager tokenManager = this.getTokenManager();
            tokenManager.updatePassword(password, newPasswordString,
                    apiCallback);

        }

    }

    /**
     * @return token manager.
     */
    public final UserSessionManager getTokenManager() {
        Lazy lazy = this.tokenManagerLazy;
        return (UserSessionManager) lazy.getValue();
    }


}
