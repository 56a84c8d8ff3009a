/*
 * Shows and edits one student's details in a form backed by EditStudentViewModel, which is
 * initialized from the fragment arguments and whose write permission controls which fields are
 * enabled, whether the avatar and date can be changed, and whether the done icon shows. Text
 * fields, the date-of-birth dialog and the phone formatter feed values into the view model, while
 * focus and click handlers send analytics events. A new avatar comes from the camera or the
 * gallery after runtime permission checks, and either result is loaded through Glide and captured
 * by requestListener into studImage and imageChanged. When done is tapped and input is valid,
 * saveImage stores or removes the image and sets the student's image path before saveStudent runs,
 * and then the hosting activity takes the fragment off screen.
 */
package com.belriro.attendancemanager.presentation.students

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.HelpConstants
import com.belriro.attendancemanager.Util.ImageLoader
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.analytics.AnalyticsManager
import com.belriro.attendancemanager.attendance.views.AttendanceActivity
import com.belriro.attendancemanager.databinding.FragmentAddStudentBinding
import com.belriro.attendancemanager.image_caching.DiscCacheCopy
import com.belriro.attendancemanager.image_caching.FirebaseStorageKey
import com.belriro.attendancemanager.image_caching.ImageRepo
import com.belriro.attendancemanager.interfaces.IBackButtonAnalytics
import com.belriro.attendancemanager.interfaces.ImageInputListener
import com.belriro.attendancemanager.presentation.activities.HelpActivity
import com.belriro.attendancemanager.presentation.activities.MainActivity
import com.belriro.attendancemanager.presentation.fragment.AMFragment
import com.belriro.attendancemanager.presentation.fragment.AvatarSelectionFragment
import com.belriro.attendancemanager.presentation.fragment.EventNotesFragment

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Fragment for getting student information
 */
class AddStudentFragment : AMFragment(), DatePickerDialog.OnDateSetListener, ImageInputListener,
        IBackButtonAnalytics {

    /**
     * Scoped to this fragment, so it lives as long as the fragment does and is shared by every
     * listener and observer set up below.
     */
    private val viewModel: EditStudentViewModel by viewModels()

    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException; every view access in this class goes through it.
     */
    lateinit var mBinding: FragmentAddStudentBinding

    //listener for the avatar source selection
    private var mImageListener: ImageInputListener = this

    //Listener for image loading
    private val requestListener = object : RequestListener<Drawable> {

        // Returning false lets Glide handle the failure itself, so the target shows its
        // placeholder and studImage and imageChanged stay as they were.
        override fun onLoadFailed(e: GlideException?,
                                  model: Any?,
                                  target: Target<Drawable>,
                                  isFirstResource: Boolean): Boolean {
            // False means this listener did not consume the failure.
            return false
        }

        // Returning true tells Glide not to set the resource on the target, so the avatar is
        // updated only here and only when a bitmap could be obtained.
        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?,
                                     dataSource: DataSource, isFirstResource: Boolean): Boolean {
            // A BitmapDrawable gives its bitmap directly; any other drawable, such as an
            // animated image, is drawn into a new bitmap.
            studImage = (resource as? BitmapDrawable)?.bitmap ?: drawableToBitmap(resource)
            // When no bitmap can be made, the avatar keeps its placeholder and nothing is marked
            // as changed, so saveImage will not act on this load.
            if (studImage != null) {
                // Together with a non-null studImage, this makes saveImage upload the new picture
                // instead of deleting the old one.
                imageChanged = true
                mBinding.studentAvatar.setImageDrawable(resource)
            }
            // True consumes the event, which prevents Glide from also setting the drawable on the
            // target.
            return true
        }
    }
    /**
     * Renders any drawable into a software bitmap at its intrinsic size; for example, a 200 by 200
     * drawable gives an ARGB_8888 bitmap of 200 x 200 x 4 = 160,000 bytes.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap? {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        // Drawables without an intrinsic size report -1, and Bitmap.createBitmap rejects a zero or
        // negative size, so null is returned in that case.
        if (width <= 0 || height <= 0) {
            return null
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The bounds must be set before drawing, or the drawable would paint into whatever bounds
        // it last had.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Created in setUpViews with today's date and replaced on each click when the student already
     * has a birth date, so that date is preselected.
     */
    private var dobDatePicker: DatePickerDialog? = null
    /**
     * Absolute path of the file the camera app writes into; kept across recreation via
     * onSaveInstanceState and cleared once the photo is loaded.
     */
    private var mCurrentPhotoPath: String? = null
    /**
     * Set when the avatar was replaced or deleted; saveImage uses it to tell a deletion apart from
     * an unchanged image while studImage is null.
     */
    internal var imageChanged: Boolean = false
    /**
     * Bitmap of the newly chosen avatar, or null when none was chosen or the avatar was deleted.
     */
    internal var studImage: Bitmap? = null

    override fun onResume() {
        super.onResume()
        // Reports this screen to analytics each time the fragment becomes visible again, not only
        // the first time.
        AnalyticsManager.setScreen(activity, "edit_stud_sc")
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The binding must exist before the setup calls below, since each of them reaches views
        // through it.
        mBinding = FragmentAddStudentBinding.inflate(inflater, container, false)
        // The view model is initialized from the arguments before it is bound to the layout, so
        // data binding reads the student passed in.
        viewModel.initialize(arguments)
        mBinding.editViewModel = viewModel
        setUpToolBar()
        setUpViews()
        setUpListeners()
        // Observers are registered before fetchPermissions, so the observer below can react to
        // permission-dependent state that arrives later.
        setObservers()
        viewModel.fetchPermissions()
        return mBinding.root
    }

    fun setUpViews() {
        // Without a context no dialog is made, and the date click then shows nothing unless a
        // birth date already exists.
        val context = context ?: return
        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, and DatePickerDialog uses the same convention, so the
        // values pass through unchanged.
        dobDatePicker = DatePickerDialog(context, this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }

    fun setObservers() {
        // Each emission of the student re-applies the permission-based UI: the read-only label,
        // the enabled fields and, through invalidateOptionsMenu, the done icon.
        viewModel.member.observe(viewLifecycleOwner, Observer {
            // The label is shown only when the user cannot edit.
            mBinding.viewModeLabel.visibility = if (viewModel.hasWritePermission()) View.GONE else View.VISIBLE
            fillViews()
            // Makes the menu go through onPrepareOptionsMenu again, so setMenuVisibility reads the
            // current write permission.
            activity?.invalidateOptionsMenu()
        })
    }

    /**
     * Sets listener for the views
     */
    fun setUpListeners() {
        // Users without write permission can tap the avatar, but nothing opens.
        mBinding.studentAvatar.setOnClickListener {
            if (viewModel.hasWritePermission()) {
                val imageSelector = AvatarSelectionFragment()
                // The chooser reports back through the ImageInputListener callbacks implemented
                // below: camera, gallery, delete or dismiss.
                imageSelector.setImageInputListener(mImageListener)
                imageSelector.show(childFragmentManager, "")
            }
        }
        //track first name entered
        mBinding.studentFirstName.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                AnalyticsManager.sendEventWithParam(activity, "form_cell_pr",
                        "first_name")
            }
        }
        //track last name entered
        mBinding.studentLastName.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                AnalyticsManager.sendEventWithParam(activity, "form_cell_pr",
                        "last_name")
            }
        }
        //track phone entered
        mBinding.studentPhone.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                AnalyticsManager.sendEventWithParam(activity, "form_cell_pr",
                        "phone")
            }
        }
        //track email entered
        mBinding.studentEmail.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                AnalyticsManager.sendEventWithParam(activity, "form_cell_pr",
                        "email")
            }
        }
        //track notes entered
        mBinding.studentNotes.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                AnalyticsManager.sendEventWithParam(activity, "form_cell_pr",
                        "notes")
            }
        }
        //click date of birth
        mBinding.studentDobText.setOnClickListener {
            // The keyboard is hidden first so it does not cover the date dialog.
            Utils.hideKeyboard(activity)
            AnalyticsManager.sendEventWithParam(activity, "form_cell_pr",
                    "dob")
            // The analytics event is sent before this check, so read-only users still produce a
            // dob event even though no dialog opens.
            if (!viewModel.hasWritePermission()) {
                return@setOnClickListener
            }
            val currentStudent = viewModel.currentStudent
            // A dob of 0 means no birth date, and the dialog from setUpViews (today, or the last
            // date picked) is shown instead.
            if (currentStudent.dob != 0L) {
                val calendar = Calendar.getInstance()
                // The stored dob is in seconds and the calendar needs milliseconds; for example,
                // 946684800 becomes 946684800000.
                calendar.timeInMillis = currentStudent.dob * 1000
                context?.let{
                    dobDatePicker = DatePickerDialog(requireContext(), this,
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                }

            }
            dobDatePicker?.show()
        }
        //click call icon
        mBinding.studentPhoneIcon.setOnClickListener {
            AnalyticsManager.sendEvent(activity, "call_btn_pr")
            val phone = viewModel.phoneNumber
            // Blank input opens nothing; otherwise ACTION_DIAL only fills in the dialer, so no
            // call-phone permission is needed.
            if (!phone.isBlank()) {
                val intent = Intent(Intent.ACTION_DIAL)
                val phoneNumber = Utils.trimPhoneNumber(viewModel.phoneNumber)
                intent.data = Uri.parse("tel:$phoneNumber")
                startActivity(intent)
            }
        }
        //click email icon
        mBinding.studentEmailIcon.setOnClickListener {
            AnalyticsManager.sendEvent(activity, "email_btn_pr")
            val emailString = viewModel.email
            if (emailString.isNotEmpty()) {
                // ACTION_SENDTO with a mailto: URI limits the choice to apps that handle email,
                // and the address goes in EXTRA_EMAIL.
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                emailIntent.data = Uri.parse("mailto:")
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailString))
                try {
                    // Devices without an email app throw ActivityNotFoundException, which is
                    // swallowed here, so the tap simply does nothing.
                    startActivity(emailIntent)
                } catch (e: ActivityNotFoundException) {
                }
            }
        }
        //click event notes button
        mBinding.studentEventNotes.setOnClickListener {
            AnalyticsManager.sendEvent(activity, "event_notes_pr")
            val eventNotesFragment = EventNotesFragment()
            val bundle = Bundle()
            // EventNotesFragment receives the student's id under this key; for a new student the
            // id is blank.
            bundle.putString("extra_student_id_key", this.viewModel.currentStudent.id)
            eventNotesFragment.arguments = bundle
            eventNotesFragment.title = getString(R.string.event_notes_title)
            // The next fragment gets the same navigation listener, so it can navigate onward the
            // same way this fragment does.
            eventNotesFragment.navigationListener = this.navigationListener
            onLoadNextFragment(eventNotesFragment)
        }

        mBinding.studentPhone.addTextChangedListener(object : TextWatcher {
            // Reformats the number on every edit; the view model gets the text as typed, so it may
            // hold a different string than the formatted one shown.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.phoneNumber = s.toString()
                if (s != null && !s.isBlank()) {
                    // Formatting is built from the string returned by Utils.trimPhoneNumber, not
                    // from the raw field text.
                    val noFormatting = Utils.trimPhoneNumber(s.toString())
                    val result = StringBuilder(noFormatting)
                    //format as 123-4567
                    if (noFormatting.length in 4..6) {
                        result.insert(3, "-")
                    }
                    //format as (123) 456-7890
                    if (noFormatting.length in 7..10) {
                        result.insert(0, "(")
                        result.insert(4, ")")
                        result.insert(5, " ")
                        result.insert(9, "-")
                    }
                    // The watcher is detached around setText because setText fires onTextChanged
                    // again, which would otherwise recurse without end.
                    mBinding.studentPhone.removeTextChangedListener(this)
                    mBinding.studentPhone.setText(result.toString())
                    mBinding.studentPhone.addTextChangedListener(this)
                    // setText moves the cursor to the start, so it is put back at the end for
                    // continued typing.
                    mBinding.studentPhone.setSelection(mBinding.studentPhone.text.length)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}

        })

        //looking out for errors from error live data
        viewModel.firstNameError.observe(viewLifecycleOwner, Observer {
            // Comparing with true also treats a null value as no error.
            if (it == true) {
                mBinding.studentFirstName.error = getString(R.string.add_student_required_error)
            } else {
                mBinding.studentFirstName.error = null
            }
        })
        viewModel.lastNameError.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                mBinding.studentLastName.error = getString(R.string.add_student_required_error)
            } else {
                mBinding.studentLastName.error = null
            }
        })
    }

    /**
     * Called on every member emission, so fields are re-enabled or disabled whenever the
     * permission state changes.
     */
    fun fillViews() {
        mBinding.studentFirstName.isEnabled = viewModel.hasWritePermission()
        mBinding.studentLastName.isEnabled = viewModel.hasWritePermission()
        mBinding.studentPhone.isEnabled = viewModel.hasWritePermission()
        mBinding.studentEmail.isEnabled = viewModel.hasWritePermission()
        mBinding.studentNotes.isEnabled = viewModel.hasWritePermission()
        //if student is being edited
        if (viewModel.currentStudent.id.isNotBlank()) {
            // The first call loads the avatar without network access, so something is shown even
            // offline.
            ImageLoader.loadImage(context, mBinding.studentAvatar, viewModel.currentStudent)
            // The signature load runs only with a connection, so it can replace the avatar with a
            // fresher copy.
            if (Utils.isInternetAvailable(requireContext())) {
                ImageLoader.loadImageWithSignature(context, mBinding.studentAvatar,
                        viewModel.currentStudent, true)
            }
        }
    }

    /**
     * Set up toolbar
     */
    private fun setUpToolBar() {
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called.
        setHasOptionsMenu(true)
    }

    /**
     * Inflate toolbar menu items
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.add_info_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }


    /**
     * Save student information on done button click
     * Open help activity on help button click
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.done_icon -> {
                AnalyticsManager.sendEvent(activity, "save_btn_pr")
                // When validation fails nothing is saved and the fragment stays open; the view
                // model's error values mark the missing names.
                if (viewModel.isInputValid()) {
                    // saveImage runs first because it sets imageURLPath on the current student,
                    // which saveStudent then persists.
                    saveImage()
                    viewModel.saveStudent()
                    activity?.let{
                        Utils.hideKeyboard(it)
                        // The way out depends on the host: MainActivity pops the fragment,
                        // AttendanceActivity goes back without its own analytics, and any other
                        // host keeps the fragment open.
                        if (it is MainActivity) it.popLastFragment()
                        else (it as? AttendanceActivity)?.backPressedWithoutAnalytics()
                    }
                }
            }

            R.id.help_icon -> {
                AnalyticsManager.sendEvent(activity, "help_btn_pr")
                val intent = Intent(context, HelpActivity::class.java)
                intent.putExtra("com.attendancemanager.help.type", HelpConstants.ADD_STUDENT_HELP)
                startActivity(intent)
                // Help consumes the event here, whereas the done branch falls through to the
                // superclass result.
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Runs after every invalidateOptionsMenu, so the done icon follows the latest write
        // permission.
        setMenuVisibility(menu)
    }

    /**
     * Toggles the visibility of the done icon based on whether the user has permission to edit
     */
    private fun setMenuVisibility(menu: Menu?) {
        if (menu != null) {
            val item = menu.findItem(R.id.done_icon)
            if (item != null) {
                // Read-only users have no done icon, so they cannot reach validation or saving.
                item.isVisible = viewModel.hasWritePermission()
            }
        }
    }

    /**
     * Listens for changes from date picker dialog
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // The view model receives the raw picker values, where month is zero-based, for example 2
        // for March.
        viewModel.setDob(year, month, dayOfMonth)
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        // The time fields are zeroed so the value stands for the chosen day; only the formatted
        // date is shown in the field.
        calendar.set(Calendar.HOUR, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        mBinding.studentDobText.setText(Utils.convertMillisecondsToDate(calendar.timeInMillis))
        AnalyticsManager.sendEvent(activity, "dob_changed")
    }

    /**
     * Get result intents from camera or gallery
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the result code and the saved path are checked, since the camera app writes into
        // the file passed as EXTRA_OUTPUT and the returned intent is not read.
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            if (mCurrentPhotoPath != null) {
                handleBigCameraPhoto()
            }
        }
        if (requestCode == REQUEST_PICK_PHOTO && resultCode == Activity.RESULT_OK) {
            // A gallery result without a data URI is ignored and the avatar is left unchanged.
            if (data != null && data.data != null) {

                try {
                    // Both caches are skipped so each pick reads the source anew, and the image is
                    // cropped to 200 by 200 before requestListener turns it into studImage.
                    Glide.with(requireContext())
                            .load(data.data)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .override(200, 200)
                            .centerCrop()
                            .listener(requestListener)
                            .placeholder(R.drawable.no_photo)
                            .into(mBinding.studentAvatar)
                } catch (e: Exception) {
                    // Any exception while starting the load is only printed, and the avatar stays
                    // as it was.
                    e.printStackTrace()
                }

            }
        }
    }

    //collect information for image of student

    /**
     * Callback for selecting taking photo in [AvatarSelectionFragment]
     */
    override fun onCameraSelected() {
        // Returns when detached, because requireActivity below would otherwise throw.
        if (activity == null) {
            return
        }
        AnalyticsManager.sendEventWithParam(activity, "stud_image_pr",
                "take_photo")
        //if device has camera perform checks for camera permission before starting camera intent
        if (requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            //check permission for camera
            if (ContextCompat.checkSelfPermission(requireActivity(),
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                //request camera permission
                requestPermissions(arrayOf(Manifest.permission.CAMERA),
                        CAMERA_PERMISSION_REQUEST)
            } else {
                //take a photo
                dispatchTakePictureIntent()
            }
        }
    }

    /**
     * Callback for selecting gallery in [AvatarSelectionFragment]
     */
    override fun onGallerySelected() {
        // Returns when detached, because requireActivity below would otherwise throw.
        if (activity == null) {
            return
        }
        AnalyticsManager.sendEventWithParam(activity, "stud_image_pr",
                "gallery")
        //check permission for storage(gallery is on storage device)
        val permission: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(requireActivity(),
                    Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            ContextCompat.checkSelfPermission(requireActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (permission != PackageManager.PERMISSION_GRANTED) {
            //request permission
            //SDK 33
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The answer arrives in onRequestPermissionsResult under
                // GALLERY_PERMISSION_REQUEST.
                requestPermissions(arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                        GALLERY_PERMISSION_REQUEST)
            }
            //SDK < 33
            else {
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        GALLERY_PERMISSION_REQUEST)
            }
        } else {
            //start get photo from gallery intent
            startImagePickIntent()
        }
    }

    /**
     * Callback for deleting photo in [AvatarSelectionFragment]
     */
    override fun onDeleteSelected() {
        AnalyticsManager.sendEventWithParam(activity, "stud_image_pr",
                "delete")
        // The avatar shows the placeholder immediately, while the stored image is removed only
        // later, when saveImage runs on done.
        mBinding.studentAvatar.setImageDrawable(resources.getDrawable(R.drawable.no_photo))
        studImage = null
        // With studImage null and this flag set, saveImage takes its delete branch.
        imageChanged = true
    }

    /**
     * Callback for cancelling photo in [AvatarSelectionFragment]
     */
    override fun onDismiss() {
        AnalyticsManager.sendEventWithParam(activity, "stud_image_pr",
                "cancel")
    }

    /**
     * Dispatch intent to take photo
     */
    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Nothing happens when the fragment is detached.
        context?.let { context ->
            if (!context.packageManager.equals(null)) {
                //create file to save image
                var photoFile: File? = null
                try {
                    // An IOException here leaves photoFile null, and the camera is not started.
                    photoFile = createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                }

                if (photoFile != null) {
                    // The authority must match the FileProvider declared for the app, and the
                    // cache folder must be covered by its paths, or getUriForFile throws
                    // IllegalArgumentException.
                    val photoURI = FileProvider.getUriForFile(
                            requireContext(),
                            "net.attendancemanager.fileprovider",
                            photoFile)
                    // The camera app writes the full photo to this URI, which is why
                    // onActivityResult reads the file instead of the intent.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    //start for result
                    startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO)
                }
            }
        }
    }

    /**
     * Create image file to save photo from camera
     */
    @Throws(IOException::class)
    private fun createImageFile(): File? {
        // Returns null when no context is attached; otherwise it also records mCurrentPhotoPath as
        // a side effect.
        context?.let{ context ->
            // Create an image file name
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val imageFileName = "JPEG_${timeStamp}_"

            val root = File(context.cacheDir, "cacheFiles")
            if (!root.exists()) {
                // mkdir is enough here because cacheDir already exists and only one level is
                // created.
                root.mkdir()
            }
            val image = File.createTempFile(
                    imageFileName, /* prefix */
                    ".jpg", /* suffix */
                    root      /* directory */
            )

            // Remember the path to load the photo once it is taken
            mCurrentPhotoPath = image.absolutePath
            return image
        }
        return null
    }

    /**
     * Loads the camera file into the avatar through requestListener, so a captured photo ends up
     * in studImage just like a gallery pick.
     */
    private fun setPic() {
        //file from camera intent
        val imageFile = File(mCurrentPhotoPath)
        Glide
                .with(requireContext())
                .load(imageFile)
                .centerCrop()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(200, 200)
                .listener(requestListener)
                .placeholder(R.drawable.no_photo)
                .into(mBinding.studentAvatar)
    }

    /**
     * Clears the path after loading, so a later result or a restored state does not load the same
     * file again.
     */
    private fun handleBigCameraPhoto() {

        if (mCurrentPhotoPath != null) {
            setPic()
            mCurrentPhotoPath = null
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Keeps the camera file path if the fragment is destroyed while the camera app is in
        // front, so the photo can still be found afterwards.
        outState.putString("extra_image_file_path", mCurrentPhotoPath)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            // Restores the path saved above; onActivityResult can then load the photo after the
            // fragment is recreated.
            mCurrentPhotoPath = savedInstanceState.getString("extra_image_file_path")
        }
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        // A denied or cancelled request (empty results) does nothing, so the user must pick the
        // option again.
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            //permission granted, intent for taking a photo
            if (grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dispatchTakePictureIntent()
            }
        } else if (requestCode == GALLERY_PERMISSION_REQUEST) {
            //permission granted, intent for getting photo from gallery
            if (grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startImagePickIntent()
            }
        }
    }

    /**
     * Start intent to get photo from gallery
     */
    private fun startImagePickIntent() {
        val pictureActionIntent = Intent(Intent.ACTION_PICK)
        pictureActionIntent.type = "image/*"
        startActivityForResult(pictureActionIntent, REQUEST_PICK_PHOTO)
    }

    /**
     * Update the image. Save the image and update the imagePath variable of the current student.
     * Remove the stored image if it was deleted.
     */
    @Suppress("DEPRECATION")
    private fun saveImage() {
        // Updates this object in place, so saveStudent, called right after, stores the new
        // imageURLPath.
        val currentStudent = viewModel.currentStudent
        // our student has a new image
        if (studImage != null) {
            studImage?.let { studImage ->
                // save image
                val filePath = ImageRepo.saveStudentImage(currentStudent, studImage)
                // update cache
                DiscCacheCopy.cache(filePath, studImage)
                // update student
                currentStudent.imageURLPath = filePath
            }
        } else {
            // A null image with no change means the avatar was never touched, so nothing is saved
            // or removed.
            if (imageChanged) {
                // old image deleted
                // remove image
                ImageRepo.removeStudentImage(currentStudent)
                // update student
                currentStudent.imageURLPath = ""

                //remove cached picture
                val studentStorage = ImageRepo.getImageReferenceForStudent(currentStudent.id)
                val storageKey = FirebaseStorageKey(studentStorage)
                DiscCacheCopy.getInstance().diskCache?.delete(storageKey)
                // Dropping the signature keeps later signature loads from reusing the removed
                // picture.
                ImageLoader.removeImageSignature(context, currentStudent.id)
            }
        }
    }

    override fun sendBackButtonAnalytics() {
        // Reports leaving through back as a cancel event, matching the done path, which leaves
        // without it.
        AnalyticsManager.sendEvent(activity, "cancel_btn_pr")
    }

    /**
     * The permission codes are matched in onRequestPermissionsResult and the photo codes in
     * onActivityResult, so each pair must stay distinct within its callback.
     */
    companion object {
        //camera permission request code
        internal val CAMERA_PERMISSION_REQUEST = 101
        //gallery permission request code
        internal val GALLERY_PERMISSION_REQUEST = 102
        //add image values
        internal val REQUEST_TAKE_PHOTO = 10
        internal val REQUEST_PICK_PHOTO = 11
    }
}
