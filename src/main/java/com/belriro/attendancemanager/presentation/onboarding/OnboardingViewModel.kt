/*
 * Tracks onboarding progress across the add-student and add-class steps, persisting each flag in
 * preferences so it survives restarts. The init block loads the flags. classAdded and studentAdded
 * each complete their own step once, pick the congratulation dialog and menu, and publish the
 * suggested next action through LiveData. setupTabs recomputes the menu from the same flags.
 * Whichever of the two steps finishes second ends onboarding and suggests taking attendance.
 */
package com.belriro.attendancemanager.presentation.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.sharedManager.SharePrefUtils
import com.belriro.attendancemanager.presentation.onboarding.OnboardingConstants.Companion.CLASS_CREATED
import com.belriro.attendancemanager.presentation.onboarding.OnboardingConstants.Companion.NEXT_ADD_CLASS
import com.belriro.attendancemanager.presentation.onboarding.OnboardingConstants.Companion.NEXT_ADD_STUDENT
import com.belriro.attendancemanager.presentation.onboarding.OnboardingConstants.Companion.NEXT_TAKE_ATTEN
import com.belriro.attendancemanager.presentation.onboarding.OnboardingConstants.Companion.STUDENT_CREATED
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val sharePrefUtils: SharePrefUtils
) : ViewModel() {

    var onBoardingInProgress: Boolean
    var selectedNav : Int
    var firstStepComplete: Boolean
    var secondStepComplete: Boolean
    var thirdStepComplete: Boolean
    var dialogToShow : Int = 0
    var nextAction : MutableLiveData<Int>
    var mainMenuId : Int

    init {
        selectedNav = R.id.action_students
        mainMenuId = R.menu.main_navigation_menu
        // Defaults to false, so onboarding is active only when true has been stored under this
        // key.
        onBoardingInProgress =  sharePrefUtils.getBoolean(
            "shared_pref_boarding_in_progress",
            false
        )
        firstStepComplete =  sharePrefUtils.getBoolean(
            "shared_pref_boarding_first_step",
            true
        )
        secondStepComplete =  sharePrefUtils.getBoolean(
            "shared_pref_boarding_second_step",
            false
        )
        thirdStepComplete =  sharePrefUtils.getBoolean(
            "shared_pref_boarding_third_step",
            false
        )
        nextAction = MutableLiveData()
    }

    fun classAdded() {
        if (onBoardingInProgress) {
            // Guards against repeats: a second class added during onboarding changes nothing.
            if (!thirdStepComplete) {
                sharePrefUtils.saveBoolean(
                    "shared_pref_boarding_third_step",
                    true
                )
                thirdStepComplete = true
                selectedNav = R.id.action_classes
                dialogToShow = CLASS_CREATED

                // Example: a class is added first while the student step is still false, so the
                // reduced menu stays and the next action is NEXT_ADD_STUDENT. A later studentAdded
                // then takes its else branch and ends onboarding.
                if (!secondStepComplete) {
                    mainMenuId = R.menu.main_navigation_menu_2
                    // Set after dialogToShow and mainMenuId because LiveData setValue notifies
                    // active observers at once, so they read the updated fields. It must be called
                    // on the main thread.
                    nextAction.value = NEXT_ADD_STUDENT
                } else {
                    // Switch to the full menu and turn off onboarding_in_progress
                    mainMenuId = R.menu.main_navigation_menu
                    onBoardingInProgress = false
                    sharePrefUtils.saveBoolean(
                        "shared_pref_boarding_in_progress",
                        false
                    )

                    nextAction.value = NEXT_TAKE_ATTEN
                }

            }
        }
    }

    fun studentAdded(){
        if (onBoardingInProgress) {
            if (!secondStepComplete) {
                sharePrefUtils.saveBoolean(
                    "shared_pref_boarding_second_step",
                    true
                )
                secondStepComplete = true
                selectedNav = R.id.action_students
                dialogToShow = STUDENT_CREATED

                if (!thirdStepComplete) {
                    mainMenuId = R.menu.main_navigation_menu_2
                    nextAction.value = NEXT_ADD_CLASS
                } else {
                    // Switch to the full menu and turn off onboarding_in_progress
                    mainMenuId = R.menu.main_navigation_menu
                    onBoardingInProgress = false
                    sharePrefUtils.saveBoolean(
                        "shared_pref_boarding_in_progress",
                        false
                    )
                    nextAction.value = NEXT_TAKE_ATTEN
                }
            }
        }
    }

    fun reset() {
        // Only clears the in-memory flag and leaves the stored preference alone, so a new instance
        // reads the saved value again.
        onBoardingInProgress = false
    }

    fun setupTabs() {
        // For example, onboarding in progress with the student step done but not the class step
        // gives main_navigation_menu_2.
        if (onBoardingInProgress) {
            if (secondStepComplete && thirdStepComplete) {
                mainMenuId = R.menu.main_navigation_menu
            } else {
                mainMenuId = R.menu.main_navigation_menu_2
            }
        } else {
            mainMenuId = R.menu.main_navigation_menu
        }
    }

}
