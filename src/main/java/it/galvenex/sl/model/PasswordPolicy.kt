/*
 * Read-only password rules: a minimum length, minimum counts per character class, and username and
 * attribute exclusions.
 */
package it.galvenex.sl.model

class PasswordPolicy(
    val minLength: Int,
    val minLowerCase: Int,
    val minUpperCase: Int,
    val minNumber: Int,
    val minSymbol: Int,
    val excludeUsername: Boolean,
    val excludeAttributes: List<String>
)
