/*
 * Maps each gender to a fixed integer code: 1 for MALE, 2 for FEMALE.
 */
package unnamed;

public enum Gender {
    MALE(1),
    FEMALE(2);

    public int getCode() {
        return code;
    }

    public final int code;

    Gender(int code) {
        this.code = code;
    }
}
