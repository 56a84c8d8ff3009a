/*
 * Application subclass that, on startup, stores its Resources and application Context in companion
 * fields, loads ThreeTen time zone data and turns on Firebase Realtime Database disk persistence.
 * The companion getters and shared-preferences helpers let code without a Context reach these, but
 * they return null until onCreate has run.
 */
package com.belriro.attendancemanager

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources

import com.google.firebase.database.FirebaseDatabase
import com.jakewharton.threetenabp.AndroidThreeTen

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class AttendanceManagerApplication : Hilt_AttendanceManagerApplication() {
    override fun onCreate() {
        super.onCreate()
        appResources = resources
        appContext = applicationContext

        AndroidThreeTen.init(this)

        // Persistence must be enabled before the database instance is used anywhere else; calling
        // it later throws.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true)
    }

    companion object {
        private var appResources: Resources? = null
        private var appContext: Context? = null

        fun getAppResources(): Resources? {
            return appResources
        }

        fun getAppContext(): Context? {
            return appContext
        }

        fun getSharedPref() : SharedPreferences? {
            return appContext?.getSharedPreferences("com.logicsmart.attendance_manager.shared.pref",0)
        }

        fun getSharedPrefEditor(): SharedPreferences.Editor? {
            return appContext?.getSharedPreferences("com.logicsmart.attendance_manager.shared.pref",0)?.edit()
        }
    }
}
