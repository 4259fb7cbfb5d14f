/*
 * Converts picture lists from PicturesCollectionQuery and AdCampaignQuery results into
 * CampaignPicture models, and finds a picture's position by id. The two mapper pairs share one
 * shape: each picture mapper calls its ImageURL mapper for the nested URL list.
 */
package it.galvenex.sl.helpers.extensions

import it.galvenex.sl.model.campaign.CampaignPicture
import it.galvenex.sl.query.AdCampaignQuery
import it.galvenex.sl.query.PicturesCollectionQuery
import it.galvenex.sl.type.PicturesCollectionOrientation

/**
 * Restituisce l'indice di una foto nell'array di immagini della campagna AD o del card product dato il suo id,
 * oppure 0 se non presente
 */
fun List<CampaignPicture>.indexOfPicture(pictureId: String): Int {
    // An id not in the list yields 0, the same as a match at the front, so callers cannot tell
    // these apart.
    val picture = firstOrNull { it.id == pictureId }
    return picture?.let {
        indexOf(it)
    } ?: 0
}

/**
 * The last argument is true only for LANDSCAPE; a null or any other orientation gives false.
 */
fun List<PicturesCollectionQuery.Picture>.toCampaignPictures(): List<CampaignPicture> =
    map { CampaignPicture(it.id, it.isInLoveWall, it.imageURL.toCampaignImageUrls(), it.orientation == PicturesCollectionOrientation.LANDSCAPE) }

/**
 * A null list maps to null. Null entries become ImageUrl(null, null), so positions are kept.
 */
fun List<PicturesCollectionQuery.ImageURL?>?.toCampaignImageUrls(): MutableList<CampaignPicture.ImageUrl>? =
    this?.let {
        map { CampaignPicture.ImageUrl(it?.id, it?.url) }.toMutableList()
    }

/**
 * Ad pictures are checked against the same PicturesCollectionOrientation.LANDSCAPE value.
 */
fun List<AdCampaignQuery.Picture>.toAdCampaignPictures(): List<CampaignPicture> =
    map { CampaignPicture(it.id, it.isInLoveWall, it.imageURL.toAdCampaignImageUrls(), it.orientation == PicturesCollectionOrientation.LANDSCAPE) }

fun List<AdCampaignQuery.ImageURL?>?.toAdCampaignImageUrls(): MutableList<CampaignPicture.ImageUrl>? =
    this?.let {
        map { CampaignPicture.ImageUrl(it?.id, it?.url) }.toMutableList()
    }
