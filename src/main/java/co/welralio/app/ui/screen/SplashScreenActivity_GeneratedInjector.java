/*
 * Declares one void method that takes a SplashScreenActivity to have its members injected.
 */
package co.welralio.app.ui.screen;

public interface SplashScreenActivity_GeneratedInjector {
  void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
