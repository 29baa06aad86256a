/*
 * Wraps one watchlist add. addToWatchlist puts the href into an ImplicitHref body, sends it and
 * registers this object as the Retrofit callback. onResponse and onFailure route the answer to the
 * listener as it is set when the answer arrives. So setListener may come before or after the add,
 * and clearing it drops pending results. A cancelled call reaches no listener method.
 */
package unnamed;

import com.torberio.scoop.model.user.WatchlistItemSummary;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.model.util.ImplicitHref;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds one item to the watchlist and reports the outcome to an optional listener. With no
 * listener, results are dropped.
 */
public final class AddWatchlistRequest
extends ApiRequest
implements Callback<WatchlistItemSummary> {
    public final ApiService apiService;
    /**
     * Null until the first add; each add overwrites it.
     */
    public Call<WatchlistItemSummary> call;
    public Listener listener;

    public AddWatchlistRequest(ApiService apiService) {
        super();
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        this.apiService = apiService;
    }

    public final void addToWatchlist(String href) {
        Intrinsics.checkNotNullParameter(href, "href");
        ImplicitHref implicitHref = new ImplicitHref();
        implicitHref.href = href;
        // getAuthToken supplies the scoopcor API address, which addToWatchlist takes as its first
        // argument.
        Call<WatchlistItemSummary> call = this.apiService.addToWatchlist(this.getAuthToken(), implicitHref);
        // Only the latest call is kept, so cancelRequest cancels just the most recent add.
        this.call = call;
        if (call != null) {
            call.enqueue(this);
        }
    }

    /**
     * Does nothing if no add has been made yet.
     */
    public final void cancelRequest() {
        Call<WatchlistItemSummary> call = this.call;
        if (call != null) {
            call.cancel();
        }
    }

    public final void setListener(Listener watchlistCallbacks) {
        this.listener = watchlistCallbacks;
    }

    @Override
    public void onFailure(Call<WatchlistItemSummary> call, Throwable throwable) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(throwable, "t");
        Listener listener = this.listener;
        // Retrofit reports a cancelled call through onFailure; isCanceled filters that out so
        // cancelRequest stays silent.
        if (!call.isCanceled() && listener != null) {
            listener.onFailure(throwable);
        }
    }

    @Override
    public void onResponse(Call<WatchlistItemSummary> call, Response<WatchlistItemSummary> response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "response");
            // A response that arrives after a cancel is dropped.
            if (call.isCanceled()) {
                return;
            }
            if (response.isSuccessful()) {
                // Only 201 passes a body, and an empty 201 body becomes a new
                // WatchlistItemSummary. Other 2xx codes pass null, so listeners must accept null.
                if (response.code() == 201) {
                    Listener listener = this.listener;
                    if (listener != null) {
                        WatchlistItemSummary summary = response.body();
                        listener.onSuccess(summary == null ? new WatchlistItemSummary() : summary);
                    }
                } else {
                    Listener listener = this.listener;
                    if (listener != null) {
                        listener.onSuccess(null);
                    }
                }
            } else {
                // A missing error body is parsed as "". An IOException from string() is rethrown
                // through sneakyThrow.
                ResponseBody errorBody = response.errorBody();
                String errorText;
                // Example: a 404 with no body parses "" into a default ApiFailureMessage, so
                // onError still gets a non-null message. The body is read even when no listener is
                // set.
                if (errorBody == null || (errorText = errorBody.string()) == null) {
                    errorText = "";
                }
                Listener listener = this.listener;
                if (listener != null) {
                    listener.onError(response.code(), this.parseFailureMessage(errorText));
                }
            }
        } catch (Throwable thrown) {
            // The catch covers the whole method, so an exception thrown by a listener method also
            // leaves unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(...); the method
        // itself never returns.
        throw (T) thrown;
    }

    /**
     * Exactly one of these runs for each answered, uncancelled call, and only while a listener is
     * set.
     */
    public static interface Listener {
        public void onError(int code, ApiFailureMessage message);

        public void onFailure(Throwable throwable);

        public void onSuccess(WatchlistItemSummary summary);
    }

}
