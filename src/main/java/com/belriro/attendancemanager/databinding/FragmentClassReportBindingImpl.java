/*
 * Concrete binding for the class-report layout, with no variables and no observed values. The
 * constructor pulls twelve views into fixed slots and hands eleven of them to the superclass. The
 * dirty flag exists only so hasPendingBindings reports the first pass until executeBindings clears
 * it.
 */
package com.belriro.attendancemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belriro.attendancemanager.R;

public class FragmentClassReportBindingImpl extends FragmentClassReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 11 are found by resource id. Slot 0 is the root LinearLayout, kept below in
        // mboundView0.
        sViewsWithIds.put(R.id.class_report_class_selection_layout, 1);
        sViewsWithIds.put(R.id.class_report_class_info_layout, 2);
        sViewsWithIds.put(R.id.class_report_class_name, 3);
        sViewsWithIds.put(R.id.class_report_class_info, 4);
        sViewsWithIds.put(R.id.class_report_prompt, 5);
        sViewsWithIds.put(R.id.class_report_start_date_layout, 6);
        sViewsWithIds.put(R.id.class_report_start_date, 7);
        sViewsWithIds.put(R.id.class_report_end_date_layout, 8);
        sViewsWithIds.put(R.id.class_report_end_date, 9);
        sViewsWithIds.put(R.id.class_report_continue, 10);
        sViewsWithIds.put(R.id.class_report_error, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // runtime flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentClassReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, indexes 0 to 11, match the ids registered above plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentClassReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed slots, since nothing here is registered for change notifications. The
        // argument order must match the superclass constructor.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag served the slot lookup and is cleared before setRootTag stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so any invalidation just marks one pending pass.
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
        // No slots are registered, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view takes a bound value. Clearing the mask is the whole pass and makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
