/*
 * Describes the fields a query reads for picture collections: each collection's id, title,
 * orientation and pictures. Each picture carries an orientation, a love-wall flag and a list of
 * image URLs. __root selects picturesCollections, whose items use __picturesCollections, whose
 * pictures use __pictures, whose imageURL uses __imageURL. Each list sits above the one that
 * refers to it so that it is initialized first.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.PictureSizeUrl
import it.galvenex.sl.type.PicturesCollection
import it.galvenex.sl.type.PicturesCollectionItem
import it.galvenex.sl.type.PicturesCollectionOrientation

object PicturesCollectionQuerySelections {
  private val __imageURL: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLString.type).build(),
    CompiledField.Builder("url", GraphQLString.type).build()
  )

  private val __pictures: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLString.type).build(),
    CompiledField.Builder("orientation", PicturesCollectionOrientation.type.notNull()).build(),
    CompiledField.Builder("isInLoveWall", GraphQLBoolean.type).build(),
    CompiledField.Builder("imageURL", PictureSizeUrl.type.list()).arguments(listOf(
      CompiledArgument.Builder("filters", CompiledVariable("imageUrlFilters")).build()
    )).selections(__imageURL).build()
  )

  private val __picturesCollections: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("orientation", PicturesCollectionOrientation.type.notNull()).build(),
    CompiledField.Builder("pictures", PicturesCollectionItem.type.notNull().list().notNull()).selections(__pictures).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("picturesCollections", PicturesCollection.type.notNull().list().notNull()).arguments(listOf(
      CompiledArgument.Builder("uuids", listOf<Any>(
        CompiledVariable("collectionId")
      )).build()
    )).selections(__picturesCollections).build()
  )
}
