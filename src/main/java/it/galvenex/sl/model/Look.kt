/*
 * Read-only look data; only the nullable isInLoveWall flag can change.
 */
package it.galvenex.sl.model

class Look(
        var isInLoveWall: Boolean?, val id: String, val imageURL: List<LookBookPicture?>, val component: String, val styleColors: List<String>)
