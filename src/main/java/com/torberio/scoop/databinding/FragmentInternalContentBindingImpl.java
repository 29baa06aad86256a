/*
 * Concrete binding for the content screen that only maps views and tracks one dirty bit.
 * Construction maps four slots, clears the root's lookup tag and schedules a pass. Because no
 * expressions are bound, executeBindings only clears the bit, after which hasPendingBindings
 * reports false.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torberio.eperpuswl.id.penabur.smpk.R;

import androidx.databinding.DataBindingComponent;

public class FragmentInternalContentBindingImpl extends FragmentInternalContentBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The button, refresh container and list take slots 1 to 3 by id; the root takes slot 0.
    sViewsWithIds.put(R.id.btn_category, 1);
    sViewsWithIds.put(R.id.swipe_refresh_all_cat, 2);
    sViewsWithIds.put(R.id.recyclerview, 3);
  }

  public long mDirtyFlags = -1L;

  public final CoordinatorLayout mboundView0;

  public FragmentInternalContentBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 4 is the size of the bindings array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public FragmentInternalContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (RecyclerView) bindings[3]
        , (SwipeRefreshLayout) bindings[2]
        );
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the only dirty bit so that a first, empty pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Here the single bit 0x1 marks a full rebind, since there is no variable bit.
      mDirtyFlags = 0x1L;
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
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // This layout has no bound expressions; only the dirty state is cleared
  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing under the lock keeps hasPendingBindings consistent with an invalidateAll running
      // at the same time.
      mDirtyFlags = 0;
    }
  }
}
