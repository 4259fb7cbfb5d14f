/*
 * Holds a boutique's address and its distance from the user; every field is mutable.
 */
package it.galvenex.sl.model.tenthlife

class TenthLifeBoutique(
    var name: String,
    var street: String,
    var zip: String,
    var city: String,
    var distanceFromUser: Double
)
