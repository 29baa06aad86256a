/*
 * Exposes the borrowed-history layout's recycler view and no-item text view, plus one boolean
 * layout variable, isEmpty. Static factories inflate R.layout.activity_borrowed_history or bind an
 * existing view of it. The short factories pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which give the layout id to the library and cast the result. The concrete
 * subclass implements setIsEmpty so that a change also marks the binding dirty.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.view.DynamicRecyclerViewLinear;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityBorrowedHistoryBinding extends ViewDataBinding {
  public final DynamicRecyclerViewLinear recyclerView;

  public final TextView txtNoItem;

  /**
   * Backing value of the isEmpty variable, false until setIsEmpty is called. Assigning it directly
   * skips the dirty flag, so the views would not refresh.
   */
  public boolean mIsEmpty;

  public ActivityBorrowedHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DynamicRecyclerViewLinear recyclerView, TextView txtNoItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.txtNoItem = txtNoItem;
  }

  public static ActivityBorrowedHistoryBinding bind(View view) {
    // Uses DataBindingUtil.getDefaultComponent() as the binding component; the view must come from
    // R.layout.activity_borrowed_history.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBorrowedHistoryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Implementations store the value and schedule a rebind that updates the views depending on it.
   */
  public abstract void setIsEmpty(boolean value);

  /**
   * Returns the last stored value without starting any binding work.
   */
  public boolean getIsEmpty() {
    return mIsEmpty;
  }

  @Deprecated
  public static ActivityBorrowedHistoryBinding bind(View view, Object bindingComponent) {
    return (ActivityBorrowedHistoryBinding)bind(bindingComponent, view, R.layout.activity_borrowed_history);
  }

  @Deprecated
  public static ActivityBorrowedHistoryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (ActivityBorrowedHistoryBinding)inflateInternal(inflater, R.layout.activity_borrowed_history, root, attachToRoot, bindingComponent);
  }

  public static ActivityBorrowedHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBorrowedHistoryBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (ActivityBorrowedHistoryBinding)inflateInternal(inflater, R.layout.activity_borrowed_history, null, false, bindingComponent);
  }
}
