/*
 * Keeps four MutableLiveData fields of RegisterViewModel in two-way sync with the registration
 * screen's checkbox and three text fields, and forwards gender spinner selections to the model.
 * Model-side changes arrive through onFieldChange or setViewModel, which only set bits in
 * mDirtyFlags (mapping at the end of the class) and request a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose bits were set. View-side changes go the
 * other way through the InverseBindingListener fields, which read mViewModel when they fire and
 * call setValue.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.viewmodel.RegisterViewModel;

import unnamed.ItemSelectedCallbacks;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements ItemSelectedCallbacks.ItemSelectedCallback {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Lists only views that have an id but no bound expression, each with its slot in the
    // 13-element bindings array; the bound views use slots 0 to 5, which the constructor reads
    // directly.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_input_layout_full_name, 6);
    sViewsWithIds.put(R.id.text_input_layout_date_of_birth, 7);
    sViewsWithIds.put(R.id.edit_text_date_of_birth, 8);
    sViewsWithIds.put(R.id.text_input_layout_email, 9);
    sViewsWithIds.put(R.id.text_input_layout_password, 10);
    sViewsWithIds.put(R.id.text_terms_condition_and_privacy, 11);
    sViewsWithIds.put(R.id.btn_register, 12);
  }
  // views
  public final LinearLayout mboundView0;
  /**
   * Built in the constructor with this class as its ItemSelectedCallback and source id 1, then
   * handed to the gender spinner in executeBindings.
   */
  public final AdapterViewBindingAdapter.OnItemSelected mCallback3;
  // listeners
  public InverseBindingListener checkBoxTermsConditionAndPrivacyandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // writes the checkbox state back into viewModel.getIsAgree()
      boolean isChecked = checkBoxTermsConditionAndPrivacy.isChecked();
      RegisterViewModel viewModel = mViewModel;
      // viewModel.getIsAgree() != null
      boolean viewModelIsAgreeJavaLangObjectNull = false;
      viewModelIsAgreeJavaLangObjectNull = (viewModel) != (null);
      if (viewModelIsAgreeJavaLangObjectNull) {
        // viewModel.getIsAgree()
        MutableLiveData<Boolean> isAgree = viewModel.getIsAgree();

        viewModelIsAgreeJavaLangObjectNull = (isAgree) != (null);
        if (viewModelIsAgreeJavaLangObjectNull) {
          isAgree.setValue(((boolean) (isChecked)));
        }
      }
    }
  };
  /**
   * Same null chain as the checkbox listener: typing while the model or its email LiveData is null
   * changes only the view. The written value comes back as bit 0x1, and
   * TextViewBindingAdapter.setText leaves the view alone when its text already matches, so the
   * edit is not fed back into the field.
   */
  public InverseBindingListener editTextEmailandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // writes the typed text back into viewModel.getEmailField()
      String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextEmail);
      RegisterViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.getEmailField()
      MutableLiveData<String> viewModelEmailField1 = null;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        // viewModel.getEmailField()
        viewModelEmailField1 = viewModel.getEmailField();

        viewModelJavaLangObjectNull = (viewModelEmailField1) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModelEmailField1.setValue(callbackArg_0);
        }
      }
    }
  };
  /**
   * Mirrors the email listener for getNameField, whose change comes back as bit 0x2.
   */
  public InverseBindingListener editTextFullNameandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // writes the typed text back into viewModel.getNameField()
      String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextFullName);
      // viewModel.getNameField()
      MutableLiveData<String> viewModelNameField = null;
      RegisterViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        // viewModel.getNameField()
        viewModelNameField = viewModel.getNameField();

        viewModelJavaLangObjectNull = (viewModelNameField) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModelNameField.setValue(callbackArg_0);
        }
      }
    }
  };
  /**
   * Mirrors the email listener for getPasswordField, whose change comes back as bit 0x8.
   */
  public InverseBindingListener editTextPasswordandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // writes the typed text back into viewModel.getPasswordField()
      String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextPassword);
      // viewModel.getPasswordField()
      MutableLiveData<String> viewModelPasswordField = null;
      RegisterViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        // viewModel.getPasswordField()
        viewModelPasswordField = viewModel.getPasswordField();

        viewModelJavaLangObjectNull = (viewModelPasswordField) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModelPasswordField.setValue(callbackArg_0);
        }
      }
    }
  };

  public ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root view and fills a 13-slot array, using sViewsWithIds for slots 6
    // to 12; sIncludes being null means there are no included layouts to map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of observed LiveData slots, matching ids 0 to 3 used by
    // updateLiveDataRegistration and onFieldChange. Each cast takes a fixed slot, for example slot
    // 12 for btnRegister as listed in sViewsWithIds.
    super(bindingComponent, root, 4
        , (android.widget.Button) bindings[12]
        , (CheckBox) bindings[5]
        , (EditText) bindings[8]
        , (EditText) bindings[3]
        , (EditText) bindings[1]
        , (EditText) bindings[4]
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
        , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        , (com.google.android.material.textfield.TextInputLayout) bindings[9]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (com.google.android.material.textfield.TextInputLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    // Views in slots 0 to 5 carry bound expressions; their tags are cleared once mapping has found
    // them, and setRootTag then marks the root with this binding.
    this.checkBoxTermsConditionAndPrivacy.setTag(null);
    this.editTextEmail.setTag(null);
    this.editTextFullName.setTag(null);
    this.editTextPassword.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.spinnerGender.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new ItemSelectedCallbacks(this, 1);
    // Has to run last: it sets bit 0x20. Because 0x20 is in every field mask, the first
    // executeBindings then attaches the listeners and reads all four fields.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigns rather than ORs: pending bits can be dropped because 0x20 alone already matches
    // every mask in executeBindings.
    synchronized(this) {
            mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the all-ones start value, means executeBindings still has work to
      // do.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 25 is accepted, the same id setViewModel reports through notifyPropertyChanged. Any
    // other id returns false, and an object passed with 25 that is not a RegisterViewModel fails
    // the cast.
    if (25 == variableId) {
      setViewModel((RegisterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(RegisterViewModel ViewModel) {
    // The model is stored before bit 0x10 is set, so a pass triggered by the flag sees it. Bit
    // 0x10 is inside 0x31, 0x32, 0x34 and 0x38, so the next pass re-reads all four LiveData
    // objects from the new model and moves the observer registrations to them; a null model clears
    // those registrations.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 email, 1 name, 2 isAgree, 3
    // password, and the unchecked casts rely on that pairing. Any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEmailField((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelNameField((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeViewModelIsAgree((MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelPasswordField((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEmailField(MutableLiveData<String> ViewModelEmailField, int fieldId) {
    // fieldId 0 means the whole LiveData value changed; only then is the bit set and true
    // returned, so a rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNameField(MutableLiveData<String> ViewModelNameField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsAgree(MutableLiveData<Boolean> ViewModelIsAgree, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPasswordField(MutableLiveData<String> ViewModelPasswordField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared under the lock, so a change that lands during this pass
    // sets fresh bits and gets its own pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // viewModel.getNameField()
    MutableLiveData<String> viewModelNameField = null;
    // viewModel.getNameField().getValue()
    String viewModelNameFieldGetValue = null;
    RegisterViewModel viewModel = mViewModel;
    // viewModel.getIsAgree().getValue()
    Boolean viewModelIsAgreeGetValue = null;
    // safeUnbox(viewModel.getIsAgree().getValue())
    boolean viewModelIsAgreeChecked = false;
    // viewModel.getEmailField().getValue()
    String viewModelEmailFieldGetValue = null;
    // viewModel.getPasswordField().getValue()
    String viewModelPasswordFieldGetValue = null;
    // viewModel.getPasswordField()
    MutableLiveData<String> viewModelPasswordField = null;
    // viewModel.getIsAgree()
    MutableLiveData<Boolean> viewModelIsAgree = null;
    // viewModel.getEmailField()
    MutableLiveData<String> viewModelEmailField = null;

    // 0x3f covers all six bits, and each inner mask is one field bit plus 0x10 and 0x20. Example:
    // typing in the email field leaves only 0x1, which matches only 0x31, so only the email
    // LiveData is re-read and only editTextEmail is set.
    if ((dirtyFlags & 0x3fL) != 0) {


      if ((dirtyFlags & 0x31L) != 0) {
        // With no model the LiveData stays null, and passing null to updateLiveDataRegistration
        // drops the observer in slot 0, so the email text is then set to null.
        if (viewModel != null) {
          // read viewModel.getEmailField()
          viewModelEmailField = viewModel.getEmailField();
        }
        updateLiveDataRegistration(0, viewModelEmailField);

        if (viewModelEmailField != null) {
          // read viewModel.getEmailField().getValue()
          viewModelEmailFieldGetValue = viewModelEmailField.getValue();
        }
      }


      if ((dirtyFlags & 0x32L) != 0) {
        if (viewModel != null) {
          // read viewModel.getNameField()
          viewModelNameField = viewModel.getNameField();
        }
        updateLiveDataRegistration(1, viewModelNameField);

        if (viewModelNameField != null) {
          // read viewModel.getNameField().getValue()
          viewModelNameFieldGetValue = viewModelNameField.getValue();
        }
      }


      if ((dirtyFlags & 0x34L) != 0) {
        if (viewModel != null) {
          // read viewModel.getIsAgree()
          viewModelIsAgree = viewModel.getIsAgree();
        }
        updateLiveDataRegistration(2, viewModelIsAgree);

        if (viewModelIsAgree != null) {
          // read viewModel.getIsAgree().getValue()
          viewModelIsAgreeGetValue = viewModelIsAgree.getValue();
        }

        // read safeUnbox(viewModel.getIsAgree().getValue())
        viewModelIsAgreeChecked = ViewDataBinding.safeUnbox(viewModelIsAgreeGetValue);
      }


      if ((dirtyFlags & 0x38L) != 0) {
        if (viewModel != null) {
          // read viewModel.getPasswordField()
          viewModelPasswordField = viewModel.getPasswordField();
        }
        updateLiveDataRegistration(3, viewModelPasswordField);

        if (viewModelPasswordField != null) {
          // read viewModel.getPasswordField().getValue()
          viewModelPasswordFieldGetValue = viewModelPasswordField.getValue();
        }
      }
    }
    if ((dirtyFlags & 0x34L) != 0) {

        CompoundButtonBindingAdapter.setChecked(this.checkBoxTermsConditionAndPrivacy, viewModelIsAgreeChecked);
    }
    // Only the 0x20 pass attaches listeners. setViewModel does not need to redo this because each
    // listener reads mViewModel when it fires.
    if ((dirtyFlags & 0x20L) != 0) {

        CompoundButtonBindingAdapter.setListeners(this.checkBoxTermsConditionAndPrivacy, (null), checkBoxTermsConditionAndPrivacyandroidCheckedAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.editTextEmail, (null), (null), (null), editTextEmailandroidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.editTextFullName, (null), (null), (null), editTextFullNameandroidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.editTextPassword, (null), (null), (null), editTextPasswordandroidTextAttrChanged);
        // The other two listener arguments are null, so only item selection is reported, through
        // mCallback3.
        AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerGender, mCallback3, null, null);

    }
    if ((dirtyFlags & 0x31L) != 0) {

        // TextViewBindingAdapter.setText sets the text on the view; it is called even when the value is null.
        TextViewBindingAdapter.setText(this.editTextEmail, viewModelEmailFieldGetValue);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        TextViewBindingAdapter.setText(this.editTextFullName, viewModelNameFieldGetValue);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        TextViewBindingAdapter.setText(this.editTextPassword, viewModelPasswordFieldGetValue);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
    // The position callbackArg_2 is passed to setGender, while sourceId and the other arguments
    // are unused. Nothing here observes gender, so no view is updated in return, and a selection
    // made while the model is null is dropped.
    RegisterViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.setGender(callbackArg_2);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.emailField
      flag 1 (0x2L): viewModel.nameField
      flag 2 (0x4L): viewModel.isAgree
      flag 3 (0x8L): viewModel.passwordField
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
    flag mapping end*/
}
