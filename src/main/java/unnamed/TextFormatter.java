/*
 * Two static string helpers; the private constructor keeps the class from being instantiated.
 */
package unnamed;

/**
 * Text clean-up for what the server sends before it is shown.
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    /**
     * Strips the given characters from the end of the text; null stays null.
     */
    public static String removeTrailingChars(String text, char[] chars) {
        if (text == null) {
            return null;
        }
        int end = text.length();
        // For example "abc.,." with chars ".," stops at 3 and gives "abc". If every character is
        // in chars, the result is empty.
        while (end > 0 && new String(chars).indexOf(text.charAt(end - 1)) >= 0) {
            end--;
        }
        return text.substring(0, end);
    }

    /**
     * A suggestion as shown: without surrounding blanks, and with inner runs of blanks as one space.
     */
    public static String format(String text) {
        // \s+ also covers tabs and line breaks, so "a\n\n b" becomes "a b". The text must not be
        // null.
        return text.trim().replaceAll("\\s+", " ");
    }
}
