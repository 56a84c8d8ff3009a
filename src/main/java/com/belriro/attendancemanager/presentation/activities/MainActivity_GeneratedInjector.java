/*
 * Declares the single hook through which a MainActivity receives its injected dependencies.
 */
package com.belriro.attendancemanager.presentation.activities;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
