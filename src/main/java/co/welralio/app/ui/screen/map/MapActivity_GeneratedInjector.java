/*
 * Declares the hook a Hilt component implements to supply a MapActivity with its dependencies.
 */
package co.welralio.app.ui.screen.map;

public interface MapActivity_GeneratedInjector {
  void injectMapActivity(MapActivity mapActivity);
}
