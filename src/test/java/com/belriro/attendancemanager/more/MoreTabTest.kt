/*
 * Shared setup for the More-tab and workspace tests. logIn creates an account, signs it out and
 * logs it back in through the login screen. The other helpers drive the toolbar menu, shared
 * preferences, back navigation and Firebase writes, each running the looper after acting so views
 * catch up.
 */
package com.belriro.attendancemanager.more

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.belriro.attendancemanager.JobTest
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.presentation.activities.MainActivity
import com.belriro.attendancemanager.presentation.login.LogInActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.Before

/**
 * Base of the More-tab tests. The More tab shows once onboarding is over, so these start where a
 * user with an account logs in on a first start (the sign-up's onboarding is not on this device).
 */
abstract class MoreTabTest : JobTest() {
    val db: FirebaseDatabase = FirebaseDatabase.getInstance()
    /**
     * Throws unless a user is signed in, so it is read only after logIn or signUp.
     */
    val uid: String get() = FirebaseAuth.getInstance().uid!!

    /** An account made earlier logs in on the login screen; MainActivity opens. */
    fun logIn(): MainActivity {
        // The account is created and then signed out, so the login screen opens for an existing
        // account.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ada@example.com", "secret1")
        FirebaseAuth.getInstance().signOut()
        // Runs pending tasks so the sign-out has landed before the login screen starts.
        idle()
        val login = start(LogInActivity::class.java)
        click(login, R.id.login_activity_sign_up_text)
        type(login, R.id.login_activity_email_edit_text, "ada@example.com")
        type(login, R.id.login_activity_password_edit_text, "secret1")
        click(login, R.id.login_activity_log_in_button)
        return next(login, MainActivity::class.java)
    }

    fun more(): MainActivity = logIn().also { tab(it, R.id.action_more) }

    /** Chooses an item of the toolbar's options menu, as a tap does. */
    fun menu(main: MainActivity, id: Int) =
        main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0).also { idle() }

    /**
     * False when the item is missing as well as when it is hidden.
     */
    fun menuItemVisible(main: MainActivity, id: Int) =
        main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(id)?.isVisible == true

    /**
     * Mode 0 is MODE_PRIVATE. The tests read the program's own keys from this file.
     */
    fun prefs(main: MainActivity) = main.getSharedPreferences("com.logicsmart.attendance_manager.shared.pref", 0)

    fun back(main: MainActivity) = main.onBackPressed().also { idle() }

    /**
     * Writing null removes the node, as the workspace removal test does. idle lets listeners fire
     * before any assertion.
     */
    fun put(path: String, value: Any?) = db.getReference(path).setValue(value).also { idle() }

    /**
     * Tests compare indexes in this list to check on-screen order.
     */
    fun screen(main: MainActivity) = texts(main.window.decorView)
}
