/*
 * Shows an AMObject in a shared list row. bindItem sends AMClass items to bindClass and AMGroup
 * items to bindGroup. Both fill the name and optional info text. Only bindClass also drives the
 * archive icon and the student count, whose text and color depend on the count.
 */
package com.belriro.attendancemanager.view_holders;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.models.AMClass;
import com.belriro.attendancemanager.models.AMGroup;
import com.belriro.attendancemanager.models.AMObject;

public class AMViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout row;
    private TextView textView;
    private TextView textView2;
    ImageView archiveIcon;
    private TextView count;

    public AMViewHolder(View itemView) {
        super(itemView);
        row = itemView.findViewById(R.id.am_list_row);
        textView = itemView.findViewById(R.id.am_list_row_text_view);
        textView2 = itemView.findViewById(R.id.am_list_row_text_view2);
        archiveIcon = itemView.findViewById(R.id.am_list_row_archive_icon);
        count = itemView.findViewById(R.id.am_list_row_student_count);
    }

    /**
     * The two instanceof checks are independent. Any AMObject that is neither an AMClass nor an
     * AMGroup, and a null item, leaves the row unchanged.
     */
    public void bindItem(AMObject item, boolean shouldDisplayCount) {
        if (item != null) {
            if(item instanceof AMClass){
                bindClass((AMClass)item, shouldDisplayCount);
            }
            if(item instanceof AMGroup){
                bindGroup((AMGroup)item);
            }
        }
    }

    public void bindClass(AMClass amClass, boolean shouldDisplayCount) {
        if (amClass != null) {
            textView.setText(amClass.getName());
            // A null or empty info string hides the second line entirely rather than leaving a
            // blank gap.
            if (amClass.getInfo() != null && !amClass.getInfo().isEmpty()) {
                textView2.setVisibility(View.VISIBLE);
                textView2.setText(amClass.getInfo());
            } else {
                textView2.setVisibility(View.GONE);
            }
            // The archived flag is an int, and only the value 1 shows the icon; any other value
            // hides it.
            if (amClass.getIsArchived() == 1) {
                archiveIcon.setVisibility(View.VISIBLE);
            } else {
                archiveIcon.setVisibility(View.GONE);
            }
            // When the count is not wanted, count's visibility is not changed here, so it keeps
            // its state from the layout or an earlier bind.
            if (shouldDisplayCount) {
                count.setVisibility(View.VISIBLE);
                int student_count = amClass.getStudentCount();
                // Worked cases: a count of 1 uses the single-form string, while a count of 3 uses
                // the multiple-form string in dark gray. A count of zero or less turns the text
                // red and always formats 0 with the multiple form.
                if (student_count > 0) {
                    count.setTextColor(Color.parseColor("#4A4A4C"));
                    if (student_count == 1)
                        count.setText(itemView.getContext().getString(R.string.classes_stud_count_single, student_count));
                    else
                        count.setText(itemView.getContext().getString(R.string.classes_stud_count_multiple, student_count));
                } else {
                    count.setTextColor(Color.RED);
                    count.setText(itemView.getContext().getString(R.string.classes_stud_count_multiple, 0));
                }
            }
        }
    }

    /**
     * Only the two text views are set here. archiveIcon and count keep whatever state they already
     * had.
     */
    private void bindGroup(AMGroup group){
        if(group != null){
            textView.setText(group.getName());
            if(group.getInfo() != null && !group.getInfo().isEmpty()){
                textView2.setVisibility(View.VISIBLE);
                textView2.setText(group.getInfo());
            }else{
                textView2.setVisibility(View.GONE);
            }
        }
    }
}
