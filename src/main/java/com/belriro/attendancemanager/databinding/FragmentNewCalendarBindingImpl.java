/*
 * Keeps the calendar screen's views in step with six LiveData values on CalendarViewModel.
 * setViewModel, invalidateAll and each LiveData observer set their own bit in mDirtyFlags and then
 * request a rebind. executeBindings later snapshots and clears the bits. It then re-reads and
 * re-registers only the LiveData whose own bit, the view-model bit or the full-refresh bit is set,
 * and writes the values into the text or visibility of the matching views. The view model object
 * itself is never observed; only its LiveData fields are, each in one registration slot from 0 to
 * 5.
 */
package com.belriro.attendancemanager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belriro.attendancemanager.R;

public class FragmentNewCalendarBindingImpl extends FragmentNewCalendarBinding  {

    /**
     * Null because the week header is bound directly from its slot in the constructor rather than
     * through an include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps the ids of views that have no binding expressions to fixed slots 8 to 16 of the
        // bindings array; slots 0 to 7 hold the root and the expression-bound views, which are
        // found by their tags and untagged in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.week_header, 8);
        sViewsWithIds.put(R.id.session_count_container, 9);
        sViewsWithIds.put(R.id.month_divider, 10);
        sViewsWithIds.put(R.id.att_calendar, 11);
        sViewsWithIds.put(R.id.calendar_list_container, 12);
        sViewsWithIds.put(R.id.calendar_recycler_view, 13);
        sViewsWithIds.put(R.id.header_content, 14);
        sViewsWithIds.put(R.id.slide_indicator, 15);
        sViewsWithIds.put(R.id.error_container, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentNewCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the bindings array size, one entry for each index 0 to 16 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentNewCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData registration slots, matching cases 0 to 5 in onFieldChange;
        // the header binding is built only when slot 8 was filled, otherwise null is passed on.
        super(bindingComponent, root, 6
            , (com.kizitonwose.calendarview.CalendarView) bindings[11]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[12]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (com.belriro.attendancemanager.custom_views.ViewModeView) bindings[1]
            , (bindings[8] != null) ? com.belriro.attendancemanager.databinding.CalendarHeaderBinding.bind((android.view.View) bindings[8]) : null
            );
        // Clears the tags that let these views be found in the tree, now that each one is held in
        // a field.
        this.calendarMotionLayout.setTag(null);
        this.doneIndicator.setTag(null);
        this.listHeader.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.monthName.setTag(null);
        this.noClassError.setTag(null);
        this.sessionCount.setTag(null);
        this.viewModeLabel.setTag(null);
        // Tags the root with this binding so the root view can later be mapped back to it.
        setRootTag(root);
        // Queues the first full bind so the views show the view model's values without waiting for
        // a change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 7 instead of ORing it in; because 0x80 lies in every mask that
                // executeBindings tests, the next pass recomputes all six values anyway.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from invalidateAll, setViewModel or a
            // LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so a caller setting variables by id can tell that this
        // layout does not declare it.
        boolean variableSet = true;
        // 12 is the id of the viewModel variable
        if (12 == variableId) {
            setViewModel((com.belriro.attendancemanager.attendance.calendar.CalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belriro.attendancemanager.attendance.calendar.CalendarViewModel ViewModel) {
        // No registration is made for the view model itself. Flag 0x40 appears in every read mask,
        // so the next pass fetches and re-registers all six LiveData from the new object, or drops
        // their registrations when it is null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners of this binding that the viewModel variable changed before the rebind is
        // requested.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings;
        // each slot sets one dirty bit, and a true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewModeLabelVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelDoneText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMonthTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNoClassesErrorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelAttendanceTotal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelWeekDayAndDateText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewModeLabelVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelViewModeLabelVisibility, int fieldId) {
        // Only fieldId 0 marks the bit; any other id returns false and leaves the views alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDoneText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDoneText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMonthTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMonthTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoClassesErrorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoClassesErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAttendanceTotal(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAttendanceTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeekDayAndDateText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWeekDayAndDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, so a change arriving while this pass runs
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelViewModeLabelVisibilityGetValueInt = 0;
        java.lang.String viewModelDoneTextGetValue = null;
        java.lang.String viewModelMonthTitleGetValue = null;
        java.lang.Boolean viewModelNoClassesErrorVisibilityGetValue = null;
        boolean viewModelNoClassesErrorVisibilityGetValueNot = false;
        java.lang.String viewModelAttendanceTotalGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelViewModeLabelVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoClassesErrorVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDoneText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWeekDayAndDateText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAttendanceTotal = null;
        java.lang.String viewModelWeekDayAndDateTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMonthTitle = null;
        // Read once, so every branch in this pass uses the same view model even if setViewModel
        // runs in the meantime.
        com.belriro.attendancemanager.attendance.calendar.CalendarViewModel viewModel = mViewModel;

        // 0xff covers all eight flags, so the read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x01, so this value is re-read on a full refresh, on a new
            // view model, or on a change to viewModeLabelVisibility alone.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewModeLabelVisibility
                        viewModelViewModeLabelVisibility = viewModel.getViewModeLabelVisibility();
                    }
                    // Runs even when the view model is null, so slot 0 stops observing the
                    // previous LiveData; with null nothing stays registered there.
                    updateLiveDataRegistration(0, viewModelViewModeLabelVisibility);


                    if (viewModelViewModeLabelVisibility != null) {
                        // read viewModel.viewModeLabelVisibility.getValue()
                        viewModelViewModeLabelVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewModeLabelVisibility.getValue());
                    }
            }
            // 0xc2 swaps in flag 1 for doneText; each following block differs only in its own bit
            // and registration slot.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.doneText
                        viewModelDoneText = viewModel.getDoneText();
                    }
                    updateLiveDataRegistration(1, viewModelDoneText);


                    if (viewModelDoneText != null) {
                        // read viewModel.doneText.getValue()
                        viewModelDoneTextGetValue = viewModelDoneText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.monthTitle
                        viewModelMonthTitle = viewModel.getMonthTitle();
                    }
                    updateLiveDataRegistration(2, viewModelMonthTitle);


                    if (viewModelMonthTitle != null) {
                        // read viewModel.monthTitle.getValue()
                        viewModelMonthTitleGetValue = viewModelMonthTitle.getValue();
                    }
            }
            // The value is read once but used twice below, raw for noClassError and negated for
            // doneIndicator, so the two views take opposite conditions.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noClassesErrorVisibility
                        viewModelNoClassesErrorVisibility = viewModel.getNoClassesErrorVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelNoClassesErrorVisibility);


                    if (viewModelNoClassesErrorVisibility != null) {
                        // read viewModel.noClassesErrorVisibility.getValue()
                        viewModelNoClassesErrorVisibilityGetValue = viewModelNoClassesErrorVisibility.getValue();
                    }


                    // read !(viewModel.noClassesErrorVisibility.getValue())
                    viewModelNoClassesErrorVisibilityGetValueNot = !(androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoClassesErrorVisibilityGetValue));
            }
            // 0xd0 is 0x80 | 0x40 | 0x10 for attendanceTotal; the 0xe0 check below uses flag 5
            // instead, for weekDayAndDateText.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.attendanceTotal
                        viewModelAttendanceTotal = viewModel.getAttendanceTotal();
                    }
                    updateLiveDataRegistration(4, viewModelAttendanceTotal);


                    if (viewModelAttendanceTotal != null) {
                        // read viewModel.attendanceTotal.getValue()
                        viewModelAttendanceTotalGetValue = viewModelAttendanceTotal.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weekDayAndDateText
                        viewModelWeekDayAndDateText = viewModel.getWeekDayAndDateText();
                    }
                    updateLiveDataRegistration(5, viewModelWeekDayAndDateText);


                    if (viewModelWeekDayAndDateText != null) {
                        // read viewModel.weekDayAndDateText.getValue()
                        viewModelWeekDayAndDateTextGetValue = viewModelWeekDayAndDateText.getValue();
                    }
            }
        }
        // The write phase repeats each read mask, so a view is touched only when its source value
        // was recomputed above; without the match a view would be written from a local still at
        // its null or 0 default.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doneIndicator, viewModelDoneTextGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // setVisibilityCondition takes a condition rather than a visibility constant, unlike
            // the direct setVisibility call on viewModeLabel.
            com.belriro.attendancemanager.Util.BindingExtensionsKt.setVisibilityCondition(this.doneIndicator, viewModelNoClassesErrorVisibilityGetValueNot);
            com.belriro.attendancemanager.Util.BindingExtensionsKt.setVisibilityCondition(this.noClassError, viewModelNoClassesErrorVisibilityGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listHeader, viewModelWeekDayAndDateTextGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthName, viewModelMonthTitleGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sessionCount, viewModelAttendanceTotalGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The int goes straight to setVisibility, so the LiveData must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.viewModeLabel.setVisibility(viewModelViewModeLabelVisibilityGetValueInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewModeLabelVisibility
        flag 1 (0x2L): viewModel.doneText
        flag 2 (0x4L): viewModel.monthTitle
        flag 3 (0x8L): viewModel.noClassesErrorVisibility
        flag 4 (0x10L): viewModel.attendanceTotal
        flag 5 (0x20L): viewModel.weekDayAndDateText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
