/*
 * Declares one void method that takes an AuthActivity to have its members injected.
 */
package co.welralio.app.ui.screen.auth;

public interface AuthActivity_GeneratedInjector {
  void injectAuthActivity(AuthActivity authActivity);
}
