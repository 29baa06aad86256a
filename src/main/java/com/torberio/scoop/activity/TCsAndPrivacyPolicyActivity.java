/*
 * Shows either the terms and conditions or the privacy policy in a WebView, chosen by the
 * pref.TCsAndPrivacyPolicy extra. The value "terms" selects the terms, and any other value,
 * including a missing one, selects the privacy policy. In agreement mode the up arrow is hidden,
 * back is ignored, and a footer offers agree and disagree. Agreeing saves a flag for the shown
 * policy, returns RESULT_OK and finishes; disagreeing only shows a dialog.
 */
package com.torberio.scoop.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torberio.eperpuswl.id.penabur.smpk.R;

import java.util.HashMap;

import unnamed.CommonUtilsKt;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.ViewIds;
import com.afollestad.materialdialogs.MaterialDialog;

public final class TCsAndPrivacyPolicyActivity extends BaseActivity {
    /**
     * Set in onCreate from the intent, before any setup that reads it. Compared with "terms"
     * wherever the two policies differ.
     */
    public String policyType;
    /**
     * Read from the intent once, on first use. It is false when the intent or the extra is
     * missing.
     */
    public final Lazy isNeedAgreementLazy;
    /**
     * Map from view id to view, created on the first lookup.
     */
    public HashMap viewCache;

    public TCsAndPrivacyPolicyActivity() {
        final class NeedAgreementInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return readNeedAgreement();
            }

            public final boolean readNeedAgreement() {
                Intent intent = TCsAndPrivacyPolicyActivity.this.getIntent();
                return intent != null ? intent.getBooleanExtra("pref.isNeedAgreement", false) : false;
            }

            public NeedAgreementInitializer() {
                super(0);
            }
        }
        isNeedAgreementLazy = LazyKt.lazy(new NeedAgreementInitializer());
    }

    public static final String access$getPolicyType$p(TCsAndPrivacyPolicyActivity activity) {
        return activity.policyType;
    }

    public final boolean isNeedAgreement() {
        Lazy delegate = isNeedAgreementLazy;
        return ((Boolean) delegate.getValue()).booleanValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DataBindingUtil.setContentView(this, R.layout.activity_tcs_and_privacy_policy);
        this.policyType = getIntent().getStringExtra("pref.TCsAndPrivacyPolicy");
        CommonUtilsKt.sendFirebaseScreenView(this, this.policyType + " screen");
        setupToolbarAndWebView();
    }

    /**
     * The toolbar must be installed as the action bar before getSupportActionBar can return it.
     * Outside agreement mode the home arrow is enabled, and onOptionsItemSelected sends it through
     * onBackPressed.
     */
    public final void setupToolbarAndWebView() {
        setSupportActionBar((Toolbar) _$_findCachedViewById(ViewIds.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (!isNeedAgreement()) {
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeButtonEnabled(true);
            }
            actionBar.setTitle(Intrinsics.areEqual(this.policyType, "terms") ? R.string.eperpus_title_terms_and_conditions : R.string.eperpus_title_privacy_policy);
        }
        WebView webView = (WebView) _$_findCachedViewById(ViewIds.web_view);
        if (webView != null) {
            WebSettings settings = webView.getSettings();
            // JavaScript is enabled for the loaded page. The wide viewport together with overview
            // mode zooms the page out to fit the screen width.
            settings.setJavaScriptEnabled(true);
            settings.setDefaultFontSize(22);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webView.setWebViewClient(new WebViewClient());
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView webView2, int i) {
                    super.onProgressChanged(webView2, i);
                    // The progress bar is hidden only at 100 percent, so it stays visible until
                    // the page finishes loading.
                    if (i == 100) {
                        ProgressBar progressBar = (ProgressBar) TCsAndPrivacyPolicyActivity.this._$_findCachedViewById(ViewIds.progressbar);
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                }
            });
            webView.loadUrl(Intrinsics.areEqual(this.policyType, "terms") ? getString(R.string.eperpus_url_terms_and_conditions) : getString(R.string.eperpus_url_privacy_policy));
        }
        // The footer with agree and disagree is shown only in agreement mode.
        if (isNeedAgreement()) {
            ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(ViewIds.layout_footer);
            if (constraintLayout != null) {
                constraintLayout.setVisibility(View.VISIBLE);
            }
            TextView textView = (TextView) _$_findCachedViewById(ViewIds.tv_agree);
            if (textView != null) {
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The preference key depends on the policy type, so agreeing to one policy
                        // does not mark the other as agreed. apply writes in the background, and
                        // setResult lets the calling screen see RESULT_OK after finish.
                        SharedPreferences sharedPreferences = TCsAndPrivacyPolicyActivity.this.getSharedPreferences("com.torberio.eperpuswl.id.penabur.smpk", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        String str = TCsAndPrivacyPolicyActivity.access$getPolicyType$p(TCsAndPrivacyPolicyActivity.this);
                        edit.putBoolean(Intrinsics.areEqual(str, "terms") ? "pref.isAgreeTermsAndConditions" : "pref.isAgreePrivacyPolicy", true);
                        edit.apply();
                        TCsAndPrivacyPolicyActivity.this.setResult(BaseActivity.RESULT_OK);
                        TCsAndPrivacyPolicyActivity.this.finish();
                    }
                });
            }
            TextView textView2 = (TextView) _$_findCachedViewById(ViewIds.tv_disagree);
            if (textView2 != null) {
                textView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Agreement is required, so only explain why the screen cannot be left.
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(TCsAndPrivacyPolicyActivity.this);
                        // The dialog cannot be dismissed with back or by touching outside it.
                        builder.cancelable(false);
                        builder.canceledOnTouchOutside(false);
                        // The dialog title reuses the action bar title and falls back to no title
                        // when there is none.
                        ActionBar actionBar = TCsAndPrivacyPolicyActivity.this.getSupportActionBar();
                        CharSequence title;
                        if (actionBar == null || (title = actionBar.getTitle()) == null) {
                            title = "";
                        }
                        builder.title(title);
                        builder.content(TCsAndPrivacyPolicyActivity.this.getString(R.string.error_agreement));
                        builder.positiveText(TCsAndPrivacyPolicyActivity.this.getString(R.string.eperpus_btn_ok));
                        builder.show();
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (!isNeedAgreement()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracks the screen under the localized policy title followed by " Page".
        if (Intrinsics.areEqual(this.policyType, "terms")) {
            String string = getString(R.string.eperpus_title_terms_and_conditions);
            trackScreenView(String.format("%s Page", string));
            return;
        }
        trackScreenView(String.format("%s Page", getString(R.string.eperpus_title_privacy_policy)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the home item is handled here. It goes through onBackPressed so that agreement mode
        // blocks it as well.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    /**
     * Looks up a view by id and caches it. A null lookup result is stored but read as a miss, so
     * it is looked up again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
