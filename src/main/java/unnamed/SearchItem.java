/*
 * An immutable pair of a drawable resource id and a text. The one-argument constructor uses 0,
 * which setCompoundDrawablesWithIntrinsicBounds takes as no drawable.
 */
package unnamed;

/**
 * A row of the search suggestions: its icon and text. A keyword kept in the history has no icon.
 */
public class SearchItem {
    public final int iconResource;
    public final CharSequence text;

    public SearchItem(CharSequence text) {
        this(0, text);
    }

    public SearchItem(int iconResource, CharSequence text) {
        this.iconResource = iconResource;
        this.text = text;
    }

    public int getIconResource() {
        return iconResource;
    }

    public CharSequence getText() {
        return text;
    }
}
