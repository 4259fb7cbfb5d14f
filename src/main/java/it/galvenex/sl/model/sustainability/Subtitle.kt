/*
 * Block carrying a single subtitle string that defaults to empty text.
 */
package it.galvenex.sl.model.sustainability

class Subtitle (
    var text: String = ""
): BlockContent()
