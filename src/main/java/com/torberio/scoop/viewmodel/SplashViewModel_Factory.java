/*
 * Dagger factory for SplashViewModel: get() creates a new instance from the two providers each
 * time, while newInstance takes the dependencies directly. Both provider fields must be set before
 * get() is called, or it throws NullPointerException.
 */
package com.torberio.scoop.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.UpdateChecker;
import unnamed.UserSessionManager;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  public Provider<UserSessionManager> tokenManagerProvider;

  public Provider<UpdateChecker> clientManagerProvider;

  public static SplashViewModel newInstance(UserSessionManager tokenManager, UpdateChecker clientManager) {
    return new SplashViewModel(tokenManager, clientManager);
  }

  @Override
  public SplashViewModel get() {
    return newInstance(tokenManagerProvider.get(), clientManagerProvider.get());
  }
}
