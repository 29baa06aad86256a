/*
 * Inflates every layout under the app theme and checks that the views code relies on exist with
 * the right classes. Binding layouts go through DataBindingUtil, so the app's generated mapper
 * must know each one, and every public View field of the resulting binding is read by reflection
 * and must be non-null. Plain layouts are inflated directly. Both kinds are then checked against
 * the LOOKED_UP table. @Config sets the plain Android Application, so the app's own Application
 * class is not created for these tests.
 */
package com.torberio.scoop.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import com.torberio.eperpuswl.id.penabur.smpk.R;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every layout inflates with the views its code binds or looks up, in the classes it casts them to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {
    /**
     * Layouts inflated through data binding. Each must give a non-null binding whose View fields
     * are all filled.
     */
    private static final int[] BINDING_LAYOUTS = {R.layout.activity_about, R.layout.activity_add_review,
            R.layout.activity_bookmarklist, R.layout.activity_borrowed_history, R.layout.activity_categories,
            R.layout.activity_change_password, R.layout.activity_detail, R.layout.activity_library,
            R.layout.activity_login, R.layout.activity_profile, R.layout.activity_rating_review,
            R.layout.activity_register, R.layout.activity_register_tperpus, R.layout.activity_search_result,
            R.layout.activity_tcs_and_privacy_policy, R.layout.activity_watchlist, R.layout.bookmark_list_item,
            R.layout.collection_layout, R.layout.fragment_internal_content, R.layout.fragment_library,
            R.layout.item_borrow_history, R.layout.item_category_list, R.layout.item_current_borrowed,
            R.layout.item_detail_review, R.layout.item_library_list, R.layout.item_list_downloaded_useritem,
            R.layout.item_list_dynamic_grid, R.layout.item_list_rating, R.layout.item_list_reviews,
            R.layout.item_pager_reviews, R.layout.item_search_result, R.layout.splash_screen};
    /**
     * Layouts without a binding; only their LOOKED_UP rows are checked.
     */
    private static final int[] PLAIN_LAYOUTS = {R.layout.custom_spinner_item, R.layout.item_detail_group,
            R.layout.item_detail_information, R.layout.item_detail_summary, R.layout.item_search_suggestion,
            R.layout.nav_header};
    /** Views that code finds by id, outside the bindings: {layout, id, class}. */
    private static final Object[][] LOOKED_UP = {
            {R.layout.activity_about, R.id.toolbar, Toolbar.class},
            {R.layout.activity_add_review, R.id.toolbar, Toolbar.class},
            {R.layout.activity_borrowed_history, R.id.toolbar, Toolbar.class},
            {R.layout.activity_categories, R.id.toolbar, Toolbar.class},
            {R.layout.activity_change_password, R.id.toolbar, Toolbar.class},
            {R.layout.activity_profile, R.id.toolbar, Toolbar.class},
            {R.layout.activity_rating_review, R.id.toolbar, Toolbar.class},
            {R.layout.activity_register, R.id.toolbar, Toolbar.class},
            {R.layout.activity_tcs_and_privacy_policy, R.id.toolbar, Toolbar.class},
            {R.layout.activity_watchlist, R.id.toolbar, Toolbar.class},
            {R.layout.activity_library, R.id.toolbar, Toolbar.class},
            {R.layout.activity_library, R.id.drawer_layout, DrawerLayout.class},
            {R.layout.activity_library, R.id.spinner_switcher, AppCompatSpinner.class},
            {R.layout.activity_add_review, R.id.edtReview, TextView.class},
            {R.layout.activity_add_review, R.id.txtCharacterCount, TextView.class},
            {R.layout.activity_change_password, R.id.input_new_password, TextView.class},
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

    /**
     * The inflater wraps the application in AppTheme, so views that read theme attributes get the
     * app theme.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void bindingLayoutsBindThroughTheAppsMapper() throws Exception {
        for (int layout : BINDING_LAYOUTS) {
            // A wrong root tag throws in LayoutBinderMapper, a view of the wrong class in the binding's cast.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
            assertNotNull(name(layout), binding);
            // getFields lists the public fields, including inherited ones. Keeping only View-typed
            // fields skips everything else.
            for (Field field : binding.getClass().getFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    // The message names both the layout and the field, so a failure shows which
                    // view is missing.
                    assertNotNull(name(layout) + "." + field.getName(), field.get(binding));
                }
            }
            assertLookedUpViews(layout, binding.getRoot());
        }
    }

    @Test
    public void plainLayoutsHoldTheViewsTheirCodeFinds() {
        for (int layout : PLAIN_LAYOUTS) {
            // Inflated with no parent and not attached, which is enough to look views up by id.
            assertLookedUpViews(layout, inflater.inflate(layout, null, false));
        }
    }

    private static void assertLookedUpViews(int layout, View root) {
        for (Object[] view : LOOKED_UP) {
            // Rows for other layouts are skipped; a layout with no rows passes without checks.
            if ((int) view[0] == layout) {
                // findViewById returns null for a missing id and isInstance(null) is false, so a
                // missing view and a view of the wrong class both fail.
                assertTrue(name(layout), ((Class<?>) view[2]).isInstance(root.findViewById((int) view[1])));
            }
        }
    }

    private static String name(int layout) {
        // Turns the resource id into its entry name, such as activity_login, for readable failure
        // messages.
        return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layout);
    }
}
