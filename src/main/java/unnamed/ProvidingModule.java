/*
 * Factory methods that turn an ApiService into request, repository and watermark objects. Each one
 * rejects a null service before anything is built, and the module itself keeps no state.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Provider methods. Each call builds a new object around the given ApiService, except
 * BorrowedItemRepository, which comes from getInstance.
 */
public final class ProvidingModule {
   public final BorrowItemRequest provideBorrowItemRequest(ApiService apiService) {
      Intrinsics.checkNotNullParameter(apiService, "apiService");
      return new BorrowItemRequest(apiService);
   }

   public final ApiRepository provideApiRepository(ApiService apiService) {
      Intrinsics.checkNotNullParameter(apiService, "apiService");
      return new ApiRepository(apiService);
   }

   public final BorrowedItemRepository provideBorrowedItemRepository() {
      BorrowedItemRepository borrowedManager = BorrowedItemRepository.getInstance();
      // The shared instance is checked for null, so a missing instance fails here with a message
      // that names getInstance.
      Intrinsics.checkNotNullExpressionValue(borrowedManager, "BorrowedItemRepository.getInstance()");
      return borrowedManager;
   }

   public final ReturnItemRequest provideReturnItemRequest(ApiService apiService) {
      Intrinsics.checkNotNullParameter(apiService, "apiService");
      return new ReturnItemRequest(apiService);
   }

   /**
    * Nothing is cached, so callers that need to share one fetcher must keep the returned object
    * themselves.
    */
   public final WatermarkFetcher provideWatermarkFetcher(ApiService apiService) {
      Intrinsics.checkNotNullParameter(apiService, "apiService");
      return new WatermarkFetcher(apiService);
   }
}
