/*
 * Builds CSV report files in a reports folder under the app's internal files directory and returns
 * the File. Each of the four public builders follows the same order: return null without a
 * Context, derive a file name stamped with today's date, create the folder if absent, write the
 * shared code legend through insertDescription, then write headers and rows from its input,
 * looking up students, classes and notes in the repositories. Stored timestamps are in seconds and
 * are scaled to milliseconds before the private formatters turn them into GMT dates, and
 * getAttendanceLetter maps attendance codes to the same letters the legend and header columns use.
 */
package com.belriro.attendancemanager.Util;

import android.content.Context;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.classes.ClassRepo;
import com.belriro.attendancemanager.firebase_manager.FirebaseDataStorage;
import com.belriro.attendancemanager.models.AMClass;
import com.belriro.attendancemanager.models.AMStudent;
import com.belriro.attendancemanager.models.reports.ClassReportRow;
import com.belriro.attendancemanager.models.reports.GeneralReportSection;
import com.belriro.attendancemanager.models.reports.StudentAttendanceInfo;
import com.belriro.attendancemanager.models.reports.StudentReportRow;
import com.belriro.attendancemanager.notes.NotesRepo;
import com.belriro.attendancemanager.presentation.masterclassreport.AttendanceClass;
import com.belriro.attendancemanager.presentation.masterclassreport.MasterReportData;
import com.belriro.attendancemanager.presentation.students.StudentRepo;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Only static methods and no fields, so nothing is shared between calls except the files on disk
 * and the settings read from FirebaseDataStorage.
 */
public class CvsReportUtil {

    /**
     * Writes one class report: a start/end date block, the class name and info, a header row, then
     * one row per ClassReportRow with the six attendance totals and, when the showAttendanceDates
     * setting is on, one letter cell per entry of dates. Returns null only when context is null;
     * on an IOException the stack trace is printed and the File is still returned.
     */
    public static File createCSVReport(Context context, AMClass selectedClass,
                                       List<Long> dates, List<ClassReportRow> reportRows) {
        if (context == null) {
            return null;
        }
        // Slashes in the class name become underscores so the name stays a single path segment,
        // and the File(parent, child) constructor joins the leading slash under reportsDir.
        // Example: class "Math 7/8" gives "Math 7_8_report_" followed by six MMddyy digits and
        // ".csv".
        String reportFileName = "/" + selectedClass.getName().replace("/", "_") + "_report_"
                + dateForFileName(Calendar.getInstance().getTimeInMillis()) + ".csv";
        // mkdir creates a single level, which is enough because getFilesDir returns the app's
        // existing files directory.
        File reportsDir = new File(context.getFilesDir(), "reports");
        if (!reportsDir.exists()) {
            reportsDir.mkdir();
        }
        File outputCvsFile = new File(reportsDir,reportFileName);

        try {
            // FileWriter truncates an existing file, and the name carries only the day, so a
            // second report of the same class on the same day replaces the first.
            FileWriter fileWriter = new FileWriter(outputCvsFile);
            CvsReportUtil.insertDescription(context, fileWriter);

            // Dates are stored in seconds
            if (dates != null && dates.size() > 0) {
                // The first element is labelled the start date and the last the end date; with a
                // single date both rows show the same day.
                Long firstDate = dates.get(0);
                fileWriter.append(context.getString(R.string.csv_report_star_date));
                fileWriter.append(",");
                fileWriter.append(CvsReportUtil.millSecToFormattedDate(firstDate * 1000));
                fileWriter.append(",");
                fileWriter.append("\n");

                Long lastDate = dates.get(dates.size() - 1);
                fileWriter.append(context.getString(R.string.csv_report_end_date));
                fileWriter.append(",");
                fileWriter.append(CvsReportUtil.millSecToFormattedDate(lastDate * 1000));
                fileWriter.append(",");
                fileWriter.append("\n");
                fileWriter.append(",");
                fileWriter.append("\n");
            }
            fileWriter.append(context.getString(R.string.csv_report_class_name));
            fileWriter.append(",");
            // Commas are replaced by spaces because no field here is quoted, and a raw comma would
            // split the value into two cells and shift every column after it.
            fileWriter.append(selectedClass.getName().replaceAll(",", " "));
            fileWriter.append(",");
            fileWriter.append("\n");

            // The info row is written only for non-null, non-empty info, so this block is one or
            // two lines long.
            if (selectedClass.getInfo() != null && !selectedClass.getInfo().isEmpty()) {
                fileWriter.append(context.getString(R.string.csv_report_class_info));
                fileWriter.append(",");
                fileWriter.append(selectedClass.getInfo().replaceAll(",", " "));
                fileWriter.append(",");
                fileWriter.append("\n");
            }

            fileWriter.append(",");
            fileWriter.append("\n");

            fileWriter.append(context.getString(R.string.csv_report_first_name));
            fileWriter.append(",");
            fileWriter.append(context.getString(R.string.csv_report_last_name));
            fileWriter.append(",");
            // Each optional column is added only when its setting is on; the row loop below checks
            // the same three settings in the same order so data cells stay under their headings.
            if (FirebaseDataStorage.getSetting("showPhone")) {
                fileWriter.append(context.getString(R.string.csv_report_phone));
                fileWriter.append(",");
            }
            if (FirebaseDataStorage.getSetting("showEmail")) {
                fileWriter.append(context.getString(R.string.csv_report_email));
                fileWriter.append(",");
            }
            if (FirebaseDataStorage.getSetting("showDoB")) {
                fileWriter.append(context.getString(R.string.csv_report_dob));
                fileWriter.append(",");
            }
            // The six code columns come in the order P, A, L, M, TU, TD, the same order the
            // per-row totals are written below.
            fileWriter.append("P");
            fileWriter.append(",");
            fileWriter.append("A");
            fileWriter.append(",");
            fileWriter.append("L");
            fileWriter.append(",");
            fileWriter.append("M");
            fileWriter.append(",");
            fileWriter.append("TU");
            fileWriter.append(",");
            fileWriter.append("TD");
            fileWriter.append(",");

            // Date columns follow the order of the dates list; the per-student loop walks the same
            // list so each letter lands under its date.
            if (FirebaseDataStorage.getSetting("showAttendanceDates") && dates != null) {
                for (Long date : dates) {
                    fileWriter.append(millSecToFormattedDate(date * 1000));
                    fileWriter.append(",");
                }
            }
            fileWriter.append("\n");

            for (ClassReportRow row : reportRows) {
                // The student is reloaded by id from StudentRepo instead of using row.getStudent()
                // directly, so name and contact cells come from the repository's record.
                AMStudent student = StudentRepo.getStudentById(row.getStudent().getId(), true);
                if (student != null) {
                    fileWriter.append(student.getFirstName().replaceAll(",", " "));
                    fileWriter.append(",");
                    fileWriter.append(student.getLastName().replaceAll(",", " "));
                    fileWriter.append(",");
                    if (FirebaseDataStorage.getSetting("showPhone")) {
                        fileWriter.append(Utils.formatPhoneNumber(student.getPhone().replaceAll(",", " ")));
                        fileWriter.append(",");
                    }
                    if (FirebaseDataStorage.getSetting("showEmail")) {
                        if (student.getEmail() != null)
                            fileWriter.append(student.getEmail().replaceAll(",", " "));
                        fileWriter.append(",");
                    }
                    if (FirebaseDataStorage.getSetting("showDoB")) {
                        if (student.getDob() > 0) {
                            // Date of birth is stored in seconds and is wrapped in double quotes
                            // so any comma in the formatted date stays inside one cell.
                            fileWriter.append("\"" + Utils.convertMillisecondsToDate(student.getDob() * 1000) + "\"");
                            fileWriter.append(",");
                        } else {
                            // A student without a positive dob still gets an empty cell so the
                            // columns after it stay aligned.
                            fileWriter.append("");
                            fileWriter.append(",");
                        }
                    }
                }
                // ClassReportRow.attendanceTotal counts each code, and concatenating an empty
                // string turns the number into text.
                fileWriter.append( row.attendanceTotal(Constants.PRESENT) +"");
                fileWriter.append(",");
                fileWriter.append( row.attendanceTotal(Constants.ABSENT) +"");
                fileWriter.append(",");
                fileWriter.append( row.attendanceTotal(Constants.LATE) +"");
                fileWriter.append(",");
                fileWriter.append( row.attendanceTotal(Constants.MEDICAL) +"");
                fileWriter.append(",");
                fileWriter.append( row.attendanceTotal(Constants.THUMB_UP) +"");
                fileWriter.append(",");
                fileWriter.append( row.attendanceTotal(Constants.THUMB_DOWN) +"");
                fileWriter.append(",");
                if (FirebaseDataStorage.getSetting("showAttendanceDates") && dates != null) {
                    for (Long date : dates) {
                        // attendanceByDate is keyed by the same second-based timestamps as dates,
                        // so the raw list value is used for lookup, not the scaled one. A date
                        // with no record passes -1 as the no-record value, and getAttendanceLetter
                        // returns an empty string for any value outside its six codes.
                        Long attendance = row.getAttendanceByDate().get(date);
                        if (attendance != null) {
                            fileWriter.append(getAttendanceLetter(attendance.intValue()));
                            fileWriter.append(",");
                        } else {
                            fileWriter.append(getAttendanceLetter(-1));
                            fileWriter.append(",");
                        }
                    }
                }
                fileWriter.append("\n");
            }
            fileWriter.flush();
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outputCvsFile;
    }

    /**
     * Writes a daily report: for each GeneralReportSection, a date heading when the timestamp
     * changes, the class name and info, a header row and one row per student attendance entry.
     * Sections come from AttendanceConverter.convertAttendanceMapToList, which runs before the
     * null-context check.
     */
    public static File createDailyCSVReport(Context context, Map<String, Object> attendanceMap) {
        List<GeneralReportSection> reportSections = AttendanceConverter.convertAttendanceMapToList(attendanceMap);
        if (context == null) {
            return null;
        }
        String reportFileName = "/daily_report_"
                + dateForFileName(Calendar.getInstance().getTimeInMillis()) + ".csv";

        File reportsDir = new File(context.getFilesDir(), "reports");
        if (!reportsDir.exists()) {
            reportsDir.mkdir();
        }
        File outputCvsFile = new File(reportsDir,reportFileName);

        try {
            FileWriter fileWriter = new FileWriter(outputCvsFile);

            CvsReportUtil.insertDescription(context, fileWriter);

            // currTimestamp starts at 0 as a no-date-yet marker, so the first section always gets
            // a heading without a leading blank line. Only a change between neighbouring sections
            // opens a new heading: timestamps 100, 100, 200 give two headings, while 100, 200, 100
            // give three.
            long currTimestamp = 0;
            for (GeneralReportSection section : reportSections) {
                if (currTimestamp == 0) {
                    currTimestamp = section.getTimestamp();
                    fileWriter.append("Date: " + millSecToDailyReportDate(section.getTimestamp() * 1000));
                    fileWriter.append(",");
                    fileWriter.append("\n");
                    fileWriter.append(",");
                    fileWriter.append("\n");

                } else if (currTimestamp != section.getTimestamp()) {
                    // A later date heading is preceded by an extra newline, leaving a blank line
                    // between days.
                    currTimestamp = section.getTimestamp();
                    fileWriter.append("\n");
                    fileWriter.append("Date: " + millSecToDailyReportDate(section.getTimestamp() * 1000));
                    fileWriter.append(",");
                    fileWriter.append("\n");
                    fileWriter.append(",");
                    fileWriter.append("\n");
                }

                // The class row is skipped when the class id is not found in ClassRepo, but the
                // header and student rows are still written.
                AMClass amClass = ClassRepo.getClassById(section.getClassId());
                if (amClass != null) {
                    fileWriter.append(amClass.getName().replaceAll(",", " "));
                    fileWriter.append(",");
                    fileWriter.append(amClass.getInfo().replaceAll(",", " "));
                    fileWriter.append(",");
                    fileWriter.append("\n");
                }

                // This report puts last name before first name and the attendance letter right
                // after the names, unlike the class report.
                fileWriter.append(context.getString(R.string.csv_report_last_name));
                fileWriter.append(",");
                fileWriter.append(context.getString(R.string.csv_report_first_name));
                fileWriter.append(",");
                fileWriter.append(context.getString(R.string.csv_report_attendance));
                fileWriter.append(",");
                if (FirebaseDataStorage.getSetting("showPhone")) {
                    fileWriter.append(context.getString(R.string.csv_report_phone));
                    fileWriter.append(",");
                }
                if (FirebaseDataStorage.getSetting("showEmail")) {
                    fileWriter.append(context.getString(R.string.csv_report_email));
                    fileWriter.append(",");
                }
                if (FirebaseDataStorage.getSetting("showDoB")) {
                    fileWriter.append(context.getString(R.string.csv_report_dob));
                    fileWriter.append(",");
                }
                fileWriter.append(context.getString(R.string.csv_report_note));
                fileWriter.append(",");
                fileWriter.append("\n");

                List<StudentAttendanceInfo> infoList = section.getAttendanceInfos();
                if (infoList != null && infoList.size() > 0) {
                    for (StudentAttendanceInfo studInfo : infoList) {
                        if (studInfo != null) {
                            // Students are looked up with the second argument false here, while
                            // the class report passes true.
                            AMStudent student = StudentRepo.getStudentById(studInfo.getStudId(), false);
                            if (student != null) {

                                fileWriter.append(student.getLastName().replaceAll(",", " "));
                                fileWriter.append(",");
                                fileWriter.append(student.getFirstName().replaceAll(",", " "));
                                fileWriter.append(",");
                                // The attendance value is narrowed to int through Long.valueOf so
                                // it can be matched in getAttendanceLetter's switch.
                                fileWriter.append(getAttendanceLetter(Long.valueOf(studInfo.getAttendance()).intValue()));
                                fileWriter.append(",");
                                if (FirebaseDataStorage.getSetting("showPhone")) {
                                    fileWriter.append(Utils.formatPhoneNumber(student.getPhone().replaceAll(",", " ")));
                                    fileWriter.append(",");
                                }
                                if (FirebaseDataStorage.getSetting("showEmail")) {
                                    if (student.getEmail() != null)
                                        fileWriter.append(student.getEmail().replaceAll(",", " "));
                                    fileWriter.append(",");
                                }
                                if (FirebaseDataStorage.getSetting("showDoB")) {
                                    if (student.getDob() > 0) {
                                        fileWriter.append("\"" + Utils.convertMillisecondsToDate(student.getDob() * 1000) + "\"");
                                        fileWriter.append(",");
                                    } else {
                                        fileWriter.append("");
                                        fileWriter.append(",");
                                    }
                                }
                                if (studInfo.getNote() != null){
                                    fileWriter.append(studInfo.getNote().replaceAll(",", " "));
                                    fileWriter.append(",");
                                }else{
                                    fileWriter.append("");
                                    fileWriter.append(",");
                                }
                            }
                        }

                        // The newline is written for every entry, so a null entry or an unknown
                        // student leaves an empty line in its place.
                        fileWriter.append("\n");
                    }
                }

                // A blank line closes each section.
                fileWriter.append("\n");
            }

            fileWriter.flush();
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outputCvsFile;
    }


    /**
     * Writes one student's history: the student's full name when a student is given, then a Date,
     * Attendance, Class, Note header and one line per StudentReportRow in list order. Unlike
     * createCSVReport, an IOException makes it return null.
     */
    public static File createStudentReport(Context context, List<StudentReportRow>  dailyReportRows,
                                           AMStudent student) {
        if (context == null) {
            return null;
        }
        String report_file_name = "/student_report_"
                + dateForFileName(Calendar.getInstance().getTimeInMillis()) + ".csv";
        File reportsDir = new File(context.getFilesDir(), "reports");
        if (!reportsDir.exists()) {
            reportsDir.mkdir();
        }
        File outputCvsFile = new File(reportsDir,report_file_name);

        try {
            FileWriter fileWriter = new FileWriter(outputCvsFile);
            CvsReportUtil.insertDescription(context, fileWriter);

            if (student != null) {
                fileWriter.append(student.getFullName().replaceAll(",", " "));
                fileWriter.append(",");
                fileWriter.append("\n");
                fileWriter.append(",");
                fileWriter.append("\n");
            }

            fileWriter.append(context.getString(R.string.csv_report_date) + "," +
                    context.getString(R.string.csv_report_attendance) + "," +
                    context.getString(R.string.csv_report_class_name) + "," +
                    context.getString(R.string.csv_report_note));
            fileWriter.append(",");
            fileWriter.append("\n");

            for (StudentReportRow studentRow : dailyReportRows) {
                // TimeUnit.SECONDS.toMillis does the same scaling as the * 1000 used elsewhere; a
                // timestamp of 0 or less prints an empty date cell.
                fileWriter.append(CvsReportUtil.millSecToFormattedDate(TimeUnit.SECONDS.toMillis(studentRow.getTimestamp())));
                fileWriter.append(",");
                fileWriter.append(CvsReportUtil.getAttendanceLetter(Long.valueOf(studentRow.getAttendance()).intValue()));
                fileWriter.append(",");
                // Here commas are removed rather than replaced by spaces, so "Art, Room 2" becomes
                // "Art Room 2".
                fileWriter.append(studentRow.getStudClass().getName().replaceAll(",", ""));
                fileWriter.append(",");
                fileWriter.append(studentRow.getAttendanceNote().replaceAll(",", ""));
                fileWriter.append(",");
                fileWriter.append("\n");
            }

            fileWriter.flush();
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return outputCvsFile;
    }

    /**
     * Writes the legend line explaining each attendance letter, then a line holding only a comma
     * as a spacer; every report starts with it. An IOException here is ignored, and the caller
     * keeps writing with the same writer.
     */
    private static void insertDescription(Context context, FileWriter fileWriter) {
        try {
            fileWriter.append(context.getString(R.string.csv_report_description));
            fileWriter.append(",");
            fileWriter.append("P = " + context.getString(R.string.csv_report_present));
            fileWriter.append(",");
            fileWriter.append("L = " + context.getString(R.string.csv_report_late));
            fileWriter.append(",");
            fileWriter.append("A = " + context.getString(R.string.csv_report_absent));
            fileWriter.append(",");
            fileWriter.append("M = "+ context.getString(R.string.csv_report_medical));
            fileWriter.append(",");
            fileWriter.append("TU = "+ context.getString(R.string.csv_report_thumb_up));
            fileWriter.append(",");
            fileWriter.append("TD = "+ context.getString(R.string.csv_report_thumb_down));
            fileWriter.append(",");
            fileWriter.append("\n");
            fileWriter.append(",");
            fileWriter.append("\n");
        } catch (IOException e) { }
    }


    /**
     * Formats a millisecond value as MM/dd/yy in GMT, so the printed day does not depend on the
     * device time zone; input of 0 or less gives an empty string. Example: 86400000, one day after
     * the epoch, gives 01/02/70.
     */
    private static String millSecToFormattedDate(Long mlSeconds) {
        if (mlSeconds > 0) {
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            cal.setTimeInMillis(mlSeconds);
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yy");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
            return formatter.format(cal.getTime());
        } else {
            return "";
        }
    }

    /**
     * Same as millSecToFormattedDate but with a month abbreviation and a four-digit year; 86400000
     * gives Jan 02 1970 in an English locale.
     */
    private static String millSecToDailyReportDate(Long mlSeconds) {
        if (mlSeconds > 0) {
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            cal.setTimeInMillis(mlSeconds);
            SimpleDateFormat formatter = new SimpleDateFormat("MMM dd yyyy");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
            return formatter.format(cal.getTime());
        } else {
            return "";
        }
    }

    /**
     * Unlike the report formatters this uses the device's default time zone and has no separators
     * or time of day, so reports of the same type (and, for class reports, the same class) made on
     * one local day share a file name.
     */
    private static String dateForFileName(Long mlSeconds) {
        if (mlSeconds > 0) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(mlSeconds);
            SimpleDateFormat formatter = new SimpleDateFormat("MMddyy");
            return formatter.format(cal.getTime());
        } else {
            return "";
        }
    }

    /**
     * Maps an attendance code to the letter used in the legend and column headers; any other
     * value, such as the -1 used for missing dates, yields an empty string.
     */
    private static String getAttendanceLetter(int att) {
        switch (att) {
            case Constants.PRESENT:
                return "P";
            case Constants.ABSENT:
                return "A";
            case Constants.LATE:
                return "L";
            case Constants.MEDICAL:
                return "M";
            case Constants.THUMB_UP:
                return "TU";
            case Constants.THUMB_DOWN:
                return "TD";
            default:
                return "";
        }
    }

    /**
     * Writes a master report covering startDate to endDate, both in seconds: a 13-column header,
     * then for each MasterReportData a totals row, a percentages row and three rows per class
     * holding that class's dates, letters and notes.
     */
    public static File createClassMasterReport(Context context, List<MasterReportData> reportData,
                                               long startDate, long endDate) {
        if (context == null) {
            return null;
        }
        String reportFileName = "/master_report_"
                + dateForFileName(Calendar.getInstance().getTimeInMillis()) + ".csv";
        File reportsDir = new File(context.getFilesDir(), "reports");
        if (!reportsDir.exists()) {
            reportsDir.mkdir();
        }
        File outputCvsFile = new File(reportsDir,reportFileName);
        try {
            FileWriter fileWriter = new FileWriter(outputCvsFile);
            CvsReportUtil.insertDescription(context, fileWriter);

            fileWriter.append(context.getString(R.string.csv_report_star_date));
            fileWriter.append(",");
            fileWriter.append(CvsReportUtil.millSecToFormattedDate(TimeUnit.SECONDS.toMillis(startDate)));
            fileWriter.append(",");
            fileWriter.append("\n");
            fileWriter.append(context.getString(R.string.csv_report_end_date));
            fileWriter.append(",");
            fileWriter.append(CvsReportUtil.millSecToFormattedDate(TimeUnit.SECONDS.toMillis(endDate)));
            fileWriter.append(",");
            fileWriter.append("\n");
            fileWriter.append(",");
            fileWriter.append("\n");

            fileWriter.append(context.getString(R.string.csv_report_first_name));
            fileWriter.append(",");
            fileWriter.append(context.getString(R.string.csv_report_last_name));
            fileWriter.append(",");

            // Unlike the other reports, the phone, email, date of birth and note columns are
            // always written, with no settings check.
            fileWriter.append(context.getString(R.string.csv_report_phone));
            fileWriter.append(",");
            fileWriter.append(context.getString(R.string.csv_report_email));
            fileWriter.append(",");
            fileWriter.append(context.getString(R.string.csv_report_dob));
            fileWriter.append(",");
            fileWriter.append(context.getString(R.string.csv_report_note));
            fileWriter.append(",");

            fileWriter.append("P");
            fileWriter.append(",");
            fileWriter.append("A");
            fileWriter.append(",");
            fileWriter.append("L");
            fileWriter.append(",");
            fileWriter.append("M");
            fileWriter.append(",");
            fileWriter.append("TU");
            fileWriter.append(",");
            fileWriter.append("TD");
            fileWriter.append(",");

            // Header layout: columns 1 to 6 hold student fields, 7 to 12 the codes, 13 the class
            // name; the rows below pad with commas to land under these.
            fileWriter.append(context.getString(R.string.csv_report_class_name));
            fileWriter.append(",");
            fileWriter.append("\n");

            for (MasterReportData row : reportData) {
                fileWriter.append(row.getStudent().getFirstName().replaceAll(",", " ")).append(",");
                fileWriter.append(row.getStudent().getLastName().replaceAll(",", " ")).append(",");

                fileWriter.append(row.getStudent().getPhone()).append(",");
                fileWriter.append(row.getStudent().getEmail()).append(",");
                long dob = row.getStudent().getDob();
                // A dob of 0 or less gives an empty cell through millSecToFormattedDate.
                fileWriter.append(CvsReportUtil.millSecToFormattedDate(TimeUnit.SECONDS.toMillis(dob))).append(",");
                fileWriter.append(row.getStudent().getNotes().replaceAll(",", " ")).append(",");

                fileWriter.append(row.getTotals().getPresentCount() + "").append(",");
                fileWriter.append(row.getTotals().getAbsentCount() + "").append(",");
                fileWriter.append(row.getTotals().getLateCount() + "").append(",");
                fileWriter.append(row.getTotals().getMedicalCount() + "").append(",");
                fileWriter.append(row.getTotals().getThumbUpCount() + "").append(",");
                fileWriter.append(row.getTotals().getThumbDownCount() + "").append(",");
                fileWriter.append("\n");
                // Six empty cells put the percentages in columns 7 to 12, directly under the
                // counts on the line above.
                fileWriter.append(",,,,,,");
                fileWriter.append(row.getTotals().getAttendancePercentage(Constants.PRESENT) + "").append(",");
                fileWriter.append(row.getTotals().getAttendancePercentage(Constants.ABSENT) + "").append(",");
                fileWriter.append(row.getTotals().getAttendancePercentage(Constants.LATE) + "").append(",");
                fileWriter.append(row.getTotals().getAttendancePercentage(Constants.MEDICAL) + "").append(",");
                fileWriter.append(row.getTotals().getAttendancePercentage(Constants.THUMB_UP) + "").append(",");
                fileWriter.append(row.getTotals().getAttendancePercentage(Constants.THUMB_DOWN) + "").append(",");
                fileWriter.append("\n");
                // Per-class rows: dates, then attendance letters, then notes, shifted past the student columns
                for (AttendanceClass aClass : row.getClassWithAttendance()) {
                    // Thirteen commas skip the header's 13 columns, so dates start in column 14;
                    // the next two rows use twelve commas plus the class name or info in column
                    // 13, keeping their cells under the dates.
                    fileWriter.append(",,,,,,,,,,,,,");
                    List<String> notes = new ArrayList<>();
                    // Notes are fetched per date while the dates are written and kept in that
                    // order; the date key is the seconds value as a string, so 1700000000 becomes
                    // "1700000000".
                    for (Long date : aClass.getAttendanceByDate().keySet()) {
                        fileWriter.append(millSecToFormattedDate(TimeUnit.SECONDS.toMillis(date))).append(",");
                        notes.add(NotesRepo.getNotes(row.getStudent().getId(), aClass.getAmClass().getId(), "" + date));
                    }
                    fileWriter.append("\n");
                    fileWriter.append(",,,,,,,,,,,,");
                    fileWriter.append(aClass.getAmClass().getName().replaceAll(",", " ")).append(",");
                    // For the same unchanged map, the standard Map implementations iterate
                    // values() in keySet() order, so each letter sits under its date.
                    for (Long attendance : aClass.getAttendanceByDate().values()) {
                        fileWriter.append(getAttendanceLetter(attendance.intValue())).append(",");
                    }
                    fileWriter.append("\n");
                    fileWriter.append(",,,,,,,,,,,,");
                    fileWriter.append(aClass.getAmClass().getInfo().replaceAll(",", " ")).append(",");
                    for (String note : notes) {
                        fileWriter.append(note.replaceAll(",", " ")).append(",");
                    }
                    fileWriter.append("\n");
                    // A line holding a single comma separates one class block from the next.
                    fileWriter.append(",").append("\n");
                }
            }

            fileWriter.flush();
            fileWriter.close();
        } catch (IOException e) {
            // Any IOException yields null, with nothing logged.
            return null;
        }

        return outputCvsFile;
    }

}
