/*
 * Writes to and clears the search-history table of ScoopDatabaseHelper, opening a writable
 * database for each call and closing it at the end of that call.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The search history in ScoopDatabaseHelper's table: each searched keyword once, with the time of
 * its last search. Signing out clears it.
 */
public class LocalDataCleaner {
    public final ScoopDatabaseHelper helper;

    public LocalDataCleaner(Context context) {
        this.helper = new ScoopDatabaseHelper(context);
    }

    public void addItem(SearchItem item) {
        ContentValues values = new ContentValues();
        values.put(ScoopDatabaseHelper.COLUMN_KEYWORD, item.getText().toString());
        values.put(ScoopDatabaseHelper.COLUMN_SEARCHED_AT, System.currentTimeMillis());
        SQLiteDatabase db = helper.getWritableDatabase();
        // With CONFLICT_REPLACE, a row that clashes on a unique column replaces the old one, so a
        // repeated keyword gets the new time and does not add a second row.
        db.insertWithOnConflict(ScoopDatabaseHelper.TABLE_SEARCH_HISTORY, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    public void clean() {
        SQLiteDatabase db = helper.getWritableDatabase();
        // A null where clause deletes every row in the table.
        db.delete(ScoopDatabaseHelper.TABLE_SEARCH_HISTORY, null, null);
        db.close();
    }
}
