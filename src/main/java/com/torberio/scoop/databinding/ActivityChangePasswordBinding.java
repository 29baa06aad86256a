/*
 * Holds the change-password layout's submit button, the two text input layouts and the two
 * password fields, plus the ChangePasswordViewModel layout variable. Static factories inflate or
 * bind R.layout.activity_change_password. The convenience factories supply
 * DataBindingUtil.getDefaultComponent() and call the deprecated overloads, which give the layout
 * id to the library and cast the result. The concrete subclass implements setViewModel so that
 * assigning a view model rebinds the password fields and the submit action to it.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.viewmodel.ChangePasswordViewModel;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  public final Button btnSubmit;

  public final TextInputLayout inputLayoutNewPassword;

  public final TextInputLayout inputLayoutOldPassword;

  public final EditText inputNewPassword;

  public final EditText inputOldPassword;

  /**
   * Current view model, null until setViewModel is called. Assigning it directly does not mark the
   * binding dirty, so the fields would keep showing the old values.
   */
  public ChangePasswordViewModel mViewModel;

  public ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, TextInputLayout inputLayoutNewPassword,
      TextInputLayout inputLayoutOldPassword, EditText inputNewPassword,
      EditText inputOldPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.inputLayoutNewPassword = inputLayoutNewPassword;
    this.inputLayoutOldPassword = inputLayoutOldPassword;
    this.inputNewPassword = inputNewPassword;
    this.inputOldPassword = inputOldPassword;
  }

  public static ActivityChangePasswordBinding bind(View view) {
    // Uses DataBindingUtil.getDefaultComponent() as the binding component; the view must belong to
    // R.layout.activity_change_password.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Implementations store the value and schedule a rebind so the fields and the submit button
   * follow the new view model. A null value is accepted.
   */
  public abstract void setViewModel(ChangePasswordViewModel value);

  /**
   * Returns the stored view model, which may be null, without starting any binding work.
   */
  public ChangePasswordViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(View view, Object bindingComponent) {
    return (ActivityChangePasswordBinding)bind(bindingComponent, view, R.layout.activity_change_password);
  }

  @Deprecated
  public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (ActivityChangePasswordBinding)inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, bindingComponent);
  }

  public static ActivityChangePasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates without a parent, so the root is neither attached nor given layout parameters from
    // a container.
    return (ActivityChangePasswordBinding)inflateInternal(inflater, R.layout.activity_change_password, null, false, bindingComponent);
  }
}
