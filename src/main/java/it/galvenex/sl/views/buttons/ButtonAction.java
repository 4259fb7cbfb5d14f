/*
 * Fixed set of button action constants; declaration order sets each ordinal().
 */
package it.galvenex.sl.views.buttons;

public enum ButtonAction {
    RETAIL_ONLY_REMOVE,
    RETAIL_ONLY_ADD,
    RETAIL_ONLY_CREATE_OUTFIT,
    SHOP,
    PRE_ORDER,
    NOTIFY_ME,
    FIND_IN_STORE,
    CONTACT_US
}
