/*
 * Hosts the add or edit class screens. It builds one ClassViewModel from the activity's resources,
 * gives it the class id from the launching intent, and swaps AMFragment screens into a single
 * container, putting each one on the back stack. Fragments reach the same ViewModel through the
 * activity scope and ask for the next screen through IFragmentNavigationListener. Back presses,
 * whether from the system or the toolbar up arrow, first let the visible fragment log analytics,
 * then either pop a screen or close the activity.
 */
package com.belriro.attendancemanager.presentation.newclass

import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.common.extensions.view_binding.ActivityViewBindingProperty
import com.belriro.attendancemanager.databinding.ActivityAddClassBinding
import com.belriro.attendancemanager.interfaces.IBackButtonAnalytics
import com.belriro.attendancemanager.interfaces.IFragmentNavigationListener
import com.belriro.attendancemanager.presentation.fragment.AMFragment

class AddClassActivity : AppCompatActivity(), IFragmentNavigationListener {

    private val binding: ActivityAddClassBinding by ActivityViewBindingProperty(this, ActivityAddClassBinding::class.java)

    /**
     * Shared with the fragments, which fetch it from this activity's ViewModelProvider; it must be
     * set in onCreate before onBackPressed can run.
     */
    lateinit var viewModel: ClassViewModel
    /**
     * A factory is needed because ClassViewModel takes the resources in its constructor; the
     * provider uses it only when it holds no stored instance.
     */
    private val viewModelFactory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ClassViewModel(resources = resources) as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_class)

        setSupportActionBar(binding.toolbar)

        viewModel = ViewModelProvider(this, viewModelFactory).get(ClassViewModel::class.java)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Read on every onCreate, including after recreation, so setUpClass runs again with the
        // same id.
        val classId = intent.getStringExtra("extra_class_id")
        viewModel.setUpClass(classId)
        // After recreation the fragment manager restores the back stack
        if (savedInstanceState == null) createFirstFragment()
        else (supportFragmentManager.findFragmentById(R.id.add_class_container) as? AMFragment)?.navigationListener = this

    }

    /**
     * The first screen is wired back to this activity so its navigation requests reach
     * onLoadNextFragment.
     */
    private fun createFirstFragment() {
        val fragment = AddClassFragment()
        fragment.navigationListener = this
        loadFragment(fragment)
    }

    override fun onLoadNextFragment(nextFragment: AMFragment?) {
        loadFragment(nextFragment)
    }

    /**
     * A null fragment is ignored. Every screen, the first included, goes on the back stack, which
     * is the count onBackPressed checks.
     */
    private fun loadFragment(fragment: AMFragment?) {

        fragment?.apply {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_right)
            transaction.replace(R.id.add_class_container, fragment)
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow goes through onBackPressed so it gets the same analytics and
            // unsaved-changes check.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        sendEventOnBackPressed(supportFragmentManager.findFragmentById(R.id.add_class_container))

        // Example: with only AddClassFragment shown the count is 1, so back closes the activity
        // instead of leaving an empty container; with a second screen on top the count is 2 and
        // that screen is popped.
        if (supportFragmentManager.backStackEntryCount < 2) {
            // Last screen: ask before discarding unsaved changes

            if (viewModel.isClassChanged()) {

                val builder = AlertDialog.Builder(this)
                builder.setTitle(R.string.unsave_changes_title)
                builder.setMessage(R.string.unsave_changes_message)
                builder.setPositiveButton(R.string.unsave_changes_positive) { dialog: DialogInterface?, which: Int ->
                    finish() // finish current activity
                }
                builder.setNegativeButton(R.string.unsave_changes_negative) { dialog: DialogInterface?, which: Int ->
                    // Do nothing
                }
                builder.create().show()
            } else {
                finish()
            }

        } else {
            super.onBackPressed()
        }
    }

    /**
     * Only fragments implementing IBackButtonAnalytics log an event; a null fragment or any other
     * type is skipped.
     */
    fun sendEventOnBackPressed(fragment: Fragment?) {
        if (fragment is IBackButtonAnalytics) {
            fragment.sendBackButtonAnalytics()
        }
    }
}
