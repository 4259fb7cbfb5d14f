/*
 * Three plain constants that choose a picture action, none carrying a string.
 */
package it.galvenex.sl.constants;

public enum PictureAction {TAKE_PICTURE, LOAD_PICTURE, NEW_ARRIVALS}
