/*
 * Shows an attendance map as sections with sticky headers. setData converts the map into
 * GeneralReportSection objects through AttendanceConverter, appends them and triggers a full
 * refresh. Header rows bind a whole section, and item rows bind one entry from the section's
 * sorted attendance list.
 */
package com.belriro.attendancemanager.presentation.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.Util.AttendanceConverter;
import com.belriro.attendancemanager.models.reports.GeneralReportSection;
import com.belriro.attendancemanager.view_holders.report_view_holders.GeneralReportHeaderViewHolder;
import com.belriro.attendancemanager.view_holders.report_view_holders.GeneralReportItemViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.zakariya.stickyheaders.SectioningAdapter;

public class GeneralReportSectionAdapter extends SectioningAdapter {

    List<GeneralReportSection> sections = new ArrayList<>();
    private long currentSectionDate = -1;


    public void setData(Map<String, Object> attendanceMap) {
        // Appends instead of replacing, so a second call lists the new sections after the existing
        // ones.
        sections.addAll(AttendanceConverter.convertAttendanceMapToList(attendanceMap));
        notifyAllSectionsDataSetChanged();

    }

    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {

        // The count comes from getAttendanceInfos while binding reads getSortedAttendanceInfos, so
        // both lists must have the same size for every itemIndex to be valid; there is no range
        // check on sectionIndex here.
        return sections.get(sectionIndex).getAttendanceInfos().size();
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
    public GeneralReportItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.general_report_item, parent, false);
        return new GeneralReportItemViewHolder(view);
    }

    @Override
    public GeneralReportHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.general_report_class_header, parent, false);
        return new GeneralReportHeaderViewHolder(view);

    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {

        // Rows are bound from the sorted list, so row order follows that sort, not the order of
        // the list counted above.
        GeneralReportSection section = sections.get(sectionIndex);
        ((GeneralReportItemViewHolder) viewHolder).bindStudent(section.getSortedAttendanceInfos().get(itemIndex));
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerType) {

        // The header holder receives the whole section and draws its header from it.
        GeneralReportSection section = sections.get(sectionIndex);
        ((GeneralReportHeaderViewHolder) viewHolder).bindHeader(section);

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
