/*
 * Dagger factory for LibraryViewModel. get() pulls one value from each of nine provider fields and
 * passes them, in constructor-parameter order, to newInstance, which calls the constructor, so
 * each get() yields a new view model. All nine fields must be assigned first; a null one throws
 * NullPointerException.
 */
package com.torberio.scoop.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.BorrowedItemRepository;
import unnamed.BorrowedItemsRequest;
import unnamed.DetailRequest;
import unnamed.DownloadProgressRepository;
import unnamed.MetaDownloadRequest;
import unnamed.ReaderManager;
import unnamed.ReturnItemRequest;
import unnamed.UserItemDetailRequest;
import unnamed.WatermarkFetcher;

public final class LibraryViewModel_Factory implements Factory<LibraryViewModel> {
  public Provider<BorrowedItemsRequest> borrowedItemsRequestProvider;

  public Provider<DownloadProgressRepository> downloadProgressRepositoryProvider;

  public Provider<UserItemDetailRequest> userItemDetailRequestProvider;

  public Provider<MetaDownloadRequest> metaDownloadRequestProvider;

  public Provider<ReturnItemRequest> returnItemRequestProvider;

  /**
   * Supplies the BorrowedItemRepository argument, although its field name differs from the
   * parameter it fills.
   */
  public Provider<BorrowedItemRepository> borrowedManagerProvider;

  public Provider<DetailRequest> detailRequestProvider;

  public Provider<ReaderManager> readerManagerProvider;

  /**
   * Its value fills the WatermarkFetcher parameter named watermarkRequest.
   */
  public Provider<WatermarkFetcher> watermarkRequestProvider;

  public static LibraryViewModel newInstance(BorrowedItemsRequest borrowedItemsRequest,
      DownloadProgressRepository downloadProgressRepository,
      UserItemDetailRequest userItemDetailRequest, MetaDownloadRequest metaDownloadRequest,
      ReturnItemRequest returnItemRequest, BorrowedItemRepository borrowedItemRepository,
      DetailRequest detailRequest, ReaderManager readerManager,
      WatermarkFetcher watermarkRequest) {
    return new LibraryViewModel(borrowedItemsRequest, downloadProgressRepository,
        userItemDetailRequest, metaDownloadRequest, returnItemRequest, borrowedItemRepository,
        detailRequest, readerManager, watermarkRequest);
  }

  @Override
  public LibraryViewModel get() {
    // Arguments are evaluated left to right, so the providers are called in the listed order,
    // matching newInstance's parameters one for one.
    return newInstance(
        borrowedItemsRequestProvider.get(),
        downloadProgressRepositoryProvider.get(),
        userItemDetailRequestProvider.get(),
        metaDownloadRequestProvider.get(),
        returnItemRequestProvider.get(),
        borrowedManagerProvider.get(),
        detailRequestProvider.get(),
        readerManagerProvider.get(),
        watermarkRequestProvider.get());
  }
}
