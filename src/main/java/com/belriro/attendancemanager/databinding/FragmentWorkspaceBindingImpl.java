/*
 * Binds a workspace screen's views to a WorkspaceViewModel's four LiveData values: create
 * visibility, workspace name, owner name and info visibility. Observed changes and view model
 * swaps set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits, reads only the LiveData whose bits are set, re-registers the observers and pushes the
 * values into the views. The constructor calls invalidateAll, so the first pass refreshes every
 * view.
 */
package com.belriro.attendancemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belriro.attendancemanager.BR;
import com.belriro.attendancemanager.R;

public class FragmentWorkspaceBindingImpl extends FragmentWorkspaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * manage_members takes slot 6 of the bindings array. It has an id but no expression, so it is
     * only located and never updated here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.manage_members, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView4 has no id of its own. It takes the same createVisibility value as the
     * createWorkspace button.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills a 7-slot array, one slot per view (indices 0 to 6), that the private
     * constructor unpacks. mDirtyFlags starts with all bits set, but the invalidateAll call at the
     * end of construction replaces it with 0x20.
     */
    public FragmentWorkspaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWorkspaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData observer slots. They are ids 0 to 3, the same ids used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags the views carry from the layout once they have been mapped to fields.
        this.createWorkspace.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.workspaceFullName.setTag(null);
        this.workspaceInfo.setTag(null);
        this.workspaceName.setTag(null);
        setRootTag(root);
        // Schedules the first bind. Nothing is shown in the views until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings. Setting only this bit
                // therefore rereads all four values and updates every bound view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, whether from a field change, a view model swap or invalidateAll,
            // counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted. Any other id returns false so the caller knows this
        // layout has no such variable.
        if (5 == variableId) {
            setMViewModel((com.belriro.attendancemanager.collaboration.workspace.WorkspaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMViewModel(@Nullable com.belriro.attendancemanager.collaboration.workspace.WorkspaceViewModel MViewModel) {
        this.mMViewModel = MViewModel;
        synchronized(this) {
            // Every per-field mask includes 0x10. Swapping the view model therefore rereads all
            // four LiveData and moves the observers onto the new instances.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 createVisibility, 1
        // workspaceName, 2 workspaceOwnerName, 3 infoVisibility. An unknown slot returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMViewModelCreateVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeMViewModelWorkspaceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMViewModelWorkspaceOwnerName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMViewModelInfoVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMViewModelCreateVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> MViewModelCreateVisibility, int fieldId) {
        // Only BR._all, which marks a whole-value change, is treated as a change. It sets bit 0x1;
        // the sibling methods set 0x2, 0x4 and 0x8 for their slots.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelWorkspaceName(androidx.lifecycle.MutableLiveData<java.lang.String> MViewModelWorkspaceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelWorkspaceOwnerName(androidx.lifecycle.MutableLiveData<java.lang.String> MViewModelWorkspaceOwnerName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelInfoVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> MViewModelInfoVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under the lock means a change arriving mid-pass sets
        // fresh bits for the next rebind and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer mViewModelCreateVisibilityGetValue = null;
        java.lang.Integer mViewModelInfoVisibilityGetValue = null;
        com.belriro.attendancemanager.collaboration.workspace.WorkspaceViewModel mViewModel = mMViewModel;
        int mViewModelCreateVisibilityValueUnboxed = 0;
        java.lang.String mViewModelWorkspaceNameGetValue = null;
        java.lang.String mViewModelWorkspaceOwnerNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> mViewModelInfoVisibility = null;
        int mViewModelCreateVisibilityValueUnboxed1 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> mViewModelCreateVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mViewModelWorkspaceName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mViewModelWorkspaceOwnerName = null;

        // 0x3f is the union of all six bits, so this block is skipped only when nothing is
        // pending.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is createVisibility (0x1), view model (0x10) and full refresh (0x20). A null
            // view model or null LiveData value ends up as 0 after safeUnbox, which is
            // View.VISIBLE.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.createVisibility
                        mViewModelCreateVisibility = mViewModel.getCreateVisibility();
                    }
                    // When mViewModel is null this passes null, which drops any observer still
                    // held for slot 0.
                    updateLiveDataRegistration(0, mViewModelCreateVisibility);


                    if (mViewModelCreateVisibility != null) {
                        // read mViewModel.createVisibility.getValue()
                        mViewModelCreateVisibilityGetValue = mViewModelCreateVisibility.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(mViewModel.createVisibility.getValue())
                    mViewModelCreateVisibilityValueUnboxed1 = ViewDataBinding.safeUnbox(mViewModelCreateVisibilityGetValue);
            }
            // Example: a workspaceName change gives dirtyFlags 0x2. 0x2 & 0x32 is nonzero, so the
            // name is reread. 0x2 & 0x31, 0x34 and 0x38 are zero, so no other view is touched.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.workspaceName
                        mViewModelWorkspaceName = mViewModel.getWorkspaceName();
                    }
                    updateLiveDataRegistration(1, mViewModelWorkspaceName);


                    if (mViewModelWorkspaceName != null) {
                        // read mViewModel.workspaceName.getValue()
                        mViewModelWorkspaceNameGetValue = mViewModelWorkspaceName.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.workspaceOwnerName
                        mViewModelWorkspaceOwnerName = mViewModel.getWorkspaceOwnerName();
                    }
                    updateLiveDataRegistration(2, mViewModelWorkspaceOwnerName);


                    if (mViewModelWorkspaceOwnerName != null) {
                        // read mViewModel.workspaceOwnerName.getValue()
                        mViewModelWorkspaceOwnerNameGetValue = mViewModelWorkspaceOwnerName.getValue();
                    }
            }
            // The unboxed infoVisibility value is stored in
            // mViewModelCreateVisibilityValueUnboxed. That variable feeds only workspaceInfo
            // below.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (mViewModel != null) {
                        // read mViewModel.infoVisibility
                        mViewModelInfoVisibility = mViewModel.getInfoVisibility();
                    }
                    updateLiveDataRegistration(3, mViewModelInfoVisibility);


                    if (mViewModelInfoVisibility != null) {
                        // read mViewModel.infoVisibility.getValue()
                        mViewModelInfoVisibilityGetValue = mViewModelInfoVisibility.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(mViewModel.infoVisibility.getValue())
                    mViewModelCreateVisibilityValueUnboxed = ViewDataBinding.safeUnbox(mViewModelInfoVisibilityGetValue);
            }
        }
        // This apply phase reuses the same masks as the read phase. Each view is written only when
        // its value was read in this pass.
        if ((dirtyFlags & 0x31L) != 0) {

            this.createWorkspace.setVisibility(mViewModelCreateVisibilityValueUnboxed1);
            this.mboundView4.setVisibility(mViewModelCreateVisibilityValueUnboxed1);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workspaceFullName, mViewModelWorkspaceOwnerNameGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.workspaceInfo.setVisibility(mViewModelCreateVisibilityValueUnboxed);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workspaceName, mViewModelWorkspaceNameGetValue);
        }
    }
}
