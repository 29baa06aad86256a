/*
 * Drives LibraryActivity's collection tab end to end against the stub server. setUp logs in, syncs
 * the subscribed catalogs, fetches the client's organization and borrows items 101 and 102, so
 * each test starts with two loans and emptied local stores. openCollection builds the activity and
 * waits until the adapter holds both loans. row lays out the list so that view holders exist, and
 * chooseFromMenu and download act on a row the way a tap would. The tests then check the listing,
 * the download and unpacking, opening in a viewer, returning a loan, offline listing, and the
 * cleanup after sign-out or an empty loan list.
 */
package unnamed;

import static com.torberio.scoop.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.AppTestSupport;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torberio.scoop.activity.DetailActivity;
import com.torberio.scoop.activity.LibraryActivity;
import com.torberio.scoop.activity.ProfileActivity;
import com.torberio.scoop.databinding.ItemListDownloadedUseritemBinding;
import com.torberio.scoop.model.DetailItem;
import com.torberio.scoop.model.user.BorrowedItemSummary;
import com.torberio.scoop.model.user.SubscribedCatalogList;
import com.torberio.scoop.model.util.ApiFailureMessage;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import retrofit2.Call;
import stubserver.StubServer;

/** The COLLECTION tab of LibraryActivity for a reader who has borrowed two items, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class CollectionFragmentTest {
    private LibraryActivity activity;
    private CollectionFragment fragment;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        // Clears DownloadManager._instance and the Realm items, pages and loans, so nothing from
        // an earlier test carries into this one.
        DownloadManager._instance = null;
        RealmRepository.getInstance().clearItemsAndPages();
        RealmRepository.getInstance().clearBorrowedItems();
        // logIn returns the HTTP status; anything but 200 stops the test before any loan is made.
        assertEquals(200, AppTestSupport.logIn(AppTestSupport.EMAIL, AppTestSupport.PASSWORD));
        // The sync answers asynchronously, and the flag is set only in onSuccess, so an error or
        // failure leaves it false and the assert after the wait fails.
        AtomicBoolean synced = new AtomicBoolean();
        UserSessionManager.getInstance().syncSubscribedCatalogs(new ApiCallback<SubscribedCatalogList>() {
            public void onStart() {}
            public void onSuccess(int code, SubscribedCatalogList list) { synced.set(true); }
            public void onError(int code, ApiFailureMessage message) {}
            public void onFailure(Call<?> call, Throwable t) {}
        });
        assertTrue(waitFor(synced::get));
        // The client's organization, as the splash fetches it.
        UpdateChecker.getInstance().fetchClient();
        assertTrue(waitFor(() -> UpdateChecker.getInstance().getOrganizationId() != null));
        // Loans are made directly through ApiService, and each post must answer 201; the list
        // shows the newest first, so 102, borrowed last, becomes row 0.
        ApiService api = RetrofitBuilder.create(ApiService.class);
        for (int id : new int[] {101, 102}) {
            DetailItem item = new DetailItem();
            item.id = id;
            assertEquals(201, api.postBorrowItem(new ApiRequest().getAuthToken(), item).execute().code());
        }
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    private void openCollection() {
        // setup() takes the activity through create, start and resume, so its fragments are
        // attached before the loop looks for them.
        activity = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        // Keeps the last CollectionFragment found among the attached fragments.
        for (Object shown : activity.getSupportFragmentManager().getFragments()) {
            if (shown instanceof CollectionFragment) fragment = (CollectionFragment) shown;
        }
        // Loans load asynchronously; waiting for exactly two keeps rows from being read before the
        // adapter is filled.
        assertTrue(waitFor(() -> fragment.adapter.getItemCount() == 2));
    }

    private ItemListDownloadedUseritemBinding row(int position) {
        RecyclerView list = fragment.binding.rvCurrentBorrowed;
        // A RecyclerView that is not attached to a window binds no view holders until it is
        // measured and laid out; a fixed 1080 by 4000 pixel box lets both rows be bound, so
        // findViewHolderForAdapterPosition can find them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return ((CollectionFragment.CollectionAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    private void chooseFromMenu(int position, int itemId) {
        // The more button shows a PopupMenu; Robolectric's shadow keeps the latest one, and its
        // listener is called directly with the chosen item.
        row(position).moreMenu.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    /** Downloads the first loan (the latest, item 102) through its row; returns the item once stored. */
    private Item download() {
        return download(0, 102);
    }

    private Item download(int position, int itemId) {
        // The download finishes in the background. The wait polls Realm until the item exists with
        // the COMPLETED ordinal, and the item is then read again so that the returned copy carries
        // its final filePath.
        row(position).downloadItem.performClick();
        assertTrue(waitFor(() -> {
            Item item = RealmRepository.getInstance().getItemByItemId(itemId);
            return item != null && item.downloadStatus == DownloadTask.COMPLETED.ordinal();
        }));
        return RealmRepository.getInstance().getItemByItemId(itemId);
    }

    /** Downloads both loans; returns their item folders. */
    private File[] downloadBoth() {
        openCollection();
        // Row 1 holds item 101. Each returned folder is the parent of the stored file, and both
        // downloads have completed before the array is built.
        return new File[] {new File(download().filePath).getParentFile(), new File(download(1, 101).filePath).getParentFile()};
    }

    @Test
    public void listsBothLoansWithTheirValidUntil() {
        openCollection();
        assertEquals("Sains Seru Kelas 8", fragment.adapter.items.get(0).title);
        assertEquals("Petualangan di Pulau Komodo", fragment.adapter.items.get(1).title);
        // The expected text comes from the same string resource and the item's own formatExpires,
        // so the check covers the row binding rather than a date format.
        assertEquals(activity.getString(R.string.eperpus_message_valid_until, fragment.adapter.items.get(1).formatExpires()),
                row(1).validUntil.getText().toString());
    }

    @Test
    public void downloadsTheFileIntoItsFolderAndUnpacksIt() {
        openCollection();
        File pdf = new File(download().filePath);
        assertTrue(pdf.isFile());
        // The file sits in a folder named ED plus the item id, and the downloaded ED102.zip must
        // be gone once it has been unpacked.
        assertEquals("ED102", pdf.getParentFile().getName());
        assertFalse(new File(pdf.getParentFile(), "ED102.zip").exists());
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric looks up the notification posted with id 0, and its title must be the
        // download-complete text.
        assertEquals(activity.getString(R.string.eperpus_notif_download_complete),
                shadowOf(shadowOf(notifications).getNotification(0)).getContentTitle());
    }

    @Test
    public void opensTheDownloadedItemInTheSystemViewer() {
        openCollection();
        download();
        chooseFromMenu(0, R.id.read_item);
        // The viewer is started for a result, and its intent must view the file as a PDF.
        Intent viewer = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
    }

    @Test
    public void returnsALoanWhichLeavesTheListAndAsksForAReview() {
        openCollection();
        // Row 1 is item 101. After it is returned, only "Sains Seru Kelas 8" is left, and the
        // latest dialog, the review request, is showing.
        chooseFromMenu(1, R.id.return_item);
        assertTrue(waitFor(() -> fragment.adapter.getItemCount() == 1));
        assertEquals("Sains Seru Kelas 8", fragment.adapter.items.get(0).title);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void listsTheSavedLoansWhenTheServerIsDown() {
        openCollection();
        // With the server down, the second openCollection still has to reach two items, so the
        // loans must come from what the first opening stored.
        StubServer.stop();
        openCollection();
    }

    @Test
    public void signingOutRemovesTheDownloadedItems() {
        File[] folders = downloadBoth();
        assertTrue(folders[0].isDirectory() && folders[1].isDirectory());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The logout row asks for confirmation in a MaterialDialog. Pressing its positive button
        // signs out, and both folders must already be gone on the next line, with no wait.
        profile.findViewById(R.id.logout_layout).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(folders[0].exists() || folders[1].exists());
    }

    @Test
    public void anEmptyLoanListRemovesTheDownloadedItems() throws Exception {
        File[] folders = downloadBoth();
        ApiService api = RetrofitBuilder.create(ApiService.class);
        // The loans are read with the same newest-first sort, and each one is deleted on the
        // server, which must answer 204.
        for (BorrowedItemSummary loan : api.borrowedItems(new ApiRequest().getAuthToken(), "-borrowing_start_time").execute().body().objects) {
            assertEquals(204, api.deleteBorrowedItem(loan.href).execute().code());
        }
        // The item's detail asks for the loans, which are now none.
        Intent detail = new Intent(activity, DetailActivity.class).putExtra(ExtraKeys.HREF, StubServer.baseUrl() + "scoopcor/api/v1/items/103");
        Robolectric.buildActivity(DetailActivity.class, detail).setup();
        // Removal follows the detail's asynchronous loan request, so the test waits; the Realm
        // record for item 101 must be gone as well.
        assertTrue(waitFor(() -> !folders[0].exists() && !folders[1].exists()));
        assertEquals(null, RealmRepository.getInstance().getItemByItemId(101));
    }

    @Test
    public void keepsTheWatermarkCode() {
        openCollection();
        // The watermark is set asynchronously once the collection has loaded, so the test waits
        // for it.
        assertTrue(waitFor(() -> "SMPK-PENABUR".equals(UserSessionManager.getInstance().getWatermark())));
    }
}
