/*
 * Declares the single method through which the dependency graph fills in the injected members of a
 * LogInActivity.
 */
package com.belriro.attendancemanager.presentation.login;

public interface LogInActivity_GeneratedInjector {
  void injectLogInActivity(LogInActivity logInActivity);
}
