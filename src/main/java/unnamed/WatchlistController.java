/*
 * Sends the watchlist fetch and the delete-item request through ApiService with the inherited auth
 * token. Fetch results go to an optional WatchlistListener and delete results to an optional
 * ItemActionListener. The controller is itself the delete callback, while loadWatchlist uses an
 * anonymous one. Both skip cancelled calls, pass the body or an empty object on success, and
 * report the status code with the parsed error body on an HTTP error. The latest call of each kind
 * is kept so it can be cancelled, and starting another replaces it.
 */
package unnamed;

import com.torberio.scoop.model.user.WatchItemList;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.model.util.EmptyContentSuccessResponse;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WatchlistController extends ApiRequest implements Callback<EmptyContentSuccessResponse> {
  public final ApiService apiService;
  
  /**
   * Holds only the latest delete call, so cancelDeleteCall reaches that one and not earlier calls
   * still in flight.
   */
  public Call<EmptyContentSuccessResponse> deleteCall;
  
  public WatchlistListener listener;
  
  /**
   * Like listener, this may be null. Each result path checks it first, so results that arrive
   * while it is unset are dropped.
   */
  public ItemActionListener callback;
  
  public Call<WatchItemList> watchlistCall;
  
  public WatchlistController(ApiService apiService) {
    Intrinsics.checkNotNullParameter(apiService, "apiService");
    this.apiService = apiService;
  }
  
  public final void cancelDeleteCall() {
    Call<EmptyContentSuccessResponse> call = this.deleteCall;
    if (call != null)
      call.cancel(); 
  }
  
  public final void cancelWatchlistCall() {
    Call<WatchItemList> call = this.watchlistCall;
    if (call != null)
      call.cancel(); 
  }
  
  public final void deleteItem(int workId) {
    // A null call from the service is stored but not enqueued, so no callback runs for it.
    Call<EmptyContentSuccessResponse> call = this.apiService.deleteWatchlistItem(getAuthToken(), workId);
    this.deleteCall = call;
    if (call != null)
      call.enqueue(this); 
  }
  
  public final WatchlistListener getListener() {
    return this.listener;
  }
  
  public final void loadWatchlist() {
    Call<WatchItemList> call = this.apiService.getWatchlist(getAuthToken());
    // Replacing the field means cancelWatchlistCall later cancels only this call.
    this.watchlistCall = call;
    if (call != null)
      call.enqueue(new Callback<WatchItemList>() {
            @Override
            public void onFailure(Call<WatchItemList> call, Throwable t) {
              Intrinsics.checkNotNullParameter(call, "call");
              Intrinsics.checkNotNullParameter(t, "t");
              WatchlistController.WatchlistListener watchlistListener = WatchlistController.this.getListener();
              if (watchlistListener != null)
                watchlistListener.onFailure3(t); 
            }
            
            @Override
            public void onResponse(Call<WatchItemList> call, Response<WatchItemList> response) {
              try {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // A response for a call cancelled before it arrives is dropped without notifying
                // the listener. onFailure has no such check.
                if (call.isCanceled())
                  return;
                if (response.isSuccessful()) {
                  WatchlistController.WatchlistListener watchlistListener = WatchlistController.this.getListener();
                  if (watchlistListener != null) {
                    WatchItemList body = response.body();
                    // A successful response with no body is reported as a new empty WatchItemList
                    // instead of null.
                    watchlistListener.onSuccess(body == null ? new WatchItemList() : body);
                  } 
                } else {
                  WatchlistController.WatchlistListener watchlistListener = WatchlistController.this.getListener();
                  if (watchlistListener != null) {
                    int code = response.code();
                    ApiRequest request = WatchlistController.this;
                    ResponseBody errorBody = response.errorBody();
                    String message;
                    // A missing error body gives an empty message. string() reads and closes the
                    // body, and an IOException from it goes to the catch below.
                    if (errorBody == null || (message = errorBody.string()) == null)
                      message = ""; 
                    watchlistListener.onError(code, request.parseFailureMessage(message));
                  } 
                } 
              } catch (Throwable thrown) {
                // Any throwable, including a checked IOException from reading the error body,
                // leaves onResponse unchanged and unwrapped.
                throw rethrowUnchecked(thrown);
              } 
            }
            
            // Rethrows any throwable without declaring it.
            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
              // The cast to the type parameter is unchecked at run time, so the original throwable
              // is thrown even though the method declares nothing the compiler enforces.
              throw (T)thrown;
            }
          }); 
  }
  
  /**
   * Delete failures go to the callback's onFailure2 when a callback is set. No cancellation check
   * is made here.
   */
  @Override
  public void onFailure(Call<EmptyContentSuccessResponse> call, Throwable t) {
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(t, "t");
    ItemActionListener it = this.callback;
    if (it != null)
      it.onFailure2(t); 
  }
  
  @Override
  public void onResponse(Call<EmptyContentSuccessResponse> call, Response<EmptyContentSuccessResponse> response) {
    try {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(response, "response");
      if (call.isCanceled())
        return;
      if (response.isSuccessful()) {
        ItemActionListener it = this.callback;
        if (it != null) {
          EmptyContentSuccessResponse body = response.body();
          // A successful delete with no body is reported as a new empty
          // EmptyContentSuccessResponse.
          it.onSuccess(body == null ? new EmptyContentSuccessResponse() : body);
        } 
      } else {
        ItemActionListener it = this.callback;
        if (it != null) {
          int code = response.code();
          ResponseBody errorBody = response.errorBody();
          String message;
          // The same error-body handling as the fetch path: the message is empty when there is no
          // body, and a read failure goes to the catch below.
          if (errorBody == null || (message = errorBody.string()) == null)
            message = ""; 
          it.onError(code, parseFailureMessage(message));
        } 
      } 
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    } 
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The generic throws clause lets checked throwables pass without being wrapped or declared.
    throw (T)thrown;
  }
  
  public final void setCallback(ItemActionListener callback) {
    this.callback = callback;
  }
  
  public final void setListener(WatchlistListener watchlistListener) {
    this.listener = watchlistListener;
  }
  
  /**
   * Receives delete results. onError gets the HTTP status and the parsed error body, and
   * onFailure2 gets failures reported through onFailure.
   */
  public static interface ItemActionListener {
    void onError(int code, ApiFailureMessage failureMessage);
    
    void onFailure2(Throwable throwable);
    
    void onSuccess(EmptyContentSuccessResponse successResponse);
  }
  
  /**
   * Receives watchlist fetch results in the same three cases, with onFailure3 for failures
   * reported through onFailure.
   */
  public static interface WatchlistListener {
    void onError(int code, ApiFailureMessage failureMessage);
    
    void onFailure3(Throwable throwable);
    
    void onSuccess(WatchItemList watchItemList);
  }
}
