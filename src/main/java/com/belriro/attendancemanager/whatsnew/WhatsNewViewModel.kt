/*
 * Supplies the text for WhatsNewDialog and decides whether that dialog should appear. The title
 * puts the installed versionName into a string resource. The body text is looked up by versionCode
 * in a fixed map, with a generic fallback. getShouldShowDialog compares the installed versionCode
 * with one stored in shared preferences and saves the newer value, so it returns true once per
 * upgrade. Each method reads package info on its own, and a null context is treated as versionCode
 * 0.
 */
package com.belriro.attendancemanager.whatsnew

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.SharePrefUtils

class WhatsNewViewModel {


    private val defaultText = "• UI & Stability improvements"
    var shouldShowDialog: Boolean = false

    // <versionCode, text>
    var updateTexts: HashMap<Int, String> = hashMapOf(
            0 to  "• UI & Stability improvements",
            8 to "• UI & Stability improvements",
            14 to "• We added permanent attendance total to the class attendance header\n" +
            "\u2022 We’ve got a new app icon!\n" +
            "\u2022 Improved stability and reliability.",
            15 to "\u2022 Our team added a feature to help prevent unintended changes for attendance\n" +
                    "\u2022 Improved stability and reliability.",
            20 to "\u2022 We redesigned class reports and added totals so you can use information more efficient \n" +
                    "\u2022 Improved stability and reliability.",
            28 to "\u2022 We are happy to announce the Collaboration feature. Now you can ask your colleagues to work with you giving them individual permissions. Create a workspace in the \"More\" section and invite your first team member!"
    )


    fun getTitle(context: Context?): String {
        return try {
            val pInfo: PackageInfo? = context?.packageManager?.getPackageInfo(context.packageName, 0)
            // A null context returns "What's new", while a missing versionName puts an empty
            // string into the resource.
            val version = pInfo?.versionName ?: ""
            context?.getString(R.string.whats_new_header, version) ?: "What's new"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "What's new"
        }
    }

    fun getUpdateText(context: Context?): String {
        return try {
            val pInfo: PackageInfo? = context?.packageManager?.getPackageInfo(context.packageName, 0)
            val version = pInfo?.versionCode ?: 0
            // For example, versionCode 28 returns the Collaboration text, and a null context gives
            // key 0, which returns the same text as defaultText.
            updateTexts[version] ?: defaultText
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            defaultText
        }
    }

    fun getShouldShowDialog(context: Context?): Boolean {
        // The stored value is 0 before the first save, so any positive versionCode shows the
        // dialog on the first run.
        val savedVersion = SharePrefUtils.getInt(context, "shared_pref_whats_new", 0)
        val currentVersion = try {
            val pInfo: PackageInfo? = context?.packageManager?.getPackageInfo(context.packageName, 0)
            // A null context yields 0, which never exceeds a stored value of at least 0, so the
            // result is false.
            pInfo?.versionCode ?: 0
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // This return leaves the whole function from inside the try expression, without saving
            // anything.
            return false
        }

        // For example, stored 14 and current 15 saves 15 and returns true, and a second call then
        // returns false. An equal or lower (downgraded) code leaves the stored value unchanged.
        if(currentVersion > savedVersion) {
            SharePrefUtils.saveInt(context, "shared_pref_whats_new", currentVersion)
            return true
        }

        return false
    }


}
