/*
 * Backs a library screen that pages through two catalog listings, offers search suggestions, lists
 * the user's loans and drives the download and return of one selected loan. A loan picked with
 * setBorrowedItemSummary is downloaded by a chain of three requests: loadItemDetail, then
 * fetchUserItem, then downloadBorrowedItem, each starting the next from its success callback.
 * getBorrowedItems runs on resume and after a return. It stores the server list in Realm, or shows
 * the stored copy when the fetch fails, and syncLocalDatabase hands local items no longer on loan
 * to LocalSyncTask. Each request object keeps one listener, and every call replaces it.
 */
package com.torberio.scoop.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.torberio.scoop.model.DetailItem
import com.torberio.scoop.model.Details
import com.torberio.scoop.model.MetaDownload
import com.torberio.scoop.model.RequestState
import com.torberio.scoop.model.UserItem
import com.torberio.scoop.model.WatermarkData
import com.torberio.scoop.model.organization.CatalogItem
import com.torberio.scoop.model.organization.CatalogItemList
import com.torberio.scoop.model.organization.SuggestionItem
import com.torberio.scoop.model.user.BorrowedItemExtended
import com.torberio.scoop.model.user.BorrowedItemList
import com.torberio.scoop.model.user.BorrowedItemLocalSave
import com.torberio.scoop.model.user.BorrowedItemSummary
import com.torberio.scoop.model.util.ApiFailureMessage
import com.torberio.scoop.model.util.ImplicitHref
import retrofit2.Call
import unnamed.ApiCallback
import unnamed.BorrowedItemRepository
import unnamed.BorrowedItemsRequest
import unnamed.CallbackTask
import unnamed.CatalogApi
import unnamed.DetailRequest
import unnamed.DownloadProgressRepository
import unnamed.FileUtils
import unnamed.LocalSyncTask
import unnamed.MetaDownloadRequest
import unnamed.RealmRepository
import unnamed.ReaderManager
import unnamed.ReturnItemRequest
import unnamed.DownloadTask
import unnamed.TaskDispatcher
import unnamed.TrackingHelper
import unnamed.UserItemDetailRequest
import unnamed.UserSessionManager
import unnamed.WatermarkFetcher
import unnamed.trackUserItem
import java.io.File
import java.util.Date

/**
 * Each injected request takes a single listener through setListener, so two overlapping calls of
 * the same method share whichever listener was set last.
 */
class LibraryViewModel (
    private val borrowedItemsRequest: BorrowedItemsRequest,
    private val downloadProgressRepository: DownloadProgressRepository,
    private val userItemDetailRequest: UserItemDetailRequest,
    private val metaDownloadRequest: MetaDownloadRequest,
    private val returnItemRequest: ReturnItemRequest,
    private val borrowedManager: BorrowedItemRepository,
    private val detailRequest: DetailRequest,
    private val readerManager: ReaderManager,
    private val watermarkRequest: WatermarkFetcher
) : BaseViewModel() {
    /**
     * Resolved on first use; the catalog pages and the suggestions all go through this one
     * instance.
     */
    private val sharedLibraryService: CatalogApi by lazy {
        CatalogApi.getInstance()
    }
    /**
     * getSelectedCatalog and getSelectedCategory take false for the public listing and true for
     * the internal one.
     */
    val tokenManager by lazy {
        UserSessionManager.getInstance()
    }
    /**
     * Holds the saved loan list and the downloaded item records that the fallback, sync and return
     * paths read and clear.
     */
    private val realmManager by lazy {
        RealmRepository.getInstance()
    }

    /**
     * Changes only on a 200 response with a body, so failed or cancelled queries leave the
     * previous suggestions shown.
     */
    val listSuggestions: MutableLiveData<List<String>> = MutableLiveData()

    val errorMessage = MutableLiveData<String>()

    //LiveData Catalog Items
    val catalogLoading = MutableLiveData<Boolean>()
    /**
     * Holds only the newest page, not the pages so far; changeCategory tells the observer that
     * paging restarted at page 1.
     */
    val listCatalogItem = MutableLiveData<List<CatalogItem> >()
    val changeCategory = MutableLiveData<Boolean>()
    /**
     * Next page to request. It advances only after a non-empty 200 page, so an empty or failed
     * page asks for the same number again. Example: after pages 1 and 2 load it is 3.
     */
    private var catalogPage = 1

    /**
     * Internal counterpart of the catalog fields above. It is updated with postValue, while the
     * public listing uses setValue.
     */
    val internalLoading = MutableLiveData<Boolean>()
    val listInternalCatalogItem = MutableLiveData<List<CatalogItem> >()
    val changeInternalCategory = MutableLiveData<Boolean>()
    private var internalCatalogPage = 1

    /**
     * Filled either from the server or, on failure, from the copy that saveLocalItems stored.
     */
    val listBorrowedItemSummary = MutableLiveData<List<BorrowedItemSummary>>()
    val collectionLoading = MutableLiveData<Boolean>()
    /**
     * Posted true once a download task has been started; nothing here resets it to false.
     */
    val isDownloadedItem = MutableLiveData<Boolean>()

    /**
     * The selected loan. openReader, loadItemDetail and requestReturnItem silently do nothing
     * while it is unset.
     */
    private val borrowedItemSummary = MutableLiveData<BorrowedItemSummary>()
    // The loan just returned, for the add-review prompt.
    val returnedItem = MutableLiveData<BorrowedItemSummary>()

    /**
     * Set only on success; failures keep the earlier watermark.
     */
    val watermark = MutableLiveData<WatermarkData>()

    /**
     * Only start() does anything: each time a registered download finishes, the borrowed list is
     * refetched.
     */
    private val downloadProgressListener = object : TaskDispatcher {
        override fun start() {
            getBorrowedItems()
        }

        // Only start() reacts; stop and dispatch are left empty.
        override fun stop() {}
        override fun dispatch(status: Int, task: DownloadTask) {}
    }

    /**
     * Second step of the download chain. A 401 maps to UN_AUTHORIZED, and other HTTP codes are
     * dropped, so the chain stops without any state change.
     */
    private fun fetchUserItem(borrowedItemSummary: BorrowedItemSummary, item: DetailItem) {
        userItemDetailRequest.setListener(object : UserItemDetailRequest.Listener {
            override fun onNetworkFailure(throwable: Throwable) {
                requestState.setValue(RequestState.FAILURE)
            }

            override fun onHttpError(code: Int, apiFailureMessage: ApiFailureMessage) {
                if (code == 401) {
                    requestState.setValue(RequestState.UN_AUTHORIZED)
                }
            }

            override fun onSuccess(borrowedItemExtended: BorrowedItemExtended) {
                downloadBorrowedItem(borrowedItemExtended, item, borrowedItemSummary)
            }
        })
        userItemDetailRequest.load(borrowedItemSummary.href)
    }

    /**
     * Rebuilds summaries from the rows written by saveLocalItems. Nested objects get back only
     * their href or id, and fields saved as "" return as empty strings, not null.
     */
    private fun buildLocalBorrowedItems(): List<BorrowedItemSummary> {
        val localBorrowedItems = mutableListOf<BorrowedItemSummary>()
        for (borrowedItem in realmManager.getBorrowedItems()) {
            val item = BorrowedItemSummary()
            val coverImage = ImplicitHref().apply {
                href = borrowedItem.coverImageHref
            }
            item.coverImage = coverImage
            item.expires = borrowedItem.expires
            item.fileSize = borrowedItem.fileSize
            item.newTitle = borrowedItem.newTitle
            item.newSubtitle = borrowedItem.newSubtitle
            item.details = Details().apply {
                id = borrowedItem.detailsId
                href = borrowedItem.detailsHref
            }
            item.catalogItem = CatalogItem().apply {
                href = borrowedItem.catalogItemHref
            }
            item.title = borrowedItem.title
            item.href = borrowedItem.href
            localBorrowedItems.add(item)
        }
        return localBorrowedItems;
    }

    /**
     * Does nothing when no catalog is selected or its href is null. needReset restarts paging at 1
     * before the request is built, so the request asks for page 1.
     */
    fun loadCatalogItems(needReset: Boolean = false) {
        tokenManager.getSelectedCatalog(false)?.let { catalog ->
            catalog.href?.let { catalogCode ->
                if (needReset) {
                    catalogPage = 1
                    changeCategory.postValue(true)
                }

                val categoryCode = tokenManager.getSelectedCategory(false)
                val callback = object : ApiCallback<CatalogItemList> {
                    override fun onStart() {
                        catalogLoading.setValue(true)
                    }

                    override fun onError(code: Int, message: ApiFailureMessage?) {
                        catalogLoading.setValue(false)
                        if (code == 401) {
                            requestState.postValue(RequestState.UN_AUTHORIZED)
                        }
                    }

                    override fun onSuccess(code: Int, body: CatalogItemList?) {
                        catalogLoading.setValue(false)
                        if (body == null) return
                        // A 200 with no objects is the end of the listing: the page number and the
                        // list stay as they are.
                        if (code == 200 && body.objects.isNotEmpty()) {
                            catalogPage += 1
                            listCatalogItem.setValue(body.objects)
                        }
                    }

                    override fun onFailure(call: Call<*>?, t: Throwable?) {
                        catalogLoading.setValue(false)
                    }
                }
                // Asks for LIMIT items per page from the selected category.
                sharedLibraryService.searchCatalog(catalogCode,
                    categoryCode,
                    catalogPage,
                    LIMIT,
                    callback)
            }
        }
    }


    /**
     * Same paging as loadCatalogItems, but over the internal catalog with its own page counter and
     * LiveData.
     */
    fun loadInternalCatalogItems(needReset: Boolean = false) {
        tokenManager.getSelectedCatalog(true)?.let { catalog ->
            catalog.href?.let { catalogCode ->
                if (needReset) {
                    internalCatalogPage = 1
                    changeInternalCategory.postValue(true)
                }

                val categoryCode = tokenManager.getSelectedCategory(true)
                val callback = object : ApiCallback<CatalogItemList> {
                    override fun onStart() {
                        internalLoading.postValue(true)
                    }

                    override fun onError(code: Int, message: ApiFailureMessage?) {
                        internalLoading.postValue(false)
                        if (code == 401) {
                            requestState.postValue(RequestState.UN_AUTHORIZED)
                        }
                    }

                    override fun onSuccess(code: Int, body: CatalogItemList?) {
                        internalLoading.postValue(false)
                        if (body == null) return
                        if (code == 200 && body.objects.isNotEmpty()) {
                            internalCatalogPage += 1
                            listInternalCatalogItem.postValue(body.objects)
                        }
                    }

                    override fun onFailure(call: Call<*>?, t: Throwable?) {
                        internalLoading.postValue(false)
                    }
                }
                sharedLibraryService.searchCatalog(catalogCode,
                    categoryCode,
                    internalCatalogPage,
                    LIMIT,
                    callback)
            }
        }
    }

    /**
     * Final step of the chain: fetches download metadata, then starts the file download with the
     * detail and the return URL.
     */
    private fun downloadBorrowedItem(
        borrowedItemExtended: BorrowedItemExtended,
        item: DetailItem,
        borrowedItemSummary: BorrowedItemSummary
    ) {
        metaDownloadRequest.setListener(object : MetaDownloadRequest.Listener {
            override fun onHttpError(code: Int, apiFailureMessage: ApiFailureMessage) {
                if (code == 401) {
                    requestState.setValue(RequestState.UN_AUTHORIZED)
                }
            }

            override fun onNetworkFailure(throwable: Throwable) {
                requestState.setValue(RequestState.FAILURE)
            }

            override fun onSuccess(metaDownload: MetaDownload) {
                val downloadUrl = borrowedItemExtended.download.href
                val returnUrl = borrowedItemSummary.href
                // The edition key is the second-to-last path segment. Example:
                // ".../editions/abc123/download" splits to [..., "abc123", "download"], giving
                // "abc123". The URL needs at least one slash for that index to exist.
                val fileKey = downloadUrl.split("/".toRegex())
                val editionMetadata =
                    fileKey[fileKey.size - 2]
                // The listener is registered under the edition key before the task is created, so
                // the task's events reach it from the start.
                downloadProgressRepository.addListener(editionMetadata, downloadProgressListener)

                val downloadTask = downloadProgressRepository.createDownloadTask(downloadUrl,
                    editionMetadata,
                    item,
                    metaDownload,
                    returnUrl)
                downloadTask.execute()
                isDownloadedItem.postValue(true)
            }
        })

        // The metadata request uses the same href that the file download uses later.
        metaDownloadRequest.download(borrowedItemExtended.download.href)
    }

    /**
     * Matches the Realm item whose id equals the loan's details id as a Long and copies it into a
     * UserItem. It returns null when the loan has no details, the store is empty or no id matches.
     */
    private fun findLocalUserItem(borrowedItemSummary: BorrowedItemSummary): UserItem? {
        if (borrowedItemSummary.details == null) {
            return null
        }

        val localItems = realmManager.getItems()
        if (localItems.isEmpty()) {
            return null
        }

        val items = localItems.find { it -> it.id == borrowedItemSummary.details.id.toLong() } ?: return null
        return UserItem().apply {
            id = items.id
            name = items.name
            brandId = items.brandId.toString()
            fileKey = items.fileKey
            fileType = items.fileType
            coverPath = items.coverPath
            filePath = items.filePath
            downloadStatus = items.downloadStatus
            hrefReturn = items.hrefReturn
            editionCode = items.editionCode
            reviewStatus = items.reviewStatus
        }
    }

    /**
     * The reader gets null when the loan has no downloaded record.
     */
    fun openReader() {
        val value = borrowedItemSummary.value ?: return
        readerManager.open(findLocalUserItem(value))
    }

    /**
     * Dropping "/magazine.pdf" gives the item's folder, for example "/x/items/42/magazine.pdf"
     * becomes "/x/items/42". The cover is deleted only when the folder deletion reports success.
     */
    private fun deleteItemFiles(item: UserItem) {
        if (FileUtils.deleteRecursively(File(item.filePath.replace("/magazine.pdf", "")))) {
            FileUtils.deleteFile(File(item.coverPath))
        }
    }

    /**
     * Clears both stores for one loan: the downloaded item rows by details id and the saved loan
     * row by href.
     */
    private fun deleteLocalItem(detailsId: Long, href: String) {
        realmManager.deleteItemsByItemId(detailsId)
        borrowedManager.removeByHref(href)
    }

    /**
     * Entry point of the download chain, which starts from the catalog item href of the selected
     * loan.
     */
    fun loadItemDetail() {
        val borrowedItemSummary = this.borrowedItemSummary.value ?: return

        detailRequest.setListener(object : DetailRequest.Listener {
            override fun onSuccess(detailItem: DetailItem) {
                fetchUserItem(borrowedItemSummary, detailItem)
            }

            override fun onApiError(code: Int, errorMessage: String) {
                if (code == 401) {
                    requestState.setValue(RequestState.UN_AUTHORIZED)
                }
            }

            override fun onError(t: Throwable) {
                requestState.setValue(RequestState.FAILURE)
            }
        })

        detailRequest.loadDetail(borrowedItemSummary.catalogItem.href)
    }

    /**
     * Returns the selected loan. It prefers the stored hrefReturn when that is non-empty and
     * otherwise uses the loan's own href.
     */
    fun requestReturnItem() {
        val borrowedItem = borrowedItemSummary.value ?: return
        val userItem = findLocalUserItem(borrowedItem)
        val returnItemUrl = userItem?.hrefReturn?.takeIf { it.isNotEmpty() } ?: borrowedItem.href

        returnItemRequest.setListener(object : ReturnItemRequest.Listener {
            override fun onSuccess() {
                // CallbackTask gets the removal of the loan's records and files in its first block
                // and the refetch of the loan list in its second.
                CallbackTask({
                    deleteLocalItem(borrowedItem.details.id.toLong(), borrowedItem.href)
                    userItem?.let { deleteItemFiles(it) }
                }, {
                    getBorrowedItems()
                }).execute()
                // Set straight after the task is started, without waiting for the local removal to
                // finish.
                returnedItem.setValue(borrowedItem)
                // userItem is null when the loan was never downloaded; the outcome is tracked
                // either way.
                trackUserItem(userItem, TrackingHelper.ActionOutcome.Succeed, null)
            }

            override fun onHttpError(code: Int) {
                if (code == 401) {
                    requestState.setValue(RequestState.UN_AUTHORIZED)
                }
                trackUserItem(userItem, TrackingHelper.ActionOutcome.Failed, null)
            }

            override fun onNetworkError(throwable: Throwable) {
                requestState.setValue(RequestState.FAILURE)
                trackUserItem(userItem, TrackingHelper.ActionOutcome.Failed, null)
            }
        })

        returnItemRequest.fetch(returnItemUrl)
    }

    /**
     * Suggestions are requested for the given catalog code and keyword. The shared service's
     * pending calls are cancelled first.
     */
    fun searchSuggestions(keyword: String, catalog: String) {
        sharedLibraryService.cancelAll()
        sharedLibraryService.getSuggestions(catalog, keyword, object : ApiCallback<SuggestionItem> {
            override fun onStart() {}

            override fun onError(code: Int, message: ApiFailureMessage?) {
                if (code == 401) {
                    requestState.postValue(RequestState.UN_AUTHORIZED)
                }
            }

            override fun onSuccess(code: Int, body: SuggestionItem?) {
                if (code != 200 || body == null) return

                listSuggestions.value = body.suggestion
            }

            override fun onFailure(call: Call<*>?, t: Throwable?) {}
        })
    }

    /**
     * Replaces the whole stored list: clear, then save. Missing strings are stored as "" and a
     * missing expiry as the current time, so a later offline list shows those values.
     */
    private fun saveLocalItems(borrowedItems: List<BorrowedItemSummary>) {
        val saveList = arrayListOf<BorrowedItemLocalSave>()
        for (item in borrowedItems) {
            val saveItem = BorrowedItemLocalSave().apply {
                coverImageHref = item.coverImage.href ?: ""
                expires = item.expires ?: Date()
                fileSize = item.fileSize ?: ""
                newTitle = item.newTitle ?: ""
                newSubtitle = item.newSubtitle ?: ""
                // details.id is read without a null check, unlike findLocalUserItem.
                detailsId = item.details.id
                detailsHref = item.details.href ?: ""
                catalogItemHref = item.catalogItem.href ?: ""
                title = item.title ?: ""
                href = item.href ?: ""
            }

            saveList.add(saveItem)
        }

        realmManager.clearBorrowedItems()
        realmManager.saveBorrowedItems(saveList)
    }

    fun setBorrowedItemSummary(borrowedItemSummary: BorrowedItemSummary) {
        this.borrowedItemSummary.setValue(borrowedItemSummary)
    }

    /**
     * Also runs on ON_RESUME once this object observes a lifecycle, and again after each return.
     * The loading flag is set before the fetch and cleared in each callback.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun getBorrowedItems() {
        collectionLoading.setValue(true)
        borrowedItemsRequest.setListener(object : BorrowedItemsRequest.Listener {
            override fun onSuccess(borrowedItemList: BorrowedItemList) {
                collectionLoading.setValue(false)
                listBorrowedItemSummary.setValue(borrowedItemList.objects)
                // The sync runs against the fresh server list before that list overwrites the
                // stored copy.
                syncLocalDatabase(borrowedItemList.objects)
                saveLocalItems(borrowedItemList.objects)
            }

            // A network error shows the stored loans and still reports FAILURE.
            override fun onError() {
                collectionLoading.setValue(false)
                requestState.setValue(RequestState.FAILURE)
                val localBorrowedItems = buildLocalBorrowedItems()
                listBorrowedItemSummary.setValue(localBorrowedItems)
                syncLocalDatabase(localBorrowedItems)
            }

            // A 401 leaves the list unchanged; any other API failure falls back to the stored
            // loans.
            override fun onApiFailure(code: Int, apiFailureMessage: ApiFailureMessage) {
                collectionLoading.setValue(false)
                if (code == 401) {
                    requestState.setValue(RequestState.UN_AUTHORIZED)
                } else {
                    val localBorrowedItems = buildLocalBorrowedItems()
                    listBorrowedItemSummary.setValue(localBorrowedItems)
                    syncLocalDatabase(localBorrowedItems)
                }
            }
        })

        borrowedItemsRequest.fetch()
    }

    /**
     * Compares loan hrefs with each local item's hrefReturn, ignoring case, so "A/1" matches
     * "a/1". Every local item without a match gets its own LocalSyncTask with an empty callback.
     * An empty list therefore sends every local item.
     */
    fun syncLocalDatabase(borrowedItemList: List<BorrowedItemSummary>) {
        val localItems = realmManager.getItems()

        val itemHrefOnServer: MutableList<String> = mutableListOf()
        for (serverItem in borrowedItemList) {
            itemHrefOnServer.add(serverItem.href.toLowerCase())
        }

        for (item in localItems) {
            if (!itemHrefOnServer.contains(item.hrefReturn.toLowerCase())) {
                val task = LocalSyncTask(item) {}
                task.execute()
            }
        }
    }

    /**
     * Errors and API failures are ignored, so watermark simply keeps its last value.
     */
    fun loadWatermark(organizationID: Int) {
        watermarkRequest.setListener(object : WatermarkFetcher.ResultListener {
            override fun onSuccess(watermarkData: WatermarkData) {
                watermark.setValue(watermarkData)
            }

            override fun onError(throwable: Throwable) {}

            override fun onApiFailure(code: Int, body: ApiFailureMessage) {}
        })

        watermarkRequest.fetchWatermark(organizationID)
    }

    /**
     * Runs on ON_DESTROY when this object observes a lifecycle, and cancels the five request
     * objects that this class sets listeners on.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        borrowedItemsRequest.cancel()
        detailRequest.cancel()
        userItemDetailRequest.cancel()
        metaDownloadRequest.cancel()
        returnItemRequest.cancel()
    }

    companion object {
        /**
         * Page size for both catalog listings.
         */
        const val LIMIT = 20
    }
}
