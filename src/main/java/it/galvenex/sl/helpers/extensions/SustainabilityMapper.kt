/*
 * Turns a fetched sustainability menu into view models. toContents maps each menu item to one
 * SustainabilityContent and hands the item's page to toDetailsList. toDetailsList walks the page's
 * blocks in order and turns each block into a SustainabilityDetailsData holding typed entries such
 * as Title, Subtitle or PlainText. Missing text falls back to an empty string and missing tags to
 * an empty list, so no entry carries a null payload.
 */
package it.galvenex.sl.helpers.extensions

import it.galvenex.sl.model.sustainability.BigTitle
import it.galvenex.sl.model.sustainability.MenuTitle
import it.galvenex.sl.model.sustainability.PlainText
import it.galvenex.sl.model.sustainability.Subtitle
import it.galvenex.sl.model.sustainability.SustainabilityContent
import it.galvenex.sl.model.sustainability.SustainabilityDetailsData
import it.galvenex.sl.model.sustainability.Title
import it.galvenex.sl.model.sustainability.TitleNumber
import it.galvenex.sl.query.SustainabilityMenuQuery
import it.galvenex.sl.type.BlockType
import it.galvenex.sl.type.ContentType

/**
 * A null page yields an empty list. Every block adds exactly one entry, in page order. A block
 * whose type is neither TITLE nor TEXT is still added, with its type left at the
 * SustainabilityDetailsData default and no blocks.
 */
fun toDetailsList(page: SustainabilityMenuQuery.Page?): List<SustainabilityDetailsData> {
    val detailsList: MutableList<SustainabilityDetailsData> = mutableListOf()
    page?.let { page ->
        page.pageBlocks.forEach { block ->
            val details = SustainabilityDetailsData()
            when (block.type) {
                BlockType.TITLE -> {
                    details.type = BlockType.TITLE
                    // Only title-style content kinds are kept in a TITLE block. For example,
                    // contents [BIG_TITLE "A", REGULAR_TEXT "b"] give type TITLE with blocks
                    // [BigTitle("A")], and the regular text is dropped.
                    block.contents.forEach { content ->
                        when (content.type) {
                            ContentType.NORMAL_TITLE -> {
                                details.blocks.add(
                                    Title(
                                        content.onNormalContent?.text ?: ""
                                    )
                                )
                            }
                            ContentType.SUBTITLE -> {
                                details.blocks.add(
                                    Subtitle(
                                        content.onNormalContent?.text ?: ""
                                    )
                                )
                            }
                            ContentType.BIG_TITLE -> {
                                details.blocks.add(
                                    BigTitle(
                                        content.onNormalContent?.text ?: ""
                                    )
                                )
                            }
                            // Tag titles read from the tags fragment rather than the text
                            // fragment. The tags are copied into a new mutable list, or an empty
                            // one when absent.
                            ContentType.TAGS_TITLE -> {
                                details.blocks.add(
                                    MenuTitle(
                                        content.onTagsContent?.tags?.toMutableList() ?: mutableListOf()
                                    )
                                )
                            }
                            ContentType.NUMERIC_TITLE -> {
                                details.blocks.add(
                                    TitleNumber(
                                        content.onNormalContent?.text ?: ""
                                    )
                                )
                            }
                            else -> {}
                        }
                    }
                }
                BlockType.TEXT -> {
                    details.type = BlockType.TEXT
                    // A TEXT block keeps only REGULAR_TEXT contents, so title kinds inside it are
                    // ignored.
                    block.contents.forEach { content ->
                        when (content.type) {
                            ContentType.REGULAR_TEXT -> {
                                details.blocks.add(
                                    PlainText(
                                        content.onNormalContent?.text ?: ""
                                    )
                                )
                            }
                            else -> {}
                        }
                    }
                }
                else -> {}
            }
            detailsList.add(details)
        }
    }

    return detailsList
}

/**
 * Produces one SustainabilityContent per item, in order. When item.page is null, image and name
 * become empty strings and content is an empty list.
 */
fun List<SustainabilityMenuQuery.Item>.toContents(): List<SustainabilityContent> =
    map { item ->
        SustainabilityContent(
            id = item.id,
            pageId = item.pageId,
            text = item.label,
            image = item.page?.backgroundImageURL ?: "",
            name = item.page?.name ?: "",
            content = toDetailsList(item.page),
        )
    }
