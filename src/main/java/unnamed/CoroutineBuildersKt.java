/*
 * Static launch helpers that pass their arguments unchanged to ek0: launch calls ek0.a, and
 * launchWithDefaults calls ek0.b with the extra mask and marker.
 */
package unnamed;

public final class CoroutineBuildersKt {
    public static final vl0 launch(zk0 scope, uf0 context, bl0 start, hh0<? super zk0, ? super rf0<? super he0>, ? extends Object> block) {
        return ek0.a(scope, context, start, block);
    }

    public static vl0 launchWithDefaults(zk0 scope, uf0 context, bl0 start, hh0 block, int mask, Object marker) {
        return ek0.b(scope, context, start, block, mask, marker);
    }
}
