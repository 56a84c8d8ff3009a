/*
 * Shows an onboarding congratulation popup whose texts, analytics screen name and button event are
 * all picked from two integer codes, dialogType and nextAction. The caller sets both codes and the
 * listener before showing it. On recreation, onCreate restores the codes, onCreateView fills the
 * views from them, and the button handlers report the chosen next action through the listener
 * before closing. A code that matches no branch leaves the layout's own texts in place and sends
 * no event.
 */
package com.belriro.attendancemanager.presentation.onboarding

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.databinding.CongratsDialogLayoutBinding
import com.belriro.attendancemanager.interfaces.IBoardingNextActionListener

class CongratsDialog : DialogFragment()
 {
     /**
      * Must be assigned before the dialog is dismissed or the next button is clicked, or those
      * events are not reported.
      */
     lateinit var listener : IBoardingNextActionListener

     /**
      * Selects the header texts and the analytics screen, and is expected to be CLASS_CREATED,
      * STUDENT_CREATED or ATTENDANCE_TAKEN.
      */
     var dialogType : Int = OnboardingConstants.CLASS_CREATED
         set(value) {
             field = value
         }

     /**
      * Selects the next-button texts and click event. The default 0 matches none of the NEXT_
      * codes, so an unset value keeps the layout texts, logs nothing and is passed to the listener
      * as 0.
      */
     var nextAction : Int = 0
         set(value) {
             field = value
         }

     private lateinit var binding: CongratsDialogLayoutBinding

     override fun onCreate(savedInstanceState: Bundle?) {
         super.onCreate(savedInstanceState)
         // Values saved in onSaveInstanceState replace whatever the setters held, so a recreated
         // dialog shows the same texts; the current value is the fallback when a key is absent.
         if (savedInstanceState != null) {
             dialogType = savedInstanceState.getInt("congrats_dialog_type", dialogType)
             nextAction = savedInstanceState.getInt("congrats_next_action", nextAction)
         }
     }

     override fun onSaveInstanceState(outState: Bundle) {
         super.onSaveInstanceState(outState)
         outState.putInt("congrats_dialog_type", dialogType)
         outState.putInt("congrats_next_action", nextAction)
     }

     override fun onResume() {
         super.onResume()
         // The screen is reported on every resume, not only the first show, so coming back to the
         // dialog logs it again.
         if(dialogType == OnboardingConstants.CLASS_CREATED){
             AnalyticsManager.setScreen(activity as Activity,"created_cls_sc")
         }else if(dialogType == OnboardingConstants.STUDENT_CREATED){
             AnalyticsManager.setScreen(activity as Activity,"created_stud_sc")
         }else if(dialogType == OnboardingConstants.ATTENDANCE_TAKEN){
             AnalyticsManager.setScreen(activity as Activity,"took_att_sc")
         }
     }
     override fun onCreateView(
         inflater: LayoutInflater, container: ViewGroup?,
         savedInstanceState: Bundle?
     ): View? {
         binding = CongratsDialogLayoutBinding.inflate(inflater, container, false)
         fillViews()
         setListeners()
         return binding.root
     }

     /**
      * Reads binding, so it can only run after onCreateView has inflated it. The two branch chains
      * are independent: for example ATTENDANCE_TAKEN with NEXT_GROUPS gives the attendance header
      * with the groups button.
      */
     fun fillViews(){
         if(dialogType == OnboardingConstants.CLASS_CREATED){
             setTextValue(R.string.boarding_first_class,
                 R.string.boarding_concgrats)
         }else if(dialogType == OnboardingConstants.STUDENT_CREATED){
             setTextValue(R.string.boarding_first_student,
                 R.string.boarding_concgrats)
         }else if(dialogType == OnboardingConstants.ATTENDANCE_TAKEN){
             setTextValue(R.string.boarding_first_attendance,
                 R.string.boarding_good_job)
         }

         if(nextAction == OnboardingConstants.NEXT_ADD_CLASS){
             setButtonText(R.string.boarding_create_class_btn,
                 R.string.boarding_time_to_create_class)
         }else if(nextAction == OnboardingConstants.NEXT_ADD_STUDENT){
             setButtonText(R.string.boarding_create_student_btn,
                 R.string.boarding_time_to_add_student)
         }else if(nextAction == OnboardingConstants.NEXT_TAKE_ATTEN){
             setButtonText(R.string.boarding_take_attendance_btn,
                 R.string.boarding_time_to_take_attendance)
         }else if(nextAction == OnboardingConstants.NEXT_GROUPS){
             setButtonText(R.string.boarding_groups_btn,
                 R.string.boarding_time_to_explore_groups)
         }
     }

     private fun setButtonText(@StringRes resIdNextButton : Int,@StringRes resIdNextStep : Int){
         binding.congratsNextButton.setText(resIdNextButton)
         binding.congratsNextStep.setText(resIdNextStep)
     }

     private fun setTextValue(@StringRes resIdCreatedFirst : Int,@StringRes resIdCongratsTitle : Int){
         binding.congratsCreatedFirst.setText(resIdCreatedFirst)
         binding.congratsTitle.setText(resIdCongratsTitle)
     }

     override fun onDismiss(dialog: DialogInterface) {
         super.onDismiss(dialog)
         // Runs for every dismissal, including the one started by the next button, so that
         // listener gets onNextActionClicked first and then onDialogDismiss.
         if (::listener.isInitialized) listener.onDialogDismiss()
     }

     private fun setListeners(){
         binding.congratsNextButton.setOnClickListener{
             if(nextAction == OnboardingConstants.NEXT_ADD_CLASS){
                 AnalyticsManager.sendEvent(activity,"add_cls_btn_pr")
             }else if(nextAction == OnboardingConstants.NEXT_ADD_STUDENT){
                 AnalyticsManager.sendEvent(activity,"add_stud_empty_btn_pr")
             }else if(nextAction == OnboardingConstants.NEXT_TAKE_ATTEN){
                 AnalyticsManager.sendEvent(activity,"take_att_pr")
             }else if(nextAction == OnboardingConstants.NEXT_GROUPS){
                 AnalyticsManager.sendEvent(activity,"explore_grps_pr")
             }
             if (::listener.isInitialized) listener.onNextActionClicked(nextAction)
             dismiss()
         }
         binding.congratsLaterButton.setOnClickListener{
             // The later button only logs and closes; the listener still hears of it through
             // onDismiss.
             AnalyticsManager.sendEvent(activity,"cancel_btn_pr")
             dismiss()
         }
     }

     override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
         val dialog = Dialog(requireContext())
         dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
         val window = dialog.window
         window?.setBackgroundDrawableResource(android.R.color.transparent)
         return super.onCreateDialog(savedInstanceState)
     }
 }
