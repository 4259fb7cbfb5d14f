/*
 * Describes the nested selection tree of the Self query for the Apollo runtime. It is built
 * bottom-up, so each list is initialized before the list that nests it. __root requests a non-null
 * list of Self entries. Each entry has a contents list whose polymorphic items are split by
 * __typename into four inline fragments, and a footer that delegates to a shared fragment. The
 * single size variable feeds every picture URL filter and the cover image argument, so one value
 * sets all requested image sizes.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.query.fragment.selections.FooterElementSelections
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.Footer
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.PictureSizeUrl
import it.galvenex.sl.type.PicturesCollection
import it.galvenex.sl.type.PicturesCollectionItem
import it.galvenex.sl.type.PicturesCollectionOrientation
import it.galvenex.sl.type.Self
import it.galvenex.sl.type.SelfContentItem
import it.galvenex.sl.type.Text
import it.galvenex.sl.type.Video

/** Selection set of the Self query. */
object SelfQuerySelections {
  /**
   * Identifier and address of each sized picture URL returned under imageURL; both may be null.
   */
  private val imageURL: List<CompiledSelection> = listOf(
            CompiledField.Builder("id", GraphQLString.type).build(),
            CompiledField.Builder("url", GraphQLString.type).build()
          )

          /**
           * The filters argument mixes literals with a variable: a one-element list whose map
           * holds id small, scaleFactor 1 and the size variable. With size set to 300, the server
           * receives [{id: small, size: 300, scaleFactor: 1}].
           */
          private val content: List<CompiledSelection> = listOf(
            CompiledField.Builder("imageURL", PictureSizeUrl.type.list()).arguments(listOf(CompiledArgument.Builder("filters",
 listOf(mapOf("id" to "small", "size" to CompiledVariable("size"), "scaleFactor" to 1))).build())
            ).selections(imageURL)
            .build(),
            CompiledField.Builder("orientation", PicturesCollectionOrientation.type.notNull()).build(),
            CompiledField.Builder("isExplicit", GraphQLBoolean.type.notNull()).build()
          )

          /**
           * Applied only when an item's __typename is SelfPicture. component repeats the field
           * selected on every item, and GraphQL merges both into one response key.
           */
          private val onSelfPicture: List<CompiledSelection> = listOf(
            CompiledField.Builder("component", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("content", PicturesCollectionItem.type.notNull()).selections(content)
            .build()
          )

          /**
           * Video content: title and isExplicit are non-null, while preview and m3u8 may be
           * absent.
           */
          private val content1: List<CompiledSelection> = listOf(
            CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("preview", GraphQLString.type).build(),
            CompiledField.Builder("m3u8", GraphQLString.type).build(),
            CompiledField.Builder("isExplicit", GraphQLBoolean.type.notNull()).build()
          )

          /**
           * The content field is aliased, so this item's video arrives under the response key
           * selfVideo instead of content. Code that reads the parsed response must use that key.
           */
          private val onSelfVideo: List<CompiledSelection> = listOf(
            CompiledField.Builder("component", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("content", Video.type.notNull()).alias("selfVideo").selections(content1)
            .build()
          )

          /**
           * Same two fields as imageURL, kept as a separate list for the pictures inside a
           * collection.
           */
          private val imageURL1: List<CompiledSelection> = listOf(
            CompiledField.Builder("id", GraphQLString.type).build(),
            CompiledField.Builder("url", GraphQLString.type).build()
          )

          /**
           * Each picture of a collection is requested with the same literal id and scale factor,
           * and the same size variable, as a single SelfPicture image.
           */
          private val pictures: List<CompiledSelection> = listOf(
            CompiledField.Builder("imageURL", PictureSizeUrl.type.list()).arguments(listOf(CompiledArgument.Builder("filters",
 listOf(mapOf("id" to "small", "size" to CompiledVariable("size"), "scaleFactor" to 1))).build())
            ).selections(imageURL1)
            .build(),
            CompiledField.Builder("orientation", PicturesCollectionOrientation.type.notNull()).build(),
            CompiledField.Builder("isExplicit", GraphQLBoolean.type.notNull()).build()
          )

          /**
           * pictures is a non-null list of non-null items, so a null entry from the server is a
           * parse error and is never passed on as null.
           */
          private val content2: List<CompiledSelection> = listOf(
            CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("orientation", PicturesCollectionOrientation.type.notNull()).build(),
            CompiledField.Builder("pictures", PicturesCollectionItem.type.notNull().list().notNull()).selections(pictures)
            .build()
          )

          /**
           * Applied only to items whose __typename is SelfPicturesCollection.
           */
          private val onSelfPicturesCollection: List<CompiledSelection> = listOf(
            CompiledField.Builder("component", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("content", PicturesCollection.type.notNull()).selections(content2)
            .build()
          )

          private val content3: List<CompiledSelection> = listOf(
            CompiledField.Builder("text", GraphQLString.type.notNull()).build()
          )

          /**
           * Applied only to SelfText items, whose content is a single non-null text string.
           */
          private val onSelfText: List<CompiledSelection> = listOf(
            CompiledField.Builder("component", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("content", Text.type.notNull()).selections(content3)
            .build()
          )

          /**
           * __typename is selected so the runtime knows each item's concrete type and can choose
           * which of the four fragments apply. An item of any other type keeps only __typename, id
           * and component.
           */
          private val contents: List<CompiledSelection> = listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("component", GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder("SelfPicture", listOf("SelfPicture")).selections(onSelfPicture).build(),
            CompiledFragment.Builder("SelfVideo", listOf("SelfVideo")).selections(onSelfVideo).build(),
            CompiledFragment.Builder("SelfPicturesCollection", listOf("SelfPicturesCollection")).selections(onSelfPicturesCollection).build(),
            CompiledFragment.Builder("SelfText", listOf("SelfText")).selections(onSelfText).build()
          )

          /**
           * The footer's fields come from the shared FooterElementSelections list and apply when
           * __typename is Footer. The footer itself may be null.
           */
          private val footer: List<CompiledSelection> = listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder("Footer", listOf("Footer")).selections(FooterElementSelections.__root).build()
          )

          /**
           * coverImageURL takes scaleFactor as the literal 1 and size from the same variable as
           * the picture filters. thumbnail, footer, public, explicit and expiredAt may be null.
           */
          private val self: List<CompiledSelection> = listOf(
            CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("description", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("contents", SelfContentItem.type.notNull().list().notNull()).selections(contents)
            .build(),
            CompiledField.Builder("component", GraphQLString.type.notNull()).build(),
            CompiledField.Builder("thumbnail", GraphQLString.type).build(),
            CompiledField.Builder("coverImageURL", GraphQLString.type.notNull()).arguments(listOf(CompiledArgument.Builder("scaleFactor", 1).build(), CompiledArgument.Builder("size", CompiledVariable("size")).build())
            ).build(),
            CompiledField.Builder("footer", Footer.type).selections(footer)
            .build(),
            CompiledField.Builder("public", GraphQLBoolean.type).build(),
            CompiledField.Builder("explicit", GraphQLBoolean.type).build(),
            CompiledField.Builder("expiredAt", DateTime.type).build()
          )
  

          /**
           * A non-null list of non-null Self objects: an empty list is accepted, but a null
           * element is not.
           */
          val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder("self", Self.type.notNull().list().notNull()).selections(self)
            .build()
          )
}
