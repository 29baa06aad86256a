/*
 * Zero-argument function object whose shared INSTANCE returns the UserSessionManager singleton;
 * BaseActivity hands it to LazyKt.lazy, so the manager is fetched on first use.
 */
package com.torberio.scoop.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.UserSessionManager;

public final class SessionManagerProvider extends Lambda<UserSessionManager> implements Function0<UserSessionManager> {

    public static final SessionManagerProvider INSTANCE = new SessionManagerProvider();

    @Override
    public final UserSessionManager invoke() {
        return UserSessionManager.getInstance();
    }

    public SessionManagerProvider() {
        super(0);
    }
}
