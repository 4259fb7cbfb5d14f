package it.galvenex.sl.appModule;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Root component type. DaggerAppComponent.Builder.build returns it, and Hilt_SLApp casts it
 * to SLApp_GeneratedInjector.
 */
public abstract class AppEntryPointBase
  implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent, SLApp_GeneratedInjector {}
