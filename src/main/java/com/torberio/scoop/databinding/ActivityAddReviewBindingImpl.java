/*
 * Concrete binding for activity_add_review that keeps the review text field and viewModel.review
 * in sync in both directions and shows the title. Variable setters and LiveData changes set bits
 * in mDirtyFlags and request a rebind. executeBindings copies and clears those bits, then updates
 * only the views whose bits are set. Typing in edtReview runs the inverse listener, which writes
 * the text into viewModel.review.
 */
package com.torberio.scoop.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityAddReviewBindingImpl extends ActivityAddReviewBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 4 to 8 are found by ID; slots 0 to 3 are found by their tags, which the constructor
   * clears later.
   */
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.txtTitle, 4);
    sViewsWithIds.put(R.id.rating, 5);
    sViewsWithIds.put(R.id.txtReview, 6);
    sViewsWithIds.put(R.id.txtMinCharacter, 7);
    sViewsWithIds.put(R.id.txtSendReview, 8);
  }

  // views
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // Inverse Binding Event Handlers
  public InverseBindingListener edtReviewandroidTextAttrChanged = new InverseBindingListener() {
    // Attached to edtReview on the first pass. It copies mViewModel into a local and writes only
    // when both the view model and its review LiveData exist, so edits made while either is null
    // do not reach the view model.
    @Override
    public void onChange() {
        // writes the edited text back to viewModel.review
        java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edtReview);
        // localize variables for thread safety
        // viewModel.review
        MutableLiveData<java.lang.String> viewModelReview = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.torberio.scoop.viewmodel.AddReviewViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelReview = viewModel.getReview();

            boolean viewModelReviewJavaLangObjectNull = false;

            viewModelReviewJavaLangObjectNull = (viewModelReview) != (null);
            if (viewModelReviewJavaLangObjectNull) {

                viewModelReview.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    }
  };

  /**
   * Every bit is set until invalidateAll narrows it to 0x8, the first-pass bit.
   */
  public long mDirtyFlags = -1L;

  public ActivityAddReviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public ActivityAddReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: field 0 observes viewModel.review.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
        , (android.widget.RatingBar) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.edtReview.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtCharacterCount.setTag(null);
    this.txtTitleValue.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, Object variable)  {
    // Variable 23 goes to setTitle and 25 to setViewModel; any other ID returns false, so the
    // caller knows it was not handled.
    boolean variableSet = true;
    // title
    if (23 == variableId) {
      setTitle((java.lang.String) variable);
    }
    // viewModel
    else if (25 == variableId) {
      setViewModel((com.torberio.scoop.viewmodel.AddReviewViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void setTitle(java.lang.String Title) {
        // The value is stored before the bit is set under the lock, so the pass that sees the bit
        // also sees the new value.
        this.mTitle = Title;
        synchronized(this) {
            // 0x2L
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.torberio.scoop.viewmodel.AddReviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4L
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelReviewField((MutableLiveData<java.lang.String>) object, fieldId);
        default:
            return false;
    }
  }
  /**
   * fieldId 0 means the LiveData value itself changed; any other field ID is ignored and returns
   * false.
   */
  private boolean onChangeViewModelReviewField(MutableLiveData<java.lang.String> ViewModelReview, int fieldId) {
      if (fieldId != 0) {
          return false;
      }
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
  }

  @Override
  public void executeBindings() {
    // The flags are read and cleared under the lock, so a setter running during this pass sets
    // fresh bits and triggers another pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;
    com.torberio.scoop.viewmodel.AddReviewViewModel viewModel = mViewModel;
    MutableLiveData<java.lang.String> viewModelReview = null;
    java.lang.String viewModelReviewValue = null;

    // 0xd joins the review, viewModel and first-pass bits, so the review is read again when its
    // LiveData changes, when the view model is replaced, or on the first pass. Example: after only
    // setTitle the flags are 0x2; 0x2 & 0xd is 0, so the review is skipped, while 0x2 & 0xa is not
    // 0, so the title updates.
    if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
            // read viewModel.review
            viewModelReview = viewModel.getReview();
        }
        // Called even when the value is null, so observation moves to the current view model's
        // LiveData, or stops when there is none; LiveData changes reach the binding only when it
        // has a lifecycle owner.
        updateLiveDataRegistration(0, viewModelReview);
        if (viewModelReview != null) {
            viewModelReviewValue = viewModelReview.getValue();
        }
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {
        // setText skips the update when the text already matches, so text that came from typing is
        // not written back into the field.
        TextViewBindingAdapter.setText(this.edtReview, viewModelReviewValue);
    }
    // First pass only: attaches the inverse listener and shows the count string formatted with 0.
    if ((dirtyFlags & 0x8L) != 0) {
        TextViewBindingAdapter.setTextWatcher(this.edtReview, null, null, null, edtReviewandroidTextAttrChanged);
        TextViewBindingAdapter.setText(this.txtCharacterCount, txtCharacterCount.getResources().getString(R.string.eperpus_format_count_char, 0));
    }
    // 0xa joins the title bit and the first-pass bit.
    if ((dirtyFlags & 0xaL) != 0) {
        TextViewBindingAdapter.setText(this.txtTitleValue, title);
    }
  }
  // dirty flag values
  /* flag mapping
      flag 0 (0x1L): viewModel.review
      flag 1 (0x2L): title
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/
}
