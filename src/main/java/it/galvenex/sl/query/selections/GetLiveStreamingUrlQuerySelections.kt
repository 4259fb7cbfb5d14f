/*
 * Selects the single non-null string getLivestreamingStateURL, passing the operation variable
 * idContent as its id argument; it has no sub-selection, so it is a leaf value.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import it.galvenex.sl.type.GraphQLString

public object GetLiveStreamingUrlQuerySelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getLivestreamingStateURL",
      type = CompiledNotNullType(GraphQLString.type)
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("idContent")
      ).build()
    )).build()
  )
}
