/*
 * Hosts the add-class flow in one container where fragments replace each other with slide
 * animations and are pushed onto the back stack. A ClassViewModel, built by a local factory from
 * the activity's resources, is set up with the class id from the intent. Fragments ask for the
 * next screen through the navigation listener callback. Back presses first report analytics for
 * the current fragment, then pop the stack or close the activity, asking first if the view model
 * reports unsaved changes.
 */
package com.belriro.attendancemanager.newclass

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.fragment.AMFragment
import com.belriro.attendancemanager.interfaces.IBackButtonAnalytics
import com.belriro.attendancemanager.interfaces.IFragmentNavigationListener

/**
 * Add new class UI
 */
class AddClassActivity : AppCompatActivity(), IFragmentNavigationListener {

    lateinit var classViewModel: ClassViewModel
    /**
     * The factory ignores modelClass and builds a ClassViewModel from resources, so it only serves
     * requests for ClassViewModel.
     */
    private val viewModelFactory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ClassViewModel(resources) as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_class)

        // Set up toolbar
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Retrieve ViewModel
        classViewModel = ViewModelProvider(this, viewModelFactory).get(ClassViewModel::class.java)
        // Configure ViewModel
        val classId = intent.getStringExtra("extra_class_id")
        // This runs on every onCreate, including after recreation. classId is null when the intent
        // carries no "extra_class_id".
        classViewModel.setUpClass(classId)

        // Create initial fragment; after recreation the fragment manager restores the back stack
        if (savedInstanceState == null) {
            createFirstFragment()
        } else {
            (supportFragmentManager.findFragmentById(R.id.add_class_container) as? AddClassFragment)
                ?.setNavigationListener(this)
        }
    }

    fun createFirstFragment() {
        val fragment = AddClassFragment()
        fragment.setNavigationListener(this)
        loadFragment(fragment)
    }

    override fun onLoadNextFragment(nextFragment: AMFragment?) {
        loadFragment(nextFragment)
    }

    fun loadFragment(fragment: AMFragment?) {
        // A null fragment, which onLoadNextFragment may pass through, is skipped and no
        // transaction is made.
        if (fragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.enter_from_right, R.anim.exit_to_right,
                R.anim.enter_from_right, R.anim.exit_to_right
            )
            transaction.replace(R.id.add_class_container, fragment)
            // The first fragment is also added to the back stack. A count of 1 therefore means
            // only the root screen is shown, which is why onBackPressed checks for fewer than 2.
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
               onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onBackPressed() {
        // Analytics are sent before any decision, so the event fires even if the user then cancels
        // the unsaved-changes dialog.
        sendEventOnBackPressed(supportFragmentManager.findFragmentById(R.id.add_class_container))
        // At the root screen, popping would leave the container empty, so the activity finishes
        // instead. For example, with entries [AddClassFragment] the count is 1 and the finish path
        // runs.
        if (supportFragmentManager.backStackEntryCount < 2) {
            if (classViewModel.isClassChanged()) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(R.string.unsave_changes_title)
                builder.setMessage(R.string.unsave_changes_message)
                builder.setPositiveButton(R.string.unsave_changes_positive) { _, _ ->
                    finish()
                }
                // The negative button has an empty handler, so the dialog just dismisses and the
                // user stays on the screen.
                builder.setNegativeButton(R.string.unsave_changes_negative) { _, _ ->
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
     * Only fragments that implement IBackButtonAnalytics report an event. Any other fragment, or
     * null, is ignored.
     */
    fun sendEventOnBackPressed(fragment: Fragment?) {
        if (fragment != null && fragment is IBackButtonAnalytics) {
            fragment.sendBackButtonAnalytics()
        }
    }
}
