/*
 * Serializable wrapper holding one cp0 value, set in the constructor and read through getValue,
 * with a fixed serialVersionUID.
 */
package unnamed;

import java.io.Serializable;

public class SerializableHolder
implements Serializable {
    public static final long serialVersionUID = 2596967243557743048L;
    public cp0 value;

    public SerializableHolder(cp0 value) {
        this.value = value;
    }

    public cp0 getValue() {
        return this.value;
    }
}
