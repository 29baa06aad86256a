/*
 * Single shared client for the catalog and borrowing endpoints, built on a Retrofit service that
 * returns raw ResponseBody. Each request method calls callback.onStart, enqueues the call, and
 * then routes the result back. The two borrowed-item methods hand the outcome to
 * RetrofitCallbackAdapter with the target class. The other methods parse inline with Gson: they
 * stay silent once the call is cancelled, send accepted success codes to onSuccess, send read or
 * parse exceptions to onFailure, and send non-2xx responses to onError with the decoded
 * ApiFailureMessage. Paged methods turn a one-based page into an offset, and getSuggestions
 * records its call so cancelAll can stop it.
 */
package unnamed;

import com.torberio.scoop.model.organization.CatalogItemList;
import com.torberio.scoop.model.organization.SuggestionItem;
import com.torberio.scoop.model.user.BorrowedItemList;
import com.torberio.scoop.model.user.SubscribedCatalogList;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class CatalogApi extends BaseApiClient {
   public static CatalogApi instance;
   /**
    * Computed once per instance and passed as an encoded path parameter, so any slashes in it
    * reach the URL unescaped.
    */
   public String userParentPath = BaseApiClient.getBaseUrl(BaseApiClient.ApiServerType.scoopcor);
   /**
    * retrofit comes from BaseApiClient, so the service shares its base URL and HTTP client.
    */
   public CatalogApi.CatalogService apiService = retrofit.create(CatalogApi.CatalogService.class);
   /**
    * Only getSuggestions sets this, so cancelAll reaches only the latest suggestion call.
    */
   public Call<ResponseBody> currentCall;

   /**
    * Synchronized lazy creation means concurrent first callers still end up sharing one instance.
    */
   public static synchronized CatalogApi getInstance() {
      if(instance == null) {
         instance = new CatalogApi();
      }

      return instance;
   }

   public final void setCurrentCall(Call<ResponseBody> call) {
      this.currentCall = call;
   }

   public void cancelAll() {
      if(this.currentCall != null) {
         // A cancelled Retrofit call still reaches onFailure, but the isCanceled check in
         // getSuggestions' callback keeps the caller from hearing about it.
         this.currentCall.cancel();
      }

   }

   /**
    * page is one-based: page 3 with limit 20 gives offset 40, and page 1 gives offset 0.
    */
   public void fetchBorrowedItems(int page, int limit, final ApiCallback<BorrowedItemList> callback) {
      // The adapter does the body parsing into BorrowedItemList and the error routing, so this
      // method only wires the enqueue callbacks to it.
      final RetrofitCallbackAdapter adapter = new RetrofitCallbackAdapter(callback, BorrowedItemList.class);
      callback.onStart();
      this.apiService.getBorrowingHistory(this.userParentPath, (page - 1) * limit, limit, "-borrowing_start_time").enqueue(new Callback<ResponseBody>() {
         @Override
         public void onFailure(Call<ResponseBody> call, Throwable t) {
            adapter.handleFailure(call, t);
         }

         @Override
         public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            adapter.handleResponse(call, response);
         }
      });
   }

   /**
    * No offset or limit is sent, so the result is whatever the server returns in a single
    * response.
    */
   public void getBorrowedItems(final ApiCallback<BorrowedItemList> callback) {
      final RetrofitCallbackAdapter adapter = new RetrofitCallbackAdapter(callback, BorrowedItemList.class);
      callback.onStart();
      this.apiService.getBorrowedItems(this.userParentPath, "-borrowing_start_time").enqueue(new Callback<ResponseBody>() {
         @Override
         public void onFailure(Call<ResponseBody> call, Throwable t) {
            adapter.handleFailure(call, t);
         }

         @Override
         public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            adapter.handleResponse(call, response);
         }
      });
   }

   /**
    * url is a full address that replaces the base URL for this request. Paging works as in
    * fetchBorrowedItems.
    */
   public void search(String url, int page, int limit, String query, final ApiCallback<CatalogItemList> callback) {
      callback.onStart();
      // Retrofit sends the full url as given, with offset, limit and q added as query parameters.
      this.apiService.getCatalogPageByUrl(url, (page - 1) * limit, limit, query).enqueue(new Callback<ResponseBody>() {
         @Override
         public void onFailure(Call<ResponseBody> call, Throwable t) {
            // A cancelled call ends with no callback at all, so the caller has seen onStart but
            // gets nothing after it.
            if(!call.isCanceled()) {
               callback.onFailure(call, t);
            }

         }

         @Override
         public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if(!call.isCanceled()) {
               int code = response.code();
               ApiFailureMessage message;
               if(response.isSuccessful()) {
                  // Only 200 and 204 are handled; another 2xx code such as 201 passes through
                  // without any callback.
                  if(code == ResponseCode.OK.getCode() || code == ResponseCode.NoContent.getCode()) {
                     try {
                        String body = response.body().string();
                        Gson gson = new Gson();
                        // string() reads the whole body and closes it, so the body can be read
                        // only once.
                        callback.onSuccess(code, (CatalogItemList) gson.fromJson(body, CatalogItemList.class));
                     } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(call, e);
                     }
                  }
               } else {
                  try {
                     String errorBody = response.errorBody().string();
                     // If the error body cannot be read or is not valid JSON, the catch below
                     // still reports the code to onError, with a null message.
                     message = new Gson().fromJson(errorBody, ApiFailureMessage.class);
                     callback.onError(code, message);
                  } catch (Exception e) {
                     e.printStackTrace();
                     callback.onError(code, null);
                  }
               }
            }

         }
      });
   }

   public void getSubscribedCatalogs(final ApiCallback<SubscribedCatalogList> callback) {
      callback.onStart();
      this.apiService.getSubscribedCatalogs(this.userParentPath).enqueue(new Callback<ResponseBody>() {
         @Override
         public void onFailure(Call<ResponseBody> call, Throwable t) {
            if(!call.isCanceled()) {
               callback.onFailure(call, t);
            }

         }

         @Override
         public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if(!call.isCanceled()) {
               int code = response.code();
               ApiFailureMessage message;
               if(response.isSuccessful()) {
                  // Unlike search, only 200 counts as success here.
                  if(code == ResponseCode.OK.getCode()) {
                     try {
                        String body = response.body().string();
                        Gson gson = new Gson();
                        callback.onSuccess(code, (SubscribedCatalogList) gson.fromJson(body, SubscribedCatalogList.class));
                     } catch (Exception e) {
                        e.printStackTrace();
                     }
                  }
               } else {
                  try {
                     String errorBody = response.errorBody().string();
                     message = new Gson().fromJson(errorBody, ApiFailureMessage.class);
                     callback.onError(code, message);
                  } catch (Exception e) {
                     e.printStackTrace();
                     callback.onError(code, null);
                  }
               }
            }

         }
      });
   }

   /**
    * href is inserted unescaped before "/suggest", and query is sent as the q parameter.
    */
   public void getSuggestions(String href, String query, final ApiCallback<SuggestionItem> callback) {
      callback.onStart();
      final Call<ResponseBody> call = this.apiService.getSuggestions(href, query);
      // Records the call so cancelAll can cancel it when the query changes.
      this.setCurrentCall(call);
      call.enqueue(new Callback<ResponseBody>() {
         @Override
         public void onFailure(Call<ResponseBody> failedCall, Throwable t) {
            if(!failedCall.isCanceled()) {
               callback.onFailure(failedCall, t);
            }

         }

         @Override
         public void onResponse(Call<ResponseBody> respondedCall, Response<ResponseBody> response) {
            if(!respondedCall.isCanceled()) {
               int code = response.code();
               ApiFailureMessage message;
               if(response.isSuccessful()) {
                  if(code == ResponseCode.OK.getCode() || code == ResponseCode.NoContent.getCode()) {
                     try {
                        // The endpoint returns a bare array; it is wrapped to fit SuggestionItem.
                        String json = String.format("{ \"suggestions\": %s}", response.body().string());
                        Gson gson = new Gson();
                        // A body of "[...]" becomes "{ "suggestions": [...]}", so Gson fills the
                        // suggestions field of SuggestionItem.
                        callback.onSuccess(code, (SuggestionItem) gson.fromJson(json, SuggestionItem.class));
                     } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(respondedCall, e);
                     }
                  }
               } else {
                  try {
                     String errorBody = response.errorBody().string();
                     message = new Gson().fromJson(errorBody, ApiFailureMessage.class);
                     callback.onError(code, message);
                  } catch (Exception e) {
                     e.printStackTrace();
                     callback.onError(code, null);
                  }
               }
            }

         }
      });
   }

   public void searchCatalog(String url, String category, int page, int limit, final ApiCallback<CatalogItemList> callback) {
      // A null category gives null facets, which Retrofit leaves out of the query; category
      // "Fiction" gives facets=category_names:Fiction.
      String facets = category != null ? "category_names:" + category : null;

      callback.onStart();
      // available=false is sent on every request, and the offset uses the same one-based page rule
      // as the other paged calls.
      this.apiService.searchCatalogs(url, facets, limit * (page - 1), limit, false).enqueue(new Callback<ResponseBody>() {
         @Override
         public void onFailure(Call<ResponseBody> call, Throwable t) {
            if(!call.isCanceled()) {
               callback.onFailure(call, t);
            }

         }

         @Override
         public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if(!call.isCanceled()) {
               int code = response.code();
               ApiFailureMessage message;
               if(response.isSuccessful()) {
                  if(code == ResponseCode.OK.getCode() || code == ResponseCode.NoContent.getCode()) {
                     try {
                        String body = response.body().string();
                        Gson gson = new Gson();
                        callback.onSuccess(code, (CatalogItemList) gson.fromJson(body, CatalogItemList.class));
                     } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure(call, e);
                     }
                  }
               } else {
                  try {
                     String errorBody = response.errorBody().string();
                     message = new Gson().fromJson(errorBody, ApiFailureMessage.class);
                     callback.onError(code, message);
                  } catch (Exception e) {
                     e.printStackTrace();
                     callback.onError(code, null);
                  }
               }
            }

         }
      });
   }

   public interface CatalogService {
      @GET("{parent_path}/users/current-user/subscribed-catalogs")
      Call<ResponseBody> getSubscribedCatalogs(@Path(encoded = true,value = "parent_path") String parentPath);

      @GET("{parent_path}/users/current-user/borrowed-items")
      Call<ResponseBody> getBorrowedItems(@Path(encoded = true,value = "parent_path") String parentPath, @Query("order") String order);

      @GET("{parent_path}/users/current-user/borrowed-items-history")
      Call<ResponseBody> getBorrowingHistory(@Path(encoded = true,value = "parent_path") String parentPath, @Query("offset") int offset, @Query("limit") int limit, @Query("order") String order);

      @GET
      Call<ResponseBody> getCatalogPageByUrl(@Url String url, @Query("offset") int offset, @Query("limit") int limit, @Query("q") String query);

      @GET("{href}/suggest")
      Call<ResponseBody> getSuggestions(@Path(encoded = true,value = "href") String href, @Query("q") String query);

      @GET
      Call<ResponseBody> searchCatalogs(@Url String url, @Query("facets") String facets, @Query("offset") int offset, @Query("limit") int limit, @Query("available") boolean available);
   }
}
