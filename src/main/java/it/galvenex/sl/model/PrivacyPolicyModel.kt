/*
 * One privacy text with an integer type and a mandatory flag; only selected can change.
 */
package it.galvenex.sl.model

data class PrivacyPolicyModel(
        val text : String,
        val type : Int,
        val mandatory : Boolean,
        var selected: Boolean
)
