/*
 * Declares String constants for analytics event, screen and parameter names, grouped loosely by
 * the screen or action they belong to. Every member is a public static final String literal, so
 * javac copies the value into each class that reads it, and a changed value only reaches callers
 * once they are recompiled. Most values are snake_case with a suffix that marks their kind: _pr
 * for a press, _sc for a screen, _ca for a cell action. A few, such as defaultWorkspace and
 * firstName, use camelCase, so keep each spelling exactly when matching values elsewhere.
 */
package com.belriro.attendancemanager.analytics;

/**
 * Declares no methods or instance fields; every member is read statically, for example
 * AnalyticsConstants.PRESENT.
 */
public class AnalyticsConstants {

    /**
     * Events
     **/

    // Actions
    public static final String WRITE = "write";
    /**
     * Actions mix plain nouns such as read, write and rate with press names ending in _pr; the
     * suffix, not the block, tells the two kinds apart.
     */
    public static final String READ = "read";
    public static final String PHONE = "phone_pr";
    public static final String EMAIL = "email_pr";
    public static final String STUDENTS = "students";
    public static final String ATTENDANCE = "attendance";
    public static final String CLASSES = "classes";
    public static final String WORKSPACE = "workspace";
    public static final String TIMEZONE = "timezone";
    public static final String DOB = "dob_pr";
    public static final String REPORTS = "reports";
    public static final String EXPORT_GROUP = "explore_grps_pr";
    public static final String RATE = "rate";
    public static final String DELETE_ATT_CALENDAR = "delete_att_ca_pr";
    /**
     * Unlike its snake_case neighbours this value is camelCase, so any code comparing against it
     * must match that exact casing.
     */
    public static final String DEFAULT_WORKSPACE = "defaultWorkspace";
    public static final String SHOW_ARCHIVE = "show_archived_pr";
    public static final String FEEDBACK = "feedback";

    // Attendance Marks
    public static final String PRESENT = "present";
    /**
     * Attendance mark values are bare lower-case words with no suffix, unlike the press and screen
     * names around them.
     */
    public static final String LATE = "late";
    public static final String ABSENT = "absent";
    public static final String MEDICAL = "medical";

    // First Class Screens
    public static final String SORT_LAST_NAME = "sort_last_name_pr";
    /**
     * Every entry in this First Class Screens block ends in _pr, so each names a press or tap
     * rather than a screen.
     */
    public static final String SEARCH_BAR_TAP = "search_bar_pr";
    public static final String SHARE_PRESSED = "share_btn_pr";
    public static final String KEYBOARD_NEXT = "kb_next_btn_pr";
    public static final String START_DATE_PRESSED = "start_date_pr";
    public static final String END_DATE_PRESSED = "end_date_pr";
    public static final String CELL_PRESSED = "form_cell_pr";
    public static final String REPORT_TYPE = "report_type_btn_pr";
    public static final String STUD_ATT_FILTER = "att_filter_btn_pr";
    public static final String STUD_NOTES = "stud_notes_btn_pr";

    /**
     * These end in _changed and record an edited value, separate from matching presses such as
     * START_DATE_PRESSED and END_DATE_PRESSED.
     */
    public static final String START_DATE_CHANGE = "start_date_changed";
    public static final String END_DATE_CHANGE = "end_date_changed";
    public static final String DOB_CHANGED = "dob_changed";

    // ------------------------Dialog Actions----------------------------
    public static final String DONE = "done_btn_pr";
    /**
     * Dialog buttons use the generic word_btn_pr form with no dialog prefix, so one string can
     * come from several dialogs.
     */
    public static final String HELP_PRESSED = "help_btn_pr";
    public static final String EDIT = "edit_btn_pr";
    // First Time Dialog
    public static final String MANAGE_MEMBER = "manage_members_btn_pr";
    public static final String SWITCH_STUD_GROUP = "switch_studs_grps_btn_pr";
    /**
     * Holds the same string as CANCEL near the end of the class, so events logged through either
     * constant carry an identical name.
     */
    public static final String INVITE_CANCEL = "cancel_btn_pr";
    public static final String INVITE_BTN_PR = "invite_btn_pr";
    // What's NEW
    public static final String RATE_US = "rate_us_pr";
    public static final String EVENT_NOTES_PRESSED = "event_notes_pr";
    public static final String DIAGRAM_PR = "diagram_btn_pr";
    // Add on tool tip
    public static final String ADD_CLASS = "add_cls_btn_pr";
    // Group Selector drop down
    public static final String ADD_GROUP_PRESSED = "add_grp_btn_pr";
    /**
     * GROUP_PRESSED and GROUP_CELL_PRESSED differ only in btn versus cell within the value,
     * keeping a button tap apart from a list-row tap.
     */
    public static final String GROUP_PRESSED = "grp_btn_pr";
    public static final String GROUP_CELL_PRESSED = "grp_cell_pr";

    // Send To group or Persons
    public static final String FROM_GROUP = "from_group_pr";
    public static final String EMAIL_PRESSED = "email_btn_pr";

    // From Create First Class
    public static final String NOT_NOW = "not_now";
    /**
     * NOT_NOW and LATER carry no suffix, while CONT_BTT_PRESSED beside them uses the usual _btn_pr
     * ending.
     */
    public static final String LATER = "later";
    public static final String CONT_BTT_PRESSED = "cont_btn_pr";

    // Class List Cell
    public static final String CLASS_CELL_PRESSED = "cls_cell_pr";
    // From new Class
    public static final String SAVE_PRESSED = "save_btn_pr";
    // From Edit Student
    public static final String STUDENT_IMAGE = "stud_image_pr";
    // From Stud Lis
    public static final String ADD_STUDENT_PRESSED = "add_stud_btn_pr";
    public static final String ASSIGN_PRESSED = "assign_stud_btn_pr";

    // From Members Screen
    public static final String INVITE_PR = "invite_pr";

    // Load Contact
    public static final String ADD_FROM_CONTACT = "contact_import_btn_pr";

    // Settings
    public static final String RATE_STORE = "rate_store";
    public static final String TOOK_ATT_SC = "took_att_sc";

    public static final String TRIAL_ACTIVATED = "trial_activated";


    // Global

    public static final String STUDENT_CELL_PRESSED = "stud_cell_pr";
    /**
     * Ends in _sc and so names a screen, although it sits in the Global block beside a press name.
     */
    public static final String INVITE_MEMBER_SC = "invite_member_sc";
    // Alert and more
    public static final String MORE_BTN_PR = "more_btn_pr";
    // More
    public static final String SUBSCRIPTION_PR = "subscription_pr";
    /**
     * The More-menu entries all follow the word_pr pattern, without the btn part used by button
     * presses elsewhere.
     */
    public static final String TERMS = "terms_pr";
    public static final String PRIVACY = "privacy_pr";
    public static final String ABOUT = "about_pr";
    public static final String LOGOUT = "logout_pr";

    // First screens

    public static final String HELP_SC = "help_sc";
    public static final String CAL_SC = "calendar_sc";
    public static final String SUBSC_SC = "subs_prpt_sc";
    /**
     * FROM_SCREEN is camelCase with no suffix, unlike the _sc screen names around it.
     */
    public static final String FROM_SCREEN = "fromScreen";
    public static final String CLASS_SC = "cls_list_sc";
    public static final String FIRST_CLASS_SC = "created_cls_sc";
    public static final String CREATE_STUDENT = "createdStudent";
    public static final String CREATE_CLASS = "class_created ";
    public static final String ASSIGN_EMPTY_PR = "assign_stud_empty_btn_pr";
    public static final String STUD_REPORT_SEARCH = "std_rprt_std_search_sc";
    public static final String SETTING_SC = "settings_sc";

    public static final String CALL_ACTION = "call_btn_pr";
    /**
     * ATT_MARK_MENU ends in _sc, while MARK_PICKED next to it has neither _sc nor _pr.
     */
    public static final String ATT_MARK_MENU = "att_mark_menu_sc";
    public static final String MARK_PICKED = "att_mark_picked";


    // DEFAULT PATHWAYS
    public static final String DEFAULT_GROUP_LIST_SC = "default_grp_list_sc";

    // SETTINGS
    public static final String SETTING_PRESSED = "settings_pr";
    /**
     * Unlike the other Settings entries, this value has no _pr or _sc suffix.
     */
    public static final String SUB_EXPIRATION = "subscription_expires_at";
    public static final String CHANGE_SC_BUTT = "change_sc_btn_pr";
    public static final String LOGIN_SC = "log_in_sc";
    public static final String GROUPS_LIST_SC = "grps_list_sc";
    public static final String TAKE_ATT = "take_att_pr";
    public static final String PERMISSION_PR = "perm_cell_pr";
    // ---------------------STUDENTS -----------------------------
    public static final String STUDENT_LIST_SC = "studs_list_sc";
    // STUDENT ACTION CELL
    public static final String STUDENT_CELL_ACTION = "stud_ca";
    public static final String NEW_STUDENT_SC = "new_stud_sc";
    public static final String STUDENT_EMPTY = "add_stud_empty_btn_pr";
    /**
     * Onboarding completion is split over FIRST_STEP_COMPLETED here and SECOND_STEP_COMPLETED and
     * THIRD_STEP_COMPLETED further down; the third value, onboarding_completed, names no step.
     */
    public static final String FIRST_STEP_COMPLETED = "onboarding_class_step_completed";
    public static final String FIRST_STUDENT_SC = "created_stud_sc";
    public static final String ALL_STUD_ATTENDANCE = "all_studs_att_btn_pr";
    public static final String FORGOT_PRESSED = "forgot_password_btn_pr";
    // Intro Screen
    public static final String SIGNUP_SC = "sign_up_sc";
    public static final String FREE_TRIAL = "free_trial_label_pr";
    // Setting Tap
    public static final String ABOUT_SC = "about_sc";
    /**
     * Workspace entries shorten workspace to ws in their values, both for screens and for the cell
     * press.
     */
    public static final String WS_SCREEN = "ws_sc";
    public static final String EDIT_WS_SCREEN = "edit_ws_sc";
    public static final String WS_CELL_PRESSED = "ws_cell_pr";
    public static final String SWITCH_WS_SCREEN = "switch_ws_sc";
    // More Btn
    public static final String MORE_SC = "more_sc";
    // User Profile
    public static final String CHOOSE_CLASS = "choose_cls_pr";
    public static final String STUDENT_REPORT_SC = "stud_report_sc";
    public static final String NEW_CLASS_SC = "new_cls_sc";
    public static final String EDIT_CLASS_SC = "edit_cls_sc";
    // Student Report
    public static final String CHOOSE_STUDENT = "choose_student_pr";
    /**
     * Report values abbreviate report and details in several ways (rprt, report, dtils), so copy
     * them exactly rather than rebuilding them from the constant name.
     */
    public static final String STUDENT_REPORT_DETAILS_SC = "stud_rprt_details_sc";
    public static final String CLASS_REPORT_DETAILS_SC = "cls_report_details_sc";
    public static final String DAILY_REPORT_SC = "daily_report_sc";
    public static final String DAILY_REPORT_DETAILS_SC = "daily_rprt_dtils_sc";
    public static final String ADD_MEMBER = "add_member_pr";
    public static final String STUD_REPORT_CLASS_PICKER = "stud_report_cls_picker_sc";
    /**
     * ADD_WS_EMPTY and the two below, like PICK_GROUP_EMPTY and PICK_STUDENT_EMPTY further down,
     * follow one pattern: a verb, one or more object words, then empty_btn_pr.
     */
    public static final String ADD_WS_EMPTY = "add_ws_empty_btn_pr";
    public static final String CLASS_EMPTY = "add_cls_empty_btn_pr";
    public static final String EMPTY_GROUP = "add_grp_empty_btn_pr";
    public static final String EVENT_NOTE_SC = "event_notes_sc";
    public static final String CLASS_REPORT_CLASS_SEARCH_SC = "cls_report_cls_search_sc";
    // Atendance Take Menu
    public static final String FINISHED_ONBOARDING = "finishedOnboarding";
    /**
     * SAVE_ATTENDANCE is camelCase like FINISHED_ONBOARDING above it, although the rest of this
     * block is snake_case.
     */
    public static final String SAVE_ATTENDANCE = "savedAttendance";
    public static final String SELECT_STUD_SC = "att_select_stud_sc";
    public static final String SELECT_GROUP_SC = "cls_att_add_from_grp_sc";
    public static final String DEFAULT_STUDENT_SC = "cls_stud_sc";
    public static final String EDIT_STUDENT_SC = "edit_stud_sc";
    public static final String PICK_GROUP_EMPTY = "add_grp_stud_empty_btn_pr";
    public static final String NEW_GROUP_SC = "new_grp_sc";
    public static final String MEMBER_CELL = "member_cell_pr";
    public static final String MEMBER_EMPTY_BTN = "add_member_empty_btn_pr";
    public static final String SEND_FEEDBACK = "send_feedback_pr";

    public static final String STUD_PICKER_SC = "stud_picker_sc";

    /**
     * CLASS_ACTION shares the _ca suffix with STUDENT_CELL_ACTION and GROUP_CELL_ACTION.
     */
    public static final String CLASS_ACTION = "cls_ca";

    public static final String  CLASS_ATTENDANCE_SC = "cls_att_sc";

    public static final String PICK_STUDENT_EMPTY = "pick_stud_empty_btn_pr";

    public static final String GROUP_CELL_ACTION = "grp_ca";

    public static final String EDIT_GROUP_SC = "edit_grp_sc";

    public static final String GROUP_STUDENTS_SC = "grp_studs_sc";

    public static final String SEND_BTN = "send_btn_pr";

    public static final String MEMBER_SC = "members_sc";

    public static final String MEMBER_DETAILS = "member_ditails_sc";

    /**
     * The weekday pair share the weekday_cell prefix and differ only in the state word, so both
     * can be matched by that prefix.
     */
    public static final String WEEKDAY_UNSELECTED = "weekday_cell_unselected";
    public static final String WEEKDAY_SELECTED = "weekday_cell_selected";
    public static final String SETTING = "settings_btn_pr";
    /**
     * STUDENT_INDEX_PR, CLASS_INDEX_PR and ATTN_INDEX_PR share the op_ prefix and _idx_pr suffix,
     * differing only in stud, cls or att.
     */
    public static final String STUDENT_INDEX_PR = "op_stud_idx_pr";
    public static final String DELETE_STUD = "delete_stud_btn_pr";
    // First Name
    public static final String FIRST_NAME_TX_FIELD = "first_name_tf_active";
    // Last Name
    public static final String LAST_NAME_TX_FIELD = "last_name_tf_active";
    /**
     * REMOVE uses the same _btn_pr form as DELETE_STUD and the dialog buttons.
     */
    public static final String REMOVE = "remove_btn_pr";
    // CLASSES
    public static final String WEEKDAYS = "cls_weekdays_sc";
    // Reports
    public static final String EVENT_NOTE_CELL_PRESSED = "event_note_cell_pr";
    // Class Report Iteraction
    public static final String CLASS_REPORT_SC = "cls_report_sc";
    // Views
    public static final String WHATS_NEW_SC = "whats_new_sc";
    /**
     * RATING_SC names a screen, while THUMB_UP and THUMB_DOWN below carry no suffix.
     */
    public static final String RATING_SC = "rating_sc";
    public static final String THUMB_UP = "thumb_up";
    public static final String THUMB_DOWN = "thumb_down";
    public static final String CLASS_INDEX_PR = "op_cls_idx_pr";
    // ---------------- first onboarding--------------------
    public static final String CONTACTS_ADDED = "contacst_added";
    public static final String SECOND_STEP_COMPLETED = "onboarding_student_step_completed";
    public static final String THIRD_STEP_COMPLETED = "onboarding_completed";
    // Manage Members
    public static final String CANCEL = "cancel_btn_pr";
    // Attendance
    public static final String ATT_DATE = "att_date_pr";
    /**
     * Like ATT_DATE above, this is a press name, so both values end in _pr.
     */
    public static final String ATTN_INDEX_PR = "op_att_idx_pr";
    // setting
    public static final String FIRST_NAME = "firstName";
}
