/*
 * Runs a quick-entry screen where first and last names are typed, or imported from a picked
 * contact, to build up a list of new students, then hands their ids back to the calling activity.
 * Text watchers push each field's text into an activity-scoped ExpressStudentsViewModel. LiveData
 * observers turn that model's events into adapter notifications, the running total, the add
 * button's background and refilled name fields. onCreateView wires things in a fixed order,
 * because the listeners and observers use views and the adapter created by the earlier steps. The
 * done menu item saves the list, sets the activity result and finishes the host activity.
 */
package com.belriro.attendancemanager.students

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.ContactInfoUtil
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.adapters.ExpressAddStudentAdapter
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.fragment.AMFragment
import com.belriro.attendancemanager.models.AMStudent

class ExpressAddStudentFragment : AMFragment() {

    lateinit var viewModel: ExpressStudentsViewModel
    lateinit var rootView: View

    // Views
    lateinit var firstName: EditText
    lateinit var lastName: EditText
    lateinit var addButton: Button

    lateinit var viewAdapter: ExpressAddStudentAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var total: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The model is fetched from the host activity rather than this fragment, so its student
        // list outlives this fragment's view. It throws if the fragment is not yet attached.
        viewModel =
            ViewModelProviders.of(activity ?: throw Exception("Invalid Activity"))
                .get(ExpressStudentsViewModel::class.java) ?: throw Exception("Invalid Activity")
    }

    override fun onResume() {
        // The screen name is reported on every resume, not only on first display.
        AnalyticsManager.setScreen(activity as Activity?, "new_stud_sc")
        super.onResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // setUpViews must run before setUpListeners and setUpObservers, which dereference the
        // lateinit views. setUpRecyclerView must run before setUpObservers, whose callbacks call
        // viewAdapter. setHasOptionsMenu(true) is what makes onCreateOptionsMenu run for this
        // fragment.
        rootView = inflater.inflate(R.layout.fragment_express_add_student, container, false)
        setUpViews()
        setUpRecyclerView()
        setUpListeners()
        setUpObservers()
        setHasOptionsMenu(true)

        return rootView
    }

    fun setUpObservers() {
        // Observers are tied to the fragment view's lifecycle, so they stop delivering once the
        // view is destroyed.
        viewModel.itemRemoved.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(integer: Int?) {
                // The value is the adapter position that was removed. The total is then recounted
                // from addedStudents.size rather than decremented.
                if (integer != null) {
                    viewAdapter.notifyItemRemoved(integer)
                    total.text = getString(R.string.express_add_student_total, viewModel.addedStudents.size)
                }
            }
        })

        viewModel.itemAdded.observe(viewLifecycleOwner, object: Observer<Int> {

            override fun onChanged(integer: Int?) {
                // The emitted value is not read: the new student is treated as index 0, and the
                // list scrolls to the top to show it. Clearing both fields fires their text
                // watchers, so the view model's first and last names are reset to empty as well.
                this@ExpressAddStudentFragment.viewAdapter.notifyItemInserted(0)
                total.text = getString(R.string.express_add_student_total, viewModel.addedStudents.size)
                firstName.text.clear()
                lastName.text.clear()
                firstName.requestFocus()
                recyclerView.scrollToPosition(0)
            }
        })

        viewModel.buttonDrawable.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(integer: Int?) {
                // The value is a drawable resource id chosen by the view model, such as a
                // different background for an active or inactive button.
                if (integer != null) {
                    addButton.setBackgroundResource(integer)
                }
            }
        })

        viewModel.invalidStudent.observe(viewLifecycleOwner, object : Observer<AMStudent> {
            override fun onChanged(student: AMStudent?) {
                // The rejected student's names are written back into the fields so they can be
                // corrected. setText fires the text watchers, which resyncs the view model with
                // the restored text.
                if(student != null) {
                    if(student.firstName != null) {
                        firstName.setText(student.firstName)
                    }
                    if(student.lastName != null) {
                        lastName.setText(student.lastName)
                    }
                }
            }
        })
    }

    /** Sets up the views.  */
    fun setUpViews() {
        firstName = rootView.findViewById(R.id.express_add_student_first_name)
        lastName = rootView.findViewById(R.id.express_add_student_last_name)
        total = rootView.findViewById(R.id.express_add_student_total)
        addButton = rootView.findViewById(R.id.express_add_student_button)

        // The total starts at 0. After that, only the itemAdded and itemRemoved observers rewrite
        // it from addedStudents.size.
        total.text = getString(R.string.express_add_student_total, 0)
        firstName.requestFocus()
        Utils.showKeyboard(context)
    }

    /** Sets up the recycler view.  */
    fun setUpRecyclerView() {
        val viewManager = LinearLayoutManager(context)
        // The adapter receives the same view model instance whose itemAdded and itemRemoved events
        // this fragment turns into notify calls.
        viewAdapter = ExpressAddStudentAdapter(viewModel, activity as Activity?)
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.express_add_student_recycler_view).apply {
            // With a fixed size, the RecyclerView can skip re-measuring itself when items are
            // inserted or removed.
            setHasFixedSize(true)
            layoutManager = viewManager
            adapter = viewAdapter
        }
        // The local val shadows the field, so it is stored here for scrollToPosition in the
        // itemAdded observer.
        this.recyclerView = recyclerView
    }

    /** Sets up the listeners.  */
    fun setUpListeners() {
        firstName.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit sends the whole current text, not the changed range, so the view
                // model always holds exactly what the field shows.
                viewModel.setFirstName(s.toString())
            }
        })

        lastName.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setLastName(s.toString())
            }
        })

        firstName.setOnEditorActionListener (object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning false lets the default Next handling still move focus to the last-name
                // field; this branch only logs an event.
                if(actionId == EditorInfo.IME_ACTION_NEXT) {
                    AnalyticsManager.sendEventWithParam(activity as Context?, "kb_next_btn_pr", "first_name")
                }
                return false
            }
        })

        lastName.setOnEditorActionListener (object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Done on the last-name field saves, and returns true so the IME's default Done
                // handling is skipped.
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    AnalyticsManager.sendEventWithParam(activity as Context?, "kb_next_btn_pr", "last_name")
                    saveStudent()
                    return true
                }
                return false
            }

        })

        addButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                AnalyticsManager.sendEvent(activity as Context?, "add_stud_btn_pr")
                saveStudent()
            }
        })

        firstName.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if(hasFocus) {
                    AnalyticsManager.sendEvent(activity as Context?, "first_name_tf_active")
                }
            }
        }

        lastName.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if(hasFocus) {
                    AnalyticsManager.sendEvent(activity as Context?, "last_name_tf_active")
                }
            }
        }
    }

    /**
     * The Done key and the add button both go through this one check, so neither can add a student
     * while the view model reports the button inactive.
     */
    fun saveStudent() {
        if(viewModel.isButtonActive()) {
            viewModel.addStudent()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.contacts_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.done -> {
                AnalyticsManager.sendEvent(activity as Context?, "save_btn_pr")
                // With an empty list, done does nothing and the screen stays open. Otherwise
                // studentIds is read only after saveStudents() has run, and is returned under the
                // extra key.
                if(viewModel.addedStudents.size > 0) {
                    AnalyticsManager.addIdentityProperty("createdStudent")
                    viewModel.saveStudents()
                    activity?.setResult(Activity.RESULT_OK, Intent().putCharSequenceArrayListExtra("attendancemanager.date.extra.exspress_students", viewModel.studentIds))
                    Utils.hideKeyboard(activity as Activity?)
                    activity?.finish()
                }
            }
            R.id.contacts -> {
                AnalyticsManager.sendEvent(activity as Context?, "contact_import_btn_pr")
                // The picker opens here right away if READ_CONTACTS is already granted. Otherwise
                // it opens from onRequestPermissionsResult once the permission is granted.
                checkContactPermission()
                Utils.hideKeyboard(activity as Activity?)
            }

        }

        // The superclass result is returned even for the two items handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Handles contactpermission
     */
    private fun checkContactPermission() {
        if (activity != null) {
            // The activity was checked for null just above, so the !! follows that check.
            if (ContextCompat.checkSelfPermission(
                    activity!!,
                    Manifest.permission.READ_CONTACTS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(Manifest.permission.READ_CONTACTS),
                    CONTACT_PERMISSION_REQUEST
                )
            } else {
                startContactIntent()
            }
        }
    }

    /** Opens the contact picker.  */
    private fun startContactIntent() {
        try {
            // Picking from the phone content URI returns a phone data row. Any exception from
            // launching, such as no app handling the pick, is swallowed, so the tap then has no
            // visible effect.
            val contactIntent = Intent(
                Intent.ACTION_PICK,
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI
            )
            startActivityForResult(contactIntent, REQUEST_PICK_CONTACT)
        } catch (e: Exception) {
        }
    }

    /** Handle activity result.  */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick is ignored. contactData can be null when the result carries no data,
        // and it is passed on unchanged.
        if (requestCode == REQUEST_PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            val contactData = data?.data

            // The looked-up contact information is handed to addFromContacts, and the view model's
            // events then update the list like a typed entry.
            val studentInformation = ContactInfoUtil.getContactInformation(context, contactData)
            AnalyticsManager.sendEvent(activity as Context?, "contacst_added")
            viewModel.addFromContacts(studentInformation)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == CONTACT_PERMISSION_REQUEST) {
            // grantResults can be empty when the request is interrupted. Denial, like an empty
            // result, simply leaves the picker closed.
            if (grantResults.isNotEmpty() && grantResults[0] ==
                PackageManager.PERMISSION_GRANTED) {
                startContactIntent()
            }
        }
    }

    /**
     * The two request codes differ so that permission results and activity results are routed to
     * the right handler. They are per-instance properties, not companion constants.
     */
    internal val CONTACT_PERMISSION_REQUEST = 103
    internal val REQUEST_PICK_CONTACT = 1005
}
