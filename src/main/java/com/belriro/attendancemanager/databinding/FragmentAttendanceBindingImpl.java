/*
 * Connects the attendance screen's views to an AttendanceViewModel and redraws only what changed.
 * The constructor maps twenty views into fixed slots. Three observed sources are registered in
 * local slots: the view model itself and two of its LiveData values. Every change ORs a bit into
 * mDirtyFlags under the object lock and requests a rebind, whether it comes from setViewModel, a
 * property notification from the view model or a LiveData update. executeBindings then takes and
 * clears the mask, reads only the view-model values whose bits are set, and writes text and
 * visibility to the matching views. The flag table at the end names each bit.
 */
package com.belriro.attendancemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belriro.attendancemanager.R;

/**
 * Each bit of mDirtyFlags stands for one source that can go stale. The bit numbers must stay in
 * step between the onChange methods, invalidateAll and the masks tested in executeBindings.
 */
public class FragmentAttendanceBindingImpl extends FragmentAttendanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views reached by resource id take slots 13 to 19 of the bindings array. Slots 0 to 12
        // hold the views whose tags the constructor clears, so no two views share a slot.
        sViewsWithIds.put(R.id.search_layout, 13);
        sViewsWithIds.put(R.id.search, 14);
        sViewsWithIds.put(R.id.content_view, 15);
        sViewsWithIds.put(R.id.attendance_recycler_view, 16);
        sViewsWithIds.put(R.id.add_group, 17);
        sViewsWithIds.put(R.id.mark, 18);
        sViewsWithIds.put(R.id.no_attendance_pick_student, 19);
    }
    // runtime flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree once and fills a 20-element array, indexes 0 to 19,
     * which the private constructor then unpacks.
     */
    public FragmentAttendanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentAttendanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local slots: 0 for the label LiveData, 1 for the view
        // model and 2 for the fabVisibility LiveData. The casts below must follow the superclass
        // constructor's parameter order, and they fail with ClassCastException if the layout
        // changes a view's type.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (com.belriro.attendancemanager.custom_views.ViewModeView) bindings[1]
            );
        // These thirteen views were located through their tags during mapBindings, and the tags
        // are cleared once the views are held in fields.
        this.absentCount.setTag(null);
        this.addStudent.setTag(null);
        this.attendanceMark.setTag(null);
        this.content.setTag(null);
        this.lateCount.setTag(null);
        this.medicalCount.setTag(null);
        this.noAttendanceLayout.setTag(null);
        this.presentCount.setTag(null);
        this.thumbdownCount.setTag(null);
        this.thumbupCount.setTag(null);
        this.totalCount.setTag(null);
        this.totalLayout.setTag(null);
        this.viewOnlyLabel.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first full bind, so the views show view-model data only after
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x200 is part of every mask executeBindings
                // tests (0x203, 0x20a, 0x202, 0x302, 0x212, 0x222, 0x282, 0x242, 0x206). This one
                // bit therefore already refreshes every view group.
                mDirtyFlags = 0x200L;
        }
        // The rebind is deferred, not run here. Several changes made before it runs merge into one
        // pass, because each of them only adds bits to the mask.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any change and the next executeBindings, which resets the mask to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12: viewModel
        if (12 == variableId) {
            setViewModel((com.belriro.attendancemanager.attendance.viewmodel.AttendanceViewModel) variable);
        }
        else {
            // Any id other than 12 leaves the binding untouched and reports false, so the caller
            // knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belriro.attendancemanager.attendance.viewmodel.AttendanceViewModel ViewModel) {
        // Moves the slot-1 listener onto the new view model so its property notifications reach
        // onFieldChange. A null argument leaves slot 1 observing nothing.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 appears in every mask in executeBindings, so a new view model, including
            // null, refreshes every view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration. A
        // slot not listed returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewModeLabelVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.belriro.attendancemanager.attendance.viewmodel.AttendanceViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelFabVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewModeLabelVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelViewModeLabelVisibility, int fieldId) {
        // A LiveData update arrives with fieldId 0. Bit 0x1 only matches mask 0x203, so only the
        // view-only label is redrawn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.belriro.attendancemanager.attendance.viewmodel.AttendanceViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole view model changed, and bit 0x2 refreshes every view, as in
        // setViewModel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // presentTotalVisibility
        else if (fieldId == 8) {
            synchronized(this) {
                    // Property id 8 sets bit 0x8, which only mask 0x20a contains, so only
                    // presentCount's visibility is read and set again.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // absentTotalVisibility
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // lateTotalVisibility
        else if (fieldId == 4) {
            // Example: the view model notifies property id 4 and bit 0x20 is set. In
            // executeBindings 0x20 & 0x222 is non-zero while 0x20 & 0x202 is 0, so lateCount's
            // visibility is read again but no text is rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // medicalTotalVisibility
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // thumbUpTotalVisibility
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // thumbDownTotalVisibility
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Other property ids set no bit, including any id for the count strings or
        // noAttendanceVisibility. Those values are read again only when bit 0x2 or 0x200 is set.
        return false;
    }
    private boolean onChangeViewModelFabVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelFabVisibility, int fieldId) {
        // Bit 0x4 only matches mask 0x206, which drives the visibility of both addStudent and
        // attendanceMark.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared under the same lock the setters use. A change that arrives
        // while views are being written therefore sets a fresh bit for the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when viewModel is null: visibilities stay 0, which is View.VISIBLE,
        // and every string stays null.
        int viewModelViewModeLabelVisibilityViewVISIBLEViewGONE = 0;
        int viewModelPresentTotalVisibilityInt = 0;
        int noAttendanceLayoutViewModelNoAttendanceVisibility = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelViewModelFabVisibility = 0;
        java.lang.String viewModelAbsentString = null;
        int viewModelThumbDownTotalVisibilityInt = 0;
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxViewModelViewModeLabelVisibility = null;
        // The field is read once into a local, so every read in this pass uses the same view model
        // even if setViewModel runs meanwhile.
        com.belriro.attendancemanager.attendance.viewmodel.AttendanceViewModel viewModel = mViewModel;
        java.lang.String viewModelMedicalString = null;
        int viewModelAbsentTotalVisibilityInt = 0;
        java.lang.String viewModelThumbUpString = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelFabVisibility = null;
        java.lang.String viewModelTotalString = null;
        int viewModelLateTotalVisibilityInt = 0;
        java.lang.String viewModelLateString = null;
        int viewModelThumbUpTotalVisibilityInt = 0;
        java.lang.Integer viewModelFabVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelViewModeLabelVisibility = null;
        int viewModelMedicalTotalVisibilityInt = 0;
        java.lang.String viewModelThumbDownString = null;
        java.lang.String viewModelPresentString = null;
        int viewModelThumbDownTotalVisibility = 0;
        int viewModelTotalsVisibility = 0;
        int viewModelPresentTotalVisibility = 0;
        int viewModelAbsentTotalVisibility = 0;
        int viewModelLateTotalVisibility = 0;
        int viewModelThumbUpTotalVisibility = 0;
        int viewModelMedicalTotalVisibility = 0;

        // 0x3ff covers all ten flag bits, so with none set no getter is called.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x203L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewModeLabelVisibility
                        viewModelViewModeLabelVisibility = viewModel.getViewModeLabelVisibility();
                    }
                    // Runs even when the view model or its LiveData is null, so the slot-0
                    // observer follows the current LiveData object and drops the previous one.
                    updateLiveDataRegistration(0, viewModelViewModeLabelVisibility);


                    // A LiveData that has never been set returns null from getValue, and safeUnbox
                    // turns that into 0.
                    if (viewModelViewModeLabelVisibility != null) {
                        // read viewModel.viewModeLabelVisibility.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelViewModeLabelVisibility = viewModelViewModeLabelVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.viewModeLabelVisibility.getValue())
                    viewModelViewModeLabelVisibilityViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelViewModeLabelVisibility);
            }
            if ((dirtyFlags & 0x20aL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.presentTotalVisibility
                        viewModelPresentTotalVisibility = viewModel.getPresentTotalVisibility();
                    }


                    viewModelPresentTotalVisibilityInt = viewModelPresentTotalVisibility;
            }
            // The strings and the totals and no-attendance visibilities have no bits of their own,
            // so only bit 0x2 or 0x200 brings them here.
            if ((dirtyFlags & 0x202L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.absentString
                        viewModelAbsentString = viewModel.getAbsentString();
                        // read viewModel.totalsVisibility
                        viewModelTotalsVisibility = viewModel.getTotalsVisibility();
                        // read viewModel.medicalString
                        viewModelMedicalString = viewModel.getMedicalString();
                        // read viewModel.totalString
                        viewModelTotalString = viewModel.getTotalString();
                        // read viewModel.thumbDownString
                        viewModelThumbDownString = viewModel.getThumbDownString();
                        // read viewModel.lateString
                        viewModelLateString = viewModel.getLateString();
                        // read viewModel.thumbUpString
                        viewModelThumbUpString = viewModel.getThumbUpString();
                        // read viewModel.noAttendanceVisibility
                        noAttendanceLayoutViewModelNoAttendanceVisibility = viewModel.getNoAttendanceVisibility();
                        // read viewModel.presentString
                        viewModelPresentString = viewModel.getPresentString();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.thumbDownTotalVisibility
                        viewModelThumbDownTotalVisibility = viewModel.getThumbDownTotalVisibility();
                    }


                    viewModelThumbDownTotalVisibilityInt = viewModelThumbDownTotalVisibility;
            }
            if ((dirtyFlags & 0x212L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.absentTotalVisibility
                        viewModelAbsentTotalVisibility = viewModel.getAbsentTotalVisibility();
                    }


                    viewModelAbsentTotalVisibilityInt = viewModelAbsentTotalVisibility;
            }
            if ((dirtyFlags & 0x222L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.lateTotalVisibility
                        viewModelLateTotalVisibility = viewModel.getLateTotalVisibility();
                    }


                    viewModelLateTotalVisibilityInt = viewModelLateTotalVisibility;
            }
            if ((dirtyFlags & 0x282L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.thumbUpTotalVisibility
                        viewModelThumbUpTotalVisibility = viewModel.getThumbUpTotalVisibility();
                    }


                    viewModelThumbUpTotalVisibilityInt = viewModelThumbUpTotalVisibility;
            }
            if ((dirtyFlags & 0x242L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.medicalTotalVisibility
                        viewModelMedicalTotalVisibility = viewModel.getMedicalTotalVisibility();
                    }


                    viewModelMedicalTotalVisibilityInt = viewModelMedicalTotalVisibility;
            }
            if ((dirtyFlags & 0x206L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.fabVisibility
                        viewModelFabVisibility = viewModel.getFabVisibility();
                    }
                    // Slot 2 is re-pointed like slot 0 above, so a new view model's fabVisibility
                    // LiveData replaces the old one's observer.
                    updateLiveDataRegistration(2, viewModelFabVisibility);


                    if (viewModelFabVisibility != null) {
                        // read viewModel.fabVisibility.getValue()
                        viewModelFabVisibilityGetValue = viewModelFabVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.fabVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelViewModelFabVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFabVisibilityGetValue);
            }
        }
        // Writes come after all reads and use the same masks, so each view is touched only when
        // the bit of a value it shows was set.
        if ((dirtyFlags & 0x202L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.absentCount, viewModelAbsentString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lateCount, viewModelLateString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.medicalCount, viewModelMedicalString);
            this.noAttendanceLayout.setVisibility(noAttendanceLayoutViewModelNoAttendanceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.presentCount, viewModelPresentString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thumbdownCount, viewModelThumbDownString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thumbupCount, viewModelThumbUpString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalCount, viewModelTotalString);
            this.totalLayout.setVisibility(viewModelTotalsVisibility);
        }
        if ((dirtyFlags & 0x212L) != 0) {
            // absentCount gets its text from mask 0x202 and its visibility from mask 0x212, so a
            // change to its visibility alone leaves the text as it is.
            this.absentCount.setVisibility(viewModelAbsentTotalVisibilityInt);
        }
        if ((dirtyFlags & 0x206L) != 0) {
            // One value from fabVisibility sets both views, so they are always shown or hidden
            // together.
            this.addStudent.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelViewModelFabVisibility);
            this.attendanceMark.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelViewModelFabVisibility);
        }
        if ((dirtyFlags & 0x222L) != 0) {
            this.lateCount.setVisibility(viewModelLateTotalVisibilityInt);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            this.medicalCount.setVisibility(viewModelMedicalTotalVisibilityInt);
        }
        if ((dirtyFlags & 0x20aL) != 0) {
            this.presentCount.setVisibility(viewModelPresentTotalVisibilityInt);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.thumbdownCount.setVisibility(viewModelThumbDownTotalVisibilityInt);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            this.thumbupCount.setVisibility(viewModelThumbUpTotalVisibilityInt);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            // Driven by the LiveData value; when the LiveData or its value is null the label gets
            // 0.
            this.viewOnlyLabel.setVisibility(viewModelViewModeLabelVisibilityViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.viewModeLabelVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.fabVisibility
        flag 3 (0x8L): viewModel.presentTotalVisibility
        flag 4 (0x10L): viewModel.absentTotalVisibility
        flag 5 (0x20L): viewModel.lateTotalVisibility
        flag 6 (0x40L): viewModel.medicalTotalVisibility
        flag 7 (0x80L): viewModel.thumbUpTotalVisibility
        flag 8 (0x100L): viewModel.thumbDownTotalVisibility
        flag 9 (0x200L): invalidateAll
    flag mapping end*/
}
