/*
 * Shows the students of one group, sorted, under a header with their total. The group must be
 * supplied with setCurrentGroup before the fragment is shown. On every resume, and on each groups
 * or settings broadcast, the group is re-read from FirebaseDataStorage by id and its student list
 * is rebuilt from StudentRepo. The search bar opens a selection screen preloaded with the current
 * students. A long press offers deleting a student from the group, and the menu offers help and
 * emailing the group.
 */
package com.belriro.attendancemanager.presentation.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.Util.AttendanceEmailUtil;
import com.belriro.attendancemanager.Util.Counters;
import com.belriro.attendancemanager.Util.HelpConstants;
import com.belriro.attendancemanager.Util.Utils;
import com.belriro.attendancemanager.analytics.AnalyticsManager;
import com.belriro.attendancemanager.firebase_manager.FirebaseDataStorage;
import com.belriro.attendancemanager.firebase_manager.FirebaseManager;
import com.belriro.attendancemanager.interfaces.IListItemClickListener;
import com.belriro.attendancemanager.models.AMGroup;
import com.belriro.attendancemanager.models.AMObject;
import com.belriro.attendancemanager.models.AMStudent;
import com.belriro.attendancemanager.presentation.activities.HelpActivity;
import com.belriro.attendancemanager.presentation.adapters.StudentListAdapter;
import com.belriro.attendancemanager.presentation.students.StudentRepo;

import java.util.ArrayList;
import java.util.List;

public class GroupStudentsFragment extends AMFragment implements IListItemClickListener {
    private StudentListAdapter mAdapter;

    RecyclerView mRecyclerView;
    /**
     * This list is shared with the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<AMStudent> mStudents = new ArrayList<>();
    private AMGroup currentGroup;
    private BroadcastReceiver mGroupReceiver;
    private TextView totalTextView;
    private TextView searchBar;
    private View rootView;

    public GroupStudentsFragment() {
        mGroupReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Counters counter = (Counters) intent.getSerializableExtra("local-update-broadcast-extra");
                // Changes to either groups or settings trigger a rebuild; every other counter is
                // ignored.
                if (counter == Counters.groups || counter == Counters.settings) {
                    updateStudentList();
                }
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once for each fragment instance and removed in onDestroy, so broadcasts
        // arriving while the view is in the back stack are still received.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mGroupReceiver, new IntentFilter("local-data-update-broadcast"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_group_students, container, false);
        setHasOptionsMenu(true);
        this.menuId = R.menu.group_student_menu;
        setUpViews();
        setUpRecycleView();
        setUpListener();
        return rootView;
    }

    private void updateStudentList() {
        // Without a group nothing is loaded, and the list and count keep their previous values.
        if (this.currentGroup != null) {
            this.mStudents.clear();
            // The field is replaced with the stored copy, so the search screen and the delete
            // action work with the group's latest member ids.
            this.currentGroup = FirebaseDataStorage.getGroupById(this.currentGroup.getId());
            for (String id : this.currentGroup.getListOfStudentsIds()) {
                // Ids with no matching student are skipped, so the total can be lower than the id
                // count. For example, 5 ids with one unknown id give a total of 4.
                AMStudent student = StudentRepo.getStudentById(id, false);
                if (student != null)
                    this.mStudents.add(student);
            }
            Utils.sortStudents(this.mStudents);
            this.mAdapter.notifyDataSetChanged();
            this.totalTextView.setText(getString(R.string.group_students_total, this.mStudents.size()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.INSTANCE.setScreen(getActivity(), "grp_studs_sc");
        // Rebuilding on every resume picks up changes made on the selection screen after returning
        // from it.
        updateStudentList();
    }

    private void setUpViews() {
        this.totalTextView = rootView.findViewById(R.id.group_student_list_header);
        // Shows the size of whatever the list holds at view creation; updateStudentList sets the
        // real count later.
        this.totalTextView.setText(getString(R.string.group_students_total, mStudents.size()));
        this.searchBar = rootView.findViewById(R.id.group_students_search_bar);
    }

    private void setUpListener() {
        this.searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.INSTANCE.sendEvent(getActivity(), "search_bar_pr");
                StudentSelectionFragment fragment = new StudentSelectionFragment();
                // The selection screen receives this fragment's live list object, not a copy.
                fragment.setSelectedStudents(mStudents);
                fragment.setSelectedGroup(currentGroup);
                fragment.title = currentGroup.getName();
                fragment.setNavigationListener(getNavigationListener());
                onLoadNextFragment(fragment);
            }
        });
    }

    public void setUpRecycleView() {
        this.mRecyclerView = rootView.findViewById(R.id.groupStudents_recycler_view);
        this.mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new StudentListAdapter(getContext(), mStudents, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // This menu is inflated here, and its help and mail items are handled in
        // onOptionsItemSelected.
        inflater.inflate(R.menu.group_student_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.help_icon) {
            AnalyticsManager.INSTANCE.sendEvent(getActivity(), "help_btn_pr");
            Intent intent = new Intent(getContext(), HelpActivity.class);
            // The extra tells HelpActivity which help content to show for this screen.
            intent.putExtra("com.attendancemanager.help.type", HelpConstants.GROUP_STUDENTS_HELP);
            startActivity(intent);
            return true;
        } else if (R.id.mail_icon == item.getItemId()) {
            AnalyticsManager.INSTANCE.sendEvent(getActivity(), "email_btn_pr");
            sendEmails(mStudents);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mGroupReceiver);
        super.onDestroy();
    }

    @Override
    public void onListItemClicked(AMObject object, Integer position) {

    }

    @Override
    public void onLongListItemClicked(AMObject object, View view, Integer position) {
        if (object instanceof AMStudent) {
            AMStudent mStudent = (AMStudent) object;
            PopupMenu popupMenu = new PopupMenu(getContext(), view, Gravity.RIGHT);
            popupMenu.inflate(R.menu.list_option_delete);
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.delete_option) {
                        AnalyticsManager.INSTANCE.sendEventWithParam(getActivity(), "stud_ca", "delete");
                        // The displayed list isn't edited here. It changes only when
                        // updateStudentList next runs, on resume or on a groups or settings
                        // broadcast.
                        FirebaseManager.getInstance().addStudentToTheGroup(currentGroup, mStudent, true);
                    }
                    // The click is reported as not consumed.
                    return false;
                }
            });
            popupMenu.show();
        }
    }


    private void sendEmails(List<AMStudent> students) {
        // A null or empty list does nothing, so no email flow starts.
        if (students != null && students.size() > 0) {
            List<String> emailAddresses = new ArrayList<>();
            List<String> students_without_emails = new ArrayList<>();
            // Students are split into addresses and names without an address. For example, 3
            // students with 2 emails give 2 addresses and 1 name. A student with neither is
            // counted in the total only.
            for (AMStudent student: students) {
                if (student != null) {
                    String emailAddress = student.getEmail();
                    if (emailAddress != null  && !emailAddress.isEmpty()) {
                        emailAddresses.add(emailAddress);

                    } else {
                        String name = student.getFullName();
                        if (name != null) {
                            students_without_emails.add(name);
                        }
                    }
                }
            }
            // The total passed is the size of the whole group list, including students who have no
            // email.
            AttendanceEmailUtil.handleEmailsSend(getContext(), getChildFragmentManager(), emailAddresses, students_without_emails, mStudents.size(), -1);
        }
    }

    public void setCurrentGroup(AMGroup currentGroup) {
        this.currentGroup = currentGroup;
    }
}
