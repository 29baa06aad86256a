/*
 * Concrete watchlist binding that turns the isEmpty flag into the visibility of the no-item text.
 * setIsEmpty stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings later
 * copies and clears the dirty bits under the lock, then applies VISIBLE or GONE. The recycler view
 * is only looked up here, never changed.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.view.DynamicRecyclerView;

import androidx.databinding.DataBindingComponent;

public class ActivityWatchlistBindingImpl extends ActivityWatchlistBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps the recycler's view id to slot 2 of the bindings array; the root and the text view fill
    // slots 0 and 1 without an id entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view_watchlist, 2);
  }

  // 0x1: isEmpty changed, 0x2: full rebind requested
  public long mDirtyFlags = -1L;

  public final RelativeLayout mboundView0;

  public ActivityWatchlistBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 3 is the size of the bindings array, one slot per view the binding keeps.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ActivityWatchlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (DynamicRecyclerView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // The tags used to locate these views are cleared once the views are mapped.
    this.mboundView0.setTag(null);
    this.textViewNoItem.setTag(null);
    setRootTag(root);
    // The first pass runs with isEmpty at its default of false, so the text starts hidden.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This overwrites rather than ORs, dropping earlier bits; 0x2 alone still passes the 0x3
      // check in executeBindings.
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
    if (11 == variableId) {
      // A null value throws NullPointerException on unboxing, and a non-Boolean value throws
      // ClassCastException.
      setIsEmpty((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsEmpty(boolean IsEmpty) {
    this.mIsEmpty = IsEmpty;
    synchronized(this) {
      // The bit is set under the same lock executeBindings uses to read and clear, so a change
      // made during a pass is kept for the next one.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // The "no item" text is visible only while the list is empty
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isEmpty = mIsEmpty;
    int isEmptyViewVISIBLEViewGONE = 0;

    // Example: after setIsEmpty(true) the flags are 0x1, 0x1 & 0x3 is non-zero, and the text
    // becomes VISIBLE; after setIsEmpty(false) it becomes GONE.
    if ((dirtyFlags & 0x3L) != 0) {
      if (isEmpty) {
            dirtyFlags |= 0x8L;
      }
      else {
            dirtyFlags |= 0x4L;
      }

          isEmptyViewVISIBLEViewGONE = (isEmpty) ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.textViewNoItem.setVisibility(isEmptyViewVISIBLEViewGONE);
    }
  }
}
