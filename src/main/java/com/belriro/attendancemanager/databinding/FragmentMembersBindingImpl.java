/*
 * Keeps the add-member view's visibility in step with the integer in the view model's
 * createVisibility LiveData. setMViewModel and LiveData change events set bits in mDirtyFlags and
 * request a rebind. executeBindings takes a snapshot of the flags and clears them, then re-reads
 * createVisibility, re-registers the observer on local field 0 and applies the unboxed value. The
 * members list is only looked up, never written here.
 */
package com.belriro.attendancemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belriro.attendancemanager.R;

/**
 * Binds fragment_members to a MembersViewModel: the add-member button follows createVisibility,
 * observed as LiveData once a lifecycle owner is set. Both views are found by id.
 */
public class FragmentMembersBindingImpl extends FragmentMembersBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot values are members_list 1 and add_member 2; slot 0 is the root, so mapBindings gets
    // size 3.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.members_list, 1);
    sViewsWithIds.put(R.id.add_member, 2);
  }
  // views
  @NonNull
  private final android.view.ViewGroup mboundView0;

  public FragmentMembersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentMembersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 observed local field: 0 is mViewModel.createVisibility.
    super(bindingComponent, root, 1
      , (android.view.View) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      );
    this.mboundView0 = (android.view.ViewGroup) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the all-views flag and lies inside the 0x7 mask in executeBindings, so the first
        // pass applies a visibility even before any model is set.
        mDirtyFlags = 0x4L;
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
    // 5 is the binding variable id of mViewModel
    if (5 == variableId) {
        setMViewModel((com.belriro.attendancemanager.presentation.collaboration.members.MembersViewModel) variable);
    }
    else {
        variableSet = false;
    }
    // Returns false for any id other than 5, so callers can tell that this binding does not
    // declare the variable.
    return variableSet;
  }

  public void setMViewModel(@Nullable com.belriro.attendancemanager.presentation.collaboration.members.MembersViewModel MViewModel) {
    // Only the flag update is synchronized. Bit 0x2 marks a new model, and
    // notifyPropertyChanged(5) informs listeners of that variable before the rebind is scheduled.
    this.mMViewModel = MViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The cast relies on executeBindings registering only createVisibility's MutableLiveData
        // in slot 0.
        return onChangeMViewModelCreateVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMViewModelCreateVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> MViewModelCreateVisibility, int fieldId) {
    // LiveData changes arrive with BR._all, so any emitted value sets bit 0x1 and returns true to
    // trigger a rebind; other field ids are ignored.
    if (fieldId == com.belriro.attendancemanager.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear happen under the lock, so a change that lands during the pass sets a fresh
      // bit and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.belriro.attendancemanager.presentation.collaboration.members.MembersViewModel mViewModel = mMViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> mViewModelCreateVisibility = null;
    java.lang.Integer mViewModelCreateVisibilityGetValue = null;
    // Defaults to 0 when there is no model or no value yet. For example, a null createVisibility
    // value unboxes to 0, and setVisibility(0) shows the button as VISIBLE.
    int androidxDatabindingViewDataBindingSafeUnboxMViewModelCreateVisibilityGetValue = 0;

    // 0x7 covers all three bits, so a new model, a new LiveData value or a full invalidate all
    // take this path.
    if ((dirtyFlags & 0x7L) != 0) {

        if (mViewModel != null) {
            // read mViewModel.createVisibility
            mViewModelCreateVisibility = mViewModel.getCreateVisibility();
        }
        // Called even with null: it drops the observer from a previous model's LiveData and, for a
        // non-null one, observes the new one in slot 0.
        updateLiveDataRegistration(0, mViewModelCreateVisibility);


        if (mViewModelCreateVisibility != null) {
            // read mViewModel.createVisibility.getValue()
            mViewModelCreateVisibilityGetValue = mViewModelCreateVisibility.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(mViewModel.createVisibility.getValue())
        androidxDatabindingViewDataBindingSafeUnboxMViewModelCreateVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mViewModelCreateVisibilityGetValue);
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

        // The integer goes straight to setVisibility, so the model has to emit View visibility
        // constants such as VISIBLE or GONE.
        this.addMember.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMViewModelCreateVisibilityGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): mViewModel.createVisibility
      flag 1 (0x2L): mViewModel
      flag 2 (0x4L): null
  flag mapping end*/
}
