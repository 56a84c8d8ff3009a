package com.belriro.attendancemanager

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.belriro.attendancemanager.attendance.repo.AttendanceRepo
import com.belriro.attendancemanager.classes.ClassRepo
import com.belriro.attendancemanager.firebase_manager.FirebaseDataStorage
import com.belriro.attendancemanager.notes.NotesRepo
import com.belriro.attendancemanager.presentation.activities.MainActivity
import com.belriro.attendancemanager.presentation.login.LogInActivity
import com.belriro.attendancemanager.presentation.students.StudentRepo
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Base of the job tests: the program runs under Robolectric from its start (LogInActivity), with the
 * in-memory stand-ins of stubs/ behind it. Each test signs up its own account; afterwards the account is
 * deleted and the session closed the way the More tab does it, and the database emptied.
 */
@RunWith(RobolectricTestRunner::class)
abstract class JobTest {
    private val started = mutableListOf<ActivityController<*>>()

    /** Robolectric makes an Application a test; the library's factory of AndroidViewModels keeps the first. */
    @Before
    fun freshViewModelFactory() =
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)

    @After
    fun logOut() {
        // The test's activities are closed, so none goes on observing the shared repos in later tests.
        started.forEach { it.close() }
        ClassRepo.clearData()
        StudentRepo.reset()
        AttendanceRepo.reset()
        NotesRepo.getInstance().reset()
        FirebaseAuth.getInstance().currentUser?.delete()
        FirebaseAuth.getInstance().signOut()
        FirebaseDatabase.getInstance().reference.removeValue()
        idle()
        // After the removal: the settings listener keeps a removed setting's last value.
        FirebaseDataStorage.clearData()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { started += it }.setup().get().also { idle() }

    /** [activity] made again from its saved state, as after a rotation. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> recreate(activity: T): T =
        (started.first { it.get() === activity } as ActivityController<T>).recreate().get().also { idle() }

    /** [activity] made again in a new process from its saved state, which goes through a Parcel on the way. */
    fun <T : Activity> restore(activity: T): T {
        val old = started.first { it.get() === activity }
        val state = Bundle()
        old.pause().saveInstanceState(state).stop().destroy()
        started -= old
        val parcel = Parcel.obtain()
        state.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val restored = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = activity.classLoader }
        parcel.recycle()
        return Robolectric.buildActivity(activity.javaClass, activity.intent).also { started += it }.setup(restored).get().also { idle() }
    }

    /** The activity that [from] started last, started in turn. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        check(intent?.component?.className == type.name) { "started: $intent" }
        return start(type, intent)
    }

    /** Chooses a tab of the bottom navigation and lets its screen lay out. */
    fun tab(main: MainActivity, id: Int) {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = id
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The value stored at [path] in the database stand-in. */
    fun read(path: String): Any? {
        var value: Any? = null
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.value }
            override fun onCancelled(error: DatabaseError) {}
        })
        idle()
        return value
    }

    /** The visible texts under [view], in screen order. */
    fun texts(view: View, out: MutableList<String> = ArrayList()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick().also { idle() }

    /** A finger held on [view] past the long-press time, then lifted. */
    fun longPress(view: View) {
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
    }

    /** Signs up on the login screen (its sign-up mode is the first) and returns MainActivity as it opens. */
    fun signUp(email: String = "ada@example.com", password: String = "secret1", firstName: String = "Ada"): MainActivity {
        val login = start(LogInActivity::class.java)
        type(login, R.id.login_activity_first_name, firstName)
        type(login, R.id.login_activity_email_edit_text, email)
        type(login, R.id.login_activity_password_edit_text, password)
        click(login, R.id.login_activity_log_in_button)
        return next(login, MainActivity::class.java)
    }
}
