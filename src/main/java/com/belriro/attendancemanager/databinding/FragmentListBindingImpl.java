/*
 * Concrete class-list binding with no variables. mapBindings fills a five-slot array, with the
 * root in slot 0 and the four ids from sViewsWithIds in slots 1 to 4, and the constructor passes
 * those to the superclass. invalidateAll sets one dirty bit and asks for a rebind; executeBindings
 * clears it without touching any view.
 */
package com.belriro.attendancemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belriro.attendancemanager.R;

/**
 * Concrete binding for fragment_list: no variables, the four views are found by id.
 */
public class FragmentListBindingImpl extends FragmentListBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Values are array slots, not ids: view_only_message is 1 and class_list_create_class is 4.
    // mapBindings gets size 5 so that slot 0 is left for the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.view_only_message, 1);
    sViewsWithIds.put(R.id.classes_list_recycle_view, 2);
    sViewsWithIds.put(R.id.class_list_boarding_layout, 3);
    sViewsWithIds.put(R.id.class_list_create_class, 4);
  }
  // views
  @NonNull
  private final android.view.ViewGroup mboundView0;
  // state field for determining if a field has changed
  private long mDirtyFlags = -1L;

  public FragmentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the superclass parameters: 3 is the boarding layout, 4 the
    // create control, 2 the list and 1 the message. The 0 means no observed fields.
    super(bindingComponent, root, 0
      , (android.view.View) bindings[3]
      , (android.view.View) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (android.view.View) bindings[1]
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
        // Bit 0x1 is the only flag; hasPendingBindings reports true until executeBindings resets
        // it.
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
      mDirtyFlags = 0;
    }
  }
}
