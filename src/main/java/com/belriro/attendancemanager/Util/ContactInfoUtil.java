/*
 * Builds an AMStudent from a contact the user picked. It first reads the contact's lookup key from
 * the given URI. It then runs three separate queries on ContactsContract.Data, each filtered by
 * that key and a MIME type, to copy the first phone number, email and structured name onto the
 * student. A new AMStudent is always returned, and any field whose query yields nothing is left
 * unset.
 */
package com.belriro.attendancemanager.Util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.belriro.attendancemanager.models.AMStudent;

public class ContactInfoUtil {

    public static AMStudent getContactInformation(Context context, Uri contactUri) {
        AMStudent result = new AMStudent();

        // With a null context or URI, or a contact without a lookup key, the empty student comes
        // back unchanged.
        if (context != null && contactUri != null) {
            Cursor cursor = context.getContentResolver().query(contactUri, new String[]{ContactsContract.Contacts.LOOKUP_KEY}, null, null, null);
            if (cursor != null) {
                String lookupKey;
                if (cursor.moveToFirst()) {
                    lookupKey = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));

                    if (lookupKey != null) {
                        // The three lookups are independent and each opens and closes its own
                        // cursor, so their order does not matter.
                        getPhoneDetails(context, lookupKey, result);
                        getEmailDetails(context, lookupKey, result);
                        getNameDetails(context, lookupKey, result);
                    }
                }
                // Closed whether or not a row was found.
                cursor.close();
            }
        }

        return result;
    }

    private static void getPhoneDetails(Context context, String lookupKey, AMStudent student) {
        ContentResolver cr = context.getContentResolver();
        Cursor cursorPhone = cr.query(ContactsContract.Data.CONTENT_URI,
                null,
                ContactsContract.Data.LOOKUP_KEY + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
                new String[]{lookupKey, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE},
                null);
        if (cursorPhone != null) {
            if (cursorPhone.getCount() > 0) {
                // moveToNext from the initial position lands on the first row, so only the first
                // phone entry is used even if the contact has several.
                if (cursorPhone.moveToNext()) {
                    // HAS_PHONE_NUMBER is read as a string and parsed, so a zero value leaves the
                    // phone unset.
                    int hasPhone = Integer.parseInt(cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER)));
                    if (hasPhone > 0) {
                        student.setPhone(cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                    }
                }
            }
            cursorPhone.close();
        }
    }

    private static void getNameDetails(Context context, String lookupKey, AMStudent student) {
        ContentResolver cr = context.getContentResolver();
        Cursor cursorNames = cr.query(ContactsContract.Data.CONTENT_URI,
                null,
                ContactsContract.Data.LOOKUP_KEY + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
                new String[]{lookupKey, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE},
                null);
        if (cursorNames != null) {
            if (cursorNames.getCount() > 0) {
                if (cursorNames.moveToNext()) {
                    // Either part can come back null when the contact lacks it, and is stored as
                    // is.
                    String firstName = cursorNames.getString(cursorNames.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));
                    String lastName = cursorNames.getString(cursorNames.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME));

                    student.setFirstName(firstName);
                    student.setLastName(lastName);
                }
            }
            cursorNames.close();
        }
    }

    private static void getEmailDetails(Context context, String lookupKey, AMStudent student) {
        ContentResolver cr = context.getContentResolver();
        Cursor cursorEmail = cr.query(ContactsContract.Data.CONTENT_URI,
                null,
                ContactsContract.Data.LOOKUP_KEY + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
                new String[]{lookupKey, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE},
                null);
        if (cursorEmail != null) {
            // Unlike the phone and name lookups there is no count check; moveToNext alone returns
            // false on an empty cursor.
            if (cursorEmail.moveToNext()) {
                student.setEmail(cursorEmail.getString(cursorEmail.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA)));
            }
            cursorEmail.close();
        }
    }
}
