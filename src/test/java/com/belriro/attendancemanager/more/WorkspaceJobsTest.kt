/*
 * Tests the workspace and collaboration jobs that start from the More tab. These cover creating
 * and editing one's own workspace, the purchase needed before members can be managed, and
 * inviting, editing and removing members. They also cover switching into a workspace another owner
 * shares, read-only limits, being sent out of a removed or expired workspace, and invite links.
 * Each test writes its data with put under paths such as workspaces/, members/, collaboration/,
 * timetables/ and workgroup/, drives the screens through JobTest's helpers, and then checks both
 * the visible texts and what read returns. A switch of workspace finishes MainActivity and passes
 * through LogInActivity before a new MainActivity opens, so later steps must use the activity
 * switchTo returns.
 */
package com.belriro.attendancemanager.more

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.attendance.viewmodel.AttendanceViewModel
import com.belriro.attendancemanager.attendance.views.AttendanceActivity
import com.belriro.attendancemanager.billing.BillingManagerImpl
import com.belriro.attendancemanager.presentation.activities.MainActivity
import com.belriro.attendancemanager.presentation.collaboration.members.InviteMemberFragment
import com.belriro.attendancemanager.presentation.collaboration.members.MembersFragment
import com.belriro.attendancemanager.presentation.collaboration.workspace.WorkspaceFragment
import com.belriro.attendancemanager.presentation.login.LogInActivity
import com.belriro.attendancemanager.presentation.subscription.SubscriptionActivity
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

class WorkspaceJobsTest : MoreTabTest() {
    /**
     * Unix seconds one day (86400 s) after now, so a subscription expiration set to it has not
     * passed; saved values are compared after conversion to Long.
     */
    private val future = System.currentTimeMillis() / 1000 + 86400
    /** Bo's id, another in each test: the stand-in database keeps a former test's listeners. */
    private val bo = "bo" + System.nanoTime()

    /**
     * The chosen workspace id in the preferences, null when none is chosen; after a switch back to
     * "None" it holds uid rather than null.
     */
    private fun selected(main: MainActivity) = prefs(main).getString("shared_pref_selected_workspace", null)

    /** The purchase the store reports to the billing manager once the user has paid. */
    private fun buy(main: MainActivity) {
        // The billing manager gets this purchase through onPurchasesUpdated with an OK result, as
        // from the store's callback; the cast throws if main.billing is another class.
        val json = """{"productId":"com.belriro.attendance_manager.monthlysubscription","purchaseToken":"t1","purchaseState":1}"""
        (main.billing as BillingManagerImpl).onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
            listOf(Purchase(json, "sig")))
        // Lets the work the billing manager posts to the main looper run before the test goes on.
        idle()
    }

    /**
     * Only rows the RecyclerView has laid out are searched, and first throws
     * NoSuchElementException when no row's visible texts contain text exactly.
     */
    private fun row(main: MainActivity, list: Int, text: String): View {
        val rows = main.findViewById<RecyclerView>(list)
        return (0 until rows.childCount).map { rows.getChildAt(it) }.first { texts(it).contains(text) }
    }

    private fun tap(main: MainActivity, list: Int, text: String) {
        val view = row(main, list, text)
        (view.findViewById<View>(R.id.switch_text) ?: view).performClick()
        idle()
    }

    /**
     * The text set by setError on the field, or null when no error is shown.
     */
    private fun error(main: MainActivity, id: Int) = main.findViewById<TextView>(id).error?.toString()

    /** Bo's workspace, shared with this user with [access] to all three areas; Cy's one, expired. */
    private fun shared(access: String) {
        // Bo's workspace is paid up to future, while Cy's expired at 1000 seconds after the epoch,
        // so it is listed but refused when chosen.
        put("workspaces/$bo", mapOf("objectId" to bo, "ownerName" to "Bo", "workspaceName" to "Bo's school", "subscriptionExpiration" to future))
        put("workspaces/cy", mapOf("objectId" to "cy", "ownerName" to "Cy", "workspaceName" to "Old school", "subscriptionExpiration" to 1000L))
        // Both workspaces appear under this user's collaboration entry, so both show on the switch
        // screen.
        put("collaboration/$uid", mapOf(bo to mapOf("objectId" to bo), "cy" to mapOf("objectId" to "cy")))
        put("members/$bo/$uid", mapOf("email" to "ada@example.com", "objectId" to uid, "activated" to 1L,
            "permissions" to mapOf("attendance" to access, "classes" to access, "students" to access)))
        put("workgroup/$bo/s1", mapOf("id" to "s1", "firstName" to "Bob", "lastName" to "Adams", "isDeleted" to false))
        // Chess holds student s1 and a flag of 1 for each weekday, so it belongs to any day the
        // calendar shows.
        put("timetables/$bo/c1", mapOf("id" to "c1", "name" to "Chess", "isArchived" to 0, "isDeleted" to 0, "startTime" to "9:00 AM",
            "classStudents" to mapOf("s1" to "s1")) + listOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday").associateWith { 1 })
    }

    /** Chooses [name] on the switch-workspace screen; the program restarts there. */
    private fun switchTo(main: MainActivity, name: String): MainActivity {
        tab(main, R.id.action_more)
        click(main, R.id.switch_workspace)
        tap(main, R.id.workspace_list, name)
        // Choosing a workspace ends this MainActivity instead of changing it in place.
        assertTrue(main.isFinishing)
        // The first activity started is LogInActivity, which in turn starts a fresh MainActivity;
        // next throws if either class differs.
        return next(next(main, LogInActivity::class.java), MainActivity::class.java)
    }

    @Test
    fun myWorkspaceIsCreatedAndEdited() {
        val main = more()
        // The workspace saved below takes its subscriptionExpiration from this user value.
        put("users/$uid/subscriptionExpiration", future)
        click(main, R.id.collaboration_layout)
        assertTrue(main.currentlyDisplayedFragment is WorkspaceFragment)
        click(main, R.id.create_workspace_btn)
        // With both fields empty, saving marks each one "Required" and writes nothing to
        // workspaces/uid.
        menu(main, R.id.save_icon)
        assertEquals("Required", error(main, R.id.workspace_name))
        assertEquals("Required", error(main, R.id.workspace_full_name))
        assertNull(read("workspaces/$uid"))

        type(main, R.id.workspace_name, "Room 5")
        type(main, R.id.workspace_full_name, "Ada Lovelace")
        menu(main, R.id.save_icon)
        val saved = read("workspaces/$uid") as Map<*, *>
        assertEquals(listOf(uid, "Room 5", "Ada Lovelace", future),
            listOf(saved["objectId"], saved["workspaceName"], saved["ownerName"], (saved["subscriptionExpiration"] as Number).toLong()))
        assertTrue(main.currentlyDisplayedFragment is WorkspaceFragment)
        assertTrue(screen(main).containsAll(listOf("Room 5", "Ada Lovelace")))

        menu(main, R.id.edit_icon)
        // A name of only a space is refused in the same way as an empty one.
        type(main, R.id.workspace_name, " ")
        menu(main, R.id.save_icon)
        assertEquals("Required", error(main, R.id.workspace_name))
        type(main, R.id.workspace_name, "Room 6")
        menu(main, R.id.save_icon)
        assertEquals("Room 6", read("workspaces/$uid/workspaceName"))
        assertTrue(screen(main).contains("Room 6"))
    }

    @Test
    fun membersNeedAPurchaseThenOneIsInvitedByAValidEmail() {
        val main = more()
        put("workspaces/$uid", mapOf("objectId" to uid, "ownerName" to "Ada", "workspaceName" to "Room 5", "subscriptionExpiration" to future))
        click(main, R.id.collaboration_layout)
        click(main, R.id.manage_members)
        // Without a purchase, the members button starts SubscriptionActivity for a result with
        // request code 11, and the members screen stays closed.
        val offer = shadowOf(main).nextStartedActivityForResult
        assertEquals(SubscriptionActivity::class.java.name, offer.intent.component!!.className)
        assertEquals(11, offer.requestCode)
        assertFalse(main.currentlyDisplayedFragment is MembersFragment)

        // After the purchase, the same click opens the members screen.
        buy(main)
        click(main, R.id.manage_members)
        assertTrue(main.currentlyDisplayedFragment is MembersFragment)
        click(main, R.id.add_member)
        assertTrue(main.currentlyDisplayedFragment is InviteMemberFragment)
        menu(main, R.id.send_icon)
        assertEquals("Required", error(main, R.id.member_email))
        type(main, R.id.member_email, "bob@example")
        // An address without a domain ending is refused with the invalid-email message, and
        // members/uid stays empty.
        menu(main, R.id.send_icon)
        assertEquals(main.getString(R.string.error_invalid_email), error(main, R.id.member_email))
        assertNull(read("members/$uid"))

        type(main, R.id.member_email, "bob@example.com")
        // One click turns class access from write to read; attendance and students keep write, as
        // the saved permissions show.
        click(main, R.id.classes_access)
        assertEquals("Read Only", main.findViewById<TextView>(R.id.classes_access_text).text)
        menu(main, R.id.send_icon)
        // single requires exactly one member under members/uid, whatever key the program gave it.
        val member = (read("members/$uid") as Map<*, *>).values.single() as Map<*, *>
        assertEquals("bob@example.com", member["email"])
        assertEquals(0L, (member["activated"] as Number).toLong())
        assertEquals(mapOf("attendance" to "write", "classes" to "read", "students" to "write"), member["permissions"])
        assertTrue(main.currentlyDisplayedFragment is MembersFragment)
        // The filter keeps only section headers, which contain a colon, and emails; a new invite
        // is listed as pending.
        assertEquals(listOf("Pending Members:", "bob@example.com"), screen(main).filter { it.contains(":") || it.contains("@") })
    }

    @Test
    fun membersAreListedByStateEditedAndRemoved() {
        val main = more()
        put("workspaces/$uid", mapOf("objectId" to uid, "ownerName" to "Ada", "workspaceName" to "Room 5", "subscriptionExpiration" to future))
        val all = mapOf("attendance" to "write", "classes" to "write", "students" to "write")
        put("members/$uid/m1", mapOf("email" to "di@example.com", "objectId" to "m1", "activated" to 0L, "permissions" to all))
        put("members/$uid/m2", mapOf("email" to "cy@example.com", "objectId" to "m2", "activated" to 1L, "permissions" to all))
        buy(main)
        click(main, R.id.collaboration_layout)
        click(main, R.id.manage_members)
        // Members with activated 1 are listed under Active and those with 0 under Pending, with
        // Active first.
        assertEquals(listOf("Active Members:", "cy@example.com", "Pending Members:", "di@example.com"),
            screen(main).filter { it.contains(":") || it.contains("@") })

        tap(main, R.id.members_list, "cy@example.com")
        // Editing an existing member hides the email field, so only access can change.
        assertEquals(View.GONE, main.findViewById<View>(R.id.member_email_ll).visibility)
        // One click turns student access from write to read, and the save writes only that
        // permission.
        click(main, R.id.student_access)
        menu(main, R.id.save_icon)
        assertEquals("read", read("members/$uid/m2/permissions/students"))
        assertTrue(main.currentlyDisplayedFragment is MembersFragment)

        tap(main, R.id.members_list, "cy@example.com")
        assertEquals("Read Only", main.findViewById<TextView>(R.id.student_access_text).text)
        // The member screen's saved state, the member's parcel, is read in a new process.
        val restored = restore(main)
        // The restored activity is walked back to the member through the same tabs and clicks.
        tab(restored, R.id.action_more)
        click(restored, R.id.collaboration_layout)
        click(restored, R.id.manage_members)
        tap(restored, R.id.members_list, "cy@example.com")
        click(restored, R.id.remove_button)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertNull(read("members/$uid/m2"))
        assertEquals(listOf("Pending Members:", "di@example.com"), screen(restored).filter { it.contains(":") || it.contains("@") })
    }

    @Test
    fun switchingWorkspaceRestartsIntoItsData() {
        val main = logIn()
        shared("read")
        // A class in the user's own timetables, used to show that it is hidden while Bo's
        // workspace is chosen.
        put("timetables/$uid/c9", mapOf("id" to "c9", "name" to "Art", "isArchived" to 0, "isDeleted" to 0))
        tab(main, R.id.action_more)
        click(main, R.id.switch_workspace)
        // drop(1) leaves out the first visible text; the rest are the workspace names, with "None"
        // standing for the user's own workspace.
        assertEquals(setOf("None", "Bo's school", "Old school"), screen(main).drop(1).toSet())
        assertEquals(View.VISIBLE, row(main, R.id.workspace_list, "None").findViewById<View>(R.id.switch_mark).visibility)

        // Choosing the expired workspace only shows the workspace_expired dialog: the selection
        // stays null and no activity starts.
        tap(main, R.id.workspace_list, "Old school")
        assertEquals(main.getString(R.string.workspace_expired), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertNull(selected(main))
        assertNull(shadowOf(main).nextStartedActivity)

        val inBo = switchTo(main, "Bo's school")
        assertEquals(bo, selected(inBo))
        tab(inBo, R.id.action_classes)
        assertTrue(screen(inBo).contains("Chess"))
        assertFalse(screen(inBo).contains("Art"))
        // The workspace left behind is no longer listened to: a change there leaves Bo's lists alone.
        put("timetables/$uid/c9/name", "Drawing")
        assertFalse(screen(inBo).contains("Drawing"))
        tab(inBo, R.id.action_students)
        // Written to the user's own workgroup while Bo's workspace is active, so it must not
        // appear in Bo's list.
        put("workgroup/$uid/s9", mapOf("id" to "s9", "firstName" to "Zoe", "lastName" to "Ng", "isDeleted" to false))
        assertTrue(screen(inBo).contains("Bob"))
        assertFalse(screen(inBo).contains("Zoe"))

        val own = switchTo(inBo, "None")
        // Switching back to "None" stores the user's own uid as the selection.
        assertEquals(uid, selected(own))
        tab(own, R.id.action_classes)
        // The rename made while away shows once the own workspace is active again.
        assertTrue(screen(own).contains("Drawing"))
        assertFalse(screen(own).contains("Chess"))
    }

    @Test
    fun aReadOnlyMemberSeesTheViewOnlyLabelAndCannotEdit() {
        val main = logIn()
        shared("read")
        val inBo = switchTo(main, "Bo's school")
        tab(inBo, R.id.action_classes)
        assertEquals(View.VISIBLE, inBo.findViewById<View>(R.id.view_only_message).visibility)
        assertFalse(menuItemVisible(inBo, R.id.add_icon))
        // A long press on a class in a read-only workspace opens no popup menu.
        row(inBo, R.id.classes_list_recycle_view, "Chess").performLongClick()
        assertNull(ShadowPopupMenu.getLatestPopupMenu())

        tab(inBo, R.id.action_students)
        assertEquals(View.VISIBLE, inBo.findViewById<View>(R.id.view_only_label).visibility)
        assertFalse(menuItemVisible(inBo, R.id.add_icon))

        tab(inBo, R.id.action_calendar)
        val day = inBo.findViewById<RecyclerView>(R.id.calendar_recycler_view)
        // Without an attendance record for that day, a click on the first calendar day starts
        // nothing.
        day.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.root_layout).performClick()
        idle()
        assertNull(shadowOf(inBo).nextStartedActivity)
        // A record at today's midnight in UTC, as epoch seconds, for class c1 and student s1;
        // after it, the same click opens AttendanceActivity.
        put("timestamps/$bo/${LocalDate.now().atStartOfDay(ZoneOffset.UTC).toEpochSecond()}/c1/s1", 0L)
        day.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.root_layout).performClick()
        idle()
        val attendance = next(inBo, AttendanceActivity::class.java)
        assertEquals(View.VISIBLE, attendance.findViewById<View>(R.id.view_only_label).visibility)
        val marks = ViewModelProvider(attendance)[AttendanceViewModel::class.java].attendanceList.value!!
        val before = marks.map { it.attendance }
        // A tap on the first student's row must leave every attendance value in the view model's
        // list as it was.
        attendance.findViewById<RecyclerView>(R.id.attendance_recycler_view).getChildAt(0).performClick()
        idle()
        assertEquals(before, marks.map { it.attendance })
    }

    @Test
    fun theProgramLogsOutOfAWorkspaceThatIsRemovedOrHasExpired() {
        val main = logIn()
        shared("write")
        val inBo = switchTo(main, "Bo's school")
        // Removing this user's collaboration entry while in Bo's workspace starts LogInActivity
        // with FLAG_ACTIVITY_CLEAR_TASK and clears the selection.
        put("collaboration/$uid/$bo", null)
        val removed = shadowOf(inBo).nextStartedActivity
        assertEquals(LogInActivity::class.java.name, removed.component!!.className)
        assertTrue(removed.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(selected(inBo))

        put("collaboration/$uid/$bo", mapOf("objectId" to bo))
        // The app is opened again from LogInActivity, and Bo's workspace is chosen once more.
        val again = switchTo(next(start(LogInActivity::class.java), MainActivity::class.java), "Bo's school")
        assertEquals(bo, selected(again))
        put("workspaces/$bo/subscriptionExpiration", 1000L)
        // With Bo's subscription now expired, the next start finishes MainActivity at once, sends
        // the user to LogInActivity and clears the selection.
        val restarted = next(start(LogInActivity::class.java), MainActivity::class.java)
        assertTrue(restarted.isFinishing)
        assertEquals(LogInActivity::class.java.name, shadowOf(restarted).nextStartedActivity.component!!.className)
        assertNull(selected(restarted))
    }

    @Test
    fun anInviteLinkResetsOnboardingAndOffersTheSwitch() {
        val first = signUp()
        // Right after sign-up there is no invite dialog and the bottom navigation has no More
        // item.
        assertNull(first.supportFragmentManager.findFragmentByTag("workspace_invite"))
        assertNull(first.navigationView!!.menu.findItem(R.id.action_more))

        // A VIEW intent with a link opens the invite dialog and removes the onboarding-in-progress
        // flag from the preferences.
        val main = start(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/link")))
        val dialog = main.supportFragmentManager.findFragmentByTag("workspace_invite") as DialogFragment
        assertFalse(prefs(main).contains("shared_pref_boarding_in_progress"))
        // The dialog's switch button opens the More tab with the switch-workspace entry visible.
        dialog.requireDialog().findViewById<View>(R.id.invite_switch).performClick()
        idle()
        assertEquals("More", main.findViewById<TextView>(R.id.toolbar_title).text)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.switch_workspace).visibility)
    }
}
