/*
 * Mutable holder of one value, printed inside a labelled bracket.
 */
package unnamed;

public final class IdempotentResult {
    public Object value;

    @Override
    public String toString() {
        return "CompletedIdempotentResult[" + value + "]";
    }
}
