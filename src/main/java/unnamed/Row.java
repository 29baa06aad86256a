/*
 * Access to one row of a Realm table by column index: typed getters and setters, null handling and
 * column metadata. The proxy reads and writes its row through getLongValue, getString, setLong,
 * setString and setNull, and uses getNativePtr as the row's identity in equals and hashCode.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.internal.OsList;
import io.realm.internal.Table;

import java.util.Date;

public interface Row  {

    long getNativePtr();

    void setString(long columnIndex, String value);

    Table getTable();

    boolean getBoolean(long columnIndex);

    boolean isValid();

    void setNull(long columnIndex);

    byte[] getBlob(long columnIndex);

    long getColumnCount();

    long getColumnIndex(String columnName);

    void setBoolean(long columnIndex, boolean value);

    double getDouble(long columnIndex);

    boolean isNull(long columnIndex);

    long getLong(long columnIndex);

    float getFloat(long columnIndex);

    long getLongValue(long columnIndex);

    String getString(long columnIndex);

    OsList getList(long columnIndex);

    void setLong(long columnIndex, long value);

    Date getDate(long columnIndex);

    OsList getValueList(long columnIndex, RealmFieldType columnType);

    boolean isNullable(long columnIndex);

    String getStringOrNull(long columnIndex);

    void setDate(long columnIndex, Date date);

    RealmFieldType getColumnType(long columnIndex);
}
