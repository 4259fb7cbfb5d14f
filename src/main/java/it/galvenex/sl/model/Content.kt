/*
 * Mutable item with an optional type and one nullable slot per content kind; every field has a
 * default, so Content() needs no arguments.
 */
package it.galvenex.sl.model

import java.util.Date

class Content(
    var contentId:String? = "",
    var type: LoveType? = null,
    var addDate:Date? = null,
    var productContent:ProductContent? = null,
    var imageContent: LoveImageContent? = null,
    var lookContent: LookElement? = null,
    var campaignContent: CampaignContent? = null
    )
