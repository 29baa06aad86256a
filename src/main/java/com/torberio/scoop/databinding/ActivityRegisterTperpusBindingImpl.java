/*
 * Connects the registration form's views to a RegisterTperpusViewModel in both directions. Five
 * LiveData fields (email, name, phone number, agreement flag and password) are each observed under
 * a local field id from 0 to 4. A change in one of them sets one bit of mDirtyFlags, and
 * requestRebind schedules executeBindings, which reads only the flagged values and pushes them
 * into the views. In the other direction, the text watchers and the checkbox listener are attached
 * on a full invalidation and copy user input back into the same LiveData, while spinner selections
 * go to selectPrefix. Setting a new view model sets bit 0x20, so every field is re-read and
 * re-observed.
 */
package com.torberio.scoop.databinding;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import unnamed.ItemSelectedCallbacks;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements ItemSelectedCallback so the spinner listener stored in mCallback2 can route
 * selections back into _internalCallbackOnItemSelected on this binding.
 */
public class ActivityRegisterTperpusBindingImpl extends ActivityRegisterTperpusBinding implements ItemSelectedCallbacks.ItemSelectedCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that have an id but no binding tag fixed slots 7 to 14 in the bindings array.
     * Slot 0 and slots 1 to 6 are the tagged root and form views, and mapBindings fills all 15
     * slots from both sources.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torberio.eperpuswl.id.penabur.smpk.R.id.titleUserInformation, 7);
        sViewsWithIds.put(com.torberio.eperpuswl.id.penabur.smpk.R.id.text_input_layout_phoneNumber, 8);
        sViewsWithIds.put(com.torberio.eperpuswl.id.penabur.smpk.R.id.text_input_layout_full_name, 9);
        sViewsWithIds.put(com.torberio.eperpuswl.id.penabur.smpk.R.id.tvAccountInformation, 10);
        sViewsWithIds.put(com.torberio.eperpuswl.id.penabur.smpk.R.id.text_input_layout_email, 11);
        sViewsWithIds.put(com.torberio.eperpuswl.id.penabur.smpk.R.id.text_input_layout_password, 12);
        sViewsWithIds.put(com.torberio.eperpuswl.id.penabur.smpk.R.id.text_terms_condition_and_privacy, 13);
        sViewsWithIds.put(com.torberio.eperpuswl.id.penabur.smpk.R.id.btn_register, 14);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public ActivityRegisterTperpusBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once. The array size of 15 must cover the highest
        // slot, which is 14 for btn_register.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityRegisterTperpusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 5 is the number of observed LiveData slots, matching ids 0 to 4 in
        // onFieldChange and updateLiveDataRegistration. The casts must follow the base
        // constructor's parameter order, so the slot numbers and the argument positions have to
        // stay in step.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[14]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags that were used to find these views, so they no longer carry
        // layout markers once mapped.
        this.checkBoxTermsConditionAndPrivacy.setTag(null);
        this.editTextEmail.setTag(null);
        this.editTextFullName.setTag(null);
        this.editTextPassword.setTag(null);
        this.etPhoneNumber.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spinnerPrefix.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ItemSelectedCallbacks(this, 1);
        // Schedules the first bind. Without it, no view would receive view-model values or
        // listeners until some setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 email, 0x2 name, 0x4 phone, 0x8 agreement, 0x10 password, 0x20 view
                // model, 0x40 full refresh. Plain assignment is enough because 0x40 is part of
                // every mask that executeBindings tests. It also ensures the listener block runs.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work, including the 0x40 bit left from
            // construction until the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 25 is known here, the same id that setViewModel reports through
        // notifyPropertyChanged. Any other id is reported as not set rather than throwing, and the
        // cast fails if the object is not a RegisterTperpusViewModel.
        if (25 == variableId) {
            setViewModel((com.torberio.scoop.viewmodel.RegisterTperpusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.torberio.scoop.viewmodel.RegisterTperpusViewModel ViewModel) {
        // The field is written before the bit is set, so a bind triggered by the 0x20 bit reads
        // the new model. Bit 0x20 is inside all five field masks, so each LiveData is fetched
        // again from the new model and re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId values must equal the indexes passed to updateLiveDataRegistration in
        // executeBindings, for example 3 for isAgree. An unknown id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailField((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNameField((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneNumberField((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsAgree((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPasswordField((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmailField(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailField, int fieldId) {
        // Only fieldId 0 sets the email bit and returns true. Any other fieldId returns false, so
        // no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameField(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNameField, int fieldId) {
        // Same pattern as the email handler, marking bit 0x2 for the name field.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumberField(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumberField, int fieldId) {
        // Marks bit 0x4 so that only the phone-number branch of executeBindings runs on the next
        // pass.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAgree(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsAgree, int fieldId) {
        // Marks bit 0x8, which drives both the read of isAgree and the checkbox update.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordField(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPasswordField, int fieldId) {
        // Marks bit 0x10 for the password field.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock. A change that arrives while the views
        // are being updated then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailFieldAndroidTextAttrChangedviewModelEmailField = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailField = null;
        java.lang.String viewModelNameFieldAndroidTextAttrChangedviewModelNameField = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameField = null;
        java.lang.String viewModelPhoneNumberFieldAndroidTextAttrChangedviewModelPhoneNumberField = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumberField = null;
        boolean viewModelIsAgreeAndroidCheckedAttrChangedviewModelIsAgree = false;
        com.torberio.scoop.viewmodel.RegisterTperpusViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsAgree = null;
        java.lang.Boolean viewModelIsAgree1 = null;
        java.lang.String viewModelPasswordFieldAndroidTextAttrChangedviewModelPasswordField = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordField = null;

        // 0x7f covers all seven bits, so a pass with no flagged change skips every read.
        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x61 combines full refresh, new view model and the email bit. Example: typing
                // sets only 0x1; 0x1 AND 0x61 is non-zero, so email is re-read, while the masks
                // for the other fields give zero and are skipped.
                if ((dirtyFlags & 0x61L) != 0) {

                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = false;

                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {

                            {
                                // read viewModel.getEmailField()
                                viewModelEmailField = viewModel.getEmailField();
                            }
                        }

                        // Observes the email LiveData at slot 0, replacing whatever was observed
                        // there before. With no view model the value passed is null.
                        updateLiveDataRegistration(0, viewModelEmailField);

                        // A null view model or null LiveData leaves the text value null, and that
                        // null is then given to setText.
                        if((viewModelEmailField) != (null)) {
                            {
                                // read viewModel.getEmailField().getValue()
                                viewModelEmailFieldAndroidTextAttrChangedviewModelEmailField = viewModelEmailField.getValue();
                            }
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = false;

                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {

                            {
                                // read viewModel.getNameField()
                                viewModelNameField = viewModel.getNameField();
                            }
                        }

                        updateLiveDataRegistration(1, viewModelNameField);

                        if((viewModelNameField) != (null)) {
                            {
                                // read viewModel.getNameField().getValue()
                                viewModelNameFieldAndroidTextAttrChangedviewModelNameField = viewModelNameField.getValue();
                            }
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = false;

                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {

                            {
                                // read viewModel.getPhoneNumberField()
                                viewModelPhoneNumberField = viewModel.getPhoneNumberField();
                            }
                        }

                        updateLiveDataRegistration(2, viewModelPhoneNumberField);

                        if((viewModelPhoneNumberField) != (null)) {
                            {
                                // read viewModel.getPhoneNumberField().getValue()
                                viewModelPhoneNumberFieldAndroidTextAttrChangedviewModelPhoneNumberField = viewModelPhoneNumberField.getValue();
                            }
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = false;

                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {

                            {
                                // read viewModel.isAgree()
                                viewModelIsAgree = viewModel.isAgree();
                            }
                        }

                        // The agreement flag is observed at slot 3, matching case 3 in
                        // onFieldChange.
                        updateLiveDataRegistration(3, viewModelIsAgree);

                        if((viewModelIsAgree) != (null)) {
                            {
                                // read viewModel.isAgree().getValue()
                                viewModelIsAgree1 = viewModelIsAgree.getValue();
                            }
                        }
                    // safeUnbox turns a null Boolean, from a missing model, LiveData or value,
                    // into false, so the checkbox is unchecked instead of failing on unboxing.
                    viewModelIsAgreeAndroidCheckedAttrChangedviewModelIsAgree = ViewDataBinding.safeUnbox(viewModelIsAgree1);
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = false;

                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {

                            {
                                // read viewModel.getPasswordField()
                                viewModelPasswordField = viewModel.getPasswordField();
                            }
                        }

                        updateLiveDataRegistration(4, viewModelPasswordField);

                        if((viewModelPasswordField) != (null)) {
                            {
                                // read viewModel.getPasswordField().getValue()
                                viewModelPasswordFieldAndroidTextAttrChangedviewModelPasswordField = viewModelPasswordField.getValue();
                            }
                        }
                }
        }
        // Checkbox state is pushed only when the agreement value, the view model or a full refresh
        // is flagged.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxTermsConditionAndPrivacy, viewModelIsAgreeAndroidCheckedAttrChangedviewModelIsAgree);
        }
        // Only a full refresh attaches the watchers and listeners. Replacing the view model keeps
        // the existing ones, which read mViewModel at event time anyway.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBoxTermsConditionAndPrivacy, null, checkBoxTermsConditionAndPrivacyandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextEmail, null, null, null, editTextEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextFullName, null, null, null, editTextFullNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextPassword, null, null, null, editTextPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneNumber, null, null, null, etPhoneNumberandroidTextAttrChanged);
            // Passes mCallback2 as the selection handler and null for the nothing-selected handler
            // and for the inverse listener.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerPrefix, mCallback2, null, null);
        }
        // Each text view is updated only under its own field mask, so editing one field does not
        // rewrite the others.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextEmail, viewModelEmailFieldAndroidTextAttrChangedviewModelEmailField);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextFullName, viewModelNameFieldAndroidTextAttrChangedviewModelNameField);
        }
        // Password uses mask 0x70, the 0x10 password bit plus the view-model and full-refresh
        // bits.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextPassword, viewModelPasswordFieldAndroidTextAttrChangedviewModelPasswordField);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneNumber, viewModelPhoneNumberFieldAndroidTextAttrChangedviewModelPhoneNumberField);
        }
    }
    // callback impls
    public final AdapterViewBindingAdapter.OnItemSelected mCallback2;
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , AdapterView adapterView, View selectedView, int position, long id) {
        // localize variables for thread safety
        // viewModel
        com.torberio.scoop.viewmodel.RegisterTperpusViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The view model is read once into a local; if none is set, the selection is dropped.
        // sourceId and the other arguments are ignored, and only position reaches selectPrefix.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.selectPrefix(position);
        }
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener checkBoxTermsConditionAndPrivacyandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // localize variables for thread safety
            // checkBoxTermsConditionAndPrivacy.isChecked()
            boolean checkBoxTermsConditionAndPrivacyIsChecked = false;
            // viewModel.isAgree
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsAgree = null;
            // viewModel
            com.torberio.scoop.viewmodel.RegisterTperpusViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // The checkbox state is read before the view model is checked. The value is written
            // only when both the model and its isAgree LiveData exist.
            checkBoxTermsConditionAndPrivacyIsChecked = checkBoxTermsConditionAndPrivacy.isChecked();

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelIsAgree = viewModel.isAgree();

                if (viewModelIsAgree != null) {

                    // Writing the LiveData notifies the observer at slot 3, which sets bit 0x8 and
                    // makes the next bind push the same value back to the checkbox.
                    viewModelIsAgree.setValue(((boolean) (checkBoxTermsConditionAndPrivacyIsChecked)));
                }
            }
        }
    };
    /**
     * Copies email text into the view model. Example: typing "a" calls onChange, then
     * emailField.setValue("a"), then onFieldChange(0, …, 0), which sets bit 0x1; the rebind then
     * calls setText on the email view with "a".
     */
    public InverseBindingListener editTextEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // localize variables for thread safety
            // editTextEmail text
            java.lang.String editTextEmailTextToString = TextViewBindingAdapter.getTextString(editTextEmail);
            // viewModel
            com.torberio.scoop.viewmodel.RegisterTperpusViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.emailField
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailField_1 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEmailField_1 = viewModel.getEmailField();

                if (viewModelEmailField_1 != null) {
                    // Skipped silently when either the view model or its emailField is null, so
                    // input typed before a model is set is not stored.
                    viewModelEmailField_1.setValue(((java.lang.String) (editTextEmailTextToString)));
                }
            }
        }
    };
    /**
     * Same flow as the email listener for the full-name view, ending in bit 0x2.
     */
    public InverseBindingListener editTextFullNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // localize variables for thread safety
            // editTextFullName text
            java.lang.String editTextFullNameTextToString = TextViewBindingAdapter.getTextString(editTextFullName);
            // viewModel
            com.torberio.scoop.viewmodel.RegisterTperpusViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.nameField
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameField_1 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNameField_1 = viewModel.getNameField();

                if (viewModelNameField_1 != null) {
                    viewModelNameField_1.setValue(((java.lang.String) (editTextFullNameTextToString)));
                }
            }
        }
    };
    /**
     * Same flow for the password view, ending in bit 0x10.
     */
    public InverseBindingListener editTextPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // localize variables for thread safety
            // editTextPassword text
            java.lang.String editTextPasswordTextToString = TextViewBindingAdapter.getTextString(editTextPassword);
            // viewModel
            com.torberio.scoop.viewmodel.RegisterTperpusViewModel viewModel = mViewModel;
            // viewModel.passwordField
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordField_1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPasswordField_1 = viewModel.getPasswordField();

                if (viewModelPasswordField_1 != null) {
                    viewModelPasswordField_1.setValue(((java.lang.String) (editTextPasswordTextToString)));
                }
            }
        }
    };
    /**
     * Same flow for the phone-number view, ending in bit 0x4.
     */
    public InverseBindingListener etPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // localize variables for thread safety
            // etPhoneNumber text
            java.lang.String etPhoneNumberTextToString = TextViewBindingAdapter.getTextString(etPhoneNumber);
            // viewModel
            com.torberio.scoop.viewmodel.RegisterTperpusViewModel viewModel = mViewModel;
            // viewModel.phoneNumberField
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumberField_1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhoneNumberField_1 = viewModel.getPhoneNumberField();

                if (viewModelPhoneNumberField_1 != null) {
                    viewModelPhoneNumberField_1.setValue(((java.lang.String) (etPhoneNumberTextToString)));
                }
            }
        }
    };

}
