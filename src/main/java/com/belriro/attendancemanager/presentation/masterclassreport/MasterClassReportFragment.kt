/*
 * Builds a scrollable master attendance report in code and lets the user export it as a CSV share
 * or as a JPEG in the picture gallery. The view model, created with the fragment arguments,
 * supplies the overall totals, the date range and one MasterReportData record per student.
 * onCreateView first adds a header row and then one row per student to binding.masterReportTable.
 * Each student row is a fixed-width student cell followed by a vertical stack of class rows, and
 * each class row holds a class cell followed by one attendance cell per recorded date. The image
 * export draws that whole table onto a bitmap, so it needs the table to be laid out and the
 * storage permission to be granted.
 */
package com.belriro.attendancemanager.presentation.masterclassreport

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.facebook.FacebookSdk
import com.belriro.attendancemanager.R
import com.belriro.attendancemanager.Util.Constants
import com.belriro.attendancemanager.Util.CvsReportUtil
import com.belriro.attendancemanager.Util.ImageLoader
import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.databinding.FragmentMasterClassReportBinding
import com.belriro.attendancemanager.firebase_manager.FirebaseDataStorage
import com.belriro.attendancemanager.presentation.fragment.AMFragment
import com.belriro.attendancemanager.notes.NotesRepo

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Holds the binding and view model as lateinit fields, so onCreate must run before any method here
 * that reads viewModel, and onCreateView must run before any method that reads binding.
 */
class MasterClassReportFragment : AMFragment() {
    lateinit var binding: FragmentMasterClassReportBinding
    lateinit var viewModel: MasterClassReportViewModel

    /**
     * The factory passes the fragment arguments to setArgs before the view model is returned.
     * ViewModelProvider calls it only when this fragment has no stored instance, so a view model
     * kept across recreation keeps the arguments it was first given.
     */
    private val viewModelFactory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MasterClassReportViewModel().apply { setArgs(arguments) } as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory).get(MasterClassReportViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMasterClassReportBinding.inflate(inflater, container, false)

        // Needed for onCreateOptionsMenu to be called, which adds the CSV and image export
        // actions.
        setHasOptionsMenu(true)

        // The header is added before the student rows because rows are appended to the table in
        // call order, so the totals stay at the top.
        addHeader()
        addStudentRow()

        return binding.root
    }

    private fun addHeader() {
        // The header puts a totals cell on the left and the date range text on the right,
        // mirroring a student row's student cell and attendance table.
        val headerLayout = LinearLayout(context)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        headerLayout.layoutParams = params
        headerLayout.orientation = LinearLayout.HORIZONTAL

        val inflater = LayoutInflater.from(context)
        val totalsCell = inflater.inflate(R.layout.master_report_total_cell, null, false)

        // Set Width
        val width = 300
        val totalsCellParams =
            LinearLayout.LayoutParams(Utils.dpToPx(context, width), LinearLayout.LayoutParams.WRAP_CONTENT)
        totalsCell.layoutParams = totalsCellParams

        val presentText: TextView = totalsCell.findViewById(R.id.total_present_count)
        val absentText: TextView = totalsCell.findViewById(R.id.total_absent_count)
        val lateText: TextView = totalsCell.findViewById(R.id.total_late_count)
        val sickText: TextView = totalsCell.findViewById(R.id.total_sick_count)
        val thumbUpText: TextView = totalsCell.findViewById(R.id.total_up_count)
        val thumbDownText: TextView = totalsCell.findViewById(R.id.total_down_count)
        // Overall counts come from the view model, while the student cells below show each
        // record's own totals in the same six fields.
        val totals = viewModel.getOverAllTotal()
        presentText.text = totals.presentCount.toString()
        absentText.text = totals.absentCount.toString()
        lateText.text = totals.lateCount.toString()
        sickText.text = totals.medicalCount.toString()
        thumbUpText.text = totals.thumbUpCount.toString()
        thumbDownText.text = totals.thumbDownCount.toString()

        val dateRangeCell = inflater.inflate(R.layout.class_attendance_header, null, false)
        // The date range cell fills the rest of the row at a fixed 70 dp height.
        dateRangeCell.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dpToPx(context, 70))
        val dateRangeText: TextView = dateRangeCell.findViewById(R.id.header_date)
        dateRangeText.text = viewModel.getDateRangeString()

        headerLayout.addView(totalsCell)
        headerLayout.addView(dateRangeCell)
        binding.masterReportTable.addView(headerLayout)
    }

    /**
     * Adds one horizontal, bordered row per record in attendanceData, in list order. An empty list
     * leaves only the header in the table.
     */
    fun addStudentRow() {
        val data = viewModel.attendanceData
        for (record in data) {
            val studentRow = LinearLayout(context)
            val rowParam = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT)
            studentRow.layoutParams = rowParam
            studentRow.orientation = LinearLayout.HORIZONTAL
            studentRow.background = context?.getDrawable(R.drawable.table_border)

            val studentCell = buildStudentCell(record)
            studentRow.addView(studentCell)

            val rowLayout = createAttendanceTable(record)
            studentRow.addView(rowLayout)

            binding.masterReportTable.addView(studentRow)
        }
    }

    /**
     * Inflates a student cell, fills the contact fields allowed by the stored settings, the
     * per-student totals, the notes and the picture, and returns it for the left side of a student
     * row.
     */
    fun buildStudentCell(record: MasterReportData): View {
        val student = record.student
        val inflater = LayoutInflater.from(context)
        val studentCell = inflater.inflate(R.layout.new_student_cell, null, false)

        // Set Width
        val width = 300
        val studentCellParams =
            ConstraintLayout.LayoutParams(Utils.dpToPx(context, width), ConstraintLayout.LayoutParams.MATCH_PARENT)
        val rootLayout: ConstraintLayout = studentCell.findViewById(R.id.student_cell_root)
        rootLayout.layoutParams = studentCellParams

        val fullName: TextView = studentCell.findViewById(R.id.full_name)
        val studentEmail: TextView = studentCell.findViewById(R.id.email)
        val studentPhone: TextView = studentCell.findViewById(R.id.phone)
        val dob: TextView = studentCell.findViewById(R.id.dob)
        val studentNotes: TextView = studentCell.findViewById(R.id.student_note)
        val studentImage: ImageView = studentCell.findViewById(R.id.student_picture)

        val presentText: TextView = studentCell.findViewById(R.id.total_present_count)
        val absentText: TextView = studentCell.findViewById(R.id.total_absent_count)
        val lateText: TextView = studentCell.findViewById(R.id.total_late_count)
        val sickText: TextView = studentCell.findViewById(R.id.total_sick_count)
        val thumbUpText: TextView = studentCell.findViewById(R.id.total_up_count)
        val thumbDownText: TextView = studentCell.findViewById(R.id.total_down_count)

        // Each optional field is shown only when its setting is on and the student has a value for
        // it; otherwise the view is set to GONE, so it takes no space in the layout.
        val showPhone: Boolean = FirebaseDataStorage.getSetting("showPhone")
        val showEmail: Boolean = FirebaseDataStorage.getSetting("showEmail")
        val showDoB: Boolean = FirebaseDataStorage.getSetting("showDoB")

        fullName.text = student.getFullName()
        if (showEmail && !student.email.isNullOrEmpty()) {
            studentEmail.text = student.getEmail()
        } else {
            studentEmail.visibility = View.GONE
        }
        if (showPhone && !student.phone.isNullOrEmpty()) {
            studentPhone.text = student.getPhone()
        } else {
            studentPhone.visibility = View.GONE
        }
        // dob is stored in seconds and multiplied by 1000 for the millisecond converter; for
        // example 1,000,000 becomes 1,000,000,000 ms. A value of zero or below counts as no date
        // and hides the field.
        if (showDoB && student.dob > 0) {
            val millis = student.dob * 1000
            dob.text = Utils.convertMillisecondsToDate(millis)
        } else {
            dob.visibility = View.GONE
        }
        presentText.text = record.totals.presentCount.toString()
        absentText.text = record.totals.absentCount.toString()
        lateText.text = record.totals.lateCount.toString()
        sickText.text = record.totals.medicalCount.toString()
        thumbUpText.text = record.totals.thumbUpCount.toString()
        thumbDownText.text = record.totals.thumbDownCount.toString()

        studentNotes.text = student.getNotes()
        ImageLoader.loadImage(context, studentImage, student)

        return studentCell
    }

    /**
     * Returns a <code>LinearLayout</code> that holds all the attendance information for the student.
     * This will be essentially a table created by other <code>LinearLayout</code> elements.
     *
     * @param reportData the student and attendance data to build the table for.
     * @return the table of attendance rows, one per class.
     */
    fun createAttendanceTable(reportData: MasterReportData) : LinearLayout {
        // Class rows follow the order returned by getSortedClasses; a student with no classes gets
        // an empty vertical layout.
        val sortedClasses: List<AttendanceClass> = reportData.getSortedClasses()

        val rowLayout = LinearLayout(context)
        val margin = Utils.dpToPx(context, 1)
        val layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
        // Only the right and bottom margins are set, 1 dp each, leaving a thin gap after the
        // table.
        layoutParams.setMargins(0, 0, margin, margin)
        rowLayout.layoutParams = layoutParams
        rowLayout.orientation = LinearLayout.VERTICAL

        for (i in sortedClasses.indices) {
            val ac = sortedClasses[i]
            val classRow = LinearLayout(context)
            // Every class row gets a 10 dp margin on all sides and a black border, so each class
            // reads as its own box within the stack.
            val margin2 = Utils.dpToPx(context, 10)
            val classRowParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            classRowParams.setMargins(margin2, margin2, margin2, margin2)
            classRow.layoutParams = classRowParams
            classRow.gravity = Gravity.CENTER_VERTICAL
            classRow.orientation = LinearLayout.HORIZONTAL
            classRow.background = context?.getDrawable(R.drawable.background_black_border)

            classRow.addView(createClassCell(ac))

            val studentId = reportData.student.id
            // Attendance cells are appended to classRow after the class cell, so the class name
            // stays at the left of the row.
            createAttendanceCell(ac, studentId, classRow)

            rowLayout.addView(classRow)
        }

        return rowLayout
    }

    /**
     *
     * @param attendanceClass AttendanceClass the class to build the cell for.
     * @return View a cell with the class name and any info information if available.
     */
    fun createClassCell(attendanceClass: AttendanceClass) : View {
        val inflater = LayoutInflater.from(context)
        val classCell = inflater.inflate(R.layout.master_report_class_cell, null, false)

        // Set Width
        val width = 150
        // The class cell is 150 dp wide, with 10 dp of inner padding and a 1 dp margin on each
        // side.
        val borderWidth = 10
        val spacerWidth = 1
        val spacerInPx = Utils.dpToPx(context, spacerWidth)

        val classCellParams =
            LinearLayout.LayoutParams(Utils.dpToPx(context, width), LinearLayout.LayoutParams.MATCH_PARENT)
        classCellParams.setMargins(spacerInPx, spacerInPx, spacerInPx, spacerInPx)

        val rootLayout: LinearLayout = classCell.findViewById(R.id.class_cell_root)
        rootLayout.layoutParams = classCellParams
        rootLayout.gravity = Gravity.CENTER_VERTICAL
        val widthInPx = Utils.dpToPx(context, borderWidth)
        rootLayout.setPadding(widthInPx, widthInPx, widthInPx, widthInPx)

        val className: TextView = classCell.findViewById(R.id.class_name)
        val additionalInfo: TextView = classCell.findViewById(R.id.class_additional_info)

        className.text = attendanceClass.amClass.getName()
        val info: String? = attendanceClass.amClass.info
        // Additional info is hidden when it is null or empty; otherwise the view shows the text
        // from getInfo().
        if (info == null || info.isEmpty()) {
            additionalInfo.visibility = View.GONE
        } else {
            additionalInfo.text = attendanceClass.amClass.getInfo()
        }

        return classCell
    }

    /**
     * Set the attendance information for a given <code>AttendanceClass</code> object.
     * Data is added to the corresponding <code>LinearLayout</code> object which is the group
     * of attendance for a given class.
     *
     * @param attendanceClass <code>AttendanceClass</code> the class to add attendance details to.
     * @param studentId the id of the student this cell is for.
     * @param classRow <code>LinearLayout</code> the container that view elements are added to.
     */
    fun createAttendanceCell(attendanceClass: AttendanceClass, studentId: String, classRow: LinearLayout) {
        // Keys of attendanceByDate are times in seconds, turned into milliseconds below, and one
        // cell is added per key in the map's iteration order. A class with no dates gets no
        // attendance cells.
        for (date in attendanceClass.attendanceByDate.keys) {
            // Both the Calendar and the formatter use GMT, so the day name and the MM/dd/yy text
            // describe the same day whatever the device time zone. For example, key 86400 becomes
            // 86,400,000 ms, which is one day after the epoch.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
            val millis = date * 1000
            calendar.timeInMillis = millis

            val simpleDayDateFormat = SimpleDateFormat("MM/dd/yy")
            simpleDayDateFormat.timeZone = TimeZone.getTimeZone("GMT")

            val dayName = Utils.intToDayOfWeek(calendar[Calendar.DAY_OF_WEEK])
            val currentDate = simpleDayDateFormat.format(calendar.time)
            val attendance = attendanceClass.attendanceByDate[date]
            // A date with no stored mark becomes -1, which falls to the else branch of
            // getAttendanceDrawable and shows the empty check box.
            val attendanceMark = attendance?.toInt() ?: -1

            val attendanceDrawable: Drawable? = getAttendanceDrawable(attendanceMark)

            val inflater = LayoutInflater.from(context)
            val attendanceCell = inflater.inflate(R.layout.master_report_attendance_cell, null, false)
            val week: TextView = attendanceCell.findViewById(R.id.day_name)
            val day: TextView = attendanceCell.findViewById(R.id.attendance_date)
            val icon: ImageView = attendanceCell.findViewById(R.id.attendance_icon)
            val note: TextView = attendanceCell.findViewById(R.id.attendance_note)

            week.text = dayName
            day.text = currentDate
            icon.setImageDrawable(attendanceDrawable)
            val classId = attendanceClass.amClass.id
            // Notes are looked up with the student id, the class id and the date key written as a
            // decimal string, so the same three values must be used wherever these notes are
            // stored.
            val notes = NotesRepo.getNotes(studentId, classId, date.toString())
            note.text = notes
            // A click passes the same notes string to displayFullInfo.
            note.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Show the full note text.
                    displayFullInfo(notes)
                }
            })

            classRow.addView(attendanceCell)
        }
    }

    /**
     * Maps a mark to its icon. Any value that matches none of the six Constants, including the -1
     * used for a missing mark, gets the empty check box.
     */
    private fun getAttendanceDrawable(attendanceMark: Int): Drawable? {
        var attendanceDrawable: Drawable? = null
        // 0 present, 1 absent, 2 late, 3 medical, 4 thumb up, 5 thumb down
        when (attendanceMark) {
            Constants.PRESENT -> attendanceDrawable = getIconDrawable(R.drawable.ic_checkmark)
            Constants.ABSENT -> attendanceDrawable = getIconDrawable(R.drawable.ic_cross)
            Constants.LATE -> attendanceDrawable = getIconDrawable(R.drawable.ic_exclamation_point)
            Constants.MEDICAL -> attendanceDrawable = getIconDrawable(R.drawable.ic_bandaid)
            Constants.THUMB_UP -> attendanceDrawable = getIconDrawable(R.drawable.ic_thumb_up)
            Constants.THUMB_DOWN -> attendanceDrawable = getIconDrawable(R.drawable.ic_thumb_down)
            else -> attendanceDrawable = getIconDrawable(R.drawable.empty_check_box)
        }
        return attendanceDrawable
    }

    /**
     * Returns null when the fragment has no context, and the icon view is then given no image.
     */
    private fun getIconDrawable(id: Int): Drawable? {
        return context?.getDrawable(id)
    }

    companion object {
        /**
         * Request code passed to requestPermissions and matched in onRequestPermissionsResult to
         * tell the storage permission result apart.
         */
        const val GALLERY_PERMISSION_REQUEST = 1234
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.master_class_report_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Writes the report as a CSV through CvsReportUtil, using the view model's date range,
            // and offers it to any app that handles ACTION_SEND.
            R.id.class_report_save_csv -> {
                val context = context
                val data: List<MasterReportData?> = viewModel.attendanceData
                val startDate: Long = viewModel.startDate
                val file = CvsReportUtil.createClassMasterReport(context, data, startDate, viewModel.endDate)
                val uri =
                    FileProvider.getUriForFile(requireContext(), "net.attendancemanager.fileprovider", file)
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "*/*"
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.class_report_email_subject))
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri)
                // When no app can handle the intent, nothing is started, but the item still counts
                // as handled.
                if (sendIntent.resolveActivity(requireContext().packageManager) != null) {
                    startActivity(sendIntent)
                }
                return true
            }
            R.id.class_report_save_image -> {
                // When the permission is missing, this call starts a permission request and
                // returns false; the save then happens in onRequestPermissionsResult if the user
                // grants it.
                if (checkGalleryPermission()) {
                    saveReportToGallery(binding.masterReportTable)
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Checks to make sure the user has approved gallery access for to save the image.
     *
     * @return true if the user has approved gallery access and false otherwise.
     */
    fun checkGalleryPermission(): Boolean {
        var hasPermission = false

        // Reports the permission as granted only when the fragment has a context and
        // WRITE_EXTERNAL_STORAGE is granted. In any other case it asks for the permission and
        // returns false.
        if ((context != null && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED)
        ) {
            hasPermission = true
        } else {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), GALLERY_PERMISSION_REQUEST)
        }

        return hasPermission
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == GALLERY_PERMISSION_REQUEST) {
            // Only one permission is requested, so only the first result is checked. An empty
            // result array, which can happen when the request is interrupted, is treated as denied
            // and nothing is saved.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveReportToGallery(binding.masterReportTable)
            }
        }
    }

    /**
     * The Report contains a large line of tables. This function will convert that line into a complete picture
     * and save it to the user's gallery.
     *
     * @param table <code>View<code/> the table to be saved as an image.
     */
    private fun saveReportToGallery(table: View) {
        // Captures the whole table, not just the visible part, and hands the bitmap to saveBitmap.
        val bitmap = getBitmapForTable(table)
        saveBitmap(bitmap)
    }

    private fun getBitmapForTable(view: View): Bitmap {
        // The bitmap takes the view's measured size, so the table must already be laid out; a
        // width or height of zero makes createBitmap throw. At 4 bytes per pixel, a 2000 by 3000
        // px table needs 24,000,000 bytes.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The background, or plain white when there is none, is painted first so that transparent
        // areas are not left empty in the JPEG.
        val background: Drawable? = view.background
        if (background != null) {
            background.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        return bitmap
    }

    /**
     * Save the table as a .jpg image in the Android's picture gallery.
     *
     * @param bitmap the table converted to a bitmap
     */
    private fun saveBitmap(bitmap: Bitmap?) {
        // The name carries the current local time to the second, so two saves within the same
        // second get the same name.
        val imageName = "/all_classes_report_" + SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()) + ".jpg"

        // From Android Q the image goes through MediaStore with a relative path under Pictures.
        // Older versions write a file directly to external storage and then ask the media scanner
        // to index it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val directory = Environment.DIRECTORY_PICTURES + "/Alora"
            val resolver = requireActivity().contentResolver
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, directory)
            var imageUri: Uri? = null
            try {
                // If insert returns null, the !! throws and the catch runs with imageUri still
                // null, so nothing is deleted. If writing fails after the insert, the new row is
                // deleted so that no empty entry stays in the gallery.
                imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                val fos = resolver.openOutputStream(imageUri!!)
                // JPEG at quality 90. A null bitmap writes nothing, yet the success toast is still
                // shown.
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                fos?.flush()
                fos?.close()
                // Uses the application context from FacebookSdk, so the toast does not depend on
                // this fragment still being attached.
                Toast.makeText(FacebookSdk.getApplicationContext(), R.string.class_report_image_saved, Toast.LENGTH_SHORT).show()
            } catch (fe: Exception) {
                if (imageUri != null) {
                    resolver.delete(imageUri, null, null)
                }
            }
        } else {
            val directory = Environment.getExternalStorageDirectory()
                .toString() + "/Alora" // This is the directory that the image will be saved too
            val fileDirectory = File(directory)
            if (!fileDirectory.exists()) {
                // Creates the folder and any missing parent folders before the file is opened; the
                // result of mkdirs is not checked.
                fileDirectory.mkdirs()
            }
            val file = File(fileDirectory, imageName)

            try {
                // Any exception from opening or writing the file skips the scan broadcast and the
                // toast and is only printed.
                val fos = FileOutputStream(file)
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                fos.flush()
                fos.close()

                // Tell the media scanner about the new file so that it is immediately available to the user.
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                mediaScanIntent.data = Uri.fromFile(file)
                requireActivity().sendBroadcast(mediaScanIntent)
                Toast.makeText(FacebookSdk.getApplicationContext(), R.string.class_report_image_saved, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
