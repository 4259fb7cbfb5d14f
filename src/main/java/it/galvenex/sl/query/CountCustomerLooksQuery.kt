/*
 * Describes a GraphQL query with no arguments that returns one nullable count, countCustomerLooks.
 * Since the class holds no fields, serializeVariables writes nothing and equality depends on the
 * class alone. adapter() parses the reply into Data, and rootField() builds the root "data" field
 * of Query.type from CountCustomerLooksQuerySelections.__root.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.CountCustomerLooksQuery_ResponseAdapter
import it.galvenex.sl.query.selections.CountCustomerLooksQuerySelections

@Suppress("WarnUninhabitedType", "RemoveRedundantQualifierName", "PrivatePropertyName", "LocalVariableName", "PropertyName", "PrivateClassMemberNotReferenced", "ClassName", "RedundantCompanionReference", "ConstPropertyName", "UseExpressionBody")
public class CountCustomerLooksQuery : Query<CountCustomerLooksQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Any two instances are equal because the query has no state. Inside let, this still means the
   * query, so the other object's class is compared with this one's, and null gives false.
   */
  public override fun equals(other: Any?): Boolean = other?.let { it::class == this::class } ?:
      false

  /**
   * Hashing the class gives every instance the same hash, which matches equals.
   */
  public override fun hashCode(): Int = this::class.hashCode()

  /**
   * The query declares no variables, so the writer gets nothing.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  public override fun adapter(): Adapter<Data> = CountCustomerLooksQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type).selections(CountCustomerLooksQuerySelections.__root).build()

  /**
   * countCustomerLooks is nullable, so a reply with a null count still parses and callers must
   * handle null.
   */
  public data class Data(
    public val countCustomerLooks: Int?,
  ) : Query.Data

  public companion object {
    public const val OPERATION_ID: String =
        "a1d38956b93aae85aeee336757746aa52fa459baba30ade66a00df3b8e0ac5d4"

    public val OPERATION_DOCUMENT: String =
        "query CountCustomerLooks { countCustomerLooks }"

    public const val OPERATION_NAME: String = "CountCustomerLooks"
  }
}
