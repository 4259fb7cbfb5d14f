/*
 * Mutable product item holder; its four non-null strings all default to empty.
 */
package it.galvenex.sl.model.chat

class ChatProductModel(
    var imageUrl: String = "",
    var styleColor: String = "",
    var title: String = "",
    var type: String = ""
)
