package com.torberio.scoop.viewmodel;

import unnamed.CatalogApi;
import unnamed.DependencyProvider;
import unnamed.Factory;
import unnamed.UserSessionManager;

/**
 * Builds SearchResultViewModel from its two providers; both must be set before get is called.
 */
public final class SearchResultViewModel_Factory implements Factory<SearchResultViewModel> {
    public DependencyProvider<CatalogApi> sharedLibraryServiceProvider;

    public DependencyProvider<UserSessionManager> tokenManagerProvider;

    public static SearchResultViewModel newInstance(CatalogApi sharedLibraryService, UserSessionManager tokenManager) {
        return new SearchResultViewModel(sharedLibraryService, tokenManager);
    }

    @Override
    public SearchResultViewModel get() {
        // Each call asks the providers again and returns a new view model.
        return newInstance(sharedLibraryServiceProvider.get(), tokenManagerProvider.get());
    }
}
