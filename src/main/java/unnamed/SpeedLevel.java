/*
 * Three constants, each declared with a float argument: 0.5, 1 and 1.5.
 */
package unnamed;

public enum SpeedLevel {
    LOW(0.5f),
    NORMAL(1f),
    HIGH(1.5f);

    SpeedLevel(float value) {
    }

}
