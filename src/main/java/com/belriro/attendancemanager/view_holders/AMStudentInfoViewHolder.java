/*
 * Binds one student row in a sectioned, sticky-header list. The constructor looks up the avatar,
 * name views and row layout from the item view, and keeps a context and a click listener.
 * bindStudent fills the names, attaches click and long-click handlers that report back to the
 * listener, and loads the avatar through ImageLoader when a context is present.
 */
package com.belriro.attendancemanager.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.Util.ImageLoader;
import com.belriro.attendancemanager.interfaces.IListItemClickListener;
import com.belriro.attendancemanager.models.AMStudent;

import org.zakariya.stickyheaders.SectioningAdapter;

public class AMStudentInfoViewHolder extends SectioningAdapter.ItemViewHolder {

    TextView firstName, lastName;
    ImageView avatar;
    LinearLayout studentRow;

    /**
     * May be null, in which case the avatar is not loaded.
     */
    Context mContext;
    /**
     * Receives both plain and long clicks on the row. No null check is made before it is called.
     */
    IListItemClickListener mListener;

    public AMStudentInfoViewHolder(View itemView, Context context, IListItemClickListener listener) {
        super(itemView);
        mContext = context;
        mListener = listener;
        avatar = itemView.findViewById(R.id.students_list_avatar);
        firstName = itemView.findViewById(R.id.students_list_first_name);
        lastName = itemView.findViewById(R.id.students_list_last_name);
        studentRow = itemView.findViewById(R.id.students_list_row);
    }

    /**
     * Nothing happens for a null student, so a recycled holder keeps its previous names, handlers
     * and image. New listeners replace those set by an earlier bind.
     */
    public void bindStudent(final AMStudent student) {
        if (student != null) {
            firstName.setText(student.getFirstName());
            lastName.setText(student.getLastName());
            studentRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The student was captured when the row was bound, while the position is read
                    // at click time, so it reflects the row's current place in the adapter.
                    mListener.onListItemClicked(student, getAdapterPosition());
                }
            });
            studentRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mListener.onLongListItemClicked(student, studentRow, getAdapterPosition());
                    // Returning true consumes the long press, so no plain click is handled after
                    // the long-click callback.
                    return true;
                }
            });
            // When the context is null, the avatar keeps whatever image it already showed.
            if (mContext != null) {
                ImageLoader.loadImage(mContext, avatar, student);
            }
        }
    }
}
