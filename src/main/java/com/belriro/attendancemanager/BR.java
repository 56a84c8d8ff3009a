/*
 * Fixed integer ids that generated bindings and property notifications use to name variables and
 * properties. Observers compare them only as numbers. After _all at 0, ids 1 to 12 follow the
 * names in character-code order, which puts mViewModel before medicalTotalVisibility. Id 0 stays
 * reserved for _all.
 */
package com.belriro.attendancemanager;

/**
 * Binding variable and @Bindable property ids; the same numbers as DataBinderMapperImpl's BR table
 * and the literals in the *BindingImpl classes.
 */
public class BR {
  public static final int _all = 0;

  public static final int absentTotalVisibility = 1;

  public static final int dobString = 2;

  public static final int editViewModel = 3;

  public static final int lateTotalVisibility = 4;

  public static final int mViewModel = 5;

  public static final int medicalTotalVisibility = 6;

  public static final int noStudentVisibility = 7;

  public static final int presentTotalVisibility = 8;

  public static final int studentListVisibility = 9;

  public static final int thumbDownTotalVisibility = 10;

  public static final int thumbUpTotalVisibility = 11;

  public static final int viewModel = 12;
}
