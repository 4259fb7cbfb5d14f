package it.galvenex.sl.appModule;

/**
 * ApplicationComponentImpl implements this interface. SLApplicationBase calls it at most once,
 * from inject().
 */
public interface AppInjector
{
  void injectApp(SLApp app);
}
