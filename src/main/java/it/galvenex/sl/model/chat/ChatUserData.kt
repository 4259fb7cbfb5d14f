/*
 * Holds a stream token and two user ids, each null until assigned.
 */
package it.galvenex.sl.model.chat

class ChatUserData(
        var streamToken: String? = null,
        var streamUserId: String? = null,
        var streamUserSAId: String? = null
)
