/*
 * Holds shared values used across the app: attendance kind codes, string keys for intent extras,
 * fragment arguments and shared preferences, activity request codes and a local broadcast name.
 * Each value is matched by exact equality wherever it is used. Changing one silently breaks the
 * link with code or stored data that still uses the old value.
 */
package com.belriro.attendancemanager.Util;

public class Constants {

    /**
     * Student attendance types in Alora
     */
    public static final int PRESENT = 0;
    /**
     * The kind codes must stay distinct and non-negative: AttendanceEmailUtil switches on them as
     * case labels, and treats a negative type as the no-student case rather than as an attendance
     * kind.
     */
    public static final int ABSENT = 1;
    public static final int LATE = 2;
    /**
     * MEDICAL and the thumb codes have no word in AttendanceEmailUtil, so messages for them show
     * an empty word.
     */
    public static final int MEDICAL = 3;
    public static final int THUMB_UP = 4;
    public static final int THUMB_DOWN = 5;

    /**
     * Keys for intent extra data. Values are needed to put different types
     */
    public static final String CLASS_EXTRA = "attendancemanager.class.id.extra";
    /**
     * Intent extra keys only need to be unique within one intent; sender and receiver must use the
     * same constant.
     */
    public static final String STUDENT_EXTRA = "attendancemanager.student.parcelable.extra";
    public static final String UPDATE_BROADCAST_EXTRA = "local-update-broadcast-extra";
    public static final String SELECTED_DATE = "attendancemanager.date.extra";
    public static final String EXPRESS_STUDENTS = "attendancemanager.date.extra.exspress_students";

    /**
     * Keys for fragment arguments
     */
    public static final String EXTRA_WORKSPACE_KEY = "extra_workspace_key";
    /**
     * Fragment argument keys; a fragment reading one that was never put into its arguments gets no
     * value.
     */
    public static final String EXTRA_CLASS_ID = "extra_class_id";
    public static final String EXTRA_MEMBER_KEY = "extra_member_key";
    public static final String EXTRA_STUDENT_ID_KEY = "extra_student_id_key";
    public static final String EXTRA_STUDENT_REPORT_STUDENT_ID = "extra_student_report_student_id";
    public static final String EXTRA_STUDENT_REPORT_CLASS_ID = "extra_student_report_class_id";
    public static final String EXTRA_GENERAL_REPORT_MAP = "extra_general_report_map";
    public static final String EXTRA_USER_EMAIL = "extra_user_email";
    public static final String PREVIOUS_SCREEN =
            "subscription.activity.previous.screen.alora.app";

    public static final String DEEP_LINK_EXTRA = "deepLink.alora.app";

    public static final String EXTRA_IMAGE_FILE_PATH = "extra_image_file_path";

    /**
     * Keys for shared preferences
     */
    public final static String ATTENDANCE_MANAGER_SHARED_PREF =
            "com.logicsmart.attendance_manager.shared.pref";
    /**
     * Shared preference keys are looked up by exact string, so renaming one leaves any value
     * already saved under the old key unreachable.
     */
    public final static String SHARED_PREF_FIRST_OPEN = "shared_pref_first_open";
    public final static String SHARED_PREF_WHATS_NEW = "shared_pref_whats_new";
    public final static String SHARED_PREF_SELECTED_WORKSPACE = "shared_pref_selected_workspace";
    /**
     * The report range keys end in a digit that is part of the stored key and must be kept as is.
     */
    public static final String SHARED_PREF_DAILY_REPORT_START = "shared_pref_daily_report_start1";
    public static final String SHARED_PREF_DAILY_REPORT_END = "shared_pref_daily_report_end1";
    public static final String SHARED_PREF_CLASS_REPORT_START = "shared_pref_class_report_start1";
    public static final String SHARED_PREF_CLASS_REPORT_END = "shared_pref_class_report_end1";
    public static final String SHARED_PREF_STUDENT_REPORT_START = "shared_pref_student_report_start1";
    public static final String SHARED_PREF_STUDENT_REPORT_END = "shared_pref_student_report_end1";
    public static final String SHARED_PREF_BOARDING_INPROGRESS = "shared_pref_boarding_in_progress";
    public static final String SHARED_PREF_BOARDING_FIRST_STEP = "shared_pref_boarding_first_step";
    public static final String SHARED_PREF_BOARDING_SECOND_STEP = "shared_pref_boarding_second_step";
    public static final String SHARED_PREF_BOARDING_THIRD_STEP = "shared_pref_boarding_third_step";
    public static final String SHARED_PREF_SUBSCRIPTION_DEBUG = "shared_pref_subscription_debug";
    public static final String SHARED_PREF_ANALYTICS_DEBUG = "shared_pref_analytics_debug";

    public static final String SHARED_PREF_IMAGE_SIGNATURES = "shared_pref_for_images_signatures";
    public static final String SHARED_PREF_SHOW_PROPOSITION = "shared_pref_show_proposition";

    /**
     * Request codes
     */
    public static final int REQUEST_SUBSCRIPTION_RESULT = 11;

    /**
     * Request codes must differ from one another so a result callback can tell which request a
     * result answers: 1, 11 and 12 here.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 1;

    public static final int REQUEST_ATTENDANCE_TAKEN = 12;

    /**
     * Senders and receivers of this local broadcast must use the same string.
     */
    public static final String DATA_UPDATES_BROADCAST = "local-data-update-broadcast";

    public static final String EXTRA_CLASS_REPORT_MAP = "extra_class_report_map";
    public static final String EXTRA_STUDENT_REPORT_MAP = "extra_student_report_map";
    public static final String EXTRA_CLASS_REPORT_CLASS_ID = "extra_class_report_class_id";
    public static final String EXTRA_STUDENT_REPORT_START_DATE = "extra_student_report_start_date";
    public static final String EXTRA_STUDENT_REPORT_END_DATE = "extra_student_report_end_date";
    public static final String EXTRA_SELECTED_DATE = "extra_calendar_selected_date";
}
