/*
 * Declares typed references to the login screen's views and three bindable variables: a
 * LoginViewModel, an error message and a visibility flag. The static factories inflate
 * R.layout.activity_login or bind a view that is already inflated. Each factory without a
 * component argument forwards to its component-taking overload with DataBindingUtil's default
 * component. The setters are abstract, while the getters just return the stored fields.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.viewmodel.LoginViewModel;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  public final Button forgotPasswordButton;

  public final ImageView imageLogo;

  public final TextView infoTextview;

  public final EditText inputEmail;

  public final TextInputLayout inputEmailLayout;

  public final EditText inputPassword;

  public final TextInputLayout inputPasswordLayout;

  public final Button loginButton;

  public final TextView textViewRegister;

  public final TextView title;

  /**
   * Read by getViewModel; written only through the abstract setter's implementation.
   */
  public LoginViewModel mViewModel;

  /**
   * May be null; getErrorMessage returns whatever was last stored.
   */
  public String mErrorMessage;

  /**
   * Read by getIsVisible; false until a setter stores a value.
   */
  public boolean mIsVisible;

  /**
   * The views arrive from a subclass's bindings array and are kept in final fields; the component,
   * root and watched-field count go to the base constructor unchanged.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button forgotPasswordButton, ImageView imageLogo, TextView infoTextview, EditText inputEmail,
      TextInputLayout inputEmailLayout, EditText inputPassword, TextInputLayout inputPasswordLayout,
      Button loginButton, TextView textViewRegister, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotPasswordButton = forgotPasswordButton;
    this.imageLogo = imageLogo;
    this.infoTextview = infoTextview;
    this.inputEmail = inputEmail;
    this.inputEmailLayout = inputEmailLayout;
    this.inputPassword = inputPassword;
    this.inputPasswordLayout = inputPasswordLayout;
    this.loginButton = loginButton;
    this.textViewRegister = textViewRegister;
    this.title = title;
  }

  /**
   * Abstract so a subclass can both store the model and schedule a rebind.
   */
  public abstract void setViewModel(LoginViewModel viewModel);

  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation decides how a new message reaches the views.
   */
  public abstract void setErrorMessage(String errorMessage);

  public String getErrorMessage() {
    return mErrorMessage;
  }

  /**
   * Storing the flag and applying it to views are both left to the subclass.
   */
  public abstract void setIsVisible(boolean isVisible);

  public boolean getIsVisible() {
    return mIsVisible;
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates into root, honouring attachToRoot, and returns the binding created
    // for activity_login.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent and false keep the inflated tree detached, and its root layout params are not
    // resolved against a parent.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from activity_login, whose layout id selects the
    // binding class.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
