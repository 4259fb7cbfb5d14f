/*
 * Builds the push receiver action string from the app package name.
 */
package it.galvenex.sl.constants

import it.galvenex.sl.appModule.SLApp

abstract class PushConstants {
    companion object {
        /**
         * Computed once, when the companion object is first used, so SLApp.instance must already
         * be set.
         */
        val pushReceiverAction = SLApp.instance?.packageName + "push.receiver"
    }
}
