/*
 * Maps the CheckUpdateDialogQuery result to and from JSON. Data handles the top-level
 * checkUpdateDialog field and delegates the nested object to CheckUpdateDialog. The delegation
 * goes through obj(), which adds the object braces, and nullable(), which turns a JSON null into a
 * null field. CheckUpdateDialog reads and writes two nullable Booleans, hard and update. Both
 * adapters are stateless objects, and each read builds a new result from local variables.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.CheckUpdateDialogQuery

public object CheckUpdateDialogQuery_ResponseAdapter {
  public object Data : Adapter<CheckUpdateDialogQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("checkUpdateDialog")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckUpdateDialogQuery.Data {
      var checkUpdateDialog: CheckUpdateDialogQuery.CheckUpdateDialog? = null

      // Only index 0 is expected, and once selectName returns anything else the loop stops. A
      // missing checkUpdateDialog stays null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> checkUpdateDialog = CheckUpdateDialog.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CheckUpdateDialogQuery.Data(
        checkUpdateDialog = checkUpdateDialog
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CheckUpdateDialogQuery.Data
    ) {
      writer.name("checkUpdateDialog")
      CheckUpdateDialog.obj().nullable().toJson(writer, customScalarAdapters, value.checkUpdateDialog)
    }
  }

  public object CheckUpdateDialog : Adapter<CheckUpdateDialogQuery.CheckUpdateDialog> {
    /**
     * The list position decides the when branch below: 0 fills hard and 1 fills update.
     */
    public val RESPONSE_NAMES: List<String> = listOf("hard", "update")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckUpdateDialogQuery.CheckUpdateDialog {
      var hard: Boolean? = null
      var update: Boolean? = null

      // Example: for the object {"update": true}, only branch 1 runs, giving hard = null and
      // update = true.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hard = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> update = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CheckUpdateDialogQuery.CheckUpdateDialog(
        hard = hard,
        update = update
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CheckUpdateDialogQuery.CheckUpdateDialog
    ) {
      // Both fields are always written, with JSON null for a null value, so the output always
      // contains both hard and update.
      writer.name("hard")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hard)
      writer.name("update")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.update)
    }
  }
}
