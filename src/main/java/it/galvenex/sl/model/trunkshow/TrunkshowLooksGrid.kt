/*
 * Pairs one look with the template that sets its margin and image dimension.
 */
package it.galvenex.sl.model.trunkshow

class TrunkshowLooksGrid(
		var trunkshowLook: TrunkshowLooks,
		var template: TrunkshowLooksTemplate)
