/*
 * Builds a table of each student's marks for one class over a date range, and lets the user share
 * it or save it as a picture. onCreate runs a fixed order of steps. It reads the intent and
 * fetches the range's attendance, inflates and fills the header cells, and picks the dates on
 * which the class has data. It then groups marks into one ClassReportRow per student, and finally
 * draws a header row with totals and one row per student. The steps share state through fields:
 * classDates, classRows and totalsCalc must be filled before createFirstRow reads them. The menu
 * either shares a JPEG snapshot of the table plus a CSV through FileProvider, or saves the
 * snapshot to the gallery once storage permission is granted.
 */
package com.belriro.attendancemanager.presentation.activities;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.Util.ClassReportTotalsCalc;
import com.belriro.attendancemanager.Util.Constants;
import com.belriro.attendancemanager.Util.CvsReportUtil;
import com.belriro.attendancemanager.Util.ImageLoader;
import com.belriro.attendancemanager.Util.Utils;
import com.belriro.attendancemanager.analytics.AnalyticsManager;
import com.belriro.attendancemanager.classes.ClassRepo;
import com.belriro.attendancemanager.firebase_manager.FirebaseDataStorage;
import com.belriro.attendancemanager.firebase_manager.FirebaseUtil;
import com.belriro.attendancemanager.models.AMClass;
import com.belriro.attendancemanager.models.AMStudent;
import com.belriro.attendancemanager.models.reports.ClassReportRow;
import com.belriro.attendancemanager.presentation.students.StudentRepo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Class report activity shows attendance summary for all students in given class
 * for the selected date range
 */
public class ClassReportActivity extends AppCompatActivity {
    RelativeLayout rootView;
    AMClass selectedClass;
    /**
     * Raw attendance for the range. Its keys are date strings in seconds, each mapping to a map of
     * class id to a map of student id to mark.
     */
    HashMap<String, Object> originalReportData;
    TableLayout reportTable;
    /**
     * classCell and studentInfoCell are inflated once and placed only in the header row. A view
     * can have one parent, so they cannot be reused in another row.
     */
    View classCell;
    View studentInfoCell;
    /**
     * Dates in seconds on which the selected class has data, sorted ascending. Each date becomes
     * one column, in the header and in every student row.
     */
    List<Long> classDates = new ArrayList<>();
    /**
     * One row per resolved student. After sorting, this order drives the row stripes, the drawn
     * table and the CSV.
     */
    List<ClassReportRow> classRows = new ArrayList<>();
    ClassReportTotalsCalc totalsCalc;

    private final int GALLERY_PERMISSION_REQUEST = 1123;
    /**
     * The header passes 0 to 5 straight to getAttendanceDrawable and getTotal. Its icons and
     * totals match the per-row columns only when the six mark constants take those values.
     */
    private final int MARKS_COUNT = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_report);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The order matters. fillViews needs classCell from setUpViews and selectedClass from
        // getIntentData. Both row builders need classDates, classRows and totalsCalc from the two
        // setters.
        getIntentData();
        setUpViews();
        fillViews();
        setClassDates();
        setStudentsAttendanceByDate();

        createFirstRow(reportTable);
        addDataRows(reportTable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsManager.INSTANCE.setScreen(this, "cls_report_details_sc");
    }

    private void getIntentData() {
        Intent intent = getIntent();

        if (intent != null) {

            String classId = intent.getStringExtra("extra_class_report_class_id");
            // The start and end dates default to 0 when the extras are missing.
            long fromDate = intent.getLongExtra("extra_student_report_start_date", 0);
            long toDate = intent.getLongExtra("extra_student_report_end_date", 0);

            // This fetches every class's attendance in the range. Narrowing to the selected class
            // happens in setClassDates.
            originalReportData = (HashMap) FirebaseUtil.getAttendanceForDateRange(fromDate, toDate);

            if (classId != null) {
                // Without a class id, selectedClass stays null and setClassDates keeps no dates.
                selectedClass = ClassRepo.getClassById(classId);
            }

        }

    }

    private void setClassDates() {
        if (originalReportData != null && originalReportData.size() > 0) {
            // A date is kept only when that day's map has an entry for the selected class.
            // Example: keys "1700100000" and "1700000000", both with the class, become the columns
            // [1700000000, 1700100000].
            for (Map.Entry<String, Object> entry : originalReportData.entrySet()) {
                Map<String, Object> value = (Map<String, Object>) entry.getValue();
                if (selectedClass != null && value.get(selectedClass.getId()) != null) {
                    classDates.add(Long.valueOf(entry.getKey()));
                }
            }
            Collections.sort(classDates);
        }
    }

    private void setStudentsAttendanceByDate() {
        for (Long date : classDates) {
            // The key is rebuilt from the Long, so it must match the string form that Long.valueOf
            // parsed in setClassDates.
            Map<String, Object> dayAttendance = (Map<String, Object>) originalReportData.get(date.toString());
            Map<String, Object> classAttendance = (Map<String, Object>) dayAttendance.get(selectedClass.getId());

            // The first time a student appears, a new row is created. Each later date only adds
            // that date's mark to the existing row.
            for (Map.Entry entry : classAttendance.entrySet()) {
                int index;
                String studentId = (String) entry.getKey();
                // isStudentAdded scans linearly, so grouping costs one scan of classRows per mark.
                if ((index = isStudentAdded(studentId)) > -1) {
                    ClassReportRow studRow = classRows.get(index);
                    studRow.getAttendanceByDate().put(date, (Long) entry.getValue());
                } else {
                    ClassReportRow reportRow = new ClassReportRow();

                    // Students the repository cannot resolve are dropped. Their marks then appear
                    // in no row, total or CSV line.
                    AMStudent student = StudentRepo.getStudentById(studentId, true);
                    if (student != null) {
                        reportRow.setStudent(student);
                        reportRow.getAttendanceByDate().put(date, (Long) entry.getValue());
                        classRows.add(reportRow);
                    }

                }
            }

        }

        // The rows are sorted before totals are computed and before any row is drawn, so
        // everything downstream sees the same order.
        Utils.sortClassReportData(classRows);
        totalsCalc = new ClassReportTotalsCalc(classRows);
    }

    private void setUpViews() {
        rootView = findViewById(R.id.rootView);
        reportTable = findViewById(R.id.class_report_table);

        // These are inflated with no parent, so the root layout_ attributes in the XML are ignored
        // and the header uses default TableRow params.
        classCell = LayoutInflater.from(this).inflate(R.layout.class_cell, null, false);
        studentInfoCell = LayoutInflater.from(this).inflate(R.layout.student_info_cell, null, false);


    }

    private void fillViews() {
        TextView className = classCell.findViewById(R.id.class_report_cell_class_name);
        TextView classInfo = classCell.findViewById(R.id.class_report_cell_class_info);

        if (selectedClass != null) {
            if (className != null) {
                className.setText(selectedClass.getName());
            }

            if (classInfo != null) {
                // The info line is hidden when empty, so the header cell does not keep a blank
                // line.
                if (selectedClass.getInfo() != null && !selectedClass.getInfo().isEmpty()) {
                    classInfo.setVisibility(View.VISIBLE);
                    classInfo.setText(selectedClass.getInfo());
                } else {
                    classInfo.setVisibility(View.GONE);
                }

            }
        }


    }

    private void createFirstRow(TableLayout reportTable) {
        TableRow tableRow = new TableRow(this);
        tableRow.addView(classCell);

        // The contact column appears when any of the phone, email or date-of-birth settings is on.
        // addDataRows makes the same check, so the columns line up.
        if (shouldShowStudentInfo()) {
            tableRow.addView(studentInfoCell);
        }

        for (int i = 0; i < MARKS_COUNT; i++) {
            View cell = LayoutInflater.from(this).inflate(R.layout.class_report_total_cell, null, false);
            ImageView totalImage = cell.findViewById(R.id.total_cell_image);
            TextView totalCount = cell.findViewById(R.id.total_cell_count);


            // The column index is used as the mark value, matching the order of the six total
            // columns in each data row.
            totalImage.setImageDrawable(getAttendanceDrawable(i));
            totalCount.setText("" + totalsCalc.getTotal(i));

            tableRow.addView(cell);
        }

        if (classDates != null && classDates.size() > 0) {
            for (Long date : classDates) {
                // Dates are stored in seconds, and createDateView expects milliseconds.
                tableRow.addView(createDateView(date * 1000));
            }
        }

        reportTable.addView(tableRow);

    }

    /**
     * Maps a mark value to its icon. Any value outside the six constants, including -1, gets the
     * empty check box.
     */
    private Drawable getAttendanceDrawable(int i) {
        switch (i) {
            case Constants.PRESENT:
                return getIconDrawable(R.drawable.ic_checkmark);
            case Constants.ABSENT:
                return getIconDrawable(R.drawable.ic_cross);
            case Constants.LATE:
                return getIconDrawable(R.drawable.ic_exclamation_point);
            case Constants.MEDICAL:
                return getIconDrawable(R.drawable.ic_bandaid);
            case Constants.THUMB_UP:
                return getIconDrawable(R.drawable.ic_thumb_up);
            case Constants.THUMB_DOWN:
                return getIconDrawable(R.drawable.ic_thumb_down);
            default:
                return getIconDrawable(R.drawable.empty_check_box);
        }
    }

    private Drawable getIconDrawable(int id) {
        return getDrawable(id);
    }

    private void addDataRows(TableLayout reportTable) {
        for (int i = 0; i < classRows.size(); i++) {
            ClassReportRow row = classRows.get(i);

            if (row != null) {

                Drawable drawable = getResources().getDrawable(R.drawable.table_border);
                int bgColor = getResources().getColor(R.color.white);
                // Odd indexes switch to the blue border and the alternate background. Example:
                // rows 0, 1 and 2 come out white, blue, white.
                if (i % 2 != 0) {
                    drawable = getResources().getDrawable(R.drawable.table_border_blue);
                    bgColor = getResources().getColor(R.color.class_report_second_row_background);
                }


                TableRow tableRow = new TableRow(this);
                TableRow.LayoutParams layoutParams = new TableRow.LayoutParams();
                tableRow.setLayoutParams(layoutParams);

                tableRow.addView(createStudentView(row.getStudent(), bgColor));

                if (shouldShowStudentInfo()) {
                    tableRow.addView(createContactInfoCell(row.getStudent(), bgColor));
                }

                // These six totals follow the same order as the header's icon columns.
                tableRow.addView(createRowTotalCell("" + row.attendanceTotal(Constants.PRESENT), drawable));
                tableRow.addView(createRowTotalCell("" + row.attendanceTotal(Constants.ABSENT), drawable));
                tableRow.addView(createRowTotalCell("" + row.attendanceTotal(Constants.LATE), drawable));
                tableRow.addView(createRowTotalCell("" + row.attendanceTotal(Constants.MEDICAL), drawable));
                tableRow.addView(createRowTotalCell("" + row.attendanceTotal(Constants.THUMB_UP), drawable));
                tableRow.addView(createRowTotalCell("" + row.attendanceTotal(Constants.THUMB_DOWN), drawable));


                for (Long date : classDates) {
                    // A null here means the student had no entry in that day's class map. -1 then
                    // selects the empty cell.
                    Long attendance = row.getAttendanceByDate().get(date);

                    if (attendance != null) {
                        tableRow.addView(createDateAttendanceView(attendance.intValue(), drawable));
                    } else {
                        tableRow.addView(createDateAttendanceView(-1, drawable));
                    }

                }


                reportTable.addView(tableRow);
            }


        }
    }

    /**
     * Create view to display student total for given type e.g. Present, Late etc.
     *
     * @param text      to display
     * @param cellStyle table cell border
     * @return completed cell
     */
    private View createRowTotalCell(String text, Drawable cellStyle) {
        View cell = LayoutInflater.from(ClassReportActivity.this).inflate(R.layout.row_count_cell, null, false);
        cell.setBackground(cellStyle);

        TextView totalCount = cell.findViewById(R.id.present_total);
        totalCount.setText(text);

        return cell;
    }

    /**
     * Create view to display attendance mark for a date, or an empty cell if there is none
     *
     * @param attendance attendance value, -1 for none
     * @param cellStyle  table cell border
     * @return completed cell
     */
    private View createDateAttendanceView(int attendance, Drawable cellStyle) {
        // This placeholder is replaced in both branches. Only the background is set on whichever
        // view results.
        View attendanceView = new View(ClassReportActivity.this);

        if (attendance > -1) {
            attendanceView = LayoutInflater.from(ClassReportActivity.this)
                    .inflate(R.layout.attendance_cell, null, false);
            ImageView attendanceIcon = attendanceView.findViewById(R.id.attendance_cell_image);
            attendanceIcon.setImageDrawable(getAttendanceDrawable(attendance));
        } else {
            attendanceView = LayoutInflater.from(ClassReportActivity.this)
                    .inflate(R.layout.empty_cell, null, false);
        }
        attendanceView.setBackground(cellStyle);

        return attendanceView;
    }

    /**
     * Create view to display date when attendance was submitted
     *
     * @param timestamp date in millisecond
     */
    private View createDateView(long timestamp) {
        String day, date;
        // GMT matches how the dates are stored, so the day does not shift with the device zone.
        // Example: 0 ms gives "Thu" and "01/01/70".
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        calendar.setTimeInMillis(timestamp);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yy");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        day = intToDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK));
        date = dateFormat.format(calendar.getTime());

        View datCell = LayoutInflater.from(this).inflate(R.layout.date_cell, null, false);
        TextView dayView = datCell.findViewById(R.id.class_report_date_cell_day);
        TextView dateView = datCell.findViewById(R.id.class_report_date_cell_date);

        dayView.setText(day);
        dateView.setText(date);

        return datCell;
    }

    /**
     * Create student information view
     *
     * @param student AMStudent object
     * @param bgColor row background color
     * @return completed view
     */
    private View createStudentView(AMStudent student, int bgColor) {
        // A null student yields a bare View, so the row still gets a cell in this column.
        View studentView = new View(this);
        if (student != null) {
            studentView = LayoutInflater.from(ClassReportActivity.this).inflate(R.layout.student_cell, null, false);

            LinearLayout rootView = studentView.findViewById(R.id.student_cell_background);
            rootView.setBackgroundColor(bgColor);

            TextView firstName = studentView.findViewById(R.id.student_cell_first_name);
            TextView lastName = studentView.findViewById(R.id.student_cell_last_name);
            ImageView avatar = studentView.findViewById(R.id.student_cell_avatar);

            firstName.setText(student.getFirstName());
            lastName.setText(student.getLastName());
            ImageLoader.loadImage(ClassReportActivity.this, avatar, student);
        }

        return studentView;
    }

    /**
     * Create student contact information view
     *
     * @param student AMStudent object
     * @param bgColor row background color
     * @return completed view
     */
    private View createContactInfoCell(AMStudent student, int bgColor) {
        View studentView = new View(this);
        boolean showPhone, showEmail, showDob;

        if (student != null) {
            studentView = LayoutInflater.from(ClassReportActivity.this).inflate(R.layout.contacts_cell, null, false);

            LinearLayout rootView = studentView.findViewById(R.id.contact_cell_background);
            rootView.setBackgroundColor(bgColor);

            TextView phone = studentView.findViewById(R.id.class_report_contact_phone);
            TextView email = studentView.findViewById(R.id.class_report_contact_email);
            TextView dob = studentView.findViewById(R.id.class_report_contact_dob);

            // Each field shows only if its value exists and its setting is on. Hiding one field
            // does not remove the column, which depends on shouldShowStudentInfo.
            showPhone = FirebaseDataStorage.getSetting("showPhone");
            showEmail = FirebaseDataStorage.getSetting("showEmail");
            showDob = FirebaseDataStorage.getSetting("showDoB");

            if (student.getPhone() != null && showPhone) {
                phone.setVisibility(View.VISIBLE);
                phone.setText(Utils.formatPhoneNumber(student.getPhone()));
            } else {
                phone.setVisibility(View.GONE);
            }

            if (student.getEmail() != null && showEmail) {
                email.setVisibility(View.VISIBLE);
                email.setText(student.getEmail());
            } else {
                email.setVisibility(View.GONE);
            }

            // The date of birth is in seconds, and 0 or less counts as unset. It is scaled to
            // milliseconds for the formatter.
            if (student.getDob() > 0 && showDob) {
                dob.setVisibility(View.VISIBLE);
                dob.setText(Utils.convertMillisecondsToShortDate(student.getDob() * 1000));
            } else {
                dob.setVisibility(View.GONE);

            }

        }

        return studentView;
    }

    /**
     * Returns the index in classRows of the row whose student id matches, or -1 when the id is
     * null or no row matches.
     */
    private int isStudentAdded(String studentId) {
        if (studentId != null && classRows != null && classRows.size() > 0) {
            for (int i = 0; i < classRows.size(); i++) {
                ClassReportRow row = classRows.get(i);
                if (row.getStudent().getId().equals(studentId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.class_report_csv:
                AnalyticsManager.INSTANCE.sendEventWithParam(this,
                        "share_btn_pr",
                        "csv");

                // The snapshot is taken at the table's current laid-out size. The bitmap is
                // recycled right after the temp file is written, so it must not be used after
                // that.
                Bitmap bitmap = getBitmapForTable(reportTable);
                File tempImage = createTempReportImage(selectedClass.getName(), bitmap);
                bitmap.recycle();
                Uri imageUri = FileProvider.getUriForFile(ClassReportActivity.this,
                        "net.attendancemanager.fileprovider",
                        tempImage);
                // The CSV comes from the same dates and rows as the image, so both attachments
                // agree. The authority string must match the FileProvider declared in the
                // manifest.
                Uri cvsUri = FileProvider.getUriForFile(ClassReportActivity.this,
                        "net.attendancemanager.fileprovider", CvsReportUtil.createCSVReport(this, selectedClass, classDates, classRows));
                sendReport(imageUri, cvsUri);
                return true;
            case R.id.class_report_save_image:
                AnalyticsManager.INSTANCE.sendEventWithParam(this,
                        "share_btn_pr",
                        "image");
                // Saving goes through the permission check. If access is not yet granted, the save
                // runs later from onRequestPermissionsResult.
                checkGalleryPermission();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.class_report_menu, menu);
        return true;
    }

    /**
     * Check if app has permission to save image to gallery
     */
    private void checkGalleryPermission() {
        // When the permission is missing, this only sends the request. The result arrives in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    GALLERY_PERMISSION_REQUEST);
        } else {
            saveReportToGallery(reportTable, selectedClass.getName());

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The save runs only for this request code when the first result is a grant. A denial does
        // nothing.
        if (requestCode == GALLERY_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            saveReportToGallery(reportTable, selectedClass.getName());
        }
    }

    /**
     * Draw given view into a bitmap
     *
     * @param v view to convert
     * @return bitmap object
     */
    private Bitmap getBitmapForTable(View v) {
        // This uses the view's laid-out size, so it must be called after layout. createBitmap
        // throws when the width or height is 0.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Drawable bgDrawable = v.getBackground();
        // An ARGB bitmap starts transparent and JPEG drops alpha, so the background or plain white
        // is painted first.
        if (bgDrawable != null)
            bgDrawable.draw(c);
        else
            c.drawColor(Color.WHITE);
        v.draw(c);

        return b;
    }

    /**
     * Save image to Gallery
     *
     * @param bmp in image format
     */
    private void saveBitmap(String className, Bitmap bmp) {
        // The timestamp uses local time to the second, so two saves in the same second share a
        // name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // A slash in the class name would change the path, so it goes into the file name as "_".
        String imageFileName = "/" + className.replace("/", "_") + "_report_" + timeStamp + ".jpg";

        // From API 29, images go through MediaStore with a relative path under Pictures, not a
        // direct file path.
        if (Build.VERSION.SDK_INT >= 29) {

            String relativeLocation = Environment.DIRECTORY_PICTURES + "/Alora";

            ContentResolver resolver = getContentResolver();
            ContentValues stringContentValues = new ContentValues();
            stringContentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName);
            stringContentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            stringContentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);

            Uri imageUri = null;
            try {
                imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, stringContentValues);
                OutputStream outputStream = resolver.openOutputStream(imageUri);
                bmp.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                outputStream.flush();
                outputStream.close();
                Toast.makeText(getApplicationContext(), R.string.class_report_image_saved, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                // On failure, the MediaStore entry already inserted is removed, so no empty image
                // is left in the gallery.
                if (imageUri != null) {
                    resolver.delete(imageUri, null, null);
                }
            }


        } else {
            // Older versions write straight into a folder on external storage. The media scan
            // broadcast then lets the gallery pick up the file.
            File dest = new File(Environment.getExternalStorageDirectory().toString());
            dest = new File(dest + "/Alora");

            if (!dest.exists())
                dest.mkdirs();

            File imageFile = new File(dest, imageFileName);

            try {
                FileOutputStream out = new FileOutputStream(imageFile);
                bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(imageFile);
                mediaScanIntent.setData(contentUri);
                sendBroadcast(mediaScanIntent);
                Toast.makeText(getApplicationContext(), R.string.class_report_image_saved, Toast.LENGTH_SHORT).show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Save bitmap to a temporary file in the cache directory
     *
     * @param bmp Bitmap image
     * @return created file
     */
    private File createTempReportImage(String className, Bitmap bmp) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "/" + className.replace("/", "_") + "_report_" + timeStamp + ".jpg";

        // getUriForFile in onOptionsItemSelected only works if the provider's path configuration
        // covers this cache folder.
        File dest = new File(getCacheDir(), "cacheFiles");
        if (!dest.exists())
            dest.mkdirs();

        File imageFile = new File(dest, imageFileName);

        try {
            FileOutputStream out = new FileOutputStream(imageFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            // If writing fails, the file may be missing or partial, but it is still returned and
            // shared.
            e.printStackTrace();
        }

        return imageFile;
    }

    /**
     * Take screenshot of given table view and save to gallery
     *
     * @param reportTable view to capture
     */
    private void saveReportToGallery(View reportTable, String className) {
        Bitmap b = getBitmapForTable(reportTable);
        saveBitmap(className, b);
    }

    /**
     * Share report image and CSV file through any application
     */
    public void sendReport(Uri imageUri, Uri cvsUri) {
        ArrayList<Uri> uris = new ArrayList<Uri>();
        uris.add(imageUri);
        uris.add(cvsUri);
        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // The wildcard type allows one share to carry both the JPEG and the CSV.
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.class_report_email_subject));
        shareIntent.putExtra(Intent.EXTRA_STREAM, uris);
        // Starting the share only when an app can handle it avoids ActivityNotFoundException.
        if (shareIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(shareIntent);
        }
    }

    /**
     * Check if student contact information is enabled in settings
     * @return boolean
     */
    private boolean shouldShowStudentInfo() {
        boolean showPhone, showEmail, showDob;

        showPhone = FirebaseDataStorage.getSetting("showPhone");
        showEmail = FirebaseDataStorage.getSetting("showEmail");
        showDob = FirebaseDataStorage.getSetting("showDoB");

        // Any one enabled setting is enough to add the contact column.
        return showPhone || showEmail || showDob;
    }

    /**
     * Convert int value to string day of the week
     *
     * @param intDay day of the week
     * @return string
     */
    private String intToDayOfWeek(int intDay) {
        // An unrecognised value returns an empty string, leaving the day label blank.
        String day = "";

        switch (intDay) {
            case Calendar.SUNDAY:
                day = "Sun";
                break;
            case Calendar.MONDAY:
                day = "Mon";
                break;
            case Calendar.TUESDAY:
                day = "Tue";
                break;
            case Calendar.WEDNESDAY:
                day = "Wed";
                break;
            case Calendar.THURSDAY:
                day = "Thu";
                break;
            case Calendar.FRIDAY:
                day = "Fri";
                break;
            case Calendar.SATURDAY:
                day = "Sat";
                break;
        }

        return day;
    }
}
