/*
 * Models one class as a flat record: name, info, integer flags, start and end dates, a start-time
 * string, seven integer weekday flags and a map keyed by student id. The weekday flags are read
 * and written with two numberings: Sunday=0..Saturday=6 for the list methods and
 * Monday=1..Sunday=7 for isDaySelected. The custom date accessors convert between milliseconds
 * outside the object and the stored whole seconds. Parcel writing and reading must keep the same
 * field order, with the parent's fields first. toMap exports every field, while toBundle exports
 * only a subset.
 */
package com.belriro.attendancemanager.models;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.belriro.attendancemanager.presentation.newclass.TimePickerParams;
import com.belriro.attendancemanager.presentation.students.StudentRepo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AMClass extends AMObject implements Parcelable {
    private String name;
    private String info;
    private int isDeleted;
    private String group;
    /**
     * When set through customSetStartDate this holds whole seconds, because that setter divides
     * milliseconds by 1000; setStartDate stores its argument unchanged.
     */
    private long startDate;
    /**
     * Text in a 12-hour form with an AM/PM marker, such as the default "12:00 PM";
     * getLocalizedStartTime and getClassTimeParams parse it back into a time.
     */
    private String startTime;
    private long endDate;
    private int isArchived;

    /**
     * Weekday flags: 1 means selected, and every check in this class compares with == 1, so any
     * other value counts as not selected.
     */
    private int Sunday;
    private int Monday;
    private int Tuesday;
    private int Wednesday;
    private int Thursday;
    private int Friday;
    private int Saturday;

    private int groupStudentsMigrated = 0;
    /**
     * The keys are student ids, which getStudentCount resolves; the values are carried unchanged
     * through the parcel, the copy constructor and toMap.
     */
    private HashMap<String, String> classStudents = new HashMap<>();

    //constructors

    public AMClass() {
        // The id is not set here, and classStudents keeps its empty field initializer.
        name = "";
        info = "";
        isDeleted = 0;
        group = "";
        startDate = 0;
        startTime = "12:00 PM";
        endDate = 0;
        isArchived = 0;
        Monday = 0;
        Tuesday = 0;
        Wednesday = 0;
        Thursday = 0;
        Friday = 0;
        Saturday = 0;
        Sunday = 0;
        groupStudentsMigrated = 0;
    }

    /**
     * Copies every field and the id, so equals and hashCode treat the copy as the same class.
     */
    public AMClass(AMClass amc) {
        super();
        setId(amc.getId());

        name = amc.getName();
        info = amc.getInfo();
        isDeleted = amc.getIsDeleted();
        group = amc.getGroup();
        startDate = amc.getStartDate();
        startTime = amc.getStartTime();
        endDate = amc.getEndDate();
        isArchived = amc.getIsArchived();
        Monday = amc.getMonday();
        Tuesday = amc.getTuesday();
        Wednesday = amc.getWednesday();
        Thursday = amc.getThursday();
        Friday = amc.getFriday();
        Saturday = amc.getSaturday();
        Sunday = amc.getSunday();
        groupStudentsMigrated = amc.groupStudentsMigrated;
        // A new map is built so that adding or removing students on the copy leaves the source's
        // membership unchanged; keys and values are immutable strings.
        classStudents = new HashMap<String, String>(amc.classStudents);
    }

    //getters & setters
    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setInfo(String info) {
        this.info = info;
    }


    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }


    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    /**
     * Converts stored seconds to milliseconds, for example 86400 becomes 86400000.
     */
    public long customGetEndDate() {
        return endDate * 1000;
    }

    /**
     * Integer division drops sub-second precision: 1500 ms is stored as 1, and customGetEndDate
     * then returns 1000.
     */
    public void customSetEndDate(long endDate) {
        this.endDate = endDate / 1000;
    }

    public long getEndDate() {
        return endDate;
    }

    public long customGetStartDate() {
        return startDate * 1000;
    }

    public void customSetStartDate(long startDate) {
        this.startDate = startDate / 1000;
    }


    public int getIsArchived() {
        return isArchived;
    }

    public void setIsArchived(int isArchived) {
        this.isArchived = isArchived;
    }

    public int getMonday() {
        return Monday;
    }

    public void setMonday(int Monday) {
        this.Monday = Monday;
    }

    public int getTuesday() {
        return Tuesday;
    }

    public void setTuesday(int Tuesday) {
        this.Tuesday = Tuesday;
    }

    public int getWednesday() {
        return Wednesday;
    }

    public void setWednesday(int Wednesday) {
        this.Wednesday = Wednesday;
    }

    public int getThursday() {
        return Thursday;
    }

    public void setThursday(int Thursday) {
        this.Thursday = Thursday;
    }

    public int getFriday() {
        return Friday;
    }

    public void setFriday(int Friday) {
        this.Friday = Friday;
    }

    public int getSaturday() {
        return Saturday;
    }

    public void setSaturday(int Saturday) {
        this.Saturday = Saturday;
    }

    public int getSunday() {
        return Sunday;
    }

    public void setSunday(int Sunday) {
        this.Sunday = Sunday;
    }

    /**
     * Returns the stored int flag as it is, not a boolean.
     */
    public int isGroupStudentsMigrated() {
        return groupStudentsMigrated;
    }

    public void setGroupStudentsMigrated(int groupStudentsMigrated) {
        this.groupStudentsMigrated = groupStudentsMigrated;
    }

    /**
     * Returns the live map, so changes made by callers alter this object's students directly.
     */
    public HashMap<String, String> getClassStudents() {
        return classStudents;
    }

    public void setClassStudents(HashMap<String, String> classStudents) {
        this.classStudents = classStudents;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Parses the stored text with the pattern "hh:mm a" and reformats it in the default locale's
     * SHORT time style, for example "02:30 PM" becomes "14:30" in a 24-hour locale. AM/PM parsing
     * uses the default locale's markers, and if the text does not parse, the raw stored string is
     * returned.
     */
    public String getLocalizedStartTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
        try {
            Date date = sdf.parse(this.startTime);
            DateFormat f = DateFormat.getTimeInstance(DateFormat.SHORT); // Use SHORT style.
            return f.format(date);
        } catch (Exception e) {
            return this.startTime;
        }
    }


    /**
     * Converts the stored 12-hour text to 24-hour picker values: "2:30 PM" is parsed, formatted as
     * "14:30" and split into hour 14 and minute 30. Any parse or number failure falls through to
     * the 12:00 default below.
     */
    public TimePickerParams getClassTimeParams() {
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
            Date date = sdf.parse(this.startTime);
            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
            String substr = sdf2.format(date);

            String[] timeParts = substr.split(":");
            if (timeParts.length >= 2) {
                int hour = Integer.parseInt(timeParts[0]);
                int minutes = Integer.parseInt(timeParts[1]);
                return new TimePickerParams(hour, minutes, false);

            }
        } catch (Exception e) {
            Log.i("_TAG", "sdd");
        }

        // Default used when the start time cannot be parsed.
        return new TimePickerParams(12, 0, false);
    }

    /**
     * Builds a comma-separated list of day abbreviations in Sunday-first order, adding the
     * separator only once the string is non-empty. For example, Sunday=1 and Wednesday=1 give
     * "Sun, Wed", and no selected days give "".
     */
    public String getSelectedDays() {

        String result = "";

        if (this.Sunday == 1) {
            result += "Sun";
        }
        if (this.Monday == 1) {
            if (result.isEmpty()) {
                result += "Mon";
            } else {
                result += ", Mon";
            }
        }
        if (this.Tuesday == 1) {
            if (result.isEmpty()) {
                result += "Tue";
            } else {
                result += ", Tue";
            }
        }
        if (this.Wednesday == 1) {
            if (result.isEmpty()) {
                result += "Wed";
            } else {
                result += ", Wed";
            }
        }
        if (this.Thursday == 1) {
            if (result.isEmpty()) {
                result += "Thu";
            } else {
                result += ", Thu";
            }
        }
        if (this.Friday == 1) {
            if (result.isEmpty()) {
                result += "Fri";
            } else {
                result += ", Fri";
            }
        }

        if (this.Saturday == 1) {
            if (result.isEmpty()) {
                result += "Sat";
            } else {
                result += ", Sat";
            }
        }

        return result;
    }

    /**
     * The list is produced in ascending order and uses the same indexes setWeekdays accepts, so
     * passing it back to setSelectedDays reproduces the same flags.
     */
    public List<Integer> getListOfSelectedDays() {

        List<Integer> list = new ArrayList<>();

        // Sunday is 0, Saturday is 6.
        if (this.Sunday == 1) {
            list.add(0);
        }
        if (this.Monday == 1) {
            list.add(1);
        }
        if (this.Tuesday == 1) {
            list.add(2);
        }
        if (this.Wednesday == 1) {
            list.add(3);
        }
        if (this.Thursday == 1) {
            list.add(4);
        }
        if (this.Friday == 1) {
            list.add(5);
        }
        if (this.Saturday == 1) {
            list.add(6);
        }

        return list;

    }

    /**
     * Replaces the selection rather than adding to it: all days are cleared first, so a null or
     * empty list leaves no day selected.
     */
    public void setSelectedDays(List<Integer> listOfSelectedDays) {
        resetWeekdays();

        if (listOfSelectedDays == null || listOfSelectedDays.size() <= 0)
            return;

        // Indexes outside 0..6 are ignored by setWeekdays, and duplicates just set the same flag
        // again.
        for (int i = 0; i < listOfSelectedDays.size(); i++) {
            setWeekdays(listOfSelectedDays.get(i));
        }
    }

    /**
     * Counts only ids that StudentRepo resolves to a non-null student, so ids with no matching
     * student are left out of the total.
     */
    public int getStudentCount() {
        int count = 0;
        // Iterates over a copy of the keys rather than the live key set.
        ArrayList<String> studentIds = new ArrayList<String> (this.classStudents.keySet());

        for (String sid : studentIds) {
            AMStudent s = StudentRepo.getStudentById(sid, false);
            if (s != null){
                count ++;
            }
        }
        return count;
    }


    public void setAllWeekdays() {
        this.Sunday = 1;
        this.Monday = 1;
        this.Tuesday = 1;
        this.Wednesday = 1;
        this.Thursday = 1;
        this.Friday = 1;
        this.Saturday = 1;
    }

    /**
     * Turns one day on without clearing the others; resetWeekdays or setSelectedDays must be used
     * to turn days off.
     */
    public void setWeekdays(int day) {
        switch (day) {
            case 0:
                this.Sunday = 1;
                break;
            case 1:
                this.Monday = 1;
                break;
            case 2:
                this.Tuesday = 1;
                break;
            case 3:
                this.Wednesday = 1;
                break;
            case 4:
                this.Thursday = 1;
                break;
            case 5:
                this.Friday = 1;
                break;
            case 6:
                this.Saturday = 1;
                break;
            default:
                return;
        }
    }

    private void resetWeekdays() {
        this.Sunday = 0;
        this.Monday = 0;
        this.Tuesday = 0;
        this.Wednesday = 0;
        this.Thursday = 0;
        this.Friday = 0;
        this.Saturday = 0;
    }

    /**
     * Returns true as soon as one flag equals 1, checking from Sunday through Saturday.
     */
    public boolean isAnyDaySelected() {

        if (this.Sunday == 1) {
            return true;
        } else if (this.Monday == 1) {
            return true;
        } else if (this.Tuesday == 1) {
            return true;
        } else if (this.Wednesday == 1) {
            return true;
        } else if (this.Thursday == 1) {
            return true;
        } else if (this.Friday == 1) {
            return true;
        } else if (this.Saturday == 1) {
            return true;
        }

        return false;

    }

    /**
     * Uses a different numbering from setWeekdays: here 7 is Sunday and 0 returns false, while
     * setWeekdays(0) selects Sunday.
     */
    public boolean isDaySelected(int day) {

        switch (day) {
            // Monday is 1, Sunday is 7.
            case 1:
                return this.Monday == 1;
            case 2:
                return this.Tuesday == 1;
            case 3:
                return this.Wednesday == 1;
            case 4:
                return this.Thursday == 1;
            case 5:
                return this.Friday == 1;
            case 6:
                return this.Saturday == 1;
            case 7:
                return this.Sunday == 1;
            default:
                return false;
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        // Equality depends only on the id inherited from the parent, so two objects with the same
        // id but different fields compare equal.
        AMClass tmp = (AMClass) (object);
        return this.getId().equals(tmp.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the same id that equals compares, so the two stay consistent in hash-based
        // collections.
        return this.getId().hashCode();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, after super(in) has consumed
     * the parent's fields. Any change to one side must be mirrored on the other, or every
     * following value will be misread.
     */
    protected AMClass(Parcel in) {
        super(in);
        groupStudentsMigrated = 0;
        classStudents = new HashMap<>();
        name = in.readString();
        info = in.readString();
        isDeleted = in.readInt();
        group = in.readString();
        startDate = in.readLong();
        startTime = in.readString();
        endDate = in.readLong();
        isArchived = in.readInt();

        // The weekday order here runs Monday to Sunday, not Sunday first, and must match the
        // writes below.
        Monday = in.readInt();
        Tuesday = in.readInt();
        Wednesday = in.readInt();
        Thursday = in.readInt();
        Friday = in.readInt();
        Saturday = in.readInt();
        Sunday = in.readInt();
        groupStudentsMigrated = in.readInt();

        // The map is read as a count followed by that many key/value string pairs.
        int studentCount = in.readInt();
        for (int i = 0; i < studentCount; i++) {
            String key = in.readString();
            String value = in.readString();
            classStudents.put(key, value);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes its fields first, which is why the Parcel constructor calls super(in)
        // before reading anything.
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeString(info);
        dest.writeInt(isDeleted);
        dest.writeString(group);
        dest.writeLong(startDate);
        dest.writeString(startTime);
        dest.writeLong(endDate);
        dest.writeInt(isArchived);

        dest.writeInt(Monday);
        dest.writeInt(Tuesday);
        dest.writeInt(Wednesday);
        dest.writeInt(Thursday);
        dest.writeInt(Friday);
        dest.writeInt(Saturday);
        dest.writeInt(Sunday);
        dest.writeInt(groupStudentsMigrated);

        // The size is written first so the reader knows how many pairs follow; HashMap order is
        // arbitrary, but the reader rebuilds a map, so the order does not matter.
        dest.writeInt(classStudents.size());
        for (HashMap.Entry<String, String> entry : classStudents.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public static final Creator<AMClass> CREATOR = new Creator<AMClass>() {
        @Override
        public AMClass createFromParcel(Parcel in) {
            return new AMClass(in);
        }

        @Override
        public AMClass[] newArray(int size) {
            return new AMClass[size];
        }
    };

    /**
     * Exports every field, including the id; dates are exported as stored, which is whole seconds
     * when set through the custom setters. The classStudents entry is this object's own map, not a
     * copy.
     */
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("id", getId());
        result.put("name", name);
        result.put("info", info);
        result.put("isDeleted", isDeleted);
        result.put("isArchived", isArchived);
        result.put("startDate", startDate);
        result.put("endDate", endDate);
        result.put("group", group);

        result.put("Sunday", Sunday);
        result.put("Monday", Monday);
        result.put("Tuesday", Tuesday);
        result.put("Wednesday", Wednesday);
        result.put("Thursday", Thursday);
        result.put("Friday", Friday);
        result.put("Saturday", Saturday);
        result.put("groupStudentsMigrated", groupStudentsMigrated);
        result.put("classStudents", classStudents);
        result.put("startTime", startTime);

        return result;
    }

    /**
     * Carries only the id, the text fields, the flags and the start time; group, the dates,
     * groupStudentsMigrated and classStudents are left out.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("id", getId());
        bundle.putString("name", name);
        bundle.putString("info", info);
        bundle.putInt("isDeleted", isDeleted);
        bundle.putInt("isArchived", isArchived);
        bundle.putInt("Sunday", Sunday);
        bundle.putInt("Monday", Monday);
        bundle.putInt("Tuesday", Tuesday);
        bundle.putInt("Wednesday", Wednesday);
        bundle.putInt("Thursday", Thursday);
        bundle.putInt("Friday", Friday);
        bundle.putInt("Saturday", Saturday);
        bundle.putString("startTime", startTime);
        return bundle;
    }


}
