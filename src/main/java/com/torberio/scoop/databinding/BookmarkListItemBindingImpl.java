/*
 * Concrete bookmark-row binding that writes the page number into the page label. setPageNumber
 * stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings copies and clears
 * the bits under the lock, formats R.string.page_navigated with the number and sets that as the
 * label text. The page image is only looked up here, never changed.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BookmarkListItemBindingImpl extends BookmarkListItemBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the image has an id entry, and it takes slot 2; the root and the label occupy slots 0
    // and 1.
    sViewsWithIds.put(R.id.imgPage, 2);
  }

  // 0x1: pageNumber changed, 0x2: full rebind requested
  public long mDirtyFlags = -1L;

  public final RelativeLayout mboundView0;

  public BookmarkListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public BookmarkListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ImageView) bindings[2]
        );
    // The tags used to find the label and root are cleared once the views are mapped.
    this.bookMarkPage.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The first pass formats a null page number, because nothing has been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (18 == variableId) {
      // A non-Integer value throws ClassCastException; null is accepted and later passed to the
      // format as is.
      setPageNumber((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPageNumber(Integer PageNumber) {
    this.mPageNumber = PageNumber;
    synchronized(this) {
      // The bit is set under the lock executeBindings uses, so a change made during a pass
      // survives for the next one.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer pageNumber = mPageNumber;
    java.lang.String bookMarkPageAndroidStringPageNavigatedPageNumber = null;

    if ((dirtyFlags & 0x3L) != 0) {
                // Example: with page number 7, the label gets page_navigated formatted with 7 as
                // its only argument; the lookup runs whenever bit 0x1 or 0x2 is set.
                bookMarkPageAndroidStringPageNavigatedPageNumber = this.bookMarkPage.getResources().getString(R.string.page_navigated, pageNumber);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // TextViewBindingAdapter.setText skips the update when the new text equals the current text.
      TextViewBindingAdapter.setText(this.bookMarkPage, bookMarkPageAndroidStringPageNavigatedPageNumber);
    }
  }
}
