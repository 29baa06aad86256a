/*
 * Immutable label, expiry and active flag. EMPTY holds a null label, zero expiry and false, so
 * hasLabel, which only tests the label for null, is false for it.
 */
package unnamed;

public class TokenRecord {
    public static final TokenRecord EMPTY = new TokenRecord(null, 0, false);

    public final String label;
    public final long expiry;
    public final boolean active;

    public TokenRecord(String label, long expiry, boolean active) {
        this.label = label;
        this.expiry = expiry;
        this.active = active;
    }

    public String getLabel() {
        return label;
    }

    public long getExpiry() {
        return expiry;
    }

    public boolean getActive() {
        return active;
    }

    public boolean hasLabel() {
        return label != null;
    }
}
