/*
 * Gives each thread its own Random, created through RandomThreadLocal on that thread's first
 * getRandom call.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends AbstractRandom {

    public final RandomThreadLocal implStorage = new RandomThreadLocal();

    @Override
    public Random getRandom() {
        Object obj = implStorage.get();
        Intrinsics.c(obj, "implStorage.get()");
        return (Random) obj;
    }
}
