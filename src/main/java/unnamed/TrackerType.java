/*
 * Two constants with no fields or behaviour; as declared, their ordinals are 0 and 1.
 */
package unnamed;

/**
 * The Google Analytics trackers that AppDelegate.getTracker builds and caches, one per type.
 */
public enum TrackerType {
    APP_TRACKER,
    GLOBAL_TRACKER
}
