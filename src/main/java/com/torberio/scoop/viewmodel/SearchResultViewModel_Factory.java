/*
 * Dagger factory for SearchResultViewModel: get() builds a new view model from whatever the two
 * providers currently supply, while newInstance takes the dependencies directly. Both provider
 * fields must be assigned before get() runs, or it throws NullPointerException.
 */
package com.torberio.scoop.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.CatalogApi;
import unnamed.UserSessionManager;

public final class SearchResultViewModel_Factory implements Factory<SearchResultViewModel> {
    public Provider<CatalogApi> sharedLibraryServiceProvider;

    public Provider<UserSessionManager> tokenManagerProvider;

    public static SearchResultViewModel newInstance(CatalogApi sharedLibraryService, UserSessionManager tokenManager) {
        return new SearchResultViewModel(sharedLibraryService, tokenManager);
    }

    @Override
    public SearchResultViewModel get() {
        return newInstance(sharedLibraryServiceProvider.get(), tokenManagerProvider.get());
    }
}
