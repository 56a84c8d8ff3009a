/*
 * Keeps the add-student form in step with an EditStudentViewModel in both directions. Setting the
 * model registers it as observed slot 0 and marks bit 0x1, model property changes arrive through
 * onFieldChange and set bit 0x1 or 0x2, and invalidateAll sets bit 0x4. executeBindings takes and
 * clears those bits under the object lock. It then pushes the model's date-of-birth string and the
 * current student's fields into the views, using the bits to choose what to refresh. Typing in
 * four of the edit texts travels back through OnTextChanged objects to
 * _internalCallbackOnTextChanged, which calls the matching change method on whichever model is set
 * at that moment.
 */
package com.belriro.attendancemanager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.generated.callback.OnTextChanged;

public class FragmentAddStudentBindingImpl extends FragmentAddStudentBinding implements OnTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are looked up by id and placed at array slots 7 to 11;
        // those slots feed the matching constructor arguments below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_mode_label, 7);
        sViewsWithIds.put(R.id.student_avatar, 8);
        sViewsWithIds.put(R.id.student_phone_icon, 9);
        sViewsWithIds.put(R.id.student_email_icon, 10);
        sViewsWithIds.put(R.id.student_event_notes, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback6;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback4;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback7;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback5;

    public FragmentAddStudentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 12 slots because the highest slot used is 11; slot 0 is the root layout
        // and slots 1 to 6 are the six bound text fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAddStudentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only slot 0, the edit view model, is ever
        // registered.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (com.belriro.attendancemanager.custom_views.ViewModeView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags on the root and bound views are cleared once the array is built, so the views carry
        // no leftover tag values.
        this.studentDobText.setTag(null);
        this.studentEmail.setTag(null);
        this.studentFirstName.setTag(null);
        this.studentLastName.setTag(null);
        this.studentNotes.setTag(null);
        this.studentPhone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnTextChanged(this, 3);
        mCallback4 = new OnTextChanged(this, 1);
        mCallback7 = new OnTextChanged(this, 4);
        mCallback5 = new OnTextChanged(this, 2);
        // Runs last so the first pass sees every field and listener already assigned; it replaces
        // the all-ones starting flags with 0x4.
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, yet executeBindings tests that bit under masks 0x7, 0x5 and 0x4, so a
     * full invalidation refreshes every text and reinstalls the four text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Read under the same lock that setEditViewModel, onChangeEditViewModel and executeBindings
     * use when writing the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 3, routing it to setEditViewModel; any other id leaves state
     * untouched and returns false so the caller knows it was not applied.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setEditViewModel((com.belriro.attendancemanager.presentation.students.EditStudentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves observation of slot 0 from any previous model to this one, or to
     * none when null, so later property changes reach onFieldChange. Bit 0x1 makes the next pass
     * refresh every text but not reinstall the watchers, since 0x1 & 0x4 is 0.
     */
    public void setEditViewModel(@Nullable com.belriro.attendancemanager.presentation.students.EditStudentViewModel EditViewModel) {
        updateRegistration(0, EditViewModel);
        this.mEditViewModel = EditViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 3 changed, then schedules executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Only local slot 0 is observed; a change reported for any other slot is answered as
     * unhandled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEditViewModel((com.belriro.attendancemanager.presentation.students.EditStudentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 0 is treated like a replaced model and sets bit 0x1, refreshing all texts;
     * property id 2 sets only 0x2, which reaches the date-of-birth text alone. Other ids return
     * false and schedule nothing.
     */
    private boolean onChangeEditViewModel(com.belriro.attendancemanager.presentation.students.EditStudentViewModel EditViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String editViewModelDobString = null;
        // Read once into a local so the whole pass works against a single model reference.
        com.belriro.attendancemanager.presentation.students.EditStudentViewModel editViewModel = mEditViewModel;
        java.lang.String presentableStudentPhone = null;
        java.lang.String presentableStudentEmail = null;
        java.lang.String presentableStudentNotes = null;
        com.belriro.attendancemanager.models.AMStudent editViewModelCurrentStudent = null;
        java.lang.String presentableStudentLastName = null;
        java.lang.String presentableStudentFirstName = null;

        // Any of the three bits refreshes the date text; with a null model the string stays null
        // and the view receives null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (editViewModel != null) {
                    // read editViewModel.dobString
                    editViewModelDobString = editViewModel.getDobString();
                }
        }
        // Bit 0x2 alone skips this block: 0x2 & 0x5 is 0, so a property-2 change leaves the typed
        // student fields alone, while 0x1 or 0x4 reload them.
        if ((dirtyFlags & 0x5L) != 0) {



                if (editViewModel != null) {
                    // read editViewModel.currentStudent
                    editViewModelCurrentStudent = editViewModel.getCurrentStudent();
                }


                // A null current student leaves all five strings null, so the fields are set to
                // null rather than keeping their old values.
                if (editViewModelCurrentStudent != null) {
                    // read editViewModel.currentStudent.phone
                    presentableStudentPhone = editViewModelCurrentStudent.getPhone();
                    // read editViewModel.currentStudent.email
                    presentableStudentEmail = editViewModelCurrentStudent.getEmail();
                    // read editViewModel.currentStudent.notes
                    presentableStudentNotes = editViewModelCurrentStudent.getNotes();
                    // read editViewModel.currentStudent.lastName
                    presentableStudentLastName = editViewModelCurrentStudent.getLastName();
                    // read editViewModel.currentStudent.firstName
                    presentableStudentFirstName = editViewModelCurrentStudent.getFirstName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studentDobText, editViewModelDobString);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studentEmail, presentableStudentEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studentFirstName, presentableStudentFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studentLastName, presentableStudentLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studentNotes, presentableStudentNotes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studentPhone, presentableStudentPhone);
        }
        // Watchers are attached only on a full invalidation; swapping models keeps the existing
        // watchers, which read mEditViewModel each time they fire.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the during-change hook is set; the before, after and inverse listeners are
            // null, so edits reach the model only through the four callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.studentEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback6, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.studentFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback4, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.studentLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback5, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.studentNotes, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback7, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // Each case copies mEditViewModel to a local so the null check and the call see the same
        // reference; text typed while no model is set is dropped.
        switch(sourceId) {
            // Source id 1 is the first-name listener; only the field's current text is forwarded
            // and the three int arguments are ignored.
            case 1: {
                // localize variables for thread safety
                // editViewModel
                com.belriro.attendancemanager.presentation.students.EditStudentViewModel editViewModel = mEditViewModel;
    
    
                if (editViewModel != null) {
                    // editViewModel.onFirstNameChange(nameText)
                    editViewModel.onFirstNameChange((java.lang.CharSequence)callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // editViewModel
                com.belriro.attendancemanager.presentation.students.EditStudentViewModel editViewModel = mEditViewModel;
    
    
                if (editViewModel != null) {
                    // editViewModel.onLastNameChange(text)
                    editViewModel.onLastNameChange((java.lang.CharSequence)callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // editViewModel
                com.belriro.attendancemanager.presentation.students.EditStudentViewModel editViewModel = mEditViewModel;
    
    
                if (editViewModel != null) {
                    // editViewModel.onEmailChanged(text)
                    editViewModel.onEmailChanged((java.lang.CharSequence)callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // editViewModel
                com.belriro.attendancemanager.presentation.students.EditStudentViewModel editViewModel = mEditViewModel;
    
    
                if (editViewModel != null) {
                    // editViewModel.onNoteChange(text)
                    editViewModel.onNoteChange((java.lang.CharSequence)callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
