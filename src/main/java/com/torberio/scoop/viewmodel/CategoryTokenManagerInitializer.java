/*
 * Zero-argument function object that returns UserSessionManager.getInstance(). CategoryViewModel
 * hands its INSTANCE to LazyKt.lazy, so the session manager is looked up only when first needed.
 */
package com.torberio.scoop.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.UserSessionManager;

public final class CategoryTokenManagerInitializer extends Lambda<UserSessionManager> implements Function0<UserSessionManager> {

    public static final CategoryTokenManagerInitializer INSTANCE = new CategoryTokenManagerInitializer();

    @Override
    public final UserSessionManager invoke() {
        return UserSessionManager.getInstance();
    }

    public CategoryTokenManagerInitializer() {
        super(0);
    }
}
