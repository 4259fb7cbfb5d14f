/*
 * Application base that lazily builds the root dependency graph through DaggerAppComponent and
 * runs the application injection once, before the parent SydalioApplication's onCreate.
 */
package it.galvenex.sl.appModule;

import com.sydalio.android.SydalioApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SLApp
  extends SydalioApplication
  implements GeneratedComponentManagerHolder
{
  private final ApplicationComponentManager componentManager;
  private boolean injected = false;

  public Hilt_SLApp()
  {
    // The supplier is only stored here; ApplicationComponentManager calls it when
    // generatedComponent() is first requested.
    componentManager = new ApplicationComponentManager(new ComponentSupplier()
    {
      @Override
      public Object get()
      {
        return DaggerAppComponent.builder().applicationModule(new ApplicationContextModule(Hilt_SLApp.this)).build();
      }
    });
  }

  @Override
  public final ApplicationComponentManager componentManager()
  {
    return componentManager;
  }

  protected void inject()
  {
    // The injected flag stops any second call from injecting again.
    if (!injected)
    {
      injected = true;
      ((SLApp_GeneratedInjector)generatedComponent()).injectApp(UnsafeCasts.<SLApp>unsafeCast(this));
    }
  }

  @Override
  public void onCreate()
  {
    // Injection runs before super.onCreate(), so the component exists by the time the parent's
    // onCreate code runs.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent()
  {
    return componentManager().generatedComponent();
  }
}
