/*
 * Starts the app from SplashActivity and follows the Intent it launches to LoginActivity, then
 * drives the login form through the activity's public binding. It checks what each server answer
 * leads to: an inline message, a dialog, or the next screen. Dialogs are matched by their text
 * through dialogText, which answerDialog waits on before tapping the positive button. The next
 * screen is read through AppTestSupport.nextScreen or the shadow's next started activity. The
 * server is started before and stopped after every test.
 */
package com.torberio.scoop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.AppTestSupport;
import com.torberio.scoop.databinding.ActivityLoginBinding;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start from the launcher, against the stub server: the login's failures and a kept session. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    /** The launcher, then the login screen it opens for a reader not logged in. */
    private LoginActivity loginFromLauncher() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = AppTestSupport.nextScreen(splash);
        // A reader who is not logged in must be sent to the login screen. That is checked by class
        // name before the login screen is built.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login activity is built from the same Intent the splash screen sent, so any extras
        // it carries arrive as in a real start.
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    private static void logInWith(LoginActivity login, String email, String password) {
        login.binding.inputEmail.setText(email);
        login.binding.inputPassword.setText(password);
        login.binding.loginButton.performClick();
    }

    /** Waits for a dialog with this text, then taps its positive button. */
    private static void answerDialog(String text) {
        // The wait's result is asserted, so a dialog that never appears fails here and not at the
        // cast on the next line.
        assertTrue(AppTestSupport.waitFor(() -> text.equals(dialogText())));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns "" when there is no dialog, when it is not a MaterialDialog, or when it is no
        // longer showing. Comparisons never meet null, and a dismissed earlier dialog never
        // matches.
        return dialog instanceof MaterialDialog && dialog.isShowing() ? String.valueOf(((MaterialDialog) dialog).getContentView().getText()) : "";
    }

    @Test
    public void wrongPasswordShowsTheFailure() {
        LoginActivity login = loginFromLauncher();
        ActivityLoginBinding binding = login.binding;
        logInWith(login, AppTestSupport.EMAIL, "salah");

        // The info text becomes visible only once the server's answer has been handled, so the
        // wait marks the end of the login call.
        assertTrue(AppTestSupport.waitFor(() -> binding.infoTextview.getVisibility() == View.VISIBLE));
        assertEquals("The email or the password is wrong.", binding.infoTextview.getText().toString());
        // A refused login must not start another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyPasswordIsRefused() {
        LoginActivity login = loginFromLauncher();
        login.binding.inputEmail.setText(AppTestSupport.EMAIL);
        login.binding.loginButton.performClick();
        // Idled so that anything posted by the click has run before the errors are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(login.getString(R.string.eperpus_message_empty_password), login.binding.inputPasswordLayout.getError());
        // Only the password is flagged; the e-mail field, which is filled, keeps no error.
        assertNull(login.binding.inputEmailLayout.getError());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** 403, the email not verified: the reader has the verification email sent again. */
    @Test
    public void unverifiedReaderGetsTheVerificationEmailAgain() {
        LoginActivity login = loginFromLauncher();
        logInWith(login, "baru@example.com", "rahasia3");
        // The forbidden dialog appears first. Its positive button asks for the mail again, and the
        // confirm-email dialog must then follow.
        answerDialog(login.getString(R.string.start_message_forbidden));

        assertTrue(AppTestSupport.waitFor(() -> login.getString(R.string.eperpus_message_confirm_email).equals(dialogText())));
    }

    /** 420, the account in use on another device: logging in here signs it out there. */
    @Test
    public void readerOnAnotherDeviceLogsInHere() {
        LoginActivity login = loginFromLauncher();
        logInWith(login, "pindah@example.com", "rahasia4");
        // Confirming the other-device dialog must go on to the library rather than stay on the
        // login screen.
        answerDialog(login.getString(R.string.start_message_other_device));

        Intent next = AppTestSupport.nextScreen(login);
        assertEquals("com.torberio.scoop.activity.LibraryActivity", next.getComponent().getClassName());
    }

    @Test
    public void readerAlreadyLoggedInGoesStraightToTheLibrary() {
        // Logging in first leaves a stored session, so the splash screen skips the login and opens
        // the library directly.
        AppTestSupport.logIn(AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = AppTestSupport.nextScreen(splash);
        assertEquals("com.torberio.scoop.activity.LibraryActivity", next.getComponent().getClassName());
    }
}
