/*
 * Converts the JSON response of PoliciesQuery into Kotlin objects and back through three nested
 * adapters: Data holds a list of PrivacyPolicy, and each policy holds a list of Checkbox. Each
 * fromJson reads names with selectName against RESPONSE_NAMES, keeps the values in nullable locals
 * and builds the object once the loop stops. Each toJson writes the same names in the same order.
 * Only the two lists are required, so the text, uuid and mandatory fields can come back as null.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.PoliciesQuery

// Response adapters used by PoliciesQuery.
object PoliciesQuery_ResponseAdapter {
  // Adapter for type Data
  object Data : Adapter<PoliciesQuery.Data> {
    /**
     * The single entry has index 0, which is the only branch in fromJson below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "privacyPolicies"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PoliciesQuery.Data {
      var _privacyPolicies: List<PoliciesQuery.PrivacyPolicy>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _privacyPolicies =
              PrivacyPolicy.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing or null privacyPolicies makes !! throw a NullPointerException.
      return PoliciesQuery.Data(
        privacyPolicies = _privacyPolicies!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PoliciesQuery.Data,
    ) {
      writer.name("privacyPolicies")
      PrivacyPolicy.obj().list().toJson(writer, customScalarAdapters,
          value.privacyPolicies)
    }
  }

  // Adapter for type PrivacyPolicy
  object PrivacyPolicy : Adapter<PoliciesQuery.PrivacyPolicy> {
    /**
     * Indexes 0 to 3 here match the when branches in fromJson; reordering this list without
     * changing them would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "text_1",
        "checkboxes",
        "text_2",
        "uuid"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PoliciesQuery.PrivacyPolicy {
      var _text_1: String? = null
      var _checkboxes: List<PoliciesQuery.Checkbox>? = null
      var _text_2: String? = null
      var _uuid: String? = null
      // Loops until selectName returns a result with no branch; a repeated name overwrites the
      // earlier value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _text_1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // checkboxes is the only required field of a policy; an empty JSON array is accepted and
          // yields an empty list.
          1 -> _checkboxes =
              Checkbox.obj().list().fromJson(reader, customScalarAdapters)
          2 -> _text_2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _uuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // For example, {"checkboxes": []} yields a policy whose text_1, text_2 and uuid are null,
      // while a policy without checkboxes throws at !!.
      return PoliciesQuery.PrivacyPolicy(
        text_1 = _text_1,
        checkboxes = _checkboxes!!,
        text_2 = _text_2,
        uuid = _uuid
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PoliciesQuery.PrivacyPolicy,
    ) {
      writer.name("text_1")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text_1)
      writer.name("checkboxes")
      Checkbox.obj().list().toJson(writer, customScalarAdapters, value.checkboxes)
      writer.name("text_2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text_2)
      writer.name("uuid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uuid)
    }
  }

  // Adapter for type Checkbox
  object Checkbox : Adapter<PoliciesQuery.Checkbox> {
    val RESPONSE_NAMES: List<String> = listOf(
        "mandatory",
        "text"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PoliciesQuery.Checkbox {
      var _mandatory: Boolean? = null
      var _text: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _mandatory = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both fields are optional, so mandatory stays null rather than false when the server omits
      // it.
      return PoliciesQuery.Checkbox(
        mandatory = _mandatory,
        text = _text
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PoliciesQuery.Checkbox,
    ) {
      writer.name("mandatory")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.mandatory)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}
