package unnamed;

/**
 * Provider methods. Each call builds a new object around the given ApiService, except
 * BorrowedManager, which comes from getInstance.
 */
public final class ProvidingModule {
   public final BorrowItemRequest provideBorrowItemRequest(ApiService apiService) {
      Preconditions.checkNotNullParameter(apiService, "apiService");
      return new BorrowItemRequest(apiService);
   }

   public final ApiRepository provideApiRepository(ApiService apiService) {
      Preconditions.checkNotNullParameter(apiService, "apiService");
      return new ApiRepository(apiService);
   }

   public final BorrowedItemRepository provideBorrowedItemRepository() {
      return BorrowedItemRepository.getInstance();
   }

   public final BorrowedManager provideBorrowedManager() {
      BorrowedManager borrowedManager = BorrowedManager.getInstance();
      // The shared instance is checked here, so a null fails at this point instead of being handed
      // out.
      Preconditions.checkNotNullExpressionValue(borrowedManager, "BorrowedManager.getInstance()");
      return borrowedManager;
   }

   public final FileRequest provideFileRequest(ApiService apiService) {
      Preconditions.checkNotNullParameter(apiService, "apiService");
      return new FileRequest(apiService);
   }

   public final WatermarkFetcher provideWatermarkFetcher(ApiService apiService) {
      Preconditions.checkNotNullParameter(apiService, "apiService");
      return new WatermarkFetcher(apiService);
   }
}
