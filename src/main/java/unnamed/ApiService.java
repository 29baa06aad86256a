/*
 * Retrofit interface for the HTTP endpoints behind reviews, item details, borrowing, watchlists,
 * watermarks, a phone prefix lookup and user registration. Each method returns an unexecuted Call
 * that the caller must execute or enqueue. Many endpoints take an encoded parent path or a full
 * URL, so the caller decides the route at call time instead of the annotation fixing it. The
 * nested DefaultArgs helper fills in omitted optional arguments, chosen by a bit mask, before
 * delegating to the interface methods.
 */
package unnamed;

import com.torberio.scoop.model.CurrentUserResponse;
import com.torberio.scoop.model.DetailItem;
import com.torberio.scoop.model.ItemReviewsResponse;
import com.torberio.scoop.model.Message;
import com.torberio.scoop.model.MetaDownload;
import com.torberio.scoop.model.ReviewReason;
import com.torberio.scoop.model.TelkomselPrefixResponse;
import com.torberio.scoop.model.WatermarkData;
import com.torberio.scoop.model.request.RegisterParams;
import com.torberio.scoop.model.request.ReportReviewParams;
import com.torberio.scoop.model.request.ReviewParams;
import com.torberio.scoop.model.user.BorrowedItemExtended;
import com.torberio.scoop.model.user.BorrowedItemList;
import com.torberio.scoop.model.user.WatchItemList;
import com.torberio.scoop.model.user.WatchlistItemSummary;
import com.torberio.scoop.model.util.EmptyContentSuccessResponse;
import com.torberio.scoop.model.util.ImplicitHref;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

  /**
   * With encoded = true, slashes in itemUrl stay unescaped, so a value such as a/b/c becomes the
   * path a/b/c/reviews. A null offset or limit is left out of the query string.
   */
  @GET("{item_url}/reviews")
  Call<ItemReviewsResponse> getRatingReviews(
      @Path(encoded = true, value = "item_url") String itemUrl,
      @Query("offset") Integer offset,
      @Query("limit") Integer limit);

  @GET
  Call<DetailItem> getItemDetail(
      @Url String itemUrl);

  /**
   * When order is omitted through DefaultArgs.borrowedItems$default, it is filled with the default
   * sort key.
   */
  @GET("{parent_path}/users/current-user/borrowed-items")
  Call<BorrowedItemList> borrowedItems(
      @Path(encoded = true, value = "parent_path") String parentPath,
      @Query("order") String order);

  /**
   * The leading slash resolves this path from the host root and ignores any path in the base URL,
   * unlike the relative paths used by getTelkomselPrefix and register.
   */
  @POST("/scoopcor/api/v1/reviews/{idReview}/report")
  Call<Message> reportReview(
      @Path("idReview") long reviewId,
      @Body ReportReviewParams params);

  @GET("{parent_path}/items/watermark/code?")
  Call<WatermarkData> getWatermark(
      @Path(encoded = true, value = "parent_path") String parentPath,
      @Query("organization_id") int orgId);

  /**
   * Sends the whole DetailItem as the request body and receives the extended borrowed item record.
   */
  @POST("{parent_path}/users/current-user/borrowed-items")
  Call<BorrowedItemExtended> postBorrowItem(
      @Path(encoded = true, value = "parent_path") String parentPath,
      @Body DetailItem body);

  @GET
  Call<BorrowedItemExtended> getBorrowedItem(
      @Url String url);

  @GET("{parent_path}/users/current-user/watch-list")
  Call<WatchItemList> getWatchlist(
      @Path(encoded = true, value = "parent_path") String parentPath);

  @GET
  Call<MetaDownload> getMetaDownload(
      @Url String parentPath);

  @DELETE
  Call<EmptyContentSuccessResponse> deleteBorrowedItem(
      @Url String url);

  @POST("{parent_path}/users/current-user/watch-list")
  Call<WatchlistItemSummary> addToWatchlist(
      @Path(encoded = true, value = "parent_path") String parentPath,
      @Body ImplicitHref body);

  @DELETE
  Call<EmptyContentSuccessResponse> deleteWatchItem(
      @Url String url);

  /**
   * Builds the path from parentPath and the numeric id, unlike deleteWatchItem, which takes a
   * ready-made URL.
   */
  @DELETE("{parent_path}/users/current-user/watch-list/{id}")
  Call<EmptyContentSuccessResponse> deleteWatchlistItem(
      @Path(encoded = true, value = "parent_path") String parentPath,
      @Path("id") int itemId);

  @GET("scoopcor/api/v1/prefix/telkomsel")
  Call<TelkomselPrefixResponse> getTelkomselPrefix();

  @POST("scoopcor/api/v1/users")
  Call<CurrentUserResponse> register(
      @Body RegisterParams params);


  /**
   * Get list of report reason
   *
   * @return List of report reason
   */
  @GET("/scoopcor/api/v1/report-reason")
  Call<List<ReviewReason>> getReportReasons();

  /**
   * Send review to server
   *
   * @param params
   *     review data that will be send
   *
   * @return A message which indicate success or not
   */
  @POST("/scoopcor/api/v1/reviews")
  Call<Message> postReview(@Body ReviewParams params);

  /**
   * Static helpers that emulate default arguments: a mask bit of value 2 or 4 marks the second or
   * third argument after the service as omitted. Bit 1 is never checked, so the first argument is
   * always passed through.
   */
  final class DefaultArgs {
    /**
     * A non-null handler is rejected. Example: mask 6 (2 | 4) nulls both offset and limit, so the
     * request carries neither query parameter; mask 0 passes the arguments unchanged.
     */
    public static Call getRatingReviews$default(ApiService service, String itemUrl, Integer offset, Integer limit, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRatingReviews");
      } else {
        if((mask & 2) != 0) {
          offset = null;
        }

        if((mask & 4) != 0) {
          limit = null;
        }

        return service.getRatingReviews(itemUrl, offset, limit);
      }
    }

    public static retrofit2.Call borrowedItems$default(ApiService service, String parentPath, String order, int mask, Object handler) {
      if(handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: borrowedItems");
      } else {
        if((mask & 2) != 0) {
          // The default sort key replaces order only when bit 2 is set; otherwise the caller's
          // value, even null, is sent.
          order = "-borrowing_start_time";
        }

        return service.borrowedItems(parentPath, order);
      }
    }
  }
}
