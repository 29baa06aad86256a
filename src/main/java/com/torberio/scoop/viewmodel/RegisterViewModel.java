/*
 * Backs a sign-up form whose fields hold the name, email, password, gender code, formatted birth
 * date and terms-agreement flag. validateInput checks these fields and posts error flags or string
 * resource ids for the view. It calls submitRegistration only when the whole form is valid and the
 * terms are agreed. submitRegistration splits the name into first and last parts and encrypts the
 * password with StringCipher. It then sends the Gson JSON of a RegisterParams through ApiClient
 * and reports progress through isLoading, requestState and errorMessage. Every LiveData write uses
 * setValue, so callers must be on the main thread.
 */
package com.torberio.scoop.viewmodel;

import android.text.TextUtils;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.model.CurrentUserResponse;
import com.torberio.scoop.model.RequestState;
import com.torberio.scoop.model.request.RegisterParams;
import com.torberio.scoop.model.request.RegisterProfile;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BaseManager;
import kotlin.collections.CollectionsKt;
import unnamed.CommonUtilsKt;
import unnamed.Gender;
import androidx.lifecycle.MutableLiveData;
import kotlin.text.Regex;
import unnamed.StringCipher;
import kotlin.text.StringsKt;
import unnamed.DeviceIdentity;
import androidx.lifecycle.ViewModel;

public final class RegisterViewModel extends ViewModel{

    /**
     * Form inputs: genderField holds the text of a Gender code, not an index or label, and
     * birthDateField holds the "dd MMM yyyy" text produced by setBirthDate.
     */
    public final MutableLiveData<String> nameField = new MutableLiveData<>();
    public final MutableLiveData<String> emailField = new MutableLiveData<>();
    public final MutableLiveData<String> passwordField = new MutableLiveData<>();
    public final MutableLiveData<String> genderField = new MutableLiveData<>();
    public final MutableLiveData<String> birthDateField = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isAgree = new MutableLiveData<>();

    /**
     * Email and password errors carry the string resource id of the message to show, and are
     * written only when a check fails, so an earlier id stays until replaced; name and birthday
     * use a plain true/false flag instead.
     */
    public final MutableLiveData<Integer> emailErrorEmpty = new MutableLiveData<>();
    public final MutableLiveData<Integer> passwordErrorEmpty = new MutableLiveData<>();
    public final MutableLiveData<Boolean> nameErrorEmpty = new MutableLiveData<>();
    public final MutableLiveData<Boolean> birthdayErrorEmpty = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * Set to true when every field passes but isAgree is not true, so the view can prompt for the
     * terms.
     */
    public final MutableLiveData<Boolean> disagreeTermState = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<RequestState> requestState = new MutableLiveData<>();

    public MutableLiveData<Boolean> getBirthdayErrorEmpty() {
        return birthdayErrorEmpty;
    }

    public MutableLiveData<Boolean> getDisagreeTermState() {
        return disagreeTermState;
    }

    public MutableLiveData<Integer> getEmailErrorEmpty() {
        return emailErrorEmpty;
    }

    public MutableLiveData<String> getEmailField() {
        return emailField;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<Boolean> getNameErrorEmpty() {
        return nameErrorEmpty;
    }

    public MutableLiveData<String> getNameField() {
        return nameField;
    }

    public MutableLiveData<Integer> getPasswordErrorEmpty() {
        return passwordErrorEmpty;
    }

    public MutableLiveData<String> getPasswordField() {
        return passwordField;
    }

    public MutableLiveData<RequestState> getRequestState() {
        return requestState;
    }

    public MutableLiveData<Boolean> getIsAgree() {
        return isAgree;
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    /**
     * A password must be non-null, not whitespace-only and at least six characters: "abc12" fails
     * at five, while "abc 123" passes at seven.
     */
    public boolean isPasswordValid() {
        final String password = passwordField.getValue();
        return !(password == null || StringsKt.isBlank(password)) && password.length() > 5;
    }

    /**
     * value is an index into Gender.values(), and anything outside 0 to count-1 throws
     * ArrayIndexOutOfBoundsException; the stored text is the enum's code, not the index.
     */
    public void setGender(final int value) {
        final Gender gender = Gender.values()[value];
        genderField.setValue(String.valueOf(gender.getCode()));
    }

    /**
     * Returns without sending anything when the name was never set; the other fields are used as
     * they are, so validateInput is the path that checks them first.
     */
    public void submitRegistration() {
        String name = nameField.getValue();
        if (name == null) return;

        String lastName="";
        // The last space-separated word becomes the last name: "Ana Maria Lopez" gives name "Ana
        // Maria" and lastName "Lopez", while a single word "Ana" keeps lastName "".
        List<String> nameSplitter = new Regex(" ").split(name, 0);
        nameSplitter = CollectionsKt.toMutableList(nameSplitter);
        if (nameSplitter.size() > 1) {
            lastName = nameSplitter.get(CollectionsKt.getLastIndex(nameSplitter));
            nameSplitter.remove(CollectionsKt.getLastIndex(nameSplitter));
            name = TextUtils.join(" ", nameSplitter);
        }

        String birthday = birthDateField.getValue();
        String gender = genderField.getValue();
        String deviceID = DeviceIdentity.getDeviceModel();
        RegisterProfile profile = new RegisterProfile(birthday, gender, deviceID);

        String email = emailField.getValue();
        String emailConfirm = emailField.getValue();
        // Only the encrypted password, keyed by BaseManager.getKey(), goes into the request.
        String password = StringCipher.encrypt(passwordField.getValue(), BaseManager.getKey());
        boolean agree = true;
        RegisterParams registerParams = new RegisterParams(
                name, lastName, null, email, profile, emailConfirm, password, agree, 89
        );
        // The whole request body is passed to ApiClient as this JSON string rather than as an
        // object.
        String json = new Gson().toJson(registerParams);
        ApiCallback<CurrentUserResponse> registerResponseApi = new ApiCallback<CurrentUserResponse>() {
            @Override
            public void onStart() {
                isLoading.setValue(true);
            }

            @Override
            public void onError(int statusCode, ApiFailureMessage apiFailureMessage) {
                isLoading.setValue(false);
                requestState.setValue(RequestState.RESPONSE_FAILURE);
                // Shows the server's userMessage, or null when the error came without a failure
                // message.
                errorMessage.setValue(apiFailureMessage != null ? apiFailureMessage.userMessage : null);
            }

            @Override
            public void onSuccess(int statusCode, CurrentUserResponse currentUserResponse) {
                isLoading.setValue(false);
                requestState.setValue(RequestState.RESPONSE_SUCCESS);
            }

            // A call that produced no status code ends in FAILURE, while onError ends in
            // RESPONSE_FAILURE, letting the view tell the two cases apart.
            @Override
            public void onFailure(Call<?> call, Throwable e) {

                isLoading.setValue(false);
                requestState.setValue(RequestState.FAILURE);
            }
        };
        ApiClient.getInstance().getCurrentUser(json, registerResponseApi);
    }

    /**
     * Formats in English regardless of device locale, e.g. 5 March 2001 becomes "05 Mar 2001"; any
     * exception is printed and the field keeps its previous value.
     */
    public void setBirthDate(Date date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            birthDateField.setValue(format.format(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All five checks must pass; gender has no error flag of its own in validateInput, so a
     * missing gender blocks submission without any field error being posted.
     */
    public boolean isFormValid() {
        return CommonUtilsKt.isValidInput(emailField.getValue()) &&
                isPasswordValid() &&
                !isBlank(nameField.getValue()) &&
                !isBlank(birthDateField.getValue()) &&
                !isBlank(genderField.getValue());
    }

    /**
     * Error state is posted for every field first so all problems show at once, and only then does
     * the form validity check decide whether to continue.
     */
    public void validateInput() {
        if (TextUtils.isEmpty(emailField.getValue())) {
            emailErrorEmpty.setValue(R.string.eperpus_message_empty_email);
        } else if (!CommonUtilsKt.isValidInput(emailField.getValue())) {
            emailErrorEmpty.setValue(R.string.eperpus_message_email_not_valid);
        }

        if (TextUtils.isEmpty(passwordField.getValue())) {
            passwordErrorEmpty.setValue(R.string.eperpus_message_empty_password);
        } else if (!isPasswordValid()) {
            passwordErrorEmpty.setValue(R.string.eperpus_message_error_minimum_characters);
        }

        nameErrorEmpty.setValue(isBlank(nameField.getValue()));
        birthdayErrorEmpty.setValue(isBlank(birthDateField.getValue()));


        // Stops here whenever any field fails, so the agreement prompt appears only once the
        // fields are valid.
        if (!isFormValid()) return;

        // A null isAgree counts as not agreed.
        if (isAgree.getValue() != null && isAgree.getValue()) {
            submitRegistration();
        }else {
            disagreeTermState.setValue(true);
        }
    }

    // True for null or whitespace-only text.
    private static boolean isBlank(String value) {
        return value == null || StringsKt.isBlank(value);
    }
}
