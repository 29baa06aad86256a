package com.torberio.scoop.activity;

import static com.torberio.scoop.AppTestSupport.EMAIL;
import static com.torberio.scoop.AppTestSupport.PASSWORD;
import static com.torberio.scoop.AppTestSupport.logIn;
import static com.torberio.scoop.AppTestSupport.nextScreen;
import static com.torberio.scoop.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.UserSessionManager;

/** Issue 14: profile, password and about, as a logged-in reader against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    @Before
    public void logInReader() throws Exception {
        AppTestSupport.startServer();
        assertEquals(200, logIn(EMAIL, PASSWORD));
    }

    @After
    public void stopServer() {
        AppTestSupport.stopServer();
    }

    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void profileShowsTheStoredUser() {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("Budi Santoso", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(EMAIL, ((TextView) activity.findViewById(R.id.tv_email)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_no_induk)).getText().toString());
    }

    @Test
    public void signingOutAfterTheConfirmationLandsOnLogin() {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        activity.findViewById(R.id.logout_layout).performClick();
        assertTrue(UserSessionManager.getInstance().isLoggedIn());
        confirm();
        assertEquals(LoginActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
        assertFalse(UserSessionManager.getInstance().isLoggedIn());
    }

    private static ChangePasswordActivity changePassword(String old, String next) {
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((TextInputLayout) activity.findViewById(R.id.input_layout_old_password)).getEditText().setText(old);
        EditText newPassword = activity.findViewById(R.id.input_new_password);
        newPassword.setText(next);
        newPassword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        return activity;
    }

    private static String dialogText() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
    }

    @Test
    public void changedPasswordLogsInAgainAndIsTheNewLogin() {
        ChangePasswordActivity activity = changePassword(PASSWORD, "rahasia99");
        assertEquals(activity.getString(R.string.eperpus_message_change_password_success), dialogText());
        assertTrue(UserSessionManager.getInstance().isLoggedIn());
        assertEquals(401, logIn(EMAIL, PASSWORD));
        assertEquals(200, logIn(EMAIL, "rahasia99"));
    }

    @Test
    public void shortNewPasswordIsRefusedBeforeTheServer() {
        ChangePasswordActivity activity = changePassword(PASSWORD, "abc");
        TextInputLayout layout = activity.findViewById(R.id.input_layout_new_password);
        assertEquals(activity.getString(R.string.eperpus_message_error_minimum_characters), layout.getError().toString());
        assertEquals(200, logIn(EMAIL, PASSWORD));
    }

    @Test
    public void wrongOldPasswordShowsTheFailure() {
        ChangePasswordActivity activity = changePassword("salah123", "rahasia99");
        assertEquals(activity.getString(R.string.eperpus_message_change_password_failed), dialogText());
        assertEquals(200, logIn(EMAIL, PASSWORD));
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheTerms() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(((TextView) activity.findViewById(R.id.tv_app_version)).getText().toString().endsWith("1.10.2"));
        TextView terms = activity.findViewById(R.id.text_view_terms_and_privacy_policy);
        Spanned text = (Spanned) terms.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(terms);
        Intent next = nextScreen(activity);
        assertEquals(TCsAndPrivacyPolicyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("terms", next.getStringExtra("pref.TCsAndPrivacyPolicy"));
    }
}
