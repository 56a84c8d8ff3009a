/*
 * Lets a user add students in quick succession by typing first and last names, or by importing one
 * from the phone's contacts. Each keystroke is copied into a view model shared with the host
 * activity. The add button and the keyboard's Done action ask that view model to add the student,
 * and observers on its live data then refresh the list, the running total, the button background
 * and the text fields. The menu's done item saves the batch, hands the new student ids back to the
 * calling activity and closes it.
 */
package com.belriro.attendancemanager.presentation.students

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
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
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.ContactInfoUtil
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.presentation.adapters.ExpressAddStudentAdapter
import com.belriro.attendancemanager.presentation.fragment.AMFragment

class ExpressAddStudentFragment : AMFragment() {
    /**
     * Scoped to the host activity, so this fragment and the adapter built in setUpRecyclerView
     * work on the same addedStudents list.
     */
    private val viewModel: ExpressStudentsViewModel by activityViewModels()
    /**
     * Request codes are matched in onRequestPermissionsResult and onActivityResult to recognise
     * the callbacks started here.
     */
    internal val CONTACT_PERMISSION_REQUEST = 103
    internal val REQUEST_PICK_CONTACT = 1005
    lateinit var firstName : EditText
    lateinit var lastName : EditText
    lateinit var addButton : Button
    lateinit var total : TextView
    lateinit var viewAdapter: ExpressAddStudentAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var rootView : View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        // rootView must be set before the setup calls below, because they look up views through
        // it. Views and the adapter are bound before listeners and observers, since those read the
        // lateinit fields.
        rootView = inflater.inflate(R.layout.fragment_express_add_student, container, false)

        setUpViews()
        setUpRecyclerView()
        setUpListeners()
        setUpObservers()
        setHasOptionsMenu(true)

        return rootView
    }

    override fun onResume() {
        AnalyticsManager.setScreen(activity, "new_stud_sc")
        super.onResume()
    }

    fun setUpObservers(){
        // The emitted value is the removed row's position; a null value is ignored.
        viewModel.itemRemoved.observe(viewLifecycleOwner, Observer {
            it?.let {
                viewAdapter.notifyItemRemoved(it)
                total.text = getString(R.string.express_add_student_total, viewModel.addedStudents.size)
            }
        })

        viewModel.itemAdded.observe(viewLifecycleOwner, Observer {
            // The emitted value is not read. The insert is always reported at position 0, which
            // matches the scroll to the top below.
            viewAdapter.notifyItemInserted(0)
            total.text = getString(R.string.express_add_student_total, viewModel.addedStudents.size)

            // Clearing the fields fires their text watchers, so the view model's names become
            // empty strings as well.
            firstName.text.clear()
            lastName.text.clear()
            firstName.requestFocus()

            recyclerView.scrollToPosition(0)
        })

        viewModel.buttonDrawable.observe(viewLifecycleOwner, Observer {
            it?.let {
                addButton.setBackgroundResource(it)
            }
        })

        // Puts the rejected names back into the fields. Each field is written only when its value
        // is non-null, so the other field keeps what the user typed.
        viewModel.invalidStudent.observe(viewLifecycleOwner, Observer {
            it?.let {
                if(it.firstName != null){
                    firstName.setText(it.firstName)
                }
                if(it.lastName != null){
                    lastName.setText(it.lastName)
                }
            }
        })
    }

    fun setUpViews(){
        firstName = rootView.findViewById(R.id.express_add_student_first_name)
        lastName= rootView.findViewById(R.id.express_add_student_last_name)
        total = rootView.findViewById(R.id.express_add_student_total)
        addButton = rootView.findViewById(R.id.express_add_student_button)

        // The count shows zero until the first add or remove updates it.
        total.text = getString(R.string.express_add_student_total, 0)

        firstName.requestFocus()
        // The keyboard opens right away so the user can start typing the first name.
        Utils.showKeyboard(context)

    }

    fun setUpRecyclerView(){
        val viewManager = LinearLayoutManager(context)
        viewAdapter = ExpressAddStudentAdapter(viewModel, activity)

        val tempRecyclerView = rootView.findViewById<RecyclerView>(R.id.express_add_student_recycler_view).apply {
            setHasFixedSize(true)
            layoutManager = viewManager
            adapter = viewAdapter
        }

        recyclerView = tempRecyclerView
    }

    fun setUpListeners(){
        firstName.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The whole field text is copied on every change, so the view model always matches
                // the field, including after it is cleared.
                viewModel.firstName.value = s.toString()
            }
        })

        lastName.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.lastName.value = s.toString()
            }
        })

        firstName.setOnEditorActionListener { v, actionId, _ ->
            if(actionId == EditorInfo.IME_ACTION_NEXT){
                AnalyticsManager.sendEventWithParam(activity, "kb_next_btn_pr", "first_name")
            }
            // Returning false leaves the Next action to the system, which moves focus on to the
            // last name field.
            false
        }

        lastName.setOnEditorActionListener { v, actionId, _ ->
            if(actionId == EditorInfo.IME_ACTION_DONE){
                AnalyticsManager.sendEventWithParam(activity, "kb_next_btn_pr", "last_name")
                saveStudent()
                // Done is consumed so the default handling does not run, and the user can go
                // straight on to the next name.
                return@setOnEditorActionListener true
            }
            false
        }

        addButton.setOnClickListener {
            AnalyticsManager.sendEvent(activity, "add_stud_btn_pr")
            saveStudent()
        }

        firstName.setOnFocusChangeListener{ _, hasFocus ->
            if (hasFocus) {
                AnalyticsManager.sendEvent(activity, "first_name_tf_active")
            }
        }

        lastName.setOnFocusChangeListener{ _, hasFocus ->
            if (hasFocus) {
                AnalyticsManager.sendEvent(activity, "last_name_tf_active")
            }
        }
    }

    fun saveStudent(){
        // The button and Done both pass through this check, so nothing is added while the view
        // model reports the button as inactive.
        if(viewModel.isButtonActive){
            viewModel.addStudent()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.contacts_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.contacts ->{
                AnalyticsManager.sendEvent(activity, "contact_import_btn_pr")
                checkContactPermission()
                // The keyboard is hidden so it does not stay over the contact picker or the
                // permission dialog.
                Utils.hideKeyboard(activity)
            }
            R.id.done -> {
                AnalyticsManager.sendEvent(activity, "save_btn_pr")
                // When no students have been added, the done item does nothing and the screen
                // stays open.
                if(viewModel.addedStudents.size > 0) {
                    AnalyticsManager.addIdentityProperty("createdStudent")
                    viewModel.saveStudents()
                    // The caller gets the ids of the saved students as a char sequence list under
                    // this extra key.
                    activity?.setResult(Activity.RESULT_OK, Intent().putCharSequenceArrayListExtra("attendancemanager.date.extra.exspress_students", viewModel.studentIds))
                    Utils.hideKeyboard(activity)
                    activity?.finish()
                }
            }
        }
        // Neither handled item is reported as consumed; the superclass result is returned for
        // every item.
        return super.onOptionsItemSelected(item)
    }

    private fun checkContactPermission(){
        activity?.let {
            // If the permission is missing, it is requested, and the picker opens only later from
            // onRequestPermissionsResult once access is granted. A denial leads to nothing
            // further.
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), CONTACT_PERMISSION_REQUEST)
            }
            else{
                startContactIntent()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if(requestCode == CONTACT_PERMISSION_REQUEST){
            // grantResults can be empty when the request is interrupted, so it is checked before
            // index 0 is read.
            if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                startContactIntent()
            }
        }
    }

    private fun startContactIntent(){
        try{
            // The picker lists phone data rows, so the URI it returns points at one phone entry of
            // a contact.
            val contactPickerIntent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
            startActivityForResult(contactPickerIntent, REQUEST_PICK_CONTACT)
        }
        catch(e: Exception){

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick or any other request code is ignored. Otherwise the picked contact is
        // turned into a student and passed to the view model.
        if (requestCode == REQUEST_PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            val contactData = data?.data
            val student = ContactInfoUtil.getContactInformation(context, contactData)
            AnalyticsManager.sendEvent(activity, "contacst_added")
            viewModel.addFromContacts(student)
        }
    }
}
