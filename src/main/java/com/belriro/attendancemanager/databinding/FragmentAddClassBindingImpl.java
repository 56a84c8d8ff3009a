/*
 * Binds the add-class screen's views to a ClassViewModel. Seven MutableLiveData values from the
 * view model drive field text, label text, the enabled state of the two edit fields and the
 * visibility of the view-mode label. Typing in the class-name and additional-info fields is
 * written back into the matching LiveData, and clicks on three rows are forwarded to view-model
 * methods. Pending work is tracked as bits in mDirtyFlags: setViewModel, onFieldChange and
 * invalidateAll set bits and request a rebind. executeBindings then takes and clears the bits
 * under the lock, re-reads and re-registers only the LiveData whose masks match, and updates the
 * views tied to those values.
 */
package com.belriro.attendancemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belriro.attendancemanager.R;

/**
 * Implements the callback Listener so the three shared OnClickListener objects can route clicks
 * back here by their numeric id instead of needing one listener class per view.
 */
public class FragmentAddClassBindingImpl extends FragmentAddClassBinding implements com.belriro.attendancemanager.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used, so mapBindings gets null here and only walks this layout's own
     * views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array, for views that are found by id rather than by
     * a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts students_row at slot 8; the private constructor reads bindings[8] and passes it to
        // the superclass as the sixth view argument.
        sViewsWithIds.put(R.id.students_row, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each callback carries the id that _internalCallbackOnClick switches on: 2 for the
     * default-students row, 3 for the weekdays row and 1 for the class time.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private OnTextChangedImpl mViewModelOnAdditionalInfoTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private OnTextChangedImpl1 mViewModelOnClassTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener addClassAdditionalInfoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the additional-info field's text changes and stores that text in
        // viewModel.additionalInfo. When the view model or its LiveData is null, the typed text is
        // simply not saved anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.additionalInfo.getValue()
            //         is viewModel.additionalInfo.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addClassAdditionalInfo);
            // localize variables for thread safety
            // viewModel
            com.belriro.attendancemanager.presentation.newclass.ClassViewModel viewModel = mViewModel;
            // viewModel.additionalInfo
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAdditionalInfo = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAdditionalInfo = viewModel.getAdditionalInfo();
                if (viewModelAdditionalInfo != null) {
                    // Uses setValue rather than postValue, so the view model sees the text at
                    // once; MutableLiveData.setValue must be called on the main thread, which is
                    // where text watchers fire.
                    viewModelAdditionalInfo.setValue(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener addClassClassNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back as the additional-info listener, but for the class-name field into
        // viewModel.className, with the same null checks on the view model and its LiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.className.getValue()
            //         is viewModel.className.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addClassClassName);
            // localize variables for thread safety
            // viewModel
            com.belriro.attendancemanager.presentation.newclass.ClassViewModel viewModel = mViewModel;
            // viewModel.className
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelClassName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelClassName = viewModel.getClassName();
                if (viewModelClassName != null) {
                    viewModelClassName.setValue(callbackArg_0);
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public FragmentAddClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 9-slot array, indexes 0 to 8, from the
        // layout's binding tags and the students_row id entry. The private constructor then picks
        // each view out by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAddClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed local fields. It matches ids 0 to 7, used by
        // updateRegistration, updateLiveDataRegistration and the switch in onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.belriro.attendancemanager.custom_views.ViewModeView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Clears the tags that mapBindings used to locate each view, leaving the views untagged
        // once they are held in fields.
        this.addClassAdditionalInfo.setTag(null);
        this.addClassClassName.setTag(null);
        this.addClassDefaultStudents.setTag(null);
        this.classTime.setTag(null);
        this.classWeekdays.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewModeLabel.setTag(null);
        this.weekdaysRow.setTag(null);
        // Ties this binding object to the root view so the data-binding library can find the
        // binding again from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.belriro.attendancemanager.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.belriro.attendancemanager.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.belriro.attendancemanager.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; without it, no view would show view-model data or have
        // click listeners until some value changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is flag 8, and every mask in executeBindings includes it. For example,
                // 0x141 = 0x100 | 0x40 | 0x1. So this single bit refreshes every value,
                // re-attaches text watchers and sets the click listeners, which check 0x100 alone.
                mDirtyFlags = 0x100L;
        }
        // Only schedules executeBindings through the base class; the views are not updated inside
        // this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock used by every writer, so a bit set on another thread
        // is seen here. The result is true until executeBindings has taken the flags.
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
        // 12 is the variable id for viewModel, the same value passed to notifyPropertyChanged
        // below. Any other id returns false, so a caller can tell that this layout has no such
        // variable.
        if (12 == variableId) {
            setViewModel((com.belriro.attendancemanager.presentation.newclass.ClassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belriro.attendancemanager.presentation.newclass.ClassViewModel ViewModel) {
        // Registers the new view model as observed local field 6, so its change notifications
        // reach onFieldChange case 6. This happens before mViewModel is replaced.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every mask except the click-listener mask. A new view model
            // therefore re-reads all seven LiveData values and rebuilds both text watchers, but
            // leaves the click listeners alone, because those read mViewModel at click time.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0 to 5 and 7 are LiveData registered in
        // executeBindings, and 6 is the view model from setViewModel. Each handler sets bit 1 <<
        // localFieldId, so slot 3 sets 0x8. A true result lets the base class request a rebind; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAdditionalInfo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPermissionLabelVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTimeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelClassName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelStudentsText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModel((com.belriro.attendancemanager.presentation.newclass.ClassViewModel) object, fieldId);
            case 7 :
                return onChangeViewModelWeekDaysText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInputEnabled, int fieldId) {
        // Only BR._all marks the value dirty. Any other fieldId returns false and schedules no
        // rebind.
        if (fieldId == com.belriro.attendancemanager.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdditionalInfo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAdditionalInfo, int fieldId) {
        if (fieldId == com.belriro.attendancemanager.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPermissionLabelVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPermissionLabelVisibility, int fieldId) {
        if (fieldId == com.belriro.attendancemanager.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTimeText, int fieldId) {
        if (fieldId == com.belriro.attendancemanager.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds the class-name text; changes that come from the inverse listener also arrive
     * here after setValue.
     */
    private boolean onChangeViewModelClassName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelClassName, int fieldId) {
        if (fieldId == com.belriro.attendancemanager.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStudentsText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStudentsText, int fieldId) {
        if (fieldId == com.belriro.attendancemanager.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.belriro.attendancemanager.presentation.newclass.ClassViewModel ViewModel, int fieldId) {
        // A notification naming one specific bindable property of the view model, rather than
        // BR._all, does not set 0x40. Such a notification causes no rebind here.
        if (fieldId == com.belriro.attendancemanager.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeekDaysText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWeekDaysText, int fieldId) {
        if (fieldId == com.belriro.attendancemanager.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and zeroes them in one locked step. A change that arrives during this
        // pass sets fresh bits and triggers another pass, instead of being wiped out when this
        // pass ends.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInputEnabled = null;
        java.lang.String viewModelAdditionalInfoGetValue = null;
        boolean viewModelInputEnabledGetValueBooleanFalse = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAdditionalInfo = null;
        java.lang.String studentsRowVDEFAULTSTARVIEWModelStudentsTextGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWeekDaysText = null;
        java.lang.Boolean viewModelPermissionLabelVisibilityGetValue = null;
        com.belriro.attendancemanager.presentation.newclass.ClassViewModel viewModel = mViewModel;
        java.lang.String viewModelTimeTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPermissionLabelVisibility = null;
        java.lang.String viewModelWeekDaysTextGetValue = null;
        com.belriro.attendancemanager.databinding.FragmentAddClassBindingImpl.OnTextChangedImpl viewModelOnAdditionalInfoTextChangedViewModelInOnBehaviourChangeOfSetOnBehaviourChangeNullViewModelInOnBehaviourChangeNewValueAutoBindingAdapterAddClassAdditionalInfoAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        com.belriro.attendancemanager.databinding.FragmentAddClassBindingImpl.OnTextChangedImpl1 viewModelOnClassTextChangedViewModelInOnBehaviourChangeOfSetOnBehaviourChangeNullViewModelInOnBehaviourChangeNewValueAutoBindingAdapterAddClassClassNameAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        java.lang.String viewModelClassNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStudentsText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTimeText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelClassName = null;

        // 0x1ff covers all nine flags. When none is set, every value local stays null and the view
        // updates below also skip, because their masks are subsets of 0x1ff.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x141 is inputEnabled, the view model, or a full invalidation. The LiveData is
            // fetched again and re-registered as field 0, so after a view-model swap the new
            // instance is the one being observed. With no view model, null is registered for that
            // slot.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputEnabled
                        viewModelInputEnabled = viewModel.getInputEnabled();
                    }
                    updateLiveDataRegistration(0, viewModelInputEnabled);
                }
            if ((dirtyFlags & 0x142L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.additionalInfo
                        viewModelAdditionalInfo = viewModel.getAdditionalInfo();
                    }
                    updateLiveDataRegistration(1, viewModelAdditionalInfo);
                }
            if ((dirtyFlags & 0x144L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.permissionLabelVisibility
                        viewModelPermissionLabelVisibility = viewModel.getPermissionLabelVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelPermissionLabelVisibility);
                }
            if ((dirtyFlags & 0x148L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeText
                        viewModelTimeText = viewModel.getTimeText();
                    }
                    updateLiveDataRegistration(3, viewModelTimeText);
                }
            if ((dirtyFlags & 0x150L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.className
                        viewModelClassName = viewModel.getClassName();
                    }
                    updateLiveDataRegistration(4, viewModelClassName);
                }
            // 0x140 ignores the LiveData bits because the text-change stubs depend only on the
            // view model itself. With a null view model, both stub locals stay null.
            if ((dirtyFlags & 0x140L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onAdditionalInfoTextChanged
                        viewModelOnAdditionalInfoTextChangedViewModelInOnBehaviourChangeOfSetOnBehaviourChangeNullViewModelInOnBehaviourChangeNewValueAutoBindingAdapterAddClassAdditionalInfoAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewModelOnAdditionalInfoTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnAdditionalInfoTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewModelOnAdditionalInfoTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged)).setValue(viewModel);


                        // read viewModel::onClassTextChanged
                        viewModelOnClassTextChangedViewModelInOnBehaviourChangeOfSetOnBehaviourChangeNullViewModelInOnBehaviourChangeNewValueAutoBindingAdapterAddClassClassNameAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewModelOnClassTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnClassTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl1()) : mViewModelOnClassTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged)).setValue(viewModel);
                    }
                }
            if ((dirtyFlags & 0x160L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.studentsText
                        viewModelStudentsText = viewModel.getStudentsText();
                    }
                    updateLiveDataRegistration(5, viewModelStudentsText);
                }
            // 0x1c0 = 0x100 | 0x80 | 0x40, which is full invalidation, weekDaysText or the view
            // model.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weekDaysText
                        viewModelWeekDaysText = viewModel.getWeekDaysText();
                    }
                    updateLiveDataRegistration(7, viewModelWeekDaysText);
                }


            // Values are read only after all registrations are done. safeUnbox turns a null
            // Boolean into false, so a missing view model or an unset inputEnabled disables both
            // edit fields.
            if ((dirtyFlags & 0x141L) != 0) {

                    // read viewModel.inputEnabled.getValue()
                    viewModelInputEnabledGetValueBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInputEnabled != null ? viewModelInputEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x142L) != 0) {

                    // read viewModel.additionalInfo.getValue()
                    viewModelAdditionalInfoGetValue = viewModelAdditionalInfo != null ? viewModelAdditionalInfo.getValue() : null;
            }
            // Kept as a nullable Boolean and passed straight to setVisibilityCondition, which
            // receives null when there is no view model or no value is set.
            if ((dirtyFlags & 0x144L) != 0) {

                    // read viewModel.permissionLabelVisibility.getValue()
                    viewModelPermissionLabelVisibilityGetValue = viewModelPermissionLabelVisibility != null ? viewModelPermissionLabelVisibility.getValue() : null;
            }
            if ((dirtyFlags & 0x148L) != 0) {

                    // read viewModel.timeText.getValue()
                    viewModelTimeTextGetValue = viewModelTimeText != null ? viewModelTimeText.getValue() : null;
            }
            if ((dirtyFlags & 0x150L) != 0) {

                    // read viewModel.className.getValue()
                    viewModelClassNameGetValue = viewModelClassName != null ? viewModelClassName.getValue() : null;
            }
            // The studentsText value feeds the text of addClassDefaultStudents, which is also the
            // view that fires click callback 2.
            if ((dirtyFlags & 0x160L) != 0) {

                    // read viewModel.studentsText.getValue()
                    studentsRowVDEFAULTSTARVIEWModelStudentsTextGetValue1 = viewModelStudentsText != null ? viewModelStudentsText.getValue() : null;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    // read viewModel.weekDaysText.getValue()
                    viewModelWeekDaysTextGetValue = viewModelWeekDaysText != null ? viewModelWeekDaysText.getValue() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x142L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addClassAdditionalInfo, viewModelAdditionalInfoGetValue);
        }
        // Text watchers are rebuilt only when the view model changes or on full invalidation. Each
        // watcher gets both the view model's onTextChanged stub and the inverse listener, so
        // typing notifies the view model and also writes the text back into its LiveData.
        if ((dirtyFlags & 0x140L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addClassAdditionalInfo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnAdditionalInfoTextChangedViewModelInOnBehaviourChangeOfSetOnBehaviourChangeNullViewModelInOnBehaviourChangeNewValueAutoBindingAdapterAddClassAdditionalInfoAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addClassAdditionalInfoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addClassClassName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnClassTextChangedViewModelInOnBehaviourChangeOfSetOnBehaviourChangeNullViewModelInOnBehaviourChangeNewValueAutoBindingAdapterAddClassClassNameAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addClassClassNameandroidTextAttrChanged);
        }
        // The same inputEnabled value drives both edit fields, so they are always enabled or
        // disabled together.
        if ((dirtyFlags & 0x141L) != 0) {
            // api target 1

            this.addClassAdditionalInfo.setEnabled(viewModelInputEnabledGetValueBooleanFalse);
            this.addClassClassName.setEnabled(viewModelInputEnabledGetValueBooleanFalse);
        }
        // Click listeners are attached only on full invalidation (flag 8). They never need
        // rebinding, because each click looks up the current mViewModel when it happens.
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            this.addClassDefaultStudents.setOnClickListener(mCallback2);
            this.classTime.setOnClickListener(mCallback1);
            this.weekdaysRow.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addClassClassName, viewModelClassNameGetValue);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addClassDefaultStudents, studentsRowVDEFAULTSTARVIEWModelStudentsTextGetValue1);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classTime, viewModelTimeTextGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classWeekdays, viewModelWeekDaysTextGetValue);
        }
        // The permission visibility value is applied to viewModeLabel through the app's
        // setVisibilityCondition helper, using whatever value was read above, including null.
        if ((dirtyFlags & 0x144L) != 0) {
            // api target 1

            com.belriro.attendancemanager.Util.BindingExtensionsKt.setVisibilityCondition(this.viewModeLabel, viewModelPermissionLabelVisibilityGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when the listener was created in the constructor: 1 for
        // classTime, 2 for addClassDefaultStudents and 3 for weekdaysRow. Every case does nothing
        // while no view model is set.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.belriro.attendancemanager.presentation.newclass.ClassViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onStudentRowClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.belriro.attendancemanager.presentation.newclass.ClassViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onWeekDaysClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.belriro.attendancemanager.presentation.newclass.ClassViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTimeClicked();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.belriro.attendancemanager.presentation.newclass.ClassViewModel value;
        /**
         * Returns null for a null view model so the text watcher gets no onTextChanged stub.
         * Otherwise it returns this same cached instance, now pointing at the new view model.
         */
        public OnTextChangedImpl setValue(com.belriro.attendancemanager.presentation.newclass.ClassViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count){
            // Reached only through a watcher built when setValue returned this, which happens only
            // for a non-null view model.
            value.onAdditionalInfoTextChanged(s, start, before, count);
        }
    }
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.belriro.attendancemanager.presentation.newclass.ClassViewModel value;
        /**
         * Same contract as OnTextChangedImpl.setValue: null in gives null back, otherwise this
         * cached instance.
         */
        public OnTextChangedImpl1 setValue(com.belriro.attendancemanager.presentation.newclass.ClassViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count){
            // Forwards class-name edits with the same start, before and count arguments that the
            // text watcher supplies.
            value.onClassTextChanged(s, start, before, count);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
// flag mapping
//   flag 0 (0x1L): viewModel.inputEnabled
//   flag 1 (0x2L): viewModel.additionalInfo
//   flag 2 (0x4L): viewModel.permissionLabelVisibility
//   flag 3 (0x8L): viewModel.timeText
//   flag 4 (0x10L): viewModel.className
//   flag 5 (0x20L): viewModel.studentsText
//   flag 6 (0x40L): viewModel
//   flag 7 (0x80L): viewModel.weekDaysText
//   flag 8 (0x100L): null
// flag mapping end
