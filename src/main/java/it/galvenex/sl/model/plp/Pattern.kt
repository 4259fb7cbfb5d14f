package it.galvenex.sl.model.plp

/**
 * The grid blocks of one view, repeated in order to lay out its page.
 */
data class Pattern(val template: List<TemplateGrid>)
