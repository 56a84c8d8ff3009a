/*
 * Screen for creating or editing a group. The caller sets the mode and the group, then the view
 * shows the group's name and info in two text fields. The toolbar's done item validates the name,
 * copies both fields into the group and saves it through FirebaseManager, creating or updating by
 * mode, before popping the fragment. Analytics record the screen by mode, plus save and cancel
 * presses.
 */
package com.belriro.attendancemanager.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.Util.Utils;
import com.belriro.attendancemanager.presentation.activities.MainActivity;
import com.belriro.attendancemanager.analytics.AnalyticsManager;
import com.belriro.attendancemanager.firebase_manager.FirebaseManager;
import com.belriro.attendancemanager.interfaces.IBackButtonAnalytics;
import com.belriro.attendancemanager.models.AMGroup;

public class AddGroupFragment extends AMFragment implements IBackButtonAnalytics{
    View rootView;
    EditText groupName;
    EditText additionalInfo;
    /**
     * Decides the FirebaseManager call and the analytics screen name. Defaults to create when
     * setCreateGroup is never called.
     */
    boolean isCreateGroup = true;
    AMGroup groupToAdd = new AMGroup();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_add_group,container,false);

        setUpToolBar();
        setUpViews();
        // Must run after setUpViews so the fields exist. setGroupToAdd must be called before the
        // view is created, or the fields show the empty default group.
        fillViews();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen name by mode.
        if(isCreateGroup)
            AnalyticsManager.INSTANCE.setScreen(getActivity(),"new_grp_sc");
        else
            AnalyticsManager.INSTANCE.setScreen(getActivity(),"edit_grp_sc");
    }

    private void setUpViews(){
        groupName = (EditText)rootView.findViewById(R.id.add_group_name);
        additionalInfo = (EditText)rootView.findViewById(R.id.add_group_additional_info);
    }

    private void setUpToolBar(){
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.add_info_menu,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Other menu items fall through to the super call. When validation fails, the fragment
        // stays open with the error shown.
        if(item.getItemId() == R.id.done_icon){
            Utils.hideKeyboard(getActivity());
            AnalyticsManager.INSTANCE.sendEvent(getActivity(),"save_btn_pr");
            boolean isRequiredInfoFilled = isRequiredInfoFilled();
            if(isRequiredInfoFilled){
                // setGroupToAdd stores the reference it is given, so in edit mode the caller's
                // group object has already been changed by isRequiredInfoFilled before the update
                // is sent.
                if(isCreateGroup)
                    FirebaseManager.getInstance().createGroup(groupToAdd);
                else
                    FirebaseManager.getInstance().updateGroup(groupToAdd);
                if (getActivity() != null) {
                    ((MainActivity)getActivity()).popLastFragment();
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean isRequiredInfoFilled(){
        boolean valid = true;
        if(groupName != null){
            // A name of only spaces counts as empty. The field is cleared and flagged. A valid
            // name is stored untrimmed, so for example "  Math " is saved with its spaces.
            if(groupName.getText().toString().trim().isEmpty()){
                groupName.setError("Required");
                groupName.setText("");
                valid = false;
            }else{
                groupToAdd.setName(groupName.getText().toString());
            }
        }
        // The info text is copied even when the name check fails, so groupToAdd can hold new info
        // with its old name.
        if(additionalInfo != null){
            groupToAdd.setInfo(additionalInfo.getText().toString());
        }

        return valid;
    }

    private void fillViews(){
        if(groupName != null){
            groupName.setText(groupToAdd.getName());
        }

        if(additionalInfo != null){
            additionalInfo.setText(groupToAdd.getInfo());
        }
    }

    public void setCreateGroup(boolean createGroup) {
        isCreateGroup = createGroup;
    }

    public void setGroupToAdd(AMGroup groupToAdd) {
        this.groupToAdd = groupToAdd;
    }

    @Override
    public void sendBackButtonAnalytics() {
        AnalyticsManager.INSTANCE.sendEvent(getActivity(),"cancel_btn_pr");
    }
}
