/*
 * Dagger factory for LoginViewModel. get() takes a UserSessionManager from tokenManagerProvider
 * and passes it to newInstance, building a new view model on each call.
 */
package com.torberio.scoop.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.UserSessionManager;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  public Provider<UserSessionManager> tokenManagerProvider;

  public static LoginViewModel newInstance(UserSessionManager tokenManager) {
    return new LoginViewModel(tokenManager);
  }

  @Override
  public LoginViewModel get() {
    return newInstance(tokenManagerProvider.get());
  }
}
