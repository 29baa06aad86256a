/*
 * Pages through the user's borrowed items, 20 per request, and publishes the items, loading state
 * and failures as LiveData. getBorrowedHistory asks canLoadMore, then requests currentPage from
 * the lazily created CatalogApi. A successful response advances currentPage and stores totalItem,
 * which the next canLoadMore call reads. Because the method is bound to ON_CREATE, it loads the
 * first page when an observed lifecycle is created.
 */
package com.torberio.scoop.viewmodel;

import com.torberio.scoop.model.RequestState;
import com.torberio.scoop.model.user.BorrowedItemList;
import com.torberio.scoop.model.user.BorrowedItemSummary;
import com.torberio.scoop.model.util.ApiFailureMessage;

import java.util.List;

import retrofit2.Call;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.ApiCallback;
import unnamed.CatalogApi;

public final class BorrowedHistoryViewModel extends ViewModel implements LifecycleObserver {

    /**
     * Lazily created shared library service.
     */
    public final Lazy sharedLibraryServiceLazy = LazyKt.lazy(BorrowedHistoryLibraryServiceInitializer.INSTANCE);
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<RequestState> requestState = new MutableLiveData<>();
    public final MutableLiveData<List<BorrowedItemSummary>> borrowedItemList =
            new MutableLiveData<>();
    /**
     * Advances only after a 200 response with a body, so a failed page is requested again on the
     * next call.
     */
    public int currentPage = 1;

    /**
     * Zero until the first successful page, which sets it to the result count from the response
     * metadata.
     */
    public int totalItem;

    /**
     * Request the next page of borrowed history, 20 items per page.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    public final void getBorrowedHistory() {
        if (!canLoadMore()) {
            return;
        }

        ApiCallback<BorrowedItemList> callback = new ApiCallback<BorrowedItemList>() {

            @Override
            public void onStart() {
                getIsLoading().setValue(true);
            }

            @Override
            public void onError(int code, ApiFailureMessage errorBody) {
                getIsLoading().setValue(false);
                // A 401 sets UN_AUTHORIZED and leaves errorMessage alone. Any other code sets
                // RESPONSE_FAILURE plus the server's user message, or null when no body was
                // parsed.
                if (code == 401) {
                    getRequestState().postValue(RequestState.UN_AUTHORIZED);
                } else {
                    getRequestState().postValue(RequestState.RESPONSE_FAILURE);
                    getErrorMessage().setValue(errorBody != null ? errorBody.userMessage : null);
                }
            }

            @Override
            public void onSuccess(int code, BorrowedItemList response) {
                getIsLoading().setValue(false);
                if (code == 200 && response != null) {
                    currentPage++;
                    totalItem = response.metadata.resultset.count;
                    // Each page replaces the list value with that page's objects only, not with
                    // the items gathered so far.
                    getBorrowedItemList().setValue(response.objects);
                }
            }


            @Override
            public void onFailure(Call<?> call, Throwable t) {
                getIsLoading().setValue(false);
                getRequestState().postValue(RequestState.FAILURE);
            }
        };

        getSharedLibraryService().fetchBorrowedItems(currentPage, 20, callback);

    }

    public final MutableLiveData<List<BorrowedItemSummary>> getBorrowedItemList() {
        return borrowedItemList;
    }

    public final MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public final MutableLiveData<RequestState> getRequestState() {
        return requestState;
    }

    /**
     * Check current usage from current page data. We have make sure maximum pagination can be
     * requested.
     */
    public final boolean canLoadMore() {
        // Page 1 is always allowed; after it, (currentPage - 1) * 20 items have been fetched. With
        // totalItem 45, currentPage 2 gives 20 < 45 and 3 gives 40 < 45, but 4 gives 60 < 45,
        // which is false, so three pages load.
        return currentPage == 1 || (currentPage - 1) * 20 < totalItem;
    }


    public final MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }


    /**
     * @return shared library service.
     */
    public final CatalogApi getSharedLibraryService() {
        Lazy lazy = this.sharedLibraryServiceLazy;
        return (CatalogApi) lazy.getValue();
    }


}
