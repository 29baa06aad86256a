/*
 * Drives a watchlist screen: it loads the user's watchlist, removes entries, and turns a selected
 * entry into a borrowed item whose download is then started. The selected entry, stored through
 * setWatchlistItemSummary, is state shared by loadDetail, removeFromWatchList and
 * reportDownloadStarted, so it must be set first or those methods return without doing anything.
 * Borrowing runs as a chain: loadDetail fetches details, its success calls borrowItem, and a
 * successful borrow saves the result, reloads the list, fetches download metadata and starts a
 * download task. Results reach observers only through the LiveData fields returned by the getters.
 */
package com.torberio.scoop.viewmodel;

import com.torberio.scoop.model.DetailItem;
import com.torberio.scoop.model.MetaDownload;
import com.torberio.scoop.model.RequestState;
import com.torberio.scoop.model.user.BorrowedItemExtended;
import com.torberio.scoop.model.user.WatchItemList;
import com.torberio.scoop.model.user.WatchlistItemSummary;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.model.util.EmptyContentSuccessResponse;
import com.google.gson.Gson;

import java.util.List;

import unnamed.BorrowItemRequest;
import unnamed.BorrowedItemRepository;
import unnamed.CommonUtilsKt;
import unnamed.DetailRequest;
import unnamed.DownloadProgressRepository;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import unnamed.MetaDownloadRequest;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import kotlin.text.Regex;
import unnamed.DownloadTask;
import unnamed.TaskDispatcher;
import unnamed.TrackingHelper;
import androidx.lifecycle.ViewModel;
import unnamed.WatchlistController;

/**
 * Observes a lifecycle owner: ON_CREATE triggers the first watchlist load and ON_DESTROY cancels
 * pending calls on the four request objects.
 */
public final class WatchItemViewModel extends ViewModel implements LifecycleObserver {
    private final WatchlistController watchlistRequest;
    private final MetaDownloadRequest metaDownloadRequest;
    private final DetailRequest detailRequest;
    private final BorrowItemRequest borrowRequest;
    private final DownloadProgressRepository downloadProgressRepository;
    private final BorrowedItemRepository borrowedManager;

    public WatchItemViewModel(
            WatchlistController watchlistRequest,
            MetaDownloadRequest metaDownloadRequest,
            DetailRequest detailRequest,
            BorrowItemRequest borrowRequest,
            DownloadProgressRepository downloadProgressRepository,
            BorrowedItemRepository borrowedManager) {
        this.watchlistRequest = watchlistRequest;
        this.metaDownloadRequest = metaDownloadRequest;
        this.detailRequest = detailRequest;
        this.borrowRequest = borrowRequest;
        this.downloadProgressRepository = downloadProgressRepository;
        this.borrowedManager = borrowedManager;
    }

    /**
     * True while a watchlist load or delete is in flight; the callbacks of those calls set it back
     * to false.
     */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * Carries user-facing text from a 409 borrow response or from any non-401 detail error.
     */
    private final MutableLiveData<String> errorBorrowMessage = new MutableLiveData<>();
    /**
     * Set to UN_AUTHORIZED on a 401, RESPONSE_FAILURE on another HTTP error from the list load,
     * and FAILURE on a thrown error.
     */
    private final MutableLiveData<RequestState> requestState = new MutableLiveData<>();
    private final MutableLiveData<List<WatchlistItemSummary>> listWatchlistItemSummary = new MutableLiveData<>();
    /**
     * The entry the screen acts on; null until setWatchlistItemSummary is called.
     */
    private final MutableLiveData<WatchlistItemSummary> watchlistItemSummary = new MutableLiveData<>();

    /**
     * Registered under each download id that startDownload launches.
     */
    private final TaskDispatcher onDownloadListener = new TaskDispatcher() {

        @Override
        public void dispatch(int state, DownloadTask task) {

        }

        @Override
        public void stop() {

        }

        @Override
        public void start() {

        }
    };

    /**
     * Cancels both watchlist calls plus the metadata, detail and borrow calls so their listeners
     * no longer fire after the owner is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        watchlistRequest.cancelWatchlistCall();
        watchlistRequest.cancelDeleteCall();
        metaDownloadRequest.cancel();
        detailRequest.cancel();
        borrowRequest.cancelBorrow();
    }

    /**
     * Runs on ON_CREATE and again after each borrow outcome that needs a fresh list; postValue may
     * be called from any thread, while the callbacks below use setValue.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getWatchListItems() {
        isLoading.postValue(true);

        // The list request's listener is also what handles the reload that removeFromWatchList
        // triggers after a delete.
        watchlistRequest.setListener(new WatchlistController.WatchlistListener() {
            @Override
            public void onSuccess(WatchItemList watchItemList) {
                isLoading.setValue(false);
                // Publishes the objects field of the response as the new list.
                listWatchlistItemSummary.setValue(watchItemList.objects);
            }

            @Override
            public void onError(int statusCode, ApiFailureMessage apiFailureMessage) {
                isLoading.setValue(false);
                if (statusCode == 401) {
                    requestState.setValue(RequestState.UN_AUTHORIZED);
                } else {
                    requestState.setValue(RequestState.RESPONSE_FAILURE);
                }
            }

            @Override
            public void onFailure3(Throwable throwable) {
                isLoading.setValue(false);
                requestState.setValue(RequestState.FAILURE);
            }
        });

        watchlistRequest.loadWatchlist();
    }

    /**
     * A fresh listener is set before each borrow; 401 reports an auth problem, 409 shows the
     * server's message, and any other error or network failure just reloads the list.
     */
    public void borrowItem(DetailItem detailItem) {
        borrowRequest.setListener(new BorrowItemRequest.Listener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onNetworkFailure(Throwable t) {
                getWatchListItems();
            }

            @Override
            public void onHttpError(int statusCode, ApiFailureMessage apiFailureMessage) {
                if (statusCode == 401) {
                    requestState.setValue(RequestState.UN_AUTHORIZED);
                } else if (statusCode == 409) {
                    // A 409 is the one case where the borrow error text is shown to the user.
                    errorBorrowMessage.setValue(apiFailureMessage.userMessage);
                } else {
                    getWatchListItems();
                }
            }

            @Override
            public void onSuccess(BorrowedItemExtended borrowedItemExtended) {
                final BorrowedItemExtended fBorrowedItemExtended = borrowedItemExtended;

                // The borrowed item is saved before the list reload and the download start. The
                // tracking call logs the selected summary, not the borrowed item.
                borrowedManager.saveSummary(fBorrowedItemExtended);
                getWatchListItems();
                startDownload(fBorrowedItemExtended, detailItem);
                reportDownloadStarted();
            }
        });

        borrowRequest.borrowItem(detailItem);
    }

    /**
     * First step of the borrow chain; a successful detail fetch passes straight into borrowItem.
     */
    public void loadDetail() {
        WatchlistItemSummary watchlistItemSummaryData = watchlistItemSummary.getValue();
        if (watchlistItemSummaryData == null) return;

        detailRequest.setListener(new DetailRequest.Listener() {
            @Override
            public void onSuccess(DetailItem detailItem) {
                borrowItem(detailItem);
            }

            @Override
            public void onApiError(int statusCode, String errorMessage) {
                if (statusCode == 401) {
                    requestState.setValue(RequestState.UN_AUTHORIZED);
                } else {
                    errorBorrowMessage.setValue(errorMessage);
                }
            }

            @Override
            public void onError(Throwable t) {
                requestState.setValue(RequestState.FAILURE);
            }
        });

        // The detail is fetched from the href of the selected summary.
        detailRequest.loadDetail(watchlistItemSummaryData.href);
    }

    /**
     * Downloads in two steps: metadata is fetched from the borrowed item's download href, and only
     * on success is a task created from that same URL and the metadata.
     */
    public void startDownload(BorrowedItemExtended borrowedItemExtended, DetailItem detailItem) {
        metaDownloadRequest.setListener(new MetaDownloadRequest.Listener() {
            @Override
            public void onSuccess(MetaDownload metaDownload) {
                String downloadUrl = borrowedItemExtended.download.href;
                // The borrowed item's own href is passed on as the borrower id.
                String borrowerId = borrowedItemExtended.href;

                // The download id is the second-to-last path segment of the download URL.
                List<String> splits = new Regex("/").split(downloadUrl, 0);
                // For a URL such as a/b/42/file the split gives [a, b, 42, file]. Its size of 4
                // passes the check and index 2 gives 42. Without the check, a URL with no slash
                // would make index size-2 negative.
                if (splits.size() > 1) {
                    String downloadId = splits.get(splits.size() - 2);

                    // The listener is registered before execute() so that events from the start of
                    // the task are not missed.
                    downloadProgressRepository.addListener(downloadId, onDownloadListener);

                    downloadProgressRepository.createDownloadTask(
                            downloadUrl,
                            downloadId,
                            detailItem,
                            metaDownload,
                            borrowerId).execute();
                }
            }

            @Override
            public void onHttpError(int statusCode, ApiFailureMessage apiFailureMessage) {

            }

            @Override
            public void onNetworkFailure(Throwable throwable) {

            }
        });

        // Starts the metadata fetch; the task creation above runs only after it succeeds.
        metaDownloadRequest.download(borrowedItemExtended.download.href);
    }

    /**
     * Deletes the selected entry by its id. On success the list is reloaded, and the list listener
     * clears isLoading.
     */
    public void removeFromWatchList() {
        WatchlistItemSummary watchlistItemSummaryData = watchlistItemSummary.getValue();
        if (watchlistItemSummaryData == null) return;

        isLoading.setValue(true);

        watchlistRequest.setCallback(new WatchlistController.ItemActionListener() {
            @Override
            public void onSuccess(EmptyContentSuccessResponse emptyContentSuccessResponse) {
                // isLoading stays true here until the reload's own callback resets it.
                watchlistRequest.loadWatchlist();
            }

            @Override
            public void onError(int statusCode, ApiFailureMessage apiFailureMessage) {
                isLoading.setValue(false);
                // Only a 401 changes requestState; other HTTP errors just stop the loading
                // indicator.
                if (statusCode == 401) {
                    requestState.setValue(RequestState.UN_AUTHORIZED);
                }
            }

            @Override
            public void onFailure2(Throwable throwable) {
                isLoading.setValue(false);
                requestState.setValue(RequestState.FAILURE);
            }
        });

        watchlistRequest.deleteItem(watchlistItemSummaryData.id);
    }

    public void setWatchlistItemSummary(WatchlistItemSummary watchlistItemSummary) {
        this.watchlistItemSummary.setValue(watchlistItemSummary);
    }

    /**
     * Returned as MutableLiveData, so observers can also write to it.
     */
    public MutableLiveData<List<WatchlistItemSummary>> getListWatchlistItemSummary() {
        return listWatchlistItemSummary;
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public MutableLiveData<String> getErrorBorrowMessage() {
        return errorBorrowMessage;
    }

    public MutableLiveData<RequestState> getRequestState() {
        return requestState;
    }

    /**
     * Serialises the selected summary to JSON with Gson and records a Download action with a
     * Started outcome; nothing is tracked when no entry is selected.
     */
    public void reportDownloadStarted() {
        WatchlistItemSummary watchlistItemSummaryData = watchlistItemSummary.getValue();
        if (watchlistItemSummaryData == null) return;

        String jsonData = new Gson().toJson(watchlistItemSummaryData);

        CommonUtilsKt.trackActivity(
                jsonData,
                TrackingHelper.LibraryAction.Download,
                TrackingHelper.ActionOutcome.Started,
                null);
    }
}
