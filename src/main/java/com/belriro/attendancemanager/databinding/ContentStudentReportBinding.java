/*
 * Looks up every view of the content_student_report layout once and holds them in public final
 * fields, so callers reach each view without calling findViewById themselves. Either inflate
 * method creates the layout from resources and passes its root to bind, and bind can also be
 * called directly on a root that already exists. bind looks the views up one at a time and fails
 * on the first one it cannot find. Only bind calls the private constructor, so a returned binding
 * never holds a null view, and it never holds a partial set.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.custom_views.PieChartSector;

/**
 * Helper to bind the given root View to the given Binding object.
 */
public final class ContentStudentReportBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind casts whatever root it receives to
     * RelativeLayout, so a layout whose root is another type fails there with a
     * ClassCastException.
     */
    private final RelativeLayout rootView;

    /**
     * The four count layouts for absent, late, medical and present, and the two thumb ones further
     * down, are looked up the same way as the TextViews and sectors and are just as required.
     */
    public final LinearLayout absentCountLayout;

    public final LinearLayout lateCountLayout;

    public final LinearLayout medicalCountLayout;

    public final LinearLayout presentCountLayout;

    /**
     * Each count TextView in this group has a PieChartSector field of the same category beside it,
     * such as studentReportAbsentCount and studentReportAbsentSector; the binding only holds them,
     * and nothing here keeps their values in step.
     */
    public final TextView studentReportAbsentCount;

    public final PieChartSector studentReportAbsentSector;

    public final ImageView studentReportActivityProfileAvatar;

    public final RecyclerView studentReportActivityRecyclerView;

    public final TabLayout studentReportAttendanceTabs;

    public final TextView studentReportFirstName;

    public final TextView studentReportLastName;

    public final TextView studentReportLateCount;

    public final PieChartSector studentReportLateSector;

    public final TextView studentReportMedicalCount;

    public final PieChartSector studentReportMedicalSector;

    public final LinearLayout studentReportPieChart;

    public final TextView studentReportPresentCount;

    /**
     * The name studentReportPresetSector matches the view id student_report_preset_sector, and
     * bind looks it up under that id.
     */
    public final PieChartSector studentReportPresetSector;

    public final TextView studentReportThumbDownCount;

    public final PieChartSector studentReportThumbDownSector;

    public final PieChartSector studentReportThumbUpSector;

    public final TextView studentReportThumbupCount;

    public final TextView studentReportTotal;

    public final LinearLayout thumbDownCountLayout;

    public final LinearLayout thumbupCountLayout;

    /**
     * Private, so bind is the only way to get an instance; the parameter order must stay exactly
     * the same as the argument order in bind.
     */
    private ContentStudentReportBinding(RelativeLayout rootView,
            LinearLayout absentCountLayout,
            LinearLayout lateCountLayout,
            LinearLayout medicalCountLayout,
            LinearLayout presentCountLayout,
            TextView studentReportAbsentCount,
            PieChartSector studentReportAbsentSector,
            ImageView studentReportActivityProfileAvatar,
            RecyclerView studentReportActivityRecyclerView,
            TabLayout studentReportAttendanceTabs,
            TextView studentReportFirstName,
            TextView studentReportLastName,
            TextView studentReportLateCount,
            PieChartSector studentReportLateSector,
            TextView studentReportMedicalCount,
            PieChartSector studentReportMedicalSector,
            LinearLayout studentReportPieChart,
            TextView studentReportPresentCount,
            PieChartSector studentReportPresetSector,
            TextView studentReportThumbDownCount,
            PieChartSector studentReportThumbDownSector,
            PieChartSector studentReportThumbUpSector,
            TextView studentReportThumbupCount,
            TextView studentReportTotal,
            LinearLayout thumbDownCountLayout,
            LinearLayout thumbupCountLayout) {
        this.rootView = rootView;
        this.absentCountLayout = absentCountLayout;
        this.lateCountLayout = lateCountLayout;
        this.medicalCountLayout = medicalCountLayout;
        this.presentCountLayout = presentCountLayout;
        this.studentReportAbsentCount = studentReportAbsentCount;
        this.studentReportAbsentSector = studentReportAbsentSector;
        this.studentReportActivityProfileAvatar = studentReportActivityProfileAvatar;
        this.studentReportActivityRecyclerView = studentReportActivityRecyclerView;
        this.studentReportAttendanceTabs = studentReportAttendanceTabs;
        this.studentReportFirstName = studentReportFirstName;
        this.studentReportLastName = studentReportLastName;
        this.studentReportLateCount = studentReportLateCount;
        this.studentReportLateSector = studentReportLateSector;
        this.studentReportMedicalCount = studentReportMedicalCount;
        this.studentReportMedicalSector = studentReportMedicalSector;
        this.studentReportPieChart = studentReportPieChart;
        this.studentReportPresentCount = studentReportPresentCount;
        this.studentReportPresetSector = studentReportPresetSector;
        this.studentReportThumbDownCount = studentReportThumbDownCount;
        this.studentReportThumbDownSector = studentReportThumbDownSector;
        this.studentReportThumbUpSector = studentReportThumbUpSector;
        this.studentReportThumbupCount = studentReportThumbupCount;
        this.studentReportTotal = studentReportTotal;
        this.thumbDownCountLayout = thumbDownCountLayout;
        this.thumbupCountLayout = thumbupCountLayout;
    }

    /**
     * Returns the same RelativeLayout instance on every call; this is the view a caller passes to
     * setContentView or adds to a container.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a new binding class instance to banding class which holds the views of
     * the layout XML file.
     *
     * @param inflater , it provides {@link LayoutInflater} about the layout xml file.
     * @return a {@link ContentStudentReportBinding} that holds all the views of the layout.
     */
    public static ContentStudentReportBinding inflate(LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root comes back detached, and its layout_*
        // attributes get no LayoutParams because there is no parent to build them from.
        return inflate(inflater, null, false);
    }

    /**
     * Returns a new binding class instance to banding class which holds the views of
     * the layout XML file.
     *
     * @param inflater , it provides LayoutInflater about the layout xml file.
     * @param parent   , it is the layout's parent view.
     * @return a {@link ContentStudentReportBinding} that holds all the views of the layout.
     */
    public static ContentStudentReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always passes false as attachToRoot, so the inflater returns the layout's own root
        // rather than the parent; a non-null parent is still used to create matching LayoutParams
        // for that root.
        View root = inflater.inflate(R.layout.content_student_report, parent, false);
        // Attaching is done here by hand after inflation; with attachToParent true and a null
        // parent this line throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated root goes through the same lookup path as a root handed in from
        // outside.
        return bind(root);
    }

    /**
     * Returns a new binding class instance to banding class which holds the views of
     * the layout XML file.
     *
     * @param rootView its the rootview of the layout
     * @return a {@link ContentStudentReportBinding} that holds all the views of the layout.
     */
    public static ContentStudentReportBinding bind(View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that just failed, and the error path can name that view.
        int id;
        // Every failed lookup breaks out of this block to the throw below; only the path where all
        // lookups succeed reaches the return inside the block.
        missingId: {
                                // Lookups run in this fixed order, so when several views are
                                // missing only the first one in this sequence is reported.
                                id = R.id.absent_count_layout;
            // The search runs in the view tree below rootView, and a null result means no view
            // with this id was found there; the typed assignment would throw a ClassCastException
            // if a view with this id exists but is not a LinearLayout.
            LinearLayout absentCountLayout = ViewBindings.findChildViewById(rootView, id);
            if (absentCountLayout == null) {
                break missingId;
            }

                        id = R.id.late_count_layout;
            LinearLayout lateCountLayout = ViewBindings.findChildViewById(rootView, id);
            if (lateCountLayout == null) {
                break missingId;
            }

                        id = R.id.medical_count_layout;
            LinearLayout medicalCountLayout = ViewBindings.findChildViewById(rootView, id);
            if (medicalCountLayout == null) {
                break missingId;
            }

                        id = R.id.present_count_layout;
            LinearLayout presentCountLayout = ViewBindings.findChildViewById(rootView, id);
            if (presentCountLayout == null) {
                break missingId;
            }

                        id = R.id.student_report_absent_count;
            TextView studentReportAbsentCount = ViewBindings.findChildViewById(rootView, id);
            if (studentReportAbsentCount == null) {
                break missingId;
            }

                        id = R.id.student_report_absent_sector;
            PieChartSector studentReportAbsentSector = ViewBindings.findChildViewById(rootView, id);
            if (studentReportAbsentSector == null) {
                break missingId;
            }

                        id = R.id.student_report_activity_profile_avatar;
            ImageView studentReportActivityProfileAvatar = ViewBindings.findChildViewById(rootView, id);
            if (studentReportActivityProfileAvatar == null) {
                break missingId;
            }

                        id = R.id.student_report_activity_recycler_view;
            RecyclerView studentReportActivityRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (studentReportActivityRecyclerView == null) {
                break missingId;
            }

                        id = R.id.student_report_attendance_tabs;
            TabLayout studentReportAttendanceTabs = ViewBindings.findChildViewById(rootView, id);
            if (studentReportAttendanceTabs == null) {
                break missingId;
            }

                        id = R.id.student_report_first_name;
            TextView studentReportFirstName = ViewBindings.findChildViewById(rootView, id);
            if (studentReportFirstName == null) {
                break missingId;
            }

                        id = R.id.student_report_last_name;
            TextView studentReportLastName = ViewBindings.findChildViewById(rootView, id);
            if (studentReportLastName == null) {
                break missingId;
            }

                        id = R.id.student_report_late_count;
            TextView studentReportLateCount = ViewBindings.findChildViewById(rootView, id);
            if (studentReportLateCount == null) {
                break missingId;
            }

                        id = R.id.student_report_late_sector;
            PieChartSector studentReportLateSector = ViewBindings.findChildViewById(rootView, id);
            if (studentReportLateSector == null) {
                break missingId;
            }

                        id = R.id.student_report_medical_count;
            TextView studentReportMedicalCount = ViewBindings.findChildViewById(rootView, id);
            if (studentReportMedicalCount == null) {
                break missingId;
            }

                        id = R.id.student_report_medical_sector;
            PieChartSector studentReportMedicalSector = ViewBindings.findChildViewById(rootView, id);
            if (studentReportMedicalSector == null) {
                break missingId;
            }

                        id = R.id.student_report_pie_chart;
            // The pie chart container is a LinearLayout held apart from the individual sectors;
            // this binding does not check that the sectors sit inside it.
            LinearLayout studentReportPieChart = ViewBindings.findChildViewById(rootView, id);
            if (studentReportPieChart == null) {
                break missingId;
            }

                        id = R.id.student_report_present_count;
            TextView studentReportPresentCount = ViewBindings.findChildViewById(rootView, id);
            if (studentReportPresentCount == null) {
                break missingId;
            }

                        id = R.id.student_report_preset_sector;
            PieChartSector studentReportPresetSector = ViewBindings.findChildViewById(rootView, id);
            if (studentReportPresetSector == null) {
                break missingId;
            }

                        id = R.id.student_report_thumb_down_count;
            TextView studentReportThumbDownCount = ViewBindings.findChildViewById(rootView, id);
            if (studentReportThumbDownCount == null) {
                break missingId;
            }

                        id = R.id.student_report_thumb_down_sector;
            PieChartSector studentReportThumbDownSector = ViewBindings.findChildViewById(rootView, id);
            if (studentReportThumbDownSector == null) {
                break missingId;
            }

                        id = R.id.student_report_thumb_up_sector;
            PieChartSector studentReportThumbUpSector = ViewBindings.findChildViewById(rootView, id);
            if (studentReportThumbUpSector == null) {
                break missingId;
            }

                        id = R.id.student_report_thumbup_count;
            TextView studentReportThumbupCount = ViewBindings.findChildViewById(rootView, id);
            if (studentReportThumbupCount == null) {
                break missingId;
            }

                        id = R.id.student_report_total;
            TextView studentReportTotal = ViewBindings.findChildViewById(rootView, id);
            if (studentReportTotal == null) {
                break missingId;
            }

                        id = R.id.thumb_down_count_layout;
            LinearLayout thumbDownCountLayout = ViewBindings.findChildViewById(rootView, id);
            if (thumbDownCountLayout == null) {
                break missingId;
            }

                        id = R.id.thumbup_count_layout;
            LinearLayout thumbupCountLayout = ViewBindings.findChildViewById(rootView, id);
            if (thumbupCountLayout == null) {
                break missingId;
            }

            // Many arguments share a type, such as several TextViews and several PieChartSectors
            // in a row, so two swapped arguments would still compile but bind the wrong views;
            // keep this order exactly in step with the constructor.
            return new ContentStudentReportBinding((RelativeLayout) rootView, absentCountLayout,
                    lateCountLayout, medicalCountLayout, presentCountLayout,
                    studentReportAbsentCount, studentReportAbsentSector,
                    studentReportActivityProfileAvatar, studentReportActivityRecyclerView,
                    studentReportAttendanceTabs, studentReportFirstName, studentReportLastName,
                    studentReportLateCount, studentReportLateSector, studentReportMedicalCount,
                    studentReportMedicalSector, studentReportPieChart, studentReportPresentCount,
                    studentReportPresetSector, studentReportThumbDownCount,
                    studentReportThumbDownSector, studentReportThumbUpSector,
                    studentReportThumbupCount, studentReportTotal, thumbDownCountLayout,
                    thumbupCountLayout);
        }
        // Turns the failing id into its full resource name, which has the form package:id/entry;
        // for example, if absent_count_layout is found but late_count_layout is not, id still
        // holds R.id.late_count_layout, and the name ends with id/late_count_layout.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException, not a resource exception, so a
        // caller that wants to handle a layout without this view has to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
