/*
 * Builds a GraphQL query with no variables that fetches the My Store header setup: a background
 * image URL and color schema for the header, plus a color schema for the header menu. Apollo uses
 * document, name and id to send it, and adapter with rootField to parse the reply into Data,
 * Config and Header.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.GetMyStoreHeaderConfigQuery_ResponseAdapter
import it.galvenex.sl.query.selections.GetMyStoreHeaderConfigQuerySelections
import it.galvenex.sl.type.ColorSchema

/**
 *  Get My Store custom header configuration
 */
class GetMyStoreHeaderConfigQuery : Query<GetMyStoreHeaderConfigQuery.Data> {
  /**
   * With no properties, all instances are interchangeable, so equality compares only the class; a
   * data class needs at least one constructor property, so equals and hashCode are written by
   * hand.
   */
  override fun equals(other: Any?): Boolean {
    return other != null && other::class == this::class
  }

  override fun hashCode(): Int {
    return this::class.hashCode()
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<Data> = GetMyStoreHeaderConfigQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = it.galvenex.sl.type.Query.type
    )
    .selections(GetMyStoreHeaderConfigQuerySelections.__root)
    .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation doesn't have variables
  }

  data class Data(
    val config: Config?
  ) : Query.Data

  /**
   * headerMenu is selected without sub-fields, so it maps straight to ColorSchema rather than to a
   * nested type like Header.
   */
  data class Config(
    val header: Header?,
    val headerMenu: ColorSchema?
  )

  data class Header(
    val backgroundImageURL: String?,
    val colorSchema: ColorSchema?
  )

  companion object {
    const val OPERATION_ID: String =
        "2fcbab1de4316f24c57689f33b2afc51eaddd1b12d9b5afb03a7f4327d56eb89"

    const val OPERATION_NAME: String = "GetMyStoreHeaderConfig"

    val OPERATION_DOCUMENT: String =
        "query GetMyStoreHeaderConfig { config { header { backgroundImageURL colorSchema } headerMenu } }"
  }
}
