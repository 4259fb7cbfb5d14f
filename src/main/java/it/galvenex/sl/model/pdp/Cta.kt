/*
 * Pairs an Action with an enabled flag that defaults to true.
 */
package it.galvenex.sl.model.pdp

class Cta(var action: Action, var isEnabled: Boolean = true)
