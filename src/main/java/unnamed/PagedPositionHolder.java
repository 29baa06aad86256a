/*
 * Declares the two getters and two setters that the stored page position exposes.
 */
package unnamed;

/**
 * Accessors of the stored PagedPosition ("Bookmark"), in the place of the proxy interface that
 * Realm's annotation processor writes.
 */
public interface PagedPositionHolder {
    int getTotal();
    int getPosition();
    void setPageNumber(int position);
    void setItemId(int total);
}
