/*
 * Concrete binding for the invite-member layout, with no observed fields and no expressions. On
 * construction, mapBindings walks the view tree into a ten-slot array, using the slot numbers in
 * sViewsWithIds and slot 0 for the root. The private constructor hands slots 1 to 9 to the
 * superclass. invalidateAll, hasPendingBindings and executeBindings still keep the dirty-flag
 * cycle, but executeBindings only clears the flag because nothing writes to a view.
 */
package com.belriro.attendancemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belriro.attendancemanager.R;

/**
 * Concrete binding for fragment_invite_member: no variables, every view is found by its id and the
 * fragment drives them itself.
 */
public class FragmentInviteMemberBindingImpl extends FragmentInviteMemberBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
    // highest slot, 9, gives mapBindings a size of 10.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.member_email_ll, 1);
    sViewsWithIds.put(R.id.member_email, 2);
    sViewsWithIds.put(R.id.attendance_access, 3);
    sViewsWithIds.put(R.id.attendance_access_text, 4);
    sViewsWithIds.put(R.id.classes_access, 5);
    sViewsWithIds.put(R.id.classes_access_text, 6);
    sViewsWithIds.put(R.id.student_access, 7);
    sViewsWithIds.put(R.id.student_access_text, 8);
    sViewsWithIds.put(R.id.remove_button, 9);
  }
  // views
  @NonNull
  private final android.view.ViewGroup mboundView0;
  // state field for determining if a field has changed
  private long mDirtyFlags = -1L;

  public FragmentInviteMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentInviteMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observed local fields. Slots are passed in the superclass's parameter order,
    // not index order: slot 3 (attendance_access) goes first, and slot 9 (remove_button) comes
    // seventh.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.CheckedTextView) bindings[4]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.CheckedTextView) bindings[6]
      , (android.widget.EditText) bindings[2]
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.Button) bindings[9]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.CheckedTextView) bindings[8]
      );
    this.mboundView0 = (android.view.ViewGroup) bindings[0];
    // Clearing the root's tag and then calling setRootTag ties the root view to this binding, so a
    // later lookup of that view's binding finds this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value marks a rebind as pending; requestRebind then schedules
        // executeBindings.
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
      // Resetting the flag is the whole binding pass here, and it is what lets hasPendingBindings
      // turn false after the first pass.
      mDirtyFlags = 0;
    }
  }
}
