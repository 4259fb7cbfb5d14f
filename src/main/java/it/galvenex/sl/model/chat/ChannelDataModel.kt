/*
 * Groups a channel id, a has-messages flag and sa fields; every property defaults to null.
 */
package it.galvenex.sl.model.chat

import it.galvenex.sl.model.enums.SaStatus

class ChannelDataModel(
        var cid: String? = null,
        var channelHasMessages: Boolean? = null,
        var saName: String? = null,
        var saImage: String? = null,
        var saStatus: SaStatus? = null
)
