/*
 * Links look and lookbook ids to an optional content id, add date and image URLs.
 */
package it.galvenex.sl.model

import java.util.Date

class LookElement(
        var contentId: String?,
        var addDate: Date? = null,
        var lookId: String,
        var lookbookId: String,
        var imgURL: List<String>? = null)
