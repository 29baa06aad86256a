/*
 * Binds the login screen's views to a LoginViewModel and two plain variables, an error message and
 * a visibility flag, with the email and password fields bound both ways. Setters and LiveData
 * change callbacks only record bits in mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits, reads only the values whose bits are set and pushes them into
 * the views. Typing in either EditText runs an InverseBindingListener that writes the text back
 * into the matching LiveData of the current view model. Each read and write of mDirtyFlags after
 * construction happens while synchronized on this binding.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.viewmodel.LoginViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_logo, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.input_email_layout, 6);
        sViewsWithIds.put(R.id.input_password_layout, 7);
        sViewsWithIds.put(R.id.forgot_password_button, 8);
        sViewsWithIds.put(R.id.login_button, 9);
        sViewsWithIds.put(R.id.text_view_register, 10);
    }
    @NonNull
    public final android.widget.ScrollView mboundView0;
    /**
     * Email half of the two-way binding: on each text change the EditText's current string goes
     * into viewModel.userNameField. If no view model is set, or its userNameField is null, the
     * edit is dropped and nothing is stored.
     */
    public InverseBindingListener inputEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userNameField.getValue()
            //         is viewModel.userNameField.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputEmail);
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userNameField
            MutableLiveData<java.lang.String> viewModelUserNameField = null;
            // viewModel.userNameField != null
            boolean viewModelUserNameFieldJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUserNameField = viewModel.getUserNameField();

                viewModelUserNameFieldJavaLangObjectNull = (viewModelUserNameField) != (null);
                if (viewModelUserNameFieldJavaLangObjectNull) {

                    // Setting the LiveData reaches onFieldChange through the slot 0 registration,
                    // which marks bit 0x1 and leads to a pass that writes the value back into
                    // inputEmail.
                    viewModelUserNameField.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the email listener, but for the password EditText and viewModel.passwordField, with
     * the same null checks.
     */
    public InverseBindingListener inputPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordField.getValue()
            //         is viewModel.passwordField.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputPassword);
            // viewModel.passwordField != null
            boolean viewModelPasswordFieldJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passwordField
            MutableLiveData<java.lang.String> viewModelPasswordField = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPasswordField = viewModel.getPasswordField();

                viewModelPasswordFieldJavaLangObjectNull = (viewModelPasswordField) != (null);
                if (viewModelPasswordFieldJavaLangObjectNull) {

                    viewModelPasswordField.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pending-work bits: 0x1 userNameField value changed, 0x2 passwordField value changed, 0x4
     * errorMessage set, 0x8 isVisible set, 0x10 viewModel replaced, 0x20 full refresh. It starts
     * with every bit set until the constructor's invalidateAll narrows it to 0x20.
     */
    public long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, the three bound views and the seven views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed-field slots: slot 0 for userNameField and slot 1 for
        // passwordField, as used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        this.infoTextview.setTag(null);
        this.inputEmail.setTag(null);
        this.inputPassword.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills all views and attaches both text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x20 alone is enough: every mask tested in
                // executeBindings includes 0x20, so all branches run, including the text watcher
                // setup.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps numeric variable ids: 7 is errorMessage, 15 is isVisible and 25 is viewModel; any other
     * id returns false and changes nothing. A value of the wrong type makes the cast throw, and
     * null for id 15 throws NullPointerException on unboxing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setErrorMessage((String) variable);
        }
        else if (15 == variableId) {
            setIsVisible((boolean) variable);
        }
        else if (25 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorMessage(@Nullable String ErrorMessage) {
        this.mErrorMessage = ErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged informs observers of this binding's own properties; requestRebind
        // schedules executeBindings instead of touching views here.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setIsVisible(boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is userNameField and 1
        // is passwordField; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserNameField((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordField((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserNameField(MutableLiveData<java.lang.String> ViewModelUserNameField, int fieldId) {
        // Only fieldId 0 marks bit 0x1; returning true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordField(MutableLiveData<java.lang.String> ViewModelPasswordField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits under the lock means a change arriving during this pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String errorMessage = mErrorMessage;
        boolean isVisible = mIsVisible;
        LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelUserNameFieldAndroidStringInputEmailGetValue = null;
        int isVisibleInfoTextviewAndroidVisibilityIsVisibleVISIBLEIsVisibleINVISIBLE = 0;
        MutableLiveData<java.lang.String> viewModelPasswordField = null;
        MutableLiveData<java.lang.String> viewModelUserNameField = null;
        java.lang.String viewModelPasswordFieldAndroidStringInputPasswordGetValue = null;

        // Runs on a full refresh or an isVisible change. Example: setIsVisible(false) leaves 0x8,
        // so infoTextview gets INVISIBLE, which hides it but keeps its layout space.
        if ((dirtyFlags & 0x28L) != 0) {
            // read isVisible
            if (isVisible) {
                dirtyFlags |= 0x80L;
            }else {
                dirtyFlags |= 0x40L;
            }
            // read isVisible ? View.VISIBLE : View.INVISIBLE
            isVisibleInfoTextviewAndroidVisibilityIsVisibleVISIBLEIsVisibleINVISIBLE = ((isVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Example: setViewModel alone leaves 0x10, which matches both 0x31 and 0x32, so both
        // LiveData are re-read from the new model and re-registered. A userNameField change alone
        // (0x1) matches only 0x31 and leaves the password branch untouched.
        if ((dirtyFlags & 0x33L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userNameField
                    viewModelUserNameField = viewModel.getUserNameField();
                }
                // Registering slot 0 again each time keeps it observing the LiveData returned by
                // the current view model.
                updateLiveDataRegistration(0, viewModelUserNameField);


                if (viewModelUserNameField != null) {
                    // read viewModel.userNameField.getValue()
                    viewModelUserNameFieldAndroidStringInputEmailGetValue = viewModelUserNameField.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.passwordField
                    viewModelPasswordField = viewModel.getPasswordField();
                }
                updateLiveDataRegistration(1, viewModelPasswordField);


                if (viewModelPasswordField != null) {
                    // read viewModel.passwordField.getValue()
                    viewModelPasswordFieldAndroidStringInputPasswordGetValue = viewModelPasswordField.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {

            TextViewBindingAdapter.setText(this.infoTextview, errorMessage);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.infoTextview.setVisibility(isVisibleInfoTextviewAndroidVisibilityIsVisibleVISIBLEIsVisibleINVISIBLE);
        }
        // With no view model or no userNameField, the value stays null, and that null is what is
        // passed to setText.
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.inputEmail, viewModelUserNameFieldAndroidStringInputEmailGetValue);
        }
        // Text watchers are attached only when bit 0x20 is set, as after invalidateAll. The
        // listeners read mViewModel at each change, so they need no re-attaching when the view
        // model is replaced.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.inputEmail, null, null, null, inputEmailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputPassword, null, null, null, inputPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.inputPassword, viewModelPasswordFieldAndroidStringInputPasswordGetValue);
        }
    }
}
