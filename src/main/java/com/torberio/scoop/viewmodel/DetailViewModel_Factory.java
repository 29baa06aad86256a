/*
 * Dagger factory for DetailViewModel. get() pulls one value from each of twelve provider fields
 * and passes them, in constructor-parameter order, to newInstance, which calls the constructor, so
 * every get() builds a new view model. Every provider field must be assigned before get() is
 * called; a null field throws NullPointerException.
 */
package com.torberio.scoop.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.AddWatchlistRequest;
import unnamed.ApiService;
import unnamed.BorrowItemRequest;
import unnamed.BorrowedItemRepository;
import unnamed.DetailRequest;
import unnamed.DownloadProgressRepository;
import unnamed.MetaDownloadRequest;
import unnamed.ReaderManager;
import unnamed.RealmRepository;
import unnamed.RemoveWatchlistRequest;
import unnamed.UserItemDetailRequest;

public final class DetailViewModel_Factory implements Factory<DetailViewModel> {
  public Provider<DetailRequest> detailRequestProvider;

  public Provider<BorrowItemRequest> borrowRequestProvider;

  public Provider<MetaDownloadRequest> metaDownloadRequestProvider;

  public Provider<UserItemDetailRequest> userItemDetailRequestProvider;

  public Provider<AddWatchlistRequest> addWatchlistRequestProvider;

  public Provider<RemoveWatchlistRequest> removeWatchlistRequestProvider;

  public Provider<BorrowedItemRepository> borrowedManagerProvider;

  public Provider<ReaderManager> readerManagerProvider;

  public Provider<DownloadProgressRepository> downloadProgressRepositoryProvider;

  /**
   * Supplies a Boolean that get() unboxes into newInstance's boolean parameter, so a null from
   * this provider throws NullPointerException.
   */
  public Provider<Boolean> isNotificationEnabledProvider;

  public Provider<ApiService> apiServiceProvider;

  public Provider<RealmRepository> realmManagerProvider;

  /**
   * Static, so a view model can be built from values already in hand, without providers. The
   * arguments go to the constructor in the same order.
   */
  public static DetailViewModel newInstance(DetailRequest detailRequest,
      BorrowItemRequest borrowItemRequest, MetaDownloadRequest metaDownloadRequest,
      UserItemDetailRequest userItemDetailRequest, AddWatchlistRequest addWatchlistRequest,
      RemoveWatchlistRequest removeWatchlistRequest,
      BorrowedItemRepository borrowedItemRepository, ReaderManager readerManager,
      DownloadProgressRepository downloadProgressRepository, boolean isNotificationEnabled,
      ApiService apiService, RealmRepository realmRepository) {
    return new DetailViewModel(detailRequest, borrowItemRequest, metaDownloadRequest,
        userItemDetailRequest, addWatchlistRequest, removeWatchlistRequest, borrowedItemRepository,
        readerManager, downloadProgressRepository, isNotificationEnabled, apiService, realmRepository);
  }

  @Override
  public DetailViewModel get() {
    // Java evaluates these arguments left to right, so the providers are called in the listed
    // order, which matches newInstance's parameters one for one.
    return newInstance(
        detailRequestProvider.get(),
        borrowRequestProvider.get(),
        metaDownloadRequestProvider.get(),
        userItemDetailRequestProvider.get(),
        addWatchlistRequestProvider.get(),
        removeWatchlistRequestProvider.get(),
        borrowedManagerProvider.get(),
        readerManagerProvider.get(),
        downloadProgressRepositoryProvider.get(),
        isNotificationEnabledProvider.get(),
        apiServiceProvider.get(),
        realmManagerProvider.get());
  }
}
