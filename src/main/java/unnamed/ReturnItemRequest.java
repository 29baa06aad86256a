/*
 * Wraps one Retrofit delete call for a borrowed item. fetch asks ApiService for the call and
 * enqueues it with this object as its callback. Retrofit later calls onResponse or onFailure, and
 * each turns the outcome into exactly one Listener method. The call field links fetch and cancel.
 * The listener is read only when an answer arrives, so it may be set before or after fetch.
 */
package unnamed;

import com.torberio.scoop.model.util.EmptyContentSuccessResponse;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the delete request for a borrowed item and reports the outcome to the optional listener.
 */
public final class ReturnItemRequest extends ApiRequest implements Callback<EmptyContentSuccessResponse> {
   /**
    * The call made by the latest fetch; it stays null until the first fetch.
    */
   public Call<EmptyContentSuccessResponse> call;
   public final ApiService apiService;
   public ReturnItemRequest.Listener listener;

   public ReturnItemRequest(ApiService apiService) {
      super();
      Intrinsics.checkNotNullParameter(apiService, "apiService");
      this.apiService = apiService;
   }

   /**
    * Before any fetch this does nothing. Once the held call is cancelled, Retrofit reports it as
    * cancelled to both callbacks below, so no listener method runs for it.
    */
   public final void cancel() {
      Call<EmptyContentSuccessResponse> call = this.call;
      if (call != null) {
         call.cancel();
      }

   }

   public final void fetch(String href) {
      Intrinsics.checkNotNullParameter(href, "href");
      // Each fetch replaces the held call, so cancel() only affects the latest one.
      this.call = this.apiService.deleteBorrowedItem(href);
      // The result of deleteBorrowedItem is checked before enqueue, so a null call sends nothing
      // and reports nothing.
      if (this.call != null) {
         this.call.enqueue(this);
      }
   }

   public final void setListener(Listener requestListener) {
      this.listener = requestListener;
   }

   @Override
   public void onFailure(Call<EmptyContentSuccessResponse> call, Throwable t) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(t, "t");
      // The listener is read once into a local. With no listener set, or for a cancelled call,
      // the result is dropped.
      Listener listener = this.listener;
      if (!call.isCanceled() && listener != null) {
         listener.onNetworkError(t);
      }

   }

   @Override
   public void onResponse(Call<EmptyContentSuccessResponse> call, Response<EmptyContentSuccessResponse> response) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(response, "response");
      // Responses that arrive after the call was cancelled are ignored.
      if (!call.isCanceled()) {
         Listener listener;
         // isSuccessful means a 2xx status. Any other status, for example 404, goes to
         // onHttpError(404).
         if (response.isSuccessful()) {
            listener = this.listener;
            if (listener != null) {
               listener.onSuccess();
            }
         } else {
            listener = this.listener;
            if (listener != null) {
               listener.onHttpError(response.code());
            }
         }
      }

   }

   /**
    * For an uncancelled call with a listener set, exactly one of these runs. onNetworkError runs
    * when no HTTP answer came; otherwise the status code picks onSuccess or onHttpError.
    */
   public interface Listener {
      void onNetworkError(Throwable error);

      void onSuccess();

      void onHttpError(int code);
   }
}
