/*
 * Declares one void method that takes a MyFirebaseMessagingService to have its members injected.
 */
package co.welralio.app.fcm;

public interface MyFirebaseMessagingService_GeneratedInjector {
  void injectMyFirebaseMessagingService(
      MyFirebaseMessagingService myFirebaseMessagingService);
}
