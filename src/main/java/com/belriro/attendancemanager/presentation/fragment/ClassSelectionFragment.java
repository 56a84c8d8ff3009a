/*
 * Lets the user pick one class from a list sorted by name, optionally preceded by an "All classes"
 * entry with id "AM". The chosen class is written to the activity-scoped UserSelectionViewModel,
 * which the screen that opened this one shares. Then the fragment goes back. Flags set before the
 * view is created control the extra entry and the analytics screen name.
 */
package com.belriro.attendancemanager.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.presentation.adapters.AMListAdapter;
import com.belriro.attendancemanager.analytics.AnalyticsManager;
import com.belriro.attendancemanager.classes.ClassRepo;
import com.belriro.attendancemanager.interfaces.IListItemClickListener;
import com.belriro.attendancemanager.models.AMClass;
import com.belriro.attendancemanager.models.AMObject;
import com.belriro.attendancemanager.common.viewmodels.UserSelectionViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ClassSelectionFragment extends AMFragment implements IListItemClickListener {

    List<AMObject> mClasses = new ArrayList<>();
    View rootView;
    RecyclerView mRecyclerView;
    AMListAdapter mAdapter;
    IListItemClickListener mListener;
    /**
     * Read only when the view is created, so setShowAllClasses must be called before that.
     */
    private boolean showAllClasses = true;
    private boolean fromClassReport = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to the activity, not this fragment, is what lets the previous screen see the
        // selection after this one closes.
        selectionViewModel = new ViewModelProvider(requireActivity()).get(UserSelectionViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(fromClassReport)
            AnalyticsManager.INSTANCE.setScreen(getActivity(),"cls_report_cls_search_sc");
        else
            AnalyticsManager.INSTANCE.setScreen(getActivity(),"stud_report_cls_picker_sc");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_class_selection,container,false);
        // Each item is cast to AMClass in the comparator, so the list must hold only AMClass
        // objects. Names are compared with String.compareTo, so the order is case-sensitive: "Zoo"
        // sorts before "art".
        mClasses.addAll(ClassRepo.getClasses(0));
        Collections.sort(mClasses, new Comparator<AMObject>() {
            @Override
            public int compare(AMObject object0, AMObject object1) {
                AMClass class0 = (AMClass) object0;
                AMClass class1 = (AMClass) object1;
                return class0.getName().compareTo(class1.getName());
            }
        });
        // Added after sorting and inserted at index 0, so "All classes" is always first, not
        // sorted in by its name.
        addAllClassOption();
        setUpRecyclerView();

        return rootView;
    }

    UserSelectionViewModel selectionViewModel;

    private void setUpRecyclerView(){
        mRecyclerView = (RecyclerView)rootView.findViewById(R.id.class_selection_class_list);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        // This fragment is passed as the click listener, so taps arrive in onListItemClicked.
        mAdapter = new AMListAdapter(mClasses,false,this);
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onListItemClicked(AMObject object, Integer listPosition) {
        if(object instanceof AMClass) {
            AMClass amClass = (AMClass)object;
            // The id "AM" marks the "All classes" entry created in addAllClassOption. Only the
            // analytics parameter depends on it; either choice is stored the same way.
            if(amClass.getId().equals("AM"))
                AnalyticsManager.INSTANCE.sendEventWithParam(getActivity(), "cls_cell_pr", "all");
            else
                AnalyticsManager.INSTANCE.sendEventWithParam(getActivity(), "cls_cell_pr", "class");
            selectionViewModel.setSelectedClass(amClass);
            // The selection is stored before going back, so the previous screen can read it when
            // it resumes.
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onLongListItemClicked(AMObject object, View rowView, Integer listPosition) {

    }

    public void setListener(IListItemClickListener mListener) {
        this.mListener = mListener;
    }

    public void addAllClassOption(){
        if(showAllClasses){
            AMClass allClassesOption = new AMClass();
            allClassesOption.setName("All classes");
            allClassesOption.setId("AM");
            mClasses.add(0,allClassesOption);
        }
    }

    public void setFromClassReport(boolean fromClassReport) {
        this.fromClassReport = fromClassReport;
    }

    public void setShowAllClasses(boolean showAllClasses) {
        this.showAllClasses = showAllClasses;
    }
}
