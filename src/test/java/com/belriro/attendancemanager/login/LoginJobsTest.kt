/*
 * Drives the sign-up, log-in, password-reset, log-out and account-deletion flows through real
 * activity views, using the JobTest helpers to start screens, type into fields, click views and
 * take the next started activity. Each test seeds its accounts straight through FirebaseAuth or
 * the database, then acts only through the UI. It checks the outcome in three places: the auth
 * session, stored records (via read, or the Firestore instance's private collections map), and
 * what the screen shows as toasts, field errors or dialogs. The helpers build on each other: logIn
 * goes through logInScreen and logOut through more, so a test reaches MainActivity before it logs
 * out.
 */
package com.belriro.attendancemanager.login

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.belriro.attendancemanager.JobTest
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.presentation.activities.MainActivity
import com.belriro.attendancemanager.presentation.fragment.PasswordRestoreDialog
import com.belriro.attendancemanager.presentation.login.LogInActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class LoginJobsTest : JobTest() {
    /**
     * The currentUser checks rely on this being the same instance the activities sign in with.
     */
    private val auth = FirebaseAuth.getInstance()

    @Test
    fun signUpCreatesTheAccountItsRecordAndTheWelcomeMail() {
        // signUp fills the form of a fresh start; the stored first name is expected upper-cased,
        // so "ada" is saved as "ADA".
        signUp(email = "ada@example.com", firstName = "ada")
        val uid = auth.currentUser!!.uid
        val user = read("users/$uid") as Map<*, *>
        assertEquals("ada@example.com", user["email"])
        assertEquals("ADA", user["firstName"])
        assertTrue((user["signUpDate"] as Long) > 0)
        // The welcome mail is matched by recipient and template name among all mail documents, so
        // other mails don't break the check.
        assertTrue(mails().any { it["to"] == "ada@example.com" && (it["template"] as Map<*, *>)["name"] == "welcome" })
    }

    @Test
    fun signUpRefusesEmptyFieldsAndAUsedEmail() {
        // A fresh LogInActivity opens in sign-up mode, so clicking the button with nothing typed
        // submits an empty sign-up.
        val login = start(LogInActivity::class.java)
        click(login, R.id.login_activity_log_in_button)
        val required = login.getString(R.string.add_student_required_error)
        // All three fields must carry the required error at once, so validation doesn't stop at
        // the first empty field.
        for (id in listOf(R.id.login_activity_first_name, R.id.login_activity_email_edit_text, R.id.login_activity_password_edit_text)) {
            assertEquals(required, login.findViewById<EditText>(id).error?.toString())
        }
        assertNull(auth.currentUser)

        // The account is created and signed out first, so the second sign-up hits an address
        // already in use.
        account("used@example.com")
        type(login, R.id.login_activity_first_name, "Bo")
        type(login, R.id.login_activity_email_edit_text, "used@example.com")
        type(login, R.id.login_activity_password_edit_text, "other1")
        click(login, R.id.login_activity_log_in_button)
        // The toast shows the auth error's message text unchanged.
        assertEquals("The email address is already in use by another account.", ShadowToast.getTextOfLatestToast())
        assertNull(auth.currentUser)
        // No activity was started, so the user stays on the form.
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun logInOpensMain() {
        account("bo@example.com")
        // logIn returns the MainActivity that the login screen starts.
        val main = logIn("bo@example.com", "secret1")
        assertEquals("bo@example.com", auth.currentUser!!.email)
        assertFalse(main.isFinishing)
    }

    @Test
    fun logInRefusesAWrongPasswordAndAnUnknownEmail() {
        account("bo@example.com")
        val login = logInScreen()
        // Both cases use the same wrong password, and the toast tells which check failed: an
        // invalid password for a known address, a missing record for an unknown one.
        for ((email, message) in listOf("bo@example.com" to "The password is invalid.",
                "nobody@example.com" to "There is no user record corresponding to this email.")) {
            type(login, R.id.login_activity_email_edit_text, email)
            type(login, R.id.login_activity_password_edit_text, "wrong1")
            click(login, R.id.login_activity_log_in_button)
            assertEquals(message, ShadowToast.getTextOfLatestToast())
            // After each failure the form stays open and is reused by the next loop pass.
            assertNull(shadowOf(login).nextStartedActivity)
            assertFalse(login.isFinishing)
        }
        assertNull(auth.currentUser)
    }

    @Test
    fun aSignedInUserSkipsTheFormAndADeactivatedOneIsRefusedAtLogIn() {
        // Creating the user signs it in, so auth.uid below is the new account's id.
        auth.createUserWithEmailAndPassword("cy@example.com", "secret1")
        // The account is marked deactivated before any screen opens, yet the first start below
        // still passes straight through, so the flag only counts at log-in.
        FirebaseDatabase.getInstance().getReference("userStatus/${auth.uid}").setValue(mapOf("deactivated" to true))
        val first = start(LogInActivity::class.java)
        // With a signed-in user, the login screen finishes at once and hands over to MainActivity.
        assertTrue(first.isFinishing)
        val login = logOut(next(first, MainActivity::class.java))
        // Switches the form from sign-up to log-in mode, as logInScreen does.
        click(login, R.id.login_activity_sign_up_text)
        type(login, R.id.login_activity_email_edit_text, "cy@example.com")
        type(login, R.id.login_activity_password_edit_text, "secret1")
        click(login, R.id.login_activity_log_in_button)
        // The deactivated check shows up as this user-not-found message, trailing space included.
        assertEquals("There is no user record corresponding to this identifier. The user may have been deleted. ",
            ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(login).nextStartedActivity)
        // Signed out again, so the next start shows the form too.
        assertNull(auth.currentUser)
    }

    @Test
    fun aReactivatedUserLogsInAgain() {
        auth.createUserWithEmailAndPassword("cy@example.com", "secret1")
        // With deactivated set to false, the status record exists but doesn't block log-in.
        FirebaseDatabase.getInstance().getReference("userStatus/${auth.uid}").setValue(mapOf("deactivated" to false))
        logOut(next(start(LogInActivity::class.java), MainActivity::class.java))
        assertFalse(logIn("cy@example.com", "secret1").isFinishing)
    }

    @Test
    fun resetPasswordChecksTheEmailThenShowsSuccess() {
        account("bo@example.com")
        val login = logInScreen()
        click(login, R.id.forgot_password)
        // The dialog is looked up by its fragment tag on the platform fragmentManager.
        val dialog = login.fragmentManager.findFragmentByTag("restorePassword") as PasswordRestoreDialog
        // Empty, dotless and valid addresses in turn: only the last closes the dialog, and the
        // first two keep it added, so the same dialog serves the next pass.
        for (email in listOf("", "bo@example", "bo@example.com")) {
            dialog.dialog.findViewById<EditText>(R.id.forgot_dialog_edit_text).setText(email)
            dialog.dialog.findViewById<View>(R.id.forgot_dialog_ok).performClick()
            idle()
            // For example, "bo@example" doesn't end with ".com", so the dialog must still be
            // added.
            assertEquals(email.endsWith(".com"), !dialog.isAdded)
        }
        // The success message comes in a separate dialog, shown once the restore dialog has
        // closed.
        val success = ShadowDialog.getLatestDialog()
        assertTrue(success.isShowing)
        assertEquals(login.getString(R.string.log_in_reset_success_message),
            success.findViewById<TextView>(android.R.id.message).text.toString())

        // An address with no account gets only the error toast.
        success.dismiss()
        // The restore dialog is opened again because the first one was removed on success.
        click(login, R.id.forgot_password)
        val again = login.fragmentManager.findFragmentByTag("restorePassword") as PasswordRestoreDialog
        again.dialog.findViewById<EditText>(R.id.forgot_dialog_edit_text).setText("nobody@example.com")
        again.dialog.findViewById<View>(R.id.forgot_dialog_ok).performClick()
        idle()
        assertEquals("There is no user record corresponding to this email.", ShadowToast.getTextOfLatestToast())
        // Neither the restore dialog nor a success dialog stays on screen.
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing })
    }

    @Test
    fun theValuePropositionStaysDismissed() {
        val login = start(LogInActivity::class.java)
        // The value-proposition panel shows on a first start and hides after its start button is
        // clicked.
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.sign_up_value_proposition).visibility)
        click(login, R.id.sign_up_start)
        assertEquals(View.GONE, login.findViewById<View>(R.id.sign_up_value_proposition).visibility)
        // A new activity instance also hides it, so the dismissal is kept outside the activity.
        val again = start(LogInActivity::class.java)
        assertEquals(View.GONE, again.findViewById<View>(R.id.sign_up_value_proposition).visibility)
    }

    @Test
    fun logOutClearsTheSessionAndReturnsToLogIn() {
        account("bo@example.com")
        val main = logIn("bo@example.com", "secret1")
        val uid = auth.uid
        // Both keys are seeded here so the test can check that logging out removes them; mode 0 is
        // MODE_PRIVATE.
        val prefs = main.getSharedPreferences("com.logicsmart.attendance_manager.shared.pref", 0)
        prefs.edit().putString("shared_pref_selected_workspace", uid).putBoolean("shared_pref_boarding_in_progress", true).apply()
        val login = logOut(main)
        assertTrue(main.isFinishing)
        assertNull(auth.currentUser)
        // Logging out leaves a lastOnline value under the user's record.
        assertNotNull(read("users/$uid/lastOnline"))
        assertFalse(prefs.contains("shared_pref_selected_workspace") || prefs.contains("shared_pref_boarding_in_progress"))
        // The login screen opened here is in log-in mode, not the sign-up mode of a first start.
        assertEquals(login.getString(R.string.log_in_log_in_text),
            login.findViewById<TextView>(R.id.login_activity_log_in_button).text.toString())
    }

    @Test
    fun deleteAccountAsksThenRemovesTheAccount() {
        account("bo@example.com")
        val main = logIn("bo@example.com", "secret1")
        // The delete-account entry is on the More tab's screen.
        more(main)
        click(main, R.id.settings_delete_account)
        // The negative button cancels: the account stays and no screen opens.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertNotNull(auth.currentUser)
        assertNull(shadowOf(main).nextStartedActivity)

        click(main, R.id.settings_delete_account)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertNull(auth.currentUser)
        // After confirming, MainActivity starts the login screen, and a log-in with the old
        // password is refused as unknown, so the account is gone and not just signed out.
        val login = next(main, LogInActivity::class.java)
        type(login, R.id.login_activity_email_edit_text, "bo@example.com")
        type(login, R.id.login_activity_password_edit_text, "secret1")
        click(login, R.id.login_activity_log_in_button)
        assertEquals("There is no user record corresponding to this email.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(login).nextStartedActivity)
    }

    /** An account made earlier (the auth stand-in holds it), signed out. */
    private fun account(email: String) {
        // Creating the account signs it in, so it is signed out again, leaving a first start with
        // the account present.
        auth.createUserWithEmailAndPassword(email, "secret1")
        auth.signOut()
        idle()
    }

    /** The login screen of a first start, switched from sign-up to log-in mode. */
    private fun logInScreen(): LogInActivity =
        start(LogInActivity::class.java).also { click(it, R.id.login_activity_sign_up_text) }

    /**
     * Expects the account to exist; returns the MainActivity started after a successful log-in.
     */
    private fun logIn(email: String, password: String): MainActivity {
        val login = logInScreen()
        type(login, R.id.login_activity_email_edit_text, email)
        type(login, R.id.login_activity_password_edit_text, password)
        click(login, R.id.login_activity_log_in_button)
        return next(login, MainActivity::class.java)
    }

    private fun more(main: MainActivity) {
        // Selects the tab as a tap would, then idles so the More screen is attached before its
        // views are used.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_more
        idle()
    }

    /** Logs out with the More tab's menu item and returns the login screen it opens. */
    private fun logOut(main: MainActivity): LogInActivity {
        more(main)
        // performIdentifierAction returns true only if the item exists and was handled, so this
        // fails if the toolbar has no logout entry.
        assertTrue(main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.logout_icon, 0))
        idle()
        return next(main, LogInActivity::class.java)
    }


    /** The documents of the Firestore "mail" collection (the stand-in keeps them in a private map). */
    private fun mails(): Collection<Map<*, *>> {
        // Reads the private collections field by reflection, keyed by collection name and then by
        // document.
        val field = FirebaseFirestore::class.java.getDeclaredField("collections").apply { isAccessible = true }
        // With no mail collection yet, this falls back to an empty map and so returns no
        // documents.
        val docs = (field.get(FirebaseFirestore.getInstance()) as Map<*, *>)["mail"] as Map<*, *>? ?: emptyMap<Any, Any>()
        return docs.values.map { it as Map<*, *> }
    }
}
