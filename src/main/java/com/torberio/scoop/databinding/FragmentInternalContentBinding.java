/*
 * Holds typed references to a content screen with a category button and a swipe-to-refresh
 * container around a recycler view. It declares no bound variables, so it serves only as a view
 * lookup. Static factories inflate R.layout.fragment_internal_content or wrap an existing view,
 * and return the binding ViewDataBinding resolves for that layout id.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torberio.eperpuswl.id.penabur.smpk.R;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentInternalContentBinding extends ViewDataBinding {
  /**
   * The fields are final and set once in the constructor; callers attach listeners and adapters to
   * them directly.
   */
  public final Button btnCategory;

  public final RecyclerView recyclerview;

  public final SwipeRefreshLayout swipeRefreshAllCat;

  public FragmentInternalContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCategory, RecyclerView recyclerview,
      SwipeRefreshLayout swipeRefreshAllCat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCategory = btnCategory;
    this.recyclerview = recyclerview;
    this.swipeRefreshAllCat = swipeRefreshAllCat;
  }

  public static FragmentInternalContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The short overloads pass DataBindingUtil.getDefaultComponent() on to the forms that take a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInternalContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentInternalContentBinding>inflateInternal(inflater, R.layout.fragment_internal_content, root, attachToRoot, component);
  }

  public static FragmentInternalContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInternalContentBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent and attachToRoot false, the returned root is left detached.
    return ViewDataBinding.<FragmentInternalContentBinding>inflateInternal(inflater, R.layout.fragment_internal_content, null, false, component);
  }

  public static FragmentInternalContentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInternalContentBinding bind(View view,
      Object component) {
    // The layout id picks the binding class, and the cast expects this layout.
    return (FragmentInternalContentBinding)bind(component, view, R.layout.fragment_internal_content);
  }
}
