/*
 * Groups students into alphabetical sections for a sticky-header list. setStudents copies and
 * sorts the given list, then walks it once, appending each student to the last section when its
 * index letter matches that section's name and otherwise opening a new section, so grouping relies
 * on the sort placing equal letters next to each other. getIndexLetter picks last or first name
 * from the sortByName setting. The SectioningAdapter callbacks then read the sections list to
 * count, create and bind header and row views.
 */
package com.belriro.attendancemanager.presentation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.Util.Utils;
import com.belriro.attendancemanager.firebase_manager.FirebaseDataStorage;
import com.belriro.attendancemanager.interfaces.IListItemClickListener;
import com.belriro.attendancemanager.models.AMStudent;
import com.belriro.attendancemanager.models.AMStudentSection;
import com.belriro.attendancemanager.view_holders.AMStudentInfoViewHolder;
import com.belriro.attendancemanager.view_holders.AMStudentSectionHeader;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

public class AMSectionAdapter extends SectioningAdapter {

    private List<AMStudentSection> sections = new ArrayList<>();
    /**
     * Working copy of the input; sorting is done on this list, not on the caller's.
     */
    private List<AMStudent> students = new ArrayList<>();
    private Context mContext;
    private IListItemClickListener mListener;

    public AMSectionAdapter(Context context, IListItemClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setStudents(List<AMStudent> listStudents) {
        students.clear();
        sections.clear();


        // Both lists are cleared first so each call replaces the previous sections instead of
        // adding to them.
        students.addAll(listStudents);
        Utils.sortStudents(students);

        if (students != null && students.size() > 0) {
            for (AMStudent student: students) {

                // Compares the lowercased first char of the last section's name with the student's
                // index letter; for example a section named "M" takes a student whose letter is
                // 'm', and a student with an empty name gives ' ', which opens or joins a section
                // named " ".
                if (!sections.isEmpty() && sections.get(sections.size() - 1).getSectionName().toLowerCase().charAt(0) == getIndexLetter(student)) {
                    sections.get(sections.size() - 1).addStudent(student);

                } else {
                    createNewSectionFromStudent(student);

                }
            }

            notifyAllSectionsDataSetChanged();

        }

        // An empty input skips the loop above, so this call is what still refreshes the list to
        // show no sections.
        if (students.size() == 0)
            notifyAllSectionsDataSetChanged();

    }

    private void createNewSectionFromStudent(AMStudent student) {
        if (student != null) {
            AMStudentSection section = new AMStudentSection();
            // The name is the uppercased index letter, e.g. 'm' becomes "M"; the match test above
            // lowercases it again, so both forms compare equal.
            section.setSectionName(String.valueOf(getIndexLetter(student)).toUpperCase());
            section.addStudent(student);
            sections.add(section);

        }
    }

    /**
     * Returns the lowercased first letter of the last name when the sortByName setting is true,
     * otherwise of the first name; an empty chosen name yields ' '.
     */
    private char getIndexLetter(AMStudent student) {

        if (FirebaseDataStorage.getSetting("sortByName")) {
            if (!student.getLastName().isEmpty())
                return student.getLastName().toLowerCase().charAt(0);

        }
        else {
            if (!student.getFirstName().isEmpty())
                return student.getFirstName().toLowerCase().charAt(0);
        }
        return ' ';
    }


    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {

        // An index past the end reports zero items instead of throwing.
        if (sectionIndex < sections.size())
            return sections.get(sectionIndex).getStudentsForSection().size();

        return 0;
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    @Override
    public AMStudentInfoViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_section_item, parent, false);
        // Each row holder gets the adapter's context and click listener, so row clicks reach the
        // listener given to the constructor.
        return new AMStudentInfoViewHolder(view, mContext, mListener);
    }

    @Override
    public AMStudentSectionHeader onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_section_header, parent, false);
        return new AMStudentSectionHeader(view);

    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {

        AMStudentSection section = sections.get(sectionIndex);
        ((AMStudentInfoViewHolder) viewHolder).bindStudent(section.getStudentsForSection().get(itemIndex));
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerType) {

        AMStudentSection section = sections.get(sectionIndex);
        ((AMStudentSectionHeader) viewHolder).headerName.setText(section.getSectionName());

    }

    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup viewGroup) {
        // A blank, full-width view with content height serves as the ghost header the
        // sticky-header library asks for.
        View itemView = new View(viewGroup.getContext());
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GhostHeaderViewHolder(itemView);
    }

}
