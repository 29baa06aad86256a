/*
 * Holds typed references to twelve views of the activity_rating_review layout and one bindable
 * boolean, mIsEmpty, and provides static factories that create or attach the binding. The inflate
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * ones, which call inflateInternal with the layout id; bind does the same for an existing view.
 * setIsEmpty is left to the subclass, which stores the value and schedules a refresh of the
 * dependent views. getIsEmpty only reads the stored field.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.google.android.material.appbar.AppBarLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityRatingReviewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View middleSeparator;

  @NonNull
  public final MaterialRatingBar ratingValue;

  @NonNull
  public final RecyclerView rvRating;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View topSeparator;

  @NonNull
  public final TextView txtRatingValue;

  @NonNull
  public final TextView txtReview;

  @NonNull
  public final TextView txtTotalRating;

  /**
   * Last value given to setIsEmpty; false until it is set.
   */
  public boolean mIsEmpty;

  /**
   * Views are stored in the order passed; _localFieldCount tells the base class how many
   * observable fields the subclass watches.
   */
  public ActivityRatingReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View bottomSeparator, Guideline guideline, View middleSeparator,
      MaterialRatingBar ratingValue, RecyclerView rvRating, RecyclerView rvReviews,
      SwipeRefreshLayout swipeRefresh, View topSeparator, TextView txtRatingValue,
      TextView txtReview, TextView txtTotalRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomSeparator = bottomSeparator;
    this.guideline = guideline;
    this.middleSeparator = middleSeparator;
    this.ratingValue = ratingValue;
    this.rvRating = rvRating;
    this.rvReviews = rvReviews;
    this.swipeRefresh = swipeRefresh;
    this.topSeparator = topSeparator;
    this.txtRatingValue = txtRatingValue;
    this.txtReview = txtReview;
    this.txtTotalRating = txtTotalRating;
  }

  /**
   * The subclass stores the flag, marks it dirty and requests a rebind, so the views change on the
   * next executeBindings, not during this call.
   */
  public abstract void setIsEmpty(boolean isEmpty);

  public boolean getIsEmpty() {
    // Returns the stored value even before a rebind has applied it to the views.
    return mIsEmpty;
  }

  @NonNull
  public static ActivityRatingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRatingReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRatingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated hierarchy is added to root.
    return ViewDataBinding.<ActivityRatingReviewBinding>inflateInternal(inflater, R.layout.activity_rating_review, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRatingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached.
    return ViewDataBinding.<ActivityRatingReviewBinding>inflateInternal(inflater, R.layout.activity_rating_review, null, false, component);
  }

  public static ActivityRatingReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRatingReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for view; the result is cast to this type.
    return (ActivityRatingReviewBinding)bind(component, view, R.layout.activity_rating_review);
  }
}
