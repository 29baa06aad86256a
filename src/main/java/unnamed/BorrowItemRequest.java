/*
 * Sends a borrow request for a DetailItem through ApiService and reports the outcome to one
 * optional Listener. borrowItem signals onStart, stores the Retrofit call and enqueues it with
 * this object as its callback. Retrofit then calls onResponse or onFailure, which pass the result
 * to onSuccess, onHttpError or onNetworkFailure. The stored call is shared with cancelBorrow, and
 * once a call is cancelled neither callback notifies the listener.
 */
package unnamed;

import com.torberio.scoop.model.DetailItem;
import com.torberio.scoop.model.user.BorrowedItemExtended;
import com.torberio.scoop.model.util.ApiFailureMessage;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BorrowItemRequest extends ApiRequest implements Callback<BorrowedItemExtended> {
    public final ApiService apiService;

    /**
     * Holds only the latest call; each borrowItem replaces it, so cancelBorrow reaches only the
     * most recent request.
     */
    public Call<BorrowedItemExtended> call;

    public BorrowItemRequest.Listener listener;

    public final void borrowItem(@NotNull DetailItem detailItem) {
        Intrinsics.checkNotNullParameter(detailItem, "detailItem");
        if (listener != null) {
            listener.onStart();
        }

        // The auth token comes from the inherited ApiRequest.getAuthToken.
        this.call = this.apiService.postBorrowItem(this.getAuthToken(), detailItem);
        if (call != null) {
            call.enqueue(this);
        }

    }

    /**
     * Does nothing before the first borrowItem, while call is still null.
     */
    public final void cancelBorrow() {
        Call<BorrowedItemExtended> currentCall = this.call;
        if (currentCall != null) {
            currentCall.cancel();
        }

    }

    public final void setListener(@Nullable BorrowItemRequest.Listener listener) {
        this.listener = listener;
    }

    public BorrowItemRequest(@NotNull ApiService apiService) {
        super();
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        this.apiService = apiService;
    }

    @Override
    public void onResponse(@NotNull Call<BorrowedItemExtended> call, @NotNull Response<BorrowedItemExtended> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (!call.isCanceled()) {
            String requestUrl;
            if (!response.isSuccessful()) {
                try {
                    ResponseBody errorBody = response.errorBody();
                    // A failed response with no error body throws NullPointerException here, so
                    // onHttpError is not called.
                    if (errorBody == null) {
                        Intrinsics.throwNpe();
                    }

                    // Reading the body can throw IOException; the catch below only prints it, so
                    // the listener hears nothing.
                    String errorString = errorBody.string();
                    ApiFailureMessage apiFailureMessage = this.parseFailureMessage(errorString);
                    if (listener != null) {
                        listener.onHttpError(response.code(), apiFailureMessage);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                Object body = response.body();
                BorrowedItemExtended itemExtended;
                if (body != null) {
                    itemExtended = (BorrowedItemExtended) body;
                } else {
                    // A successful but empty body is replaced by a fresh object, so onSuccess
                    // never receives null.
                    itemExtended = new BorrowedItemExtended();
                }

                Intrinsics.checkNotNullExpressionValue(itemExtended, "response.body() ?: BorrowedItemExtended()");
                requestUrl = response.raw().request().url().toString();
                // Appends the id to the request URL; for example, a URL ending "items" and id 7
                // gives an href ending "items/7".
                itemExtended.href = requestUrl + "/" + itemExtended.id;
                if (listener != null) {
                    listener.onSuccess(itemExtended);
                }
            }

        }
    }

    @Override
    public void onFailure(@NotNull Call<BorrowedItemExtended> call, @NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Failures of cancelled calls are dropped silently, as in onResponse.
        if (!call.isCanceled() && listener != null) {
            listener.onNetworkFailure(t);
        }

    }

    public interface Listener {
        void onSuccess(@NotNull BorrowedItemExtended item);

        void onHttpError(int code, @NotNull ApiFailureMessage message);

        void onNetworkFailure(@NotNull Throwable throwable);

        void onStart();
    }
}
