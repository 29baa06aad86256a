/*
 * Holds typed references to the watchlist screen's recycler view and no-item text, plus an isEmpty
 * flag that subclasses turn into view state. Static factories either inflate
 * R.layout.activity_watchlist or wrap an already inflated view, and return the binding that
 * ViewDataBinding resolves for that layout id. setIsEmpty is abstract so the subclass can record
 * the change and schedule a rebind.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.view.DynamicRecyclerView;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityWatchlistBinding extends ViewDataBinding {
  /**
   * Last value given to setIsEmpty, false until set; getIsEmpty returns it and the subclass reads
   * it when bindings run.
   */
  public boolean mIsEmpty;

  public final DynamicRecyclerView recyclerViewWatchlist;

  public final TextView textViewNoItem;

  /**
   * The views arrive already resolved from the root; the local field count goes straight to
   * ViewDataBinding.
   */
  public ActivityWatchlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DynamicRecyclerView recyclerViewWatchlist, TextView textViewNoItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewWatchlist = recyclerViewWatchlist;
    this.textViewNoItem = textViewNoItem;
  }

  public abstract void setIsEmpty(boolean isEmpty);

  public boolean getIsEmpty() {
    return mIsEmpty;
  }

  public static ActivityWatchlistBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The short overloads pass DataBindingUtil.getDefaultComponent() on to the deprecated forms
    // that take an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchlistBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityWatchlistBinding>inflateInternal(inflater, R.layout.activity_watchlist, root, attachToRoot, component);
  }

  public static ActivityWatchlistBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchlistBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached to any view
    // group.
    return ViewDataBinding.<ActivityWatchlistBinding>inflateInternal(inflater, R.layout.activity_watchlist, null, false, component);
  }

  public static ActivityWatchlistBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchlistBinding bind(View view, Object component) {
    // The layout id picks which binding class wraps the view, and the cast expects it to be this
    // one.
    return (ActivityWatchlistBinding)bind(component, view, R.layout.activity_watchlist);
  }
}
