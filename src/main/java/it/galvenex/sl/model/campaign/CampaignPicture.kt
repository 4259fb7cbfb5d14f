/*
 * Picture entry with nullable id, love-wall flag and image URL list; isWide defaults to false.
 */
package it.galvenex.sl.model.campaign

data class CampaignPicture(
    val id: String?,
    val isInLoveWall: Boolean?,
    val imageURL: List<ImageUrl>?,
    val isWide: Boolean = false
) {
    data class ImageUrl(
        val id: String?,
        val url: String?
    )
}
