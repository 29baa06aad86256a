/*
 * Declares the binding for a category list item. It exposes the FrameLayout area and the TextView
 * that shows the category, and holds the bindable category string. Inflate and bind overloads
 * without a component pass DataBindingUtil's default component to the overloads that take one,
 * which resolve the item_category_list layout. Subclasses supply setCategory, the route by which
 * the string reaches the text view.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;

import androidx.databinding.DataBindingUtil;

public abstract class ItemCategoryListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout categoryArea;

  @NonNull
  public final TextView tvCategory;

  /**
   * Holds the category text. The setter in ItemCategoryListBindingImpl writes this field and
   * schedules a rebind; getCategory only reads it.
   */
  @Bindable
  public String mCategory;

  /**
   * The two views arrive already resolved from the subclass's bindings array.
   */
  public ItemCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout categoryArea, TextView tvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryArea = categoryArea;
    this.tvCategory = tvCategory;
  }

  public abstract void setCategory(@Nullable String category);

  @Nullable
  public String getCategory() {
    return mCategory;
  }

  @NonNull
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static ItemCategoryListBinding bind(@NonNull View view) {
    // For a view already inflated from item_category_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryListBinding>inflateInternal(inflater, R.layout.item_category_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryListBinding>inflateInternal(inflater, R.layout.item_category_list, null, false, component);
  }

  @Deprecated
  @Nullable
  public static ItemCategoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_category_list.
    return (ItemCategoryListBinding)bind(component, view, R.layout.item_category_list);
  }
}
