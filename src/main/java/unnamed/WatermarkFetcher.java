/*
 * Fetches a library's watermark data from the API and hands the outcome to one ResultListener.
 * fetchWatermark builds a Retrofit call from the inherited auth token and the library id, stores
 * it in the call field and enqueues it with this object as callback. Retrofit then calls
 * onResponse or onFailure. While the listener is null, every outcome is dropped, so set it before
 * a result can arrive. Each fetch replaces the stored call.
 */
package unnamed;

import com.torberio.scoop.model.WatermarkData;
import com.torberio.scoop.model.util.ApiFailureMessage;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WatermarkFetcher extends ApiRequest implements Callback<WatermarkData> {
    public Call<WatermarkData> call;
    public final ApiService apiService;
    public ResultListener listener;

    public final void setListener(ResultListener result) {
        this.listener = result;
    }

    public final void fetchWatermark(int libId) {
        this.call = this.apiService.getWatermark(getAuthToken(), libId);
        Call<WatermarkData> call = this.call;
        if (call != null) {
            call.enqueue(this);
        }
    }

    @Override
    public void onResponse(Call<WatermarkData> call, Response<WatermarkData> response) {
        Call<WatermarkData> call2 = call;
        Response<WatermarkData> response2 = response;
        Intrinsics.checkNotNullParameter(call2, "call");
        Intrinsics.checkNotNullParameter(response2, "response");
        // Responses for canceled calls are dropped without telling the listener.
        if (!call2.isCanceled()) {
            // Only status 200 counts as success; any other code, including other 2xx codes, goes
            // to onApiFailure.
            if (response2.code() == 200) {
                ResultListener resultListener = this.listener;
                if (resultListener != null) {
                    WatermarkData body = (WatermarkData) response.body();
                    // A 200 with no body still reaches onSuccess, with a default WatermarkData
                    // built from empty and zero values, so the listener is never handed null.
                    if (body == null) {
                        body = new WatermarkData("", 0, "", 0, false, 0);
                    }
                    resultListener.onSuccess(body);
                }
                return;
            }
            // The error body is read as text and defaults to an empty string when absent. A read
            // failure is rethrown unchecked out of this callback instead of reaching the listener.
            String stringResponse = "";
            ResponseBody errorBody = response2.errorBody();
            if (errorBody != null) {
                String string;
                try {
                    string = errorBody.string();
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
                if (string != null) {
                    stringResponse = string;
                }
            }
            ResultListener resultListener2 = this.listener;
            if (resultListener2 != null) {
                int code = response.code();
                resultListener2.onApiFailure(code, parseFailureMessage(stringResponse));
            }
        }
    }

    @Override
    public void onFailure(Call<WatermarkData> call, Throwable t) {
        Call<WatermarkData> call2 = call;
        Throwable t2 = t;
        Intrinsics.checkNotNullParameter(call2, "call");
        Intrinsics.checkNotNullParameter(t2, "t");
        // Unlike onResponse, this path does not check isCanceled, so a canceled call still reports
        // its Throwable to onError.
        ResultListener resultListener = this.listener;
        if (resultListener != null) {
            resultListener.onError(t2);
        }
    }

    public WatermarkFetcher(ApiService apiService) {
        super();
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        this.apiService = apiService;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns. The RuntimeException return type lets a call site be written as "throw
        // sneakyThrow(e)", so the statement visibly ends there.
        throw (T) thrown;
    }

    /**
     * onApiFailure receives the HTTP status code with the error body parsed into an
     * ApiFailureMessage.
     */
    public interface ResultListener {
        void onError(Throwable th);

        void onSuccess(WatermarkData watermarkData);

        void onApiFailure(int i, ApiFailureMessage apiFailureMessage);
    }
}
