/*
 * Holds a locally persisted copy of a borrowed item's titles, links, file size and expiry as a
 * Realm object. Every public getter and setter goes through a realmGet$/realmSet$ pair from
 * BorrowedItemLocalSaveRealmProxyInterface, which here only reads or writes the plain field; a
 * managed Realm proxy overrides that pair so the same calls reach the stored row. Both
 * constructors fill all ten fields through those setters after letting a proxy inject its context,
 * and the FIELD_ constants hold the field names as strings.
 */
package com.torberio.scoop.model.user;

import java.util.Date;

import io.realm.RealmObject;
import unnamed.BorrowedItemLocalSaveRealmProxyInterface;
import unnamed.RealmObjectProxy;

public class BorrowedItemLocalSave extends RealmObject implements BorrowedItemLocalSaveRealmProxyInterface {

    /**
     * Reading or writing these public fields directly skips the realmGet$/realmSet$ pair, so on a
     * managed proxy such access does not reach the stored row.
     */
    public Date expires;
    public int detailsId;
    public String coverImageHref;
    public String fileSize;
    public String title;
    public String detailsHref;
    public String href;
    public String catalogItemHref;
    public String newTitle;
    public String newSubtitle;

    /**
     * Each value equals the name of the Java field it mirrors; renaming a field without changing
     * its constant leaves the two out of step.
     */
    public static final String FIELD_COVER_IMAGE_HREF = "coverImageHref";
    public static final String FIELD_HREF = "href";
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_DETAILS_ID = "detailsId";
    public static final String FIELD_DETAILS_HREF = "detailsHref";
    public static final String FIELD_CATALOG_ITEM_HREF = "catalogItemHref";
    public static final String FIELD_EXPIRES = "expires";
    public static final String FIELD_NEW_TITLE = "newTitle";
    public static final String FIELD_NEW_SUBTITLE = "newSubtitle";

    public static final String FIELD_FILE_SIZE = "fileSize";

    /**
     * Static, so it is not one of the persisted fields; the Companion class declares no fields or
     * methods of its own.
     */
    public static final Companion Companion = new Companion();

    /**
     * Parameter order differs from both the field declarations and the order of writes below, and
     * most adjacent parameters are Strings, so swapping two arguments compiles silently and stores
     * values in the wrong fields.
     */
    public BorrowedItemLocalSave(String coverImageHref,Date expires, String fileSize, String newTitle,
                                 String newSubtitle, int detailsId, String detailsHref, String catalogItemHref, String title, String href) {
        // Lets a managed proxy set up its context before the values are written
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Values are stored exactly as given with no null or format checks; for example a null
        // title stays null rather than becoming an empty string.
        realmSet$coverImageHref(coverImageHref);
        realmSet$expires(expires);
        realmSet$fileSize(fileSize);
        realmSet$newTitle(newTitle);
        realmSet$newSubtitle(newSubtitle);
        realmSet$detailsId(detailsId);
            realmSet$detailsHref(detailsHref);
            realmSet$catalogItemHref(catalogItemHref);
            realmSet$title(title);
            realmSet$href(href);

    }

    /**
     * Realm requires a public no-argument constructor; this one delegates with empty strings,
     * detailsId 0 and the current time, so a fresh instance expires at the moment it is created.
     */
    public BorrowedItemLocalSave() {
        this("", new Date(), "", "", "", 0, "", "", "", "");
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Getters and setters are final, so a proxy cannot override them; they still reach the stored
     * row because each one calls the overridable realmGet$ or realmSet$ method.
     */
    public final String getCoverImageHref() {
        return realmGet$coverImageHref();
    }

    public final void setCoverImageHref(String str) {
        realmSet$coverImageHref(str);
    }

    /**
     * In the unmanaged case this returns the stored Date reference itself, so a caller that
     * mutates it changes this object's expiry.
     */
    public final Date getExpires() {
        return realmGet$expires();
    }

    public final void setExpires(Date date) {
        realmSet$expires(date);
    }

    public final String getFileSize() {
        return realmGet$fileSize();
    }

    public final void setFileSize(String str) {
        realmSet$fileSize(str);
    }

    public final int getDetailsId() {
        return realmGet$detailsId();
    }

    public final void setDetailsId(int i) {
        realmSet$detailsId(i);
    }

    public final String getDetailsHref() {
        return realmGet$detailsHref();
    }

    public final void setDetailsHref(String str) {
        realmSet$detailsHref(str);
    }

    public final String getCatalogItemHref() {
        return realmGet$catalogItemHref();
    }

    public final void setCatalogItemHref(String str) {
        realmSet$catalogItemHref(str);
    }

    public final String getTitle() {
        return realmGet$title();
    }

    public final void setTitle(String str) {
        realmSet$title(str);
    }

    public final String getHref() {
        return realmGet$href();
    }

    public final void setHref(String str) {
        realmSet$href(str);
    }

    public final String getNewTitle() {
        return realmGet$newTitle();
    }

    public final void setNewTitle(String str) {
        realmSet$newTitle(str);
    }

    public final String getNewSubtitle() {
        return realmGet$newSubtitle();
    }

    public final void setNewSubtitle(String str) {
        realmSet$newSubtitle(str);
    }

    /**
     * These implementations are the unmanaged path: each one reads or writes only its own field,
     * with no validation and no side effects.
     */
    @Override
    public Date realmGet$expires() {
        return this.expires;
    }

    @Override
    public void realmSet$newTitle(String str) {
        this.newTitle = str;
    }

    @Override
    public int realmGet$detailsId() {
        return this.detailsId;
    }

    @Override
    public void realmSet$newSubtitle(String str) {
        this.newSubtitle = str;
    }

    @Override
    public String realmGet$newTitle() {
        return this.newTitle;
    }

    @Override
    public String realmGet$newSubtitle() {
        return this.newSubtitle;
    }

    @Override
    public void realmSet$href(String str) {
        this.href = str;
    }

    @Override
    public String realmGet$href() {
        return this.href;
    }

    @Override
    public void realmSet$detailsHref(String str) {
        this.detailsHref = str;
    }

    @Override
    public void realmSet$expires(Date date) {
        this.expires = date;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public void realmSet$title(String str) {
        this.title = str;
    }

    @Override
    public String realmGet$detailsHref() {
        return this.detailsHref;
    }

    @Override
    public void realmSet$fileSize(String str) {
        this.fileSize = str;
    }

    @Override
    public String realmGet$coverImageHref() {
        return this.coverImageHref;
    }

    @Override
    public String realmGet$fileSize() {
        return this.fileSize;
    }

    @Override
    public String realmGet$catalogItemHref() {
        return this.catalogItemHref;
    }

    @Override
    public void realmSet$detailsId(int i) {
        this.detailsId = i;
    }

    @Override
    public void realmSet$coverImageHref(String str) {
        this.coverImageHref = str;
    }

    @Override
    public void realmSet$catalogItemHref(String str) {
        this.catalogItemHref = str;
    }

    public static final class Companion {
        public Companion() {}
    }
}
