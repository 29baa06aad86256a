/*
 * Picks a TableStrategy by platform version at construction: ModernTableStrategy on Android P (API
 * 28) and later, LegacyTableStrategy before that, with the same name, color and resource passed to
 * either. Equality and hash come entirely from the delegate.
 */
package unnamed;

import android.os.Build;

public final class TableHolder {
    public TableStrategy delegate;

    public TableHolder(String name,
                       int color,
                       int driverRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            delegate = new ModernTableStrategy(name, color, driverRes);
        } else {
            delegate = new LegacyTableStrategy(name, color, driverRes);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof TableHolder)) {
            return false;
        }
        TableHolder other = (TableHolder) obj;
        return delegate.equals(other.delegate);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }
}
