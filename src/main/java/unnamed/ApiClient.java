/*
 * Wraps one Retrofit service interface so each account, device, notification and analytics call
 * becomes a method that builds a JSON RequestBody, enqueues it asynchronously and reports back
 * through an ApiCallback. One shared instance is built lazily, its constructor resolves basePath
 * once, and every route with a parent_path segment gets that prefix. Most methods call
 * callback.onStart before enqueueing. Their response handlers then parse a successful body with
 * Gson into the expected model, or parse the error body into an ApiFailureMessage for onError.
 * fetchUrl and postAnalytics instead hand both outcomes to a RetrofitCallbackAdapter.
 */
package unnamed;

import com.torberio.scoop.model.Client;
import com.torberio.scoop.model.CurrentUserResponse;
import com.torberio.scoop.model.Device;
import com.torberio.scoop.model.LoginResponse;
import com.torberio.scoop.model.firebase.RegisteredFirebaseToken;
import com.torberio.scoop.model.request.ChangePassword;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.model.util.EmptyContentSuccessResponse;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Api Client for generic request / access to any other endpoint
 */
public class ApiClient extends BaseApiClient {

  /**
   * Holds the lazily created shared client and stays null until the first getInstance call.
   */
  public static ApiClient instance;

  /**
   * Synchronized so two threads racing on the first call cannot each construct a client and
   * overwrite the other; later calls return the same object.
   */
  public static synchronized ApiClient getInstance() {
    if (instance == null)
      instance = new ApiClient();
    return instance;
  }

  public String basePath;
  /**
   * Retrofit proxy for ApiService, created once in the constructor and shared by every request
   * method.
   */
  public ApiService apiService;

  public ApiClient() {

    // Computed only here, so every request made through this instance keeps this prefix for the
    // instance's whole life.
    basePath = getServerPath(ApiServerType.scoopcor);

    apiService = RetrofitBuilder.create(ApiService.class);
  }

  /**
   * Auth API Section
   */

  public void login(final String username,
                    final String password,
                    final ApiCallback<LoginResponse> callback) {
    // onStart fires on the calling thread before the body is built or the request is queued.
    callback.onStart();

    JSONObject params = new JSONObject();
    try {
      params.put("username", username);
      // The password field carries the result of StringCipher.encrypt with
      // BaseManager.defaultName() as second argument; changePassword and deauthorize make the same
      // call, so all three send matching values for the same password.
      params.put("password", StringCipher.encrypt(password, BaseManager.defaultName()));
      params.put("device_id", DeviceIdentity.getUniqueKey());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // contentType is not declared in this class and is inherited from BaseApiClient;
    // MediaType.parse turns it into the media type of the JSON string.
    RequestBody body = RequestBody
        .create(MediaType.parse(contentType), params.toString());
    // enqueue runs the request off the calling thread, and the callbacks below fire later on
    // Retrofit's callback executor, which on Android is the main thread by default.
    Call<ResponseBody> c = apiService.login(basePath, body);
    c.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Retrofit reports a cancelled call through onFailure too, so this guard keeps a caller
        // that cancelled from being told about a failure it caused itself.
        if (call.isCanceled()) return;
        callback.onFailure(call, t);
      }

      @Override
      public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
        if (call.isCanceled())
          return;
        int code = response.code();
        // isSuccessful is true for any 2xx code; within it the body is parsed only when the code
        // is exactly 200.
        if (response.isSuccessful()) {
          if (code == ResponseCode.OK.getCode()) {
            try {
              // string() reads the whole body and closes it, so the body can be consumed only once
              // per response.
              String bodyResponse = response.body().string();
              LoginResponse r = new Gson().fromJson(bodyResponse, LoginResponse.class);
              callback.onSuccess(code, r);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        } else {
          // For a non-2xx code the error body is decoded as an ApiFailureMessage; for example a
          // 401 ends in onError(401, message).
          ApiFailureMessage message;
          try {
            String bodyResponse = response.errorBody().string();
            message = new Gson().fromJson(bodyResponse, ApiFailureMessage.class);
          } catch (Exception e) {
            e.printStackTrace();
            // When the error body is absent or not valid ApiFailureMessage JSON, a message is
            // built from the raw response instead, so onError is still called.
            message = new ApiFailureMessage(response);
          }
          callback.onError(code, message);
        }
      }
    });
  }

  /**
   * Posts the device register key; unlike login it calls no onStart, accepts only 201 as success,
   * and reports parse problems through onFailure or onError(code, null) instead of building a
   * message from the response.
   */
  public void registerFirebaseToken(String deviceRegisterKey,
                                    final ApiCallback<RegisteredFirebaseToken> callback) {

    JSONObject params = new JSONObject();
    try {
      params.put("device_register_key", deviceRegisterKey);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    RequestBody body = RequestBody
        .create(MediaType.parse(contentType),
            params.toString());
    Call<ResponseBody> c = apiService.registerNotification(basePath, body);
    c.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (call.isCanceled())
          return;

        callback.onFailure(call, t);
      }

      @Override
      public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
        if (call.isCanceled())
          return;

        int code = response.code();
        // Any code other than 201, 2xx or not, goes to the branch that reads errorBody.
        if (code == ResponseCode.Created.getCode()) {
          try {
            String stringBody = response.body().string();
            Gson gson = new Gson();
            RegisteredFirebaseToken obj = gson.fromJson(stringBody, RegisteredFirebaseToken.class);
            callback.onSuccess(code, obj);
          } catch (Exception e) {
            e.printStackTrace();
            // A success body that cannot be read or parsed is passed to onFailure with the caught
            // exception.
            callback.onFailure(call, e);
          }
        } else {
          try {
            String stringError = response.errorBody().string();
            ApiFailureMessage er = new Gson().fromJson(stringError, ApiFailureMessage.class);
            callback.onError(code, er);
          } catch (Exception e) {
            e.printStackTrace();
            // The fallback here passes a null message, so callers of this method must handle
            // onError with null.
            callback.onError(code, null);
          }
        }
      }
    });
  }

  /**
   * Profile API Section
   */

  public void getCurrentUser(final String string,
                             final ApiCallback<CurrentUserResponse> callback) {
    // Posts the caller's string unchanged as the request body to the users route; success requires
    // a 201, whose body is parsed into CurrentUserResponse.
    callback.onStart();

    RequestBody body = RequestBody.create(MediaType.parse(contentType), string);
    Call<ResponseBody> c = apiService.createUser(basePath, body);
    c.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (call.isCanceled()) return;
        callback.onFailure(call, t);
      }

      @Override
      public void onResponse(Call<ResponseBody> call,
                             retrofit2.Response<ResponseBody> response) {
        if (call.isCanceled()) return;

        int code = response.code();
        if (response.isSuccessful()) {
          if (code == ResponseCode.Created.getCode()) {
            try {
              String bodyResponse = response.body().string();
              CurrentUserResponse r = new Gson().fromJson(bodyResponse,
                  CurrentUserResponse.class);
              callback.onSuccess(code, r);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        } else {
          ApiFailureMessage message;
          try {
            String bodyResponse = response.errorBody().string();
            // This error parse uses a Gson that skips every field lacking @Expose, so only
            // annotated ApiFailureMessage fields are filled, unlike the plain Gson used by the
            // other methods.
            GsonBuilder builder = new GsonBuilder();
            builder.excludeFieldsWithoutExposeAnnotation();
            message = builder.create().fromJson(bodyResponse, ApiFailureMessage.class);
          } catch (Exception e) {
            e.printStackTrace();
            message = new ApiFailureMessage(response);
          }
          callback.onError(code,message);
        }
      }
    });
  }

  /**
   * Both passwords go through the same StringCipher.encrypt call as login, then Gson serializes
   * the ChangePassword object, so its field naming decides the JSON keys.
   */
  public void changePassword(String password,
                             String newPassword,
                             final ApiCallback<EmptyContentSuccessResponse> callback) {
    ChangePassword changePassword = new ChangePassword();
    changePassword.oldPassword = StringCipher.encrypt(password, BaseManager.defaultName());
    changePassword.newPassword = StringCipher.encrypt(newPassword, BaseManager.defaultName());
    String jsonString = new Gson().toJson(changePassword);
    callback.onStart();

    RequestBody body = RequestBody.create(MediaType.parse(contentType), jsonString);
    Call<ResponseBody> c = apiService.changePassword(basePath, body);
    c.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (call.isCanceled()) return;
        callback.onFailure(call, t);
      }

      @Override
      public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
        if (call.isCanceled()) return;
        int code = response.code();
        if (response.isSuccessful()) {
          // Success means exactly 204; no body is read, and the callback gets a fresh
          // EmptyContentSuccessResponse.
          if (code == ResponseCode.NoContent.getCode()) {
            callback.onSuccess(code, new EmptyContentSuccessResponse());
          }
        } else {
          ApiFailureMessage message;
          try {
            String bodyResponse = response.errorBody().string();
            message = new Gson().fromJson(bodyResponse, ApiFailureMessage.class);
          } catch (Exception e) {
            e.printStackTrace();
            message = new ApiFailureMessage(response);
          }
          callback.onError(code,message);
        }
      }
    });
  }

  /**
   * Sends the same username, encrypted password and device_id payload as login, but calls no
   * onStart and treats a 200 as success with an empty result.
   */
  public void deauthorize(final String username,
                          final String password,
                          final ApiCallback<EmptyContentSuccessResponse> callback) {

    JSONObject params = new JSONObject();
    try {
      params.put("username", username);
      params.put("password", StringCipher.encrypt(password, BaseManager.defaultName()));
      params.put("device_id", DeviceIdentity.getUniqueKey());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    RequestBody body = RequestBody
        .create(MediaType.parse(contentType), params.toString());
    Call<ResponseBody> c = apiService.deauthorize(basePath, body);
    c.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (call.isCanceled()) return;
        callback.onFailure(call, t);
      }

      @Override
      public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
        if (call.isCanceled())
          return;
        int code = response.code();
        if (response.isSuccessful()) {
          if (code == ResponseCode.OK.getCode()) {
            try {
              callback.onSuccess(code, new EmptyContentSuccessResponse());
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        } else {
          ApiFailureMessage message;
          try {
            String bodyResponse = response.errorBody().string();
            message = new Gson().fromJson(bodyResponse, ApiFailureMessage.class);
          } catch (Exception e) {
            e.printStackTrace();
            message = new ApiFailureMessage(response);
          }
          callback.onError(code,message);
        }
      }
    });
  }

  /**
   * Serializes the Device with Gson and posts it; the returned body is parsed into a new Device
   * object rather than written back into value.
   */
  public void registerDevice(Device value,
                             final ApiCallback<Device> callback) {
    String jsonString = new Gson().toJson(value, Device.class);
    callback.onStart();

    RequestBody body = RequestBody.create(MediaType.parse(contentType), jsonString);
    Call<ResponseBody> c = apiService.postDevice(basePath, body);
    c.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (call.isCanceled()) return;
        callback.onFailure(call, t);
      }

      @Override
      public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
        if (call.isCanceled())
          return;

        int code = response.code();
        if (response.isSuccessful()) {
          // Either code counts; for example a 201 passes this test and its body becomes the Device
          // handed to onSuccess.
          if (code == ResponseCode.OK.getCode() || code == ResponseCode.Created.getCode()) {
            try {
              String bodyResponse = response.body().string();
              Device r = new Gson().fromJson(bodyResponse, Device.class);
              callback.onSuccess(code, r);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        } else {
          ApiFailureMessage message;
          try {
            String bodyResponse = response.errorBody().string();
            message = new Gson().fromJson(bodyResponse, ApiFailureMessage.class);
          } catch (Exception e) {
            e.printStackTrace();
            message = new ApiFailureMessage(response);
          }
          callback.onError(code,message);
        }
      }
    });
  }

  /**
   * Fetches an arbitrary URL without basePath and lets RetrofitCallbackAdapter decode the body
   * into type and route every outcome to callback.
   */
  public void fetchUrl(String url, Class type, final ApiCallback<?> callback) {
    // Built before the request so both callback paths share one adapter tied to this callback and
    // target class.
    final RetrofitCallbackAdapter adapter = new RetrofitCallbackAdapter(callback, type);
    callback.onStart();
    // With @Url, Retrofit uses the string as given when it is absolute, otherwise resolves it
    // against the service's base URL.
    Call<ResponseBody> c = apiService.fetchUrl(url);
    c.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        adapter.handleFailure(call, t);
      }

      @Override
      public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
        adapter.handleResponse(call, response);
      }
    });
  }

  /**
   * Sends a batch of analytics records, as JSON. Success is 200 or 204, as in fetchUrl.
   */
  public void postAnalytics(String json, final ApiCallback<EmptyContentSuccessResponse> callback) {
    final RetrofitCallbackAdapter adapter = new RetrofitCallbackAdapter(callback, EmptyContentSuccessResponse.class);
    callback.onStart();
    // The caller's JSON string is sent as is; nothing here validates or wraps it.
    RequestBody body = RequestBody.create(MediaType.parse(contentType), json);
    // Cancellation and status handling are left entirely to the adapter, unlike the hand-written
    // handlers above.
    apiService.postAnalytics(basePath, body).enqueue(new Callback<ResponseBody>() {
      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        adapter.handleFailure(call, t);
      }

      @Override
      public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
        adapter.handleResponse(call, response);
      }
    });
  }

  /**
   * Reads one client record for an id fixed in the call below; success requires 200 and the body
   * is parsed into Client.
   */
  public void getClient(final ApiCallback<Client> callback) {

    callback.onStart();
    Call<ResponseBody> c = apiService.getClient(basePath, 89);
    c.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (call.isCanceled()) return;
        callback.onFailure(call, t);
      }

      @Override
      public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
        if (call.isCanceled()) return;
        int code = response.code();

        if (response.isSuccessful()) {
          if (code == ResponseCode.OK.getCode()) {
            try {
              String bodyResponse = response.body().string();
              Client r = new Gson().fromJson(bodyResponse, Client.class);
              callback.onSuccess(code, r);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        } else {
          ApiFailureMessage message;
          try {
            String bodyResponse = response.errorBody().string();
            message = new Gson().fromJson(bodyResponse, ApiFailureMessage.class);
          } catch (Exception e) {
            e.printStackTrace();
            message = new ApiFailureMessage(response);
          }
          callback.onError(code,message);
        }
      }
    });
  }

  /**
   * *****************************************************
   * <p>
   * API Call section
   * <p>
   * *****************************************************
   */

  public interface ApiService {

    /**
     * encoded = true makes Retrofit insert parent_path without percent-encoding, so slashes inside
     * basePath stay path separators; a basePath of v1/app yields v1/app/users/verify-email rather
     * than v1%2Fapp/users/verify-email.
     */
    @POST("{parent_path}/users/verify-email")
    Call<ResponseBody> verifyEmail(@Path(value = "parent_path", encoded = true) String parentPath,
                          @Body RequestBody body);

    @POST("{parent_path}/users")
    Call<ResponseBody> createUser(@Path(value = "parent_path", encoded = true) String parentPath,
                         @Body RequestBody params);

    @POST("{parent_path}/users/current-user/notification")
    Call<ResponseBody> registerNotification(@Path(value = "parent_path", encoded = true) String parentPath,
                                   @Body RequestBody body);

    @POST("{parent_path}/auth/login")
    Call<ResponseBody> login(@Path(value = "parent_path", encoded = true) String parentPath,
                    @Body RequestBody body);

    @POST("{parent_path}/auth/reset-password")
    Call<ResponseBody> resetPassword(@Path(value = "parent_path", encoded = true) String parentPath,
                            @Body RequestBody params);

    @POST("{parent_path}/auth/deauthorize")
    Call<ResponseBody> deauthorize(@Path(value = "parent_path", encoded = true) String parentPath,
                          @Body RequestBody params);

    /**
     * Only parent_path is marked encoded; the register key is percent-encoded as an ordinary path
     * segment.
     */
    @DELETE("{parent_path}/users/current-user/notification/{device_register_key}")
    Call<ResponseBody> deleteNotification(@Path(value = "parent_path", encoded = true) String parentPath,
                                 @Path("device_register_key") String key);

    @PUT("{parent_path}/auth/change-password")
    Call<ResponseBody> changePassword(@Path(value = "parent_path", encoded = true) String parentPath,
                             @Body RequestBody params);

    @POST("{parent_path}/auth/device")
    Call<ResponseBody> postDevice(@Path(value = "parent_path", encoded = true) String parentPath,
                         @Body RequestBody params);

    @GET
    Call<ResponseBody> fetchUrl(@Url String url);

    @POST("{parent_path}/analytics")
    Call<ResponseBody> postAnalytics(@Path(value = "parent_path", encoded = true) String parentPath,
                                     @Body RequestBody body);

    /**
     * The id is bound as an ordinary path segment after parent_path.
     */
    @GET("{parent_path}/clients/{id}")
    Call<ResponseBody> getClient(@Path(value = "parent_path", encoded = true) String parentPath,
                        @Path("id") int id);
  }

  /**
   * Posts the email as JSON; only a 204 counts as success.
   */
  public void sendEmailVerification(final String email,
                                    final ApiCallback<EmptyContentSuccessResponse> callback) {

    JSONObject body = new JSONObject();
    try {
      body.put("email", email);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    callback.onStart();
    RequestBody rbody = RequestBody
        .create(MediaType.parse(contentType), body.toString());
    Call<ResponseBody> c = apiService.verifyEmail(basePath, rbody);
    c.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (call.isCanceled()) return;
        callback.onFailure(call, t);
      }

      @Override
      public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
        if (call.isCanceled()) return;
        int code = response.code();
        if (response.isSuccessful()) {
          if (code == ResponseCode.NoContent.getCode()) {
            callback.onSuccess(code, new EmptyContentSuccessResponse());
          }
        } else {
          ApiFailureMessage message;
          try {
            String bodyResponse = response.errorBody().string();
            message = new Gson().fromJson(bodyResponse, ApiFailureMessage.class);
          } catch (Exception e) {
            e.printStackTrace();
            message = new ApiFailureMessage(response);
          }
          callback.onError(code, message);
        }
      }
    });
  }

  /**
   * Posts the username for a reset; success here is 200, whereas sendEmailVerification needs 204.
   */
  public void requestPasswordReset(final String username,
                                   final ApiCallback<EmptyContentSuccessResponse> callback) {

    JSONObject body = new JSONObject();
    try {
      body.put("username", username);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    callback.onStart();

    RequestBody rbody = RequestBody
        .create(MediaType.parse(contentType), body.toString());
    Call<ResponseBody> c = apiService.resetPassword(basePath, rbody);
    c.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (call.isCanceled()) return;
        callback.onFailure(call, t);
      }

      @Override
      public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
        if (call.isCanceled()) return;
        int code = response.code();
        if (response.isSuccessful()) {
          if (code == ResponseCode.OK.getCode()) {
            callback.onSuccess(code, new EmptyContentSuccessResponse());
          }
        } else {
          ApiFailureMessage message;
          try {
            String bodyResponse = response.errorBody().string();
            message = new Gson().fromJson(bodyResponse, ApiFailureMessage.class);
          } catch (Exception e) {
            e.printStackTrace();
            message = new ApiFailureMessage(response);
          }
          callback.onError(code,message);
        }
      }
    });
  }

  // notification
  public void unregisterFirebaseToken() {
    // The current Firebase instance token becomes the device_register_key segment of the DELETE
    // request.
    String token = FirebaseInstanceId.getInstance().getToken();
    Call<ResponseBody> c = apiService.deleteNotification(basePath, token);
    // Both callbacks are empty, so the outcome is neither reported nor retried, and no ApiCallback
    // is involved.
    c.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
      }

      @Override
      public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
      }
    });
  }
}
