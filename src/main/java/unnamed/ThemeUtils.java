package unnamed;

import androidx.core.content.ContextCompat;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Theme resolving utility class.
 * <p>
 * Helps avoid constantly retrieving data from typed arrays.
 */
public class ThemeUtils {

    // Whether the color is dark, based on its perceived luminance.
    public static boolean isColorDark(int color) {
        // Weights the channels by perceived brightness. White gives darkness 0, black gives 1, and
        // mid gray (128) gives about 0.498, so mid gray counts as light.
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) +
                0.114 * Color.blue(color)) / 255;
        return darkness >= 0.5;
    }

    /**
     * Applies the specified alpha to the value of the provided color; to be used for
     * disabled states and such. the <code>alpha</code> provided should be a fractional alpha
     * value between 0.0 and 1.0, where 1.0 is completely opaque.
     */
    public static int withAlpha(int color, float alpha) {
        // Scales the existing alpha rather than replacing it. For example, 0x80FF0000 with 0.5
        // becomes alpha 64, giving 0x40FF0000.
        int originalAlpha = Color.alpha(color);
        int newAlpha = Math.round(originalAlpha * alpha);
        // Keeps the RGB bits and puts the new alpha in the top byte.
        return (color & 0xFFFFFF) | (newAlpha << 24);
    }

    /**
     * Creates a ColorStateList for the primary text color or theme accent.
     */
    public static ColorStateList createColorStateList(Context context, int accentColor) {
        // An accent of 0 cannot mean transparent black here, because 0 is treated as "not set" and
        // falls back to the theme's primary text color.
        final int defaultTextColor =
                getColorAttrOrZero(context, android.R.attr.textColorPrimary);

        if (accentColor == 0) {
            accentColor = defaultTextColor;
        }

        // Order matters: the empty state set matches every state, so the disabled entry must come
        // first or it would never be selected.
        final int[][] states =
                new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{}};
        // Disabled uses 40% of the accent's own alpha, and every other state uses the accent
        // unchanged.
        final int[] colors = new int[]{ThemeUtils.withAlpha(accentColor, 0.4f), accentColor};
        return new ColorStateList(states, colors);
    }

    /**
     * Resolves a compatible color based on the given color resource.
     */
    public static int resolveColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    /**
     * Returns the disabled text color associated with the current theme.
     */
    public static int getDisabledTextColor(Context context) {
        final int textColor =
                getColorAttrOrZero(context, android.R.attr.textColorPrimary);
        // Dark text gets a black cutout and light text a white one.
        final int cutoutColor = isColorDark(textColor) ? Color.BLACK : Color.WHITE;
        // For example, black at 0.3 gives alpha round(76.5) = 77, which is 0x4D000000.
        return withAlpha(cutoutColor, 0.3f);
    }

    /**
     * Converts a {@link GravityEnum} enumeration value to the integer value stored in
     * theme attributes.
     */
    public static int toGravityValue(GravityEnum which) {
        // These values must stay in step with the decoding in getGravityAttr. START and any other
        // value map to 0.
        switch (which) {
            case CENTER:
                return 1;
            case END:
                return 2;
            case START:
            default:
                return 0;
        }
    }

    /**
     * Hides the soft keyboard.
     *
     * @param dialog The dialog that is currently active. Retrieves a reference to the input
     *               method manager service from the dialog.
     */
    public static void hideKeyboard(DialogInterface dialog, MaterialDialog.Builder config) {
        // The dialog must be a MaterialDialog, because the cast throws for any other type.
        MaterialDialog dialogBase = (MaterialDialog) dialog;
        if (dialogBase.getInputEditText() == null) {
            // No content area? Can't be an input EditText, so don't continue
            return;
        }
        InputMethodManager imm =
                (InputMethodManager) config.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Prefers the focused view's window token and falls back to the dialog view's token.
            // If neither exists, nothing is hidden.
            View focusedView = dialogBase.getCurrentFocus();
            IBinder windowToken = null;
            if (focusedView != null) {
                windowToken = focusedView.getWindowToken();
            } else if (dialogBase.getView() != null) {
                windowToken = dialogBase.getView().getWindowToken();
            }
            if (windowToken != null) {
                imm.hideSoftInputFromWindow(windowToken, 0);
            }
        }
    }

    // Whether the array contains the specified object.
    public static <T> boolean arrayContains(T forObject, T[] array) {
        // A null or empty array yields false. Every element must be non-null, because equals is
        // called on each one.
        if (array == null || array.length == 0) {
            return false;
        }
        for (T object : array) {
            if (object.equals(forObject)) {
                return true;
            }
        }
        return false;
    }

    // Runs the showSoftInput method for the EditText field associated with this dialog.
    public static void showKeyboard(DialogInterface dialog, MaterialDialog.Builder config) {
        MaterialDialog dialogBase = (MaterialDialog) dialog;
        if (dialogBase.getInputEditText() == null) {
            // No content area? Won't have an input EditText, so don't continue
            return;
        }

        // Posted so that focus and the keyboard request run after the field is in its window.
        // Focus is requested first because the input method shows for the focused view.
        dialogBase.getInputEditText().post(() -> {
            dialogBase.getInputEditText().requestFocus();
            final InputMethodManager imm =
                    (InputMethodManager) config.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(dialogBase.getInputEditText(), InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * Retrieves a ColorStateList from the specified <code>attr</code> for the current theme. If
     * the color is not a ColorStateList, it is built according to the MD spec.
     */
    public static ColorStateList getColorStateListAttr(Context context, int attr,
                                                ColorStateList fallback) {
        // The TypedArray is recycled in finally, so this also happens on the early returns.
        final TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            final TypedValue value = a.peekValue(0);
            if (value == null) {
                return fallback;
            }
            // Check whether the value is a color int
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                    && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return createColorStateList(context, value.data);
            } else {
                final ColorStateList stateList = a.getColorStateList(0);
                return stateList != null ? stateList : fallback;
            }
        } finally {
            a.recycle();
        }
    }

    /**
     * Retrieves a boolean from the specified <code>attr</code> for the current theme. Returns false
     * if the boolean is not found.
     */
    public static boolean getBooleanAttrOrFalse(Context context, int attr) {
        return getBooleanAttr(context, attr, false);
    }

    /**
     * Retrieves a boolean from the specified <code>attr</code> for the current theme. Returns
     * <code>fallback</code> if the boolean is not found.
     */
    public static boolean getBooleanAttr(Context context, int attr, boolean fallback) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getBoolean(0, fallback);
        } finally {
            a.recycle();
        }
    }

    /**
     * Retrieves a color from the specified <code>attr</code> for the current theme. Returns 0 if
     * the color is not found.
     */
    public static int getColorAttrOrZero(Context context, int attr) {
        return getColorAttr(context, attr, 0);
    }

    /**
     * Retrieves a color from the specified <code>attr</code> for the current theme. Returns
     * <code>fallback</code> if the color is not found.
     */
    public static int getColorAttr(Context context, int attr, int fallback) {
        // Returns the fallback when the attribute is missing or is not a color.
        final TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, fallback);
        } finally {
            a.recycle();
        }
    }

    /**
     * Retrieves a dimension in pixels from the specified <code>attr</code> for the current theme.
     * Returns -1 if the dimension is not found.
     */
    public static int getDimensionAttrOrNegative(Context context, int attr) {
        return getDimensionAttr(context, attr, -1);
    }

    /**
     * Retrieves a dimension in pixels from the specified <code>attr</code> for the current theme.
     */
    public static int getDimensionAttr(Context context, int attr, int fallback) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            // The dimension is converted to whole pixels. The -1 from getDimensionAttrOrNegative
            // is only a fallback marker.
            return a.getDimensionPixelSize(0, fallback);
        } finally {
            a.recycle();
        }
    }

    /**
     * Retrieves a drawable from the specified <code>attr</code> for the current theme.
     */
    public static Drawable getDrawableAttr(Context context, int attr) {
        return getDrawableAttrOrDefault(context, attr, null);
    }

    /**
     * Retrieves a drawable from the specified <code>attr</code> for the current theme.
     */
    public static Drawable getDrawableAttrOrDefault(Context context, int attr, Drawable fallback) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            // A missing or non-drawable attribute gives null here, which is replaced by the
            // fallback.
            final Drawable result = a.getDrawable(0);
            if (result == null) {
                return fallback;
            }
            return result;
        } finally {
            a.recycle();
        }
    }

    public static GravityEnum getGravityAttr(Context context, int attr,
                                    GravityEnum defaultValue) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            // The default is encoded with toGravityValue, so a missing attribute decodes back to
            // defaultValue. Unknown integers decode to START.
            int result = a.getInt(0, toGravityValue(defaultValue));
            switch (result) {
                case 1:
                    return GravityEnum.CENTER;
                case 2:
                    return GravityEnum.END;
                default:
                    return GravityEnum.START;
            }
        } finally {
            a.recycle();
        }
    }

    /**
     * Retrieves a string from the specified <code>attr</code> for the current theme.
     */
    public static String getStringAttr(Context context, int attr) {
        final TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        // This is null when the attribute does not resolve to a string, because the TypedValue
        // starts empty.
        return (String) value.string;
    }

    /**
     * Sets the specified Drawable as the background of the view.
     *
     * @param drawable The drawable to set as the background.
     */
    public static void setBackgroundCompat(View view, Drawable drawable) {
        // Below API 16 only the older method exists.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            //noinspection deprecation
            view.setBackgroundDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }
}
