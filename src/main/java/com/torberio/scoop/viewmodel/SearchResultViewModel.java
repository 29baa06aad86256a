/*
 * Runs catalog keyword search in pages of 20 items, plus keyword suggestions, against the catalog
 * that the session manager reports as selected. searchCatalog keeps currentPage and totalItem
 * across calls, and a new search resets them. hasMorePages decides whether another page may be
 * requested, and each 200 response advances the page and posts that page's items. Progress,
 * failures and 401 responses are reported through isLoading and requestState. As a
 * LifecycleObserver it cancels the service's calls on ON_DESTROY of whichever lifecycle it is
 * added to.
 */
package com.torberio.scoop.viewmodel;

import com.torberio.scoop.model.RequestState;
import com.torberio.scoop.model.organization.CatalogItem;
import com.torberio.scoop.model.organization.CatalogItemList;
import com.torberio.scoop.model.organization.SuggestionItem;
import com.torberio.scoop.model.util.ApiFailureMessage;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;

import unnamed.ApiCallback;
import unnamed.CatalogApi;
import unnamed.Catalog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import unnamed.TrackingHelper;
import unnamed.UserSessionManager;
import androidx.lifecycle.ViewModel;

public final class SearchResultViewModel extends ViewModel implements LifecycleObserver {
    public final CatalogApi sharedLibraryService;
    public final UserSessionManager tokenManager;

    public final MutableLiveData<String> keyword;
    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData<RequestState> requestState;
    public final MutableLiveData<List<CatalogItem>> listCatalogItem;
    public final MutableLiveData<List<String>> listSuggestionKeyword;

    /**
     * currentPage is the 1-based page the next search asks for; totalItem is the result count from
     * the last successful page, 0 before any.
     */
    public int currentPage;
    public int totalItem;

    public SearchResultViewModel(CatalogApi sharedLibraryService, UserSessionManager tokenManager) {
        this.sharedLibraryService = sharedLibraryService;
        this.tokenManager = tokenManager;

        this.keyword = new MutableLiveData<>();
        this.isLoading = new MutableLiveData<>();
        this.requestState = new MutableLiveData<>();
        this.listCatalogItem = new MutableLiveData<>();
        this.listSuggestionKeyword = new MutableLiveData<>();
        this.currentPage = 1;
    }

    public MutableLiveData<List<CatalogItem>> getListCatalogItem() {
        return listCatalogItem;
    }

    public MutableLiveData<List<String>> getListSuggestionKeyword() {
        return listSuggestionKeyword;
    }

    public MutableLiveData<RequestState> getRequestState() {
        return requestState;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        sharedLibraryService.cancelAll();
    }

    /**
     * Page 1 is always allowed; afterwards the items already fetched must be fewer than the total,
     * e.g. with totalItem 45, page 2 (20<45) and page 3 (40<45) are allowed but page 4 (60<45) is
     * not.
     */
    public boolean hasMorePages() {
        return currentPage == 1 || ((currentPage - 1) * 20) < totalItem;
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    /**
     * onStart is empty, so suggestions never touch isLoading, and error responses other than 401
     * are ignored.
     */
    public void fetchSuggestions(String keyword, boolean isMyCatalog) {
        ApiCallback<SuggestionItem> searchApi = new ApiCallback<SuggestionItem>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(int statusCode, ApiFailureMessage apiFailureMessage) {
                if (statusCode == 401) {
                    requestState.setValue(RequestState.UN_AUTHORIZED);
                }
            }

            @Override
            public void onSuccess(int statusCode, SuggestionItem suggestionItem) {
                if (statusCode == 200 && suggestionItem != null) {
                    listSuggestionKeyword.setValue(suggestionItem.suggestion);
                }
            }

            @Override
            public void onFailure(Call<?> call, Throwable e) {
                requestState.setValue(RequestState.FAILURE);
            }
        };

        // cancelAll is issued on the service before each suggestion request, as it is on
        // ON_DESTROY.
        sharedLibraryService.cancelAll();
        final Catalog catalog = tokenManager.getSelectedCatalog(isMyCatalog);
        // The selected catalog's href serves as the catalog id; when no catalog is selected, null
        // is passed on.
        final String catalogId = catalog != null ? catalog.getHref() : null;
        this.sharedLibraryService.getSuggestions(catalogId, keyword, searchApi);
    }

    public void searchCatalog(String keyword, boolean isMyCatalog, boolean newSearch) {
        if (newSearch) {
            currentPage = 1;
            totalItem = 0;
        }

        // Past the last page it returns before any callback is built, so isLoading is not touched.
        if (!hasMorePages()) return;

        ApiCallback<CatalogItemList> searchApi = new ApiCallback<CatalogItemList>() {
            @Override
            public void onStart() {
                isLoading.setValue(true);
            }

            @Override
            public void onError(int statusCode, ApiFailureMessage apiFailureMessage) {
                isLoading.setValue(false);
                if (statusCode == 401) {
                    requestState.setValue(RequestState.UN_AUTHORIZED);
                }
                // Every error response is recorded as a search with no result, with text such as
                // "error code 500".
                TrackingHelper.trackSearch(
                        TrackingHelper.SearchStage.CompleteWithNoResult,
                        String.format(Locale.US, "error code %d", statusCode),
                        keyword
                );
            }

            @Override
            public void onSuccess(int statusCode, CatalogItemList itemList) {
                isLoading.setValue(false);
                if (statusCode == 200 && itemList != null) {
                    currentPage += 1;
                    // The total comes from the response's resultset count, and later hasMorePages
                    // checks use it.
                    totalItem = itemList.metadata.resultset.count;
                    // Replaces the value with this page's items only, so an observer must append
                    // each page itself to build the full list.
                    listCatalogItem.setValue(itemList.objects);
                }
            }

            @Override
            public void onFailure(Call<?> call, Throwable e) {
                isLoading.setValue(false);
                requestState.setValue(RequestState.FAILURE);
            }
        };

        final Catalog catalog = tokenManager.getSelectedCatalog(isMyCatalog);
        final String catalogId = catalog != null ? catalog.getHref() : null;
        this.sharedLibraryService.search(catalogId, currentPage, 20, keyword, searchApi);
    }
}
