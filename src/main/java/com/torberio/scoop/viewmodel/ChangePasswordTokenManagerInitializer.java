/*
 * Zero-argument function object whose invoke() returns UserSessionManager.getInstance().
 * ChangePasswordViewModel wraps its shared INSTANCE in LazyKt.lazy to obtain the session manager
 * on first use.
 */
package com.torberio.scoop.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.UserSessionManager;

public final class ChangePasswordTokenManagerInitializer extends Lambda<UserSessionManager> implements Function0<UserSessionManager> {

    public static final ChangePasswordTokenManagerInitializer INSTANCE = new ChangePasswordTokenManagerInitializer();

    @Override
    public final UserSessionManager invoke() {
        return UserSessionManager.getInstance();
    }

    public ChangePasswordTokenManagerInitializer() {
        super(0);
    }
}
