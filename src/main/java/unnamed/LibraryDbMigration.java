/*
 * Realm migration that upgrades the local schema one version at a time from 1 up to 5, then adds
 * one further class at version 5. Each block handles a single version and then advances
 * oldVersion. This lets a database at any version from 1 to 4 run through every later block in
 * order within one call.
 */
package unnamed;

import java.util.Date;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class LibraryDbMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        // The step from 1 to 2 creates the base classes. Item, DownloadItem, AnalyticLogs and
        // BorrowedItem get primary keys; Bookmark has none.
        if (oldVersion == 1) {
            schema.create("Bookmark").addField("itemId", Integer.TYPE).addField("pageNumber", Integer.TYPE);
            schema.create("DownloadItem").addField(SavedItem.KEY_ITEM_ID, Integer.TYPE).addField(SavedItem.KEY_DOWNLOAD_STATUS, Integer.TYPE).addField(SavedItem.KEY_BRAND_ID, Integer.TYPE).addPrimaryKey(SavedItem.KEY_ITEM_ID);
            schema.create("Item").addField("itemId", Integer.TYPE).addField("itemName", String.class).addField("brandId", Integer.TYPE).addField("fileVersion", String.class).addField("itemType", Integer.TYPE).addField("coverPath", String.class).addField("itemPath", String.class).addField("downloadStatus", Integer.TYPE).addField("hrefReturn", String.class).addField("editionCode", String.class).addPrimaryKey("itemId");
            schema.create("AnalyticLogs").addField("id", Integer.TYPE).addField("type", Integer.TYPE).addField("content", String.class).addPrimaryKey("id");
            schema.create("BorrowedItem").addField("href", String.class).addField("detailsHref", String.class).addPrimaryKey("href");
            // Advancing the local copy is what chains the steps. Without it, a version 1 database
            // would stop after this block.
            oldVersion = 2;
        }
        if (oldVersion == 2) {
            schema.get("Item").addField("catalogId", Integer.TYPE).addField("organizationId", Integer.TYPE);
            oldVersion = 3;
        }
        if (oldVersion == 3) {
            schema.get("DownloadItem").addField(SavedItem.KEY_FILE_DOWNLOADER_ID, Integer.TYPE);
            oldVersion = 4;
        }
        if (oldVersion == 4) {
            schema.get("Item").addField("reviewStatus", Boolean.TYPE);
            oldVersion = 5;
        }
        // Runs only once the schema has reached version 5. The contains check keeps a repeat run
        // from creating BorrowedItemLocalSave twice, which Realm rejects with an exception.
        if (oldVersion != 5 || schema.contains("BorrowedItemLocalSave")) {
            return;
        }
        // Every field of BorrowedItemLocalSave is REQUIRED, so its String and Date columns cannot
        // hold null.
        FieldAttribute columnAttribute = FieldAttribute.REQUIRED;
        schema.create("BorrowedItemLocalSave").addField("coverImageHref", String.class, columnAttribute).addField("expires", Date.class, columnAttribute).addField("fileSize", String.class, columnAttribute).addField("newTitle", String.class, columnAttribute).addField("newSubtitle", String.class, columnAttribute).addField("detailsId", Integer.TYPE, columnAttribute).addField("detailsHref", String.class, columnAttribute).addField("catalogItemHref", String.class, columnAttribute).addField("title", String.class, columnAttribute).addField("href", String.class, columnAttribute);
    }
}
