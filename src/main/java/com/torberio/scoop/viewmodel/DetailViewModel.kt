/*
 * Drives a catalogue item's detail screen: it loads the item, works out which action button and
 * watchlist control to show, and runs borrow, download, open and watchlist requests, publishing
 * each result through LiveData fields. Data flows from loadDetail through detailRequestListener to
 * fetchBorrowedList, the reviews fetch and then updateButtonState, which sets buttonState and
 * watchlistState. onButtonClick and onWatchlistClick branch on those two values. Borrowing chains
 * into the metadata request, and a successful metadata request creates a download task whose
 * progress callbacks update buttonState again. Each request object holds a single listener, so
 * every call first sets the listener it needs.
 */
package com.torberio.scoop.viewmodel

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.torberio.eperpuswl.id.penabur.smpk.R
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.model.DetailItem
import com.torberio.scoop.model.ItemReviewsResponse
import com.torberio.scoop.model.MetaDownload
import com.torberio.scoop.model.RequestState
import com.torberio.scoop.model.UserItem
import com.torberio.scoop.model.user.BorrowedItemExtended
import com.torberio.scoop.model.user.BorrowedItemList
import com.torberio.scoop.model.user.WatchlistItemSummary
import com.torberio.scoop.model.util.ApiFailureMessage
import com.google.gson.Gson
import kotlinx.coroutines.launch
import retrofit2.Call
import unnamed.AddWatchlistRequest
import unnamed.ApiCallback
import unnamed.ApiResult
import unnamed.ApiService
import unnamed.BorrowItemRequest
import unnamed.BorrowedItemRepository
import unnamed.DetailRequest
import unnamed.DownloadProgressRepository
import unnamed.MetaDownloadRequest
import unnamed.ReaderManager
import unnamed.RealmRepository
import unnamed.RemoveWatchlistRequest
import unnamed.DownloadTask
import unnamed.TaskDispatcher
import unnamed.TrackingHelper.ActionOutcome
import unnamed.TrackingHelper.LibraryAction
import unnamed.UserItemDetailRequest
import unnamed.ButtonState
import unnamed.awaitResult
import unnamed.isCarrierBuild
import unnamed.openProductInStore
import unnamed.sendFirebaseEvent
import unnamed.trackActivity

/**
 * Every request and repository is injected. isNotificationEnabled is fixed at construction and is
 * read only when an item is added to the watchlist.
 */
class DetailViewModel(
        private val detailRequest: DetailRequest,
        private val borrowRequest: BorrowItemRequest,
        private val metaDownloadRequest: MetaDownloadRequest,
        private val userItemDetailRequest: UserItemDetailRequest,
        private val addWatchlistRequest: AddWatchlistRequest,
        private val removeWatchlistRequest: RemoveWatchlistRequest,
        private val borrowedManager: BorrowedItemRepository,
        private val readerManager: ReaderManager,
        private val downloadProgressRepository: DownloadProgressRepository,
        private val isNotificationEnabled: Boolean,
        private val apiService: ApiService,
        private val realmManager: RealmRepository
) : BaseViewModel() {

        /**
         * Holds the loaded item. Most actions read it and do nothing while it is null.
         */
        val detailItemData = MutableLiveData<DetailItem>()
        /**
         * Set only by a successful fetchBorrowedList. isItemBorrowed treats null as "not
         * borrowed".
         */
        val borrowedItemList = MutableLiveData<BorrowedItemList>()
        /**
         * Set by a successful borrow or by loadUserItemDetail. downloadItem and the metadata
         * success callback both need it to be non-null.
         */
        val borrowedItemExtend = MutableLiveData<BorrowedItemExtended>()
        val responseReview = MutableLiveData<ItemReviewsResponse>()
        /**
         * Carries the server message when the detail request returns 404.
         */
        val itemNotFoundMessage = MutableLiveData<String>()
        /**
         * Set true when the detail request fails without an HTTP status.
         */
        val isReload = MutableLiveData<Boolean>()
        val showDialogNotification = MutableLiveData<Boolean>()
        val errorAddWatchlistMessage = MutableLiveData<String>()
        val errorRemoveWatchlistMessage = MutableLiveData<String>()
        val errorMetaDownloadMessage = MutableLiveData<String>()
        /**
         * Receives the message for a borrow that fails with 409. Other non-401 borrow errors go to
         * reloadBorrowMessage.
         */
        val errorBorrowMessage = MutableLiveData<String>()
        val reloadBorrowMessage = MutableLiveData<String>()
        /**
         * Holds a string resource id, not text, and is used when a watchlist add or remove fails
         * without an HTTP response.
         */
        val errorUpdateWatchlistMessageResource = MutableLiveData<Int>()
        /**
         * Set false while a borrow or download request starts, and set true again by their failure
         * callbacks.
         */
        val isButtonEnable = MutableLiveData<Boolean>()
        /**
         * True for carrier builds when the item is not owned by the organization, or is owned but
         * currently unavailable. It is false in every other branch of updateButtonState.
         */
        val stateOpenGramediaDigital = MutableLiveData<Boolean>()

        val buttonState = MutableLiveData<ButtonState>()
        /**
         * Uses 1 for "can be added", 2 for "can be removed" and 4 for "disabled". onWatchlistClick
         * acts only on 1 and 2.
         */
        val watchlistState = MutableLiveData<Int>()

        private val detailRequestListener = object : DetailRequest.Listener {
                override fun onSuccess(detailItem: DetailItem) {
                        // The item id as a string is the key for download-progress listeners.
                        val id = detailItem.id.toString()

                        // for refresh download progress if the item is downloading
                        if (downloadProgressRepository.hasDownload(detailItem.id.toString())) {
                                // Registering here means a download that is already running keeps
                                // updating buttonState when the screen is reopened.
                                downloadProgressRepository.addListener(id, downloaderListener)
                        }

                        detailItemData.value = detailItem
                        // Runs after detailItemData is set, so later steps such as isItemBorrowed
                        // and getUserItemFromRealm can read the new item.
                        fetchBorrowedList(detailItem)
                        fetchReviewsList(detailItem.href)
                }

                override fun onApiError(statusCode: Int, errorMessage: String) {
                        isLoading.value = false
                        when (statusCode) {
                                // 401 and 403 are both treated as an expired session. Status codes
                                // other than these and 404 only stop the loading indicator.
                                401, 403 -> {
                                        requestState.value = RequestState.UN_AUTHORIZED
                                }
                                404 -> {
                                        itemNotFoundMessage.value = errorMessage
                                }
                        }
                }

                override fun onError(t: Throwable) {
                        isLoading.value = false
                        isReload.value = true
                }
        }

        /**
         * LiveData allows postValue from any thread, which is why this coroutine uses it, while
         * the listener callbacks elsewhere set value directly. The null arguments are passed
         * unchanged to getRatingReviews.
         */
        private fun fetchReviewsList(detailItemUrl: String) = launch(ioContext) {
                when (val result = apiService.getRatingReviews(detailItemUrl, null, null).awaitResult()) {
                        is ApiResult.Success -> responseReview.postValue(result.data)
                        is ApiResult.Error -> handleError(result)
                }
        }

        /**
         * Maps download-task callbacks onto the button: start() sets DOWNLOADED and records a
         * successful download, while stop() and dispatch() both set DOWNLOADING.
         */
        private var downloaderListener = object : TaskDispatcher {
                override fun start() {
                        buttonState.value = ButtonState.DOWNLOADED

                        detailItemData.value?.run {
                                // The current item is serialized with Gson so that trackActivity
                                // receives it as a JSON string. The same pattern repeats for every
                                // tracked outcome.
                                val detailItemJson = Gson().toJson(this).toString()
                                trackActivity(detailItemJson, LibraryAction.Download, ActionOutcome.Succeed, null)
                        }

                }

                override fun stop() {
                        buttonState.value = ButtonState.DOWNLOADING
                }

                override fun dispatch(code: Int, task: DownloadTask) {
                        buttonState.value = ButtonState.DOWNLOADING
                }

        }

        private val metaDownloadRequestListener = object : MetaDownloadRequest.Listener {
                override fun onSuccess(metaDownload: MetaDownload) {
                        // Both the borrow record and the detail item must be present, or the
                        // metadata result is dropped.
                        borrowedItemExtend.value?.run {
                                detailItemData.value?.apply {
                                        buttonState.value = ButtonState.DOWNLOADING

                                        // Derives the task id from the second-to-last path
                                        // segment. For example, "a/b/42/file" splits into [a, b,
                                        // 42, file], which gives "42". An href with no slash
                                        // yields a single token, and no task is created.
                                        val taskToken = download.href.split("/".toRegex())
                                        if (taskToken.size > 1) {
                                                val taskId = taskToken[taskToken.size-2]

                                                // The listener is registered before execute() so
                                                // that the first progress callback is not missed.
                                                downloadProgressRepository.addListener(taskId, downloaderListener)
                                                // The task receives the download href, the derived
                                                // id, the detail item, the metadata, and the borrow
                                                // record's own href through this@run.
                                                downloadProgressRepository.createDownloadTask(download.href, taskId, this, metaDownload, this@run.href).execute()
                                        }
                                }
                        }

                }

                override fun onHttpError(statusCode: Int, apiFailureMessage: ApiFailureMessage) {
                        // Only non-401 errors re-enable the button, show the message and record a
                        // failed download.
                        if (statusCode == 401) {
                                requestState.value = RequestState.UN_AUTHORIZED
                        }else {
                                isButtonEnable.value = true
                                errorMetaDownloadMessage.value = apiFailureMessage.userMessage

                                detailItemData.value?.run {
                                        val detailItemJson = Gson().toJson(this).toString()
                                        trackActivity(detailItemJson, LibraryAction.Download, ActionOutcome.Failed, apiFailureMessage)
                                }

                        }
                }

                // A network failure re-enables the button that downloadItem disabled.
                override fun onNetworkFailure(throwable: Throwable) {
                        isButtonEnable.value = true
                        detailItemData.value?.run {
                                val detailItemJson = Gson().toJson(this).toString()
                                trackActivity(detailItemJson, LibraryAction.Download, ActionOutcome.Failed, null)
                        }
                }
        }

        fun trackItemId() {
                detailItemData.value?.run {
                        // Passes the loaded item's id to openProductInStore. Does nothing before
                        // detail has loaded.
                        openProductInStore(this.id)
                }
        }

        fun loadDetail(itemUrl: String) {
                // The loading indicator is cleared in every detailRequestListener callback except
                // onSuccess. After a success, fetchBorrowedList clears it.
                isLoading.value = true
                // The listener is set again on each call because addToWatchlist may reuse
                // detailRequest for a reload.
                detailRequest.setListener(detailRequestListener)
                detailRequest.loadDetail(itemUrl)
        }

        fun borrowItem() {
                // The detailItem@ label lets the anonymous listener below refer to the DetailItem
                // as this@detailItem, because a plain this would mean the listener object.
                detailItemData.value?.run detailItem@ {
                        // Serialized once before the request and reused by the success and failure
                        // callbacks.
                        val detailItemJson = Gson().toJson(this).toString()
                        borrowRequest.setListener(object: BorrowItemRequest.Listener {
                                override fun onStart() {
                                        isLoading.value = true
                                        isButtonEnable.value = false

                                        val detailItemJson = Gson().toJson(this@detailItem).toString()
                                        trackActivity(detailItemJson, LibraryAction.Borrow, ActionOutcome.Started, null)
                                }

                                override fun onSuccess(borrowedItemExtended: BorrowedItemExtended) {
                                        isLoading.value = false
                                        borrowedItemExtend.value = borrowedItemExtended
                                        // The borrow summary is saved through borrowedManager
                                        // before the download starts.
                                        borrowedManager.saveSummary(borrowedItemExtended)

                                        // A successful borrow goes straight to the metadata
                                        // request, so borrowing and downloading need only one tap.
                                        metaDownloadRequest.setListener(metaDownloadRequestListener)
                                        metaDownloadRequest.download(borrowedItemExtended.download.href)

                                        trackActivity(detailItemJson, LibraryAction.Borrow, ActionOutcome.Succeed, null)


                                        val bundle = Bundle().apply {
                                                // this@detailItem is needed to read the item's title
                                                // from inside Bundle.apply.
                                                this.putString("item_name", this@detailItem.title)
                                        }
                                        AppDelegate.getAppContext().sendFirebaseEvent("borrow_content", bundle)
                                }

                                override fun onHttpError(statusCode: Int, apiFailureMessage: ApiFailureMessage) {
                                        isLoading.value = false
                                        isButtonEnable.value = true
                                        // 401 marks the session unauthorized. 409 sets
                                        // errorBorrowMessage, and any other code sets
                                        // reloadBorrowMessage. All three re-enable the button.
                                        when (statusCode) {
                                                401 -> {
                                                        requestState.value = RequestState.UN_AUTHORIZED
                                                }
                                                409 -> {
                                                        errorBorrowMessage.value = apiFailureMessage.userMessage
                                                }
                                                else -> {
                                                        reloadBorrowMessage.value = apiFailureMessage.userMessage
                                                }
                                        }

                                        trackActivity(detailItemJson, LibraryAction.Borrow, ActionOutcome.Failed, apiFailureMessage)
                                }

                                // The button is re-enabled here, as after an HTTP error.
                                override fun onNetworkFailure(t: Throwable) {
                                        isLoading.value = false
                                        isButtonEnable.value = true
                                        trackActivity(detailItemJson, LibraryAction.Borrow, ActionOutcome.Failed, null)
                                }

                        })
                        // The request is sent only after its listener is installed.
                        borrowRequest.borrowItem(this)
                }
        }

        fun onButtonClick() {
                // Does nothing when buttonState is still null. DOWNLOADING, NOT_AVAILABLE and any
                // other state fall through to the log line.
                buttonState.value?.run {
                        when(this) {
                                ButtonState.DOWNLOAD -> downloadItem()
                                ButtonState.BORROW -> borrowItem()
                                ButtonState.DOWNLOADED -> {
                                        // Opens the reader only when a stored record exists for
                                        // the item. Otherwise the click is ignored.
                                        getUserItemFromRealm()?.run {
                                                readerManager.open(this)
                                        }
                                }
                                else -> Log.e(DetailViewModel::class.java.simpleName, "another Button borrow state ")
                        }
                }

        }

        fun onWatchlistClick() {
                // For example, state 4, which updateButtonState sets for non-owned items on
                // carrier builds, and a null state both do nothing.
                watchlistState.value?.let { state ->
                        when (state) {
                                1 -> detailItemData.value?.run { addToWatchlist(this) }
                                2 -> detailItemData.value?.run { removeFromWatchlist(this) }
                                else -> Unit
                        }
                }
        }

        fun downloadItem() {
                // Requires the borrow record. In the DOWNLOAD state, that record comes from the
                // asynchronous loadUserItemDetail started by isItemBorrowed, so a click before it
                // returns does nothing.
                borrowedItemExtend.value?.run {
                        isButtonEnable.value = false

                        detailItemData.value?.apply {
                                val detailItemJson = Gson().toJson(this).toString()
                                trackActivity(detailItemJson, LibraryAction.Download, ActionOutcome.Started, null)
                        }

                        // Shares the same listener as the borrow path, so the download continues
                        // in metaDownloadRequestListener either way.
                        metaDownloadRequest.setListener(metaDownloadRequestListener)
                        metaDownloadRequest.download(this.download.href)
                }
        }

        private fun fetchBorrowedList(detailItem: DetailItem) {
                // Each outcome ends loading and still calls updateButtonState, so the button is
                // set even when the borrowed list fails to load. In that case borrowedItemList
                // keeps its earlier value.
                borrowedManager.fetchBorrowedItems(object : ApiCallback<BorrowedItemList> {
                        override fun onSuccess(statusCode: Int, data: BorrowedItemList) {
                                isLoading.value = false
                                borrowedItemList.value = data
                                updateButtonState(detailItem)
                        }

                        override fun onError(statusCode: Int, message: ApiFailureMessage) {
                                isLoading.value = false
                                // Only 401 changes requestState. Other error codes fall back to
                                // computing the button without a fresh list.
                                if (statusCode == 401) {
                                        requestState.value = RequestState.UN_AUTHORIZED
                                }
                                updateButtonState(detailItem)
                        }
                        override fun onFailure(call: Call<*>, e: Throwable) {
                                isLoading.value = false
                                updateButtonState(detailItem)
                        }

                        // Start events are ignored because loadDetail already showed the loading
                        // indicator.
                        override fun onStart() {
                                // unimplemented
                        }

                })
        }

        /**
         * Branches are checked in priority order, and the first match returns: a stored record,
         * then a borrowed item, then a carrier build with a non-owned item, then availability. For
         * example, an available, unborrowed item with no stored record gets BORROW.
         */
        private fun updateButtonState(item: DetailItem) {
                realmManager.getItemByItemId(item.id.toLong())?.run {
                        // The stored status is compared with the enum ordinal, so reordering DownloadTask
                        // constants changes how saved records are read.
                        val isDownloadCompleted = (this.downloadStatus == DownloadTask.COMPLETED.ordinal)
                        // Any stored status other than completed, including an unfinished
                        // download, shows DOWNLOADING.
                        buttonState.value = if (isDownloadCompleted) ButtonState.DOWNLOADED else ButtonState.DOWNLOADING

                        stateOpenGramediaDigital.value = false
                        return
                }

                // isItemBorrowed also starts loading the borrow record that downloadItem needs.
                if(isItemBorrowed(item)){
                        buttonState.value = ButtonState.DOWNLOAD

                        stateOpenGramediaDigital.value = false
                        return
                }

                if (isCarrierBuild() && !item.ownByOrganization) {
                        stateOpenGramediaDigital.value = true
                        buttonState.value = ButtonState.NOT_AVAILABLE
                        watchlistState.value = 4 // mean disabled button watchlist
                        return
                }

                // watchlist state 1: can be added, 2: can be removed
                if (item.currentlyAvailable == 0) {
                        // Reaching this point on a carrier build means the item is owned by the
                        // organization, so the flag here depends only on the build type.
                        stateOpenGramediaDigital.value = isCarrierBuild()
                        buttonState.value = ButtonState.NOT_AVAILABLE
                        // For example, currentlyAvailable 0 with no watchlist entry gives
                        // NOT_AVAILABLE and state 1, so a tap adds the item.
                        watchlistState.value = if (item.watchlist == null) {
                                1
                        } else {
                                2
                        }

                } else {
                        stateOpenGramediaDigital.value = false
                        buttonState.value = ButtonState.BORROW
                        // When the item is available and has no watchlist entry, watchlistState is
                        // left unchanged.
                        if (item.watchlist != null) {
                                watchlistState.value = 2
                        }
                }
        }

        fun isItemBorrowed(detailItem: DetailItem): Boolean {
                // A list that has not loaded yet counts as not borrowed.
                val borrowedItems = borrowedItemList.value ?: return false
                borrowedItems.objects.forEach { borrowedItem ->
                        if (borrowedItem.catalogItem.href.trim().equals(detailItem.href.trim(), true)) {
                                val borrowedItemId = borrowedItem.href
                                // Only the first matching entry loads its detail, and the search
                                // stops at the return.
                                loadUserItemDetail(borrowedItemId)
                                return true
                        }
                }
                return false
        }

        fun loadUserItemDetail(borrowedItemId: String) {
                userItemDetailRequest.setListener(object : UserItemDetailRequest.Listener {
                        override fun onSuccess(borrowedItemExtended: BorrowedItemExtended) {
                                // The qualified this is needed inside the anonymous listener. The
                                // value set here enables downloadItem.
                                this@DetailViewModel.borrowedItemExtend.value = borrowedItemExtended
                        }

                        // On a failure, borrowedItemExtend keeps its previous value.
                        override fun onNetworkFailure(throwable: Throwable) {
                                // unimplemented
                        }

                        override fun onHttpError(statusCode: Int, apiFailureMessage: ApiFailureMessage) {
                                // unimplemented
                        }

                })
                userItemDetailRequest.load(borrowedItemId)
        }

        /**
         * Returns null when detail has not loaded or no stored record matches the item id.
         * Otherwise it builds a new UserItem from the stored record's fields.
         */
        fun getUserItemFromRealm(): UserItem? {

                var userItem : UserItem? = null
                detailItemData.value?.let {
                        val item = realmManager.getItemByItemId(it.id.toLong())

                        item?.run {
                                userItem = UserItem().apply {
                                        this.id = this@run.id
                                        this.name = this@run.name
                                        // The stored brandId is converted to a string for
                                        // UserItem.
                                        this.brandId = this@run.brandId.toString()
                                        this.fileKey = this@run.fileKey
                                        this.fileType = this@run.fileType
                                        this.coverPath = this@run.coverPath
                                        this.filePath  = this@run.filePath
                                        this.downloadStatus = this@run.downloadStatus
                                        this.hrefReturn = this@run.hrefReturn
                                        this.editionCode = this@run.editionCode
                                        this.reviewStatus = this@run.reviewStatus
                                }
                        }
                }
                return userItem
        }

        fun addToWatchlist(detailItem: DetailItem) {
                isLoading.value = true
                addWatchlistRequest.setListener(object: AddWatchlistRequest.Listener {
                        override fun onSuccess(watchlist: WatchlistItemSummary?) {
                                isLoading.value = false
                                // Asks the view to prompt about notifications only when they are
                                // disabled.
                                showDialogNotification.value = !isNotificationEnabled

                                // Without a summary in the response, the whole detail is reloaded
                                // to pick up the new watchlist entry. With a summary, the entry is
                                // patched in locally.
                                if(watchlist == null) {
                                        detailRequest.setListener(detailRequestListener)
                                        detailRequest.loadDetail(detailItem.href)
                                }else {
                                        detailItem.watchlist = DetailItem.Watchlist().apply {
                                                id = watchlist.id
                                                // The entry's href is taken from the summary's
                                                // delete link, which removeFromWatchlist later
                                                // sends.
                                                href = watchlist.delete
                                        }
                                        detailItemData.value = detailItem
                                        // Recomputing the button state changes watchlistState to 2
                                        // through whichever branch applies.
                                        updateButtonState(detailItem)
                                }
                                val bundle = Bundle().apply {
                                        this.putString("item_name", detailItem.title)
                                        this.putString("status", "start notify")
                                }
                                AppDelegate.getAppContext().sendFirebaseEvent("waitlist", bundle)
                        }

                        override fun onError(statusCode: Int, apiFailureMessage: ApiFailureMessage) {
                                isLoading.value = false
                                // A 401 marks the session unauthorized and shows no message.
                                if (statusCode == 401) {
                                        requestState.value = RequestState.UN_AUTHORIZED
                                }else {
                                        errorAddWatchlistMessage.value = apiFailureMessage.userMessage
                                }
                        }

                        override fun onFailure(throwable: Throwable) {
                                isLoading.value = false
                                errorUpdateWatchlistMessageResource.value = R.string.eperpus_title_watchlist_add_failed
                        }
                })
                addWatchlistRequest.addToWatchlist(detailItem.href)
        }

        fun removeFromWatchlist(detailItem: DetailItem) {
                isLoading.value = true
                removeWatchlistRequest.setListener(object: RemoveWatchlistRequest.Listener {
                        override fun onSuccess() {
                                isLoading.value = false
                                // The state returns to "can be added" directly, without reloading
                                // the detail.
                                watchlistState.value = 1

                                val bundle = Bundle().apply {
                                        this.putString("item_name", detailItem.title)
                                        this.putString("status", "stop notify")
                                }
                                AppDelegate.getAppContext().sendFirebaseEvent("waitlist", bundle)
                        }

                        override fun onHttpError(statusCode: Int, apiFailureMessage: ApiFailureMessage) {
                                isLoading.value = false
                                if (statusCode == 401) {
                                        requestState.value = RequestState.UN_AUTHORIZED
                                }else {
                                        errorRemoveWatchlistMessage.value = apiFailureMessage.userMessage
                                }
                        }

                        override fun onNetworkFailure(throwable: Throwable) {
                                isLoading.value = false
                                errorUpdateWatchlistMessageResource.value = R.string.eperpus_title_watchlist_remove_failed
                        }
                })
                // Uses the href stored on the item's watchlist entry, which addToWatchlist sets
                // from the delete link.
                removeWatchlistRequest.remove(detailItem.watchlist.href)
        }
        override fun onCleared() {
                super.onCleared()
                // Each of the six request objects is told to cancel when the ViewModel is
                // discarded.
                borrowRequest.cancelBorrow()
                detailRequest.cancel()
                addWatchlistRequest.cancelRequest()
                metaDownloadRequest.cancel()
                userItemDetailRequest.cancel()
                removeWatchlistRequest.cancel()
        }
}
