/*
 * Declares the binding for the terms and privacy screen layout. It exposes a web view, a progress
 * bar, the agree and disagree text views and a footer layout as final fields for the activity to
 * use directly. No variables are bound. The static inflate and bind methods go to ViewDataBinding
 * with R.layout.activity_tcs_and_privacy_policy, and the shorter overloads add DataBindingUtil's
 * default component.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityTcsAndPrivacyPolicyBinding extends ViewDataBinding {
  public final ConstraintLayout layoutFooter;

  public final ProgressBar progressbar;

  public final TextView tvAgree;

  public final TextView tvDisagree;

  public final WebView webView;

  /**
   * The view arguments arrive in constructor order, so a subclass must cast its slots to match
   * these positions.
   */
  public ActivityTcsAndPrivacyPolicyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutFooter, ProgressBar progressbar,
      TextView tvAgree, TextView tvDisagree, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFooter = layoutFooter;
    this.progressbar = progressbar;
    this.tvAgree = tvAgree;
    this.tvDisagree = tvDisagree;
    this.webView = webView;
  }

  public static ActivityTcsAndPrivacyPolicyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  public static ActivityTcsAndPrivacyPolicyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  public static ActivityTcsAndPrivacyPolicyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // Inflates into root, attaching only when attachToRoot is true. The cast relies on the binding
    // class registered for this layout.
    return (ActivityTcsAndPrivacyPolicyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_tcs_and_privacy_policy, root, attachToRoot, bindingComponent);
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  public static ActivityTcsAndPrivacyPolicyBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (ActivityTcsAndPrivacyPolicyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_tcs_and_privacy_policy, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from activity_tcs_and_privacy_policy, using the default
   * component.
   */
  public static ActivityTcsAndPrivacyPolicyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityTcsAndPrivacyPolicyBinding bind(View view,
      Object bindingComponent) {
    return (ActivityTcsAndPrivacyPolicyBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_tcs_and_privacy_policy);
  }
}
