package com.torberio.scoop.viewmodel;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.model.RequestState;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import unnamed.ApiError;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;

/**
 * Base class for {@link ViewModel}s.
 */
public class BaseViewModel extends ViewModel implements LifecycleObserver, CoroutineScope {

    /**
     * Parent job for every coroutine launched in this scope; cancelling it in onCleared stops all
     * of them together.
     */
    public Job job = JobKt.Job(null);
    public final MutableLiveData<RequestState> requestState = new MutableLiveData<>();
    public final MutableLiveData<String> userErrorMessage = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    @Override
    public CoroutineContext getCoroutineContext() {
        // Coroutines run on the Dispatchers.Main dispatcher combined with this job, so they share one
        // cancellation point.
        return Dispatchers.getMain().plus(job);
    }

    /**
     * For the blocking work of a coroutine: the IO dispatcher with this view model's job, so it is
     * cancelled with the others.
     */
    public CoroutineContext getIoContext() {
        return Dispatchers.getIO().plus(job);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels the job after the base cleanup so that no coroutine outlives the ViewModel.
        JobKt.cancel(job, (CancellationException) null);
    }

    /**
     * Parse response body into an ApiFailureMessage, falling back to the network error message.
     */
    public final ApiFailureMessage generateApiFailureMessage(String errorMessage) {
        ApiFailureMessage error;
        try {
            // Gson returns null for a null or empty input, so both cases reach the fallback branch
            // through the null check.
            error = new Gson().fromJson(errorMessage, ApiFailureMessage.class);
            if (error == null) {
                // A missing or empty body takes the fallback path below.
                throw new IllegalStateException("Error body could not be parsed");
            }
        } catch (IllegalStateException | JsonParseException exception) {
            // A missing body or a body that is not valid JSON takes the fallback message.
            error = new ApiFailureMessage();
            exception.printStackTrace();
            error.developerMessage = Unit.INSTANCE.toString();
            error.userMessage = AppDelegate.getAppContext().getString(R.string.eperpus_message_network_error);
        }

        return error;
    }

    /**
     * Return local job for centralize coroutine cancel.
     */
    public final Job getJob() {
        return job;
    }

    public final MutableLiveData<RequestState> getRequestState() {
        return requestState;
    }

    public final MutableLiveData<String> getUserErrorMessage() {
        return userErrorMessage;
    }

    public final MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }


    /**
     * Error case - publish the unauthorized state or the user error message.
     */
    public final <T> void handleError(T error) {

        // Loading is cleared with setValue, so handleError must run on the main thread.
        isLoading.setValue(false);

        if (error instanceof ApiError.HttpError) {
            // A 401 publishes only UN_AUTHORIZED and skips the user message.
            if (((ApiError.HttpError) error).getErrorDetails().getStatusCode() == 401) {
                requestState.postValue(RequestState.UN_AUTHORIZED);
                return;
            }
            String errorBody = null;
            try {
                // A missing response or error body leaves errorBody null, which yields the
                // network-error fallback message.
                if (((ApiError.HttpError<?>) error).getException().response() != null && ((ApiError.HttpError<?>) error).getException().response().errorBody() != null)
                    errorBody = ((ApiError.HttpError<?>) error).getException().response().errorBody().string();
            } catch (IOException exception) {
                // The IOException from reading the body is rethrown unchecked, so it escapes
                // handleError undeclared.
                throw rethrow(exception);
            }
            ApiFailureMessage defaultMessage = generateApiFailureMessage(errorBody);
            userErrorMessage.postValue(defaultMessage.userMessage);

        } else if (error instanceof ApiError.NetworkError) {
            // Passing null always produces the network-error fallback. Error types other than
            // HttpError and NetworkError publish nothing beyond clearing loading.
            ApiFailureMessage defaultMessage = generateApiFailureMessage(null);
            userErrorMessage.postValue(defaultMessage.userMessage);
        }
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The unchecked cast lets a checked exception be thrown without a throws clause; the
        // return type only exists so callers can write "throw rethrow(...)".
        throw (E) thrown;
    }
}
