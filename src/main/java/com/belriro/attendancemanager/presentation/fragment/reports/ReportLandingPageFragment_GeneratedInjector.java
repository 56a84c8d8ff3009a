/*
 * Declares a single method that injects the members of a ReportLandingPageFragment.
 */
package com.belriro.attendancemanager.presentation.fragment.reports;

public interface ReportLandingPageFragment_GeneratedInjector {
  void injectReportLandingPageFragment(ReportLandingPageFragment reportLandingPageFragment);
}
