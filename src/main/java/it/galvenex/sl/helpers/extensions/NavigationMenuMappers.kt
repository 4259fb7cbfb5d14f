/*
 * Maps menu and home-feed query results into the app's submenu and navigation item models. Submenu
 * lists are copied field by field into ExploreSubmenuItem, which can later become a
 * NavigationMenuItem. Menu and home-feed entries convert directly, taking link from the deep link
 * and value from the web link url.
 */
package it.galvenex.sl.helpers.extensions

import it.galvenex.sl.model.explore.ExploreSubmenuItem
import it.galvenex.sl.model.menu.NavigationMenuItem
import it.galvenex.sl.query.HomeFeedQuery
import it.galvenex.sl.query.MenuQuery

/**
 * A null list yields null rather than an empty list, and each web link sub-item is reduced to its
 * url.
 */
fun List<MenuQuery.SubItem3>?.toExploreSubmenuItems(): List<ExploreSubmenuItem>? {
    return this?.map {
        ExploreSubmenuItem(
            id = it.id,
            title = it.title,
            thumbnail = it.thumbnail,
            component = it.component,
            onWebLinkSubItem = it.onWebLinkSubItem?.url
        )
    }
}

fun List<MenuQuery.SubItem2>?.toExploreSubmenuItemsFromSubItem2s(): List<ExploreSubmenuItem>? {
    return this?.map {
        ExploreSubmenuItem(
            id = it.id,
            title = it.title,
            thumbnail = it.thumbnail,
            component = it.component,
            onWebLinkSubItem = it.onWebLinkSubItem?.url
        )
    }
}

/**
 * The submenu item holds no deep link, so the caller supplies one; isPublic is fixed to true and
 * the web url becomes value.
 */
fun ExploreSubmenuItem.toNavigationMenuItem(onDeepLink: MenuQuery.OnDeepLink?): NavigationMenuItem {
    return NavigationMenuItem(
        itemId = id,
        component = component,
        link = onDeepLink?.link,
        isPublic = true,
        value = onWebLinkSubItem,
        title = title,
    )
}

fun HomeFeedQuery.HomeFeed.homeFeedToNavigationMenuItem(): NavigationMenuItem {
    val link = this.onDeepLink?.link
    var value = this.onDeepLink?.value
    
    // A web link always replaces the deep link value, even when its url is null
    if (onWebLink != null) {
        value = onWebLink?.url
    }
    // slug is null when there is no web link, and an empty string when the web link has no slug.
    val webUrl = onWebLink?.let { it.slug ?: "" }
    return NavigationMenuItem(
        itemId = this.id,
        component = this.component,
        link = link,
        isPublic = public ?: true,
        value = value,
        title = this.title,
        slug = webUrl,
    )
}

fun MenuQuery.Menu.menuToNavigationMenuItem(): NavigationMenuItem {

    val deepLink = this.onDeepLink?.link
    val webUrl = onWebLink?.url
  
    return NavigationMenuItem(
        itemId = this.id,
        component = this.component,
        link = deepLink,
        isPublic = true,
        value = webUrl,
        title = this.title,
    )
}
