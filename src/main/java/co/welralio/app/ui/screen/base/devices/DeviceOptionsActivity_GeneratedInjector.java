/*
 * Declares one void method that takes a DeviceOptionsActivity to have its members injected.
 */
package co.welralio.app.ui.screen.base.devices;

public interface DeviceOptionsActivity_GeneratedInjector {
  void injectDeviceOptionsActivity(DeviceOptionsActivity deviceOptionsActivity);
}
