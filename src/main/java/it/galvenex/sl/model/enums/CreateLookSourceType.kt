/*
 * Three plain constants, LoveWall, Closet and NewInStore, without any attached data.
 */
package it.galvenex.sl.model.enums

enum class CreateLookSourceType {
    LoveWall,
    Closet,
    NewInStore
}
