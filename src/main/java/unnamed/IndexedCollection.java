/*
 * A Sequence that also returns another Sequence for an integer index.
 */
package unnamed;

import kotlin.sequences.Sequence;

public interface IndexedCollection<T> extends Sequence<T> {

    Sequence<T> viewAt(int index);
}
