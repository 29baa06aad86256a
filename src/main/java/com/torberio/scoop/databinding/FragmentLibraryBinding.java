/*
 * Holds typed references to a library screen: an app bar with a header layout and banner image, a
 * category button, and a swipe-to-refresh container around a recycler view. It carries no bound
 * variables. Static factories inflate R.layout.fragment_library or wrap an existing view, and
 * return the binding that ViewDataBinding resolves for that layout id. Callers set adapters,
 * images and listeners on these fields themselves.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentLibraryBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final ImageView banner;

  public final Button btnCategory;

  public final LinearLayout layoutHeader;

  public final RecyclerView recyclerview;

  public final SwipeRefreshLayout swipeRefreshAllCat;

  /**
   * Each reference is stored once; the binding component, root and local field count go straight
   * to ViewDataBinding.
   */
  public FragmentLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView banner, Button btnCategory, LinearLayout layoutHeader,
      RecyclerView recyclerview, SwipeRefreshLayout swipeRefreshAllCat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.btnCategory = btnCategory;
    this.layoutHeader = layoutHeader;
    this.recyclerview = recyclerview;
    this.swipeRefreshAllCat = swipeRefreshAllCat;
  }

  public static FragmentLibraryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The short overloads pass DataBindingUtil.getDefaultComponent() on to the deprecated forms
    // that take an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLibraryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, root, attachToRoot, component);
  }

  public static FragmentLibraryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLibraryBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent and attachToRoot false, the returned root is not attached to any view group.
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, null, false, component);
  }

  public static FragmentLibraryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLibraryBinding bind(View view, Object component) {
    // The layout id picks the binding class, and the cast expects it to be this layout's binding.
    return (FragmentLibraryBinding)bind(component, view, R.layout.fragment_library);
  }
}
