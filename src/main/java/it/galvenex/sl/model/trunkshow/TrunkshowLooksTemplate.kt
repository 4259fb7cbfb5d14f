/*
 * Combines a bottom margin size with an image dimension for showing one look.
 */
package it.galvenex.sl.model.trunkshow

class TrunkshowLooksTemplate(
		var marginBottom: MarginTemplate,
		var dimension: ImageDimension
)
