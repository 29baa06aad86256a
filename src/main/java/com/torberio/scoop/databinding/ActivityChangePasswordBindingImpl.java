/*
 * Two-way binds the old and new password fields to the view model's MutableLiveData<String> values
 * and sends submit clicks to changePassword. In the forward direction, setViewModel or a LiveData
 * change sets a dirty bit, and executeBindings re-registers the LiveData observers and copies
 * their values into the EditTexts. In the reverse direction, the text watchers attached on the
 * first pass call the InverseBindingListener fields, which write the typed text into the LiveData.
 * Changes to mDirtyFlags happen under the object's lock.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.viewmodel.ChangePasswordViewModel;

import androidx.databinding.DataBindingComponent;
import com.torberio.scoop.generated.callback.OnClickListener;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the two text input layouts are found by id, in slots 4 and 5. The root (slot 0),
        // both EditTexts (1 and 2) and the button (3) are read without id entries, so mapBindings
        // finds them by their layout tags; that makes six slots.
        sViewsWithIds.put(R.id.input_layout_old_password, 4);
        sViewsWithIds.put(R.id.input_layout_new_password, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    public InverseBindingListener inputNewPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.newPassword
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputNewPassword);
            // viewModel.newPassword != null
            boolean viewModelNewPasswordJavaLangObjectNull = false;
            // viewModel
            com.torberio.scoop.viewmodel.ChangePasswordViewModel viewModel = mViewModel;
            // viewModel.newPassword
            MutableLiveData<java.lang.String> viewModelNewPassword = null;



            // If the view model or its newPassword LiveData is null, the edit is dropped: the
            // field keeps the text but nothing is stored.
            viewModelNewPasswordJavaLangObjectNull = (viewModel) != (null);
            if (viewModelNewPasswordJavaLangObjectNull) {


                viewModelNewPassword = viewModel.getNewPassword();

                viewModelNewPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
                if (viewModelNewPasswordJavaLangObjectNull) {




                    // Writing to the LiveData triggers onFieldChange for field 0, which leads to a
                    // rebind. That rebind sets the same text back, so the setter on TextViewBindingAdapter.setText has to
                    // ignore unchanged text to avoid looping.
                    viewModelNewPassword.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    public InverseBindingListener inputOldPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.oldPassword
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputOldPassword);
            // viewModel.oldPassword
            MutableLiveData<java.lang.String> viewModelOldPassword = null;
            // viewModel.oldPassword != null
            boolean viewModelOldPasswordJavaLangObjectNull = false;
            // viewModel
            com.torberio.scoop.viewmodel.ChangePasswordViewModel viewModel = mViewModel;



            // As with the new password, a null view model or a null oldPassword LiveData means the
            // typed text is not stored.
            viewModelOldPasswordJavaLangObjectNull = (viewModel) != (null);
            if (viewModelOldPasswordJavaLangObjectNull) {


                viewModelOldPassword = viewModel.getOldPassword();

                viewModelOldPasswordJavaLangObjectNull = (viewModelOldPassword) != (null);
                if (viewModelOldPasswordJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread, which holds when this
                    // is reached from a text watcher.
                    viewModelOldPassword.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public ActivityChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots for the two LiveData values: slot 0 for
        // newPassword and slot 1 for oldPassword, matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        // Clears the tags mapBindings used to find these views.
        this.btnSubmit.setTag(null);
        this.inputNewPassword.setTag(null);
        this.inputOldPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means invalidate all. It is the only bit that attaches the click
                // listener and text watchers, and it also falls inside masks 0xd and 0xe, so both
                // fields get their text on the first pass.
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 25 is also the id passed to notifyPropertyChanged in setViewModel. A value that is
        // not a ChangePasswordViewModel throws ClassCastException, while null passes through.
        if (25 == variableId) {
            setViewModel((ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChangePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model as replaced. On the next pass both LiveData
            // registrations are redone, so the previous view model's values stop being observed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from the updateLiveDataRegistration calls in executeBindings; any
        // other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewPassword((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOldPassword((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewPassword(MutableLiveData<java.lang.String> ViewModelNewPassword, int fieldId) {
        // LiveData changes arrive with field id 0, meaning the whole object changed. Returning
        // true tells the runtime a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOldPassword(MutableLiveData<java.lang.String> ViewModelOldPassword, int fieldId) {
        // Same rule for the old password, setting bit 0x2 instead.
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
        // Copying and zeroing under the lock means a change arriving during this pass sets a new
        // bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torberio.scoop.viewmodel.ChangePasswordViewModel viewModel = mViewModel;
        // viewModel.newPassword.getValue()
        java.lang.String viewModelNewPasswordGetValue = null;
        // viewModel.oldPassword.getValue()
        java.lang.String viewModelOldPasswordGetValue = null;

        // 0xf covers every bit, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers newPassword, viewModel and invalidate all. Example: after setViewModel
            // only bit 0x4 is set, 0x4 & 0xd is nonzero, so the newPassword LiveData is looked up
            // and registered again.
            if ((dirtyFlags & 0xdL) != 0) {

                    // viewModel.newPassword
                    LiveData viewModelNewPassword = null;
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModelNewPassword = viewModel.getNewPassword();
                    }
                    // Points slot 0 at the current LiveData, or drops the observer when it is
                    // null, for example before any view model is set. Updates reach onFieldChange
                    // only once a lifecycle owner has been set on the binding.
                    updateLiveDataRegistration(0, viewModelNewPassword);
                    if (viewModelNewPassword != null) {
                        viewModelNewPasswordGetValue = (java.lang.String) viewModelNewPassword.getValue();
                    }
            }
            // 0xe covers oldPassword, viewModel and invalidate all, so a change to the new
            // password alone (0x1) skips this block.
            if ((dirtyFlags & 0xeL) != 0) {

                    // viewModel.oldPassword
                    LiveData viewModelOldPassword = null;
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModelOldPassword = viewModel.getOldPassword();
                    }
                    // Same as slot 0, here for the oldPassword LiveData.
                    updateLiveDataRegistration(1, viewModelOldPassword);
                    if (viewModelOldPassword != null) {
                        viewModelOldPasswordGetValue = (java.lang.String) viewModelOldPassword.getValue();
                    }
            }
        }
        // Only invalidate all reaches here, so the listener and watchers are attached once rather
        // than on every value change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnSubmit.setOnClickListener(mCallback1);
            // The null arguments leave the before, on and after text callbacks empty; only the
            // inverse listener is told of edits.
            TextViewBindingAdapter.setTextWatcher(this.inputNewPassword, null, null, null, inputNewPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputOldPassword, null, null, null, inputOldPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                TextViewBindingAdapter.setText(this.inputNewPassword, viewModelNewPasswordGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                TextViewBindingAdapter.setText(this.inputOldPassword, viewModelOldPasswordGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.torberio.scoop.viewmodel.ChangePasswordViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback1 is the only callback. The view model is read
        // at click time, so a click while none is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.changePassword();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.newPassword
        flag 1 (0x2L): viewModel.oldPassword
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
