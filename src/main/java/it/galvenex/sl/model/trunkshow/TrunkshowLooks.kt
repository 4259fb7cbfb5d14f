/*
 * Mutable look model whose fields all have empty defaults, so an instance can be built without
 * arguments.
 */
package it.galvenex.sl.model.trunkshow

class TrunkshowLooks(
		var id: String = "",
		var name: String = "",
        var pictureName: String = "",
		var pictureUrl: String = "",
        var eventCode: String = "",
        var collectionName: String = "",
		var isMyFavourite: Boolean = false,
        var pictureUrls: List<String?> = listOf(),
        var canOpenDetails: Boolean = false,
        var styleColors: List<String> = listOf()
)
