/*
 * Runs the add-student screen: it sets up the bound toolbar with an up arrow and hides the
 * keyboard on stop and on up navigation. Up is routed through onBackPressed, so both ways of
 * leaving share one check. If the fragment back stack is short and the activity-scoped view model
 * already holds added students, a dialog asks before the screen is closed.
 */
package com.belriro.attendancemanager.presentation.students

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.common.extensions.view_binding.ActivityViewBindingProperty
import com.belriro.attendancemanager.databinding.ActivityAddStudentBinding

class AddStudentActivity : AppCompatActivity() {

    private val viewModel: ExpressStudentsViewModel by viewModels()
    private val binding by ActivityViewBindingProperty(this, ActivityAddStudentBinding::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onStop() {
        Utils.hideKeyboard(this)
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            Utils.hideKeyboard(this)
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // With two or more back-stack entries, back only pops a fragment, so no confirmation is
        // needed; at zero or one the unsaved-students check applies.
        if(supportFragmentManager.backStackEntryCount < 2) {
            if (viewModel.addedStudents.isEmpty())
                super.onBackPressed()
            else {
                val dialog = AlertDialog.Builder(this)
                dialog.setTitle(R.string.unsave_changes_title)
                dialog.setMessage(R.string.unsave_changes_message)
                dialog.setPositiveButton(R.string.unsave_changes_positive
                ) { _, _ -> finish() }
                dialog.setNegativeButton(R.string.unsave_changes_negative
                ) { _, _ -> }
                dialog.create().show()
            }
        } else {
            super.onBackPressed()
        }
    }
}
