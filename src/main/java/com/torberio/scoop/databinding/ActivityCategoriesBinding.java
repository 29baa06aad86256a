/*
 * Gives typed access to the categories layout's card area, a plain top view, a progress bar and
 * the categories RecyclerView. Static factories inflate R.layout.activity_categories or bind an
 * existing view of it. The convenience overloads supply DataBindingUtil.getDefaultComponent() and
 * call the deprecated ones, which give the layout id to the library and cast the result to this
 * type. The layout has no variables, so the binding only holds view references.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torberio.eperpuswl.id.penabur.smpk.R;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityCategoriesBinding extends ViewDataBinding {
  public final CardView actCategoryArea;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  public final View pdTopCat;

  public final ProgressBar progressBar;

  public final RecyclerView rvCategories;

  /**
   * The concrete subclass passes the views it found in the order of these parameters; all four
   * fields are final and set only here.
   */
  public ActivityCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView actCategoryArea, View pdTopCat, ProgressBar progressBar,
      RecyclerView rvCategories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actCategoryArea = actCategoryArea;
    this.pdTopCat = pdTopCat;
    this.progressBar = progressBar;
    this.rvCategories = rvCategories;
  }

  public static ActivityCategoriesBinding bind(View view) {
    // Uses DataBindingUtil.getDefaultComponent() as the binding component; the view must belong to R.layout.activity_categories.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCategoriesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCategoriesBinding bind(View view, Object bindingComponent) {
    return (ActivityCategoriesBinding)bind(bindingComponent, view, R.layout.activity_categories);
  }

  @Deprecated
  public static ActivityCategoriesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (ActivityCategoriesBinding)inflateInternal(inflater, R.layout.activity_categories, root, attachToRoot, bindingComponent);
  }

  public static ActivityCategoriesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCategoriesBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates without a parent, so no container supplies layout parameters and the root is not
    // attached.
    return (ActivityCategoriesBinding)inflateInternal(inflater, R.layout.activity_categories, null, false, bindingComponent);
  }
}
