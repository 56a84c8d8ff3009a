/*
 * Declares the binding for the attendance layout: twenty final view references plus a bindable
 * AttendanceViewModel slot. A concrete subclass supplies the located views through the protected
 * constructor and implements setViewModel, while getViewModel returns whatever mViewModel holds.
 * Static inflate and bind methods create a binding for fragment_attendance. The overloads without
 * a component forward to the deprecated ones with DataBindingUtil's default component.
 */
package com.belriro.attendancemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.custom_views.ViewModeView;

public abstract class FragmentAttendanceBinding extends ViewDataBinding {
    @NonNull
    public final TextView absentCount;
    @NonNull
    public final FrameLayout addGroup;
    @NonNull
    public final FrameLayout addStudent;
    @NonNull
    public final FrameLayout attendanceMark;
    @NonNull
    public final RecyclerView attendanceRecyclerView;
    @NonNull
    public final RelativeLayout content;
    @NonNull
    public final RelativeLayout contentView;
    @NonNull
    public final TextView lateCount;
    @NonNull
    public final ImageView mark;
    @NonNull
    public final TextView medicalCount;
    @NonNull
    public final ScrollView noAttendanceLayout;
    @NonNull
    public final Button noAttendancePickStudent;
    @NonNull
    public final TextView presentCount;
    @NonNull
    public final TextView search;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final TextView thumbdownCount;
    @NonNull
    public final TextView thumbupCount;
    @NonNull
    public final TextView totalCount;
    @NonNull
    public final LinearLayout totalLayout;
    @NonNull
    public final ViewModeView viewOnlyLabel;
    @Bindable
    protected com.belriro.attendancemanager.attendance.viewmodel.AttendanceViewModel mViewModel;
    /**
     * Takes the twenty views in alphabetical field order; many parameters share a type, so passing
     * two TextViews in swapped order would still compile but wire the wrong views.
     */
    protected FragmentAttendanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView absentCount, FrameLayout addGroup, FrameLayout addStudent,
        FrameLayout attendanceMark, RecyclerView attendanceRecyclerView, RelativeLayout content,
        RelativeLayout contentView, TextView lateCount, ImageView mark, TextView medicalCount,
        ScrollView noAttendanceLayout, Button noAttendancePickStudent, TextView presentCount,
        TextView search, LinearLayout searchLayout, TextView thumbdownCount, TextView thumbupCount,
        TextView totalCount, LinearLayout totalLayout, ViewModeView viewOnlyLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.absentCount = absentCount;
        this.addGroup = addGroup;
        this.addStudent = addStudent;
        this.attendanceMark = attendanceMark;
        this.attendanceRecyclerView = attendanceRecyclerView;
        this.content = content;
        this.contentView = contentView;
        this.lateCount = lateCount;
        this.mark = mark;
        this.medicalCount = medicalCount;
        this.noAttendanceLayout = noAttendanceLayout;
        this.noAttendancePickStudent = noAttendancePickStudent;
        this.presentCount = presentCount;
        this.search = search;
        this.searchLayout = searchLayout;
        this.thumbdownCount = thumbdownCount;
        this.thumbupCount = thumbupCount;
        this.totalCount = totalCount;
        this.totalLayout = totalLayout;
        this.viewOnlyLabel = viewOnlyLabel;
    }
    /**
     * Same as the four-argument form with the default component; attachToRoot decides whether root
     * also becomes the parent of the inflated view.
     */
    @NonNull
    public static FragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static FragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAttendanceBinding>inflateInternal(inflater, R.layout.fragment_attendance, root, attachToRoot, component);
    }
    /**
     * No parent is given and nothing is attached, because the target overload passes null and
     * false, so the caller places the returned root view.
     */
    @NonNull
    public static FragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static FragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentAttendanceBinding>inflateInternal(inflater, R.layout.fragment_attendance, null, false, component);
    }
    /**
     * Attaches a binding to a view already inflated from fragment_attendance.
     */
    @NonNull
    public static FragmentAttendanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentAttendanceBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAttendanceBinding)bind(component, view, R.layout.fragment_attendance);
    }
    /**
     * Abstract so the concrete binding decides how the model is stored and observed; getViewModel
     * reads mViewModel, so an implementation that never assigns it leaves getViewModel returning
     * null.
     */
    public abstract void setViewModel(@Nullable com.belriro.attendancemanager.attendance.viewmodel.AttendanceViewModel viewModel);
    /**
     * Returns null while no model has been assigned.
     */
    @Nullable
    public com.belriro.attendancemanager.attendance.viewmodel.AttendanceViewModel getViewModel() {
        return mViewModel;
    }
}
