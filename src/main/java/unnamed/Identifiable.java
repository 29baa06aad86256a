/*
 * Declares get and set pairs for four int fields of the stored download record; nothing is
 * computed here.
 */
package unnamed;

/**
 * Accessors of the stored SavedItem ("DownloadItem"), in the place of the proxy interface that Realm's
 * annotation processor writes.
 */
public interface Identifiable {
    int getFileDownloaderId();
    void setFileDownloaderId(int fileDownloaderId);
    int getItemId();
    void setItemId(int itemId);
    int getBrandId();
    void setBrandId(int brandId);
    int getDownloadStatus();
    void setDownloadStatus(int downloadStatus);
}
