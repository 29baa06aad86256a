/*
 * Defines the splash screen binding, which holds the logo, powered-by logo and version-name views
 * and has no bound variables. Its static inflate and bind methods create the splash_screen layout
 * or wrap an existing one, using the default binding component unless one is passed.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;

import androidx.databinding.DataBindingUtil;

public abstract class SplashScreenBinding extends ViewDataBinding {
  public final ImageView logo;

  public final ImageView logoPoweredBy;

  public final TextView versionName;

  /**
   * The three views are passed in already located and cast by the subclass constructor.
   */
  public SplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, ImageView logoPoweredBy, TextView versionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.logoPoweredBy = logoPoweredBy;
    this.versionName = versionName;
  }

  public static SplashScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashScreenBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<SplashScreenBinding>inflateInternal(inflater, R.layout.splash_screen, null, false, bindingComponent);
  }

  /**
   * root supplies the layout parameters, and the new view is added to it only when attachToRoot is
   * true.
   */
  public static SplashScreenBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashScreenBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<SplashScreenBinding>inflateInternal(inflater, R.layout.splash_screen, root, attachToRoot, bindingComponent);
  }

  /**
   * view must be the root of an inflated splash_screen layout, because the binding is resolved by
   * that layout id.
   */
  public static SplashScreenBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashScreenBinding bind(View view, Object bindingComponent) {
    return (SplashScreenBinding)bind(bindingComponent, view, R.layout.splash_screen);
  }
}
