/*
 * Holds one string extra key and eleven distinct integer help-type values numbered 1 to 11.
 */
package com.belriro.attendancemanager.Util;

public class HelpConstants {

    public static final String EXTRA_HELP_TYPE = "com.attendancemanager.help.type";

    /**
     * Each value is unique, so a new help type needs the next unused number.
     */
    public static final int CLASS_LIST_HELP = 1;
    public static final int DAILY_REPORT_HELP = 2;
    public static final int STUDENT_REPORT_HELP = 3;
    public static final int CLASS_REPORT_HELP = 4;
    public static final int CALENDAR_HELP = 5;
    public static final int ATTENDANCE_HELP = 6;
    public static final int STUDENT_HELP = 7;
    public static final int ADD_STUDENT_HELP = 8;
    public static final int GROUPS_HELP = 9;
    public static final int GROUP_STUDENTS_HELP = 10;
    public static final int ADD_CLASS_HELP = 11;

}
