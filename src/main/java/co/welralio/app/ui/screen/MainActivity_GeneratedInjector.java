/*
 * Declares one void method that takes a MainActivity to have its members injected.
 */
package co.welralio.app.ui.screen;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
