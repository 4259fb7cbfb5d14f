/*
 * A query with no variables that asks the server which app sections are enabled and maps the
 * answer to ten nullable Boolean flags. Its document, name and ID are fixed in the companion
 * object. serializeVariables writes nothing. rootField() links the query to
 * GetAvailableSectionsQuerySelections, and adapter() links it to
 * GetAvailableSectionsQuery_ResponseAdapter.
 */
package it.galvenex.sl.query.SERVICES

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.SERVICES.adapter.GetAvailableSectionsQuery_ResponseAdapter
import it.galvenex.sl.query.SERVICES.selections.GetAvailableSectionsQuerySelections
import it.galvenex.sl.type.Query

// Query listing which app sections are enabled; it takes no variables.
@Suppress("RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "CanBeVal", "PropertyName", "EnumEntryName", "ClassName", "FunctionName", "PackageDirectoryMismatch")
public class GetAvailableSectionsQuery : it.galvenex.sl.type.Query<GetAvailableSectionsQuery.Data> {
  /**
   * Since the query has no variables, any two instances compare equal.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * The hash depends only on the class, which keeps it consistent with equals.
   */
  override fun hashCode(): Int = this::class.hashCode()

  /**
   * @return the ID of this operation.
   */
  override fun id(): String = OPERATION_ID

  /**
   * @return the document of this operation.
   */
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * @return the name of this operation.
   */
  override fun name(): String = OPERATION_NAME

  /**
   * The body is empty because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * obj() wraps the Data adapter so that it reads and writes the enclosing JSON object.
   */
  override fun adapter(): Adapter<Data> = GetAvailableSectionsQuery_ResponseAdapter.Data.obj()

  /**
   * The returned tree is rooted at a field named data of type Query, and its children are the
   * compiled selections of this query.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
  .selections(GetAvailableSectionsQuerySelections.__root)
  .build()

  /**
   * getAvailableSections is non-null, so a response without it cannot be read into Data.
   */
  public data class Data(
    val getAvailableSections: GetAvailableSections,
  ) : it.galvenex.sl.type.Query.Data

  /**
   * The properties appear in the same order as the fields in OPERATION_DOCUMENT. Each is nullable,
   * so a missing or null flag is kept as null rather than treated as false.
   */
  public data class GetAvailableSections(
    val myTickets: Boolean?,
    val newArrivals: Boolean?,
    val preferredStoreSelection: Boolean?,
    val skuAvailabilities: Boolean?,
    val addToTryOn: Boolean?,
    val appointmentsSection: Boolean?,
    val loveWallSection: Boolean?,
    val chat: Boolean?,
    val trunkshow: Boolean?,
    val tenthLife: Boolean?,
  )

  public companion object {
    /**
     * This is a getter rather than a const, yet it returns the same literal on every call.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetAvailableSections { getAvailableSections { myTickets newArrivals preferredStoreSelection skuAvailabilities addToTryOn appointmentsSection loveWallSection chat trunkshow tenthLife } }"

    public const val OPERATION_NAME: String = "GetAvailableSections"

    /**
     * This fixed value is what id() returns.
     */
    public const val OPERATION_ID: String =
        "0cbc321d47d4a3306a016c51c939eb5b44a3d97518752d2a5fb490ddc1a20c82"
  }
}
