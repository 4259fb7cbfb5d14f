/*
 * Block whose text is kept as a string, not a number.
 */
package it.galvenex.sl.model.sustainability

class TitleNumber (
        var text: String = ""
): BlockContent()
