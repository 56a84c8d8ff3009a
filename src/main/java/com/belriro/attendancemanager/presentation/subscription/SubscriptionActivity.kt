/*
 * Shows the subscription offer screen. The injected BillingManager's year and month flows fill in
 * the price text, and the monthly and yearly buttons start a purchase flow with the matching
 * AloraPurchases id. The close button, the error dialog's cancel and the back press each set
 * RESULT_CANCELED and finish with a fade-out. Tapping feature5 opens CollaborationInfoDialog.
 */
package com.belriro.attendancemanager.presentation.subscription

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.billing.BillingManager
import com.belriro.attendancemanager.billing.entity.AloraPurchases
import com.belriro.attendancemanager.databinding.SubscriptionLayoutBinding
import com.belriro.attendancemanager.interfaces.IErrorDialogListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class SubscriptionActivity: Hilt_SubscriptionActivity(), IErrorDialogListener {

    lateinit var mBinding: SubscriptionLayoutBinding


    @Inject
    lateinit var billing: BillingManager

    private var previousScreen: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        billing.purchases
        mBinding = DataBindingUtil.setContentView(this, R.layout.subscription_layout)
        // Stays null when the launching intent has no such extra.
        previousScreen = intent.getStringExtra("subscription.activity.previous.screen.alora.app")

        billing.hasSubscriptions()

        setUpListeners()
        // Each flow gets its own coroutine because collectLatest suspends until its flow
        // completes, so a second collector in the same launch would not start while the first flow
        // is still open; lifecycleScope cancels both when the activity is destroyed.
        lifecycleScope.launch {
            billing.yearFlow.collectLatest {   mBinding.trialDescription.text = getString(R.string.trial_description, it) }
        }

        lifecycleScope.launch {
            billing.monthFlow.collectLatest {   mBinding.monthlyButton.text = getString(R.string.month_price, it) }
        }
    }


    override fun onResume() {
        super.onResume()
        AnalyticsManager.setScreen(this, "subs_prpt_sc")
    }


    private fun setUpListeners() {
        mBinding.monthlyButton.setOnClickListener {
            billing.launchBillingFlow(AloraPurchases.PREMIUM_MONTH.id)
        }

        mBinding.yearSubButton.setOnClickListener {
            billing.launchBillingFlow(AloraPurchases.PREMIUM_YEAR.id)
        }

        mBinding.closeSubs.setOnClickListener {
            AnalyticsManager.sendEvent(
                this,
                "cancel_btn_pr"
            )
            // The result is set before finish so the caller receives the cancellation; the
            // transition call then uses no enter animation and fades this screen out.
            setResult(RESULT_CANCELED)
            this.finish()
            //Closing this activity
            overridePendingTransition(0, R.anim.fade_out)
        }

        mBinding.feature5.setOnClickListener {
            CollaborationInfoDialog().show(supportFragmentManager, "collaboration_help")
        }
    }

    override fun onRetryClicked() {


    }

    override fun onCancelClicked() {
        setResult(RESULT_CANCELED)
        this.finish()
        //Closing this activity
        overridePendingTransition(0, R.anim.fade_out)
    }

    override fun onBackPressed() {
        // Set before super.onBackPressed, which finishes the activity, so the caller sees the
        // cancelled result.
        setResult(RESULT_CANCELED)
        super.onBackPressed()
        //Closing this activity
        overridePendingTransition(0, R.anim.fade_out)
    }
}
