/*
 * Builds the localized title and description for each tutorial section, keyed by StoreTab, by
 * looking up string resources through `$InternalALPlugin`.getStringNoDefaultValue with the
 * caller's Context. Only the NEW_IN description depends on anything besides its arguments: it
 * reads the user's preferred store from UserManager at call time.
 */
package it.galvenex.sl.viewmodels.tutorials

import android.app.Application
import android.content.Context

import com.sydalio.android.`$InternalALPlugin`

import it.galvenex.R
import it.galvenex.sl.constants.StoreTab
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.viewmodels.base.LoveWallViewModel

class TutorialsViewModel constructor(application: Application) : LoveWallViewModel(application) {

    /**
     * The when is an expression with no else branch, so any new StoreTab value needs a branch here
     * and in getSectionTitle or the code will not compile.
     */
    fun getSectionDescription(value: StoreTab, context: Context): String = when (value) {
        StoreTab.TRY_IN_STORE -> `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.TutorialSection_tryInStore_description)
        StoreTab.MY_STORE -> `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.TutorialSection_myStore_description)
        StoreTab.NEW_IN -> {
            // This is read on every call, not cached, so the text follows whichever preferred
            // store is set when the section is built.
            val preferredWallContext = UserManager.get().preferredStore
            // With a preferred store, a space and the store's name follow the shared description,
            // e.g. "New in at" and store "Centro" give "New in at Centro". Without one, the
            // no-preferred-store label goes after the space instead.
            if (preferredWallContext != null)
                `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.TutorialSection_newIn_description) + " " + preferredWallContext.storeElement.name
            else
                `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.TutorialSection_newIn_description) + " " + `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.Tutorials_NewIn_NoPreferredStoreLbel)

        }
        StoreTab.LOVES -> `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.TutorialSection_loves_description)
        StoreTab.MY_CLOSEST -> `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.TutorialSection_myCloset_description)
        StoreTab.MY_OUTFITS -> `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.TutorialSection_myOutfits_description)
    }

    fun getSectionTitle(value: StoreTab, context: Context): String = when (value) {
        StoreTab.TRY_IN_STORE -> `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.TutorialSection_tryInStore_title)
        StoreTab.MY_STORE -> `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.TutorialSection_myStore_title)
        StoreTab.NEW_IN -> `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.TutorialSection_newIn_title)
        StoreTab.LOVES -> `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.TutorialSection_loves_title)
        StoreTab.MY_CLOSEST -> `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.TutorialSection_myCloset_title)
        StoreTab.MY_OUTFITS -> `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.TutorialSection_myOutfits_title)
    }
}
