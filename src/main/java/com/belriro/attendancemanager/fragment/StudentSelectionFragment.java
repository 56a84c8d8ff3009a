/*
 * Shows a searchable list of students for the user to pick from, and reports each pick to two view
 * models scoped to the activity. Callers set it up through the setters (already-selected students,
 * group, mode flags) before the view is created, because onCreateView reads selectedStudents and
 * isClass while building the list. onCreateView loads students from StudentRepo when the list is
 * empty, drops those already selected, sorts them and refreshes an adapter built over mStudents.
 * The search watcher hands the adapter a filtered copy of that list, and a click removes the
 * picked student from both the list and the adapter.
 */
package com.belriro.attendancemanager.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.Util.Utils;
import com.belriro.attendancemanager.adapters.StudentSelectionAdapter;
import com.belriro.attendancemanager.analytics.AnalyticsManager;
import com.belriro.attendancemanager.attendance.viewmodel.AttendanceViewModel;
import com.belriro.attendancemanager.interfaces.IBackButtonAnalytics;
import com.belriro.attendancemanager.interfaces.IListItemClickListener;
import com.belriro.attendancemanager.models.AMGroup;
import com.belriro.attendancemanager.models.AMObject;
import com.belriro.attendancemanager.models.AMStudent;
import com.belriro.attendancemanager.students.StudentRepo;
import com.belriro.attendancemanager.viewmodels.UserSelectionViewModel;

import java.util.ArrayList;
import java.util.List;

public class StudentSelectionFragment extends AMFragment
    implements IListItemClickListener, IBackButtonAnalytics {

  /**
   * Candidate list. It is passed to the adapter in setUpRecycleView before onCreateView fills it,
   * which is why notifyDataSetChanged runs afterwards.
   */
  List<AMStudent>         mStudents                 = new ArrayList<>();
  View                    rootView;
  StudentSelectionAdapter mAdapter;
  EditText                searchBar;
  RecyclerView            mRecycleView;
  AMGroup                 selectedGroup;
  /**
   * Filled only by setSelectedStudents and subtracted from mStudents in onCreateView, so students
   * chosen earlier are not offered again.
   */
  List<AMStudent>         selectedStudents          = new ArrayList<>();
  /**
   * isReport, addToAttendance and isClass only choose the analytics screen name (isClass also
   * gates the empty-list message); singleStudentSelection makes one pick close the screen.
   */
  private boolean         addToAttendance           = false;
  private boolean         singleStudentSelection    = false;
  private boolean         isReport                  = false;
  private boolean         isClass                   = false;

  TextView                noSelectionTv;

  UserSelectionViewModel  selectionViewModel;

  AttendanceViewModel     viewModel;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Both view models come from the activity, not this fragment, so a selection outlives this
    // fragment being popped and is shared with other fragments of the same activity.
    selectionViewModel = ViewModelProviders.of(getActivity()).get(
        UserSelectionViewModel.class);
    viewModel = ViewModelProviders.of(getActivity()).get(
        AttendanceViewModel.class
    );
  }

  @Override
  public void onResume() {
    super.onResume();
    // The checks are ordered, so isReport wins over addToAttendance, which wins over isClass; with
    // no flag set, no screen is recorded.
    if(isReport){
      AnalyticsManager.INSTANCE.setScreen(getActivity(), "std_rprt_std_search_sc");
    } else if(addToAttendance){
      AnalyticsManager.INSTANCE.setScreen(getActivity(), "att_select_stud_sc");
    } else if(isClass){
      AnalyticsManager.INSTANCE.setScreen(getActivity(), "stud_picker_sc");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_student_selection, container, false);
    setUpViews();
    setUpRecycleView();
    setUpToolbar();
    setUpListeners();

    // The repo is queried only when the list is empty, so a view recreated from the back stack
    // keeps the already reduced list instead of reloading picked students.
    if (mStudents == null || mStudents.size() <= 0) {
      mStudents.addAll(StudentRepo.getStudents(false));
    }

    // remove the students that are already selected
    mStudents.removeAll(selectedStudents);

    // sort the students
    Utils.sortStudents(mStudents);

    // This message is shown only in class mode; other modes show a blank list.
    if (mStudents.isEmpty() && isClass) {
      noSelectionTv.setText(R.string.default_student_no_students_selection);
      noSelectionTv.setVisibility(View.VISIBLE);
    } else {
      noSelectionTv.setVisibility(View.GONE);
    }

    mAdapter.notifyDataSetChanged();
    setHasOptionsMenu(true);
    return rootView;
  }

  private void setUpViews() {
    searchBar = (EditText) rootView.findViewById(
        R.id.student_selection_list_search_bar);
    noSelectionTv = (TextView) rootView.findViewById(
        R.id.no_selection);
  }

  private void setUpListeners() {
    searchBar.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Matching is a case-insensitive substring test on the full name, e.g. "an" matches both
        // "Ana Diaz" and "JOHN ANDERSON". When mStudents is empty the adapter keeps its current
        // contents, and clearing the text restores mStudents, which already excludes students
        // picked by clicks.
        if (s.length() > 0) {
          if (mStudents != null && !mStudents.isEmpty()) {
            List<AMStudent> filteredStudents = new ArrayList<>();
            for (AMStudent student : mStudents) {
              if (student.getFullName().toLowerCase()
                  .contains(s.toString().toLowerCase()))
                filteredStudents.add(student);
            }
            mAdapter.setStudents(filteredStudents);
          }
        } else {
          mAdapter.setStudents(mStudents);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    searchBar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AnalyticsManager.INSTANCE.sendEvent(
            getActivity(), "search_bar_pr"
        );
      }
    });
  }

  public void setUpRecycleView() {
    mRecycleView = (RecyclerView) rootView.findViewById(
        R.id.student_selection_recycler_view);
    mRecycleView.setHasFixedSize(true);
    LinearLayoutManager mLayoutManager =
        new LinearLayoutManager(getActivity());
    mRecycleView.setLayoutManager(mLayoutManager);
    mAdapter = new StudentSelectionAdapter(getContext(), mStudents, this);
    mRecycleView.setAdapter(mAdapter);
  }

  /**
   * Appends rather than replaces, so repeated calls add up; it must run before onCreateView to
   * have any effect.
   */
  public void setSelectedStudents(List<AMStudent> selectedStudents) {
    this.selectedStudents.addAll(selectedStudents);
  }

  private void setUpToolbar() {
    getActivity().setTitle(this.title);
  }

  @Override
  public void onListItemClicked(AMObject object, Integer position) {
    AnalyticsManager.INSTANCE.sendEvent(getActivity(), "stud_cell_pr");
    // Both view models are updated before any back navigation, so the previous screen can see the
    // pick. In single-selection mode the student is still removed from the list after
    // onBackPressed.
    if (object instanceof AMStudent) {
      AMStudent selectedStudent = (AMStudent) object;
      selectionViewModel.setSelectedStudent(selectedStudent);
      viewModel.addStudent(selectedStudent.getId(), (long) 0);
      if(singleStudentSelection){
        getActivity().onBackPressed();
      }
      // Removed from the backing list as well as the adapter, so a later search or a cleared
      // search bar does not bring the student back.
      mStudents.remove(selectedStudent);
      mAdapter.removeStudent(selectedStudent);
      // Shown in every mode once the last student has been picked.
      if(mStudents.isEmpty()){
          noSelectionTv.setText(R.string.added_all_students);
          noSelectionTv.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar home arrow behaves like the system back button.
    if (item.getItemId() == android.R.id.home) {
      getActivity().onBackPressed();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onLongListItemClicked(AMObject object, View itemView,
              Integer position) {

  }

  public void setSelectedGroup(AMGroup selectedGroup) {
    this.selectedGroup = selectedGroup;
  }

  public void setAddToAttendance(boolean addToAttendance){
    this.addToAttendance = addToAttendance;
  }

  public void setSingleStudentSelection(boolean singleStudentSelection){
    this.singleStudentSelection = singleStudentSelection;
  }

  public void setReport(boolean addToReports) {
    this.isReport = addToReports;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Hides the keyboard the search bar may have opened so it does not stay over the next screen.
    Utils.hideKeyboard(getActivity());
  }

  public boolean isClass() {
    return isClass;
  }

  public void setClass(boolean aClass) {
    isClass = aClass;
  }

  @Override
  public void sendBackButtonAnalytics() {
    AnalyticsManager.INSTANCE.sendEvent(getActivity(), "cancel_btn_pr");
  }
}
