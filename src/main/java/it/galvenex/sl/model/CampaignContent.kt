/*
 * Mutable campaign item; only the two identifiers lack defaults and must be given.
 */
package it.galvenex.sl.model

import java.util.Date

class CampaignContent(
    var campaignCollectionId:String?,
    var contentId:String?,
    var addDate:Date? = null,
    var pictureId: String? = null,
    var imgURL: List<String>? = null)
