/*
 * Holds an amount and a currency; both default to null, so either may be absent.
 */
package it.galvenex.sl.model.pdp

class Price(var value: Double? = null, var currency: String? = null)
