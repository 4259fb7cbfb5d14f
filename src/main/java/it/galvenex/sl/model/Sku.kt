/*
 * Holds only a nullable size string, as used by each Purchase.
 */
package it.galvenex.sl.model

class Sku(val size: String?)
