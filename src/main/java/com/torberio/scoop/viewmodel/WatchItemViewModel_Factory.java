/*
 * Builds WatchItemViewModel for Dagger from six providers, one for each constructor dependency.
 */
package com.torberio.scoop.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.BorrowItemRequest;
import unnamed.BorrowedItemRepository;
import unnamed.DetailRequest;
import unnamed.DownloadProgressRepository;
import unnamed.MetaDownloadRequest;
import unnamed.WatchlistController;

public final class WatchItemViewModel_Factory implements Factory<WatchItemViewModel> {
  public Provider<WatchlistController> watchlistRequestProvider;

  public Provider<MetaDownloadRequest> metaDownloadRequestProvider;

  public Provider<DetailRequest> detailRequestProvider;

  public Provider<BorrowItemRequest> borrowRequestProvider;

  public Provider<DownloadProgressRepository> downloadProgressRepositoryProvider;

  public Provider<BorrowedItemRepository> borrowedManagerProvider;

  /**
   * Builds the view model directly from already-resolved dependencies, passing them in the
   * constructor's order.
   */
  public static WatchItemViewModel create(WatchlistController watchlistRequest,
                                               MetaDownloadRequest metaDownloadRequest,
                                               DetailRequest detailRequest,
                                               BorrowItemRequest borrowRequest,
                                               DownloadProgressRepository downloadProgressRepository, BorrowedItemRepository borrowedManager) {
    return new WatchItemViewModel(watchlistRequest, metaDownloadRequest, detailRequest, borrowRequest,downloadProgressRepository, borrowedManager);
  }

  @Override
  public WatchItemViewModel get() {
    // Calls get() on every provider each time, so each view model receives whatever those
    // providers supply at that moment.
    return create(watchlistRequestProvider.get(), metaDownloadRequestProvider.get(), detailRequestProvider.get(), borrowRequestProvider.get(), downloadProgressRepositoryProvider.get(), borrowedManagerProvider.get());
  }
}
