/*
 * Drives DetailActivity, RatingReviewActivity and AddReviewActivity under Robolectric against a
 * StubServer that is started before and stopped after every test. Helpers log in through
 * AppTestSupport, open a screen from an intent, then poll with AppTestSupport.waitFor until its
 * asynchronous loads have produced a value. The borrow helper returns the id the view model
 * publishes after a borrow, and postsAReviewWhichThenShows feeds that id to AddReviewActivity.
 * Messages are checked by scanning every MaterialDialog shown so far for matching content text.
 */
package com.torberio.scoop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import unnamed.ExtraKeys;
import unnamed.ReviewAdapter;
import unnamed.UserSessionManager;

/** Against the stub server: the item detail, borrowing, the watchlist and the reviews. */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    @Before
    public void start() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void stop() {
        AppTestSupport.stopServer();
    }

    private static String item(int id) {
        // Builds an absolute item URL from the server's base URL. DetailActivity receives it as
        // ExtraKeys.HREF and RatingReviewActivity as "itemUrl", so both screens read the same
        // item.
        return StubServer.baseUrl() + "scoopcor/api/v1/items/" + id;
    }

    private static void login(String email, String password) {
        // Stops the test at the login step unless the server answers 200, so a failed login is not
        // reported later as a screen failure.
        assertEquals(200, AppTestSupport.logIn(email, password));
    }

    private static DetailActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra(ExtraKeys.HREF, item(id));
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // The button state stays null until the item has loaded, so a non-null value marks the
        // screen as ready. The assertTrue fails the test if waitFor gives up first.
        assertTrue(AppTestSupport.waitFor(() -> activity.getViewModel().getButtonState().getValue() != null));
        return activity;
    }

    private static void waitText(TextView view, String text) {
        // The waitFor result is ignored on purpose. If the text never arrives, the assertEquals
        // after it reports the actual text instead of a bare false.
        AppTestSupport.waitFor(() -> text.equals(view.getText().toString()));
        assertEquals(text, view.getText().toString());
    }

    /** The app shows its messages in dialogs (CommonUtilsKt.showDialogNonCancel). */
    private static void assertShown(String message) {
        // Looks at all dialogs shown so far, not only the latest, so a message still counts after
        // another dialog opens over it. Dialogs without a content view are skipped, and
        // contentEquals compares the CharSequence's characters.
        assertTrue(message, AppTestSupport.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog ->
                dialog instanceof MaterialDialog && ((MaterialDialog) dialog).getContentView() != null
                        && message.contentEquals(((MaterialDialog) dialog).getContentView().getText()))));
    }

    private static long borrow(DetailActivity activity) {
        activity.binding.btnBorrow.performClick();
        assertTrue(AppTestSupport.waitFor(() -> activity.getViewModel().getBorrowedItemExtend().getValue() != null));
        // Returns the id carried by the value published after the borrow. addReview later passes
        // it as "borrowingId".
        return activity.getViewModel().getBorrowedItemExtend().getValue().id;
    }

    @Test
    public void opensTheItemFromItsHref() {
        login(AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        DetailActivity activity = open(101);
        assertEquals("Petualangan di Pulau Komodo", activity.binding.textViewTitle.getText().toString());
        // The float rating is compared with a 0.01 tolerance.
        assertEquals(4.5f, activity.binding.rating.getRating(), 0.01f);
        assertEquals("Pinjam", activity.binding.btnBorrow.getText().toString());
        // For item 101 the borrow button offers "Pinjam" and the watchlist button is gone. Item
        // 103 in addsToAndRemovesFromTheWatchlist shows the opposite case.
        assertEquals(View.GONE, activity.binding.btnWatchlist.getVisibility());
        // Reviews load separately from the item, so the test waits for both of them.
        assertTrue(AppTestSupport.waitFor(() -> activity.detailAdapter.reviews.size() == 2));
        assertEquals(3, activity.binding.expandableListView.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void borrowsAndASecondReaderIsRefusedWhenNoCopyIsLeft() {
        login("guru@example.com", "rahasia2");
        // The second reader's screen for item 102 is built before the first reader borrows. Its
        // later click therefore acts on a screen set up while a copy was still free.
        DetailActivity second = open(102);
        login(AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        DetailActivity first = open(102);
        borrow(first);
        // The borrowed copy downloads; readers change on a device by signing out, which removes it.
        waitText(first.binding.btnBorrow, "Baca");
        UserSessionManager.getInstance().clearPreferences();
        login("guru@example.com", "rahasia2");
        second.binding.btnBorrow.performClick();
        // The refusal appears as a dialog with this exact content text.
        assertShown("No copy of this item is free now.");
        // A freshly opened screen for the same item must show "Tidak Tersedia" once no copy is
        // left.
        waitText(open(102).binding.btnBorrow, "Tidak Tersedia");
    }

    @Test
    public void aBorrowThatCannotReachTheServerCanBeTriedAgain() {
        login(AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        DetailActivity activity = open(101);
        // Stopping the server makes the borrow request fail. The @After stopServer still runs
        // afterwards.
        StubServer.stop();
        activity.binding.btnBorrow.performClick();
        // The button disables as soon as it is clicked. The wait below requires it to become
        // enabled again once the request has failed, so the reader can retry.
        assertFalse(activity.binding.btnBorrow.isEnabled());
        assertTrue(AppTestSupport.waitFor(activity.binding.btnBorrow::isEnabled));
    }

    @Test
    public void addsToAndRemovesFromTheWatchlist() {
        login(AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        DetailActivity activity = open(103);
        assertEquals("Tidak Tersedia", activity.binding.btnBorrow.getText().toString());
        waitText(activity.binding.btnWatchlist, "Tambah ke Daftar Tunggu");
        activity.binding.btnWatchlist.performClick();
        waitText(activity.binding.btnWatchlist, "Hapus dari Daftar Tunggu");
        activity.binding.btnWatchlist.performClick();
        waitText(activity.binding.btnWatchlist, "Tambah ke Daftar Tunggu");
    }

    private static RatingReviewActivity reviews(int id, int count) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RatingReviewActivity.class).putExtra("itemUrl", item(id));
        RatingReviewActivity activity = Robolectric.buildActivity(RatingReviewActivity.class, intent).setup().get();
        // Waits for both the review count and reportDialog, because report() clicks the report
        // link and then acts on the dialog that follows.
        assertTrue(AppTestSupport.waitFor(() -> activity.reviewAdapter.getReviews().size() == count && activity.reportDialog != null));
        return activity;
    }

    private static ReviewAdapter.ReviewViewHolder firstReview(RatingReviewActivity activity) {
        return (ReviewAdapter.ReviewViewHolder) ((RecyclerView) activity.findViewById(R.id.rvReviews)).findViewHolderForAdapterPosition(0);
    }

    private static String firstReviewDate(RatingReviewActivity activity) {
        return firstReview(activity).binding.txtDate.getText().toString();
    }

    private static void report(RatingReviewActivity activity) {
        // Reports the first review and presses the positive button of the latest dialog, which
        // must be the report confirmation opened by this click.
        firstReview(activity).itemView.findViewById(R.id.txtReportReview).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void readsAndReportsReviews() {
        login(AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        RatingReviewActivity activity = reviews(101, 2);
        // The summary rating for item 101 matches the 4.5 shown on its detail screen.
        assertEquals("4.5", ((TextView) activity.findViewById(R.id.txtRatingValue)).getText().toString());
        // The seeded review's date is shown in "dd MMM yyyy" form.
        assertEquals("20 Nov 2026", firstReviewDate(activity));
        report(activity);
        assertShown("Ulasan berhasil dilaporkan.");
        // A second report of the same review by the same reader gets a different message from the
        // first.
        report(activity);
        assertShown("Anda sudah melaporkan ulasan ini.");
    }

    /**
     * Opens the review screen for item 201 with the given borrowing id. It checks that Send starts
     * disabled and becomes enabled once a rating is set.
     */
    private static AddReviewActivity addReview(long borrowingId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddReviewActivity.class)
                .putExtra("borrowingId", borrowingId).putExtra("itemId", 201L).putExtra("itemTitle", "Panduan Siswa 2026");
        AddReviewActivity activity = Robolectric.buildActivity(AddReviewActivity.class, intent).setup().get();
        View send = activity.findViewById(R.id.txtSendReview);
        assertFalse(send.isEnabled());
        ((RatingBar) activity.findViewById(R.id.rating)).setRating(4f);
        // Idles the main looper so any work queued by the rating change runs before Send is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(send.isEnabled());
        return activity;
    }

    @Test
    public void refusesABlankReview() {
        login(AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        // The borrowing id 1 is only passed through to the screen. This test checks that text of
        // three spaces counts as blank and is refused with this message.
        AddReviewActivity activity = addReview(1);
        ((TextView) activity.findViewById(R.id.edtReview)).setText("   ");
        activity.findViewById(R.id.txtSendReview).performClick();
        assertShown("Ulasan tidak boleh kosong.");
    }

    @Test
    public void postsAReviewWhichThenShows() {
        login(AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        // Borrows item 201 through its detail screen, and the borrowing id that comes back is tied
        // to the review.
        AddReviewActivity activity = addReview(borrow(open(201)));
        ((TextView) activity.findViewById(R.id.edtReview)).setText("Panduan yang jelas.");
        activity.findViewById(R.id.txtSendReview).performClick();
        // Runs the queued main-thread work so the result dialog is showing before its positive
        // button is pressed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Pressing the button finishes the screen with RESULT_OK.
        assertTrue(AppTestSupport.waitFor(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        RatingReviewActivity reviews = reviews(201, 1);
        assertEquals("Panduan yang jelas.", reviews.reviewAdapter.getReviews().get(0).review);
        // The posted review is dated today in the default locale, so the expected text is built
        // from new Date() rather than a seeded value.
        assertEquals(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date()), firstReviewDate(reviews));
    }
}
