/*
 * Describes one navigation menu entry; only title can change, and slug defaults to null.
 */
package it.galvenex.sl.model.menu

import it.galvenex.sl.type.DeepLinkType

data class NavigationMenuItem(val itemId: String, val component: String, val link: DeepLinkType?, val isPublic: Boolean?,
                              val value: String?, var title: String?, val slug: String? = null)
