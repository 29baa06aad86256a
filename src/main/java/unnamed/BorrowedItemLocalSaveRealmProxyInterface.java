/*
 * Each stored column of a saved loan has a realmGet$ and a realmSet$ method here. expires is a
 * Date, detailsId is an int and the other eight columns are Strings.
 */
package unnamed;

import java.util.Date;

/**
 * The realmGet$/realmSet$ accessors of BorrowedItemLocalSave, in the place of the proxy interface that
 * Realm's annotation processor writes.
 */
public interface BorrowedItemLocalSaveRealmProxyInterface {
    Date realmGet$expires();
    void realmSet$newTitle(String str);
    int realmGet$detailsId();
    void realmSet$newSubtitle(String str);
    String realmGet$newTitle();
    String realmGet$newSubtitle();
    void realmSet$href(String str);
    String realmGet$href();
    void realmSet$detailsHref(String str);
    void realmSet$expires(Date date);
    String realmGet$title();
    void realmSet$title(String str);
    String realmGet$detailsHref();
    void realmSet$fileSize(String str);
    String realmGet$coverImageHref();
    String realmGet$fileSize();
    String realmGet$catalogItemHref();
    void realmSet$detailsId(int i);
    void realmSet$coverImageHref(String str);
    void realmSet$catalogItemHref(String str);
}
