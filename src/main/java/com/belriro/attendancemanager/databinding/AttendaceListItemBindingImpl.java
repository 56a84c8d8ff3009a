/*
 * Concrete binding for attendace_list_item. The public constructor asks mapBindings to collect the
 * root and seven id-tagged views into an eight-slot array, and the private constructor casts each
 * slot into the base class fields. The layout declares no variables and no observed fields, so the
 * overrides only maintain the dirty-flag word that tells the library whether a rebind is pending.
 */
package com.belriro.attendancemanager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belriro.attendancemanager.R;

public class AttendaceListItemBindingImpl extends AttendaceListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.students_attendance_list_row, 1);
        sViewsWithIds.put(R.id.students_attandance_list_avatar, 2);
        sViewsWithIds.put(R.id.students_attendance_list_first_name, 3);
        sViewsWithIds.put(R.id.students_attendance_list_last_name, 4);
        sViewsWithIds.put(R.id.students_attendance_note, 5);
        sViewsWithIds.put(R.id.students_attendance_icon, 6);
        sViewsWithIds.put(R.id.students_attendance_more, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AttendaceListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root at index 0 plus the seven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AttendaceListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not table order. For
        // example, the avatar is slot 2, the icon slot 6 and the row slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so executeBindings runs once before the
        // binding counts as settled.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
