/*
 * Holds final references to the views of R.layout.activity_register_tperpus, including a phone
 * number field and a prefix spinner, plus the RegisterTperpusViewModel bound to them. The static
 * inflate and bind methods work like ActivityRegisterBinding's. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with this layout id and cast the result. setViewModel is
 * left to a subclass, and getViewModel only returns mViewModel.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.viewmodel.RegisterTperpusViewModel;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityRegisterTperpusBinding
  extends ViewDataBinding
{
  public final Button btnRegister;

  public final CheckBox checkBoxTermsConditionAndPrivacy;

  public final EditText editTextEmail;

  public final EditText editTextFullName;

  public final EditText editTextPassword;

  public final EditText etPhoneNumber;

  public final AppCompatSpinner spinnerPrefix;

  public final TextInputLayout textInputLayoutEmail;

  public final TextInputLayout textInputLayoutFullName;

  public final TextInputLayout textInputLayoutPassword;

  public final TextInputLayout textInputLayoutPhoneNumber;

  public final TextView textTermsConditionAndPrivacy;

  public final TextView titleUserInformation;

  public final TextView tvAccountInformation;
  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns whatever is held
   * here, null included.
   */
  public RegisterTperpusViewModel mViewModel;

  /**
   * Only stores the views it receives and passes _localFieldCount to ViewDataBinding, which uses
   * it to size the slots for observed fields. A subclass has to supply the views in exactly this
   * parameter order, where titleUserInformation and tvAccountInformation come after the terms
   * text.
   */
  public ActivityRegisterTperpusBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      Button btnRegister, CheckBox checkBoxTermsConditionAndPrivacy,
      EditText editTextEmail, EditText editTextFullName,
      EditText editTextPassword, EditText etPhoneNumber,
      AppCompatSpinner spinnerPrefix, TextInputLayout textInputLayoutEmail,
      TextInputLayout textInputLayoutFullName,
      TextInputLayout textInputLayoutPassword,
      TextInputLayout textInputLayoutPhoneNumber,
      TextView textTermsConditionAndPrivacy, TextView titleUserInformation,
      TextView tvAccountInformation
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.checkBoxTermsConditionAndPrivacy = checkBoxTermsConditionAndPrivacy;
    this.editTextEmail = editTextEmail;
    this.editTextFullName = editTextFullName;
    this.editTextPassword = editTextPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.spinnerPrefix = spinnerPrefix;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutFullName = textInputLayoutFullName;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textInputLayoutPhoneNumber = textInputLayoutPhoneNumber;
    this.textTermsConditionAndPrivacy = textTermsConditionAndPrivacy;
    this.titleUserInformation = titleUserInformation;
    this.tvAccountInformation = tvAccountInformation;
  }

  /**
   * An implementation has to store the model in mViewModel and schedule a rebind, as
   * ActivityRegisterBindingImpl does for its own model.
   */
  public abstract void setViewModel(RegisterTperpusViewModel viewModel);

  public RegisterTperpusViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityRegisterTperpusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the component from DataBindingUtil.getDefaultComponent() as the binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRegisterTperpusBinding inflate(LayoutInflater inflater) {
    // Goes through the two-argument deprecated inflate, so the view is created with no parent and
    // left unattached for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view has to come from R.layout.activity_register_tperpus, since the deprecated bind casts
   * whatever binding is created for that layout id to this type.
   */
  public static ActivityRegisterTperpusBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterTperpusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityRegisterTperpusBinding>inflateInternal(inflater, R.layout.activity_register_tperpus, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityRegisterTperpusBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityRegisterTperpusBinding>inflateInternal(inflater, R.layout.activity_register_tperpus, null, false, component);
  }

  @Deprecated
  public static ActivityRegisterTperpusBinding bind(View view, Object component) {
    return (ActivityRegisterTperpusBinding)bind(component, view, R.layout.activity_register_tperpus);
  }
}
