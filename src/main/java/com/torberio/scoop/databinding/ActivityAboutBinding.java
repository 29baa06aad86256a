/*
 * Abstract data-binding class for the activity_about layout, holding final references to six of
 * its views. The inflate overloads create the views from R.layout.activity_about and the bind
 * overloads wrap a view already inflated from it. Each returns the concrete binding that
 * ViewDataBinding produces for that layout, whose constructor passes the looked-up views to this
 * one.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  public final ImageView aboutImgScoop;

  public final Button feedbackButton;

  public final Button reportButton;

  public final Button reviewButton;

  public final TextView textViewTermsAndPrivacyPolicy;

  public final TextView tvAppVersion;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already looked up by the subclass.
   */
  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aboutImgScoop, Button feedbackButton, Button reportButton, Button reviewButton,
      TextView textViewTermsAndPrivacyPolicy, TextView tvAppVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutImgScoop = aboutImgScoop;
    this.feedbackButton = feedbackButton;
    this.reportButton = reportButton;
    this.reviewButton = reviewButton;
    this.textViewTermsAndPrivacyPolicy = textViewTermsAndPrivacyPolicy;
    this.tvAppVersion = tvAppVersion;
  }

  /**
   * Overloads without a component use the default binding component from DataBindingUtil.
   */
  public static ActivityAboutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated hierarchy is added to root; the binding is returned
    // either way, and getRoot gives its top view.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityAboutBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false, so the result is detached and the caller must add getRoot to
    // a hierarchy itself.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from activity_about; a view from another layout does
    // not give this type.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
