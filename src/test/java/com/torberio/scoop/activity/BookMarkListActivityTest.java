/*
 * Saves three page spreads through PageSpreadStore, two for edition 41 and one for edition 42. It
 * then opens BookMarkListActivity for edition "41" and checks that only that edition's two entries
 * are listed. Finally it checks that tapping one finishes the screen with RESULT_OK and the tapped
 * entry's page.
 */
package com.torberio.scoop.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torberio.eperpuswl.id.penabur.smpk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PageSpreadStore;

/** The bookmark list of an edition, from the pages saved in Realm, returns the page chosen. */
@RunWith(RobolectricTestRunner.class)
public class BookMarkListActivityTest {

    @Test
    public void listsTheEditionsBookmarksAndReturnsTheChosenPage() {
        PageSpreadStore store = new PageSpreadStore();
        // The middle argument matches the "edition_id" extra as a number. The last argument is
        // what comes back as "result". Position 1 is expected to carry 7, which was saved before
        // 2, so the list order is not the save order.
        store.savePages(false, 41, 7);
        store.savePages(false, 41, 2);
        store.savePages(false, 42, 5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookMarkListActivity.class)
                .putExtra("path", "/nowhere")
                .putExtra("edition_id", "41");
        BookMarkListActivity activity = Robolectric.buildActivity(BookMarkListActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.rvBookmark);
        // RecyclerView binds no view holders until it is measured and laid out. Without the exact
        // 1080x1920 pass, findViewHolderForAdapterPosition(1) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The default of -1 separates a missing "result" extra from a real page number.
        assertEquals(7, shadowOf(activity).getResultIntent().getIntExtra("result", -1));
    }
}
