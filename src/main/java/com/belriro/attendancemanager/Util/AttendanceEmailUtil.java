/*
 * Decides whether attendance emails can be sent, then either opens the mail app or explains the
 * problem in a dialog. handleEmailsSend classifies the counts through showMailError. On success it
 * opens a mail composer directly. When only some students have an address it shows
 * EmailErrorDialog listing those without one. Otherwise it falls back to a generic error dialog
 * whose positive button still opens the composer.
 */
package com.belriro.attendancemanager.Util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.interfaces.IChoiceDialogListener;
import com.belriro.attendancemanager.models.MailError;
import com.belriro.attendancemanager.presentation.fragment.EmailErrorDialog;

import java.util.List;

public class AttendanceEmailUtil {

    /**
     * emails must be non-null, since its size is read before any check. A negative type selects
     * the no-student message for an empty list; a non-negative one selects the message naming that
     * attendance kind.
     */
    public static void handleEmailsSend(final Context activity, FragmentManager manager, final List<String> emails, final List<String> studentsWithoutEmail, int studentsSize, int type) {
        MailError mailError = showMailError(emails.size(), studentsSize, type);
        if (mailError == MailError.success) {
            startMailIntent(activity, emails);
        } else if (mailError == MailError.not_all_with_email) {
            final EmailErrorDialog dialog = new EmailErrorDialog();
            dialog.setStudentsWithoutEmail(studentsWithoutEmail);
            dialog.setListener(new IChoiceDialogListener() {
                @Override
                public void onPositiveClicked() {
                    startMailIntent(activity, emails);
                    dialog.dismiss();
                }

                @Override
                public void onNegativeClicked() {
                    dialog.dismiss();
                }
            });
            dialog.show(manager, "_mailErrorDialog");
        } else {
            createRegularError(activity, emails, mailError, type);
        }
    }

    /**
     * Addresses go in the BCC of a mailto composer, and the activity is started only if something
     * can handle it, so a device without a mail app does nothing instead of throwing.
     */
    private static void startMailIntent(Context context, List<String> emails) {
        if (emails != null) {
            String[] mailsArray = new String[emails.size()];
            mailsArray = emails.toArray(mailsArray);

            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_BCC, mailsArray);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        }
    }

    /**
     * Example: 3 emails for 5 students gives not_all_with_email; 5 for 5 gives success; 0 students
     * gives no_student for a negative type or no_attendance_email otherwise. More emails than
     * students also counts as success.
     */
    private static MailError showMailError(int emailsNum, int attendanceListSize, int type) {
        if (type < 0) {
            if (attendanceListSize == 0) {
                return MailError.no_student;
            } else if (emailsNum == 0 || emailsNum < attendanceListSize) {
                return MailError.not_all_with_email;
            }
        } else {
            if (attendanceListSize == 0) {
                return MailError.no_attendance_email;
            } else if (emailsNum == 0 || emailsNum < attendanceListSize) {
                return MailError.not_all_with_email;
            }
        }

        return MailError.success;
    }

    private static void createRegularError(final Context context, final List<String> emails, MailError error, int type) {
        // The positive button still opens the composer with whatever addresses exist, possibly
        // none.
        DialogUtil.showErrorWithChoice(context,
                context.getString(R.string.attendance_fragment_mail_error_title),
                getErrorMessage(context, error, type),
                context.getString(R.string.attendance_fragment_mail_error_positive),
                context.getString(R.string.attendance_fragment_mail_error_negative),
                new IChoiceDialogListener() {
                    @Override
                    public void onPositiveClicked() {
                        startMailIntent(context, emails);
                    }

                    @Override
                    public void onNegativeClicked() {
                        // nothing to do here
                    }
                });
    }

    private static String getErrorMessage(Context context, MailError error, int type) {
        switch (error) {
            case no_student:
                return context.getString(R.string.attendance_fragment_mail_error_no_students);
            case no_attendance_email:
                return context.getString(R.string.attendance_fragment_mail_error_no_attendance_students, getAttendanceWord(context, type));
            // Any other error falls back to the no-students text, including not_all_with_email,
            // which handleEmailsSend never routes here.
            default:
                return context.getString(R.string.attendance_fragment_mail_error_no_students);
        }
    }

    private static String getAttendanceWord(Context context, int type) {
        switch (type) {
            case Constants.ABSENT:
                return context.getString(R.string.attendance_fragment_mail_error_absent);
            case Constants.LATE:
                return context.getString(R.string.attendance_fragment_mail_error_late);
            case Constants.PRESENT:
                return context.getString(R.string.attendance_fragment_mail_error_present);
            // MEDICAL, THUMB_UP, THUMB_DOWN and unknown types produce an empty word in the
            // message.
            default:
                return "";
        }
    }
}
