/*
 * Mutable menu entry whose string fields all default to empty, so it needs no constructor
 * arguments.
 */
package it.galvenex.sl.model.trunkshow

class TrunkshowMenu (
		var name: String = "",
        var code: String = "",
        var thumbnail: String = "",
		var gender: String = "",
		var type:String  = "",
        var collectionCode:String = ""
)
