/*
 * Converts the deletion mutation's JSON response to and from its Data object, reading and writing
 * only the "deleteCustomerLook" field inside an object that the caller opens and closes.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.DeleteCustomerLookMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UNUSED_EXPRESSION", "UNUSED_VARIABLE", "UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY", "USELESS_CAST")
public object DeleteCustomerLookMutation_ResponseAdapter {
  /**
   * @link [DeleteCustomerLookMutation.Data]
   */
  public object Data : Adapter<DeleteCustomerLookMutation.Data> {
    /**
     * selectName returns a position in this list, so the 0 branch in fromJson must match that
     * position.
     */
    public val RESPONSE_NAMES: List<String> = listOf("deleteCustomerLook")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteCustomerLookMutation.Data {
      var deleteCustomerLook: Boolean? = null
      // For {"deleteCustomerLook": true} the first pass matches 0 and stores true; the next
      // selectName matches nothing, which ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> deleteCustomerLook = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing key and an explicit JSON null both leave the value null here, so Data cannot
      // tell them apart.
      return DeleteCustomerLookMutation.Data(
        deleteCustomerLook = deleteCustomerLook
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteCustomerLookMutation.Data
    ) {
      writer.name("deleteCustomerLook")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.deleteCustomerLook)
    }
  }
}
