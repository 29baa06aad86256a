/*
 * Contract for one method that returns a Cursor for a given Uri.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface QueryProvider {
    Cursor query(Uri table);
}
