package it.galvenex.sl.appModule;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import it.galvenex.sl.ui.activities.base.BaseActivity_GeneratedInjector;
import it.galvenex.sl.ui.activities.chat.ChannelActivity_GeneratedInjector;
import it.galvenex.sl.ui.activities.devactions.DevActionActivity_GeneratedInjector;
import it.galvenex.sl.ui.activities.livestreaming.LiveStreamingActivity_GeneratedInjector;
import it.galvenex.sl.ui.activities.player.FullScreenVideoActivity_GeneratedInjector;
import it.galvenex.sl.ui.activities.product.ProductActivity_GeneratedInjector;
import it.galvenex.sl.ui.activities.tenthlife.TenthLifeActivity_GeneratedInjector;

/**
 * Abstract type that combines the Hilt component interfaces with every activity injector and entry
 * point listed here. The cast to BaseActivity_GeneratedInjector in Hilt_BaseActivity succeeds only if that
 * interface is in this list.
 */
public abstract class ActivityEntryPoints
 implements dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        BaseActivity_GeneratedInjector, 
        ProductActivity_GeneratedInjector, 
        DevActionActivity_GeneratedInjector, 
        FullScreenVideoActivity_GeneratedInjector, 
        LiveStreamingActivity_GeneratedInjector, 
        ChannelActivity_GeneratedInjector,
        TenthLifeActivity_GeneratedInjector
{
}
