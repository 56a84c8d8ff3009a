/*
 * Drives the sign-in screen by getting a LoginViewModel, binding it to the layout and reacting to
 * the view model's LiveData. When currentUserId emits a non-null id, the activity sets up
 * Amplitude with that id, records the first name as an analytics identity property and replaces
 * itself with MainActivity; a null id only reports the current screen. Other observers send
 * analytics events, show toasts, set field errors and show a dialog after a successful password
 * reset. Observers are registered before binding is assigned, but LiveData delivers values only
 * once the activity is started, after onCreate has finished.
 */
package com.belriro.attendancemanager.presentation.login

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.amplitude.api.Amplitude
import com.google.firebase.FirebaseApp
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.databinding.ActivityLogInBinding
import com.belriro.attendancemanager.presentation.activities.MainActivity
import com.belriro.attendancemanager.presentation.fragment.PasswordRestoreDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class LogInActivity : Hilt_LogInActivity() {

    lateinit var binding: ActivityLogInBinding

    lateinit var loginViewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider scoped to this activity returns the same LoginViewModel after a
        // configuration change, so entered data and pending state survive rotation.
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        setUpObservers()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_log_in)
        binding.lifecycleOwner = this
        binding.viewModel = loginViewModel
        FirebaseApp.initializeApp(this)

        setListeners()
    }

    private fun startMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the sign-in screen from the back stack, so pressing back in
        // MainActivity does not return here.
        finish()
    }

    private fun setUpObservers() {
        // A non-null user id means the user is signed in
        loginViewModel.currentUserId.observe(
            this,
            {
                // A null id means nobody is signed in, so the screen stays and only its analytics
                // screen name is reported.
                if (it != null) {
                    initAmplitude(it)
                    AnalyticsManager.addIdentityProperty(
                        "firstName", loginViewModel.firstName.capitalize())
                    startMainActivity()
                } else {
                    AnalyticsManager.setScreen(this, loginViewModel.analyticsScreen)
                }
            })
        loginViewModel.switchActionText.observe(
            this,
            {
                // The screen name is sent again because switching the action changes what
                // analyticsScreen reports.
                AnalyticsManager.setScreen(this, loginViewModel.analyticsScreen)
                AnalyticsManager.sendEvent(this, "change_sc_btn_pr")
            })
        loginViewModel.loginPressed.observe(
            this,
            {
                AnalyticsManager.sendEvent(this, "cont_btn_pr")
                Utils.hideKeyboard(this)
            })
        loginViewModel.showToastError.observe(
            this,
            {
                Toast.makeText(this, it, Toast.LENGTH_LONG).show()
            })
        loginViewModel.fireEvent.observe(
            this,
            {
                AnalyticsManager.sendEventWithoutScreen(this, it)
            })
        loginViewModel.resetSuccess.observe(
            this,
            {
                // Failed resets emit here too; only a result with success set to true opens the
                // confirmation dialog.
                if (!it.success) return@observe
                val alertDialogBuilder = AlertDialog.Builder(this)
                alertDialogBuilder.setTitle(getString(R.string.log_in_reset_success_title))
                alertDialogBuilder.setMessage(getString(R.string.log_in_reset_success_message))
                alertDialogBuilder.setPositiveButton(getString(R.string.dialog_ok)) { dialog, _ -> dialog.dismiss() }
                val alertDialog = alertDialogBuilder.create()
                alertDialog.show()
            })

        loginViewModel.firstNameError.observe(this,
            { setInputError(binding.loginActivityFirstName, it) })
        loginViewModel.emailError.observe(this,
            { setInputError(binding.loginActivityEmailEditText, it) })
        loginViewModel.passwordError.observe(this, { setInputError(binding.loginActivityPasswordEditText, it) })
    }
    /**
     * Passing null clears the field's error indicator, so the view model can remove an error by
     * emitting null.
     */
    private fun setInputError(editText: EditText, errorMsg: String?) {
        editText.error = errorMsg
    }

    private fun initAmplitude(userId: String) {
        // The key comes from a string resource, and initializing with the user id ties later
        // Amplitude events to that user.
        val ampApiKey = getString(R.string.amplitude_prod)
        Amplitude.getInstance()
            .initialize(this, ampApiKey, userId)
    }

    private fun setListeners() {
        // Tapping the root layout outside a field dismisses the soft keyboard.
        binding.activityLogIn.setOnClickListener {
            Utils.hideKeyboard(this)
        }
        binding.forgotPassword.setOnClickListener {
            val dialog = PasswordRestoreDialog()
            // The value the dialog returns is passed directly to resetPassword, and the result
            // arrives later through resetSuccess or showToastError.
            dialog.setListener {
                Utils.hideKeyboard(this)
                loginViewModel.resetPassword(it)
            }
            dialog.show(fragmentManager, "restorePassword")
            AnalyticsManager.sendEvent(this, "forgot_password_btn_pr")
        }
    }
}
