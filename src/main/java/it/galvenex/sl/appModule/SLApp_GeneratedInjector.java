package it.galvenex.sl.appModule;

/**
 * ApplicationComponentImpl implements this interface. Hilt_SLApp calls it at most once,
 * from inject().
 */
public interface SLApp_GeneratedInjector
{
  void injectApp(SLApp app);
}
