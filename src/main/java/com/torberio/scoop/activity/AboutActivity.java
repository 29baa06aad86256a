/*
 * Builds the about screen. It sets up the toolbar, shows a version label and wires taps on the
 * label, logo image and review button to BaseActivity actions. It also turns the terms-and-privacy
 * sentence into two tappable links. onCreate inflates the layout before setupViews, which fetches
 * every view through findCachedViewById. The links come from buildTermsSpannable and open
 * TCsAndPrivacyPolicyActivity with an extra of terms or privacy. onResume reports the screen name
 * each time the screen returns.
 */
package com.torberio.scoop.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.torberio.eperpuswl.id.penabur.smpk.R;

import java.util.Arrays;
import java.util.HashMap;

import unnamed.ActivityNavigator;
import androidx.databinding.DataBindingUtil;
import unnamed.CommonUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlin.TuplesKt;
import unnamed.ViewIds;

/**
 * Purpose: activity to display about us
 */
public final class AboutActivity extends BaseActivity {
    /**
     * Map from view id to the View found for it, created on the first findCachedViewById call. A
     * null lookup is stored too, but get then returns null, so the lookup runs again next time.
     */
    public HashMap viewCache;

    /**
     * Finds the first case-sensitive occurrence of each title and marks that range as a clickable
     * span. Both titles must occur, because indexOf returns -1 otherwise and setSpan rejects a
     * negative start. Example: a 5-character title found at index 12 gives a span from 12 to 17,
     * end exclusive.
     */
    public final Spannable buildTermsSpannable(String message) {
        String termsTitle = getString(R.string.eperpus_title_terms);
        Intrinsics.checkNotNullExpressionValue(termsTitle, "getString(R.string.eperpus_title_terms)");
        String privacyTitle = getString(R.string.eperpus_title_privacy_policy);
        Intrinsics.checkNotNullExpressionValue(privacyTitle, "getString(R.string.eperpus_title_privacy_policy)");
        int termsStart = StringsKt.indexOf(message, termsTitle, 0, false);
        int privacyStart = StringsKt.indexOf(message, privacyTitle, 0, false);
        SpannableString spannable = new SpannableString(message);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                // The two spans differ only in the value, terms or privacy, sent under the
                // pref.TCsAndPrivacyPolicy key.
                ActivityNavigator.startActivity(AboutActivity.this, TCsAndPrivacyPolicyActivity.class, new Pair[]{TuplesKt.to("pref.TCsAndPrivacyPolicy", "terms")});
            }

            // Replaces ClickableSpan's default drawing, which also applies the link colour, so the
            // link keeps the surrounding text colour and only gains an underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                Intrinsics.checkNotNullParameter(ds, "ds");
                ds.setUnderlineText(true);
            }
        }, termsStart, termsTitle.length() + termsStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                ActivityNavigator.startActivity(AboutActivity.this, TCsAndPrivacyPolicyActivity.class, new Pair[]{TuplesKt.to("pref.TCsAndPrivacyPolicy", "privacy")});
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                Intrinsics.checkNotNullParameter(ds, "ds");
                ds.setUnderlineText(true);
            }
        }, privacyStart, privacyTitle.length() + privacyStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Each view is null-checked, so a layout lacking one of these ids just skips that part.
     */
    public final void setupViews() {
        setSupportActionBar((Toolbar) findCachedViewById(ViewIds.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.eperpus_title_about_us));
        }

        // The label becomes its current layout text with 1.10.2 appended, e.g. "Version " gives
        // "Version 1.10.2".
        ObjectRef<String> versionName = new ObjectRef<>();
        TextView appVersionView = (TextView) findCachedViewById(ViewIds.tv_app_version);
        Object[] formatArgs = new Object[]{String.valueOf(appVersionView != null ? appVersionView.getText() : null), "1.10.2"};
        versionName.element = String.format("%s%s", Arrays.copyOf(formatArgs, formatArgs.length));

        TextView versionView = (TextView) findCachedViewById(ViewIds.tv_app_version);
        if (versionView != null) {
            versionView.setText(versionName.element);
            versionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Calls BaseActivity's onAuthorized directly, skipping any override in this
                    // class.
                    AboutActivity.super.onAuthorized();
                }
            });
        }

        ImageView scoopImage = (ImageView) findCachedViewById(ViewIds.about_img_scoop);
        if (scoopImage != null) {
            scoopImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    openAppByPackage("com.torberio.scoop");
                }
            });
        }
        Button reviewButton = (Button) findCachedViewById(ViewIds.review_button);
        if (reviewButton != null) {
            reviewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    openOwnAppInStore();
                }
            });
        }

        TextView termsView = (TextView) findCachedViewById(ViewIds.text_view_terms_and_privacy_policy);
        if (termsView != null) {
            // Spans are built from the text the layout already holds, which must contain both
            // titles. LinkMovementMethod is what routes taps to the ClickableSpans.
            termsView.setText(buildTermsSpannable(termsView.getText().toString()), TextView.BufferType.SPANNABLE);
            termsView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void finish() {
        super.finish();
        // No enter animation for the screen underneath, a fade-out for this one.
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before setupViews, whose lookups would otherwise find nothing;
        // the returned binding is not kept.
        DataBindingUtil.setContentView(this, R.layout.activity_about);
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The up arrow closes the screen, yet the item still goes to the superclass and its result
        // is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonUtilsKt.sendFirebaseScreenView(this, "About Screen");
        trackScreenView("About Screen");
    }

    // Looks a view up once and keeps it for later calls
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
