/*
 * Abstract data-binding class for activity_add_review that exposes eight views and two bindable
 * variables, a title string and an AddReviewViewModel. The variable setters are abstract; the
 * concrete subclass stores the value, marks it dirty and schedules a rebind. The getters here only
 * return the stored fields, and the static inflate and bind overloads create or wrap the binding
 * for R.layout.activity_add_review.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.viewmodel.AddReviewViewModel;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityAddReviewBinding extends ViewDataBinding {
  public final AppCompatEditText edtReview;

  public final RatingBar rating;

  public final TextView txtCharacterCount;

  public final TextView txtMinCharacter;

  public final TextView txtReview;

  public final TextView txtSendReview;

  public final TextView txtTitle;

  public final TextView txtTitleValue;

  /**
   * Written only by the subclass's setTitle and null until then.
   */
  public String mTitle;

  /**
   * Null until setViewModel is called; the subclass reads it both when binding and when writing
   * edited text back.
   */
  public AddReviewViewModel mViewModel;

  public ActivityAddReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edtReview, RatingBar rating, TextView txtCharacterCount,
      TextView txtMinCharacter, TextView txtReview, TextView txtSendReview, TextView txtTitle,
      TextView txtTitleValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtReview = edtReview;
    this.rating = rating;
    this.txtCharacterCount = txtCharacterCount;
    this.txtMinCharacter = txtMinCharacter;
    this.txtReview = txtReview;
    this.txtSendReview = txtSendReview;
    this.txtTitle = txtTitle;
    this.txtTitleValue = txtTitleValue;
  }

  /**
   * The implementation stores the value in mTitle and requests a rebind, so the title text view
   * updates on the next pass.
   */
  public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }

  public abstract void setViewModel(AddReviewViewModel viewModel);

  public AddReviewViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Overloads without a component use the default binding component from DataBindingUtil.
   */
  public static ActivityAddReviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddReviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddReviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates with the given parent and attach flag and returns the binding for the new views.
    return ViewDataBinding.<ActivityAddReviewBinding>inflateInternal(inflater, R.layout.activity_add_review, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityAddReviewBinding inflate(LayoutInflater inflater,
      Object component) {
    // The result is detached: null parent and no attaching.
    return ViewDataBinding.<ActivityAddReviewBinding>inflateInternal(inflater, R.layout.activity_add_review, null, false, component);
  }

  public static ActivityAddReviewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddReviewBinding bind(View view, Object component) {
    // Assumes the view was inflated from activity_add_review.
    return (ActivityAddReviewBinding)bind(component, view, R.layout.activity_add_review);
  }
}
