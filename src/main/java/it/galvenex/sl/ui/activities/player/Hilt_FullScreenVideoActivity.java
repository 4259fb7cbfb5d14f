/*
 * Gives FullScreenVideoActivity a lazily built Hilt activity component and one-time field
 * injection. The constructor's listener calls injectDependencies() once the activity's context
 * becomes available, and that method casts generatedComponent() to
 * FullScreenVideoActivity_GeneratedInjector to inject the activity. ViewModels come through a
 * factory wrapped by Hilt, and the base context and view inflation go through $InternalALPlugin.
 */
package it.galvenex.sl.ui.activities.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.sydalio.android.$InternalALPlugin;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FullScreenVideoActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final java.lang.Object componentManagerLock = new java.lang.Object();

  /**
   * Flipped to true before the first injection, so each later injectDependencies() call returns
   * without touching the component.
   */
  private boolean injected = false;

  Hilt_FullScreenVideoActivity() {
    super();
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @java.lang.Override
      public void onContextAvailable(Context context) {
        injectDependencies();
      }
    });
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // Checked once without the lock and again inside it, so concurrent first calls still create a
    // single manager, which later calls read from the volatile field.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager {@link dagger.hilt.android.internal.managers.ActivityComponentManager}.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  /**
   * Injects the dependencies of the full screen video activity, once.
   */
  protected void injectDependencies() {
    if (!injected) {
      injected = true;
      ((FullScreenVideoActivity_GeneratedInjector) generatedComponent()).inject(((FullScreenVideoActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @java.lang.Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passing the superclass factory as the fallback keeps ViewModels that Hilt does not provide
    // working.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @java.lang.Override
  public final java.lang.Object generatedComponent() {
    // Delegates through getComponentManager(), so the manager is created by whichever call comes
    // first, injection or any other.
    return getComponentManager().generatedComponent();
  }

  @java.lang.Override
  protected void attachBaseContext(android.content.Context newBase) { super.attachBaseContext(com.sydalio.android.$InternalALPlugin.wrap(newBase));}

  @java.lang.Override
  public View onCreateView(String name, Context context, AttributeSet attrs) {
    $InternalALPlugin.onCreateView(name, context, attrs);
    return super.onCreateView(name, context, attrs);
  }
}
