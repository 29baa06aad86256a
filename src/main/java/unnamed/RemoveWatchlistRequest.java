/*
 * Wraps one Retrofit call to ApiService.deleteWatchItem. Success goes to onSuccess with no body,
 * another status to onHttpError with the message parsed by ApiRequest, and a transport failure to
 * onNetworkFailure.
 */
package unnamed;

import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.model.util.EmptyContentSuccessResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Removes an item from the watchlist by the href of its watchlist entry.
 * Only the latest call is kept, so cancel reaches that one; a cancelled call reports nothing.
 */
public final class RemoveWatchlistRequest extends ApiRequest implements Callback<EmptyContentSuccessResponse> {
    public final ApiService apiService;
    public Call<EmptyContentSuccessResponse> call;
    public Listener listener;

    public RemoveWatchlistRequest(ApiService apiService) {
        this.apiService = apiService;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final void remove(String href) {
        call = apiService.deleteWatchItem(href);
        call.enqueue(this);
    }

    public final void cancel() {
        if (call != null) call.cancel();
    }

    @Override
    public void onResponse(Call<EmptyContentSuccessResponse> call, Response<EmptyContentSuccessResponse> response) {
        // The call given to the callback is checked, so a cancelled earlier call stays silent even
        // after remove has replaced the field; a null listener drops the answer.
        if (call.isCanceled() || listener == null) return;
        if (response.isSuccessful()) {
            // Any 2xx status counts here, not only the codes listed in ResponseCode.
            listener.onSuccess();
        } else {
            listener.onHttpError(response.code(), parseFailureMessage(response));
        }
    }

    @Override
    public void onFailure(Call<EmptyContentSuccessResponse> call, Throwable t) {
        if (!call.isCanceled() && listener != null) listener.onNetworkFailure(t);
    }

    public interface Listener {
        void onSuccess();

        void onHttpError(int code, ApiFailureMessage message);

        void onNetworkFailure(Throwable throwable);
    }
}
