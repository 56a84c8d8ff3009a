/*
 * Concrete binding for subscription_layout that fills the thirty fields of its parent class from
 * the inflated tree and tracks rebind state. The static table gives each view with an id a slot
 * number. mapBindings walks the root and returns an array with the NestedScrollView root in slot 0
 * and the table's views in slots 1 to 30, which the private constructor casts and hands to the
 * superclass. executeBindings does no view work and only clears the dirty flag that invalidateAll
 * sets.
 */
package com.belriro.attendancemanager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belriro.attendancemanager.R;

public class SubscriptionLayoutBindingImpl extends SubscriptionLayoutBinding {

    /**
     * Null, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes in the bindings array. For example,
        // R.id.pie_chart maps to 6, so bindings[6] is cast to ImageView and passed as pieChart.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 1);
        sViewsWithIds.put(R.id.guideline_end, 2);
        sViewsWithIds.put(R.id.close_subs, 3);
        sViewsWithIds.put(R.id.barrier3, 4);
        sViewsWithIds.put(R.id.subscription_header, 5);
        sViewsWithIds.put(R.id.pie_chart, 6);
        sViewsWithIds.put(R.id.barrier4, 7);
        sViewsWithIds.put(R.id.features_header, 8);
        sViewsWithIds.put(R.id.feature1, 9);
        sViewsWithIds.put(R.id.feature2, 10);
        sViewsWithIds.put(R.id.feature3, 11);
        sViewsWithIds.put(R.id.feature4, 12);
        sViewsWithIds.put(R.id.feature5, 13);
        sViewsWithIds.put(R.id.feature5_text, 14);
        sViewsWithIds.put(R.id.basic_barrier_start, 15);
        sViewsWithIds.put(R.id.basic_header, 16);
        sViewsWithIds.put(R.id.basic_border, 17);
        sViewsWithIds.put(R.id.basic_check1, 18);
        sViewsWithIds.put(R.id.basic_check2, 19);
        sViewsWithIds.put(R.id.premium_header, 20);
        sViewsWithIds.put(R.id.premium_border, 21);
        sViewsWithIds.put(R.id.premium_check1, 22);
        sViewsWithIds.put(R.id.premium_check2, 23);
        sViewsWithIds.put(R.id.premium_check3, 24);
        sViewsWithIds.put(R.id.premium_check4, 25);
        sViewsWithIds.put(R.id.premium_check5, 26);
        sViewsWithIds.put(R.id.trial_description, 27);
        sViewsWithIds.put(R.id.monthly_price_for_year, 28);
        sViewsWithIds.put(R.id.year_sub_button, 29);
        sViewsWithIds.put(R.id.monthly_button, 30);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public SubscriptionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array size: slot 0 for the root plus slots 1 to 30 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private SubscriptionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: guidelineEnd takes
        // bindings[2] just before guidelineStart takes bindings[1]. A change to either the table
        // or this list must be matched in the other. Zero local fields means no observable objects
        // are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[29]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root so a later
        // lookup of that view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value means a rebind is pending, which
                // hasPendingBindings reports.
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
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll keeps the flag consistent when the two
            // run on different threads.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
