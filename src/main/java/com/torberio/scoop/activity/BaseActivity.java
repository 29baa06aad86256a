/*
 * Base activity that gives subclasses lazily built helpers and shared UI actions. The session
 * manager and update checker are fetched through the provider objects on the first getter call,
 * and the loading dialog is built on its first show or hide, when the activity context already
 * exists. onCreate clears the unauthorized guard and refreshes the version check, and onStop
 * resumes the checker's checks. Subclasses call the unauthorized dialog, store launchers, alert
 * dialog and screen tracking from their own observers and lifecycle methods. These actions rely
 * only on the lazy helpers and the guard flag.
 */
package com.torberio.scoop.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.application.AppDelegate;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.afollestad.materialdialogs.MaterialDialog;
import unnamed.TrackerType;
import unnamed.UpdateChecker;
import unnamed.UserSessionManager;

/**
 * Base activity with shared loading and alert dialogs, store links and screen tracking.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The provider's invoke runs on the first getValue, reached through getSessionManager; later
     * calls return the same instance.
     */
    public final Lazy sessionManager = LazyKt.lazy(SessionManagerProvider.INSTANCE);

    public final Lazy clientManager = LazyKt.lazy(ClientManagerProvider.INSTANCE);

    /**
     * Non-cancelable indeterminate progress dialog, so the user cannot dismiss it while work runs;
     * one shared instance lets showLoading and hideLoading act on the same dialog.
     */
    public final Lazy loadingDialog = LazyKt.lazy(new Function0<MaterialDialog>() {
        @Override
        public final MaterialDialog invoke() {
            MaterialDialog.Builder dialog = new MaterialDialog.Builder(BaseActivity.this);
            dialog.cancelable(false);
            dialog.progress(true, 0);
            dialog.content(BaseActivity.this.getString(R.string.eperpus_loading_please_wait));
            return dialog.build();
        }
    });
    /**
     * Guard so repeated unauthorized states in one activity instance open a single dialog; it is
     * set after showing and cleared only in onCreate.
     */
    public boolean unauthorizedShown;


    public final void hideLoading() {
        // getLoadingDialog builds the dialog if it was never used, and cancel then runs only when
        // it is visible.
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().cancel();
        }
    }

    public void onAuthorized() {

    }

    /**
     * The dialog belongs to this activity, but the login start and the finish act on the passed
     * activity. OK clears the saved preferences first, so the login screen starts without the old
     * session.
     */
    public final void showUnauthorizedDialog(Activity activity) {
        if (!this.unauthorizedShown) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.eperpus_title_unauthorized));
            builder.setMessage(getString(R.string.eperpus_message_please_login));
            builder.setCancelable(false);
            builder.setPositiveButton(getString(R.string.eperpus_btn_ok), new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    BaseActivity.this.getSessionManager().clearPreferences();
                    Intent intent = new Intent(activity, LoginActivity.class);
                    // NEW_TASK with CLEAR_TASK removes every activity of the current task, so Back
                    // from login cannot return to a signed-out screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
            this.unauthorizedShown = true;
        }
    }


    public final String getOrganizationId() {
        String organizationId = this.getClientManager().getOrganizationId();
        return organizationId;
    }

    /**
     * The market link resource plus the app's own package id is tried first; if starting it
     * throws, for example when no app handles that link, the web store URL with the same id is
     * opened instead.
     */
    public final void openOwnAppInStore() {
        try {
            Intent marketIntent = new Intent("android.intent.action.VIEW");
            StringBuilder builder = new StringBuilder();
            builder.append(this.getString(R.string.googleplay_market_link));
            builder.append("com.torberio.eperpuswl.id.penabur.smpk");
            String marketUrl = builder.toString();
            marketIntent.setData(Uri.parse(marketUrl));
            startActivity(marketIntent);
        } catch (Exception e) {
            Intent webIntent = new Intent("android.intent.action.VIEW");
            StringBuilder appUrl = new StringBuilder();
            appUrl.append(this.getString(R.string.playstore_base_url));
            appUrl.append("com.torberio.eperpuswl.id.penabur.smpk");
            webIntent.setData(Uri.parse(appUrl.toString()));
            this.startActivity(webIntent);
        }

    }

    /**
     * A package with a launch intent is started directly. A null launch intent, returned when the
     * package is missing or has no launcher entry, gives a market link for appId instead. Any
     * exception falls back to the web store URL.
     */
    public final void openAppByPackage(String appId) {
        try {
            PackageManager pm = this.getPackageManager();
            Intent appLaunch = pm.getLaunchIntentForPackage(appId);
            if (appLaunch == null) {
                appLaunch = new Intent("android.intent.action.VIEW");
                StringBuilder marketLink = new StringBuilder();
                marketLink.append(this.getString(R.string.googleplay_market_link));
                marketLink.append(appId);
                appLaunch.setData(Uri.parse(marketLink.toString()));
            } else {
                // The other app starts in its own task.
                appLaunch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            this.startActivity(appLaunch);
        } catch (Exception fallback) {
            Intent webIntent = new Intent("android.intent.action.VIEW");
            StringBuilder appUrl = new StringBuilder();
            appUrl.append(this.getString(R.string.playstore_base_url));
            appUrl.append(appId);
            webIntent.setData(Uri.parse(appUrl.toString()));
            this.startActivity(webIntent);
        }

    }

    public final void trackScreenView(String screenName) {
        Tracker tracker = AppDelegate.getTracker(TrackerType.APP_TRACKER);
        // The screen name stays set on the tracker, so the screen view hit sent next carries it.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }


    public final void showAlertDialog(String title, String message) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);
        dialog.cancelable(false);
        dialog.positiveText(getString(R.string.eperpus_btn_ok));
        dialog.positiveColor(ContextCompat.getColor(this, R.color.general_blue));
        // nonEmptyText only records whether the current string is non-empty; with title "" and
        // message "Saved", no title is set and only the content is shown.
        String nonEmptyText;
        if (title != null) {
            if (title.length() > 0) {
                nonEmptyText = title;
            } else {
                nonEmptyText = null;
            }

            if (nonEmptyText != null) {
                dialog.title(title);
            }
        }

        if (message != null) {
            if (message.length() > 0) {
                nonEmptyText = message;
            } else {
                nonEmptyText = null;
            }

            if (nonEmptyText != null) {
                dialog.content(message);
            }
        }

        dialog.show();
    }


    public final void showLoading() {
        // Checking isShowing first keeps repeated calls from showing the dialog again.
        if (!this.getLoadingDialog().isShowing()) {
            this.getLoadingDialog().show();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unauthorizedShown = false;
        // Runs on every creation, including recreation after a configuration change.
        getClientManager().refreshVersionCheck();
    }

    @Override
    public void onStop() {
        super.onStop();
        UpdateChecker clientManager = getClientManager();
        // Called after the superclass stop, each time the activity leaves the screen.
        clientManager.resumeChecks();
    }


    public final UpdateChecker getClientManager() {
        // Casts the lazy value; the first call of each getter creates the instance.
        return (UpdateChecker) this.clientManager.getValue();
    }

    public final MaterialDialog getLoadingDialog() {
        return (MaterialDialog) this.loadingDialog.getValue();
    }

    public final UserSessionManager getSessionManager() {
        return (UserSessionManager) this.sessionManager.getValue();
    }


}
