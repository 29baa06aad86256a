/*
 * Dagger factory for RegisterTperpusViewModel. get() takes an ApiService from apiServiceProvider
 * and passes it to newInstance, which constructs a new view model on every call.
 */
package com.torberio.scoop.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.ApiService;

public final class RegisterTperpusViewModel_Factory implements Factory<RegisterTperpusViewModel> {
  public Provider<ApiService> apiServiceProvider;

  public static RegisterTperpusViewModel newInstance(ApiService apiService) {
    return new RegisterTperpusViewModel(apiService);
  }

  @Override
  public RegisterTperpusViewModel get() {
    return newInstance(apiServiceProvider.get());
  }
}
