/*
 * Concrete report binding with no variables and one looked-up view. mapBindings fills a two-slot
 * array, slot 0 for the root and slot 1 for master_report_table, and the constructor passes slot 1
 * to the superclass. The dirty flag is set to one by invalidateAll and drops to zero in
 * executeBindings, which changes no view.
 */
package com.belriro.attendancemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belriro.attendancemanager.R;

/**
 * Concrete binding for fragment_master_class_report: no variables, the table is found by id.
 */
public class FragmentMasterClassReportBindingImpl extends FragmentMasterClassReportBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot 1 is the table and slot 0 is reserved for the root, hence the array size of 2 below.
    sViewsWithIds.put(R.id.master_report_table, 1);
  }
  // views
  @NonNull
  private final android.view.ViewGroup mboundView0;
  // state field for determining if a field has changed
  private long mDirtyFlags = -1L;

  public FragmentMasterClassReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentMasterClassReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed local fields: no LiveData or observable is ever registered by this binding.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[1]
      );
    this.mboundView0 = (android.view.ViewGroup) bindings[0];
    // The root tag is cleared before setRootTag links the root view to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit keeps hasPendingBindings true until the scheduled executeBindings runs.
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
      // Resetting the flag is the whole binding pass here.
      mDirtyFlags = 0;
    }
  }
}
