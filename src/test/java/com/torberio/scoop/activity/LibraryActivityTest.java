/*
 * Drives the library home, catalog switching, category filtering, search suggestions, search
 * results and the navigation drawer under Robolectric against the stub server. Before each test,
 * setUp extends the server's seed JSON with a second public catalog and 22 more items, starts the
 * server from that temporary file, logs in, syncs the subscribed catalogs and fetches the client
 * organization; tearDown stops the server. Tests open the screen through start(), which waits for
 * the first page of the grid, and then reach the library fragment and its adapter through
 * fragment() and grid(). Every asynchronous result is polled with AppTestSupport.waitFor rather
 * than awaited directly.
 */
package com.torberio.scoop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.AppTestSupport;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.model.organization.CatalogItem;
import com.torberio.scoop.model.user.SubscribedCatalogList;
import com.torberio.scoop.model.util.ApiFailureMessage;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import retrofit2.Call;
import stubserver.StubServer;
import unnamed.ApiCallback;
import unnamed.CatalogItemAdapter;
import unnamed.LibraryFragment;
import unnamed.LibraryPagerAdapter;
import unnamed.TrackerType;
import unnamed.UpdateChecker;
import unnamed.UserSessionManager;

/**
 * The library home, from a logged-in start against the stub server, seeded with a
 * second page in the first catalog ("Latihan" books in "Sains") and a second public catalog.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryActivityTest {

    @Before
    public void setUp() throws Exception {
        // The default seed is read as UTF-8 and parsed so it can be extended in memory before the
        // server ever sees it.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(StubServer.SEED)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Catalog 12 is public (internal false) in organization 1, so it becomes the spinner's
        // second entry, which switchesCatalog expects at index 1.
        JsonObject catalog = new JsonObject();
        catalog.addProperty("id", 12);
        catalog.addProperty("organization_id", 1);
        catalog.addProperty("title", "Majalah Sekolah");
        catalog.addProperty("internal", false);
        seed.getAsJsonArray("catalogs").add(catalog);
        JsonArray items = seed.getAsJsonArray("items");
        // Each new item is a deep copy of the first seeded item, so every field the server or app
        // reads stays valid; only id, catalog, title and categories are overwritten.
        JsonObject template = items.get(0).getAsJsonObject();
        // For i from 1 to 21 this adds "Latihan Soal i" to catalog 10, and for i = 22 it adds
        // "Atlas Dunia" to catalog 12, with ids 901 to 922. Catalog 10 then spills past its first
        // 20-item page, and the scroll test expects 25 items in total.
        for (int i = 1; i <= 22; i++) {
            JsonObject item = template.deepCopy();
            item.addProperty("id", 900 + i);
            // For example, i = 5 gives id 905 in catalog 10 titled "Latihan Soal 5", and i = 22
            // gives id 922 in catalog 12.
            item.addProperty("catalog_id", i == 22 ? 12 : 10);
            item.addProperty("title", i == 22 ? "Atlas Dunia" : "Latihan Soal " + i);
            // Every added item gets exactly one category, "Sains", which is the category
            // filtersByCategory picks.
            JsonArray categories = new JsonArray();
            categories.add("Sains");
            item.add("categories", categories);
            items.add(item);
        }
        // The extended seed goes to a temporary file whose path is handed to the server through
        // the stubserver.seed property.
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("stubserver.seed", file.toString());
        AppTestSupport.startServer();
        // The property is cleared as soon as the server is up, so it does not linger into later
        // server starts.
        System.clearProperty("stubserver.seed");

        // Everything after this needs a session, so a login that does not return 200 fails setUp
        // at once.
        assertEquals(200, AppTestSupport.logIn(AppTestSupport.EMAIL, AppTestSupport.PASSWORD));
        // A one-element array lets the anonymous callback set a flag that the waitFor lambda can
        // read.
        boolean[] synced = new boolean[1];
        // Only onSuccess sets the flag; the other callbacks are empty, so an API error or network
        // failure shows up only as waitFor timing out and the assertion below failing.
        UserSessionManager.getInstance().syncSubscribedCatalogs(new ApiCallback<SubscribedCatalogList>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int code, SubscribedCatalogList body) {
                synced[0] = true;
            }

            @Override
            public void onError(int code, ApiFailureMessage message) {
            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {
            }
        });
        assertTrue(AppTestSupport.waitFor(() -> synced[0]));
        // The client's organization, as the splash fetches it.
        UpdateChecker.getInstance().fetchClient();
        // The setup is ready only once the organization id is non-null.
        assertTrue(AppTestSupport.waitFor(() -> UpdateChecker.getInstance().getOrganizationId() != null));
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    @Test
    public void seesTheCatalogAndLoadsTheNextPage() {
        LibraryActivity activity = start();
        // items is the adapter's own list, so later polling sees it grow in place without fetching
        // it again.
        List<CatalogItem> items = grid(activity).items;
        assertEquals(20, items.size());
        RecyclerView list = fragment(activity).getView().findViewById(R.id.recyclerview);
        // Scrolling far past the end of the list triggers the next-page load: 20 items on the
        // first page plus 5 more.
        list.scrollBy(0, 100_000);
        assertTrue(AppTestSupport.waitFor(() -> items.size() == 25));
    }

    @Test
    public void switchesCatalog() {
        LibraryActivity activity = start();
        Spinner spinner = activity.findViewById(R.id.spinner_switcher);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // Index 1 is the catalog that setUp added.
        assertEquals("Majalah Sekolah", spinner.getAdapter().getItem(1).toString());
        // As a tap does: Robolectric's setSelection(int) also calls the listener itself, a second load.
        spinner.setSelection(1, false);
        List<CatalogItem> items = grid(activity).items;
        // Catalog 12 holds a single item, so only "Atlas Dunia" may remain after the switch.
        assertTrue(AppTestSupport.waitFor(() -> items.size() == 1 && items.get(0).title.equals("Atlas Dunia")));
    }

    @Test
    public void filtersByCategory() {
        LibraryActivity activity = start();
        // The category button starts CategoryActivity for a result; Robolectric only records that
        // intent, so the test builds the screen from it.
        fragment(activity).getView().findViewById(R.id.btn_category).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class, pick).setup().get();
        RecyclerView list = categories.findViewById(R.id.rv_categories);
        assertTrue(AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 6));
        // Without a measure and layout pass the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition would return null.
        layOut(list);
        // The "Sains" row is found by its position in the adapter's item list, so the test does
        // not depend on where the server sorts it.
        list.findViewHolderForAdapterPosition(categories.recyclerAdapter.getItems().indexOf("Sains")).itemView.performClick();
        assertTrue(categories.isFinishing());
        // The category screen's result intent is delivered back to the library screen by hand, as
        // the framework would do on return.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(categories).getResultIntent());
        List<CatalogItem> items = grid(activity).items;
        // The filtered grid must start again from a full first page, 20 items, beginning with the
        // seeded item "Sains Seru Kelas 8".
        assertTrue(AppTestSupport.waitFor(() -> items.size() == 20 && items.get(0).title.equals("Sains Seru Kelas 8")));
        assertEquals("Sains", ((TextView) fragment(activity).getView().findViewById(R.id.btn_category)).getText().toString());
    }

    @Test
    public void aRecreatedCategoryScreenListsEachCategoryOnce() {
        LibraryActivity activity = start();
        fragment(activity).getView().findViewById(R.id.btn_category).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        ActivityController<CategoryActivity> loaded = Robolectric.buildActivity(CategoryActivity.class, pick).setup();
        assertTrue(AppTestSupport.waitFor(() -> loaded.get().recyclerAdapter.getItemCount() == 6));
        // The shown list is copied, because the adapter's own list may change on reload.
        List<String> shown = new ArrayList<>(loaded.get().recyclerAdapter.getItems());
        // The view model's current list object is kept so that the identity check below can tell
        // when a fresh load has been posted.
        List<String> kept = loaded.get().viewModel.getListCategory().getValue();
        // As a rotation does: the view model stays, hands its list to the new screen, which loads again.
        loaded.recreate();
        // The comparison is by reference: any newly posted list counts, even one with equal
        // contents.
        assertTrue(AppTestSupport.waitFor(() -> loaded.get().viewModel.getListCategory().getValue() != kept));
        // The reload after recreation must replace the kept list rather than append to it, leaving
        // each category listed once.
        assertEquals(shown, loaded.get().recyclerAdapter.getItems());

        // With the server stopped, a fresh category screen ends up with one entry.
        StubServer.stop();
        ActivityController<CategoryActivity> failed = Robolectric.buildActivity(CategoryActivity.class, pick).setup();
        assertTrue(AppTestSupport.waitFor(() -> failed.get().recyclerAdapter.getItemCount() == 1));
        int[] failures = {0};
        failed.get().viewModel.getIsFailure().observeForever(failure -> failures[0]++);
        failed.recreate();
        // Two failure emissions are expected: one from the first screen and one from the recreated
        // one.
        assertTrue(AppTestSupport.waitFor(() -> failures[0] == 2));
        // After the failed reload, the single entry is still the same as the first entry of the
        // successful list, and it is not doubled.
        assertEquals(shown.subList(0, 1), failed.get().recyclerAdapter.getItems());
    }

    @Test
    public void getsSuggestionsWhileTyping() {
        LibraryActivity activity = start();
        ViewGroup searchView = activity.findViewById(R.id.searchViewLapism);
        field(searchView).setText("komodo");
        // The search view's second child is its suggestion list; typing alone, without submitting,
        // fills it with the one match for "komodo".
        RecyclerView suggestions = (RecyclerView) searchView.getChildAt(1);
        assertTrue(AppTestSupport.waitFor(() -> suggestions.getAdapter().getItemCount() == 1));
        assertEquals(View.VISIBLE, suggestions.getVisibility());
    }

    @Test
    public void searchesAndOpensAResult() {
        LibraryActivity activity = start();
        EditText field = field(activity.findViewById(R.id.searchViewLapism));
        field.setText("latihan");
        // The IME search action submits the text; the 300 ms of main-looper time lets delayed work
        // run before the started intent is read.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals("latihan", search.getStringExtra("keyword"));
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, search).setup().get();
        // The first page holds 20 of the matching results.
        assertTrue(AppTestSupport.waitFor(() -> results.searchResultListAdapter.getItemCount() == 20));
        assertEquals(View.GONE, results.binding.attention.getVisibility());
        assertTrue(searchEvent("Search Completed with Results", "latihan"));
        // The adapter's click listener is invoked directly with the first item, bypassing row
        // layout.
        results.searchResultListAdapter.clickListener.invoke(results.searchResultListAdapter.items.get(0));
        Intent detail = shadowOf(results).getNextStartedActivity();
        assertEquals("com.torberio.scoop.activity.DetailActivity", detail.getComponent().getClassName());
    }

    @Test
    public void theNextPageIsForTheSearchShownNotForTextStillBeingTyped() {
        Intent search = new Intent().putExtra("keyword", "latihan");
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, search).setup().get();
        assertTrue(AppTestSupport.waitFor(() -> results.searchResultListAdapter.getItemCount() == 20));
        // Text is typed but not submitted, so the following page load must still use "latihan" and
        // reach 21 items.
        field(results.findViewById(R.id.searchViewLapism)).setText("komodo");
        ((RecyclerView) results.findViewById(R.id.content)).scrollBy(0, 100_000);
        assertTrue(AppTestSupport.waitFor(() -> results.searchResultListAdapter.getItemCount() == 21));
    }

    @Test
    public void showsTheEmptyResult() {
        // The keyword matches nothing, so the screen shows its attention text and the tracker logs
        // a no-result event.
        Intent search = new Intent().putExtra("keyword", "zyxwv");
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, search).setup().get();
        assertTrue(AppTestSupport.waitFor(() -> results.binding.attention.getVisibility() == View.VISIBLE));
        assertEquals("Tidak ada hasil untuk \"zyxwv\"", results.binding.attention.getText().toString());
        assertTrue(searchEvent("Search Completed with No Result", "zyxwv - reason: empty list"));
    }

    @Test
    public void drawerShowsTheReaderAndOpensItsScreens() {
        LibraryActivity activity = start();
        NavigationView drawer = activity.findViewById(R.id.navigation_drawer);
        View header = drawer.getHeaderView(0);
        assertEquals("Budi Santoso", ((TextView) header.findViewById(R.id.drawer_name)).getText().toString());
        assertEquals(AppTestSupport.EMAIL, ((TextView) header.findViewById(R.id.drawer_email)).getText().toString());
        // items and screens are paired by index, so the two arrays must keep the same length and
        // order.
        int[] items = {R.id.menu_history, R.id.menu_watchlist, R.id.menu_profile, R.id.menu_about};
        Class<?>[] screens = {BorrowedHistoryActivity.class, WatchlistActivity.class, ProfileActivity.class, AboutActivity.class};
        for (int i = 0; i < items.length; i++) {
            drawer.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Whether TrackingHelper sent this search event to the Google Analytics stand-in. */
    private static boolean searchEvent(String action, String label) {
        // A hit matches when its event action (&ea) and event label (&el) equal the given strings;
        // any one such hit is enough.
        return AppDelegate.getTracker(TrackerType.APP_TRACKER).hits.stream()
                .anyMatch(hit -> action.equals(hit.get("&ea")) && label.equals(hit.get("&el")));
    }

    private static LibraryActivity start() {
        // setup() runs the activity through create, start and resume; the wait then holds until
        // the first page reaches the grid.
        LibraryActivity activity = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        assertTrue(AppTestSupport.waitFor(() -> grid(activity).getItemCount() > 0));
        return activity;
    }

    private static LibraryFragment fragment(LibraryActivity activity) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The fragment is taken from the pager adapter at the LIBRARY tab's position, not looked
        // up by tag.
        return (LibraryFragment) ((LibraryPagerAdapter) pager.getAdapter())
                .getFragment(LibraryPagerAdapter.LibraryTab.LIBRARY.position);
    }

    private static CatalogItemAdapter grid(LibraryActivity activity) {
        return fragment(activity).catalogListAdapter;
    }

    /** The search view stand-in's text field: the second view of its bar. */
    private static EditText field(ViewGroup searchView) {
        // The bar is the search view's first child.
        return (EditText) ((ViewGroup) searchView.getChildAt(0)).getChildAt(1);
    }

    private static void layOut(View view) {
        // An exact 480 by 800 size gives the RecyclerView room to bind its first rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }
}
