/*
 * Gathers the Hilt interfaces the app's activity-retained component implements;
 * ActivityRetainedComponentBuilder.build returns this type.
 */
package it.galvenex.sl.appModule;

public abstract class ActivityRetainedEntryPoints implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
