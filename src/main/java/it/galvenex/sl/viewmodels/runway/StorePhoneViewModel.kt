package it.galvenex.sl.viewmodels.runway

import android.app.Application
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.viewmodels.base.LoveWallViewModel

class StorePhoneViewModel(application: Application) : LoveWallViewModel(application) {

    // Phone number of the user's preferred store, or null when there is none.
    fun getStorePhone(): String? {
        // A null at any step of the chain, whether store, element or phone, yields null without
        // throwing.
        return UserManager.getInstance().preferredStore?.storeElement?.phone
    }
}
