/*
 * Hosts the app's bottom-tab shell: it builds a HostFragment per tab, swaps it into the main
 * container and keeps the toolbar title, up button and bottom bar in step with that host's
 * history. In onCreate it starts the shared repository loads, checks the selected workspace for
 * expiry, resolves a Firebase dynamic link and records a last-online timestamp through the
 * Realtime Database. Onboarding state lives in OnboardingViewModel; the activity reads it to pick
 * the tab menu, drive the three-step progress strip and show CongratsDialog after each step.
 * Dialog callbacks (next action, dismiss, workspace switch) come back here and are turned into tab
 * selections or analytics screen names.
 */
package com.belriro.attendancemanager.presentation.activities

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.Constants
import com.belriro.attendancemanager.Util.SharePrefUtils
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.animators.AnimatorHelper
import com.belriro.attendancemanager.attendance.calendar.NewCalendarFragment
import com.belriro.attendancemanager.attendance.repo.AttendanceRepo
import com.belriro.attendancemanager.billing.BillingManager
import com.belriro.attendancemanager.classes.ClassRepo
import com.belriro.attendancemanager.classes.ClassesListFragment
import com.belriro.attendancemanager.firebase_manager.FirebaseDataStorage
import com.belriro.attendancemanager.firebase_manager.FirebaseManager
import com.belriro.attendancemanager.interfaces.IBackButtonAnalytics
import com.belriro.attendancemanager.interfaces.IBoardingNextActionListener
import com.belriro.attendancemanager.interfaces.IFragmentHistoryListener
import com.belriro.attendancemanager.notes.NotesRepo
import com.belriro.attendancemanager.presentation.collaboration.dialogs.SwitchWorkspaceDialog
import com.belriro.attendancemanager.presentation.collaboration.workspace.WorkspaceRepo
import com.belriro.attendancemanager.presentation.dialogs.ratings.RatingDialog
import com.belriro.attendancemanager.presentation.dialogs.ratings.RatingPromptManager
import com.belriro.attendancemanager.presentation.fragment.AMFragment
import com.belriro.attendancemanager.presentation.fragment.HostFragment
import com.belriro.attendancemanager.presentation.fragment.StudentHostFragment
import com.belriro.attendancemanager.presentation.fragment.reports.ReportLandingPageFragment
import com.belriro.attendancemanager.presentation.fragment.settings.MoreFragment
import com.belriro.attendancemanager.presentation.login.LogInActivity
import com.belriro.attendancemanager.presentation.onboarding.CongratsDialog
import com.belriro.attendancemanager.presentation.onboarding.OnboardingConstants
import com.belriro.attendancemanager.presentation.onboarding.OnboardingViewModel
import com.belriro.attendancemanager.presentation.students.StudentRepo
import com.belriro.attendancemanager.presentation.students.StudentsFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId

/**
 * Acts as history listener for every tab host and as listener for CongratsDialog and
 * SwitchWorkspaceDialog, so those callbacks all change the same navigationView selection.
 */
@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity(), IFragmentHistoryListener, IBoardingNextActionListener,
    SwitchWorkspaceDialog.InviteSwitchListener {

    /**
     * Activity-scoped view model; every onboarding decision here (menu id, selected tab, step
     * flags, dialog type) is read from it rather than stored in the activity.
     */
    private val onboardingViewModel: OnboardingViewModel by viewModels()
    var appBarLayout: AppBarLayout? = null
    var navigationView: BottomNavigationView? = null
    var botomNavigationLayout: LinearLayout? = null
    var toolbar: Toolbar? = null
    var firstStepImage: ImageView? = null
    var secondStepImage: ImageView? = null
    var thirdStepImage: ImageView? = null
    var lineOne: View? = null
    var lineTwo: View? = null
    var boardingLayout: View? = null
    var firstStepText: TextView? = null
    var secondStepText: TextView? = null
    var thirdStepText: TextView? = null
    var switchWorkspace: TextView? = null
    /**
     * One host per tab; the listener replaces most of these with fresh instances on each
     * selection, while calendarFragment is reused once created.
     */
    var calendarFragment: HostFragment? = null
    var classFragment: HostFragment? = null
    var studentsFragment: HostFragment? = null
    var settingsFragment: HostFragment? = null
    var reportsFragment: HostFragment? = null

    /**
     * Set to the strip's measured height each time the strip is collapsed in hideAppBarHeight.
     */
    var boadingHeight = 0

    @Inject
    lateinit var billing: BillingManager

    /**
     * Order matters: setUpViews must run before setUpTabs, updateNavigation or any navigationView
     * selection, since those dereference the views with !!. LiveData observers added here only
     * deliver once the activity is started, so they see the views already bound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        getDeepLink()
        onboardingViewModel.setupTabs()
        setObservers()
        // Starts the shared data loads up front; later screens and the badge observer read the
        // results from these repositories.
        FirebaseDataStorage.getInstance(this).loadData()
        StudentRepo.getStudents()
        NotesRepo.getInstance().getNotes()
        ClassRepo.getClasses()
        AttendanceRepo.fetchTimestamps()
        setLastOnlineListener()
        checkWorkspaceExpiration()
        setUpViews()
        setUpListeners()
        setUpTabs()
        setUpToolbarTitle(getString(R.string.tab_calendar))
        // Clears the action bar's own title so only the custom toolbar_title view shows text.
        if (supportActionBar != null)
            supportActionBar!!.title = ""

        // Fires after each onboarding step; the menu is rebuilt first so tabs and the progress
        // strip reflect the new step before the dialog appears.
        onboardingViewModel.nextAction.observe(this, { nextAction ->
            updateNavigation()
            // Any action other than NEXT_GROUPS, including null, gets the congratulation dialog;
            // NEXT_GROUPS only refreshes navigation and sends analytics.
            if (nextAction == null || nextAction != OnboardingConstants.NEXT_GROUPS) {
                val dialog = CongratsDialog()
                dialog.listener = this
                dialog.dialogType = onboardingViewModel.dialogToShow
                // The dialog's next action is taken from the LiveData's current value, and left at
                // the dialog's default when that value is null.
                onboardingViewModel.nextAction.value?.let {
                    dialog.nextAction = it
                }
                dialog.isCancelable = false
                dialog.show(supportFragmentManager, "actionDialog")
            }
            sendOnboardingAnalytics(nextAction)
        })
        // Built before any tab selection so the calendar branch of the tab listener finds it
        // non-null and reuses this instance instead of making another.
        calendarFragment = HostFragment()
        calendarFragment!!.historyListener = this
        calendarFragment!!.firstFragment = NewCalendarFragment()
        reloadFragment(calendarFragment)
        Log.e("TAG", "onCreate: " + onboardingViewModel.onBoardingInProgress + " ")
        //if the boarding is in progress, set the selected navigation to the user's next step in onboarding
        if (onboardingViewModel.onBoardingInProgress)
            setSelectedNavigation()
        else
            navigationView!!.selectedItemId = R.id.action_calendar
    }

    /**
     * Each call creates its own WorkspaceRepo; the observer is attached before
     * getWorkspacesForUser so the fetched list reaches it.
     */
    private fun checkWorkspaceExpiration() {
        val repo = WorkspaceRepo()
        // Leaves the selected workspace and returns to login once its subscription has expired
        repo.workspaceList.observe(this, Observer { workspaces ->
            if (!repo.isInWorkspace || workspaces.size <= 0) return@Observer
            for (i in workspaces.indices) {
                // Expiration is compared in epoch seconds: with System.currentTimeMillis() at
                // 1,700,000,000,000 ms the threshold is 1,700,000,000, so any stored value below
                // that counts as expired.
                if (workspaces[i].objectId == repo.workspaceId &&
                    workspaces[i].subscriptionExpiration < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                ) {
                    // Drops the selected-workspace preference and local data before returning to
                    // login, so the next session does not reopen the expired workspace.
                    SharePrefUtils.removePreference(this, "shared_pref_selected_workspace")
                    clearData()
                    val intent = Intent(this, LogInActivity::class.java)
                    startActivity(intent)
                    finish()
                    // Stops the scan after the first match so login is started only once.
                    return@Observer
                }
            }
        })
        repo.getWorkspacesForUser()
    }

    /**
     * Resolves the dynamic link in the launching intent; listeners are tied to this activity, so
     * they are dropped once it stops.
     */
    private fun getDeepLink() {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData: PendingDynamicLinkData? ->
                // Get deep link from result (may be null if no link is found)
                var deepLink: Uri? = null
                if (pendingDynamicLinkData != null) {
                    deepLink = pendingDynamicLinkData.link
                }
                // An invite link restarts onboarding and offers to switch workspace; any other
                // link, no link, or a failed lookup goes to showWhatIsNew.
                if (Utils.isInviteUri(deepLink)) {
                    resetOnBoarding()
                    val dialog = SwitchWorkspaceDialog()
                    dialog.listener = this
                    dialog.show(supportFragmentManager, "workspace_invite")
                } else {
                    showWhatIsNew()
                }
            }
            .addOnFailureListener(this) { showWhatIsNew() }
    }

    /**
     * RatingPromptManager decides whether the prompt is due; the dialog cannot be dismissed by
     * tapping outside or pressing back.
     */
    private fun showRatingPrompt() {
        if (RatingPromptManager.shouldShowPrompt(this)) {
            val dialog = RatingDialog()
            dialog.isCancelable = false
            dialog.show(supportFragmentManager, "rating_dialog")
        }
    }

    /**
     * Clears the stored step flags first so the view model's reset and setupTabs start from a
     * blank onboarding state, then rebuilds the menu and lands on the calendar tab.
     */
    private fun resetOnBoarding() {
        removeOnboardingBooleans()
        onboardingViewModel.reset()
        onboardingViewModel.setupTabs()
        updateNavigation()
        navigationView!!.selectedItemId = R.id.action_calendar
    }

    /**
     * Removes the onboarding-in-progress flag and all three step flags from shared preferences.
     */
    fun removeOnboardingBooleans() {
        SharePrefUtils.removePreference(this, "shared_pref_boarding_in_progress")
        SharePrefUtils.removePreference(this, "shared_pref_boarding_first_step")
        SharePrefUtils.removePreference(this, "shared_pref_boarding_second_step")
        SharePrefUtils.removePreference(this, "shared_pref_boarding_third_step")
    }

    /**
     * Maps the next action to the step just finished: NEXT_ADD_STUDENT means the class step ended,
     * NEXT_TAKE_ATTEN means the student step ended and also tags the user identity, NEXT_GROUPS
     * means onboarding finished; other values send nothing.
     */
    fun sendOnboardingAnalytics(nextAction: Int?) {
        if (nextAction == OnboardingConstants.NEXT_ADD_STUDENT) {
            AnalyticsManager.sendEventWithoutScreen(
                this,
                "onboarding_class_step_completed"
            )
        } else if (nextAction == OnboardingConstants.NEXT_TAKE_ATTEN) {
            AnalyticsManager.sendEventWithoutScreen(this, "onboarding_student_step_completed")
            AnalyticsManager.addIdentityProperty("finishedOnboarding")
        } else if (nextAction != null && nextAction == OnboardingConstants.NEXT_GROUPS) {
            AnalyticsManager.sendEventWithoutScreen(this, "onboarding_completed")
        }
    }

    /**
     * Every class-list change recomputes the badge from the number of classes without students.
     */
    private fun setObservers() {
        ClassRepo.classList.observe(this,
            {
                updateBadgeToNavigation(ClassRepo.numberOfClassesWithoutStudents)
            })
    }

    /**
     * Binds all view fields; the other methods use them with !!, so this has to run before them.
     */
    fun setUpViews() {
        navigationView = findViewById(R.id.bottom_navigation)
        botomNavigationLayout = findViewById(R.id.bottom_navigation_layout)
        firstStepImage = findViewById(R.id.progress_first_step)
        secondStepImage = findViewById(R.id.progress_second_step)
        thirdStepImage = findViewById(R.id.progress_third_step)
        lineOne = findViewById(R.id.progress_first_step_line)
        lineTwo = findViewById(R.id.progress_second_step_line)
        firstStepText = findViewById(R.id.first_step_text)
        secondStepText = findViewById(R.id.second_step_text)
        thirdStepText = findViewById(R.id.third_step_text)
        boardingLayout = findViewById(R.id.boarding_progress_layout)
        appBarLayout = findViewById(R.id.appbar)
        switchWorkspace = findViewById(R.id.switch_workspace)
    }

    /**
     * Each step icon logs its own analytics event on every tap, even when the guarded tab switch
     * below does not happen.
     */
    private fun setUpListeners() {
        firstStepImage!!.setOnClickListener { view: View? ->
            AnalyticsManager.sendEvent(
                this,
                "op_cls_idx_pr"
            )
        }
        secondStepImage!!.setOnClickListener { view: View? ->
            AnalyticsManager.sendEvent(
                this,
                "op_stud_idx_pr"
            )
            // The students tab opens only once the first step is complete.
            if (onboardingViewModel.firstStepComplete) navigationView!!.selectedItemId =
                R.id.action_students
        }
        thirdStepImage!!.setOnClickListener { view: View? ->
            AnalyticsManager.sendEvent(
                this,
                "op_att_idx_pr"
            )
            // The classes tab opens only once the second step is complete.
            if (onboardingViewModel.secondStepComplete) navigationView!!.selectedItemId =
                R.id.action_classes
        }
        // Opening the workspace switch is delegated to MoreFragment; taps while another fragment
        // is shown do nothing.
        switchWorkspace!!.setOnClickListener { view: View? ->
            val currentFragment = currentlyDisplayedFragment
            if (currentFragment is MoreFragment) currentFragment.openWorkspaceSwitch()
        }
    }

    /**
     * Back sends analytics for the visible fragment before it is popped, so the event names the
     * screen being left.
     */
    public override fun onBackPressed() {
        sendBackAnalytics()
        popLastFragment()
    }

    fun popLastFragment() {
        // Pops the visible host's stack; when the host reports nothing was removed, the activity
        // finishes.
        if (!currentHostFragment!!.removeCurrentFragment()) finish()
    }

    fun sendBackAnalytics() {
        val amFragment = currentlyDisplayedFragment
        if (amFragment is IBackButtonAnalytics)
            amFragment.sendBackButtonAnalytics()
    }

    /**
     * During onboarding the menu and progress strip come from the view model; otherwise the strip
     * is collapsed.
     */
    fun setUpTabs() {
        if (onboardingViewModel.onBoardingInProgress)
            updateNavigation()
        else
            hideAppBarHeight()
        // Exactly one branch matches the selected id; each tab except the calendar gets a new
        // host, so its previous back stack is discarded.
        navigationView!!.setOnNavigationItemSelectedListener { menuItem: MenuItem ->
            var title = ""
            if (menuItem.itemId == R.id.action_classes) {
                classFragment = HostFragment()
                classFragment!!.historyListener = this
                classFragment!!.firstFragment = ClassesListFragment()
                reloadFragment(classFragment)
                title = getString(R.string.tab_classes)
            }
            if (menuItem.itemId == R.id.action_reports) {
                reportsFragment = HostFragment()
                reportsFragment!!.historyListener = this
                reportsFragment!!.firstFragment = ReportLandingPageFragment()
                reloadFragment(reportsFragment)
                title = getString(R.string.title_activity_general_report)
            }
            if (menuItem.itemId == R.id.action_calendar) {
                // Calendar keeps its host and history across tab switches, building one only when
                // none exists yet.
                if (calendarFragment == null) {
                    calendarFragment = HostFragment()
                    calendarFragment!!.historyListener = this
                    calendarFragment!!.firstFragment = NewCalendarFragment()
                }
                reloadFragment(calendarFragment)
                title = getString(R.string.tab_calendar)
            }
            if (menuItem.itemId == R.id.action_students) {
                // Students uses StudentHostFragment; the field type is HostFragment, hence the
                // casts to set its members.
                studentsFragment = StudentHostFragment()
                (studentsFragment as StudentHostFragment).historyListener = this
                (studentsFragment as StudentHostFragment).firstFragment = StudentsFragment()
                reloadFragment(studentsFragment)
                title = getString(R.string.students_title)
            }
            if (menuItem.itemId == R.id.action_more) {
                settingsFragment = HostFragment()
                settingsFragment!!.historyListener = this
                settingsFragment!!.firstFragment = MoreFragment()
                reloadFragment(settingsFragment)
                title = getString(R.string.tab_more)
            }
            // A freshly selected tab shows its root screen, so the up arrow is turned off and the
            // options menu rebuilt.
            setUpToolbarTitle(title)
            displayBackButton()
            updateMenuOptions()
            true
        }
    }

    /**
     * All existing badges are hidden first, then only the first menu item can show the count.
     */
    fun updateBadgeToNavigation(count: Int) {
        val menuView = navigationView!!.getChildAt(0) as BottomNavigationMenuView
        for (i in 0 until menuView.childCount) {
            val iconView = menuView.getChildAt(i) as BottomNavigationItemView
            val badge = iconView.findViewById<View>(R.id.notifications_badge_text)
            badge?.visibility = View.GONE
        }
        // The badge is attached to the first item view; for example, count 3 shows "3", and count
        // 0 hides the badge without removing it.
        val itemView = menuView.getChildAt(0) as BottomNavigationItemView
        var badge = itemView.findViewById<TextView>(R.id.notifications_badge_text)
        if (count > 0) {
            if (badge == null) {
                // The badge layout is inflated once and added to the item view; later calls find
                // it by id and only toggle visibility and text.
                val badgeView = LayoutInflater.from(this).inflate(R.layout.notification_badge, menuView, false)
                itemView.addView(badgeView)
                badge = itemView.findViewById(R.id.notifications_badge_text)
            } else {
                badge.visibility = View.VISIBLE
            }
            badge!!.text = "" + count
        } else badge?.visibility = View.GONE
    }

    /**
     * Clearing and re-inflating swaps in the view model's current menu, so the visible tabs can
     * change as onboarding advances.
     */
    fun updateNavigation() {
        navigationView!!.menu.clear()
        navigationView!!.inflateMenu(onboardingViewModel.mainMenuId)
        navigationView!!.selectedItemId = onboardingViewModel.selectedNav
        if (onboardingViewModel.onBoardingInProgress) {
            updateBoardingProgress()
        } else {
            hideAppBarHeight()
        }
        // The badge is set again on the rebuilt menu.
        updateBadgeToNavigation(ClassRepo.numberOfClassesWithoutStudents)
    }

    /**
     * Collapses the onboarding strip by animating its height from the measured value to 0 over 400
     * ms, then marks it GONE so it takes no layout space.
     */
    private fun hideAppBarHeight() {
        boadingHeight = boardingLayout!!.measuredHeight
        // If the strip has not been measured yet, measuredHeight is 0 and the animation runs from
        // 0 to 0.
        val valueAnimator = ValueAnimator.ofInt(boardingLayout!!.measuredHeight, 0)
        valueAnimator.addUpdateListener { valueAnimatorA: ValueAnimator ->
            val value = valueAnimatorA.animatedValue as Int
            val layoutParams = boardingLayout!!.layoutParams
            layoutParams.height = value
            boardingLayout!!.layoutParams = layoutParams
        }
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // GONE is set only when the animation ends.
                boardingLayout!!.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        valueAnimator.duration = 400
        valueAnimator.start()
    }

    /**
     * Picks the first unfinished step after the first: second step open goes to students, else
     * third step open goes to classes; with all steps done the selection is left as it is.
     */
    fun setSelectedNavigation() {
        if (!onboardingViewModel.secondStepComplete) navigationView!!.selectedItemId =
            R.id.action_students else if (!onboardingViewModel.thirdStepComplete) navigationView!!.selectedItemId =
            R.id.action_classes
    }

    /**
     * No transaction is made for a null fragment or while the activity is finishing.
     */
    private fun reloadFragment(fragment: Fragment?) {
        if (fragment == null || isFinishing) return
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
        fragmentTransaction.replace(R.id.main_activity_fragment_container, fragment)
        // The replace is committed even after state has been saved, which avoids an exception when
        // a tab changes late, at the cost that the change may be lost if state is restored.
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * The workspace switch control is shown only when the title equals the literal "More"; every
     * other title hides it.
     */
    fun setUpToolbarTitle(title: String?) {
        val toolbarTextView = findViewById<TextView>(R.id.toolbar_title)
        toolbarTextView.text = title
        if (title == "More") switchWorkspace!!.visibility = View.VISIBLE else switchWorkspace!!.visibility =
            View.GONE
    }

    /**
     * The toolbar's home arrow goes through onBackPressed so it sends back analytics and pops the
     * same way as the system back key; other items go to the superclass.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = false
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            result = true
        }
        result = if (result) true else super.onOptionsItemSelected(item)
        return result
    }

    /**
     * The visible fragment's title goes to the toolbar; when the host has no fragment the title
     * and bar are left unchanged, while the keyboard is always hidden.
     */
    override fun onHistoryChanged(historySize: Int) {
        val fragment = currentlyDisplayedFragment
        if (fragment != null) {
            setUpToolbarTitle(fragment.title)
            // A size above 1 means a child screen is on top: the up arrow appears and the bottom
            // bar slides down by its own height. A size of 1 or less brings the bar back to 0 over
            // 200 ms.
            if (historySize > 1) {
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                supportActionBar!!.setDisplayShowHomeEnabled(true)
                botomNavigationLayout!!.animate().translationY(botomNavigationLayout!!.height.toFloat())
                    .setDuration(200)
                    .setListener(
                        AnimatorHelper.getBottomNavigationHideAnimator(
                            botomNavigationLayout
                        )
                    )
            } else {
                supportActionBar!!.setDisplayHomeAsUpEnabled(false)
                supportActionBar!!.setDisplayShowHomeEnabled(false)
                botomNavigationLayout!!.animate().translationY(0f).setDuration(200)
                    .setListener(
                        AnimatorHelper.getBottomNavigationShowAnimator(
                            botomNavigationLayout
                        )
                    )
            }
        }
        Utils.hideKeyboard(this)
    }

    /**
     * Turns the up arrow and home icon off; used after a tab switch, when each tab is at its root.
     */
    fun displayBackButton() {
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
            supportActionBar!!.setDisplayShowHomeEnabled(false)
        }
    }

    fun updateMenuOptions() {
        invalidateOptionsMenu()
    }

    /**
     * Reads whatever fragment sits in the main container, so it is null before the first replace
     * commits, and the cast fails if a non-HostFragment is there.
     */
    val currentHostFragment: HostFragment?
        get() = supportFragmentManager.findFragmentById(R.id.main_activity_fragment_container) as HostFragment?

    val currentlyDisplayedFragment: AMFragment?
        get() {
            val fragment = currentHostFragment
            return fragment?.currentFragment
        }

    /**
     * Every branch except request code 11 forwards the result to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Request code 11 cancelled while the report landing page is showing moves the user
            // back to the calendar tab.
            11 -> {
                if (resultCode == Activity.RESULT_CANCELED && currentlyDisplayedFragment is ReportLandingPageFragment) {
                    navigationView!!.selectedItemId = R.id.action_calendar
                }
            }
            // A successful attendance result is passed to the superclass first and then may
            // trigger the rating prompt.
            Constants.REQUEST_ATTENDANCE_TAKEN -> {
                if (resultCode == Activity.RESULT_OK) {
                    super.onActivityResult(requestCode, resultCode, data)
                    showRatingPrompt()
                } else {
                    super.onActivityResult(requestCode, resultCode, data)
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }

    }

    /**
     * Turns the dialog's chosen action into a tab: add class goes to classes, add student and
     * groups go to students, take attendance goes to calendar; unknown values do nothing.
     */
    override fun onNextActionClicked(nextAction: Int) {
        if (nextAction == OnboardingConstants.NEXT_ADD_CLASS)
            navigationView!!.selectedItemId = R.id.action_classes
        else if (nextAction == OnboardingConstants.NEXT_ADD_STUDENT)
            navigationView!!.selectedItemId = R.id.action_students
        else if (nextAction == OnboardingConstants.NEXT_TAKE_ATTEN)
            navigationView!!.selectedItemId = R.id.action_calendar
        else if (nextAction == OnboardingConstants.NEXT_GROUPS)
            navigationView!!.selectedItemId = R.id.action_students
    }

    /**
     * After a dialog closes, the analytics screen is set again for the list or calendar fragment
     * beneath it; other fragments are left untouched.
     */
    override fun onDialogDismiss() {
        val fragment = currentlyDisplayedFragment
        if (fragment != null) {
            if (fragment is ClassesListFragment) {
                AnalyticsManager.setScreen(this, "cls_list_sc")
            } else if (fragment is StudentsFragment) {
                AnalyticsManager.setScreen(this, "studs_list_sc")
            } else if (fragment is NewCalendarFragment) {
                AnalyticsManager.setScreen(this, "calendar_sc")
            }
        }
    }

    /**
     * The first unchecked step gets WRAP_CONTENT params with 2 dp side margins, while checked
     * steps get zero margins and their connecting line takes the accent color.
     */
    private fun updateBoardingProgress() {
        // 2 dp is converted to pixels for the current density before it is used as a margin.
        val margins = Utils.dpToPx(this, 2)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(margins, 0, margins, 0)
        val lineParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        lineParams.setMargins(0, 0, 0, 0)
        // The checks nest: the second step is styled only once the first is complete, and the
        // third only once the second is.
        if (!onboardingViewModel.firstStepComplete) {
            firstStepImage!!.setImageDrawable(resources.getDrawable(R.drawable.boarding_progress_unchecked_icon))
            firstStepText!!.setTextColor(resources.getColor(R.color.black))
            firstStepImage!!.setLayoutParams(params)
        } else {
            firstStepImage!!.setImageDrawable(resources.getDrawable(R.drawable.boarding_progress_checked_icon))
            firstStepText!!.setTextColor(resources.getColor(R.color.dark_grey))
            firstStepImage!!.setLayoutParams(lineParams)
            lineOne!!.setBackgroundColor(resources.getColor(R.color.colorAccent))
            if (!onboardingViewModel.secondStepComplete) {
                secondStepImage!!.setImageDrawable(resources.getDrawable(R.drawable.boarding_progress_unchecked_icon))
                secondStepText!!.setTextColor(resources.getColor(R.color.black))
                secondStepImage!!.setLayoutParams(params)
            } else {
                secondStepImage!!.setImageDrawable(resources.getDrawable(R.drawable.boarding_progress_checked_icon))
                secondStepText!!.setTextColor(resources.getColor(R.color.dark_grey))
                secondStepImage!!.setLayoutParams(lineParams)
                lineTwo!!.setBackgroundColor(resources.getColor(R.color.colorAccent))
                // With the third step complete, its icon and text are not restyled here.
                if (!onboardingViewModel.thirdStepComplete) {
                    thirdStepImage!!.setImageDrawable(resources.getDrawable(R.drawable.boarding_progress_unchecked_icon))
                    thirdStepText!!.setTextColor(resources.getColor(R.color.black))
                    thirdStepImage!!.setLayoutParams(params)
                }
            }
        }
    }

    /**
     * Skips setup when no user is signed in, since the path needs the user id.
     */
    private fun setLastOnlineListener() {
        val database = FirebaseDatabase.getInstance()
        val uId = FirebaseManager.getInstance().currentUserId
        if (uId == null || uId.isEmpty()) {
            return
        }
        val lastOnlineRef = database.getReference("users/$uId/lastOnline")
        // The special .info/connected path reports this client's connection state and fires again
        // on each connect and disconnect.
        val connectedRef = database.getReference(".info/connected")
        connectedRef.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val connected = snapshot.getValue(Boolean::class.java)!!
                // The timestamp is the local time in epoch seconds at the moment the connection
                // event arrives, not at the later disconnect.
                val nowSeconds = LocalDate.now().atTime(LocalTime.now())
                    .atZone(ZoneId.systemDefault()).toEpochSecond()
                if (connected) {
                    // On each connect a server-side write is queued that stores that timestamp
                    // under lastOnline when the client drops; disconnect events queue nothing.
                    lastOnlineRef.onDisconnect().setValue(nowSeconds)
                }
            }

            override fun onCancelled(error: DatabaseError) {}
        })
    }

    /**
     * Moves to the More tab, where the workspace switch control is shown.
     */
    override fun onSwitchClicked() {
        navigationView!!.selectedItemId = R.id.action_more
    }

    private fun showWhatIsNew() {}

}
