/*
 * Decides, from version limits the API reports for the app client, whether to show a blocking
 * update dialog, an optional update dialog or an unsupported-OS dialog. fetchClient loads the
 * client asynchronously and saves its limits to shared preferences, then calls checkVersions,
 * which reads them back and compares them with the device SDK level and a fixed app version
 * string. Per-instance flags keep each dialog from being requested repeatedly. paused stops
 * refreshVersionCheck after a successful fetch until resumeChecks clears it. The single instance
 * from getInstance shares these flags and the optional DismissListener among callers.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.model.Client;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import androidx.core.content.ContextCompat;

import retrofit2.Call;

public class UpdateChecker {
    /**
     * Created lazily by getInstance; nothing else here assigns it.
     */
    public static UpdateChecker instance;

    public DismissListener listener;
    /**
     * Application context, used for preferences and string lookups, while dialogs are built on the
     * current activity.
     */
    public Context context;

    /**
     * Set when checkVersions requests the optional dialog, even if no activity was present to show
     * it. Nothing here clears it, so it is requested at most once per instance.
     */
    public boolean optionalUpdateShown;
    /**
     * Guards the blocking dialog. refreshVersionCheck clears it so the dialog can be requested
     * again, and checkVersions persists its value.
     */
    public boolean updateAlertShown;
    /**
     * Set once the unsupported-OS dialog is requested and never cleared here.
     */
    public boolean notSupportedShown;
    /**
     * True after a successful fetch; while it is set, refreshVersionCheck does nothing.
     */
    public boolean paused;

    public UpdateChecker() {
        this.context = AppDelegate.getAppContext();
        this.optionalUpdateShown = false;
        this.updateAlertShown = false;
        this.notSupportedShown = false;
        this.paused = false;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized UpdateChecker getInstance() {
        if (instance == null) {
            instance = new UpdateChecker();
        }
        return instance;
    }

    public final String readPreference(String key) {
        // Mode 0 keeps the file private to the app. A key never saved returns null, which
        // checkVersions treats as no data yet.
        return this.context.getSharedPreferences("com.torberio.eperpuswl.id.penabur.smpk", 0).getString(key, null);
    }

    public void refreshVersionCheck() {
        if (!this.paused) {
            // Lets the blocking dialog be requested again on each refresh. checkVersions first
            // runs on limits saved earlier; fetchClient then refreshes them and checks again on
            // success.
            this.updateAlertShown = false;
            this.checkVersions();
            this.fetchClient();
        }
    }

    public void clearListener() {
        if (this.listener != null) {
            this.listener = null;
        }
    }

    public final void fetchClient() {
        ApiClient.getInstance().getClient(new ApiCallback<Client>() {
            @Override
            public void onStart() {}

            // Errors and failures are ignored, leaving the stored limits and paused as they were.
            @Override
            public void onError(int code, ApiFailureMessage message) {}

            @Override
            public void onSuccess(int code, Client client) {
                // Saves, rechecks, then pauses refreshes. An exception on the way, such as from a
                // client with an empty organization list, is printed and leaves paused false.
                if (client != null) {
                    try {
                        UpdateChecker.this.saveClientPrefs(client);
                        UpdateChecker.this.checkVersions();
                        UpdateChecker.this.paused = true;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {}
        });
    }

    public void resumeChecks() {
        this.paused = false;
    }

    public final void saveClientPrefs(Client client) {
        SharedPreferences sharedPreferences =
                this.context.getSharedPreferences("com.torberio.eperpuswl.id.penabur.smpk", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("ClientLowestOSVersion", client.lowestOsVersion);
        editor.putString("ClientLowestVersion", client.lowestSupportedVersion);
        editor.putString("ClientLatestVersion", client.version);
        // Only the first organization's id is stored, as text; get(0) throws when the list is
        // empty.
        editor.putString("OrganizationIdd", String.valueOf(client.organizations.get(0).id));
        editor.putString("ClientName", client.name);
        // apply writes to disk asynchronously, but the in-memory preferences already hold the new
        // values when checkVersions reads them right after.
        editor.apply();
    }

    public final void saveMustUpdateAlert(boolean shown) {
        SharedPreferences sharedPreferences =
                this.context.getSharedPreferences("com.torberio.eperpuswl.id.penabur.smpk", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("HasMustUpdateAlertBeingShowed", shown);
        editor.apply();
    }

    public void setListener(DismissListener dismissListener) {
        this.listener = dismissListener;
    }

    public final void checkVersions() {
        String clientLowestOSVersion = this.readPreference("ClientLowestOSVersion");
        String clientLowestVersion = this.readPreference("ClientLowestVersion");
        String clientLatestVersion = this.readPreference("ClientLatestVersion");
        // The SDK level becomes a string so the same comparator can test it against the stored OS
        // limit.
        String deviceVersion = String.valueOf(Build.VERSION.SDK_INT);
        // Splitting on whitespace keeps the first token. "1.10.2" contains no whitespace, so the
        // value stays "1.10.2".
        String deviceBuildVersion = "1.10.2".split("\\s+")[0];

        // Nothing is compared or persisted until all three limits have been saved.
        if (clientLowestOSVersion != null &&
                clientLowestVersion != null && clientLatestVersion != null) {
            // The OS branch takes precedence. Once the SDK compares orderedAscending against the
            // OS limit, only the unsupported-OS dialog can follow, and only if the app version
            // also compares orderedAscending against the lowest version.
            if (VersionComparator.compare(deviceVersion, clientLowestOSVersion) ==
                    VersionComparator.Result.orderedAscending) {
                if (VersionComparator.compare(deviceBuildVersion, clientLowestVersion) ==
                        VersionComparator.Result.orderedAscending && !this.notSupportedShown) {
                    this.showOsNotSupportedDialog();
                    this.notSupportedShown = true;
                }
            } else if (VersionComparator.compare(deviceBuildVersion, clientLowestVersion) ==
                    VersionComparator.Result.orderedAscending) {
                // Reached when the OS passes but the app version compares orderedAscending against
                // the lowest supported version.
                if (!this.updateAlertShown) {
                    this.showUpdateAvailableDialog();
                    this.updateAlertShown = true;
                }
            } else if (VersionComparator.compare(deviceBuildVersion, clientLatestVersion) ==
                    VersionComparator.Result.orderedAscending && !(VersionComparator.compare(deviceBuildVersion,
                    clientLowestVersion) == VersionComparator.Result.orderedAscending) &&
                    !this.optionalUpdateShown) {
                // Reached when the app version compares orderedAscending against the latest
                // version but not against the lowest one.
                this.showOptionalUpdateDialog();
                this.optionalUpdateShown = true;
            }

            // Runs whenever all limits exist, so isMustUpdateAlertShown reflects whether the
            // blocking dialog was requested since the last refresh.
            this.saveMustUpdateAlert(this.updateAlertShown);
        }
    }

    public final void showUpdateAvailableDialog() {
        // Without a current activity nothing is shown, yet checkVersions still sets the flag, so
        // the dialog is not requested again until the flag is cleared.
        if (AppDelegate.getCurrentActivity() != null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(AppDelegate.getCurrentActivity());
            // Neither back nor an outside touch closes it, and install is its only button.
            builder.cancelable(false);
            builder.canceledOnTouchOutside(false);
            builder.title(context.getString(R.string.update_available));
            builder.content(context.getString(R.string.version_install_message));
            builder.positiveText(context.getString(R.string.install));
            builder.positiveColor(ContextCompat.getColor(AppDelegate.getCurrentActivity(), R.color.general_blue));
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
                    UpdateChecker.this.openPlayStore();
                }
            });
            builder.show();
        }
    }

    public final void showOsNotSupportedDialog() {
        if (AppDelegate.getCurrentActivity() != null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(AppDelegate.getCurrentActivity());
            builder.cancelable(false);
            builder.title(context.getString(R.string.os_version_not_supported_title));
            builder.content(context.getString(R.string.os_version_not_supported_body));
            builder.positiveText(context.getString(R.string.dismiss));
            builder.positiveColor(ContextCompat.getColor(AppDelegate.getCurrentActivity(), R.color.general_blue));
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
                    // The listener hears at most one dismiss, because clearListener drops it right
                    // after.
                    if (UpdateChecker.this.listener != null) {
                        UpdateChecker.this.listener.onDismiss();
                    }

                    UpdateChecker.this.clearListener();
                }
            });
            builder.show();
        }
    }

    public final void showOptionalUpdateDialog() {
        if (AppDelegate.getCurrentActivity() != null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(AppDelegate.getCurrentActivity());
            builder.cancelable(false);
            builder.title(context.getString(R.string.update_available));
            builder.content(context.getString(R.string.version_install_message));
            builder.negativeText(context.getString(R.string.dismiss));
            builder
                    .negativeColor(ContextCompat.getColor(AppDelegate.getCurrentActivity(), R.color.general_blue));
            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
                    // Dismiss notifies the listener once and drops it; install below leaves it in
                    // place.
                    if (UpdateChecker.this.listener != null) {
                        UpdateChecker.this.listener.onDismiss();
                    }

                    UpdateChecker.this.clearListener();
                }
            });
            builder.positiveText(context.getString(R.string.install));
            builder
                    .positiveColor(ContextCompat.getColor(AppDelegate.getCurrentActivity(), R.color.general_blue));
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
                    UpdateChecker.this.openPlayStore();
                }
            });
            builder.show();
        }
    }

    public final void openPlayStore() {
        // Requires a current activity; it is only reached from dialog buttons shown on one.
        String marketLink = AppDelegate.getCurrentActivity().getString(R.string.googleplay_market_link);
        // The store URI is the market link text followed by a package name.
        String playStoreUrl = marketLink + "com.example.app";
        // ACTION_VIEW lets the system choose an app that can open the URI.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(playStoreUrl));
        AppDelegate.getCurrentActivity().startActivity(intent);
    }

    public boolean isMustUpdateAlertShown() {
        // Defaults to false until checkVersions has saved the flag.
        return this.context
                .getSharedPreferences("com.torberio.eperpuswl.id.penabur.smpk", 0)
                .getBoolean("HasMustUpdateAlertBeingShowed", false);
    }

    public String getOrganizationId() {
        // Null until saveClientPrefs has stored the first organization's id.
        return this.getPreferenceString("OrganizationIdd");
    }

    /**
     * Same lookup as readPreference: private preferences, null when the key is missing.
     */
    public final String getPreferenceString(String key) {
        return this.context.getSharedPreferences("com.torberio.eperpuswl.id.penabur.smpk", 0).getString(key, null);
    }

    /**
     * Notified when the user dismisses the unsupported-OS dialog or the optional-update dialog.
     */
    public interface DismissListener {
        void onDismiss();
    }
}
