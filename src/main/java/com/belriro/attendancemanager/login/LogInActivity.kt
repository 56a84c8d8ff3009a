/*
 * Runs the login screen by binding LoginViewModel to the layout and reacting to its LiveData
 * streams. When the view model publishes a non-null user id, the activity configures RevenueCat
 * and Amplitude with that id, records the first name as an analytics identity property, then
 * replaces itself with MainActivity. The other observers log analytics events, hide the keyboard,
 * show toasts, show a reset-success dialog or set field errors. The password-reset dialog sends
 * the entered email back into the view model.
 */
package com.belriro.attendancemanager.login

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.amplitude.api.Amplitude
import com.google.firebase.FirebaseApp
import com.revenuecat.purchases.Purchases
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.activities.MainActivity
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.databinding.ActivityLogInBinding
import com.belriro.attendancemanager.fragment.PasswordRestoreDialog
import com.belriro.attendancemanager.interfaces.IPasswordResetListener

class LogInActivity : AppCompatActivity() {
    lateinit var binding: ActivityLogInBinding

    lateinit var loginViewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this activity, so the same instance and its LiveData state
        // survive configuration changes.
        loginViewModel = ViewModelProvider(this@LogInActivity).get(LoginViewModel::class.java)
        // Observers are registered before binding is assigned. The field-error observers still
        // find binding set, because LiveData delivers values only once the activity is started,
        // which is after onCreate returns.
        setUpObservers()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_log_in)
        binding.lifecycleOwner = this
        binding.viewModel = loginViewModel
        FirebaseApp.initializeApp(this)
        setListeners()
    }

    /**
     * finish() removes the login screen from the back stack, so pressing back in MainActivity does
     * not return here.
     */
    private fun startMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        this.finish()
    }

    private fun setUpObservers() {
        // A null id means nobody is logged in yet; in that case only the analytics screen is
        // recorded.
        loginViewModel.currentUserId.observe(this, Observer<String?> { userId ->
            if (userId != null) {
                // Both SDKs are configured with the user id before MainActivity starts, so later
                // purchase and analytics calls are tied to this user.
                initRevenueCat(userId)
                initAmplitude(userId)
                AnalyticsManager.addIdentityProperty(
                    "firstName",
                    loginViewModel.firstName.capitalize()
                )
                startMainActivity()
            } else {
                AnalyticsManager.setScreen(this, loginViewModel.analyticsScreen)
            }
        })

        // The new button text itself is not used; each change only records the current screen and
        // logs the switch event.
        loginViewModel.switchActionText.observe(this,
            Observer<String> { buttonText ->
                AnalyticsManager.setScreen(this, loginViewModel.analyticsScreen)
                AnalyticsManager.sendEvent(this, "change_sc_btn_pr")
            }
        )

        loginViewModel.loginPressed.observe(
            this,
            Observer<String> {
                AnalyticsManager.sendEvent(this, "cont_btn_pr")
                Utils.hideKeyboard(this)
            }
        )

        loginViewModel.showToastError.observe(
            this,
            Observer<String> { errorMsg ->
                Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
            }
        )

        loginViewModel.fireEvent.observe(
            this,
            Observer<String> { eventName ->
                AnalyticsManager.sendEventWithoutScreen(this, eventName)
            }
        )

        // The PasswordResetData value is ignored; every emission shows the same fixed success
        // dialog.
        loginViewModel.resetSuccess.observe(
            this,
            Observer<PasswordResetData> {
                val resetPasswordBuilder = AlertDialog.Builder(this)
                resetPasswordBuilder.setTitle(getString(R.string.log_in_reset_success_title))
                resetPasswordBuilder.setMessage(getString(R.string.log_in_reset_success_message))
                resetPasswordBuilder.setPositiveButton(
                    getString(R.string.dialog_ok),
                    DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                )
                resetPasswordBuilder.create().show()
            }
        )

        loginViewModel.firstNameError.observe(this, Observer<String> { error ->
            setInputError(binding.loginActivityFirstName, error)
        })

        loginViewModel.emailError.observe(this, Observer<String> { error ->
            setInputError(binding.loginActivityEmailEditText, error)
        })

        loginViewModel.passwordError.observe(this, Observer<String> { error ->
            setInputError(binding.loginActivityPasswordEditText, error)
        })
    }

    /**
     * Passing null clears any error that is currently shown on the field.
     */
    private fun setInputError(editText: EditText, errorMsg: String?) {
        editText.error = errorMsg
    }

    private fun initRevenueCat(userId: String) {
        val API_KEY = getString(R.string.revenue_cat_prod)
        // Debug logging is turned off before configure so the SDK does not log in production.
        Purchases.setDebugLogsEnabled(false)
        Purchases.configure(applicationContext, API_KEY, userId)
    }

    private fun initAmplitude(userId: String?) {
        val API_KEY = getString(R.string.amplitude_prod)
        Amplitude.getInstance().initialize(this, API_KEY, userId)
    }

    private fun setListeners() {
        // Tapping the root layout hides the soft keyboard.
        binding.activityLogIn.setOnClickListener {
            Utils.hideKeyboard(this)
        }

        binding.forgotPassword.setOnClickListener {
            val passwordRestoreDialog = PasswordRestoreDialog()
            // The dialog's OK button hides the keyboard and asks the view model to reset the
            // password for the email entered. A successful reset is shown by the resetSuccess
            // observer above.
            passwordRestoreDialog.setListener(object : IPasswordResetListener {
                override fun onOkClicked(email: String) {
                    Utils.hideKeyboard(this@LogInActivity)
                    loginViewModel.resetPassword(email)
                }
            })
            passwordRestoreDialog.show(fragmentManager, "restorePassword")
            AnalyticsManager.sendEvent(this, "forgot_password_btn_pr")
        }
    }
}
