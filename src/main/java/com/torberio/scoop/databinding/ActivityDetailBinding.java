/*
 * Declares typed references to the detail screen's views and two bindable variables, plus static
 * factories that inflate R.layout.activity_detail or attach to a view that is already inflated.
 * The constructor receives each view once and keeps it in a final field. The variables live in
 * mIsOpenGDVisible and mDetailItem, but their setters are abstract, so a subclass decides how a
 * change is recorded and applied. Each factory without a component argument forwards to its
 * component-taking overload with DataBindingUtil's default component.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.model.DetailItem;
import com.torberio.scoop.widget.CustomExpandableListView;
import com.github.snowdream.android.widget.SmartImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityDetailBinding extends ViewDataBinding {
  public final Button btnBorrow;

  public final Button btnWatchlist;

  public final CustomExpandableListView expandableListView;

  public final SmartImageView imgCover;

  public final Button openGramediaDigital;

  public final MaterialRatingBar rating;

  public final TextView textViewTitle;

  public final Toolbar toolbar;

  public final TextView txtReviews;

  public final View viewDivider;

  /**
   * Read back by getIsOpenGDVisible; only the subclass setter writes it.
   */
  public boolean mIsOpenGDVisible;

  /**
   * May be null; getDetailItem returns whatever the last setDetailItem call stored.
   */
  public DetailItem mDetailItem;

  /**
   * The view arguments come already cast from the subclass's mapped bindings array, and the base
   * constructor gets the component, root and watched-field count unchanged.
   */
  public ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBorrow, Button btnWatchlist, CustomExpandableListView expandableListView,
      SmartImageView imgCover, Button openGramediaDigital, MaterialRatingBar rating,
      TextView textViewTitle, Toolbar toolbar, TextView txtReviews, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBorrow = btnBorrow;
    this.btnWatchlist = btnWatchlist;
    this.expandableListView = expandableListView;
    this.imgCover = imgCover;
    this.openGramediaDigital = openGramediaDigital;
    this.rating = rating;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.txtReviews = txtReviews;
    this.viewDivider = viewDivider;
  }

  /**
   * Abstract so the implementation can both store the value and schedule a rebind.
   */
  public abstract void setIsOpenGDVisible(boolean isOpenGDVisible);

  public boolean getIsOpenGDVisible() {
    return mIsOpenGDVisible;
  }

  public abstract void setDetailItem(DetailItem detailItem);

  public DetailItem getDetailItem() {
    return mDetailItem;
  }

  public static ActivityDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout into root, honouring attachToRoot, and returns the
    // binding created for that layout.
    return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, root, attachToRoot, component);
  }

  public static ActivityDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and false, so the inflated tree is detached and its root layout params
    // are not resolved against a parent.
    return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, null, false, component);
  }

  public static ActivityDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from activity_detail; the layout id tells the
    // framework which binding class to build.
    return (ActivityDetailBinding)bind(component, view, R.layout.activity_detail);
  }
}
