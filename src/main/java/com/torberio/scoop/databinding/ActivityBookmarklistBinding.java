/*
 * Gives typed access to the bookmark list layout's RecyclerView and TextView, and provides static
 * factories that inflate R.layout.activity_bookmarklist or bind an existing view of it. The
 * convenience factories pass DataBindingUtil.getDefaultComponent() to the deprecated overloads.
 * Those overloads give the layout id to the library's bind or inflateInternal and cast the result
 * to this type. A concrete subclass supplies the binding logic.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torberio.eperpuswl.id.penabur.smpk.R;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityBookmarklistBinding extends ViewDataBinding {
  public final RecyclerView rvBookmark;

  public final TextView txtBookmark;

  /**
   * Called by the concrete subclass after it has located the views. _localFieldCount is the number
   * of observable fields the subclass watches; the bookmark list subclass passes zero.
   */
  public ActivityBookmarklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvBookmark, TextView txtBookmark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBookmark = rvBookmark;
    this.txtBookmark = txtBookmark;
  }

  public static ActivityBookmarklistBinding bind(View view) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent(), so the resolved view must belong to
    // R.layout.activity_bookmarklist or the cast in the two-argument bind fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBookmarklistBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookmarklistBinding bind(View view, Object bindingComponent) {
    return (ActivityBookmarklistBinding)bind(bindingComponent, view, R.layout.activity_bookmarklist);
  }

  @Deprecated
  public static ActivityBookmarklistBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (ActivityBookmarklistBinding)inflateInternal(inflater, R.layout.activity_bookmarklist, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so the root is not attached and no container supplies its layout
   * parameters.
   */
  public static ActivityBookmarklistBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookmarklistBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (ActivityBookmarklistBinding)inflateInternal(inflater, R.layout.activity_bookmarklist, null, false, bindingComponent);
  }
}
