package unnamed;

import kotlin.collections.IntIterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the integers from start to end by step.
 */
public final class IntProgressionIterator extends IntIterator {
    public final int step;
    public final int end;
    public boolean more;
    public int next;

    /**
     * Empty when step points away from end, e.g. 5 to 1 with step 1.
     */
    public IntProgressionIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        more = step > 0 ? start <= end : start >= end;
        // For an empty range next is parked on end, so nextInt() hits the end branch and throws.
        next = !more ? this.end : start;
    }

    @Override
    public boolean hasNext() {
        return more;
    }

    @Override
    public int nextInt() {
        int value = next;
        // Reaching the last value that does not pass end yields it once, then clears more; with
        // start 1, end 7 and step 3 the values are 1, 4, 7.
        if (value == end || (step > 0 ? (long) end - value < step : (long) end - value > step)) {
            if (!more) {
                throw new NoSuchElementException();
            }
            more = false;
        }
        else {
            next += step;
        }
        return value;
    }
}
