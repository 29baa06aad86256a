package com.torberio.scoop.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.torberio.eperpuswl.id.penabur.smpk.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The plain layouts hold the views their code finds, in the classes it casts them to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {
    private static final int[] PLAIN_LAYOUTS = {R.layout.custom_spinner_item, R.layout.item_detail_group,
            R.layout.item_detail_information, R.layout.item_detail_summary, R.layout.item_search_suggestion,
            R.layout.nav_header};
    /** Views that code finds by id: {layout, id, class}. */
    private static final Object[][] LOOKED_UP = {
            {R.layout.custom_spinner_item, android.R.id.text1, TextView.class},
            {R.layout.item_detail_group, R.id.text_view_group, TextView.class},
            {R.layout.item_detail_group, R.id.image_view_indicator, ImageView.class},
            {R.layout.item_detail_information, R.id.text_view_authors, TextView.class},
            {R.layout.item_detail_information, R.id.text_view_publisher, TextView.class},
            {R.layout.item_detail_information, R.id.text_view_category, TextView.class},
            {R.layout.item_detail_information, R.id.text_view_pages, TextView.class},
            {R.layout.item_detail_information, R.id.txtFileSize, TextView.class},
            {R.layout.item_detail_summary, R.id.text_view_description, TextView.class},
            {R.layout.item_search_suggestion, R.id.textView, TextView.class},
            {R.layout.nav_header, R.id.drawer_name, TextView.class},
            {R.layout.nav_header, R.id.drawer_email, TextView.class}};

    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void plainLayoutsHoldTheViewsTheirCodeFinds() {
        for (int layout : PLAIN_LAYOUTS) {
            assertLookedUpViews(layout, inflater.inflate(layout, null, false));
        }
    }

    private static void assertLookedUpViews(int layout, View root) {
        for (Object[] view : LOOKED_UP) {
            if ((int) view[0] == layout) {
                assertTrue(name(layout), ((Class<?>) view[2]).isInstance(root.findViewById((int) view[1])));
            }
        }
    }

    private static String name(int layout) {
        return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layout);
    }
}
