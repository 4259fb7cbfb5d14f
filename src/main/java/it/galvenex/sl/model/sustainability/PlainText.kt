package it.galvenex.sl.model.sustainability

/**
 * Block holding one HTML text string, empty by default.
 */
class PlainText (
    var text: String = ""
): BlockContent()
