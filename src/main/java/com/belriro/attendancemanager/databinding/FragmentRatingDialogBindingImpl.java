/*
 * Pushes the rating dialog's text and visibility values from RatingViewModel into its views. The
 * view model itself is the single observable, held in slot 0. setViewModel and any whole-object
 * change notification set dirty bit 0x1, and invalidateAll sets 0x2. executeBindings then re-reads
 * all six getters together and writes them to the title, the body text, the two buttons and the
 * rating bar.
 */
package com.belriro.attendancemanager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belriro.attendancemanager.R;

public class FragmentRatingDialogBindingImpl extends FragmentRatingDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // main_content has no binding expressions, so it takes fixed slot 6; slots 0 to 5 hold the
        // root and the expression-bound views.
        sViewsWithIds.put(R.id.main_content, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The title and body text views carry no id and are reached by slot alone, so they are kept
     * only in these private fields.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentRatingDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size, indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRatingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observable slot, used for the view model.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RatingBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.ratingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so this forces every getter to be re-read on the
                // next pass.
                mDirtyFlags = 0x2L;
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
        // 12 is the id of the viewModel variable
        if (12 == variableId) {
            setViewModel((com.belriro.attendancemanager.presentation.dialogs.ratings.RatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belriro.attendancemanager.presentation.dialogs.ratings.RatingViewModel ViewModel) {
        // Registering first moves slot 0 from any previous view model to this one, or clears it
        // for null, so only the current object's notifications cause rebinds.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.belriro.attendancemanager.presentation.dialogs.ratings.RatingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.belriro.attendancemanager.presentation.dialogs.ratings.RatingViewModel ViewModel, int fieldId) {
        // Only fieldId 0, the id sent when the whole object changes, marks the bit; a notification
        // naming a single property returns false and does not refresh the views.
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNegativeButtonText = null;
        int viewModelStartsVisibility = 0;
        java.lang.String viewModelContentText = null;
        int viewModelBodyTextVisibility = 0;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelPositiveButton = null;
        com.belriro.attendancemanager.presentation.dialogs.ratings.RatingViewModel viewModel = mViewModel;

        // Both flags fall in 0x3, so any dirty state re-reads all six values at once; with a null
        // view model the strings stay null and both visibility ints stay 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.negativeButtonText
                        viewModelNegativeButtonText = viewModel.getNegativeButtonText();
                        // read viewModel.startsVisibility
                        viewModelStartsVisibility = viewModel.getStartsVisibility();
                        // read viewModel.contentText
                        viewModelContentText = viewModel.getContentText();
                        // read viewModel.bodyTextVisibility
                        viewModelBodyTextVisibility = viewModel.getBodyTextVisibility();
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.positiveButton
                        viewModelPositiveButton = viewModel.getPositiveButton();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelContentText);
            // These ints go straight to setVisibility, so getBodyTextVisibility and
            // getStartsVisibility must return View visibility constants.
            this.mboundView3.setVisibility(viewModelBodyTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeButton, viewModelNegativeButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButton, viewModelPositiveButton);
            this.ratingBar.setVisibility(viewModelStartsVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
