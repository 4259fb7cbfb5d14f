/*
 * Immutable country entry; every property has a default, with lists empty and code and showStates
 * null.
 */
package it.galvenex.sl.model

class CountryState(
    val countryISO:String = "",
    val countryLocalized:String = "",
    val provinces: List<String> = listOf(),
    val states: List<String> = listOf(),
    val code:String? = null,
    val showStates:Boolean? = null
)
{
}
