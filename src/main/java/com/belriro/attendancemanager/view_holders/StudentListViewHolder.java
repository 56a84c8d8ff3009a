/*
 * Shows a student's first name, last name and avatar in a plain list row. The constructor looks up
 * the views and keeps a context. bindStudent fills the names and loads the avatar only when that
 * context is present. The row is public so the adapter can attach its own click handling.
 */
package com.belriro.attendancemanager.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.Util.ImageLoader;
import com.belriro.attendancemanager.models.AMStudent;

public class StudentListViewHolder extends RecyclerView.ViewHolder
{
    private TextView firstName;
    private TextView lastName;
    private ImageView avatar;
    public LinearLayout studentRow;
    /**
     * May be null; the avatar is then left unloaded.
     */
    private Context mContext;

    public StudentListViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        avatar = itemView.findViewById(R.id.students_list_avatar);
        firstName = itemView.findViewById(R.id.students_list_first_name);
        lastName = itemView.findViewById(R.id.students_list_last_name);
        studentRow = itemView.findViewById(R.id.students_list_row);
    }

    /**
     * A null student leaves the views untouched, so a recycled row keeps its earlier names and
     * image.
     */
    public void bindStudent(AMStudent student){
        if(student != null){
            firstName.setText(student.getFirstName());
            lastName.setText(student.getLastName());
            // When no context was supplied, the avatar keeps the image it already had instead of
            // being cleared.
            if(mContext != null){
                ImageLoader.loadImage(mContext, avatar, student);
            }
        }
    }
}
