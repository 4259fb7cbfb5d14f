/*
 * Pairs each constant with an integer: Header is 3, Linear is 1.
 */
package it.galvenex.sl.model.enums

enum class CatalogueLayoutType (val value: Int){
    Header(3),
    Linear(1)
}
