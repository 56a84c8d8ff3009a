/*
 * Shows one group in a pick list with a check mark on the selected entry. bindItem fills the name
 * and optional info text and shows the check mark when the group's id equals the selected id. A
 * row click passes the group to the IGroupSelectedListener given to the constructor.
 */
package com.belriro.attendancemanager.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.interfaces.IGroupSelectedListener;
import com.belriro.attendancemanager.models.AMGroup;

public class CheckableGroupViewHolder extends RecyclerView.ViewHolder {

    private TextView groupName;
    private TextView additionalInfo;
    private ImageView checkMark;
    private LinearLayout rootLayout;
    /**
     * May be null, in which case taps on the row do nothing.
     */
    private IGroupSelectedListener listener;

    public CheckableGroupViewHolder(View itemView, IGroupSelectedListener listener) {
        super(itemView);
        this.listener = listener;
        groupName = itemView.findViewById(R.id.checkable_group_layout_name);
        additionalInfo = itemView.findViewById(R.id.checkable_group_layout_info);
        checkMark = itemView.findViewById(R.id.checkable_group_layout_image);
        rootLayout = itemView.findViewById(R.id.checkable_group_layout);
    }

    /**
     * selectedGroupId may be null. equals then returns false and no check mark is shown. A null
     * group leaves the row as it was.
     */
    public void bindItem(final AMGroup group, String selectedGroupId){
        if(group != null){
            groupName.setText(group.getName());
            if(group.getInfo() != null && !group.getInfo().isEmpty()){
                additionalInfo.setVisibility(View.VISIBLE);
                additionalInfo.setText(group.getInfo());
            }else{
                additionalInfo.setVisibility(View.GONE);
            }
            // Hidden first so a recycled row that was previously selected does not keep its check
            // mark.
            checkMark.setVisibility(View.GONE);
            if(group.getId().equals(selectedGroupId)){
                checkMark.setVisibility(View.VISIBLE);
            }
            // The click handler captures this bind's group, replacing any handler from an earlier
            // bind of the same holder.
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onGroupSelected(group);
                    }
                }
            });
        }
    }
}
