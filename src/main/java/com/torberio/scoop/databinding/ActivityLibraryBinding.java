/*
 * Declares typed references to the library screen's drawer, navigation drawer, search view, tabs
 * and pager, with static factories that inflate R.layout.activity_library or bind a view that is
 * already inflated. The layout has no bindable variables, so the class only exposes views. The
 * factories without a component argument forward to the overloads that take one, using
 * DataBindingUtil's default component.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.lapism.searchview.SearchView;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityLibraryBinding extends ViewDataBinding {
  public final DrawerLayout drawerLayout;

  public final NavigationView navigationDrawer;

  public final SearchView searchViewLapism;

  public final TabLayout tablayout;

  public final ViewPager viewpager;

  /**
   * The subclass passes the views in already cast from its bindings array; each is kept in a final
   * field.
   */
  public ActivityLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, NavigationView navigationDrawer, SearchView searchViewLapism,
      TabLayout tablayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.navigationDrawer = navigationDrawer;
    this.searchViewLapism = searchViewLapism;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  public static ActivityLibraryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibraryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates into root, honouring attachToRoot, and returns the binding created
    // for activity_library.
    return ViewDataBinding.<ActivityLibraryBinding>inflateInternal(inflater, R.layout.activity_library, root, attachToRoot, component);
  }

  public static ActivityLibraryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibraryBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent and false leave the inflated tree detached from any container.
    return ViewDataBinding.<ActivityLibraryBinding>inflateInternal(inflater, R.layout.activity_library, null, false, component);
  }

  public static ActivityLibraryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLibraryBinding bind(View view, Object component) {
    // The cast assumes the view came from activity_library; the layout id selects the binding
    // class to build.
    return (ActivityLibraryBinding)bind(component, view, R.layout.activity_library);
  }
}
