/*
 * Shows the add-student screen with a toolbar whose up button uses the same back handling as the
 * system back key. onCreate sets the layout and toolbar and gets the activity-scoped
 * ExpressStudentsViewModel, whose addedStudents list onBackPressed reads before leaving. When
 * fewer than two back stack entries remain and students have been added, a dialog asks for
 * confirmation before the activity finishes. Otherwise back behaves normally. The keyboard is
 * hidden on stop and on up navigation.
 */
package com.belriro.attendancemanager.students

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.Utils

class AddStudentActivity : AppCompatActivity() {

    lateinit var studentViewModel: ExpressStudentsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_student)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Scoped to this activity, so any caller that requests it with this activity gets this
        // same instance.
        studentViewModel = ViewModelProviders.of(this)[ExpressStudentsViewModel::class.java]
    }

    override fun onStop() {
        Utils.hideKeyboard(this)
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                Utils.hideKeyboard(this)
                // Up goes through onBackPressed so it gets the same unsaved-changes check instead
                // of finishing directly.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        when {
            // With two or more entries, back only pops one entry; only at the last level can
            // leaving drop added students.
            fragmentManager.backStackEntryCount < 2 -> {
                if (studentViewModel.addedStudents.isEmpty()) {
                    super.onBackPressed()
                } else {
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle(R.string.unsave_changes_title)
                    builder.setMessage(R.string.unsave_changes_message)
                    // Confirming calls finish() directly, skipping super.onBackPressed; the
                    // negative button only dismisses the dialog, so the user stays on the screen.
                    builder.setPositiveButton(R.string.unsave_changes_positive) { _, _ -> finish() }
                    builder.setNegativeButton(R.string.unsave_changes_negative) { _, _ -> }
                    builder.create().show()
                }
            }
            else -> super.onBackPressed()
        }
    }
}
