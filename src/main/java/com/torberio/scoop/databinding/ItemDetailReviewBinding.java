/*
 * Declares the binding for a review section. It holds the review pager, page indicator, title,
 * description and show-all views, plus two bindable values: whether the review list is empty, and
 * the review count. Inflate and bind overloads without a component forward DataBindingUtil's
 * default component to the overloads that take one, which resolve item_detail_review. Both values
 * are changed through abstract setters that a subclass must implement.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.view.WrapContentViewPager;
import com.itsronald.widget.ViewPagerIndicator;

import androidx.databinding.DataBindingUtil;

public abstract class ItemDetailReviewBinding extends ViewDataBinding {
  @NonNull
  public final WrapContentViewPager reviewPager;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView titleReview;

  @NonNull
  public final TextView txtShowAllReviews;

  @NonNull
  public final ViewPagerIndicator viewPagerIndicator;

  /**
   * A primitive boolean, so it is never null and reads false until a value is set.
   */
  @Bindable
  public boolean mIsEmptyReview;

  /**
   * A boxed Integer, so it stays null until setReviewCount is given a value.
   */
  @Bindable
  public Integer mReviewCount;

  /**
   * The five views arrive already resolved and stay fixed for the life of the binding.
   */
  public ItemDetailReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WrapContentViewPager reviewPager, TextView textViewDescription, TextView titleReview,
      TextView txtShowAllReviews, ViewPagerIndicator viewPagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reviewPager = reviewPager;
    this.textViewDescription = textViewDescription;
    this.titleReview = titleReview;
    this.txtShowAllReviews = txtShowAllReviews;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  /**
   * Abstract. The subclass decides how the new value is stored and rebound.
   */
  public abstract void setIsEmptyReview(boolean isEmptyReview);

  public boolean getIsEmptyReview() {
    return mIsEmptyReview;
  }

  /**
   * Accepts null, matching the boxed field it backs.
   */
  public abstract void setReviewCount(@Nullable Integer reviewCount);

  @Nullable
  public Integer getReviewCount() {
    return mReviewCount;
  }

  @NonNull
  public static ItemDetailReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated section is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static ItemDetailReviewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_detail_review.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailReviewBinding>inflateInternal(inflater, R.layout.item_detail_review, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDetailReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDetailReviewBinding>inflateInternal(inflater, R.layout.item_detail_review, null, false, component);
  }

  @Deprecated
  @Nullable
  public static ItemDetailReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from item_detail_review.
    return (ItemDetailReviewBinding)bind(component, view, R.layout.item_detail_review);
  }
}
