/*
 * Six plain constants, TryOn through Wallpaper, carrying no attached data.
 */
package it.galvenex.sl.model.enums

enum class SectionExplainerType {
    TryOn,
    MyStore,
    NewInStore,
    LoveWall,
    PurchaseHistory,
    Wallpaper,
}
