package it.galvenex.sl.model.sustainability

/**
 * Block holding one text string, empty by default, shown larger than Title.
 */
class BigTitle (
    var text: String = ""
): BlockContent()
