/*
 * Supplies the what's-new title, the release-notes text and the decision to show the dialog, all
 * from the installed package's version info. Each method reads package info through a possibly
 * null Context again and falls back to a fixed value when the context is missing or the lookup
 * throws. getShouldShowDialog compares the installed version code with the last code stored in
 * shared preferences and stores the newer one. It therefore returns true at most once for each
 * increase.
 */
package com.belriro.attendancemanager.presentation.dialogs.whatsnew

import android.content.Context
import android.content.pm.PackageManager

import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.SharePrefUtils

import java.util.HashMap

class WhatsNewViewModel() {

    /**
     * Returned for version codes that have no map entry and after a failed package lookup.
     */
    private val defaultText = "• UI & Stability improvements"

    var shouldShowDialog: Boolean = false

    /**
     * Keys are version codes; for example, code 15 yields its two bullet lines, while code 16,
     * which has no key, falls back to defaultText. trimIndent removes the shared leading
     * indentation of the raw strings.
     */
    var updateTexts: HashMap<Int, String?> = hashMapOf(
        0 to defaultText,
        8 to defaultText,
        14 to """
            • We added permanent attendance total to the class attendance header
            • We’ve got a new app icon!
            • Improved stability and reliability.
        """.trimIndent(),
        15 to """
            • Our team added a feature to help prevent unintended changes for attendance
            • Improved stability and reliability.
        """.trimIndent(),
        20 to """
            • We redesigned class reports and added totals so you can use information more efficient 
            • Improved stability and reliability.
        """.trimIndent(),
        28 to """
            • We are happy to announce the Collaboration feature. Now you can ask your colleagues to work with you giving them individual permissions. Create a workspace in the "More" section and invite your first team member!
        """.trimIndent()
    )

    fun getTitle(context: Context?): String {
        // Returned when context is null or the package lookup throws.
        val title = "What's new"
        try {
            val pInfo =
                if (context != null && context.packageManager != null) context.packageManager.getPackageInfo(
                    context.packageName,
                    0
                ) else null
            // A missing versionName is formatted into the header as an empty string.
            val versionName = pInfo?.versionName ?: ""
            return context?.getString(
                R.string.whats_new_header,
                versionName
            )
                ?: title
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return title
    }

    fun getUpdateText(context: Context?): String {
        return try {
            val versionCode = if (context != null && context.packageManager != null)
                // A code of 0 is used without a context; key 0 maps to defaultText.
                context.packageManager.getPackageInfo(context.packageName, 0)?.versionCode ?: 0
            else 0
            // Values are nullable, so a null entry also falls back to defaultText.
            updateTexts.get(versionCode) ?: defaultText
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            defaultText
        }
    }

    fun getShouldShowDialog(context: Context?): Boolean {
        // Defaults to 0 on first run, so any positive installed code counts as new.
        val lastSaved = SharePrefUtils.getInt(context, "shared_pref_whats_new", 0)

        val localVersionCode = try {
            val pInfo =
                if (context != null && context.packageManager != null) context.packageManager.getPackageInfo(
                    context.packageName,
                    0
                ) else null
            pInfo?.versionCode ?: 0
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // Returns from the function itself, so nothing is saved after a failed lookup.
            return false
        }
        // Example: with 20 stored and 28 installed, 28 is saved and true is returned; the next
        // call compares 28 with 28 and returns false. A code of 0 from a null context never
        // exceeds the default 0.
        if (localVersionCode > lastSaved) {
            // Saved before returning, so each new version is offered once even if the caller never
            // shows the dialog.
            SharePrefUtils.saveInt(context, "shared_pref_whats_new", localVersionCode)
            return true
        }

        return false
    }
}
