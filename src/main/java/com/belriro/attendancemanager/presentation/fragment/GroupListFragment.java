/*
 * Shows the stored groups as a list sorted by name, ignoring case, or an empty-state panel when
 * there are none. The list is loaded when the view is first created and reloaded whenever a local
 * data-update broadcast names Counters.groups. Each reload re-sorts the list, switches the empty
 * panel and rebuilds the options menu. Tapping a group opens its students screen, or, when
 * addGroupToAttendance is set, passes the group's student ids to the activity-scoped
 * ClassViewModel and goes back. addGroupToAttendance must be set before the view is created,
 * because updateGroups reads it to choose the empty-state text and whether the button shows.
 */
package com.belriro.attendancemanager.presentation.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.Util.Counters;
import com.belriro.attendancemanager.analytics.AnalyticsManager;
import com.belriro.attendancemanager.firebase_manager.FirebaseDataStorage;
import com.belriro.attendancemanager.interfaces.IListItemClickListener;
import com.belriro.attendancemanager.models.AMGroup;
import com.belriro.attendancemanager.models.AMObject;
import com.belriro.attendancemanager.presentation.adapters.AMListAdapter;
import com.belriro.attendancemanager.presentation.newclass.ClassViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GroupListFragment extends AMFragment implements IListItemClickListener {
    /**
     * Selects one of two modes: browsing groups or picking one for attendance. It changes what a
     * tap does, the empty-state text, whether the create button shows and the analytics screen
     * name.
     */
    private boolean addGroupToAttendance = false;
    RecyclerView mRecyclerView;
    Button addGroup;
    LinearLayout noGroups;
    TextView noGroupsDescription;
    /**
     * The adapter is built around this same list object, so every change is made in place (clear,
     * addAll, sort). If the field were assigned a new list, the adapter would keep showing the old
     * one.
     */
    List<AMObject> mGroups = new ArrayList<>();
    AMListAdapter mAdapter;
    private BroadcastReceiver mGroupReceiver;
    View rootView;
    ClassViewModel classViewModel;
    /**
     * ViewModelProvider calls this factory only when the activity's store has no ClassViewModel
     * yet. Later requests from the same activity get the existing instance.
     */
    ViewModelProvider.Factory viewModelFactory = new ViewModelProvider.Factory() {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new ClassViewModel(getResources());
        }
    };

    public GroupListFragment() {
        // The receiver is built in the constructor so it already exists when onCreate registers
        // it. Broadcasts whose extra is any counter other than groups are ignored.
        mGroupReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Counters counter = (Counters) intent.getSerializableExtra("local-update-broadcast-extra");
                if (counter == Counters.groups) {
                    mGroups.clear();
                    mGroups.addAll(FirebaseDataStorage.getGroups(false));
                    // getActivity is null while the fragment is detached, so the menu refresh is
                    // skipped then.
                    if (getActivity() != null) {
                        // This makes onPrepareOptionsMenu run again, so the add and help items
                        // follow the new group count.
                        getActivity().invalidateOptionsMenu();
                    }
                    updateGroups();
                }
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = requireActivity();
        ViewModelStoreOwner viewModelStoreOwner = activity;
        // The model is scoped to the activity rather than this fragment, so student ids added here
        // reach whichever screen in the same activity holds the same ClassViewModel.
        classViewModel = new ViewModelProvider(viewModelStoreOwner, viewModelFactory).get(ClassViewModel.class);
        LocalBroadcastManager.getInstance(activity).registerReceiver(mGroupReceiver, new IntentFilter("local-data-update-broadcast"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_group_list, container, false);
        setUpToolbar();
        setUpViews();
        setUpListeners();
        setUpRecycleView();
        // mGroups outlives the view. When the view is rebuilt, for example on returning from the
        // back stack, a non-empty list is reused instead of being appended to a second time.
        if (mGroups == null || mGroups.size() == 0) {
            FirebaseDataStorage.getInstance(getContext());
            mGroups.addAll(FirebaseDataStorage.getGroups(false));
        }
        // This runs even for a reused list, so the empty panel and the sort order are set on every
        // view creation.
        updateGroups();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (addGroupToAttendance)
            AnalyticsManager.INSTANCE.setScreen(getActivity(), "cls_att_add_from_grp_sc");
        else
            AnalyticsManager.INSTANCE.setScreen(getActivity(), "grps_list_sc");
    }

    public void setUpRecycleView() {
        this.mRecyclerView = rootView.findViewById(R.id.group_list_recycler_view);
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter contents change.
        this.mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new AMListAdapter(mGroups, false, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setUpViews() {
        this.noGroups = rootView.findViewById(R.id.group_list_boarding_layout);
        this.noGroupsDescription = rootView.findViewById(R.id.group_list_boarding_description);
        this.addGroup = rootView.findViewById(R.id.group_list_create_group);
    }

    private void setUpListeners() {
        this.addGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title string needs a context, so nothing happens while the fragment is
                // detached.
                if (getContext() != null) {
                    AnalyticsManager.INSTANCE.sendEvent(getActivity(), "add_grp_empty_btn_pr");
                    AddGroupFragment fragment = new AddGroupFragment();
                    fragment.title = getContext().getString(R.string.add_group_title);
                    fragment.setCreateGroup(true);
                    fragment.setNavigationListener(getNavigationListener());
                    onLoadNextFragment(fragment);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    private void setUpToolbar() {
        // Without this, the fragment never receives onCreateOptionsMenu or onPrepareOptionsMenu
        // calls.
        setHasOptionsMenu(true);
        getActivity().setTitle(title);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The add and help items are hidden or shown before the superclass prepares the menu.
        setMenuVisibility(menu);
        super.onPrepareOptionsMenu(menu);
    }


    @Override
    public void onListItemClicked(AMObject object, Integer position) {
        // An empty AMGroup is the fallback when the item isn't an AMGroup, so the later getName
        // and getListOfStudentsIds calls have an object to work on.
        AMGroup amGroup = new AMGroup();
        if (object instanceof AMGroup) {
            amGroup = ((AMGroup) object);
        }
        AnalyticsManager.INSTANCE.sendEvent(getActivity(), "grp_cell_pr");
        if (!addGroupToAttendance) {
            GroupStudentsFragment fragment = new GroupStudentsFragment();
            fragment.setCurrentGroup(amGroup);
            fragment.title = amGroup.getName();
            fragment.setNavigationListener(getNavigationListener());
            onLoadNextFragment(fragment);
        } else {
            // The group's student ids are handed to the shared model. Going back then returns to
            // the screen that opened this list in attendance mode.
            classViewModel.addStudents(amGroup.getListOfStudentsIds());
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
    }

    @Override
    public void onLongListItemClicked(AMObject object, View view, Integer position) {

    }

    private void updateGroups() {
        // In attendance mode the create button is hidden and a description without a button
        // reference is shown, since creating a group isn't offered from this flow.
        if (this.mGroups.isEmpty()) {
            this.noGroups.setVisibility(View.VISIBLE);
            if (addGroupToAttendance) {
                this.addGroup.setVisibility(View.GONE);
                this.noGroupsDescription.setText(getString(R.string.boarding_no_groups_description_no_btn));
            } else {
                this.addGroup.setVisibility(View.VISIBLE);
                this.noGroupsDescription.setText(getString(R.string.boarding_no_groups_description));
            }
        } else {
            this.noGroups.setVisibility(View.GONE);
        }
        // The comparator assumes every entry is an AMGroup with a non-null name. Lower-casing both
        // names puts "alpha" before "Beta", whereas plain compareTo would put "Beta" first because
        // uppercase letters sort before lowercase ones.
        Collections.sort(this.mGroups, new Comparator<AMObject>() {
            @Override
            public int compare(AMObject lhs, AMObject rhs) {
                AMGroup left = (AMGroup) lhs;
                AMGroup right = (AMGroup) rhs;
                return left.getName().toLowerCase().compareTo(right.getName().toLowerCase());
            }
        });
        // A full refresh is used because sorting can move any row.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate, so the receiver lives exactly as long as the
        // fragment.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mGroupReceiver);
        super.onDestroy();
    }


    private void setMenuVisibility(Menu menu) {
        if (menu != null) {
            final MenuItem addItem = menu.findItem(R.id.add_icon);
            final MenuItem helpItem = menu.findItem(R.id.help_icon);

            // Visibility changes only when the current menu contains both items; otherwise the
            // menu is left as it is.
            if (addItem != null && helpItem != null) {
                addItem.setVisible(shouldShowMenu());
                helpItem.setVisible(shouldShowMenu());
            }
        }
    }

    /**
     * The add and help items show only when at least one group exists.
     */
    private boolean shouldShowMenu() {
        if (mGroups.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    public void setAddGroupToAttendance(boolean addGroupToAttendance) {
        this.addGroupToAttendance = addGroupToAttendance;
    }

}
