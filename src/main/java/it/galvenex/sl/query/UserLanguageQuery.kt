/*
 * Fetches appLanguage from the user object and takes no variables, so serializeVariables writes
 * nothing and no variables adapter is used. The class carries no fields, so equals and hashCode
 * depend only on the class, which makes every instance interchangeable. The response adapter
 * builds Data holding a nullable User, which holds a nullable language string.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.UserLanguageQuery_ResponseAdapter
import it.galvenex.sl.query.selections.UserLanguageQuerySelections
import it.galvenex.sl.type.Query

class UserLanguageQuery : it.galvenex.sl.type.Query<UserLanguageQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> =
      UserLanguageQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The query has no variables to write.
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
      .selections(UserLanguageQuerySelections.__root)
      .build()

  /**
   * Comparing classes rather than using is means an instance of a subclass is never equal to an
   * instance of this class.
   */
  override fun equals(other: Any?): Boolean = other != null && this::class == other::class

  /**
   * Uses the class hash, so it agrees with equals: equal instances share a hash.
   */
  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val user: User?
  ) : it.galvenex.sl.type.Query.Data

  data class User(
    val appLanguage: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "5c5a599fc26d7cf5f6789b436b9b0656be48bc74ba13ab0385a000c96213612e"

    /**
     * Declares no variables, which matches the empty serializeVariables.
     */
    val OPERATION_DOCUMENT: String = "query UserLanguageQuery { user { appLanguage } }"

    const val OPERATION_NAME: String = "UserLanguageQuery"
  }
}
