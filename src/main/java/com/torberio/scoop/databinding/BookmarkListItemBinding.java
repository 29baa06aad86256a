/*
 * Holds typed references to a bookmark row's page label and page image, plus the page number that
 * subclasses format into the label. Static factories inflate R.layout.bookmark_list_item or wrap
 * an existing view, and return the binding ViewDataBinding resolves for that layout id.
 * setPageNumber is abstract so the subclass can record the change and request a rebind.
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

public abstract class BookmarkListItemBinding extends ViewDataBinding {
  /**
   * Boxed, so it stays null until a page is set; getPageNumber returns it and the subclass reads
   * it when formatting the label.
   */
  public Integer mPageNumber;

  public final TextView bookMarkPage;

  public final ImageView imgPage;

  public BookmarkListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookMarkPage, ImageView imgPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookMarkPage = bookMarkPage;
    this.imgPage = imgPage;
  }

  public abstract void setPageNumber(Integer pageNumber);

  public Integer getPageNumber() {
    return mPageNumber;
  }

  public static BookmarkListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The short overloads pass DataBindingUtil.getDefaultComponent() on to the forms that take a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookmarkListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<BookmarkListItemBinding>inflateInternal(inflater, R.layout.bookmark_list_item, root, attachToRoot, component);
  }

  public static BookmarkListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookmarkListItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent and attachToRoot false, the returned row is not attached anywhere.
    return ViewDataBinding.<BookmarkListItemBinding>inflateInternal(inflater, R.layout.bookmark_list_item, null, false, component);
  }

  public static BookmarkListItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookmarkListItemBinding bind(View view, Object component) {
    // The layout id picks the binding class, and the cast expects this layout.
    return (BookmarkListItemBinding)bind(component, view, R.layout.bookmark_list_item);
  }
}
