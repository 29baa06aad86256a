/*
 * Holds typed references to a collection screen: a swipe-to-refresh container with its recycler
 * view, and an empty-state image, title and button, plus an isEmpty flag. Static factories inflate
 * R.layout.collection_layout or wrap an existing view, and return the binding ViewDataBinding
 * resolves for that layout id. setIsEmpty is abstract so the subclass records the change and
 * requests a rebind.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torberio.eperpuswl.id.penabur.smpk.R;

import androidx.databinding.DataBindingUtil;

public abstract class CollectionLayoutBinding extends ViewDataBinding {
  /**
   * Defaults to false; getIsEmpty returns it and the subclass reads it when bindings run.
   */
  public boolean mIsEmpty;

  public final Button btnBorrowItem;

  public final ImageView emptyImage;

  public final RecyclerView rvCurrentBorrowed;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView txtEmptyTitle;

  /**
   * Each view reference is final and set once here; only mIsEmpty changes afterwards.
   */
  public CollectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBorrowItem, ImageView emptyImage, RecyclerView rvCurrentBorrowed,
      SwipeRefreshLayout swipeRefresh, TextView txtEmptyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBorrowItem = btnBorrowItem;
    this.emptyImage = emptyImage;
    this.rvCurrentBorrowed = rvCurrentBorrowed;
    this.swipeRefresh = swipeRefresh;
    this.txtEmptyTitle = txtEmptyTitle;
  }

  public abstract void setIsEmpty(boolean isEmpty);

  public boolean getIsEmpty() {
    return mIsEmpty;
  }

  public static CollectionLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The short overloads pass DataBindingUtil.getDefaultComponent() on to the deprecated forms
    // that take an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectionLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CollectionLayoutBinding>inflateInternal(inflater, R.layout.collection_layout, root, attachToRoot, component);
  }

  public static CollectionLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectionLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent and attachToRoot false, the returned root is left detached.
    return ViewDataBinding.<CollectionLayoutBinding>inflateInternal(inflater, R.layout.collection_layout, null, false, component);
  }

  public static CollectionLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectionLayoutBinding bind(View view, Object component) {
    // The layout id picks the binding class, and the cast expects this layout.
    return (CollectionLayoutBinding)bind(component, view, R.layout.collection_layout);
  }
}
