/*
 * Builds the nested selection tree of the sustainability menu query, from the menu down to the
 * contents of each page block. The lists are declared innermost first, and each outer list refers
 * to the one above it. This order matters because object properties are initialised in textual
 * order, so a reference to a list declared later would not yet be set. Contents are polymorphic:
 * __typename is read so that either the NormalContent or the TagsContent fragment can apply to
 * each content object. The root field's only argument is a fixed literal rather than a variable.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import it.galvenex.sl.type.BlockType
import it.galvenex.sl.type.ContentType
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.SustainabilityBlock
import it.galvenex.sl.type.SustainabilityBlockContent
import it.galvenex.sl.type.SustainabilityMenu
import it.galvenex.sl.type.SustainabilityMenuItem
import it.galvenex.sl.type.SustainabilityPage

object SustainabilityMenuQuerySelections {
  /**
   * Fields read only when a content object is NormalContent: a single non-null text.
   */
  private val __onNormalContent = listOf(
    CompiledField.Builder(
      name = "text",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build()
  )

  /**
   * Fields read only for TagsContent. tags is typed [String!], so the list may be null but no tag
   * inside it may.
   */
  private val __onTagsContent = listOf(
    CompiledField.Builder(
      name = "tags",
      type = CompiledListType(
        ofType = CompiledNotNullType(ofType = GraphQLString.type)
      )
    ).build()
  )

  /**
   * The shared content fields come first, followed by both inline fragments. Each fragment lists a
   * single, distinct possible type, so any one content object matches at most one of them. For
   * example, an object with __typename TagsContent yields __typename, type and tags, but no text.
   */
  private val __contents = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = CompiledNotNullType(ofType = ContentType.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NormalContent",
      possibleTypes = listOf("NormalContent")
    ).selections(
      selections = __onNormalContent
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TagsContent",
      possibleTypes = listOf("TagsContent")
    ).selections(
      selections = __onTagsContent
    ).build()
  )

  /**
   * Each block has a non-null BlockType and a non-null list of non-null contents. An empty
   * contents list is allowed, but neither a null list nor null entries are.
   */
  private val __pageBlocks = listOf(
    CompiledField.Builder(
      name = "type",
      type = CompiledNotNullType(ofType = BlockType.type)
    ).build(),
    CompiledField.Builder(
      name = "contents",
      type = CompiledNotNullType(
        ofType = CompiledListType(
          ofType = CompiledNotNullType(ofType = SustainabilityBlockContent.type)
        )
      )
    ).selections(
      selections = __contents
    ).build()
  )

  /**
   * Page fields. backgroundImageURL is the only nullable field here; everything else, including
   * pageBlocks, is declared non-null.
   */
  private val __page = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "pageTitle",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "backgroundImageURL",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "pageBlocks",
      type = CompiledNotNullType(
        ofType = CompiledListType(
          ofType = CompiledNotNullType(ofType = SustainabilityBlock.type)
        )
      )
    ).selections(
      selections = __pageBlocks
    ).build()
  )

  /**
   * Menu item fields. pageId is non-null, while the page object itself is nullable, so an item can
   * carry a pageId without a resolved page.
   */
  private val __items = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "pageId",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "page",
      type = SustainabilityPage.type
    ).selections(
      selections = __page
    ).build()
  )

  /**
   * Top-level menu fields. backgroundImageURL is nullable, and items is [SustainabilityMenuItem!]:
   * a nullable list whose items may not be null.
   */
  private val __sustainabilityMenu = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "backgroundImageURL",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "items",
      type = CompiledListType(
        ofType = CompiledNotNullType(ofType = SustainabilityMenuItem.type)
      )
    ).selections(
      selections = __items
    ).build()
  )

  /**
   * Unlike the arguments in the other selections, filters is a literal value rather than a
   * CompiledVariable. It is a map whose uuids entry is an empty list, so every execution carries
   * this same argument regardless of the operation's variables. The field returns a nullable list
   * of non-null menus.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sustainabilityMenu",
      type = CompiledListType(
        ofType = CompiledNotNullType(ofType = SustainabilityMenu.type)
      )
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "filters",
          value = mapOf<String, List<Any?>>(
            "uuids" to emptyList<Any?>()
          )
        ).build()
      )
    ).selections(
      selections = __sustainabilityMenu
    ).build()
  )
}
