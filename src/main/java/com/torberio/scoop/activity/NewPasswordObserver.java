/*
 * Observer for the new-password error flag of ChangePasswordViewModel, registered by
 * ChangePasswordActivity. On each non-null value it picks a message for the new-password input
 * layout and then turns the error display on or off. It keeps the view model and activity it was
 * built with.
 */
package com.torberio.scoop.activity;

import android.text.TextUtils;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.viewmodel.ChangePasswordViewModel;
import com.google.android.material.textfield.TextInputLayout;

import androidx.lifecycle.Observer;
import unnamed.ViewIds;

public final class NewPasswordObserver<T> implements Observer<Boolean> {
    // View model
    public final ChangePasswordViewModel model;

    public final ChangePasswordActivity activity;

    @Override
    public final void onChanged(Boolean it) {
        if (it != null) {
            boolean error = it;
            TextInputLayout layout = (TextInputLayout) activity.findCachedView(ViewIds.input_layout_new_password);
            if (layout != null) {
                String errorMessage;

                // TextUtils.isEmpty counts null as empty. For example, a blank or null value gives
                // the blank-password message, while "abc" gives the minimum-characters message.
                if (TextUtils.isEmpty(model.getNewPassword().getValue())) {
                    errorMessage = activity.getString(R.string.eperpus_message_error_blank_new_password);
                } else {
                    errorMessage = activity.getString(R.string.eperpus_message_error_minimum_characters);
                }

                layout.setError(errorMessage);
                // When false, the error display is switched off, while the message set above stays
                // on the layout.
                layout.setErrorEnabled(error);
            }
        }
    }

    public NewPasswordObserver(ChangePasswordViewModel model, ChangePasswordActivity activity) {
        this.model = model;
        this.activity = activity;
    }
}
