/*
 * Dagger factory for RatingReviewViewModel. get() takes an ApiService from apiServiceProvider and
 * hands it to newInstance, so each call constructs a new view model.
 */
package com.torberio.scoop.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.ApiService;

public final class RatingReviewViewModel_Factory implements Factory<RatingReviewViewModel> {
  public Provider<ApiService> apiServiceProvider;

  public static RatingReviewViewModel newInstance(ApiService apiService) {
    return new RatingReviewViewModel(apiService);
  }

  @Override
  public RatingReviewViewModel get() {
    return newInstance(apiServiceProvider.get());
  }
}
