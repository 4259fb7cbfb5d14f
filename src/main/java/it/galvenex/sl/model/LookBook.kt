/*
 * Describes a lookbook: its title, optional cover media, ratio and expiry date, and its list of
 * looks.
 */
package it.galvenex.sl.model

import it.galvenex.sl.type.LookbookCoverType
import java.util.Date

/**
 * Only id, title, component, preferredContentType and looks are required; every field is
 * read-only.
 */
class LookBook(
        val id: String,
        val title: String,
        val component: String,
        val description: String?,
        val coverVideoURL: String?,
        val expireAt: Date?,
        val coverImageURL: String?,
        val screenRatio: Double?,
        val preferredContentType: LookbookCoverType,
        val looks: List<Look>)
