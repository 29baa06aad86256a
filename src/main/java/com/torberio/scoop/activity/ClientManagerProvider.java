/*
 * Zero-argument function object whose shared INSTANCE returns the UpdateChecker singleton;
 * BaseActivity hands it to LazyKt.lazy, so the checker is fetched on first use.
 */
package com.torberio.scoop.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.UpdateChecker;

public final class ClientManagerProvider extends Lambda<UpdateChecker> implements Function0<UpdateChecker> {

    public static final ClientManagerProvider INSTANCE = new ClientManagerProvider();

    @Override
    public final UpdateChecker invoke() {
        return UpdateChecker.getInstance();
    }

    public ClientManagerProvider() {
        super(0);
    }
}
