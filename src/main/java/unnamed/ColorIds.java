/*
 * Integer resource identifiers for colours, including the page, stroke and fill colours of a
 * circle indicator.
 */
package unnamed;

public final class ColorIds {
    public static final int red = 2131099881;
    public static final int blue = 2131099705;
    public static final int default_circle_indicator_page_color = 2131099756;
    public static final int default_circle_indicator_stroke_color = 2131099757;
    public static final int default_circle_indicator_fill_color = 2131099755;
}
