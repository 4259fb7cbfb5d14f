/*
 * Tracks whether the explainer for each SectionExplainerType has been seen. Seen state is kept in
 * PrefHelper's sectionExplainerList as pairs of enum name and flag, matched by name without regard
 * to case. markExplainerSeen changes that list and then assigns it back to the property.
 */
package it.galvenex.sl.managers.sectiontExplainer

import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.model.enums.SectionExplainerType

class SectionExplainerManager private constructor() {

    companion object {
        val lazyInstance by lazy { SectionExplainerManager() }

        // The other spellings callers use for the same instance.
        @JvmName("obtainInstance") fun getInstance(): SectionExplainerManager = lazyInstance
    }

    fun shouldShowExplainer(type: SectionExplainerType): Boolean {
        val viewed =
            PrefHelper.lazyInstance.sectionExplainerList.firstOrNull {
                it.first.equals(
                    type.name,
                    ignoreCase = true
                )
            }
        // Shows the explainer when there is no entry or the entry's flag is not true.
        return viewed?.second != true
    }

    fun markExplainerSeen(type: SectionExplainerType) {
        val list = PrefHelper.lazyInstance.sectionExplainerList
        if (list.any { it.first.equals(type.name, ignoreCase = true) }) {
            // Only the first entry that matches is removed before the fresh (name, true) pair is
            // appended.
            list.remove(list.first { it.first.equals(type.name, ignoreCase = true) })
        }
        list.add(Pair(type.name, true))
        // The list is written back to the property after the change.
        PrefHelper.lazyInstance.sectionExplainerList = list
    }
}
