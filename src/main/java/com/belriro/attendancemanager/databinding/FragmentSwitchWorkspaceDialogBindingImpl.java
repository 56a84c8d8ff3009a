/*
 * Binds the switch-workspace dialog, which has no bound expressions: it only resolves the root
 * FrameLayout and the button. Its single dirty bit makes the first pass run once. invalidateAll
 * sets that bit and executeBindings clears it without touching any view. After that,
 * hasPendingBindings reports false until invalidateAll is called again.
 */
package com.belriro.attendancemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belriro.attendancemanager.R;

public class FragmentSwitchWorkspaceDialogBindingImpl extends FragmentSwitchWorkspaceDialogBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The button takes slot 1 of the two-slot array filled by mapBindings; slot 0 is the root.
    sViewsWithIds.put(R.id.invite_switch, 1);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  // state field for determining if a field has changed
  private long mDirtyFlags = -1L;

  public FragmentSwitchWorkspaceDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentSwitchWorkspaceDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed objects, so updateRegistration is never used and onFieldChange has nothing to
    // react to.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[1]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports true for every id and stores nothing, since the layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flag; no view depends on any data.
      mDirtyFlags = 0;
    }
  }
}
