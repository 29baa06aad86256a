/*
 * Lets the user change their password. ChangePasswordViewModel holds the form through data binding
 * and performs the request. onCreate gets the view model, binds it to the layout, then calls
 * setupViews to wire the toolbar and the Enter key of the new-password field, and observeViewModel
 * to map loading, request outcome and field-error LiveData onto the screen. Each request outcome
 * opens a non-cancelable dialog; after success, tapping OK closes the activity. The new-password
 * error is handled by NewPasswordObserver, which reads the typed value from the same view model.
 */
package com.torberio.scoop.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.databinding.ActivityChangePasswordBinding;
import com.torberio.scoop.model.RequestState;
import com.torberio.scoop.viewmodel.ChangePasswordViewModel;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import unnamed.CommonUtilsKt;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import unnamed.ViewIds;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

/**
 * ChangePasswordActivity is the activity to handle change password.
 */
public final class ChangePasswordActivity extends BaseActivity {

    // View model
    public ChangePasswordViewModel viewModel;

    // Method to setup views
    public final void setupViews() {
        this.setSupportActionBar((Toolbar) this.findCachedView(ViewIds.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(this.getString(R.string.eperpus_title_change_password));
        }

        // Only the new-password field submits on Enter; the old-password field has no key listener
        // here.
        EditText passwordInput = (EditText) this.findCachedView(ViewIds.input_new_password);
        if (passwordInput != null) {
            passwordInput.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public final boolean onKey(View view, int keyCode, KeyEvent event) {
                    // This listener fires for both key down and key up, so the change is requested
                    // on key down only.
                    if (keyCode != KeyEvent.KEYCODE_ENTER) {
                        // Returning false leaves every other key to the field's normal handling.
                        return false;
                    } else {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            CommonUtilsKt.hideKeyboard(ChangePasswordActivity.this);
                            // The keyboard is hidden first, and then the change request goes
                            // through the view model.
                            ChangePasswordActivity.getViewModel(ChangePasswordActivity.this).changePassword();
                        }
                        // Returns true for Enter on both down and up, so the field never handles
                        // Enter itself, even though only key down starts a request.
                        return true;
                    }
                }
            });
        }
    }

    public final void observeViewModel() {
        ChangePasswordViewModel viewModel;

        // Goes through the checked accessor, which throws if onCreate has not yet assigned
        // viewModel.
        viewModel = ChangePasswordActivity.getViewModel(ChangePasswordActivity.this);

        viewModel.getIsLoading().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                // Null is ignored. true calls BaseActivity's showLoading and false calls
                // hideLoading.
                if (it != null) {
                    if(it) {
                        ChangePasswordActivity.this.showLoading();
                    } else {
                        ChangePasswordActivity.this.hideLoading();
                    }
                }
            }
        });

        viewModel.getRequestState().observe(this, new Observer<RequestState>() {
            @Override
            public final void onChanged(RequestState requestState) {
                if (requestState != null) {
                    // Four states get a dialog each; any other state, and null, leave the screen
                    // unchanged.
                    switch (requestState) {
                        case FAILURE:
                            Activity activity = ChangePasswordActivity.this;
                            String message = ChangePasswordActivity.this.getString(R.string.eperpus_message_connection_problem);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.eperp…ssage_connection_problem)");
                            CommonUtilsKt.showDialogNonCancel(activity, message);
                        break;

                        case UN_AUTHORIZED:
                            BaseActivity unauthorizedActivity = ChangePasswordActivity.this;
                            unauthorizedActivity.showUnauthorizedDialog(unauthorizedActivity);
                        break;

                        case RESPONSE_FAILURE:
                            Activity failureActivity = ChangePasswordActivity.this;
                            String failureMessage = ChangePasswordActivity.this.getString(R.string.eperpus_message_change_password_failed);
                            Intrinsics.checkNotNullExpressionValue(failureMessage, "getString(R.string.eperp…e_change_password_failed)");
                            CommonUtilsKt.showDialogNonCancel(failureActivity, failureMessage);
                        break;

                        case RESPONSE_SUCCESS:
                            Activity successActivity = ChangePasswordActivity.this;
                            String successMessage = ChangePasswordActivity.this.getString(R.string.eperpus_message_change_password_success);
                            Intrinsics.checkNotNullExpressionValue(successMessage, "getString(R.string.eperp…_change_password_success)");
                            // This overload also takes an OK button label and a callback run from
                            // the dialog. Here the callback closes the activity.
                            CommonUtilsKt.showDialogNonCancel(successActivity, successMessage, successActivity.getString(R.string.eperpus_btn_ok), new Function0() {

                                public final void finishActivity() {
                                    ChangePasswordActivity.this.finish();
                                }

                                @Override
                                public Object invoke() {
                                    this.finishActivity();
                                    return Unit.INSTANCE;
                                }
                            });
                        default:
                    }
                }
            }
        });

        viewModel.getOldPasswordError().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean isError) {
                if(isError != null) {
                    boolean error = isError;
                    TextInputLayout layout = (TextInputLayout) ChangePasswordActivity.this.findCachedView(ViewIds.input_layout_old_password);
                    if (layout != null) {
                        // The message is set on every non-null emission. setErrorEnabled then
                        // decides whether it shows: true displays the blank-current-password text
                        // and false hides it.
                        layout.setError((CharSequence) ChangePasswordActivity.this.getString(R.string.eperpus_message_error_blank_current_password));
                        layout.setErrorEnabled(error);
                    }
                }
            }
        });

        // The observer receives both the view model, to read the typed new password, and this
        // activity, to look up the layout.
        viewModel.getNewPasswordError().observe(this, new NewPasswordObserver(viewModel, ChangePasswordActivity.this));
    }

    /**
     * Static checked accessor used by the observers and the key listener. It throws if viewModel
     * is still unset.
     */
    public static final ChangePasswordViewModel getViewModel(ChangePasswordActivity activity) {
        ChangePasswordViewModel model = activity.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return model;
    }

    @Override
    public void finish() {
        super.finish();
        // On closing, the screen slides out using the two named animation resources, as enter and
        // exit.
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewModel model = ViewModelProviders.of(this).get(ChangePasswordViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProviders.of(th…ordViewModel::class.java)");
        // The view model is assigned before the binding and before setupViews, since both read it.
        this.viewModel = (ChangePasswordViewModel) model;

        ActivityChangePasswordBinding binding = (ActivityChangePasswordBinding) DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        ChangePasswordViewModel currentModel = this.viewModel;
        if (currentModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // The binding receives the view model so the layout's binding expressions can use it.
        binding.setViewModel(currentModel);

        this.setupViews();
        this.observeViewModel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The up arrow in the toolbar.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    // Method invoked when activity resume
    public void onResume() {
        super.onResume();
        // Reports the screen view on every resume.
        this.trackScreenView("Change Password Screen");
    }

    public HashMap viewCache;

    /**
     * Same lazy id-to-view cache as in CategoryActivity. A lookup that returns null is tried again
     * on the next call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }
}
