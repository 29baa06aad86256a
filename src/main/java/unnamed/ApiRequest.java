/*
 * Subclasses inherit the address they pass as the first argument of each API call, plus two error
 * parsers that always return a message and never null.
 */
package unnamed;

import com.torberio.scoop.model.util.ApiFailureMessage;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Base of the request classes: the parent path their endpoints take, and the parsing of an error
 * body.
 */
public class ApiRequest {

  /** The scoopcor API address that fills the requests' {parent_path}. */
  public final String getAuthToken() {
    return BaseApiClient.getBaseUrl(BaseApiClient.ApiServerType.scoopcor);
  }

  /** An error body that is empty or not JSON gives a message with only its defaults. */
  public final ApiFailureMessage parseFailureMessage(String errorBody) {
    ApiFailureMessage message = null;
    try {
      // Gson gives null for "" and throws for malformed text; both fall through to the new
      // ApiFailureMessage below.
      message = new Gson().fromJson(errorBody, ApiFailureMessage.class);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return message != null ? message : new ApiFailureMessage();
  }

  /** The failure message of an unsuccessful response, parsed from its error body. */
  public final ApiFailureMessage parseFailureMessage(Response<?> response) {
    String errorBody = "";
    try {
      ResponseBody body = response.errorBody();
      // OkHttp lets a body be read only once, so an error body can pass through here a single
      // time. A read error leaves "" and so gives the default message.
      if (body != null) errorBody = body.string();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return parseFailureMessage(errorBody);
  }
}
