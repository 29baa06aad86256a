/*
 * Turns the login form into calls on LoginViewModel, and the model's answers into field errors,
 * dialogs or navigation. onCreate builds the view model and binds it to the layout with this
 * activity as lifecycle owner. It then wires the clicks and subscribes to every LiveData, which
 * must come last because setupViews and observeViewModel read both fields. A login attempt goes
 * out through attemptLogin. The outcome comes back either as loginFailedState, which may offer a
 * follow-up action, or as requestState, which opens the library on success.
 */
package com.torberio.scoop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.databinding.ActivityLoginBinding;
import com.torberio.scoop.model.LoginState;
import com.torberio.scoop.model.RequestState;
import com.torberio.scoop.viewmodel.LoginViewModel;
import com.torberio.scoop.viewmodel.LoginViewModel_Factory;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import kotlin.jvm.internal.Intrinsics;
import unnamed.CommonUtilsKt;
import unnamed.UserSessionManager;

/**
 * LoginActivity logs the reader in with email and password, and offers the password reset, the
 * verification email again and the register screen.
 */
public final class LoginActivity extends BaseActivity {

    /**
     * Assigned in onCreate before any listener or observer can run; the click handlers read it
     * again each time they fire.
     */
    public LoginViewModel viewModel;
    public ActivityLoginBinding binding;

    public final void setupViews() {
        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CommonUtilsKt.hideKeyboard(LoginActivity.this);
                // false is the plain login. The other-device dialog below calls the same method
                // with true.
                LoginActivity.this.viewModel.attemptLogin(false);
            }
        });
        binding.forgotPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LoginActivity.this.showForgotPasswordDialog();
            }
        });
        binding.textViewRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The carrier build signs a reader up by phone number, the school build by email.
                LoginActivity.this.startActivity(new Intent(LoginActivity.this,
                        CommonUtilsKt.isCarrierBuild() ? RegisterTperpusActivity.class : RegisterActivity.class));
            }
        });
    }

    /** Asks for the email to send the reset link to, filled in with the one typed. */
    public final void showForgotPasswordDialog() {
        // The prefill is the current value of the bound email field. The typed text is trimmed at
        // both ends before it reaches resetPassword.
        new MaterialDialog.Builder(this)
                .title(getString(R.string.layout_forgot_password))
                .input(getString(R.string.layout_email), viewModel.getUserNameField().getValue(), new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        LoginActivity.this.viewModel.resetPassword(input.toString().trim());
                    }
                })
                .positiveText(getString(R.string.eperpus_btn_send))
                .negativeText(getString(R.string.eperpus_btn_cancel))
                .show();
    }

    /** A dialog with OK, and a second button that runs onYes when given. */
    public final void showMessage(String title, String message, String yes, MaterialDialog.SingleButtonCallback onYes) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this).content(message);
        if (title != null) {
            builder.title(title);
        }
        // With a callback, the dialog offers the yes text plus Cancel. Without one, it offers only
        // OK and the yes text is ignored.
        if (onYes != null) {
            builder.positiveText(yes).onPositive(onYes).negativeText(getString(R.string.eperpus_btn_cancel));
        } else {
            builder.positiveText(getString(R.string.eperpus_btn_ok));
        }
        builder.show();
    }

    /** The failure shown under the fields; a failure without a message reads as a failed login. */
    public final void showError(String message) {
        binding.setErrorMessage(message != null && message.length() > 0 ? message : getString(R.string.eperpus_message_login_failed));
        binding.setIsVisible(true);
    }

    /**
     * Null leaves the layout as it is. True shows the given message; false removes the message and
     * turns the error state off, so the layout drops its error space.
     */
    public final void observeFieldError(LiveData<Boolean> error, final TextInputLayout layout, final int messageId) {
        error.observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean isError) {
                if (isError != null) {
                    layout.setError(isError ? getString(messageId) : null);
                    layout.setErrorEnabled(isError);
                }
            }
        });
    }

    public final void observeViewModel() {
        viewModel.isLoading().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                // Unlike on the detail screen, a null value is skipped here, so the loading state
                // stays as it was.
                if (it != null) {
                    if (it) {
                        LoginActivity.this.showLoading();
                    } else {
                        LoginActivity.this.hideLoading();
                    }
                }
            }
        });
        // Email and password share one handler, each with its own empty-field message.
        observeFieldError(viewModel.getEmailError(), binding.inputEmailLayout, R.string.eperpus_message_empty_email);
        observeFieldError(viewModel.getPasswordError(), binding.inputPasswordLayout, R.string.eperpus_message_empty_password);

        viewModel.getErrorMessage().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String message) {
                // Passed on even when null, so a null value still shows the generic login-failed
                // text.
                LoginActivity.this.showError(message);
            }
        });
        viewModel.getErrorMessageResourceId().observe(this, new Observer<Integer>() {
            @Override
            public final void onChanged(Integer id) {
                if (id != null) {
                    LoginActivity.this.showError(getString(id));
                }
            }
        });
        viewModel.getErrorMessageDialog().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String message) {
                // A null message falls back to the connection-problem text.
                LoginActivity.this.showMessage(null, message != null ? message : getString(R.string.eperpus_message_connection_problem), null, null);
            }
        });
        viewModel.getErrorMessageDialogResourceId().observe(this, new Observer<Integer>() {
            @Override
            public final void onChanged(Integer id) {
                if (id != null) {
                    LoginActivity.this.showMessage(null, getString(id), null, null);
                }
            }
        });
        viewModel.getSuccessConfirmationEmail().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String email) {
                // The emitted email is not used. Every emission, null included, shows the same
                // verify-email dialog.
                LoginActivity.this.showMessage(getString(R.string.eperpus_title_verify_email), getString(R.string.eperpus_message_confirm_email), null, null);
            }
        });

        viewModel.getLoginFailedState().observe(this, new Observer<LoginState>() {
            @Override
            public final void onChanged(LoginState state) {
                if (state == null) {
                    return;
                }
                // Only the three states below react; any other failed state changes nothing.
                switch (state) {
                    // 403: not verified (or not active): offer the verification email again.
                    case FORBIDDEN:
                        LoginActivity.this.showMessage(getString(R.string.eperpus_title_verify_email), getString(R.string.start_message_forbidden),
                                getString(R.string.eperpus_btn_send), new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        LoginActivity.this.viewModel.sendConfirmationEmail();
                                    }
                                });
                        break;
                    // 420: the account is bound to another device: log in again through deauthorize.
                    case DEAUTHORIZED_COR:
                        LoginActivity.this.showMessage(null, getString(R.string.start_message_other_device),
                                getString(R.string.layout_login), new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        LoginActivity.this.viewModel.attemptLogin(true);
                                    }
                                });
                        break;
                    // A server-side failure gets a plain dialog with OK only.
                    case BAD_GATEWAY_OR_ERROR:
                        LoginActivity.this.showMessage(null, getString(R.string.start_message_server_error), null, null);
                        break;
                    default:
                }
            }
        });

        viewModel.getRequestState().observe(this, new Observer<RequestState>() {
            @Override
            public final void onChanged(RequestState requestState) {
                if (requestState == null) {
                    return;
                }
                switch (requestState) {
                    case RESPONSE_SUCCESS:
                        Intent intent = new Intent(LoginActivity.this, LibraryActivity.class);
                        // Clearing the task leaves the library as the only screen, so back can't
                        // return to this login; finish closes this screen at once.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        LoginActivity.this.startActivity(intent);
                        LoginActivity.this.finish();
                        break;
                    // Logged in, but no subscribed catalog to read from.
                    case UN_AUTHORIZED:
                        LoginActivity.this.showUnauthorizedDialog(LoginActivity.this);
                        break;
                    // Uses the same connection-problem text as a null dialog message.
                    case FAILURE:
                        LoginActivity.this.showMessage(null, getString(R.string.eperpus_message_connection_problem), null, null);
                        break;
                    default:
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory ignores the requested class and always builds a LoginViewModel from the
        // session manager, so it suits only this get call.
        ViewModel model = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) LoginViewModel_Factory.newInstance(UserSessionManager.getInstance());
            }
        }).get(LoginViewModel.class);
        // Throws if the provider returned null, before the cast can run.
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProviders.of(th…ginViewModel::class.java)");
        this.viewModel = (LoginViewModel) model;

        // The view model goes to the binding, whose email and password fields are bound both ways.
        this.binding = (ActivityLoginBinding) DataBindingUtil.setContentView(this, R.layout.activity_login);
        // Without a lifecycle owner, the binding can't observe the view model's LiveData, and
        // bound views would not update.
        this.binding.setLifecycleOwner(this);
        this.binding.setViewModel(this.viewModel);

        // Both methods read binding and viewModel, so they must follow the two assignments above.
        this.setupViews();
        this.observeViewModel();
    }
}
