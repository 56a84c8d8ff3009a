/*
 * Shows a student's first name, last name and avatar in a selectable list. Selection handling is
 * left to the adapter, which reaches the row through the public rootRow field. bindStudent fills
 * the names and loads the avatar from the item view's own context.
 */
package com.belriro.attendancemanager.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.Util.ImageLoader;
import com.belriro.attendancemanager.models.AMStudent;

public class SelectableStudentViewHolder extends RecyclerView.ViewHolder
{
    private TextView firstName, lastName;
    private ImageView avatar;
    public LinearLayout rootRow;

    public SelectableStudentViewHolder(View itemView) {
        super(itemView);
        firstName = itemView.findViewById(R.id.selectable_students_list_first_name);
        lastName = itemView.findViewById(R.id.selectable_students_list_last_name);
        avatar = itemView.findViewById(R.id.selectable_students_list_avatar);
        rootRow = itemView.findViewById(R.id.selectable_students_list_row);
    }

    public void bindStudent(final AMStudent student){
        if(student != null){
            firstName.setText(student.getFirstName());
            lastName.setText(student.getLastName());
            // Uses the item view's context, so no context has to be passed in, and the image load
            // is always attempted for a non-null student.
            ImageLoader.loadImage(itemView.getContext(), avatar, student);
        }
    }
}
