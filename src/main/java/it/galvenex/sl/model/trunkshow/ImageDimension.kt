package it.galvenex.sl.model.trunkshow

//BIG is the size of the image
//LEFT or RIGHT is the position of the image in the UI

enum class ImageDimension(val value: Int) {
    /**
     * Each value is a fixed code, unaffected by reordering constants, unlike ordinal.
     */
    BIG(0),
    LEFT(1),
    RIGHT(2);
}
