/*
 * Runs the HostFragment back stack inside the fragment_student_host layout instead of
 * fragment_host, passing pushes and pops straight to HostFragment.
 */
package com.belriro.attendancemanager.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belriro.attendancemanager.R;

public class StudentHostFragment extends HostFragment {

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This layout must contain R.id.fragment_container, the container that every HostFragment
        // transaction replaces into.
        rootView = inflater.inflate(R.layout.fragment_student_host, container, false);

        setUpViews();
        setUpListeners();
        super.loadFirstFragment();
        return rootView;
    }

    @Override
    public void onLoadNextFragment(AMFragment fragment) {
        super.onLoadNextFragment(fragment);
    }

    @Override
    public boolean removeCurrentFragment() {
        return super.removeCurrentFragment();
    }

    private void setUpViews() {
    }

    private void setUpListeners() {
    }

}
