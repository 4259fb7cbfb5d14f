/*
 * Mutable message item holder whose four strings default to empty, never null.
 */
package it.galvenex.sl.model.chat

class ChatMessageModel(
    var imageUrl: String = "",
    var stylecolor: String = "",
    var title: String = "",
    var type: String = ""
)
