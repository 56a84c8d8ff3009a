/*
 * Hosts the attendance screen: it reads an AMClass and an optional date string from the launching
 * intent, titles the toolbar with the class name and hands both to an AttendanceFragment in a
 * bundle under the same keys. Fragments are swapped into the attendance container by loadFragment,
 * which puts each one on the back stack, whether it is the first screen or one a fragment asks for
 * through onLoadNextFragment. Every back press, from the hardware button or the toolbar up arrow,
 * first lets the current fragment send analytics. It then either pops the back stack or, on the
 * last entry, finishes the activity, asking for confirmation when the activity-scoped view model
 * reports list changes.
 */
package com.belriro.attendancemanager.attendance.views

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.attendance.viewmodel.AttendanceViewModel
import com.belriro.attendancemanager.interfaces.IBackButtonAnalytics
import com.belriro.attendancemanager.interfaces.IFragmentNavigationListener
import com.belriro.attendancemanager.models.AMClass
import com.belriro.attendancemanager.presentation.fragment.AMFragment

class AttendanceActivity: AppCompatActivity(), IFragmentNavigationListener {
    var rootView: ViewGroup? = null

    private lateinit var viewModel: AttendanceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attendance)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        viewModel = ViewModelProvider(this).get(AttendanceViewModel::class.java)

        setSupportActionBar(toolbar)

        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        rootView = findViewById(R.id.attendance_root)

        intent?.let {
            // The !! throws if the intent has no class extra, so the screen cannot open without
            // one; the date may be missing and is passed on as null.
            val amClass: AMClass = it.getParcelableExtra("attendancemanager.class.id.extra")!!
            val date: String? = it.getStringExtra("attendancemanager.date.extra")
            setTitle(amClass.name)

            val bundle = Bundle()
            bundle.putParcelable("attendancemanager.class.id.extra", amClass)
            bundle.putString("attendancemanager.date.extra", date)

            val fragment = AttendanceFragment()
            fragment.arguments = bundle
            fragment.navigationListener = this
            // On a fresh start the new fragment is shown. After recreation the fragment manager
            // has already restored its fragments, so the one built above is dropped and only the
            // listener, which is not saved with a fragment, is set again on each restored
            // AttendanceFragment.
            if (savedInstanceState == null) {
                loadFragment(fragment)
            } else {
                supportFragmentManager.fragments.filterIsInstance<AttendanceFragment>()
                    .forEach { restored -> restored.navigationListener = this }
            }
        }
    }

    fun loadFragment(fragment: Fragment?) {
        fragment?.let {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_right,
                R.anim.enter_from_right,
                R.anim.exit_to_right
            )
            transaction.replace(R.id.attendance_container, it)
            // Even the first fragment goes on the back stack, so a count of 1 means the first
            // screen is showing; onBackPressed depends on this.
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    fun setTitle(title: String?) {
        if (supportActionBar != null) {
            // A null title becomes an empty string, so the previous title never stays on screen.
            if (title != null) supportActionBar?.title = title else supportActionBar?.title = ""
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onLoadNextFragment(nextFragment: AMFragment?) {
        loadFragment(nextFragment)
    }

    override fun onBackPressed() {
        sendEventOnBackPressed(
            supportFragmentManager.findFragmentById(R.id.attendance_container)
        )

        // For example, after one onLoadNextFragment the count is 2 and back pops to the attendance
        // fragment; at count 1 popping would leave an empty container, so the activity finishes
        // instead.
        if (supportFragmentManager.backStackEntryCount < 2) {
            if (viewModel.isListChanged) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(R.string.unsave_changes_title)
                builder.setMessage(R.string.unsave_changes_message)
                    .setPositiveButton(
                        R.string.unsave_changes_positive
                    ) { _, _ ->
                        finish()
                    }.setNegativeButton(
                        R.string.unsave_changes_negative
                    ) { _, _ -> }
                // The negative button only closes the dialog and keeps the user on the current
                // screen.
                builder.create().show()
            } else {
                finish()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Pops or finishes through the default handling, skipping both the analytics event and the
     * unsaved-changes check.
     */
    fun backPressedWithoutAnalytics() {
        super.onBackPressed()
    }

    fun sendEventOnBackPressed(fragment: Fragment?) {
        // Fragments that do not implement IBackButtonAnalytics, and a null fragment, send nothing.
        if (fragment is IBackButtonAnalytics) {
            fragment.sendBackButtonAnalytics()
        }
    }
}
