/*
 * load asks ApiService for the call and enqueues it with this object as its callback. Retrofit
 * then calls onResponse or onFailure, and each passes the result to the listener. The listener is
 * read only when the answer arrives, so it may be set after load.
 */
package unnamed;

import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.model.user.BorrowedItemExtended;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches one borrowed item of the reader from its href.
 * Only the latest call is kept, so cancel reaches that one; a cancelled call reports nothing.
 */
public final class UserItemDetailRequest extends ApiRequest implements Callback<BorrowedItemExtended> {
    public final ApiService apiService;
    public Call<BorrowedItemExtended> call;
    public Listener listener;

    public UserItemDetailRequest(ApiService apiService) {
        this.apiService = apiService;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final void load(String href) {
        call = apiService.getBorrowedItem(href);
        call.enqueue(this);
    }

    public final void cancel() {
        if (call != null) call.cancel();
    }

    @Override
    public void onResponse(Call<BorrowedItemExtended> call, Response<BorrowedItemExtended> response) {
        // A cancelled call and a missing listener both end here, so neither reports anything.
        if (call.isCanceled() || listener == null) return;
        if (response.isSuccessful()) {
            BorrowedItemExtended body = response.body();
            // A 2xx answer with no body still reaches onSuccess, with a new empty
            // BorrowedItemExtended, so the listener never receives null.
            listener.onSuccess(body != null ? body : new BorrowedItemExtended());
        } else {
            // parseFailureMessage comes from ApiRequest and supplies the message that goes with
            // the status code.
            listener.onHttpError(response.code(), parseFailureMessage(response));
        }
    }

    @Override
    public void onFailure(Call<BorrowedItemExtended> call, Throwable t) {
        if (!call.isCanceled() && listener != null) listener.onNetworkFailure(t);
    }

    /**
     * For each uncancelled call with a listener set, exactly one of these methods runs.
     */
    public interface Listener {
        void onSuccess(BorrowedItemExtended item);

        void onHttpError(int code, ApiFailureMessage message);

        void onNetworkFailure(Throwable throwable);
    }
}
