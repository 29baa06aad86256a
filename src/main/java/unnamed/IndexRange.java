/*
 * Mutable start and end index pair, both -1 until set. Its four range and value callbacks have
 * empty bodies in this class, so calling them on a plain instance has no effect.
 */
package unnamed;

public class IndexRange {
    public int startIndex = -1;
    public int endIndex = -1;

    public int getStartIndex() {
        return this.startIndex;
    }

    public int getEndIndex() {
        return this.endIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void onRangeStart(int key) {
    }

    public void onStringValue(String value) {
    }

    public void onLongValue(long value) {
    }

    public void onRangeEnd(int key) {
    }

    public IndexRange() {
    }
}
