/*
 * Abstract type for view components, joining Hilt's ViewComponent contract with the SLPlayerView
 * injector that PlayerViewComponentImpl implements.
 */
package it.galvenex.sl.appModule;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

import it.galvenex.sl.ui.activities.player.view.SLPlayerView_GeneratedInjector;

public abstract class PlayerViewEntryPoints
  implements ViewComponent, GeneratedComponent, SLPlayerView_GeneratedInjector {}
