/*
 * Pairs a picture id with its url, and either one may be null.
 */
package it.galvenex.sl.model

class LookBookPicture(val id: String?, val url: String?)
