/*
 * A stateless dialog button callback that only dismisses the dialog it is attached to. One shared
 * INSTANCE serves every dialog, as with AddReviewActivity's cancel button.
 */
package com.torberio.scoop.activity;

import com.afollestad.materialdialogs.DialogAction;
import kotlin.jvm.internal.Intrinsics;
import com.afollestad.materialdialogs.MaterialDialog;

public final class DismissClickListener implements MaterialDialog.SingleButtonCallback {

    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(which, "<anonymous parameter 1>");
        dialog.dismiss();
    }
}
