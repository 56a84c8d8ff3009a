/*
 * Shows a congratulation dialog after an onboarding step and offers the next one. dialogType picks
 * the completed step, which sets the title, the first-creation text and the screen name reported
 * on resume. nextAction picks the next button's label, the prompt text and the analytics event
 * sent on click. Both ints are saved in the instance state so they survive recreation. The next
 * button passes nextAction to the listener before dismissing, while the later button only logs and
 * dismisses; any dismissal calls onDialogDismiss if the listener is assigned.
 */
package com.belriro.attendancemanager.onboarding

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.interfaces.IBoardingNextActionListener

class CongratsDialog: DialogFragment(){

    lateinit var rootView: View
    /**
     * Compared with CLASS_CREATED, STUDENT_CREATED and ATTENDANCE_TAKEN (5). Any other value
     * leaves the title and first-creation text as inflated and reports no screen.
     */
    var dialogType: Int = 0 // 1 for student dialog 0 for class dialog
    /**
     * Compared with the NEXT_ constants. For example, 4 (NEXT_TAKE_ATTEN) labels the button for
     * taking attendance and sends take_att_pr on click. An unmatched value sends no event but is
     * still passed to the listener.
     */
    var nextAction: Int = 0
    /**
     * Must be assigned before the dialog is dismissed or the next button is clicked, or those
     * events are not reported.
     */
    lateinit var listener: IBoardingNextActionListener
    lateinit var title: TextView
    lateinit var firstCreate: TextView
    lateinit var nextStep: TextView
    lateinit var nextBtn: Button
    lateinit var laterBtn: Button
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The current field value is the default, so a missing key keeps what was already
        // assigned.
        if (savedInstanceState != null) {
            dialogType = savedInstanceState.getInt("congrats_dialog_type", dialogType)
            nextAction = savedInstanceState.getInt("congrats_next_action", nextAction)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The keys must match the ones read in onCreate.
        outState.putInt("congrats_dialog_type", dialogType)
        outState.putInt("congrats_next_action", nextAction)
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so returning to the dialog reports the screen again.
        if (dialogType==OnboardingConstants.CLASS_CREATED){
            AnalyticsManager.setScreen(activity,"created_cls_sc")
        }else if(dialogType == OnboardingConstants.STUDENT_CREATED){
            AnalyticsManager.setScreen(activity,"created_stud_sc")
        }else if(dialogType == OnboardingConstants.ATTENDANCE_TAKEN){
            AnalyticsManager.setScreen(activity,"took_att_sc")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.congrats_dialog_layout, container, false)

        title = rootView.findViewById(R.id.congrats_title)
        firstCreate = rootView.findViewById(R.id.congrats_created_first)
        nextStep = rootView.findViewById(R.id.congrats_next_step)
        nextBtn = rootView.findViewById(R.id.congrats_next_button)
        laterBtn = rootView.findViewById(R.id.congrats_later_button)
        // fillViews and setListeners use the lateinit view fields, so they must run only after all
        // five views are bound above.
        fillViews()
        setListeners()
        return rootView
    }

    /**
     * The two if-chains are independent: dialogType sets title and firstCreate, and nextAction
     * sets nextBtn and nextStep. Only ATTENDANCE_TAKEN gets the good-job title.
     */
    fun fillViews() {
        if (dialogType == OnboardingConstants.CLASS_CREATED){
            firstCreate.text = getString(R.string.boarding_first_class)
            title.text = getString(R.string.boarding_concgrats)
        }else if(dialogType == OnboardingConstants.STUDENT_CREATED){
            firstCreate.text = getString(R.string.boarding_first_student)
            title.text = getString(R.string.boarding_concgrats)
        }else if (dialogType == OnboardingConstants.ATTENDANCE_TAKEN){
            firstCreate.text = getString(R.string.boarding_first_attendance)
            title.text = getString(R.string.boarding_good_job)
        }

        if (nextAction == OnboardingConstants.NEXT_ADD_CLASS){
            nextBtn.text = getString(R.string.boarding_create_class_btn)
            nextStep.text = getString(R.string.boarding_time_to_create_class)
        }else if(nextAction== OnboardingConstants.NEXT_ADD_STUDENT){
            nextBtn.text = getString(R.string.boarding_create_student_btn)
            nextStep.text = getString(R.string.boarding_time_to_add_student)
        }else if (nextAction == OnboardingConstants.NEXT_TAKE_ATTEN){
            nextBtn.text = getString(R.string.boarding_take_attendance_btn)
            nextStep.text = getString(R.string.boarding_time_to_take_attendance)
        }else if(nextAction == OnboardingConstants.NEXT_GROUPS){
            nextBtn.text = getString(R.string.boarding_groups_btn)
            nextStep.text = getString(R.string.boarding_time_to_explore_groups)
        }
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The guard avoids UninitializedPropertyAccessException when no listener was assigned.
        if (::listener.isInitialized) listener.onDialogDismiss()
    }
    fun setListeners() {
        nextBtn.setOnClickListener{
            if (nextAction == OnboardingConstants.NEXT_ADD_CLASS){
                AnalyticsManager.sendEvent(activity,"add_cls_btn_pr")
            }else if(nextAction == OnboardingConstants.NEXT_ADD_STUDENT){
                AnalyticsManager.sendEvent(activity,"add_stud_empty_btn_pr")
            }else if(nextAction == OnboardingConstants.NEXT_TAKE_ATTEN){
                AnalyticsManager.sendEvent(activity,"take_att_pr")
            }else if(nextAction == OnboardingConstants.NEXT_GROUPS){
                AnalyticsManager.sendEvent(activity,"explore_grps_pr")
            }
            // dismiss() then leads to onDismiss, so the listener receives onNextActionClicked
            // first and onDialogDismiss after it.
            if (::listener.isInitialized) listener.onNextActionClicked(nextAction)
            dismiss()

        }
        // Later never calls onNextActionClicked, so the listener hears only onDialogDismiss.
        laterBtn.setOnClickListener{
            AnalyticsManager.sendEvent(activity,"cancel_btn_pr")
            dismiss()
        }
    }

    /**
     * Builds a plain Dialog with no title bar and a transparent window background, leaving only
     * the inflated layout visible. If there is no context, it falls back to the default dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if(context != null){
            val dialog = Dialog(context!!)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            if (dialog.window != null)
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            return dialog
        }
        return super.onCreateDialog(savedInstanceState)
    }

}
