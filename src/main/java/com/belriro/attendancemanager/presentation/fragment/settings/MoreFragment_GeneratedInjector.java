/*
 * Declares the injection hook that Hilt's component implements to supply dependencies to a
 * MoreFragment instance.
 */
package com.belriro.attendancemanager.presentation.fragment.settings;

public interface MoreFragment_GeneratedInjector {
  void injectMoreFragment(MoreFragment moreFragment);
}
