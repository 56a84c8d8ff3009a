/*
 * Keeps the visibility of two list areas and the search bar's text listener in step with a
 * StudentListViewModel. Setting the model or getting a property change from it ORs a bit into
 * mDirtyFlags under the object lock, and requestRebind later runs executeBindings. That method
 * takes and clears the flags in one step and updates only the views whose bits are set.
 * invalidateAll raises the initial-binding bit at construction, so the first pass updates every
 * view. OnTextChangedImpl is a reusable forwarder from the EditText's text events to the current
 * model.
 */
package com.belriro.attendancemanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.presentation.students.StudentListViewModel;

public class FragmentStudentsBindingImpl extends FragmentStudentsBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Gives ids of views with no bound expressions fixed slots (4 to 7) in the array that
    // mapBindings fills; slots 0 to 3 hold the bound views whose tags are cleared in the
    // constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.view_only_label, 4);
    sViewsWithIds.put(R.id.students_list_recycle_view, 5);
    sViewsWithIds.put(R.id.students_list_boarding_layout, 6);
    sViewsWithIds.put(R.id.students_list_create_student, 7);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.ScrollView mboundView3;
  // listeners
  private OnTextChangedImpl mViewModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
  // state field for determining if a field has changed
  private long mDirtyFlags = -1L;

  public FragmentStudentsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills an 8-slot array, one entry per slot index used here and in
    // the constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentStudentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed objects: slot 0, the view model, matching
    // updateRegistration(0, ...) and the case 0 in onFieldChange.
    super(bindingComponent, root, 1
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.Button) bindings[7]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (android.widget.EditText) bindings[2]
      , (com.belriro.attendancemanager.custom_views.ViewModeView) bindings[4]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.ScrollView) bindings[3];
    this.mboundView3.setTag(null);
    this.studentsLayout.setTag(null);
    this.studentsListSearchBar.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings applies all three view updates even
    // before a model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x8 sits in every mask executeBindings tests (0x9, 0xb, 0xd,
        // 0xf), so all views refresh.
        mDirtyFlags = 0x8L;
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
    // 12 is the same id setViewModel passes to notifyPropertyChanged; any other id returns false
    // and the value is ignored.
    if (12 == variableId) {
      setViewModel((StudentListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable StudentListViewModel ViewModel) {
    // Moves observation in slot 0 from the old model to the new one, so later property changes on
    // the new model reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0 alone refreshes all three views, since every mask in executeBindings includes 0x1.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((StudentListViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Returning true tells the base class to rebind, while an unknown fieldId returns false and is
   * ignored. For example, fieldId 9 sets 0x2, which matches only the 0xb mask, so only
   * studentsLayout's visibility is read again.
   */
  private boolean onChangeViewModel(StudentListViewModel ViewModel, int fieldId) {
    // any property of the view model
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // studentListVisibility
    else if (fieldId == 9) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // noStudentVisibility
    else if (fieldId == 7) {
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
    synchronized(this) {
      // Reading and zeroing in one locked block means a flag raised during the view updates below
      // lands in a fresh set and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults stay 0 when the model is null. 0 is View.VISIBLE, so with no model both areas
    // show and the search bar gets no watcher.
    int viewModelNoStudentVisibility = 0;
    int viewModelStudentListVisibility = 0;
    StudentListViewModel viewModel = mViewModel;
    OnTextChangedImpl viewModelOnTextChanged = null;

    if ((dirtyFlags & 0xfL) != 0) {
        // The listener object is created once and then pointed at whichever model is current,
        // which avoids a new allocation on each rebind.
        if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
            // read viewModel::onTextChanged
            if (mViewModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                mViewModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl();
            }
            viewModelOnTextChanged = mViewModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(viewModel);
        }
        // Mask 0xb covers the initial, model and studentListVisibility bits; 0xd below swaps in
        // noStudentVisibility.
        if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
            // read viewModel.studentListVisibility
            viewModelStudentListVisibility = viewModel.getStudentListVisibility();
        }
        if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
            // read viewModel.noStudentVisibility
            viewModelNoStudentVisibility = viewModel.getNoStudentVisibility();
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView3.setVisibility(viewModelNoStudentVisibility);
    }
    if ((dirtyFlags & 0xbL) != 0) {
            this.studentsLayout.setVisibility(viewModelStudentListVisibility);
    }
    if ((dirtyFlags & 0x9L) != 0) {
            // The before and after callbacks are null, so only onTextChanged is wired. The adapter
            // replaces the watcher it set earlier on this EditText instead of stacking a second
            // one.
            TextViewBindingAdapter.setTextWatcher(this.studentsListSearchBar, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)viewModelOnTextChanged, (TextViewBindingAdapter.AfterTextChanged)null, null);
    }
  }
  // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private StudentListViewModel value;
        /**
         * Returns itself only when a model is set, so a null model yields a null listener and no
         * forwarding watcher gets installed.
         */
        public OnTextChangedImpl setValue(StudentListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Calls the model held at the last setValue; the binding installs this only while that
            // model is non-null.
            this.value.onTextChanged(arg0, arg1, arg2, arg3); 
        }
    }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.studentListVisibility
      flag 2 (0x4L): viewModel.noStudentVisibility
      flag 3 (0x8L): initial binding
    flag mapping end*/
}
