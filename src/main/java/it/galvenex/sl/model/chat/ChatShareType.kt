/*
 * Lists three share kinds, with NONE as an explicit no-share value.
 */
package it.galvenex.sl.model.chat

enum class ChatShareType {
    MEDIA, PRODUCT, NONE
}
