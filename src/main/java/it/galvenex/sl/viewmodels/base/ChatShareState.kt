/*
 * Process-wide mutable holder for a chat share type and count, starting at NONE and zero.
 */
package it.galvenex.sl.viewmodels.base

import it.galvenex.sl.model.chat.ChatShareType

object ChatShareState {
    var shareType: ChatShareType = ChatShareType.NONE
    var count: Int = 0
}
