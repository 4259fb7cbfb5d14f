/*
 * Abstract type for view model components; its factories entry point requires the
 * getHiltViewModelMap() that ViewModelComponentImpl supplies.
 */
package it.galvenex.sl.appModule;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelEntryPoints
  implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {}
