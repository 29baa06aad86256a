/*
 * An SQLiteOpenHelper at version 1 whose onCreate makes the single search_history table the first
 * time the database file is created.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database, opened once at start by AppDelegate. It holds the search history
 * that LocalDataCleaner writes and clears.
 */
public class ScoopDatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "scoop.db";
    public static final String TABLE_SEARCH_HISTORY = "search_history";
    public static final String COLUMN_KEYWORD = "keyword";
    public static final String COLUMN_SEARCHED_AT = "searched_at";

    public ScoopDatabaseHelper(Context context) {
        // A null cursor factory means the default cursor. The file is created or opened only when
        // a database is first requested from the helper.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // keyword is the primary key, so a keyword appears at most once, and every row must have
        // searched_at.
        db.execSQL("CREATE TABLE " + TABLE_SEARCH_HISTORY + " (" + COLUMN_KEYWORD + " TEXT PRIMARY KEY, "
                + COLUMN_SEARCHED_AT + " INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
