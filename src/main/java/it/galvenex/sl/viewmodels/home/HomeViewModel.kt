/*
 * Declares a view model whose behaviour all comes from LoveWallViewModel.
 */
package it.galvenex.sl.viewmodels.home

import android.app.Application
import it.galvenex.sl.viewmodels.base.LoveWallViewModel

class HomeViewModel(application: Application) : LoveWallViewModel(application) {
}
