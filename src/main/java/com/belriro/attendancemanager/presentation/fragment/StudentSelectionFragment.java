/*
 * Shows every student not already chosen in a searchable list and, on a tap, records the student
 * in the activity-scoped UserSelectionViewModel and AttendanceViewModel, then drops that student
 * from the list. The caller must set the mode flags and the already chosen students before the
 * view is built, since onCreateView, onResume and onListItemClicked read them. The list in
 * mStudents is the one handed to the adapter, and the search filter always works from mStudents,
 * so removals after a tap also shape later search results.
 */
package com.belriro.attendancemanager.presentation.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.Util.Utils;
import com.belriro.attendancemanager.analytics.AnalyticsManager;
import com.belriro.attendancemanager.attendance.viewmodel.AttendanceViewModel;
import com.belriro.attendancemanager.common.viewmodels.UserSelectionViewModel;
import com.belriro.attendancemanager.interfaces.IBackButtonAnalytics;
import com.belriro.attendancemanager.interfaces.IListItemClickListener;
import com.belriro.attendancemanager.models.AMGroup;
import com.belriro.attendancemanager.models.AMObject;
import com.belriro.attendancemanager.models.AMStudent;
import com.belriro.attendancemanager.presentation.adapters.StudentSelectionAdapter;
import com.belriro.attendancemanager.presentation.students.StudentRepo;

import java.util.ArrayList;
import java.util.List;

public class StudentSelectionFragment extends AMFragment implements IListItemClickListener, IBackButtonAnalytics {
    /**
     * Starts non-null and empty; it is filled from StudentRepo only when still empty, so a list
     * already held by this instance is not loaded again when the view is rebuilt.
     */
    List<AMStudent> mStudents = new ArrayList<>();
    StudentSelectionAdapter mAdapter;
    List<AMStudent> selectedStudents = new ArrayList<>();
    RecyclerView mRecycleView;
    View rootView;
    EditText searchBar;
    TextView noSelectionTv;
    /**
     * Mode flags set by the caller; onResume picks the analytics screen name from the first true
     * one in the order report, add to attendance, class.
     */
    private boolean addToAttendance = false;
    private boolean singleStudentSelection = false;
    private boolean isReport = false;
    private boolean isClass = false;
    AttendanceViewModel viewModel;
    UserSelectionViewModel selectionViewModel;
    AMGroup selectedGroup;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models are scoped to the activity, so other fragments of the same activity see
        // the student stored here.
        selectionViewModel = new ViewModelProvider(requireActivity()).get(UserSelectionViewModel.class);
        viewModel = new ViewModelProvider(requireActivity()).get(AttendanceViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If none of the three flags is set, no screen name is reported.
        if (isReport) {
            AnalyticsManager.INSTANCE.setScreen(getActivity(), "std_rprt_std_search_sc");
        } else if (addToAttendance) {
            AnalyticsManager.INSTANCE.setScreen(getActivity(), "att_select_stud_sc");
        } else if (isClass) {
            AnalyticsManager.INSTANCE.setScreen(getActivity(), "stud_picker_sc");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_student_selection, container, false);
        // The order matters: views and the adapter must exist before listeners are attached and
        // before notifyDataSetChanged below.
        setUpViews();
        setUpRecycleView();
        setUpToolbar();
        setUpListeners();
        if (mStudents == null || mStudents.size() <= 0) {
            /** adding all students */
            mStudents.addAll(StudentRepo.getStudents(false));
        }
        // Drops students equal to ones passed to setSelectedStudents so they are not offered
        // twice; this only works if setSelectedStudents ran before the view was created.
        mStudents.removeAll(selectedStudents);
        Utils.sortStudents(mStudents);
        // The empty message is shown only in class mode; in other modes an empty list is just left
        // blank.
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
        searchBar = rootView.findViewById(R.id.student_selection_list_search_bar);
        noSelectionTv = rootView.findViewById(R.id.no_selection);
    }

    private void setUpListeners() {
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change filters again from the full mStudents list, so deleting characters
                // widens the results; an empty query restores the whole list.
                if (s.length() > 0) {
                    if (mStudents != null && !mStudents.isEmpty()) {
                        List<AMStudent> tempStudents = new ArrayList<>();
                        for (AMStudent student : mStudents) {
                            // Case-insensitive substring match on the full name, for example "an"
                            // matches both "Anna Lee" and "Dana Smith".
                            if (student.getFullName().toLowerCase().contains(s.toString().toLowerCase())) {
                                tempStudents.add(student);
                            }
                        }
                        mAdapter.setStudents(tempStudents);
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
            public void onClick(View v) {
                AnalyticsManager.INSTANCE.sendEvent(getActivity(), "search_bar_pr");
            }
        });
    }


    public void setUpRecycleView() {
        mRecycleView = rootView.findViewById(R.id.student_selection_recycler_view);
        mRecycleView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecycleView.setLayoutManager(mLayoutManager);
        // The fragment itself is the click listener, so taps arrive in onListItemClicked.
        mAdapter = new StudentSelectionAdapter(getContext(), mStudents, this);
        mRecycleView.setAdapter(mAdapter);
    }

    public void setSelectedStudents(List<AMStudent> students) {
        // Adds to any students already stored, so repeated calls accumulate.
        selectedStudents.addAll(students);
    }

    private void setUpToolbar() {
        // Uses the title field held by AMFragment, which the caller sets before the fragment is
        // shown.
        getActivity().setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow acts the same as the back button.
        if (id == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onListItemClicked(AMObject object, Integer id) {
        AnalyticsManager.INSTANCE.sendEvent(getActivity(), "stud_cell_pr");
        // Taps on objects that are not students are reported to analytics but otherwise ignored.
        if (object instanceof AMStudent) {
            AMStudent student = (AMStudent) object;
            selectionViewModel.setSelectedStudent(student);
            // Registers the student's id with the attendance view model, passing 0L as the second
            // argument.
            viewModel.addStudent(student.getId(), 0L);

            // In single mode the fragment navigates back at once, yet the removal below still runs
            // on this instance.
            if (singleStudentSelection) {
                getActivity().onBackPressed();
            }
            // Removes the student both from the source list and from the adapter so later searches
            // cannot show them again.
            mStudents.remove(student);
            mAdapter.removeStudent(student);
            if (mStudents.isEmpty()) {
                noSelectionTv.setText(R.string.added_all_students);
                noSelectionTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLongListItemClicked(AMObject o, View view, Integer id) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard the search bar may have opened when leaving the screen.
        Utils.hideKeyboard(getActivity());
    }

    public void setAddToAttendance(boolean addToAttendance) {
        this.addToAttendance = addToAttendance;
    }

    public void setSingleStudentSelection(boolean singleStudentSelection) {
        this.singleStudentSelection = singleStudentSelection;
    }

    public boolean isClass() {
        return isClass;
    }

    public void setClass(boolean aClass) {
        isClass = aClass;
    }

    public void setReport(boolean report) {
        isReport = report;
    }

    public void setSelectedGroup(AMGroup selectedGroup) {
        this.selectedGroup = selectedGroup;
    }

    @Override
    public void sendBackButtonAnalytics() {
        AnalyticsManager.INSTANCE.sendEvent(getActivity(), "cancel_btn_pr");
    }
}
