/*
 * Adapts a java.util.Random from subclasses to BaseRandom, passing one nextInt value and the bit
 * count to RandomBits.takeUpperBits.
 */
package unnamed;

import java.util.Random;

public abstract class AbstractRandom extends BaseRandom {
    public abstract Random getRandom();

    @Override
    public int nextIntBounded(int bits) {
        return RandomBits.takeUpperBits(getRandom().nextInt(), bits);
    }

    @Override
    public int nextInt2() {
        return getRandom().nextInt();
    }
}
