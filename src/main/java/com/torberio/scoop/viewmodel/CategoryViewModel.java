/*
 * Fetches the catalog's category names and publishes them, sorted, as LiveData along with loading,
 * failure and unauthorized flags. loadCategories asks the lazily created UserSessionManager for
 * the selected catalog, then runs a catalog search through the lazily created CatalogApi. The
 * callback pulls the names from the response's "item_categories" facet. All updates go through
 * postValue, so the callback may run on any thread.
 */
package com.torberio.scoop.viewmodel;

import com.torberio.scoop.model.organization.CatalogItemList;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.model.util.list.Facet;
import com.torberio.scoop.model.util.list.Value;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ApiCallback;
import unnamed.Catalog;
import unnamed.CatalogApi;
import unnamed.UserSessionManager;
import kotlin.collections.CollectionsKt;

public final class CategoryViewModel extends ViewModel {

    /**
     * Kotlin's lazy with a single initializer is synchronized. The CatalogApi is fetched on the
     * first getSharedLibraryService call, and that same object is returned afterwards.
     */
    public final Lazy sharedLibraryServiceLazy = LazyKt.lazy(CategoryLibraryServiceInitializer.INSTANCE);

    public final Lazy tokenManagerLazy = LazyKt.lazy(CategoryTokenManagerInitializer.INSTANCE);
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isFailure = new MutableLiveData<>();
    public final MutableLiveData<Boolean> unAuthorized = new MutableLiveData<>();
    public final MutableLiveData<List<String>> listCategory = new MutableLiveData<>();

    public final MutableLiveData<List<String>> getListCategory() {
        return listCategory;
    }

    /**
     * This method will fetch the list of categories
     */
    public final void loadCategories(boolean isFromStore) {

        ApiCallback<CatalogItemList> apiCallback = new ApiCallback<CatalogItemList>() {

            @Override
            public void onStart() {
                getIsLoading().postValue(true);
            }

            @Override
            public void onError(int code, ApiFailureMessage errorBody) {
                getIsLoading().postValue(false);
                // Only a 401 raises a flag. Any other error code just clears loading, so the view
                // sees neither a failure nor new categories.
                if (code == 401) {
                    getUnAuthorized().postValue(true);
                }
            }

            @Override
            public void onSuccess(int code, CatalogItemList response) {
                getIsLoading().postValue(false);
                // A response whose facet list is empty posts nothing, which leaves any earlier
                // category list in place.
                if (code == 200 && response != null && response.getMetadata().facets.size() > 0) {
                    List<String> categories = new ArrayList<>();
                    Facet iItemCategory = null;
                    for (Facet facet : response.metadata.facets) {
                        // The first facet whose field name is "item_categories" is used, and later
                        // facets with the same name are ignored. If none matches, or its values
                        // are null, an empty list is posted.
                        if (Intrinsics.areEqual(facet.fieldName, "item_categories")) {
                            iItemCategory = facet;
                            break;
                        }
                    }
                    if (iItemCategory != null) {
                        if (iItemCategory.values != null) {
                            for (Value valueItem : iItemCategory.values) {
                                categories.add(valueItem.getValue());
                            }
                        }
                    }
                    // Sorts in String natural order, which is case-sensitive: "Novel" sorts before
                    // "art" because uppercase letters compare lower.
                    CollectionsKt.sort(categories);
                    getListCategory().postValue(categories);
                }
            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {
                getIsLoading().postValue(false);
                getIsFailure().postValue(true);
            }
        };

        CatalogApi catalogApi = this.getSharedLibraryService();
        Catalog catalog = this.getTokenManager().getSelectedCatalog(isFromStore);
        // When no catalog is selected, the search still runs, with a null href.
        catalogApi.searchCatalog(catalog != null ? catalog.getHref() : null, null, 1, 0, apiCallback);

    }

    public final MutableLiveData<Boolean> getUnAuthorized() {
        return unAuthorized;
    }

    public final MutableLiveData<Boolean> getIsFailure() {
        return isFailure;
    }

    public final MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }


    public final CatalogApi getSharedLibraryService() {
        Lazy lazy = this.sharedLibraryServiceLazy;
        return (CatalogApi) lazy.getValue();
    }

    public final UserSessionManager getTokenManager() {
        Lazy lazy = this.tokenManagerLazy;
        return (UserSessionManager) lazy.getValue();
    }


}
