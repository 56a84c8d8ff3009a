/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.belriro.attendancemanager;

public class DataBindingTriggerClass {

}
