/*
 * Shows the signed-in user's name, email and user id from the session manager, and offers two
 * tappable rows: one opens the change-password screen, the other a sign-out confirmation. onCreate
 * inflates the layout before setupViews runs, because every view lookup goes through
 * _$_findCachedViewById and needs the content view in place. Confirming sign-out clears the stored
 * session, starts the login screen in a fresh task and finishes this activity. Every finish,
 * including the one from the toolbar up button, ends with a fade-out.
 */
package com.torberio.scoop.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.torberio.eperpuswl.id.penabur.smpk.R;

import java.util.HashMap;

import unnamed.ActivityNavigator;
import androidx.databinding.DataBindingUtil;
import unnamed.CommonUtilsKt;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import kotlin.Pair;
import unnamed.ViewIds;

public final class ProfileActivity extends BaseActivity {
    /**
     * Maps view ids to the views found by _$_findCachedViewById; it is created on the first
     * lookup.
     */
    public HashMap _$_findViewCache;

    public final void setupViews() {
        setSupportActionBar((Toolbar) _$_findCachedViewById(ViewIds.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(this.getString(R.string.eperpus_title_profile));
        }

        TextView textView = (TextView) this._$_findCachedViewById(ViewIds.tv_name);
        if (textView != null) {
            textView.setText(this.getSessionManager().getFirstName() + " " + this.getSessionManager().getLastName());
        }

        textView = (TextView) this._$_findCachedViewById(ViewIds.tv_email);
        if (textView != null) {
            textView.setText(this.getSessionManager().getEmail());
        }

        textView = (TextView) this._$_findCachedViewById(ViewIds.tv_no_induk);
        if (textView != null) {
            textView.setText(String.valueOf(this.getSessionManager().getUserId()));
        }

        LinearLayout layout = (LinearLayout) this._$_findCachedViewById(ViewIds.change_password_layout);
        if (layout != null) {
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Opens the change-password screen with no extras. The slide transition is
                    // applied right after the start call so it replaces the default animation.
                    ActivityNavigator.startActivity(ProfileActivity.this, ChangePasswordActivity.class, new Pair[0]);
                    ProfileActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            });
        }

        layout = (LinearLayout) this._$_findCachedViewById(ViewIds.logout_layout);
        if (layout != null) {
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    ProfileActivity.this.showSignOutDialog();
                }
            });
        }

    }

    public final void showSignOutDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        // The dialog is not cancelable, so back or an outside tap cannot dismiss it and the user
        // has to pick a button. The cancel button has no callback, so choosing it leaves the
        // session untouched.
        builder.cancelable(false);
        builder.title(this.getString(R.string.eperpus_title_sign_out));
        builder.content(this.getString(R.string.eperpus_message_sign_out));
        builder.negativeText(this.getString(R.string.eperpus_btn_cancel));
        builder.negativeColor(Color.GRAY);
        builder.positiveText(this.getString(R.string.eperpus_btn_yes));
        builder.positiveColor(Color.GRAY);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public final void onClick(MaterialDialog dialog, DialogAction action) {
                // Clears the stored preferences first, then replaces the whole task with the login
                // screen. Finishing this activity as well runs the fade-out in finish.
                ProfileActivity.this.getSessionManager().clearPreferences();
                Intent intent = new Intent(ProfileActivity.this, LoginActivity.class);
                // Empties the back stack, so back cannot return to signed-in screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ProfileActivity.this.startActivity(intent);
                ProfileActivity.this.finish();
            }
        });
        builder.show();
    }

    @Override
    public void finish() {
        super.finish();
        // An enter animation of 0 means none, so leaving plays only the fade-out. Because this is
        // in finish, it covers both sign-out and the up button.
        this.overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_profile);
        this.setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the item is still passed to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, so returning from the change-password screen reports this screen
        // again to both analytics calls.
        CommonUtilsKt.sendFirebaseScreenView(this, "Profile Screen");
        this.trackScreenView("Profile Screen");
    }

    public View _$_findCachedViewById(int id) {
        // Creates the cache lazily. A view that is not found is stored as null, and a null entry
        // reads the same as a miss, so that id is looked up again on each call. Views that are
        // found come straight from the map without another findViewById.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
