/*
 * Drives the e-mail sign-up screen, the phone sign-up screen and the terms screen under
 * Robolectric, with AppTestSupport's server started before each test and stopped after it. The
 * form tests reach the screen's data binding through the register button, fill its fields, press
 * register and then read the view model's LiveData: request state, error message and disagree-term
 * state. Outcomes that come back from the server are read only after AppTestSupport.waitFor has
 * been given a condition on that state. Dialogs are read from ShadowDialog once the main looper
 * has been idled. The helpers at the end share form filling, the error and dialog checks, and a
 * callback that records how an API call ended.
 */
package com.torberio.scoop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.AppTestSupport;
import com.torberio.scoop.databinding.ActivityRegisterBinding;
import com.torberio.scoop.databinding.ActivityRegisterTperpusBinding;
import com.torberio.scoop.model.RequestState;
import com.torberio.scoop.model.util.ApiFailureMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Call;
import unnamed.ApiCallback;
import unnamed.UserSessionManager;

/** Sign-up by email and by phone number, and the terms screen, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    @Before
    public void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        AppTestSupport.stopServer();
    }

    @Test
    public void aNewReaderRegistersAndCanThenLogIn() {
        // setup() takes the activity through create, start and resume, so its layout and binding
        // exist before fill looks them up.
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Sets the name, e-mail and password on the screen's binding and returns that binding for
        // the clicks and checks that follow.
        ActivityRegisterBinding form = fill(activity, "Ana Maria Putri", "ana@example.com", "rahasia9");
        // Calls the date listener directly instead of opening a picker. DatePicker months count
        // from 0, so 2010, 4, 3 is the third of May 2010.
        activity.onDateSet(new DatePicker(activity), 2010, 4, 3);
        form.checkBoxTermsConditionAndPrivacy.setChecked(true);
        form.btnRegister.performClick();
        // The request state stays null until the call is answered, so a non-null value marks the
        // end of the request.
        AppTestSupport.waitFor(() -> activity.getViewModel().getRequestState().getValue() != null);
        assertEquals(RequestState.RESPONSE_SUCCESS, activity.getViewModel().getRequestState().getValue());
        MaterialDialog verify = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.eperpus_message_confirm_email), verify.getContentView().getText().toString());
        // Tapping the positive button of the confirm-email dialog is what finishes the activity,
        // as the next assertion checks.
        verify.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(activity.isFinishing());

        // The stand-in verifies the address as soon as the mail is asked for.
        List<String> heard = new ArrayList<>();
        // record(heard) adds one string per finished call, so a single entry "204" means onSuccess
        // ran with code 204.
        UserSessionManager.getInstance().resendVerificationCode("ana@example.com", record(heard));
        AppTestSupport.waitFor(() -> heard.size() == 1);
        assertEquals(List.of("204"), heard);
        // logIn returns the HTTP status of the login, so 200 here means the just-registered
        // address and password are accepted.
        assertEquals(200, AppTestSupport.logIn("ana@example.com", "rahasia9"));
        assertTrue(UserSessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void eachRefusedFieldShowsItsMessage() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // A name of one space must count as empty, because the name error below is the empty-name
        // message. No date has been set yet.
        ActivityRegisterBinding form = fill(activity, " ", "", "");
        form.btnRegister.performClick();
        assertError(activity, form.textInputLayoutEmail, R.string.eperpus_message_empty_email);
        assertError(activity, form.textInputLayoutPassword, R.string.eperpus_message_empty_password);
        assertError(activity, form.textInputLayoutFullName, R.string.eperpus_message_empty_name);
        assertError(activity, form.textInputLayoutDateOfBirth, R.string.eperpus_message_empty_birth_date);

        // fill reuses the same binding and overwrites the three fields. "ana@" has no domain, and
        // "abcde" is five characters, which the minimum-length rule refuses.
        fill(activity, "Ana", "ana@", "abcde");
        form.btnRegister.performClick();
        assertError(activity, form.textInputLayoutEmail, R.string.eperpus_message_email_not_valid);
        assertError(activity, form.textInputLayoutPassword, R.string.eperpus_message_error_minimum_characters);
        // A field that now passes has its error turned off again, not left showing from the
        // earlier press.
        assertFalse(form.textInputLayoutFullName.isErrorEnabled());

        // Six characters pass the length rule where five failed. With a date set, every field is
        // valid, so only the unticked terms box stops the request.
        fill(activity, "Ana", "ana2@example.com", "abcdef");
        activity.onDateSet(new DatePicker(activity), 2010, 4, 3);
        form.btnRegister.performClick();
        // The activity hands these to BaseActivity.showAlertDialog.
        assertEquals(Boolean.TRUE, activity.getViewModel().getDisagreeTermState().getValue());
        // Null request state means nothing was sent: refusing the terms happens before any call.
        assertEquals(null, activity.getViewModel().getRequestState().getValue());
    }

    @Test
    public void aTakenEmailIsRefusedByTheServerAndShown() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The server is expected to refuse this address as already registered.
        ActivityRegisterBinding form = fill(activity, "Budi Santoso", "siswa@example.com", "rahasia1");
        activity.onDateSet(new DatePicker(activity), 2010, 4, 3);
        form.checkBoxTermsConditionAndPrivacy.setChecked(true);
        form.btnRegister.performClick();
        AppTestSupport.waitFor(() -> activity.getViewModel().getRequestState().getValue() != null);
        assertEquals(RequestState.RESPONSE_FAILURE, activity.getViewModel().getRequestState().getValue());
        // The server's own message text reaches the view model's error message unchanged.
        assertEquals("This email is already registered.", activity.getViewModel().getErrorMessage().getValue());
    }

    @Test
    public void thePhoneSignUpLoadsThePrefixesChecksTheNumberAndRegisters() {
        RegisterTperpusActivity activity = Robolectric.buildActivity(RegisterTperpusActivity.class).setup().get();
        // The phone screen has its own binding class, again found through the register button.
        ActivityRegisterTperpusBinding form = DataBindingUtil.findBinding(activity.findViewById(R.id.btn_register));
        // The prefix list is filled from the server, so the test waits for more than one entry.
        // Position 1 must hold the first prefix from the server.
        AppTestSupport.waitFor(() -> form.spinnerPrefix.getCount() > 1);
        assertEquals("0811", form.spinnerPrefix.getItemAtPosition(1));
        form.editTextFullName.setText("Rina Ayu");
        form.editTextEmail.setText("rina@example.com");
        form.editTextPassword.setText("rahasia5");
        form.btnRegister.performClick();
        // With no phone number, pressing register shows the phone error and nothing else is
        // checked for that field.
        assertError(activity, form.textInputLayoutPhoneNumber, R.string.eperpus_error_phone_number);
        // Four digits are refused by the minimum-length rule. Eight digits, set below, pass it.
        form.etPhoneNumber.setText("1234");
        form.btnRegister.performClick();
        assertError(activity, form.textInputLayoutPhoneNumber, R.string.eperpus_message_error_minimum_characters);

        form.etPhoneNumber.setText("12345678");
        form.checkBoxTermsConditionAndPrivacy.setChecked(true);
        form.btnRegister.performClick();
        // The main looper is idled so that any work posted by the click runs before the request
        // state is read.
        shadowOf(Looper.getMainLooper()).idle();
        // No prefix chosen yet: nothing is sent.
        assertEquals(null, form.getViewModel().getRequestState().getValue());
        // Position 2 is the second server prefix. The selection reaches the view model's prefix
        // only once the looper has run.
        form.spinnerPrefix.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0812", form.getViewModel().getPrefixPhoneNumber().getValue());
        form.btnRegister.performClick();
        AppTestSupport.waitFor(() -> form.getViewModel().getRequestState().getValue() != null);
        assertEquals(RequestState.RESPONSE_SUCCESS, form.getViewModel().getRequestState().getValue());
        assertDialog(activity.getString(R.string.eperpus_message_confirm_email));
    }

    @Test
    public void theTermsScreenRefusesBackUntilTheReaderAgreesAndStoresTheAgreement() {
        // The "terms" extra selects the terms-and-conditions page. isNeedAgreement makes the
        // screen refuse to close until the reader agrees.
        Intent intent = new Intent().putExtra("pref.TCsAndPrivacyPolicy", "terms").putExtra("pref.isNeedAgreement", true);
        TCsAndPrivacyPolicyActivity activity = Robolectric.buildActivity(TCsAndPrivacyPolicyActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.eperpus_url_terms_and_conditions),
                shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Back is ignored while agreement is still needed.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Disagreeing shows the agreement error dialog and leaves the screen open.
        activity.findViewById(R.id.tv_disagree).performClick();
        assertDialog(activity.getString(R.string.error_agreement));
        assertFalse(activity.isFinishing());

        // Agreeing stores the flag in the preferences file named after the package (mode 0,
        // private), sets RESULT_OK and finishes the screen.
        activity.findViewById(R.id.tv_agree).performClick();
        assertTrue(activity.getSharedPreferences("com.torberio.eperpuswl.id.penabur.smpk", 0)
                .getBoolean("pref.isAgreeTermsAndConditions", false));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    private static ActivityRegisterBinding fill(Activity activity, String name, String email, String password) {
        // findBinding on any view of the layout returns the activity's one binding, so repeated
        // calls give the same object.
        ActivityRegisterBinding form = DataBindingUtil.findBinding(activity.findViewById(R.id.btn_register));
        form.editTextFullName.setText(name);
        form.editTextEmail.setText(email);
        form.editTextPassword.setText(password);
        return form;
    }

    private static void assertError(Activity activity, TextInputLayout layout, int message) {
        assertTrue(layout.isErrorEnabled());
        // String.valueOf turns a missing error into "null", so a missing error fails the equality
        // check instead of throwing.
        assertEquals(activity.getString(message), String.valueOf(layout.getError()));
    }

    private static void assertDialog(String content) {
        // Idling first lets a dialog's posted show call run before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView view = dialog.getContentView();
        assertEquals(content, view.getText().toString());
    }

    /**
     * onStart adds nothing, so the list's size counts finished calls. Success adds the code only,
     * an error adds the code and the user message, and a failure adds "failure" and the throwable.
     */
    private static <T> ApiCallback<T> record(final List<String> heard) {
        return new ApiCallback<T>() {
            public void onStart() {}

            public void onSuccess(int code, T body) {
                heard.add(String.valueOf(code));
            }

            public void onError(int code, ApiFailureMessage message) {
                heard.add(code + " " + message.userMessage);
            }

            public void onFailure(Call<?> call, Throwable t) {
                heard.add("failure " + t);
            }
        };
    }
}
