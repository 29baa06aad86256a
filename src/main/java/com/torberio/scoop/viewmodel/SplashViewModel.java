/*
 * Drives start-up on the splash screen: startApp registers the device, records an app open and
 * starts the analytics worker. It then waits for the must-update alert to be dismissed, or goes
 * straight to checkLoginStatus when that alert is not shown. The result is published through
 * isLoggedIn. It is false right away when the session manager has no login, and otherwise true
 * once the subscribed-catalog sync reports back in any way.
 */
package com.torberio.scoop.viewmodel;

import com.torberio.scoop.model.user.SubscribedCatalogList;
import com.torberio.scoop.model.util.ApiFailureMessage;

import retrofit2.Call;

import unnamed.ApiCallback;
import unnamed.AnalyticsManager;
import androidx.lifecycle.MutableLiveData;
import unnamed.DeviceIdentity;
import unnamed.UpdateChecker;
import unnamed.UserSessionManager;
import androidx.lifecycle.ViewModel;

public final class SplashViewModel extends ViewModel {

    public final UserSessionManager tokenManager;
    public final UpdateChecker clientManager;
    public final MutableLiveData<Boolean> isLoggedIn;

    public SplashViewModel(UserSessionManager tokenManager, UpdateChecker clientManager) {
        this.tokenManager = tokenManager;
        this.clientManager = clientManager;
        this.isLoggedIn = new MutableLiveData<>();
    }

    public void startApp() {
        DeviceIdentity.getInstance().ensureRegistered();
        final AnalyticsManager bootstrap = AnalyticsManager.getInstance();
        bootstrap.recordAppOpen();
        bootstrap.startWorker();
        // The dismiss listener is installed before refreshVersionCheck runs and clears itself when
        // fired, so checkLoginStatus runs once per dismissal.
        if (clientManager.isMustUpdateAlertShown()) {
            clientManager.setListener(new UpdateChecker.DismissListener() {
                @Override
                public void onDismiss() {
                    clientManager.clearListener();
                    checkLoginStatus();
                }
            });
            clientManager.refreshVersionCheck();
        } else {
            checkLoginStatus();
        }
    }

    public void checkLoginStatus() {
        if (tokenManager.isLoggedIn()) {
            fetchSubscribedCatalog();
        } else {
            isLoggedIn.setValue(false);
        }
    }

    public MutableLiveData<Boolean> getIsLoggedIn() {
        return isLoggedIn;
    }

    /**
     * All three ending callbacks post true, so the sync's outcome affects only when the view moves
     * on, not where it goes.
     */
    public void fetchSubscribedCatalog() {
        final ApiCallback<SubscribedCatalogList> listApiCallback = new ApiCallback<SubscribedCatalogList>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(int statusCode, ApiFailureMessage apiFailureMessage) {
                isLoggedIn.setValue(true);
            }

            @Override
            public void onSuccess(int statusCode, SubscribedCatalogList subscribedCatalogList) {
                isLoggedIn.setValue(true);
            }

            @Override
            public void onFailure(Call<?> call, Throwable e) {
                isLoggedIn.setValue(true);
            }
        };
        tokenManager.syncSubscribedCatalogs(listApiCallback);
    }
}
