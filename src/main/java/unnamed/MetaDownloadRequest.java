/*
 * Wraps one Retrofit call to ApiService.getMetaDownload and turns its outcome into Listener
 * callbacks. A successful body goes to onSuccess, or an empty MetaDownload if the body is null. An
 * error status goes to onHttpError with the failure message parsed by ApiRequest, and a transport
 * failure goes to onNetworkFailure.
 */
package unnamed;

import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.model.MetaDownload;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the download data (key and file type) of a borrowed item from its download href.
 * Only the latest call is kept, so cancel reaches that one; a cancelled call reports nothing.
 */
public final class MetaDownloadRequest extends ApiRequest implements Callback<MetaDownload> {
    public final ApiService apiService;
    public Call<MetaDownload> call;
    /**
     * May be null or be replaced at any time; callbacks read it when the answer arrives, so they
     * reach whichever listener is set by then.
     */
    public Listener listener;

    public MetaDownloadRequest(ApiService apiService) {
        this.apiService = apiService;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final void download(String href) {
        call = apiService.getMetaDownload(href);
        call.enqueue(this);
    }

    public final void cancel() {
        if (call != null) call.cancel();
    }

    @Override
    public void onResponse(Call<MetaDownload> call, Response<MetaDownload> response) {
        // The call passed in is checked, not the field, so an earlier call that was cancelled
        // stays silent even after a newer download replaced it; a null listener drops the answer.
        if (call.isCanceled() || listener == null) return;
        if (response.isSuccessful()) {
            MetaDownload body = response.body();
            // A 2xx with an empty body still counts as success, with a new MetaDownload whose
            // fields hold their defaults.
            listener.onSuccess(body != null ? body : new MetaDownload());
        } else {
            listener.onHttpError(response.code(), parseFailureMessage(response));
        }
    }

    @Override
    public void onFailure(Call<MetaDownload> call, Throwable t) {
        if (!call.isCanceled() && listener != null) listener.onNetworkFailure(t);
    }

    public interface Listener {
        void onSuccess(MetaDownload metaDownload);

        void onHttpError(int code, ApiFailureMessage message);

        void onNetworkFailure(Throwable throwable);
    }
}
