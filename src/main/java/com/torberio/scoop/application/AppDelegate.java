/*
 * Sets up the application process and keeps app-wide state in static fields. onCreate stores the
 * context, makes Realm the default database, starts Stetho, opens the SQLite helper and runs
 * AppConfigurator. It then starts tracking the current activity and last runs the version check,
 * which runs upgrade steps or fresh-install work and then overwrites the stored version.
 * getTracker and isNetworkConnected read appContext, so they must not run before onCreate.
 */
package com.torberio.scoop.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.facebook.stetho.Stetho;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.uphyca.stetho_realm.RealmInspectorModulesProvider;

import java.util.HashMap;

import unnamed.AppConfigurator;
import unnamed.CommonUtilsKt;
import unnamed.FileUtils;
import unnamed.LibraryDbMigration;
import androidx.multidex.MultiDex;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import unnamed.ScoopDatabaseHelper;
import unnamed.TrackerType;
import unnamed.UserSessionManager;
import unnamed.VersionChecker;

public class AppDelegate extends Application implements LocationListener {

    /**
     * Set at the start of onCreate and null before that, so the static helpers that use it depend
     * on onCreate having run.
     */
    public static Context appContext;
    /**
     * Updated by the lifecycle callbacks registered in onCreate on create, start and resume; it is
     * never reset on pause, stop or destroy, so it keeps the last such activity.
     */
    public static Activity currentActivity = null;

    public static String screenName = "";

    public static HashMap<TrackerType, Tracker> trackers = new HashMap<>();
    public static Activity setCurrentActivity(Activity currentActivity) {
        AppDelegate.currentActivity = currentActivity;
        return currentActivity;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Synchronized so that two threads asking for the same missing type create and cache only one
     * tracker. On a miss it enables advertising ID collection and sets the user ID if a session is
     * logged in; the ID is set only at creation, so a tracker cached while logged out keeps none.
     */
    public static synchronized Tracker getTracker(TrackerType trackerId){
        if (!trackers.containsKey(trackerId)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(appContext);

            Tracker t;
            // APP_TRACKER is built from a fixed property ID string, while GLOBAL_TRACKER and any
            // other type are built from the R.xml.analytics configuration.
            if (trackerId == TrackerType.APP_TRACKER){
                t = analytics.newTracker("UA-00000000-0");
            } else if (trackerId == TrackerType.GLOBAL_TRACKER){
                t = analytics.newTracker(R.xml.analytics);
            } else{
                t = analytics.newTracker(R.xml.analytics);
            }
            t.enableAdvertisingIdCollection(true);

            UserSessionManager userSession = UserSessionManager.getInstance();
            if (userSession.isLoggedIn()){
                t.set("&uid", String.valueOf(userSession.getUserId()));
            }

            trackers.put(trackerId, t);
        }

        return trackers.get(trackerId);
    }

    /**
     * Returns false both when there is no active network and when the active one is not connected.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * MultiDex.install needs the base context that super.attachBaseContext supplies, and it must
     * run before classes from secondary dex files are loaded.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * All four LocationListener callbacks are empty, so location updates sent to this object are
     * ignored.
     */
    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * Null when no version was ever saved; together with the 0 default of getAppVersionCode, this
     * marks a fresh install for checkVersionUpgrade.
     */
    public final String getAppVersion() {
        SharedPreferences preferences = getSharedPreferences("com.torberio.eperpuswl.id.penabur.smpk", Context.MODE_PRIVATE);
        return preferences.getString("Prefs.appVersion", null);
    }

    public final int getAppVersionCode() {
        SharedPreferences preferences = getSharedPreferences("com.torberio.eperpuswl.id.penabur.smpk", Context.MODE_PRIVATE);
        return preferences.getInt("Prefs.appVersionCode", 0);
    }

    /**
     * Opens the helper's writable database once at startup and closes it again; a failure is only
     * printed, so the FileUtils step below still runs.
     */
    public final void initDatabase() {
        try {
            ScoopDatabaseHelper scoopDbHelper = new ScoopDatabaseHelper(this);

            scoopDbHelper.getWritableDatabase();
            scoopDbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        FileUtils.createNoMediaFile();
    }

    /**
     * The upgrade branch runs when either stored value exists. Each step passes the stored code
     * and its own number to compare and runs on orderedAscending. The three checks are
     * independent, so one launch can run several steps in increasing order.
     */
    public final void checkVersionUpgrade() {
        VersionChecker checker = VersionChecker.getInstance();

        String appVersion = getAppVersion();
        int appVersionCode = getAppVersionCode();

        if (appVersion != null || appVersionCode != 0) {
            // Actual systems upgrade
            if (VersionChecker.compare(appVersionCode, 109) == VersionChecker.Result.orderedAscending) {
                checker.upgradeTo109();
            }

            if (VersionChecker.compare(appVersionCode, 120) == VersionChecker.Result.orderedAscending) {
                checker.upgradeTo120();
            }

            if (VersionChecker.compare(appVersionCode, 121) == VersionChecker.Result.orderedAscending) {
                checker.upgradeTo121();
            }
        } else {
            // Fresh install systems
            checker.onFreshInstall();
        }

        // Saved after the upgrade or fresh-install work, so the next launch compares against the
        // values written here instead of repeating that work.
        saveAppVersion();
    }

    /**
     * Always writes the fixed name "1.10.2" and code 181, whatever was stored before; apply writes
     * to disk asynchronously.
     */
    public final void saveAppVersion() {
        SharedPreferences preferences = getSharedPreferences("com.torberio.eperpuswl.id.penabur.smpk", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Prefs.appVersion", "1.10.2");
        editor.putInt("Prefs.appVersionCode", 181);
        editor.apply();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = this;
        CommonUtilsKt.sendFirebaseEvent(this, "app_open", null);

        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.name(String.format("%s.realm", "eLibPenaburJr"));
        // Realm runs LibraryDbMigration when it opens a file that has a lower schema version, so
        // this number must rise with every model change.
        builder.schemaVersion(6);
        builder.migration(new LibraryDbMigration());

        Realm.setDefaultConfiguration(builder.build());

        // Stetho initialization
        Stetho.initialize(
            Stetho.newInitializerBuilder(this)
                .enableDumpapp(
                        Stetho.defaultDumperPluginsProvider(this))
                .enableWebKitInspector(
                        RealmInspectorModulesProvider.builder(this)
                                .withMetaTables()
                                .withLimit(10000)
                                .build())
                .build());

        initDatabase();

        AppConfigurator.configure(this);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                setCurrentActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                setCurrentActivity(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

        // Check for version upgrades
        checkVersionUpgrade();
    }
}
