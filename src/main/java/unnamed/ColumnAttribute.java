package unnamed;

/**
 * The attributes that can be set on a column.
 */
public enum ColumnAttribute {
    /**
     * Adds an index to column(s).
     */
    INDEXED,

    /**
     * Declares the field as a primary key.
     */
    PRIMARY_KEY,

    /**
     * Marks the field as NOT-NULL
     */
    REQUIRED
}
