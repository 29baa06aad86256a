/*
 * Called from a Retrofit callback that carries a raw ResponseBody, it parses the body itself with
 * Gson into the class given at construction.
 */
package unnamed;

import com.torberio.scoop.model.util.ApiFailureMessage;
import com.google.gson.Gson;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Hands a raw Retrofit answer to an ApiCallback: a 200 or 204 body parsed into the given type goes
 * to onSuccess, any other status with its parsed error body to onError, and so does a body that
 * can't be read. Cancelled calls report nothing.
 */
public class RetrofitCallbackAdapter<T> {
  public final ApiCallback<T> callback;
  public final Class<T> type;

  public RetrofitCallbackAdapter(ApiCallback<T> callback, Class<T> type) {
    this.callback = callback;
    this.type = type;
  }

  public void handleResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    if (call.isCanceled()) return;
    int code = response.code();
    // Only 200 and 204 count as success; 201 and every other code take the error branch.
    if (code == ResponseCode.OK.getCode() || code == ResponseCode.NoContent.getCode()) {
      try {
        ResponseBody body = response.body();
        // string() reads the whole body; an empty body, as a 204 usually has, makes Gson return
        // null, so onSuccess then gets null.
        callback.onSuccess(code, body == null ? null : new Gson().fromJson(body.string(), type));
      } catch (Exception e) {
        e.printStackTrace();
        callback.onError(code, new ApiFailureMessage(response));
      }
    } else {
      ApiFailureMessage message;
      try {
        // A missing error body, or one that is not valid JSON, leaves message null, and the
        // fallback builds the message from the response instead.
        message = new Gson().fromJson(response.errorBody().string(), ApiFailureMessage.class);
      } catch (Exception e) {
        message = null;
      }
      callback.onError(code, message != null ? message : new ApiFailureMessage(response));
    }
  }

  public void handleFailure(Call<ResponseBody> call, Throwable t) {
    if (!call.isCanceled()) callback.onFailure(call, t);
  }
}
