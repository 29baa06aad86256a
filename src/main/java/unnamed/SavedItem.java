/*
 * Realm model keyed by itemId that exposes its four int fields through the Identifiable getters
 * and setters. The static KEY_ constants hold the stored field names as strings.
 */
package unnamed;

import java.io.Serializable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SavedItem extends RealmObject implements Serializable, Identifiable {
    /**
     * KEY_ID and KEY_ITEM_ID hold the same string, so either one names the itemId field.
     */
    public static String KEY_ID = "itemId";
    public static String KEY_ITEM_ID = "itemId";
    public static String KEY_BRAND_ID = "brandId";
    public static String KEY_DOWNLOAD_STATUS = "downloadStatus";
    public static String KEY_FILE_DOWNLOADER_ID = "fileDownloaderId";
    /**
     * Realm treats itemId as the primary key, so two saved items with the same id cannot coexist,
     * and copyToRealmOrUpdate replaces the stored row instead of adding a second one.
     */
    @PrimaryKey
    public int itemId;
    public int brandId;
    /**
     * downloadStatus and fileDownloaderId are plain ints with no checks, so a setter stores any
     * value it receives as is.
     */
    public int downloadStatus;
    public int fileDownloaderId;

    public SavedItem() {
        // This runs before any subclass field initializers or constructor body, so a subclass
        // implementing RealmObjectProxy gets realm$injectObjectContext called on a partly built object.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int getFileDownloaderId() {
        return fileDownloaderId;
    }

    @Override
    public void setFileDownloaderId(int fileDownloaderId) {
        this.fileDownloaderId = fileDownloaderId;
    }

    @Override
    public int getItemId() {
        return itemId;
    }

    @Override
    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    @Override
    public int getBrandId() {
        return brandId;
    }

    @Override
    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    @Override
    public int getDownloadStatus() {
        return downloadStatus;
    }

    @Override
    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }
}
