/*
 * Lists the actions a Cta can carry, including UNKNOWN.
 */
package it.galvenex.sl.model.pdp

enum class Action { TRY_ON, SHOP, PRE_ORDER, NOTIFY_ME, FIND_IN_STORE, CREATE_OUTFIT, CONTACT_US, UNKNOWN }
