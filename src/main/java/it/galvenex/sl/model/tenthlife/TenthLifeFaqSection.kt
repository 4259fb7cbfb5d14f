/*
 * Holds one question and its answer text for an FAQ section.
 */
package it.galvenex.sl.model.tenthlife

data class TenthLifeFaqSection(
    val question: String,
    val answer: String
)
