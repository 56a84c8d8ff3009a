/*
 * Stateless helpers the screens call directly. The three list sorts share one comparator,
 * compareStudents, so students, attendance rows and report rows all follow the same name order
 * under the sortByName setting. The date helpers share one GMT zone, so a day key built by
 * convertDateToMilliseconds formats back to the same day whatever the device's zone. The phone
 * helpers pair up: formatPhoneNumber always trims first, so formatting can be repeated on its own
 * output.
 */
package com.belriro.attendancemanager.Util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belriro.attendancemanager.firebase_manager.FirebaseDataStorage;
import com.belriro.attendancemanager.models.AMAttendance;
import com.belriro.attendancemanager.models.AMNote;
import com.belriro.attendancemanager.models.AMStudent;
import com.belriro.attendancemanager.models.reports.ClassReportRow;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TimeZone;

/**
 * Static helpers shared by the screens: keyboard, sizes, dates, sorting, phone and e-mail text.
 */
public class Utils {

    /**
     * Attendance days are keyed by their midnight in GMT, so dates are read and built in GMT;
     * any moment of a day then formats to the same text.
     */
    private static final TimeZone GMT = TimeZone.getTimeZone("GMT");

    public static void hideKeyboard(Activity activity) {
        if (activity == null)
            return;
        // With nothing focused, a new View that is not attached to any window is used, so the call
        // below still has a view to take a token from.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context) {
        if (context == null)
            return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * A null context gives 0, which callers treat as "no size".
     */
    public static int dpToPx(Context context, int dp) {
        if (context == null)
            return 0;
        // For example, 10 dp at density 2.75 is 27.5, which rounds to 28 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int pxToDp(Context context, int px) {
        if (context == null)
            return 0;
        // This is the reverse of dpToPx, with rounding: 28 px at density 2.75 is about 10.18,
        // which gives 10 dp.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Activity activity) {
        if (activity == null)
            return 0;
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Medium date of the GMT day holding the given moment, e.g. "Jan 5, 2024" in English.
     */
    public static String convertMillisecondsToDate(long milliseconds) {
        // A new DateFormat per call keeps the GMT zone change away from any shared instance.
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        format.setTimeZone(GMT);
        return format.format(milliseconds);
    }

    public static String convertMillisecondsToShortDate(long milliseconds) {
        // Short style is the locale's numeric form, so the order of day and month follows the
        // device language.
        DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT);
        format.setTimeZone(GMT);
        return format.format(milliseconds);
    }

    /**
     * Midnight GMT of the given day in milliseconds; the month counts from 0, as in Calendar.
     */
    public static long convertDateToMilliseconds(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance(GMT);
        // clear zeroes hours, minutes, seconds and milliseconds, so the result is exactly
        // midnight. Without it those fields would keep the current time of day.
        calendar.clear();
        // Calendar is lenient by default, so out-of-range values roll over; for example, month 12
        // becomes month 0 of the next year.
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }

    /**
     * The order of StudentAttendanceInfo.compareTo: with the sortByName setting by last then
     * first name, otherwise by first then last name, ignoring case.
     */
    private static int compareStudents(AMStudent student0, AMStudent student1) {
        // Lower-casing both names makes "adams" sort before "Baker". By character code alone,
        // upper-case B would come first.
        String first0 = student0.getFirstName().toLowerCase();
        String first1 = student1.getFirstName().toLowerCase();
        String last0 = student0.getLastName().toLowerCase();
        String last1 = student1.getLastName().toLowerCase();
        // The setting is read again on every comparison, so each sort uses its current value.
        if (FirebaseDataStorage.getSetting("sortByName")) {
            int lastNameComparison = last0.compareTo(last1);
            // Equal last names, such as two Smiths, fall back to first name. Equal full names
            // compare as 0 and keep their order, because Collections.sort is stable.
            return lastNameComparison == 0 ? first0.compareTo(first1) : lastNameComparison;
        } else {
            int firstNameComparison = first0.compareTo(first1);
            return firstNameComparison == 0 ? last0.compareTo(last1) : firstNameComparison;
        }
    }

    /**
     * Sorts in place; AMSectionAdapter builds its index letters from this order.
     */
    public static void sortStudents(List<AMStudent> students) {
        Collections.sort(students, new Comparator<AMStudent>() {
            @Override
            public int compare(AMStudent student0, AMStudent student1) {
                return compareStudents(student0, student1);
            }
        });
    }

    public static void sortAttendance(List<AMAttendance> attendances) {
        Collections.sort(attendances, new Comparator<AMAttendance>() {
            @Override
            public int compare(AMAttendance attendance0, AMAttendance attendance1) {
                return compareStudents(attendance0.getStudent(), attendance1.getStudent());
            }
        });
    }

    public static void sortClassReportData(List<ClassReportRow> rows) {
        Collections.sort(rows, new Comparator<ClassReportRow>() {
            @Override
            public int compare(ClassReportRow row0, ClassReportRow row1) {
                return compareStudents(row0.getStudent(), row1.getStudent());
            }
        });
    }

    /**
     * Newest first by the numeric timestamp, so the notes of one day stay together.
     */
    public static void sortNotes(List<AMNote> notes) {
        Collections.sort(notes, new Comparator<AMNote>() {
            @Override
            public int compare(AMNote note0, AMNote note1) {
                // The arguments are swapped, note1 before note0, which reverses the natural order:
                // timestamp 200 comes before 100.
                return Long.compare(Long.parseLong(note1.getTimestamp()), Long.parseLong(note0.getTimestamp()));
            }
        });
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Drops the formatting that formatPhoneNumber and the phone text watchers add: brackets,
     * spaces and dashes, e.g. "(555) 123-4567" becomes "5551234567".
     */
    public static String trimPhoneNumber(String phone) {
        // The pattern removes every bracket, whitespace character and dash wherever it appears.
        // Other characters, such as + or dots, stay.
        return phone.replaceAll("[()\\s-]", "");
    }

    /**
     * Formats like the phone fields do: 4 to 6 characters as 555-123, 7 to 10 as (555) 123-4567;
     * other lengths stay unformatted.
     */
    public static String formatPhoneNumber(String phone) {
        // Trimming first means an already formatted number is reduced to plain characters and then
        // formatted again, giving the same result.
        String trimmed = trimPhoneNumber(phone);
        StringBuilder result = new StringBuilder(trimmed);
        // Lengths 0 to 3, and lengths above 10, fail both checks and come back trimmed only.
        if (trimmed.length() > 3 && trimmed.length() <= 6) {
            // For example, "555123" becomes "555-123".
            result.insert(3, "-");
        }
        if (trimmed.length() > 6 && trimmed.length() <= 10) {
            // Each insert position counts the characters already added. "5551234567" becomes
            // "(5551234567", then "(555)1234567", then "(555) 1234567", and finally "(555)
            // 123-4567".
            result.insert(0, "(");
            result.insert(4, ")");
            result.insert(5, " ");
            result.insert(9, "-");
        }
        return result.toString();
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and that counts as offline.
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        return network != null && network.isConnected();
    }

    /**
     * The app makes no links and reads dynamic links only here, so any dynamic link it receives
     * is a workspace invitation; nothing is read from the link itself.
     */
    public static boolean isInviteUri(Uri uri) {
        return uri != null;
    }

    /**
     * Short weekday name for a Calendar.DAY_OF_WEEK value, e.g. "Mon"; "" outside 1 to 7.
     */
    public static String intToDayOfWeek(int dayOfWeek) {
        if (dayOfWeek < Calendar.SUNDAY || dayOfWeek > Calendar.SATURDAY)
            return "";
        // The short weekday array has eight entries with index 0 empty, so Calendar's 1 (Sunday)
        // to 7 (Saturday) index it directly.
        return DateFormatSymbols.getInstance().getShortWeekdays()[dayOfWeek];
    }

    public static String getAppVersion(Context context) {
        if (context == null)
            return "";
        try {
            // versionName is null when the manifest sets none, and that is reported as "".
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return version != null ? version : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
