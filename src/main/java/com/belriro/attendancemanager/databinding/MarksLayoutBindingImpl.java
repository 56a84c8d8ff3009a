/*
 * Concrete binding for marks_layout. The static table maps seven child IDs to slots 1 through 7,
 * mapBindings fills an eight-slot array with slot 0 as the root LinearLayout, and the constructor
 * hands those slots to MarksLayoutBinding. The layout binds no variables, so a dirty-flag long
 * only records whether a rebind is pending, and executeBindings just clears it.
 */
package com.belriro.attendancemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belriro.attendancemanager.R;

public class MarksLayoutBindingImpl extends MarksLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values are array indexes: present_mark lands in bindings[1] and so on through
        // add_note_btn in bindings[7], which the private constructor reads back.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.present_mark, 1);
        sViewsWithIds.put(R.id.absent_mark, 2);
        sViewsWithIds.put(R.id.late_mark, 3);
        sViewsWithIds.put(R.id.medical_mark, 4);
        sViewsWithIds.put(R.id.thumb_up_mark, 5);
        sViewsWithIds.put(R.id.thumb_down_mark, 6);
        sViewsWithIds.put(R.id.add_note_btn, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MarksLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MarksLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not the slot numbers, so absentMark
        // takes slot 2 and presentMark takes slot 1. Reordering either side pairs the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks the binding dirty, so hasPendingBindings reports true until
                // executeBindings runs.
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
    /**
     * Starts with all bits set, and the constructor's invalidateAll call then replaces the value
     * with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
