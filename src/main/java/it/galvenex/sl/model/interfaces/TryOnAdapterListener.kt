/*
 * Callback contract generic in T; remove, edit and details take T, while like and dislike take a
 * Product or an id.
 */
package it.galvenex.sl.model.interfaces

import it.galvenex.sl.model.Product

interface TryOnAdapterListener<T> {
    fun onItemRemoveClicked(el: T, posInAdapter: Int)
    fun onItemEditClicked(product: T)
    fun onViewDetailsClicked(product: T)
    fun onLikeClick(product: Product, position: Int)
    fun onDislikeClick(id: String, position: Int)
}
