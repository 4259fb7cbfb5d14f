/*
 * Abstract type for view-with-fragment components; it adds no methods beyond the interfaces it
 * names.
 */
package it.galvenex.sl.appModule;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewEntryPoints
  implements ViewWithFragmentComponent, GeneratedComponent {}
