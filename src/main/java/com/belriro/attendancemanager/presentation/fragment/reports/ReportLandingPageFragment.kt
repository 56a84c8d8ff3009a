/*
 * Shows the entry screen for reports and sends the user on to one of three report screens. When
 * the view is created, it first checks whether the user may see reports without a subscription,
 * then wires the cards, then sets the title. Each card sends the same analytics event with a
 * different type value, then builds the next fragment. It gives that fragment a title and this
 * fragment's navigationListener, and hands it to onLoadNextFragment.
 */
package com.belriro.attendancemanager.presentation.fragment.reports

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.billing.BillingManager
import com.belriro.attendancemanager.databinding.FragmentReportLandingPageBinding
import com.belriro.attendancemanager.firebase_manager.BaseFirebaseRepo
import com.belriro.attendancemanager.presentation.fragment.AMFragment
import com.belriro.attendancemanager.presentation.subscription.SubscriptionActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AMFragment::class)
class ReportLandingPageFragment : Hilt_ReportLandingPageFragment() {

    /**
     * Hilt injects this before onViewCreated runs, so validateSubscription can read it there.
     */
    @Inject
    lateinit var billing: BillingManager

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentReportLandingPageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReportLandingPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the listeners are set, but nothing stops after it. If the subscription
        // screen opens, this fragment still gets its listeners and title underneath.
        validateSubscription()
        setUpListeners()
        title = getString(R.string.title_activity_general_report)
    }

    private fun setUpListeners() {
        binding.dailyReportCard.setOnClickListener {
            AnalyticsManager.sendEventWithParam(activity, "report_type_btn_pr", "daily")
            val fragment = ReportsFragment()
            fragment.title = getString(R.string.daily_reports_title)
            // Passing the listener on lets the report screen push further screens through the same
            // navigation.
            fragment.navigationListener = navigationListener

            onLoadNextFragment(fragment)
        }
        binding.studentReportCard.setOnClickListener {
            AnalyticsManager.sendEventWithParam(activity, "report_type_btn_pr", "student")
            val fragment = StudentReportFragment()
            fragment.title = getString(R.string.student_report_title)
            // The student and class screens get setResetViewModel(true); the daily screen does
            // not.
            fragment.setResetViewModel(true)
            fragment.navigationListener = navigationListener

            onLoadNextFragment(fragment)
        }
        binding.classReportCard.setOnClickListener {
            AnalyticsManager.sendEventWithParam(activity, "report_type_btn_pr", "class")
            val fragment = ClassReportFragment()
            fragment.title = getString(R.string.title_activity_class_report)
            fragment.setResetViewModel(true)
            fragment.navigationListener = navigationListener

            onLoadNextFragment(fragment)
        }
    }

    // Shows the subscription screen when the user is outside a workspace and has no subscription
    private fun validateSubscription() {
        // A user in a workspace skips the billing check entirely. A fresh BaseFirebaseRepo is
        // created on each call to read isInWorkspace.
        if (!BaseFirebaseRepo().isInWorkspace && !billing.hasSubscriptions()) {
            val intent = Intent(context, SubscriptionActivity::class.java)
            intent.putExtra("subscription.activity.previous.screen.alora.app", "reports")
            // The result goes to the activity's onActivityResult with request code 11, not to this
            // fragment.
            requireActivity().startActivityForResult(intent, 11)
            // The new screen fades in, and 0 means no exit animation.
            requireActivity().overridePendingTransition(R.anim.fade_in, 0)
        }
    }

}
