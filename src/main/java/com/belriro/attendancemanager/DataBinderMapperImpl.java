/*
 * Connects this app's layout resources, view tags and binding variable names to their binding
 * classes, for the AndroidX data binding library. getDataBinder turns a layout resource id into a
 * small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag
 * against the expected "layout/<name>_0" string and builds the matching binding. getLayoutId goes
 * the other way, from a tag string back to the resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a numeric binding variable id into its name through InnerBrLookup. All
 * tables are static, filled once in class initialisers and only read afterwards.
 */
package com.belriro.attendancemanager;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belriro.attendancemanager.databinding.ActivityLogInBindingImpl;
import com.belriro.attendancemanager.databinding.AttendaceListItemBindingImpl;
import com.belriro.attendancemanager.databinding.CollaborationHelpDialogBindingImpl;
import com.belriro.attendancemanager.databinding.FragmentAddClassBindingImpl;
import com.belriro.attendancemanager.databinding.FragmentAddStudentBindingImpl;
import com.belriro.attendancemanager.databinding.FragmentAddWorkspaceBindingImpl;
import com.belriro.attendancemanager.databinding.FragmentAttendanceBindingImpl;
import com.belriro.attendancemanager.databinding.FragmentClassReportBindingImpl;
import com.belriro.attendancemanager.databinding.FragmentEventNotesBindingImpl;
import com.belriro.attendancemanager.databinding.FragmentInviteMemberBindingImpl;
import com.belriro.attendancemanager.databinding.FragmentListBindingImpl;
import com.belriro.attendancemanager.databinding.FragmentMasterClassReportBindingImpl;
import com.belriro.attendancemanager.databinding.FragmentMembersBindingImpl;
import com.belriro.attendancemanager.databinding.FragmentNewCalendarBindingImpl;
import com.belriro.attendancemanager.databinding.FragmentRatingDialogBindingImpl;
import com.belriro.attendancemanager.databinding.FragmentReportLandingPageBindingImpl;
import com.belriro.attendancemanager.databinding.FragmentStudentsBindingImpl;
import com.belriro.attendancemanager.databinding.FragmentSwitchWorkspaceDialogBindingImpl;
import com.belriro.attendancemanager.databinding.FragmentWorkspaceSwitchBindingImpl;
import com.belriro.attendancemanager.databinding.MarksLayoutBindingImpl;
import com.belriro.attendancemanager.databinding.MessageTypePickerLayoutBindingImpl;
import com.belriro.attendancemanager.databinding.PointerLayoutBindingImpl;
import com.belriro.attendancemanager.databinding.SubscriptionLayoutBindingImpl;
import com.belriro.attendancemanager.databinding.ViewOnlyModeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the library's DataBinderMapper so it can resolve bindings for the layouts listed
 * below; collectDependencies adds the base adapter mapper alongside it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants run from 1 to 24, one per layout. None is 0 because SparseIntArray.get returns
   * 0 for a missing key, and getDataBinder relies on 0 to mean the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ATTENDACELISTITEM = 2;

  private static final int LAYOUT_COLLABORATIONHELPDIALOG = 3;

  private static final int LAYOUT_FRAGMENTADDCLASS = 4;

  private static final int LAYOUT_FRAGMENTADDSTUDENT = 5;

  private static final int LAYOUT_FRAGMENTADDWORKSPACE = 6;

  private static final int LAYOUT_FRAGMENTATTENDANCE = 7;

  private static final int LAYOUT_FRAGMENTCLASSREPORT = 8;

  private static final int LAYOUT_FRAGMENTEVENTNOTES = 9;

  private static final int LAYOUT_FRAGMENTINVITEMEMBER = 10;

  private static final int LAYOUT_FRAGMENTLIST = 11;

  private static final int LAYOUT_FRAGMENTMASTERCLASSREPORT = 12;

  private static final int LAYOUT_FRAGMENTMEMBERS = 13;

  private static final int LAYOUT_FRAGMENTNEWCALENDAR = 14;

  private static final int LAYOUT_FRAGMENTRATINGDIALOG = 15;

  private static final int LAYOUT_FRAGMENTREPORTLANDINGPAGE = 16;

  private static final int LAYOUT_FRAGMENTSTUDENTS = 17;

  private static final int LAYOUT_FRAGMENTSWITCHWORKSPACEDIALOG = 18;

  private static final int LAYOUT_FRAGMENTWORKSPACESWITCH = 19;

  private static final int LAYOUT_MARKSLAYOUT = 20;

  private static final int LAYOUT_MESSAGETYPEPICKERLAYOUT = 21;

  private static final int LAYOUT_POINTERLAYOUT = 22;

  private static final int LAYOUT_SUBSCRIPTIONLAYOUT = 23;

  private static final int LAYOUT_VIEWONLYMODE = 24;

  /**
   * Keyed by R.layout resource id, valued by the local constants above; the initial capacity of 24
   * equals the number of entries put below, so it does not need to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each put pairs one resource id with its constant; a layout left out here makes getDataBinder
    // return null for it even if the switch still has a case for that constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belriro.attendancemanager.R.layout.activity_log_in, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belriro.attendancemanager.R.layout.attendace_list_item, LAYOUT_ATTENDACELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belriro.attendancemanager.R.layout.collaboration_help_dialog, LAYOUT_COLLABORATIONHELPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belriro.attendancemanager.R.layout.fragment_add_class, LAYOUT_FRAGMENTADDCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belriro.attendancemanager.R.layout.fragment_add_student, LAYOUT_FRAGMENTADDSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belriro.attendancemanager.R.layout.fragment_add_workspace, LAYOUT_FRAGMENTADDWORKSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belriro.attendancemanager.R.layout.fragment_attendance, LAYOUT_FRAGMENTATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belriro.attendancemanager.R.layout.fragment_class_report, LAYOUT_FRAGMENTCLASSREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belriro.attendancemanager.R.layout.fragment_event_notes, LAYOUT_FRAGMENTEVENTNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belriro.attendancemanager.R.layout.fragment_invite_member, LAYOUT_FRAGMENTINVITEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belriro.attendancemanager.R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belriro.attendancemanager.R.layout.fragment_master_class_report, LAYOUT_FRAGMENTMASTERCLASSREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belriro.attendancemanager.R.layout.fragment_members, LAYOUT_FRAGMENTMEMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belriro.attendancemanager.R.layout.fragment_new_calendar, LAYOUT_FRAGMENTNEWCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belriro.attendancemanager.R.layout.fragment_rating_dialog, LAYOUT_FRAGMENTRATINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belriro.attendancemanager.R.layout.fragment_report_landing_page, LAYOUT_FRAGMENTREPORTLANDINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belriro.attendancemanager.R.layout.fragment_students, LAYOUT_FRAGMENTSTUDENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belriro.attendancemanager.R.layout.fragment_switch_workspace_dialog, LAYOUT_FRAGMENTSWITCHWORKSPACEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belriro.attendancemanager.R.layout.fragment_workspace_switch, LAYOUT_FRAGMENTWORKSPACESWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belriro.attendancemanager.R.layout.marks_layout, LAYOUT_MARKSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belriro.attendancemanager.R.layout.message_type_picker_layout, LAYOUT_MESSAGETYPEPICKERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belriro.attendancemanager.R.layout.pointer_layout, LAYOUT_POINTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belriro.attendancemanager.R.layout.subscription_layout, LAYOUT_SUBSCRIPTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belriro.attendancemanager.R.layout.view_only_mode, LAYOUT_VIEWONLYMODE);
  }

  /**
   * Builds the binding for a layout inflated with a single root view. It returns null for a layout
   * id it does not know, throws RuntimeException when the root has no tag, and throws
   * IllegalArgumentException when the tag does not match that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_list gives 11 and goes on to the tag check, while an id missing
    // from the table gives 0, skips the whole block and ends in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so an untagged view from a foreign layout
      // still gets null rather than an exception.
      final Object tag = view.getTag();
      // A null tag fails before any case is examined, so even a known layout cannot be bound
      // without one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. equals is called on the literal, so a tag of any
      // type can be compared without a cast, and a non-String tag simply fails the match and
      // reaches the throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // Example: for fragment_list the root must carry "layout/fragment_list_0"; a tag such as
          // "layout/fragment_list_1" falls to the IllegalArgumentException, whose message includes
          // the tag received.
          if ("layout/activity_log_in_0".equals(tag)) {
            return new ActivityLogInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_log_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTENDACELISTITEM: {
          if ("layout/attendace_list_item_0".equals(tag)) {
            return new AttendaceListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attendace_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COLLABORATIONHELPDIALOG: {
          if ("layout/collaboration_help_dialog_0".equals(tag)) {
            return new CollaborationHelpDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collaboration_help_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCLASS: {
          if ("layout/fragment_add_class_0".equals(tag)) {
            return new FragmentAddClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_class is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDSTUDENT: {
          if ("layout/fragment_add_student_0".equals(tag)) {
            return new FragmentAddStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_student is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDWORKSPACE: {
          if ("layout/fragment_add_workspace_0".equals(tag)) {
            return new FragmentAddWorkspaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_workspace is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATTENDANCE: {
          if ("layout/fragment_attendance_0".equals(tag)) {
            return new FragmentAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSREPORT: {
          if ("layout/fragment_class_report_0".equals(tag)) {
            return new FragmentClassReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTNOTES: {
          if ("layout/fragment_event_notes_0".equals(tag)) {
            return new FragmentEventNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITEMEMBER: {
          if ("layout/fragment_invite_member_0".equals(tag)) {
            return new FragmentInviteMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite_member is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIST: {
          if ("layout/fragment_list_0".equals(tag)) {
            return new FragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMASTERCLASSREPORT: {
          if ("layout/fragment_master_class_report_0".equals(tag)) {
            return new FragmentMasterClassReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_master_class_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERS: {
          if ("layout/fragment_members_0".equals(tag)) {
            return new FragmentMembersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_members is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWCALENDAR: {
          if ("layout/fragment_new_calendar_0".equals(tag)) {
            return new FragmentNewCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRATINGDIALOG: {
          if ("layout/fragment_rating_dialog_0".equals(tag)) {
            return new FragmentRatingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rating_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTLANDINGPAGE: {
          if ("layout/fragment_report_landing_page_0".equals(tag)) {
            return new FragmentReportLandingPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_landing_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDENTS: {
          if ("layout/fragment_students_0".equals(tag)) {
            return new FragmentStudentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_students is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSWITCHWORKSPACEDIALOG: {
          if ("layout/fragment_switch_workspace_dialog_0".equals(tag)) {
            return new FragmentSwitchWorkspaceDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_switch_workspace_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKSPACESWITCH: {
          if ("layout/fragment_workspace_switch_0".equals(tag)) {
            return new FragmentWorkspaceSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workspace_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKSLAYOUT: {
          if ("layout/marks_layout_0".equals(tag)) {
            return new MarksLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for marks_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGETYPEPICKERLAYOUT: {
          if ("layout/message_type_picker_layout_0".equals(tag)) {
            return new MessageTypePickerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_type_picker_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POINTERLAYOUT: {
          if ("layout/pointer_layout_0".equals(tag)) {
            return new PointerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pointer_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSCRIPTIONLAYOUT: {
          if ("layout/subscription_layout_0".equals(tag)) {
            return new SubscriptionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscription_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWONLYMODE: {
          if ("layout/view_only_mode_0".equals(tag)) {
            return new ViewOnlyModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_only_mode is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id was not in INTERNAL_LAYOUT_ID_LOOKUP; every known layout
    // either returns a binding or throws inside its case.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. It uses the same lookup and tag rule,
   * but reads the tag from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; tags on the other views in the array are not read.
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout whose first root has no tag throws rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a non-null tag passes through it and
      // returns null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it maps a tag string to its layout resource id. A
   * null or unknown tag gives 0, the same "not found" value the SparseIntArray lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // First use of InnerLayoutIdLookup here triggers its static initialiser, so the string table
    // is built on the first call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary guards against unboxing a null Integer, which would otherwise throw
    // NullPointerException for an unknown tag. Example: "layout/marks_layout_0" returns
    // R.layout.marks_layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a binding variable id. Ids 0 to 12 give a name, for example 12
   * gives "viewModel"; any other id gives null, because SparseArray.get returns null for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a fresh instance of the library's base
   * adapters mapper, so callers may modify the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static table is built only when convertBrIdToString first touches sKeys,
   * following Java's rule that a class initialises on first active use.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 13 matches the entries put below, ids 0 through 12, so the sparse array does not
     * have to grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Id 0 is stored under the name "_all"; the remaining ids follow in alphabetical order of
      // their names, from 1 to 12.
      sKeys.put(0, "_all");
      sKeys.put(1, "absentTotalVisibility");
      sKeys.put(2, "dobString");
      sKeys.put(3, "editViewModel");
      sKeys.put(4, "lateTotalVisibility");
      sKeys.put(5, "mViewModel");
      sKeys.put(6, "medicalTotalVisibility");
      sKeys.put(7, "noStudentVisibility");
      sKeys.put(8, "presentTotalVisibility");
      sKeys.put(9, "studentListVisibility");
      sKeys.put(10, "thumbDownTotalVisibility");
      sKeys.put(11, "thumbUpTotalVisibility");
      sKeys.put(12, "viewModel");
    }
  }

  /**
   * Holder class for the tag-to-resource table used by getLayoutId, initialised lazily on first
   * access like InnerBrLookup. Its keys are the same strings the switch in getDataBinder checks,
   * so a renamed tag has to change in both places and in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 24 entries below; each tag appears once, so no later put overwrites an earlier
     * one.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Example round trip: "layout/activity_log_in_0" gives R.layout.activity_log_in here, which
      // INTERNAL_LAYOUT_ID_LOOKUP then maps to 1, selecting the ActivityLogInBindingImpl case.
      sKeys.put("layout/activity_log_in_0", com.belriro.attendancemanager.R.layout.activity_log_in);
      sKeys.put("layout/attendace_list_item_0", com.belriro.attendancemanager.R.layout.attendace_list_item);
      sKeys.put("layout/collaboration_help_dialog_0", com.belriro.attendancemanager.R.layout.collaboration_help_dialog);
      sKeys.put("layout/fragment_add_class_0", com.belriro.attendancemanager.R.layout.fragment_add_class);
      sKeys.put("layout/fragment_add_student_0", com.belriro.attendancemanager.R.layout.fragment_add_student);
      sKeys.put("layout/fragment_add_workspace_0", com.belriro.attendancemanager.R.layout.fragment_add_workspace);
      sKeys.put("layout/fragment_attendance_0", com.belriro.attendancemanager.R.layout.fragment_attendance);
      sKeys.put("layout/fragment_class_report_0", com.belriro.attendancemanager.R.layout.fragment_class_report);
      sKeys.put("layout/fragment_event_notes_0", com.belriro.attendancemanager.R.layout.fragment_event_notes);
      sKeys.put("layout/fragment_invite_member_0", com.belriro.attendancemanager.R.layout.fragment_invite_member);
      sKeys.put("layout/fragment_list_0", com.belriro.attendancemanager.R.layout.fragment_list);
      sKeys.put("layout/fragment_master_class_report_0", com.belriro.attendancemanager.R.layout.fragment_master_class_report);
      sKeys.put("layout/fragment_members_0", com.belriro.attendancemanager.R.layout.fragment_members);
      sKeys.put("layout/fragment_new_calendar_0", com.belriro.attendancemanager.R.layout.fragment_new_calendar);
      sKeys.put("layout/fragment_rating_dialog_0", com.belriro.attendancemanager.R.layout.fragment_rating_dialog);
      sKeys.put("layout/fragment_report_landing_page_0", com.belriro.attendancemanager.R.layout.fragment_report_landing_page);
      sKeys.put("layout/fragment_students_0", com.belriro.attendancemanager.R.layout.fragment_students);
      sKeys.put("layout/fragment_switch_workspace_dialog_0", com.belriro.attendancemanager.R.layout.fragment_switch_workspace_dialog);
      sKeys.put("layout/fragment_workspace_switch_0", com.belriro.attendancemanager.R.layout.fragment_workspace_switch);
      sKeys.put("layout/marks_layout_0", com.belriro.attendancemanager.R.layout.marks_layout);
      sKeys.put("layout/message_type_picker_layout_0", com.belriro.attendancemanager.R.layout.message_type_picker_layout);
      sKeys.put("layout/pointer_layout_0", com.belriro.attendancemanager.R.layout.pointer_layout);
      sKeys.put("layout/subscription_layout_0", com.belriro.attendancemanager.R.layout.subscription_layout);
      sKeys.put("layout/view_only_mode_0", com.belriro.attendancemanager.R.layout.view_only_mode);
    }
  }
}
