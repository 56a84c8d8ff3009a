/*
 * Stores weekday selection as boolean flags plus an archived flag. It is built from day indexes
 * Sunday=0..Saturday=6, the same numbering as the list methods in AMClass, and renders those flags
 * as abbreviations, an index list or a map.
 */
package com.belriro.attendancemanager.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AMWeekdays {
    private boolean Sunday = false;
    private boolean Monday = false;
    private boolean Tuesday = false;
    private boolean Wednesday = false;
    private boolean Thursday = false;
    private boolean Friday = false;
    private boolean Saturday = false;
    /**
     * Not consulted by any of the day checks or renderings.
     */
    private boolean isArchived = false;

    public boolean isArchived() {
        return isArchived;
    }

    public void setArchived(boolean archived) {
        isArchived = archived;
    }

    public AMWeekdays(){

    }

    /**
     * Maps each day name and isArchived to its boolean.
     */
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();

        result.put("Sunday", Sunday);
        result.put("Monday", Monday);
        result.put("Tuesday", Tuesday);
        result.put("Wednesday", Wednesday);
        result.put("Thursday", Thursday);
        result.put("Friday", Friday);
        result.put("Saturday", Saturday);
        result.put("isArchived", isArchived);

        return result;
    }

    /**
     * A null or empty list leaves every day false; indexes outside 0..6 are ignored, and
     * duplicates set the same flag again.
     */
    public AMWeekdays(List<Integer> listOfSelectedDays) {
        if(listOfSelectedDays != null && listOfSelectedDays.size() > 0){
            for(int i = 0; i< listOfSelectedDays.size(); i++){
                setWeekdays(listOfSelectedDays.get(i));
            }
        }
    }

    /**
     * Joins the selected day abbreviations with ", " in Sunday-first order, for example Monday and
     * Friday give "Mon, Fri"; with no day selected the result is "".
     */
    public String getSelectedDays(){

        String result = "";

        if(this.Sunday){
            result += "Sun";
        }
        if(this.Monday){
            if(result.isEmpty()){
                result += "Mon";
            }
            else {
                result += ", Mon";
            }
        }
        if(this.Tuesday){
            if(result.isEmpty()){
                result += "Tue";
            }
            else {
                result += ", Tue";
            }
        }
        if(this.Wednesday){
            if(result.isEmpty()){
                result += "Wed";
            }
            else {
                result += ", Wed";
            }
        }
        if(this.Thursday){
            if(result.isEmpty()){
                result += "Thu";
            }
            else {
                result += ", Thu";
            }
        }
        if(this.Friday){
            if(result.isEmpty()){
                result += "Fri";
            }
            else {
                result += ", Fri";
            }
        }

        if(this.Saturday){
            if(result.isEmpty()){
                result += "Sat";
            }
            else {
                result += ", Sat";
            }
        }

        return result;
    }

    /**
     * Returns ascending indexes, which the list constructor turns back into the same flags.
     */
    public List<Integer> getListOfSelectedDays(){

        List<Integer> list = new ArrayList<>();

        // Sunday is 0, Saturday is 6.
        if(this.Sunday){
            list.add(0);
        }
        if(this.Monday){
            list.add(1);
        }
        if(this.Tuesday){
            list.add(2);
        }
        if(this.Wednesday){
            list.add(3);
        }
        if(this.Thursday){
            list.add(4);
        }
        if(this.Friday){
            list.add(5);
        }
        if(this.Saturday){
            list.add(6);
        }

        return list;

    }

    /**
     * Each branch returns a flag it has just found to be true, so the result is true when any day
     * is set and false otherwise.
     */
    public boolean isAnyDaySelected(){

        if(this.Sunday){
            return this.Sunday;
        }
        else if(this.Monday){
            return this.Monday;
        }
        else if(this.Tuesday){
            return this.Tuesday;
        }
        else if(this.Wednesday){
            return this.Wednesday;
        }
        else if(this.Thursday){
            return this.Thursday;
        }
        else if(this.Friday){
            return this.Friday;
        }
        else if(this.Saturday){
            return this.Saturday;
        }

        return false;

    }

    public boolean isSunday() {
        return Sunday;
    }

    public void setSunday(boolean sunday) {
        Sunday = sunday;
    }

    public boolean isMonday() {
        return Monday;
    }

    public void setMonday(boolean monday) {
        Monday = monday;
    }

    public boolean isTuesday() {
        return Tuesday;
    }

    public void setTuesday(boolean tuesday) {
        Tuesday = tuesday;
    }

    public boolean isWednesday() {
        return Wednesday;
    }

    public void setWednesday(boolean wednesday) {
        Wednesday = wednesday;
    }

    public boolean isThursday() {
        return Thursday;
    }

    public void setThursday(boolean thursday) {
        Thursday = thursday;
    }

    public boolean isFriday() {
        return Friday;
    }

    public void setFriday(boolean friday) {
        Friday = friday;
    }

    public boolean isSaturday() {
        return Saturday;
    }

    public void setSaturday(boolean saturday) {
        Saturday = saturday;
    }

    /**
     * Only ever sets a day to true; the individual setters are the only way to clear one.
     */
    public void setWeekdays(int day){
        switch (day){
            case 0:
                this.Sunday = true;
                break;
            case 1:
                this.Monday = true;
                break;
            case 2:
                this.Tuesday = true;
                break;
            case 3:
                this.Wednesday = true;
                break;
            case 4:
                this.Thursday = true;
                break;
            case 5:
                this.Friday = true;
                break;
            case 6:
                this.Saturday = true;
                break;
            default:
                return;
        }
    }
}
