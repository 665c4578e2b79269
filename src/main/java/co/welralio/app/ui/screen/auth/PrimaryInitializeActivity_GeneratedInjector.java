/*
 * Declares one void method that takes a PrimaryInitializeActivity to have its members injected.
 */
package co.welralio.app.ui.screen.auth;

public interface PrimaryInitializeActivity_GeneratedInjector {
  void injectPrimaryInitializeActivity(PrimaryInitializeActivity primaryInitializeActivity);
}
