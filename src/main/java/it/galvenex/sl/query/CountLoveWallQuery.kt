/*
 * Describes a GraphQL query with no arguments that asks for the single field countLoveWallContents
 * and exposes it as a nullable Int in Data. The operation name, CountLoveWall, differs from that
 * field name; Data follows the field. With no state, equals and hashCode compare classes only, and
 * serializeVariables leaves the writer untouched.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.CountLoveWallQuery_ResponseAdapter
import it.galvenex.sl.query.selections.CountLoveWallQuerySelections

@Suppress("WarnUninhabitedType", "RemoveRedundantQualifierName", "PrivatePropertyName", "LocalVariableName", "PropertyName", "PrivateClassMemberNotReferenced", "ClassName", "RedundantCompanionReference", "ConstPropertyName", "UseExpressionBody")
public class CountLoveWallQuery : Query<CountLoveWallQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * The query carries no values, so one instance is equal to any other of this class and unequal
   * to null or to objects of other classes.
   */
  public override fun equals(other: Any?): Boolean = other?.let { it::class == this::class } ?:
      false

  /**
   * Equal instances must share a hash; the class hash gives them that.
   */
  public override fun hashCode(): Int = this::class.hashCode()

  /**
   * Nothing is written because the document declares no variables.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  public override fun adapter(): Adapter<Data> = CountLoveWallQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type).selections(CountLoveWallQuerySelections.__root).build()

  public data class Data(
    public val countLoveWallContents: Int?,
  ) : Query.Data

  public companion object {
    public const val OPERATION_ID: String =
        "e613af10d6e0173de60dcdbc77d14f5badf2b2680bf6ebc7a3459a4ecb4d1f29"

    /**
     * The field requested here must match the countLoveWallContents property in Data for the
     * response adapter to fill it.
     */
    public val OPERATION_DOCUMENT: String =
        "query CountLoveWall { countLoveWallContents }"

    public const val OPERATION_NAME: String = "CountLoveWall"
  }
}
