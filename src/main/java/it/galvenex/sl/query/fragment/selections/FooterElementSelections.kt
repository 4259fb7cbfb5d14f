/*
 * Describes, as a tree of Apollo CompiledSelection values, which fields the footer element
 * fragment reads: a nullable text string and a required list of suggested related-content items.
 * Each suggested item yields __typename, then six shared scalar fields, then inline fragments
 * whose type conditions are checked against that __typename. The per-type lists are used only
 * inside __suggested. __suggested is used only by the public __root, where any walk of this tree
 * starts.
 */
package it.galvenex.sl.query.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.RelatedContent

/**
 * Its vals are built eagerly and in declaration order, so a list must stay above any list that
 * embeds it. That keeps __suggested below the six per-type lists and __root last.
 */
public object FooterElementSelections {
  /**
   * Read when the item's __typename is one of the six RelatedContent possible types. id, title and
   * component are wrapped with notNull() and so declared String!, while thumbnail, explicit and
   * public stay nullable.
   */
  private val __onRelatedContent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "thumbnail",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "component",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "explicit",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "public",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Same six fields as __onRelatedContent, applied only when __typename is LookbookRelated. The
   * names match, so values land under the same response keys as the direct fields in __suggested.
   */
  private val __onLookbookRelated: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "thumbnail",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "component",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "explicit",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "public",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Applied only when __typename is SelfRelated, with the same six fields and nullability.
   */
  private val __onSelfRelated: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "thumbnail",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "component",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "explicit",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "public",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Applied only for WallpaperRelated items, and it selects nothing beyond the shared six fields.
   */
  private val __onWallpaperRelated: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "thumbnail",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "component",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "explicit",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "public",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Applied only for AdCampaignsRelated items, with the same field names and nullability as the
   * other per-type lists.
   */
  private val __onAdCampaignsRelated: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "thumbnail",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "component",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "explicit",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "public",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Applied only for SingleAdCampaignsRelated items, and it is used by the last fragment of
   * __suggested.
   */
  private val __onSingleAdCampaignsRelated: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "thumbnail",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "component",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "explicit",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "public",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Selection for each element of suggested. __typename is non-null and comes first because every
   * fragment below is matched by comparing it with typeCondition or possibleTypes. For example, an
   * item typed SelfRelated matches the RelatedContent fragment, since SelfRelated is in its
   * possibleTypes, and also the SelfRelated fragment. So id is selected three times under one key
   * and yields one value. An item typed RelatedContentItem matches only the RelatedContent
   * fragment, and any other type name still gets the seven direct fields.
   */
  private val __suggested: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "component",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "explicit",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "public",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "thumbnail",
      type = GraphQLString.type
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RelatedContent",
      possibleTypes = listOf("RelatedContentItem", "LookbookRelated", "SelfRelated",
          "WallpaperRelated", "AdCampaignsRelated", "SingleAdCampaignsRelated")
    ).selections(__onRelatedContent).build(),
    CompiledFragment.Builder(
      typeCondition = "LookbookRelated",
      possibleTypes = listOf("LookbookRelated")
    ).selections(__onLookbookRelated).build(),
    CompiledFragment.Builder(
      typeCondition = "SelfRelated",
      possibleTypes = listOf("SelfRelated")
    ).selections(__onSelfRelated).build(),
    CompiledFragment.Builder(
      typeCondition = "WallpaperRelated",
      possibleTypes = listOf("WallpaperRelated")
    ).selections(__onWallpaperRelated).build(),
    CompiledFragment.Builder(
      typeCondition = "AdCampaignsRelated",
      possibleTypes = listOf("AdCampaignsRelated")
    ).selections(__onAdCampaignsRelated).build(),
    CompiledFragment.Builder(
      typeCondition = "SingleAdCampaignsRelated",
      possibleTypes = listOf("SingleAdCampaignsRelated")
    ).selections(__onSingleAdCampaignsRelated).build()
  )

  /**
   * suggested is RelatedContent.type.notNull().list().notNull(), which reads inside out as
   * [RelatedContent!]!. The list is required and may not contain nulls, though it may be empty.
   * text is a nullable String.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "suggested",
      type = RelatedContent.type.notNull().list().notNull()
    ).selections(__suggested).build()
  )
}
