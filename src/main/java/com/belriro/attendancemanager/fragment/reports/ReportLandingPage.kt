/*
 * Shows the reports landing screen: three cards (daily, student and class), each of which opens
 * its own report fragment through the shared navigation listener. A subscription check runs
 * whenever the view is created. Inside a workspace the check does nothing. Outside one, the screen
 * either looks up the RevenueCat entitlement or opens the subscription screen. The binding has to
 * be inflated before the click listeners are attached.
 */
package com.belriro.attendancemanager.fragment.reports

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceivePurchaserInfoListener
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.databinding.FragmentReportLandingPageBinding
import com.belriro.attendancemanager.firebase_manager.BaseFirebaseRepo
import com.belriro.attendancemanager.fragment.AMFragment
import com.belriro.attendancemanager.subscription.SubscriptionActivity
import com.belriro.attendancemanager.subscription.SubscriptionUtils

/**
 * A simple [Fragment] subclass.
 */
class ReportLandingPage : AMFragment() {

    /**
     * Assigned in onCreateView, and every later access depends on that. Because the property is
     * lateinit, reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentReportLandingPageBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentReportLandingPageBinding.inflate(inflater, container, false)

        // onCreateView runs each time the fragment's view is recreated, so the check also repeats
        // when the user comes back from the back stack, not only on first display.
        validateSubscription()

        // This must run after the inflate, because the listeners are attached to cards held by the
        // binding.
        setUpListeners()
        title = getString(R.string.title_activity_general_report)

        return binding.root
    }

    private fun setUpListeners() {

        // Each card follows the same steps: log "report_type_btn_pr" with the report type, build
        // the fragment, set its title, pass on this fragment's navigationListener so the next
        // screen can navigate the same way, then hand it to onLoadNextFragment.
        binding.dailyReportCard.setOnClickListener {
            AnalyticsManager.sendEventWithParam(activity,"report_type_btn_pr", "daily")
            val reportsFragment = ReportsFragment()
            reportsFragment.title = getString(R.string.daily_reports_title)
            reportsFragment.navigationListener = this.navigationListener
            onLoadNextFragment(reportsFragment)
        }

        binding.studentReportCard.setOnClickListener {
            AnalyticsManager.sendEventWithParam(activity,"report_type_btn_pr", "student")
            val studentReportFragment = StudentReportFragment()
            studentReportFragment.title = getString(R.string.student_report_title)
            // The student and class cards call setResetViewModel(true); the daily card does not.
            studentReportFragment.setResetViewModel(true)
            studentReportFragment.navigationListener = this.navigationListener
            onLoadNextFragment(studentReportFragment)
        }

        binding.classReportCard.setOnClickListener {
            AnalyticsManager.sendEventWithParam(activity,"report_type_btn_pr", "class")
            val classReportfragment = ClassReportFragment()
            classReportfragment.title = getString(R.string.title_activity_class_report)
            classReportfragment.setResetViewModel(true)
            classReportfragment.navigationListener = this.navigationListener
            onLoadNextFragment(classReportfragment)
        }
    }

    // Outside a workspace: if the subscription is validated through Firebase, sync
    // RevenueCat purchases when the premium entitlement is not active;
    // otherwise open the subscription screen.
    fun validateSubscription() {
        val firebaseRepo = BaseFirebaseRepo()
        // Inside a workspace neither branch runs, so the screen opens with no subscription check.
        if (!firebaseRepo.isInWorkspace()) {
            if (SubscriptionUtils.validateSubsThroughFirebase()) {
                Purchases.getSharedInstance()
                    .getPurchaserInfo(object : ReceivePurchaserInfoListener {
                        override fun onReceived(purchaserInfo: PurchaserInfo) {
                            // The entitlement is looked up by key. If the key is missing, the
                            // value is null, and the `!= true` test treats null the same as
                            // inactive, so a sync is started in both cases.
                            val entitlementInfo = purchaserInfo.entitlements["alora-premium"]
                            if (entitlementInfo?.isActive != true) {
                                Purchases.getSharedInstance().syncPurchases()
                            }
                        }

                        override fun onError(error: PurchasesError) {
                        }
                    })
            } else {
                // The subscription screen is started from the host activity, not the fragment, so
                // the result with request code 11 goes to the activity. If the fragment is
                // detached and activity is null, nothing opens.
                val intent = Intent(context, SubscriptionActivity::class.java)
                intent.putExtra("subscription.activity.previous.screen.alora.app", "reports")
                activity?.startActivityForResult(intent, 11)
                // Uses a fade-in as the enter animation; 0 means no exit animation.
                activity?.overridePendingTransition(R.anim.fade_in, 0)
            }
        }
    }

    /**
     * newInstance takes no arguments and is equivalent to calling the constructor.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment ReportLandingPage.
         */
        @JvmStatic
        fun newInstance() = ReportLandingPage()


    }
}
