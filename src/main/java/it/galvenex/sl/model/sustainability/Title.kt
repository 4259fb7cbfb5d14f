/*
 * Block carrying a single title string, shaped like Subtitle and TitleNumber.
 */
package it.galvenex.sl.model.sustainability

class Title (
    var text: String = ""
): BlockContent()
