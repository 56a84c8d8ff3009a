/*
 * Drives a combined log-in and sign-up screen. Text callbacks store the email, password and first
 * name and clear their errors. onAuthButtonClick then validates these fields and calls either
 * Firebase sign-in or account creation. Results return through LiveData fields that the task
 * listeners post to. A single loginActive flag, seeded from shared preferences, decides which
 * labels switchViews shows and which validation and auth call run. Successful auth writes
 * preference flags, and sign-up also queues a welcome mail document and creates the user record.
 */
package com.belriro.attendancemanager.login

import android.content.SharedPreferences
import android.content.res.Resources

import androidx.lifecycle.MutableLiveData

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.belriro.attendancemanager.AttendanceManagerApplication
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.AloraResources
import com.belriro.attendancemanager.firebase_manager.FirebaseManager
import com.belriro.attendancemanager.viewmodels.BaseViewModel

class LoginViewModel(private val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance(),

                     private val sharedPref: SharedPreferences? = AttendanceManagerApplication.sharedPref,
                     private val sharedPrefEditor: SharedPreferences.Editor? = AttendanceManagerApplication.sharedPrefEditor,
                     private val resources: Resources? = AttendanceManagerApplication.appResources,
                     private val firebaseManager: FirebaseManager = FirebaseManager.getInstance()) : BaseViewModel() {

    /**
     * Log-in mode starts only when preferences exist and the first-open flag was stored as false,
     * so a missing preference store or a fresh install opens in sign-up mode.
     */
    private var loginActive: Boolean = sharedPref != null && sharedPref?.getBoolean("shared_pref_first_open", true) == false
    /**
     * Shown unless the flag was stored as false, so a null preference store also shows the
     * proposition.
     */
    private var showProposition: Boolean = sharedPref?.getBoolean("shared_pref_show_proposition", true) != false

    val switchActionText = MutableLiveData<String>()
    val buttonText = MutableLiveData<String>()
    val forgetPasswordVisibility = MutableLiveData<Boolean>()
    val firstNameVisibility = MutableLiveData<Boolean>()
    val switchPromptText = MutableLiveData<String>()
    val valuePropVisibility = MutableLiveData<Boolean>(showProposition)
    val loadingVisibility = MutableLiveData<Boolean>(false)

    val emailError = MutableLiveData<String?>()
    val passwordError = MutableLiveData<String?>()
    val firstNameError = MutableLiveData<String?>()

    var email: String = ""
    var password: String = ""
    var firstName: String = ""
    val showToastError = MutableLiveData<String>()
    val loginPressed = MutableLiveData<String>()
    val resetSuccess = MutableLiveData<PasswordResetData>()
    val fireEvent = MutableLiveData<String?>()
    val currentUserId = MutableLiveData<String?>()

    /**
     * Follows the current mode, so the value changes after each toggle.
     */
    val analyticsScreen: String get() = if (loginActive) "log_in_sc" else "sign_up_sc"

    init {
        // Seeded before any auth call so observers can react to a user who is already signed in.
        currentUserId.value = firebaseAuth.currentUser?.uid
        switchViews()
    }

    /**
     * Each branch sets all five fields, so nothing from the previous mode lingers after a toggle.
     */
    fun switchViews() {
        if (loginActive) {
            switchActionText.value = AloraResources.grabString(R.string.log_in_sign_up_text)
            buttonText.value = AloraResources.grabString(R.string.log_in_log_in_text)
            forgetPasswordVisibility.value = true
            firstNameVisibility.value = false
            switchPromptText.value = AloraResources.grabString(R.string.log_in_no_account_text)
        } else {
            switchActionText.value = AloraResources.grabString(R.string.log_in_log_in_text)
            buttonText.value = AloraResources.grabString(R.string.log_in_sign_up_text)
            forgetPasswordVisibility.value = false
            firstNameVisibility.value = true
            switchPromptText.value = AloraResources.grabString(R.string.log_in_have_account_text)
        }
    }

    fun valuePropClicked() {
        valuePropVisibility.value = false
        // Persisting false keeps the proposition hidden on later launches, because the initial
        // value of showProposition reads this key.
        sharedPrefEditor?.putBoolean("shared_pref_show_proposition", false)
        sharedPrefEditor?.apply()
    }

    /**
     * The signature matches a text-changed callback, but only the full text is used, and any edit
     * clears the stale error.
     */
    fun onEmailEntered(text: CharSequence, start: Int, before: Int, count: Int) {
        email = text.toString()
        emailError.value = null
    }

    fun onPasswordEntered(text: CharSequence, start: Int, before: Int, count: Int) {
        password = text.toString()
        passwordError.value = null
    }

    fun onFirstNameChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        firstName = text.toString()
        firstNameError.value = null
    }

    fun onAuthButtonClick() {
        // Emitted before validation, so observers see every press, including rejected ones.
        loginPressed.value = ""
        if (!isInputValid()) return
        // The spinner is turned off again in the success and failure branches of the listeners
        // below.
        loadingVisibility.value = true
        if (loginActive)
            login()
        else
            signup()
    }

    fun login() {
        firebaseAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener {
            if (!it.isSuccessful) {
                loadingVisibility.postValue(false)
                // A failure without an exception posts an empty message.
                showToastError.postValue(it.exception?.message ?: "")
            } else {
                loadingVisibility.postValue(false)
                // Marks the first open as done, so the next launch starts in log-in mode.
                sharedPrefEditor?.putBoolean("shared_pref_first_open", false)
                sharedPrefEditor?.apply()
                currentUserId.postValue(firebaseAuth.currentUser?.uid)
            }
        }
    }

    fun signup() {
        firebaseAuth.createUserWithEmailAndPassword(email, password)
                .addOnFailureListener {
                    loadingVisibility.postValue(false)
                    showToastError.postValue(it.message)
                }
                .addOnCompleteListener {
                    if (!it.isSuccessful) {
                        // A failed task with no exception leaves the spinner and the toast
                        // untouched.
                        if (it.exception == null) return@addOnCompleteListener
                        loadingVisibility.postValue(false)
                        showToastError.postValue(it.exception?.message)
                    } else {
                        saveSignUpBooleans()

                        sendWelcomeEmail()

                        loadingVisibility.postValue(false)
                        // Uses the capitalized name, so "anna" is stored as "Anna", the same form
                        // the welcome mail uses.
                        firebaseManager.createUserInDatabase(resources, firebaseAuth.currentUser, firstName.capitalize())
                        currentUserId.postValue(firebaseAuth.currentUser?.uid)
                        fireEvent.postValue("sign_up")
                    }
                }
    }

    private fun sendWelcomeEmail() {
        // Adds a document to the "mail" collection with the recipient, the template name "welcome"
        // and the capitalized first name; the result of the write is not observed.
        Firebase.firestore.collection("mail").add(
            hashMapOf(
                "to" to email,
                "template" to hashMapOf(
                    "name" to "welcome",
                    "data" to hashMapOf("name" to firstName.capitalize())
                )
            )
        )
    }

    /**
     * Every empty field gets its error before the method returns, so all errors show at once; for
     * example, in sign-up mode with email "a@b" and the other fields empty, two errors are set and
     * it returns false.
     */
    fun isInputValid(): Boolean {

        if (email.isEmpty()) emailError.value = AloraResources.grabString(R.string.add_student_required_error)
        if (password.isEmpty()) passwordError.value = AloraResources.grabString(R.string.add_student_required_error)
        if (!loginActive && firstName.isEmpty()) firstNameError.value = AloraResources.grabString(R.string.add_student_required_error)

        return if (loginActive)
            !(email.isEmpty() || password.isEmpty())
        else
            !(email.isEmpty() || password.isEmpty() || firstName.isEmpty())
    }

    fun onViewSwitchClicked() {
        // Toggling keeps the entered text and any shown errors.
        loginActive = !loginActive
        switchViews()
    }

    fun resetPassword(email: String) {
        // The email parameter shadows the field, and resetSuccess reports the outcome together
        // with that address, whether the reset succeeded or failed.
        firebaseAuth.sendPasswordResetEmail(email)
            .addOnCompleteListener { resetSuccess.postValue(PasswordResetData(it.isSuccessful, email)) }
            .addOnFailureListener { showToastError.postValue(it.message) }
    }

    fun saveSignUpBooleans() {
        // Same first-open flag that login writes, plus boarding state starting at its first step.
        sharedPrefEditor?.putBoolean("shared_pref_first_open", false)
        //the user should go through boarding by default
        sharedPrefEditor?.putBoolean("shared_pref_boarding_in_progress", true)
        sharedPrefEditor?.putBoolean("shared_pref_boarding_first_step", true)
        sharedPrefEditor?.putBoolean("shared_pref_boarding_second_step", false)
        sharedPrefEditor?.putBoolean("shared_pref_boarding_third_step", false)
        sharedPrefEditor?.apply()
    }
}
