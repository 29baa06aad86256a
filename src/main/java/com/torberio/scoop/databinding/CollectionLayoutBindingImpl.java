/*
 * Concrete collection binding that shows or hides an empty-state group from the isEmpty flag.
 * setIsEmpty records the value, sets bit 0x1 and requests a rebind. executeBindings copies and
 * clears the bits under the lock, then shows the group when empty and hides it otherwise. The
 * group is the only view whose state changes here; the refresh container, list, image, title and
 * button are only looked up.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torberio.eperpuswl.id.penabur.smpk.R;

import androidx.databinding.DataBindingComponent;

public class CollectionLayoutBindingImpl extends CollectionLayoutBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Five id entries fill slots 2 to 6; slots 0 and 1, the root and the group, are found without
    // an id entry.
    sViewsWithIds.put(R.id.swipeRefresh, 2);
    sViewsWithIds.put(R.id.rvCurrentBorrowed, 3);
    sViewsWithIds.put(R.id.emptyImage, 4);
    sViewsWithIds.put(R.id.txtEmptyTitle, 5);
    sViewsWithIds.put(R.id.btnBorrowItem, 6);
  }

  // 0x1: isEmpty changed, 0x2: full rebind requested
  public long mDirtyFlags = -1L;

  public final ConstraintLayout mboundView0;
  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so one call shows
   * or hides the whole empty state.
   */
  public final Group mboundView1;

  public CollectionLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // There are 7 slots: root, group, and the five id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public CollectionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[6]
        , (ImageView) bindings[4]
        , (RecyclerView) bindings[3]
        , (SwipeRefreshLayout) bindings[2]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (Group) bindings[1];
    // The tags used to find the root and group are cleared once they are mapped.
    this.mboundView1.setTag(null);
    setRootTag(root);
    // The first pass uses isEmpty at false, so the empty state starts hidden.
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
      // The bit is set under the lock executeBindings uses, so a change made during a pass is not
      // lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // The empty-state group is visible only while the collection is empty
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isEmpty = mIsEmpty;
    int isEmptyViewVISIBLEViewGONE = 0;

    // Example: a full rebind leaves flags at 0x2, and 0x2 & 0x3 is non-zero, so visibility is
    // recomputed; with isEmpty true it is VISIBLE, otherwise GONE.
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
      // The list's own visibility is not set here.
      this.mboundView1.setVisibility(isEmptyViewVISIBLEViewGONE);
    }
  }
}
