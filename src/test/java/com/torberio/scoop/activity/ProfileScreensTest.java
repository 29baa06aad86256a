/*
 * Exercises the history, watchlist, profile, sign-out, password-change and about screens under
 * Robolectric, logged in as the test reader against the stub server. Before each test the server
 * starts, a Retrofit ApiService is created, and the scoopcor base URL is kept in parent, which
 * every direct API call takes as its first argument; after each test the server stops. The borrow
 * and loans helpers set up and read server state through the API, around the screens under test.
 * The remaining helpers wait for bound rows, press a dialog's positive button, submit the password
 * form and read the dialog that follows the loading one.
 */
package com.torberio.scoop.activity;

import static com.torberio.scoop.AppTestSupport.EMAIL;
import static com.torberio.scoop.AppTestSupport.PASSWORD;
import static com.torberio.scoop.AppTestSupport.logIn;
import static com.torberio.scoop.AppTestSupport.nextScreen;
import static com.torberio.scoop.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.AppTestSupport;
import com.torberio.scoop.model.DetailItem;
import com.torberio.scoop.model.util.ImplicitHref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiService;
import unnamed.BaseApiClient;
import unnamed.BorrowHistoryAdapter;
import unnamed.RetrofitBuilder;
import unnamed.UserSessionManager;
import unnamed.WatchlistAdapter;

/** History, watchlist, profile, password and about, as a logged-in reader against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    /**
     * Client for seeding and checking server state directly, without going through any screen.
     */
    private ApiService api;
    /**
     * The scoopcor base URL that the API methods take as their parent path, and from which item
     * and loan URLs are built.
     */
    private String parent;

    @Before
    public void logInReader() throws Exception {
        AppTestSupport.startServer();
        api = RetrofitBuilder.create(ApiService.class);
        parent = BaseApiClient.getBaseUrl(BaseApiClient.ApiServerType.scoopcor);
        // Each test runs with a live session; a failed login stops the test before any screen
        // opens.
        assertEquals(200, logIn(EMAIL, PASSWORD));
    }

    @After
    public void stopServer() {
        AppTestSupport.stopServer();
    }

    /**
     * Borrows the item with the given id; the server must answer 201 Created.
     */
    private void borrow(int itemId) throws Exception {
        DetailItem item = new DetailItem();
        item.id = itemId;
        assertEquals(201, api.postBorrowItem(parent, item).execute().code());
    }

    private int loans() throws Exception {
        // Counts the reader's current loans ordered by "-borrowing_start_time"; the body is
        // assumed to be present.
        return api.borrowedItems(parent, "-borrowing_start_time").execute().body().objects.size();
    }

    private static View row(RecyclerView list, int position) {
        // The wait result is not checked: if the holder never binds, the next line fails with a
        // null holder instead.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks the positive button of the most recent dialog, which must be a MaterialDialog.
     */
    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void historyShowsPastLoansAndOpensTheItemAndTheReview() throws Exception {
        // Borrowing item 101 first gives the history exactly one entry.
        borrow(101);
        BorrowedHistoryActivity activity = Robolectric.buildActivity(BorrowedHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1));
        assertFalse(activity.binding.getIsEmpty());

        row(list, 0).performClick();
        assertEquals(DetailActivity.class.getName(), nextScreen(activity).getComponent().getClassName());

        // The same row shows the publisher, and its review link opens AddReviewActivity carrying
        // the item id as a long and the item title.
        assertEquals("Penerbit Nusantara", ((BorrowHistoryAdapter.BorrowHistoryViewHolder) list.findViewHolderForAdapterPosition(0)).getBinding().publisher.getText().toString());
        ((BorrowHistoryAdapter.BorrowHistoryViewHolder) list.findViewHolderForAdapterPosition(0)).getBinding().txtAddReview.performClick();
        Intent review = nextScreen(activity);
        assertEquals(AddReviewActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(101L, review.getLongExtra("itemId", 0));
        assertEquals("Petualangan di Pulau Komodo", review.getStringExtra("itemTitle"));
    }

    @Test
    public void historyLoadsTheNextPageWhenScrolledToTheEnd() throws Exception {
        // Each pass borrows item 201 and returns it by deleting loan i + 1, which relies on the
        // fresh server numbering loans 1, 2, 3 and so on. For example, i = 0 deletes loan 1. The
        // result is 21 past loans, one more than the 20-row first page.
        for (int i = 0; i < 21; i++) {
            borrow(201);
            assertEquals(204, api.deleteBorrowedItem(parent + "/users/current-user/borrowed-items/" + (i + 1)).execute().code());
        }
        BorrowedHistoryActivity activity = Robolectric.buildActivity(BorrowedHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 20));
        // Scrolling past the end loads the second page with the one remaining loan.
        list.scrollBy(0, 100000);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 21));
    }

    @Test
    public void historyWithoutLoansShowsTheEmptyMessage() {
        BorrowedHistoryActivity activity = Robolectric.buildActivity(BorrowedHistoryActivity.class).setup().get();
        // The screen is judged only after loading ends; the wait is not asserted, so a timeout
        // shows up as the checks below failing.
        waitFor(() -> Boolean.FALSE.equals(activity.getViewModel().getIsLoading().getValue()));
        assertTrue(activity.binding.getIsEmpty());
        assertEquals(View.VISIBLE, activity.binding.txtNoItem.getVisibility());
    }

    @Test
    public void watchlistBorrowsAnItemAndRemovesOneAfterTheConfirmation() throws Exception {
        // Item 101 is put on the watchlist through the API, by its URL under parent.
        ImplicitHref href = new ImplicitHref();
        href.href = parent + "/items/101";
        assertEquals(201, api.addToWatchlist(parent, href).execute().code());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WatchlistActivity activity = Robolectric.buildActivity(WatchlistActivity.class).setup().get();
        WatchlistAdapter adapter = activity.watchlistAdapter;
        assertTrue(waitFor(() -> adapter.getItemCount() == 1));
        RecyclerView list = activity.findViewById(R.id.recycler_view_watchlist);

        row(list, 0).findViewById(R.id.more_menu).performClick();
        // The borrow choice is read from the adapter's popup menu, and the result is checked on
        // the server through loans().
        adapter.popupMenu.getMenu().performIdentifierAction(R.id.borrow_item, 0);
        assertTrue(waitFor(() -> {
            try {
                // API exceptions during polling count as not yet borrowed, so the wait keeps
                // trying.
                return loans() == 1;
            } catch (Exception e) {
                return false;
            }
        }));

        row(list, 0).findViewById(R.id.more_menu).performClick();
        adapter.popupMenu.getMenu().performIdentifierAction(R.id.remove_item, 0);
        // Removal waits for confirmation: the row stays until the dialog's positive button is
        // pressed.
        assertEquals(1, adapter.getItemCount());
        confirm();
        assertTrue(waitFor(() -> adapter.getItemCount() == 0));
        assertTrue(activity.binding.getIsEmpty());
    }

    @Test
    public void profileShowsTheStoredUser() {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("Budi Santoso", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(EMAIL, ((TextView) activity.findViewById(R.id.tv_email)).getText().toString());
        // The reader's record number is shown as "1".
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_no_induk)).getText().toString());
    }

    @Test
    public void signingOutAfterTheConfirmationLandsOnLogin() {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        activity.findViewById(R.id.logout_layout).performClick();
        // Tapping sign-out only asks first; the session stays until the confirmation.
        assertTrue(UserSessionManager.getInstance().isLoggedIn());
        confirm();
        assertEquals(LoginActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
        assertFalse(UserSessionManager.getInstance().isLoggedIn());
    }

    /**
     * Fills the old password through its TextInputLayout and the new one directly, then submits by
     * an Enter key-down on the new-password field.
     */
    private static ChangePasswordActivity changePassword(String old, String next) {
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((TextInputLayout) activity.findViewById(R.id.input_layout_old_password)).getEditText().setText(old);
        EditText newPassword = activity.findViewById(R.id.input_new_password);
        newPassword.setText(next);
        newPassword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        return activity;
    }

    /** The text of the dialog that follows the loading one. */
    private static String dialogText(BaseActivity activity) {
        // The loading dialog is itself a MaterialDialog, so the wait also rules it out before
        // reading the content text.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog() != activity.getLoadingDialog());
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
    }

    @Test
    public void changedPasswordLogsInAgainAndIsTheNewLogin() {
        ChangePasswordActivity activity = changePassword(PASSWORD, "rahasia99");
        assertEquals(activity.getString(R.string.eperpus_message_change_password_success), dialogText(activity));
        assertTrue(UserSessionManager.getInstance().isLoggedIn());
        // The old password must now be refused with 401 while the new one logs in.
        assertEquals(401, logIn(EMAIL, PASSWORD));
        assertEquals(200, logIn(EMAIL, "rahasia99"));
    }

    @Test
    public void releasingEnterAsksForNoSecondChange() {
        ChangePasswordActivity activity = changePassword(PASSWORD, "rahasia99");
        assertEquals(activity.getString(R.string.eperpus_message_change_password_success), dialogText(activity));
        Dialog success = ShadowDialog.getLatestDialog();
        // Only the key release is sent; it must not submit the form a second time.
        activity.<EditText>findViewById(R.id.input_new_password).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // A second change would be answered, and its dialog shown, while this login goes and comes back.
        assertEquals(200, logIn(EMAIL, "rahasia99"));
        // The same dialog object is still the latest, so no second result dialog appeared during
        // the login round trip.
        assertSame(success, ShadowDialog.getLatestDialog());
    }

    @Test
    public void shortNewPasswordIsRefusedBeforeTheServer() {
        ChangePasswordActivity activity = changePassword(PASSWORD, "abc");
        TextInputLayout layout = activity.findViewById(R.id.input_layout_new_password);
        // "abc" is rejected on the layout with the minimum-characters error.
        assertEquals(activity.getString(R.string.eperpus_message_error_minimum_characters), layout.getError().toString());
        // The old password still logs in, which shows that the short password never reached the
        // server.
        assertEquals(200, logIn(EMAIL, PASSWORD));
    }

    @Test
    public void wrongOldPasswordShowsTheFailure() {
        ChangePasswordActivity activity = changePassword("salah123", "rahasia99");
        assertEquals(activity.getString(R.string.eperpus_message_change_password_failed), dialogText(activity));
        // The failed change leaves the original password in place.
        assertEquals(200, logIn(EMAIL, PASSWORD));
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheTerms() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Only the end of the version text is checked, so any label before the version number is
        // allowed.
        assertTrue(((TextView) activity.findViewById(R.id.tv_app_version)).getText().toString().endsWith("1.10.2"));
        TextView terms = activity.findViewById(R.id.text_view_terms_and_privacy_policy);
        Spanned text = (Spanned) terms.getText();
        // The first clickable span in the terms text is tapped, and it must open the terms screen
        // with the "terms" extra.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(terms);
        Intent next = nextScreen(activity);
        assertEquals(TCsAndPrivacyPolicyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("terms", next.getStringExtra("pref.TCsAndPrivacyPolicy"));
    }
}
