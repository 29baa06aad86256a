/*
 * Builds an AddReviewViewModel for Dagger. get() pulls a RealmRepository and an ApiService from
 * the two provider fields and hands them to newInstance, so each call yields a new view model.
 */
package com.torberio.scoop.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.ApiService;
import unnamed.RealmRepository;

public final class AddReviewViewModel_Factory implements Factory<AddReviewViewModel> {
  public Provider<RealmRepository> realmManagerProvider;
  public Provider<ApiService> apiServiceProvider;

  public static AddReviewViewModel newInstance(RealmRepository realmRepository,
      ApiService apiService) {
    return new AddReviewViewModel(realmRepository, apiService);
  }

  @Override
  public AddReviewViewModel get() {
    return newInstance(realmManagerProvider.get(), apiServiceProvider.get());
  }
}
