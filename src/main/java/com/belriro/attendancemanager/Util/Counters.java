/*
 * Fixed set of counter names: students, classes, groups, timestamp, settings and notes.
 */
package com.belriro.attendancemanager.Util;

public enum Counters {
    students,
    classes,
    groups,
    timestamp,
    settings,
    notes
}
