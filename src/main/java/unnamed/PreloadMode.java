/*
 * Three preload settings: always, adaptive or never.
 */
package unnamed;

public enum PreloadMode {
    ALWAYS,
    ADAPTIVE,
    NEVER
}
