/*
 * An image entry with a required add date and an optional content id and URLs.
 */
package it.galvenex.sl.model

import java.util.Date

class LoveImageContent(var contentId: String?,
                       var addDate: Date,
                       var imgURL: List<String>? = null)
