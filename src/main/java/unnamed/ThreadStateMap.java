/*
 * Maps the ordinal of each listed vn0.b constant to the values 1 through 5 in listing order.
 */
package unnamed;

// Ordinal lookup table used when switching over vn0.b
public final class ThreadStateMap {
    /**
     * The array is sized from values(), so any constant not assigned below keeps Java's default 0.
     */
    public static final int[] $SwitchMap$unnamed$vn0$b = new int[vn0.b.values().length];

    static {
        $SwitchMap$unnamed$vn0$b[vn0.b.PARKING.ordinal()] = 1;
        $SwitchMap$unnamed$vn0$b[vn0.b.BLOCKING.ordinal()] = 2;
        $SwitchMap$unnamed$vn0$b[vn0.b.CPU_ACQUIRED.ordinal()] = 3;
        $SwitchMap$unnamed$vn0$b[vn0.b.RETIRING.ordinal()] = 4;
        $SwitchMap$unnamed$vn0$b[vn0.b.TERMINATED.ordinal()] = 5;
    }
}
