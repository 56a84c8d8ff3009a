/*
 * Drives a combined log-in and sign-up screen on Firebase email-password authentication, exposing
 * LiveData that the view binds to and updating it from text callbacks and clicks. The loginActive
 * flag, seeded from the first-open preference, decides which labels switchViews shows, which
 * fields isInputValid requires, and whether onAuthButtonClick calls login or signup. Both paths
 * hide the loading indicator and post errors or the signed-in uid from Firebase task callbacks. A
 * successful login is still rejected when the repository reports the account deactivated. Sign-up
 * writes onboarding preferences, queues a welcome mail document and creates the user record.
 */
package com.belriro.attendancemanager.presentation.login

import android.content.SharedPreferences
import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.belriro.attendancemanager.AttendanceManagerApplication
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.AloraResources
import com.belriro.attendancemanager.common.viewmodels.BaseViewModel
import com.belriro.attendancemanager.firebase_manager.FirebaseManager
import com.belriro.attendancemanager.repository.user.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(private val userRepository: UserRepository) : BaseViewModel() {

    private val firebaseAuth = FirebaseAuth.getInstance()
    /**
     * Preferences and the editor may be null, and every use is null-safe, so reads fall back to
     * defaults and writes are skipped.
     */
    private val sharedPref: SharedPreferences? = AttendanceManagerApplication.getSharedPref()
    private val sharedPrefEditor: SharedPreferences.Editor? = AttendanceManagerApplication.getSharedPrefEditor()
    private val resources: Resources? = AttendanceManagerApplication.getAppResources()
    private val firebaseManager: FirebaseManager = FirebaseManager.getInstance()
    val analyticsScreen: String
        get() = if (loginActive) "log_in_sc" else "sign_up_sc"

    /**
     * Starts in login mode only when preferences exist and the first-open flag was already stored
     * as false; a fresh install, where the key is missing and defaults to true, opens in sign-up
     * mode.
     */
    private var loginActive = (sharedPref != null) && !sharedPref.getBoolean("shared_pref_first_open", true)
    /**
     * Defaults to showing the value proposition when the key is missing or preferences are null.
     */
    private var showProposition = sharedPref?.getBoolean("shared_pref_show_proposition", true) ?: true
    val switchActionText = MutableLiveData<String>()
    val buttonText = MutableLiveData<String>()
    val forgetPasswordVisibility = MutableLiveData<Boolean>()
    val firstNameVisibility = MutableLiveData<Boolean>()
    val switchPromptText = MutableLiveData<String>()
    val valuePropVisibility = MutableLiveData(showProposition)
    val loadingVisibility = MutableLiveData(false)
    val emailError = MutableLiveData<String?>()
    val passwordError = MutableLiveData<String?>()
    val firstNameError = MutableLiveData<String?>()
    var email = ""
    private var password = ""
    var firstName = ""
    val showToastError = MutableLiveData<String>()
    val loginPressed = MutableLiveData<String>()
    val resetSuccess = MutableLiveData<PasswordResetData>()
    val fireEvent = MutableLiveData<String>()
    val currentUserId = MutableLiveData<String?>()
    private var auth: FirebaseAuth

    init {
        auth = Firebase.auth
        val curr = auth.currentUser
        Log.e("TAG", ": curr = ${curr?.uid} ")
        Log.e("TAG", " firebaseAuth.currentUser?.uid = ${firebaseAuth.currentUser?.uid}: ")
        // Holds the uid of a session that is already signed in, or null when nobody is.
        currentUserId.value = firebaseAuth.currentUser?.uid
        // Property initializers have already run, so loginActive is set before the labels are
        // chosen.
        switchViews()
    }

    /**
     * The switch action always names the opposite mode; sign-up shows the first-name field and
     * hides forgot-password.
     */
    fun switchViews() {
        if (!loginActive) {
            switchActionText.value = AloraResources.grabString(R.string.log_in_log_in_text)
            buttonText.value = AloraResources.grabString(R.string.log_in_sign_up_text)
            forgetPasswordVisibility.value = false
            firstNameVisibility.value = true
            switchPromptText.value = AloraResources.grabString(R.string.log_in_have_account_text)
        } else {
            switchActionText.value = AloraResources.grabString(R.string.log_in_sign_up_text)
            buttonText.value = AloraResources.grabString(R.string.log_in_log_in_text)
            forgetPasswordVisibility.value = true
            firstNameVisibility.value = false
            switchPromptText.value = AloraResources.grabString(R.string.log_in_no_account_text)
        }
    }

    fun valuePropClicked() {
        valuePropVisibility.value = false
        // Persisting false makes showProposition, and so valuePropVisibility, start hidden the
        // next time this ViewModel is built.
        sharedPrefEditor?.putBoolean("shared_pref_show_proposition", false)
        sharedPrefEditor?.apply()
    }

    /**
     * Only the text is used from the text-change signature; each keystroke clears any shown error.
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
        // Emits before validation, so observers hear every press even when input is rejected.
        loginPressed.value = ""

        if (!isInputValid()) return

        // Shown only once validation passes; each completion branch below hides it again.
        loadingVisibility.value = true

        if (loginActive)
            login()
        else
            signup()
    }

     fun login() {
        firebaseAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener { task ->
            task.isSuccessful.let {
                // On failure the Firebase exception message is posted, or an empty string if none
                // is present.
                if (!it) {
                    loadingVisibility.postValue(false)
                    Log.e("TAG", "login: ${task.exception?.message} ")
                    showToastError.postValue(task.exception?.message ?: "")
                    return@addOnCompleteListener
                }
                // The deactivation check runs in viewModelScope, so it is cancelled if the
                // ViewModel is cleared first.
                viewModelScope.launch {
                    // Deactivated accounts are rejected even after a successful sign-in
                    val isDeactivated = userRepository.isUserDeactivated
                    if (isDeactivated) {
                        // Signing out drops the session that was just opened, so currentUserId is
                        // never posted for a deactivated account.
                        firebaseAuth.signOut()
                        loadingVisibility.postValue(false)
                        val msg = "There is no user record corresponding to this identifier. The user may have been deleted. "
                        showToastError.postValue(msg)
                        return@launch
                    }

                    Log.e("TAG", "login: asdfasdf ")

                    loadingVisibility.postValue(false)
                    // Storing first-open as false makes the next launch of this screen open in
                    // login mode.
                    sharedPrefEditor?.putBoolean("shared_pref_first_open", false)
                    sharedPrefEditor?.apply()
                    currentUserId.postValue(firebaseAuth.currentUser?.uid)
                }
            }
        }
    }

    private fun signup() {
        firebaseAuth.createUserWithEmailAndPassword(email, password)
                .addOnFailureListener {
                    loadingVisibility.postValue(false)
                    showToastError.postValue(it.message)
                }
                .addOnCompleteListener {
                    if (!it.isSuccessful) {
                        it.exception?.let {
                            loadingVisibility.postValue(false)
                            showToastError.postValue(it.message)
                        }
                        return@addOnCompleteListener
                    }
                    // After creation: store onboarding flags, queue the welcome mail, hide
                    // loading, create the database record, then publish the uid and the sign_up
                    // event.
                    saveSignUpBooleans()
                    sendWelcomeEmail()
                    loadingVisibility.postValue(false)
                    // Locale.ROOT keeps casing independent of the device language, e.g. "ana"
                    // becomes "ANA".
                    firebaseManager.createUserInDatabase(resources, firebaseAuth.currentUser, firstName.uppercase(Locale.ROOT))
                    currentUserId.postValue(firebaseAuth.currentUser?.uid)
                    fireEvent.postValue("sign_up")
                }
    }

    /**
     * Adds a document to the mail collection shaped {to: email, template: {name: "welcome", data:
     * {name: first name}}}; capitalize only raises the first letter, so "ana" becomes "Ana".
     */
    private fun sendWelcomeEmail() {
        val db = Firebase.firestore
        val map = hashMapOf("name" to firstName.capitalize())
        val templateMap = hashMapOf("name" to "welcome", "data" to map)
        val mailMap = hashMapOf("to" to email, "template" to templateMap)
        db.collection("mail").add(mailMap)
    }

    /**
     * Each empty field gets its error instead of stopping at the first, e.g. sign-up with only an
     * email flags password and first name and returns false.
     */
    fun isInputValid(): Boolean {
        val required = R.string.add_student_required_error
        if (email.isEmpty()) emailError.value = AloraResources.grabString(required)
        if (password.isEmpty()) passwordError.value = AloraResources.grabString(required)
        if (!loginActive && firstName.isEmpty()) firstNameError.value = AloraResources.grabString(required)

        return if (loginActive)
            email.isNotEmpty() && password.isNotEmpty()
        else
            email.isNotEmpty() && password.isNotEmpty() && firstName.isNotEmpty()
    }

    fun onViewSwitchClicked() {
        loginActive = !loginActive
        switchViews()
    }

    /**
     * Sends to the given address, not the email field; completion always posts the outcome and
     * failure also posts a toast message.
     */
    fun resetPassword(email: String) {
        firebaseAuth.sendPasswordResetEmail(email).addOnCompleteListener { task ->
            resetSuccess.postValue(PasswordResetData(task.isSuccessful, email))
        }.addOnFailureListener { e ->
            showToastError.postValue(e.message)
        }
    }

    /**
     * Marks onboarding as started at its first step, with the second and third steps not yet
     * reached.
     */
    fun saveSignUpBooleans() {
        sharedPrefEditor?.putBoolean("shared_pref_first_open", false)
        sharedPrefEditor?.putBoolean("shared_pref_boarding_in_progress", true)
        sharedPrefEditor?.putBoolean("shared_pref_boarding_first_step", true)
        sharedPrefEditor?.putBoolean("shared_pref_boarding_second_step", false)
        sharedPrefEditor?.putBoolean("shared_pref_boarding_third_step", false)
        sharedPrefEditor?.apply()
    }
}
