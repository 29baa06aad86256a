/*
 * Generic listener for a request whose body parses to T. onFailure also gets the Call, so an
 * implementation can use isCanceled to tell a cancelled call from a lost one.
 */
package unnamed;

import com.torberio.scoop.model.util.ApiFailureMessage;

import retrofit2.Call;

/**
 * Outcome of one API call: onStart before it is sent, then onSuccess with the status and the
 * parsed body, onError with the status and the parsed error body, or onFailure when no answer came.
 */
public interface ApiCallback<T> {
  void onStart();

  void onSuccess(int code, T response);

  void onError(int code, ApiFailureMessage message);

  void onFailure(Call<?> call, Throwable t);
}
