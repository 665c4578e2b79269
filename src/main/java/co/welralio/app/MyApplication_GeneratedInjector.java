package co.welralio.app;

/**
 * SingletonC extends this, so MyApplication is injected from the root component.
 */
public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
