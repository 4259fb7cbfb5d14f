/*
 * Block holding an ordered list of menu item strings, empty by default.
 */
package it.galvenex.sl.model.sustainability

class MenuTitle (
    var items: List<String> = ArrayList()
): BlockContent()
