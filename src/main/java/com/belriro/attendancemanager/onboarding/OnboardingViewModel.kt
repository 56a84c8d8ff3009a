/*
 * Tracks a two-action onboarding flow in which the user adds a student and adds a class, in either
 * order. The progress flags are loaded once from shared preferences when the view model is built.
 * Each completion method writes its flag back to preferences before it updates the in-memory
 * state. Observers of nextAction learn which step comes next, and selectedNav, dialogToShow and
 * mainMenuId tell the screen which tab, dialog and menu to use.
 */
package com.belriro.attendancemanager.onboarding

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.SharePrefUtils

class OnboardingViewModel(application: Application): AndroidViewModel(application) {

    val context: Context = application.applicationContext
    var onBoardingInProgress = false
    /**
     * Defaults to true and is set only from preferences in init; none of the methods below change
     * it.
     */
    var firstStepComplete = true
    var secondStepComplete = false
    var thirdStepComplete = false
    var selectedNav: Int = R.id.action_students
    var dialogToShow: Int = 0
    var mainMenuId: Int =  R.menu.main_navigation_menu
    var nextAction: MutableLiveData<Int> = MutableLiveData()


    init {
        onBoardingInProgress = SharePrefUtils.getBoolean(context, "shared_pref_boarding_in_progress", false)
        firstStepComplete = SharePrefUtils.getBoolean(context, "shared_pref_boarding_first_step", true)
        secondStepComplete = SharePrefUtils.getBoolean(context, "shared_pref_boarding_second_step", false)
        thirdStepComplete = SharePrefUtils.getBoolean(context, "shared_pref_boarding_third_step", false)
    }

    /**
     * Clears only the in-memory flag and leaves the stored preference as it was, so a new instance
     * reads the old value again.
     */
    fun reset() {
        onBoardingInProgress = false
    }

    fun setupTabs(){
        // The reduced menu is used only while onboarding runs and at least one of the two steps is
        // still open.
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

    fun classAdded(){
        // The guard turns repeat calls into no-ops, so after the first class, or once onboarding
        // has ended, nothing is saved or emitted.
        if (onBoardingInProgress && !thirdStepComplete){
            SharePrefUtils.saveBoolean(context, "shared_pref_boarding_third_step", true)
            thirdStepComplete = true
            selectedNav = R.id.action_classes
            dialogToShow = OnboardingConstants.CLASS_CREATED
            // Example: if the class comes first, the student step is still open and
            // NEXT_ADD_STUDENT is emitted. If the student came first, onboarding ends, the stored
            // in-progress flag is cleared and NEXT_TAKE_ATTEN is emitted.
            if (!secondStepComplete) {
                mainMenuId = R.menu.main_navigation_menu_2
                nextAction.value = OnboardingConstants.NEXT_ADD_STUDENT
            } else {
                mainMenuId = R.menu.main_navigation_menu
                onBoardingInProgress = false
                SharePrefUtils.saveBoolean(context, "shared_pref_boarding_in_progress", false)
                nextAction.value = OnboardingConstants.NEXT_TAKE_ATTEN
            }
        }
    }

    /**
     * Works like classAdded with the roles of the two steps swapped.
     */
    fun studentAdded(){
        if (onBoardingInProgress && !secondStepComplete) {
            SharePrefUtils.saveBoolean(context, "shared_pref_boarding_second_step", true)
            secondStepComplete = true
            selectedNav = R.id.action_students
            dialogToShow = OnboardingConstants.STUDENT_CREATED
            if (!thirdStepComplete) {
                mainMenuId = R.menu.main_navigation_menu_2
                nextAction.value = OnboardingConstants.NEXT_ADD_CLASS
            } else {
                mainMenuId = R.menu.main_navigation_menu
                onBoardingInProgress = false
                SharePrefUtils.saveBoolean(context, "shared_pref_boarding_in_progress", false)
                nextAction.value = OnboardingConstants.NEXT_TAKE_ATTEN
            }
        }
    }
}
