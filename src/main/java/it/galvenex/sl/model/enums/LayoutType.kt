/*
 * Two plain constants, Grid and Linear, carrying no attached values.
 */
package it.galvenex.sl.model.enums

enum class LayoutType {
    Grid, Linear
}
