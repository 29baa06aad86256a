/*
 * Holds final references to the views of R.layout.activity_register plus the RegisterViewModel
 * bound to them, and offers static factories that create the binding. The short inflate and bind
 * overloads pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with this layout id and cast the result. Subclasses such
 * as ActivityRegisterBindingImpl supply setViewModel and fill mViewModel, which getViewModel only
 * reads.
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
import com.torberio.scoop.viewmodel.RegisterViewModel;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityRegisterBinding
  extends ViewDataBinding
{

  public final Button btnRegister;

  public final CheckBox checkBoxTermsConditionAndPrivacy;

  public final EditText editTextDateOfBirth;

  public final EditText editTextEmail;

  public final EditText editTextFullName;

  public final EditText editTextPassword;

  public final AppCompatSpinner spinnerGender;

  public final TextInputLayout textInputLayoutDateOfBirth;

  public final TextInputLayout textInputLayoutEmail;

  public final TextInputLayout textInputLayoutFullName;

  public final TextInputLayout textInputLayoutPassword;

  public final TextView textTermsConditionAndPrivacy;
  /**
   * Public and not final; stays null until a subclass's setViewModel stores a model, so
   * getViewModel returns null before then and ActivityRegisterBindingImpl's listeners drop user
   * edits while it is null.
   */
  public RegisterViewModel mViewModel;

  /**
   * Only stores the views it is handed. _localFieldCount goes to ViewDataBinding to size the slots
   * for observed fields; ActivityRegisterBindingImpl passes 4, one per LiveData it watches. The
   * Impl fills these parameters by casting fixed slots of its bindings array, so reordering them
   * here means reordering those casts too.
   */
  public ActivityRegisterBinding(
  Object _bindingComponent, View _root,
      int _localFieldCount,
      Button btnRegister, CheckBox checkBoxTermsConditionAndPrivacy,
      EditText editTextDateOfBirth, EditText editTextEmail,
      EditText editTextFullName, EditText editTextPassword,
      AppCompatSpinner spinnerGender,
      TextInputLayout textInputLayoutDateOfBirth,
      TextInputLayout textInputLayoutEmail,
      TextInputLayout textInputLayoutFullName,
      TextInputLayout textInputLayoutPassword, TextView textTermsConditionAndPrivacy
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.checkBoxTermsConditionAndPrivacy = checkBoxTermsConditionAndPrivacy;
    this.editTextDateOfBirth = editTextDateOfBirth;
    this.editTextEmail = editTextEmail;
    this.editTextFullName = editTextFullName;
    this.editTextPassword = editTextPassword;
    this.spinnerGender = spinnerGender;
    this.textInputLayoutDateOfBirth = textInputLayoutDateOfBirth;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutFullName = textInputLayoutFullName;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textTermsConditionAndPrivacy = textTermsConditionAndPrivacy;
  }

  /**
   * An implementation has to store the model in mViewModel and schedule a rebind;
   * ActivityRegisterBindingImpl does both, and its flag also makes the next pass re-read every
   * field of the new model.
   */
  public abstract void setViewModel(RegisterViewModel viewModel);

  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // These overloads use the component from DataBindingUtil.getDefaultComponent() in place of an explicit binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRegisterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityRegisterBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and the
    // caller has to place it, for example with setContentView.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  @Deprecated
  public static ActivityRegisterBinding bind(View view, Object component) {
    // The cast relies on the binding created for R.layout.activity_register being of this type, so
    // the view passed in has to come from that layout.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
