/*
 * Wraps the item-detail fetch: the caller sets a listener, then loadDetail enqueues the call with
 * this object as its Retrofit callback. The answer goes to onSuccess with the item, to onApiError
 * with the status and the user message from the error body, or to onError with the transport
 * failure. The listener is read when the answer arrives, so it can be swapped or cleared while a
 * call runs.
 */
package unnamed;

import com.torberio.scoop.model.DetailItem;
import com.torberio.scoop.model.util.ApiFailureMessage;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each loadDetail call fetches one DetailItem and reports it to the listener. The listener may be
 * null; every callback checks it first, and results arriving with no listener are dropped.
 */
public final class DetailRequest extends ApiRequest implements Callback<DetailItem> {

    /**
     * Null until the first loadDetail.
     */
    public Call<DetailItem> call;
    public Listener listener;
    public final ApiService apiService;

    /**
     * Exactly one method runs for each uncancelled answer while a listener is set.
     */
    public interface Listener {
        void onSuccess(DetailItem result);

        void onApiError(int code, String message);

        void onError(Throwable throwable);
    }

    public DetailRequest(ApiService apiService) {
        super();
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        this.apiService = apiService;
    }

    public final void loadDetail(String href) {
        Intrinsics.checkNotNullParameter(href, "href");
        // Each call replaces the stored call, so cancel only reaches the latest one.
        call = apiService.getItemDetail(href);
        Call<DetailItem> newCall = call;
        if (newCall != null) {
            newCall.enqueue(this);
        }
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Cancels the most recent call only; if none has started, this does nothing.
     */
    public final void cancel() {
        if (call != null) {
            Call<DetailItem> pendingCall = call;
            if (pendingCall != null) {
                pendingCall.cancel();
            }

        }
    }

    @Override
    public void onFailure(Call<DetailItem> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        DetailRequest.Listener callback = listener;
        // A cancel reaches onFailure with isCanceled true, so cancel produces no callback.
        if (!call.isCanceled() && callback != null) {
            callback.onError(t);
        }
    }

    @Override
    public void onResponse(Call<DetailItem> call, Response<DetailItem> response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "response");
            // Responses for cancelled calls reach no callback.
            if (!call.isCanceled()) {
                String errorBody;
                ApiFailureMessage apiFailureMessage;
                if (response.isSuccessful()) {
                    // Copying the field to a local keeps the null check and the call on the same
                    // listener, even if setListener runs in between.
                    DetailRequest.Listener callback = listener;
                    if (callback != null) {
                        DetailItem item = response.body();
                        // A successful response with an empty body is reported as a new, empty
                        // DetailItem, never as null.
                        callback.onSuccess(item == null ? new DetailItem() : item);
                    }
                } else {
                    // The error body defaults to "", so parseFailureMessage always receives a
                    // non-null string.
                    errorBody = "";
                    ResponseBody body = response.errorBody();
                    if (body != null) {
                        // Reading the body can throw IOException; it is rethrown unchanged through
                        // rethrow.
                        String bodyText = body.string();
                        if (bodyText != null) {
                            errorBody = bodyText;
                        }
                    }

                    // Example: a 404 with an empty body parses "" into a default
                    // ApiFailureMessage. The body is read and parsed even when no listener is set.
                    apiFailureMessage = parseFailureMessage(errorBody);
                    DetailRequest.Listener callback = listener;
                    if (callback != null) {
                        int code = response.code();
                        String userMessage = apiFailureMessage.userMessage;
                        // userMessage must be non-null, or the check throws before onApiError is
                        // called.
                        Intrinsics.checkNotNullExpressionValue(userMessage, "apiFailureMessage.userMessage");
                        // Only the message text reaches the listener; the rest of
                        // ApiFailureMessage is not passed on.
                        callback.onApiError(code, userMessage);
                    }
                }

            }
        } catch (Throwable thrown) {
            // The catch covers the whole method, so an exception thrown inside a listener method
            // also leaves onResponse unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Declared to return RuntimeException so the caller can write throw rethrow(...); it never
        // returns normally.
        throw (T) thrown;
    }

}
