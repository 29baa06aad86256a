/*
 * The caller sets a listener and calls fetch. The answer goes to onSuccess with the loan list, to
 * onApiFailure with the status and parsed error body, or to onError when no answer came. Nothing
 * is reported while no listener is set, and the result is not kept for later.
 */
package unnamed;

import com.torberio.scoop.model.user.BorrowedItemList;
import com.torberio.scoop.model.util.ApiFailureMessage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the reader's current loans, newest first. Only the latest call is kept, so cancel reaches
 * that one; a cancelled call reports nothing.
 */
public final class BorrowedItemsRequest extends ApiRequest implements Callback<BorrowedItemList> {
    public final ApiService apiService;
    public Call<BorrowedItemList> call;
    public Listener listener;

    public BorrowedItemsRequest(ApiService apiService) {
        this.apiService = apiService;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    /** The order takes its default (mask bit 2), "-borrowing_start_time". */
    @SuppressWarnings("unchecked")
    public final void fetch() {
        call = ApiService.DefaultArgs.borrowedItems$default(apiService, getAuthToken(), null, 2, null);
        // An earlier fetch still running is not cancelled; only the stored reference moves to the
        // new call, so both may report.
        call.enqueue(this);
    }

    public final void cancel() {
        if (call != null) call.cancel();
    }

    @Override
    public void onResponse(Call<BorrowedItemList> call, Response<BorrowedItemList> response) {
        if (call.isCanceled() || listener == null) return;
        if (response.isSuccessful()) {
            BorrowedItemList body = response.body();
            // A 2xx without a body reports an empty BorrowedItemList, never null.
            listener.onSuccess(body != null ? body : new BorrowedItemList());
        } else {
            listener.onApiFailure(response.code(), parseFailureMessage(response));
        }
    }

    @Override
    public void onFailure(Call<BorrowedItemList> call, Throwable t) {
        // Retrofit reports a cancel through onFailure, and the check keeps cancel silent; onError
        // carries no detail of the cause.
        if (!call.isCanceled() && listener != null) listener.onError();
    }

    public interface Listener {
        void onSuccess(BorrowedItemList borrowedItemList);

        void onApiFailure(int code, ApiFailureMessage message);

        void onError();
    }
}
