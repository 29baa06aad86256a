/*
 * Runs an account-registration screen. onCreate inflates a data-bound layout, gives it a lazily
 * created RegisterViewModel, sets up the toolbar, the birth-date picker and the register button,
 * then subscribes to the view model's LiveData. Pressing register clears every field error and
 * asks the view model to validate; the view model answers through observers that set field errors,
 * toggle a loading indicator or show alerts. A successful request opens a non-cancelable dialog
 * asking the user to verify their email, and its OK button leaves the screen. Views are looked up
 * by id through a map cache that all these steps share.
 */
package com.torberio.scoop.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.databinding.ActivityRegisterBinding;
import com.torberio.scoop.model.RequestState;
import com.torberio.scoop.viewmodel.RegisterViewModel;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import androidx.databinding.DataBindingUtil;
import unnamed.CommonUtilsKt;
import com.afollestad.materialdialogs.DialogAction;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import com.afollestad.materialdialogs.MaterialDialog;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewIds;
import androidx.lifecycle.ViewModelProviders;

/**
 * Acts as its own date-set listener, so the picker built in setupDatePicker reports the chosen
 * date back to onDateSet.
 */
public final class RegisterActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * Holds the view model provider; the value is created on the first getViewModel call, which
     * onCreate makes when binding the layout.
     */
    public final Lazy viewModelLazy;
    /**
     * Assigned only by setupDatePicker; reading it through access$getDatePickerDialog$p before
     * then throws.
     */
    public DatePickerDialog datePickerDialog;
    /**
     * Maps a view id to the view found for it; created on first use by findCachedView.
     */
    public HashMap viewCache;

    public RegisterActivity() {
        // Resolves the view model on first access
        final class ViewModelInitializer extends Lambda<RegisterViewModel> implements Function0<RegisterViewModel> {
            @Override
            public final RegisterViewModel invoke() {
                // Scoped to this activity, so the same instance is returned again after a
                // configuration change such as rotation.
                return ViewModelProviders.of(RegisterActivity.this).get(RegisterViewModel.class);
            }

            public ViewModelInitializer() {
                // Declares the function's arity as zero, matching Function0's no-argument invoke.
                super(0);
            }
        }
        viewModelLazy = LazyKt.lazy(new ViewModelInitializer());
    }

    /**
     * Static accessor used by the date field's click listener; throws
     * UninitializedPropertyAccessException naming "datePickerDialog" if setupDatePicker has not
     * yet run.
     */
    public static final DatePickerDialog access$getDatePickerDialog$p(
            RegisterActivity activity) {
        DatePickerDialog dialog = activity.datePickerDialog;

        if (dialog != null) {
            return dialog;
        }
        Intrinsics.throwUninitializedPropertyAccessException("datePickerDialog");
        throw null;
    }

    /**
     * Static accessor that lets the register button's listener reach the lazily created view
     * model.
     */
    public static final RegisterViewModel access$getViewModel$p(RegisterActivity activity) {
        return activity.getViewModel();
    }

    public final RegisterViewModel getViewModel() {
        return (RegisterViewModel) viewModelLazy.getValue();
    }

    /**
     * Static wrappers through which the anonymous listeners and observers call this activity's
     * instance methods.
     */
    public static final void access$showVerifyEmailDialog(RegisterActivity activity) {
        activity.showVerifyEmailDialog();
    }

    public static final void access$clearInputErrors(RegisterActivity activity) {
        activity.clearInputErrors();
    }

    /**
     * Needs the layout already inflated, because every lookup goes through findViewById; onCreate
     * calls it right after setContentView.
     */
    public final void setupViews() {
        // The toolbar must be installed as the action bar before getSupportActionBar can return it
        // for configuration.
        setSupportActionBar((Toolbar) findCachedView(ViewIds.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.eperpus_title_register));
            actionBar.setDisplayShowHomeEnabled(true);
            // Shows the up arrow, whose clicks arrive in onOptionsItemSelected as
            // android.R.id.home.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // Must run before the date field can be tapped, since that field's click listener reads
        // the dialog created here.
        setupDatePicker();

        TextView termAndConditionTv = (TextView) findCachedView(ViewIds.text_terms_condition_and_privacy);
        if (termAndConditionTv != null) {
            // Replaces the plain text with a spannable version built by the helper from the same
            // text.
            termAndConditionTv.setText(CommonUtilsKt.spannableTermAndCondition(this, termAndConditionTv.getText().toString()), TextView.BufferType.SPANNABLE);
            // Without LinkMovementMethod, clickable spans in the text would not respond to taps.
            termAndConditionTv.setMovementMethod(LinkMovementMethod.getInstance());
        }

        EditText tietDateOfBirth = (EditText) findCachedView(ViewIds.edit_text_date_of_birth);
        if (tietDateOfBirth != null) {
            tietDateOfBirth.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    access$getDatePickerDialog$p(RegisterActivity.this).show();
                }
            });
        }

        Button registerButton = (Button) findCachedView(ViewIds.btn_register);
        if (registerButton != null) {
            registerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Errors are cleared before validation so that only errors raised by this
                    // attempt stay visible once the observers set them.
                    access$clearInputErrors(RegisterActivity.this);
                    access$getViewModel$p(RegisterActivity.this).validateInput();
                }
            });
        }
    }

    public final void setupDatePicker() {
        // Opens twenty years back; future dates cannot be picked
        Calendar c = Calendar.getInstance();
        // If the current year were Y, the picker opens on today's day and month in year Y minus
        // 20.
        c.add(Calendar.YEAR, -20);
        int y = c.get(Calendar.YEAR);
        int mon = c.get(Calendar.MONTH);
        int d = c.get(Calendar.DAY_OF_MONTH);
        // Passing this as the listener routes the chosen date to onDateSet.
        this.datePickerDialog = new DatePickerDialog(this, this, y, mon, d);
        DatePickerDialog dialog = this.datePickerDialog;
        if (dialog != null) {
            DatePicker datePicker = dialog.getDatePicker();
            Intrinsics.checkNotNullExpressionValue(datePicker, "datePickerDialog.datePicker");
            // Caps the selectable range at the current moment, so a birth date in the future
            // cannot be chosen.
            datePicker.setMaxDate(new Date().getTime());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("datePickerDialog");
        throw null;
    }

    /**
     * Each observer is tied to this activity's lifecycle, so callbacks arrive only while it is
     * active and stop once it is destroyed.
     */
    public final void observeViewModel() {
        RegisterViewModel viewModel = this.getViewModel();
        // The Integer value is a string resource id, turned into text with getString; a null value
        // is ignored.
        viewModel.getEmailErrorEmpty().observe(this, new Observer<Integer>() {
            @Override
            public final void onChanged(Integer t) {
                if (t != null) {
                    int it = t.intValue();
                    final RegisterActivity registerActivity = RegisterActivity.this;
                    TextInputLayout emailInputLayout = (TextInputLayout) registerActivity.findCachedView(ViewIds.text_input_layout_email);
                    if (emailInputLayout != null) {
                        emailInputLayout.setError(registerActivity.getString(it));
                        emailInputLayout.setErrorEnabled(true);
                    }
                }
            }
        });
        viewModel.getPasswordErrorEmpty().observe(this, new Observer<Integer>() {
            @Override
            public final void onChanged(Integer t) {
                if (t != null) {
                    int it = t.intValue();
                    final RegisterActivity registerActivity = RegisterActivity.this;
                    TextInputLayout passwordInputLayout = (TextInputLayout) registerActivity.findCachedView(ViewIds.text_input_layout_password);
                    if (passwordInputLayout != null) {
                        passwordInputLayout.setError(registerActivity.getString(it));
                        passwordInputLayout.setErrorEnabled(true);
                    }
                }
            }
        });
        // The Boolean error streams act only on true; false leaves the field unchanged, because
        // clearInputErrors already hid the old errors.
        viewModel.getNameErrorEmpty().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean t) {
                if (t != null && t.booleanValue()) {
                    final RegisterActivity registerActivity = RegisterActivity.this;
                    TextInputLayout nameInputLayout = (TextInputLayout) registerActivity.findCachedView(ViewIds.text_input_layout_full_name);
                    if (nameInputLayout != null) {
                        nameInputLayout.setError(registerActivity.getString(R.string.eperpus_message_empty_name));
                        nameInputLayout.setErrorEnabled(true);
                    }
                }
            }
        });
        viewModel.getBirthdayErrorEmpty().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean t) {
                if (t != null && t.booleanValue()) {
                    final RegisterActivity registerActivity = RegisterActivity.this;
                    TextInputLayout dateOfBirthInputLayout = (TextInputLayout) registerActivity.findCachedView(ViewIds.text_input_layout_date_of_birth);
                    dateOfBirthInputLayout.setError(registerActivity.getString(R.string.eperpus_message_empty_birth_date));
                    dateOfBirthInputLayout.setErrorEnabled(true);
                }
            }
        });
        // A null value counts as not loading, so the indicator is hidden.
        viewModel.getIsLoading().observe(this,
                new Observer<Boolean>() {
                    @Override
                    public final void onChanged(Boolean t) {
                        if (t != null && t.booleanValue()) {
                            RegisterActivity.this.showLoading();
                        } else {
                            RegisterActivity.this.hideLoading();
                        }
                    }
                });
        viewModel.getRequestState().observe(this, new Observer<RequestState>() {
            @Override
            public final void onChanged(RequestState t) {
                if (t != null) {
                    // Only success and failure produce a reaction; every other state falls through
                    // to default and is ignored.
                    switch (t) {
                        case RESPONSE_SUCCESS:
                            RegisterActivity.access$showVerifyEmailDialog(RegisterActivity.this);
                            return;
                        case FAILURE:
                            final RegisterActivity registerActivity = RegisterActivity.this;
                            // The network-failure alert uses an empty title, like the other alerts
                            // in this method.
                            registerActivity.showAlertDialog("", registerActivity.getString(R.string.eperpus_message_network_error));
                            return;
                        default:
                            break;
                    }
                }
            }
        });

        viewModel.getErrorMessage().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String t) {
                if (t != null) {
                    String it = t;
                    final RegisterActivity registerActivity = RegisterActivity.this;
                    // An alert is shown only for a non-empty message; null and "" produce none.
                    if ((it.length() > 0 ? 1 : null) != null) {
                        registerActivity.showAlertDialog("", t);
                    }
                }
            }
        });

        // A true value shows the message about declining the terms and privacy policy; false or
        // null shows nothing.
        viewModel.getDisagreeTermState().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean t) {
                if (t != null && t.booleanValue()) {
                    final RegisterActivity registerActivity = RegisterActivity.this;
                    registerActivity.showAlertDialog("",
                            registerActivity.getString(R.string.eperpus_message_decline_terms_condition_and_privacy_policy));
                }
            }
        });
    }

    /**
     * Logs a "sign_up" event through the helper before building the dialog.
     */
    public final void showVerifyEmailDialog() {
        CommonUtilsKt.sendFirebaseEvent(this, "sign_up");
        MaterialDialog.Builder alertDialogBuilder = new MaterialDialog.Builder(this);
        // Both back presses and outside taps are disabled, so the user can leave the dialog only
        // through OK.
        alertDialogBuilder.cancelable(false);
        alertDialogBuilder.canceledOnTouchOutside(false);
        alertDialogBuilder.title(getString(R.string.eperpus_title_verify_email));
        alertDialogBuilder.content(getString(R.string.eperpus_message_confirm_email));
        alertDialogBuilder.positiveText(getString(R.string.eperpus_btn_ok));
        alertDialogBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public final void onClick(MaterialDialog dialog, DialogAction which) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Intrinsics.checkNotNullParameter(which, "<anonymous parameter 1>");
                dialog.cancel();
                // After the dialog closes, runs the same back action as the toolbar's up arrow to
                // leave the registration screen.
                RegisterActivity.this.onBackPressed();
            }
        });
        alertDialogBuilder.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Intrinsics.checkNotNullParameter(view, "view");
        Calendar dateSelected = Calendar.getInstance();
        dateSelected.set(Calendar.YEAR, year);
        dateSelected.set(Calendar.MONTH, month);
        dateSelected.set(Calendar.DAY_OF_MONTH, day);
        RegisterViewModel viewModel = getViewModel();
        Intrinsics.checkNotNullExpressionValue(dateSelected, "dateSelected");
        Date time = dateSelected.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "dateSelected.time");
        // The view model keeps the Date itself; the text field below only shows a formatted copy
        // of it.
        viewModel.setBirthDate(time);
        // Formatted with the pattern "dd MMM yyyy": two-digit day, short month name, four-digit
        // year.
        String formattedDate = CommonUtilsKt.formatFromIsoDate(new Date(dateSelected.getTimeInMillis()), "dd MMM yyyy");
        EditText dateOfBirthText = (EditText) findCachedView(ViewIds.edit_text_date_of_birth);
        if (dateOfBirthText != null) {
            dateOfBirthText.setText(formattedDate);
        }
    }

    /**
     * Turns off the error state of all four input layouts; any layout that cannot be found is
     * skipped.
     */
    public final void clearInputErrors() {
        TextInputLayout emailInputLayout = (TextInputLayout) findCachedView(ViewIds.text_input_layout_email);
        if (emailInputLayout != null) {
            emailInputLayout.setErrorEnabled(false);
        }
        TextInputLayout passwordInputLayout = (TextInputLayout) findCachedView(ViewIds.text_input_layout_password);
        if (passwordInputLayout != null) {
            passwordInputLayout.setErrorEnabled(false);
        }
        TextInputLayout nameInputLayout = (TextInputLayout) findCachedView(ViewIds.text_input_layout_full_name);
        if (nameInputLayout != null) {
            nameInputLayout.setErrorEnabled(false);
        }
        TextInputLayout dateOfBirthInputLayout = (TextInputLayout) findCachedView(ViewIds.text_input_layout_date_of_birth);
        if (dateOfBirthInputLayout != null) {
            dateOfBirthInputLayout.setErrorEnabled(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRegisterBinding contentView = (ActivityRegisterBinding) DataBindingUtil.setContentView(this, R.layout.activity_register);
        Intrinsics.checkNotNullExpressionValue(contentView, "it");
        contentView.setViewModel(getViewModel());
        setupViews();
        observeViewModel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        if (itemId != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    /**
     * The first lookup of an id calls findViewById and stores the result, and later lookups return
     * the stored view. A null result is stored too, but get then returns null again, so a missing
     * id is searched on every call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
