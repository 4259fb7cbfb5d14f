package it.galvenex.sl.model.sticker

/**
 * Represents the information of one sticker pack, containing
 * a set of [Sticker], the tray image and other metadata.
 */
data class StickerPack(
    val identifier: String?,
    val name: String?,
    val publisher: String?,
    val trayImageFile: String?,
    val publisherEmail: String? = "",
    val publisherWebsite: String?,
    val privacyPolicyWebsite: String? = "",
    val licenseAgreementWebsite: String? = "",
    val imageDataVersion: String? = "",
    val avoidCache: Boolean = false,
    var iosAppStoreLink: String? = "",
    var stickers: List<Sticker>? = null,
    var totalSize: Long = 0L,
    var androidPlayStoreLink: String? = "",
    var isWhitelisted: Boolean = false
)
