/*
 * Keeps a back stack of AMFragment screens in fragmentHistory and shows its last entry in
 * R.id.fragment_container through the child fragment manager. setFirstFragment supplies the root
 * before the view is created, and onCreateView shows it. onLoadNextFragment pushes a screen that
 * slides in from the right, and removeCurrentFragment pops one that slides out to the right. After
 * each push, pop or root swap, the new history size goes to the history listener without a null
 * check, so setHistoryListener must be called before any of these.
 */
package com.belriro.attendancemanager.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.interfaces.IFragmentHistoryListener;
import com.belriro.attendancemanager.interfaces.IFragmentNavigationListener;

import java.util.ArrayList;

public class HostFragment extends Fragment implements IFragmentNavigationListener {

    View rootView;
    /**
     * Ordered oldest to newest: index 0 is the root, and the last element is the screen that each
     * method displays.
     */
    ArrayList<AMFragment> fragmentHistory = new ArrayList<>();
    /**
     * Root screen used when the history is empty; reloadFirstFragment can replace it later.
     */
    AMFragment firstFragment;
    IFragmentHistoryListener mHistoryListener;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_host, container, false);
        // Runs on every view creation, so coming back to this fragment re-attaches the top of the
        // existing history rather than resetting it.
        loadFirstFragment();
        return rootView;
    }

    /**
     * Shows the first fragment. If the history already holds fragments, the current (last) one is shown again;
     * otherwise the configured first fragment is added to the history and displayed.
     */
    public void loadFirstFragment() {
        // A non-empty history means the view is being recreated for an already started stack,
        // so the current fragment is shown again instead of the first one being added twice.
        if (fragmentHistory.size() >= 1) {
            AMFragment initialFragment = fragmentHistory.get(fragmentHistory.size() - 1);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, initialFragment);
            transaction.commit();
        } else {
            // Without a configured first fragment, the container is left empty.
            if (firstFragment != null) {
                // The root is added without calling the history listener, so the listener only
                // hears about later changes.
                fragmentHistory.add(firstFragment);
                // Registers this host as the root's navigation listener; onLoadNextFragment is the
                // callback it implements.
                firstFragment.setNavigationListener(this);
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_container, firstFragment);
                transaction.commit();
            }
        }
    }

    @Override
    public void onLoadNextFragment(AMFragment fragment) {
        // For example, a history of 1 becomes 2, and the listener receives 2 before the
        // transaction is committed.
        fragmentHistory.add(fragment);
        mHistoryListener.onHistoryChanged(fragmentHistory.size());
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Only an enter animation is set, so the outgoing screen is replaced without one.
        transaction.setCustomAnimations(R.anim.enter_from_right, 0);
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    public void reloadFirstFragment(AMFragment fragment) {
        if (fragment == null) {
            return;
        }
        // Swaps the root only while it is the sole entry; with 2 or more entries the call does
        // nothing.
        if (fragmentHistory.size() == 1) {
            fragmentHistory.remove(fragmentHistory.size() - 1);
            firstFragment = fragment;
            fragmentHistory.add(firstFragment);
            mHistoryListener.onHistoryChanged(fragmentHistory.size());
            firstFragment.setNavigationListener(this);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, firstFragment);
            transaction.commit();
        }
    }

    public boolean removeCurrentFragment() {
        // The root is never popped: with 0 or 1 entries it returns false and leaves the history
        // untouched.
        if (fragmentHistory == null || fragmentHistory.size() <= 1) {
            return false;
        }
        // For example, 3 entries become 2, the listener receives 2, and the entry at index 1 is
        // shown again while the leaving screen plays exit_to_right.
        fragmentHistory.remove(fragmentHistory.size() - 1);
        mHistoryListener.onHistoryChanged(fragmentHistory.size());
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(0, R.anim.exit_to_right);
        transaction.replace(R.id.fragment_container, fragmentHistory.get(fragmentHistory.size() - 1));
        transaction.commit();
        return true;
    }

    /**
     * Returns the Fragment currently being displayed. This should be the last added Fragment on the history array
     * @return The current Fragment
     */
    public AMFragment getCurrentFragment() {
        if (fragmentHistory != null && fragmentHistory.size() > 0) {
            return fragmentHistory.get(fragmentHistory.size() - 1);
        } else {
            return null;
        }
    }

    /**
     * Returns the length of the Fragment history
     * @return Length of the Fragment History
     */
    public int getHistorySize() {
        return fragmentHistory != null ? fragmentHistory.size() : 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public AMFragment getFirstFragment() {
        return firstFragment;
    }

    public void setFirstFragment(AMFragment firstFragment) {
        this.firstFragment = firstFragment;
    }

    public IFragmentHistoryListener getHistoryListener() {
        return mHistoryListener;
    }

    public void setHistoryListener(IFragmentHistoryListener mHistoryListener) {
        this.mHistoryListener = mHistoryListener;
    }
}
