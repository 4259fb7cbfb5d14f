/*
 * Describes the GraphQL query that fetches riveDroite items, with an optional uuid filter and a
 * sized text URL, in the form the Apollo runtime sends and parses. Variables go out through the
 * variables adapter. The reply is decoded through the response adapter into Data, which holds a
 * list of RiveDroite rows.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.RiveDroitesQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.RiveDroitesQuery_VariablesAdapter
import it.galvenex.sl.query.selections.RiveDroitesQuerySelections
import it.galvenex.sl.type.BackgroundType
import it.galvenex.sl.type.Query

data class RiveDroitesQuery(
  val uuids: Optional<List<String>?> = Optional.Absent,
  val size: Optional<Int?> = Optional.Absent
) : it.galvenex.sl.type.Query<RiveDroitesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) {
    RiveDroitesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RiveDroitesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
          .selections(RiveDroitesQuerySelections.__root)
          .build()

  companion object {
    const val OPERATION_ID: String =
        "4be1673cb318923f8852429d76bf9c8a9ecbe9d3704db576ddf43228af821d7c"

    val OPERATION_DOCUMENT: String
      get() = "query RiveDroitesQuery(\$uuids: [String!], \$size: Int) { riveDroite(filters: { uuids: \$uuids } ) { id title background backgroundType textColor textURL(size: \$size, scaleFactor: 1) contentLink public explicit } }"

    const val OPERATION_NAME: String = "RiveDroitesQuery"
  }

  data class Data(
    val riveDroite: kotlin.collections.List<RiveDroite>
  ) : it.galvenex.sl.type.Query.Data

  data class RiveDroite(
    val id: String,
    val title: String,
    val background: String,
    val backgroundType: BackgroundType,
    val textColor: String?,
    val textURL: String,
    val contentLink: String,
    val public: Boolean?,
    val explicit: Boolean?
  )
}
