/*
 * Reordering these constants changes their ordinal() and compareTo results.
 */
package unnamed;

/**
 * The one action the item detail offers, as DetailViewModel.updateButtonState chooses it.
 */
public enum ButtonState {
    BORROW,
    DOWNLOAD,
    DOWNLOADING,
    DOWNLOADED,
    NOT_AVAILABLE
}
