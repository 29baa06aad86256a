/*
 * Supplies the shared PermissionManager as a no-argument Kotlin function, kept in one static
 * instance so the activity's lazy permission-manager field can fetch it on first use.
 */
package com.torberio.scoop.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.PermissionManager;

public final class WatchlistActivity$PermissionManagerHolder extends Lambda<PermissionManager> implements Function0<PermissionManager> {
    public static final WatchlistActivity$PermissionManagerHolder instance = new WatchlistActivity$PermissionManagerHolder();

    @Override
    public final PermissionManager invoke() {
        return PermissionManager.getInstance();
    }

    public WatchlistActivity$PermissionManagerHolder() {
        super(0);
    }
}
