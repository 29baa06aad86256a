/*
 * Creates sets that compare elements by reference through an IdentityHashMap; loading the class
 * also does a reflective method lookup whose failure is silently ignored.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class IdentitySetFactory {

    static {
        try {
            ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", Boolean.TYPE);
        } catch (Throwable unused) {
        }
    }

    public static final <E> Set<E> newIdentitySet(int i) {
        // i is the map's expected size, so a set that stays near that size avoids resizing.
        Set<E> newSetFromMap = Collections.newSetFromMap(new IdentityHashMap<>(i));
        Intrinsics.checkExpressionValueIsNotNull(newSetFromMap, "Collections.newSetFromMa\u2026ityHashMap(expectedSize))");
        return newSetFromMap;
    }
}
