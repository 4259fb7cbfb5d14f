/*
 * Converts the JSON response of GetNfcDataQuery into nested objects and back: Data holds
 * getNfcData, which holds an optional product, which holds optional details. Each fromJson
 * collects keys in a loop into local variables, then builds the object and fails on missing
 * required keys. Each toJson writes every key in a fixed order and emits null for absent optional
 * objects. obj() supplies the surrounding braces of each nested object.
 */
package it.galvenex.sl.query.TENTHLIFE.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.TENTHLIFE.GetNfcDataQuery

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "CatchException",
  "UNREACHABLE_CODE"
)
internal object GetNfcDataQuery_ResponseAdapter {
  @Suppress(
    "UNCHECKED_CAST",
    "LocalVariableName",
    "ConvertWhenToIf",
    "UNUSED_VARIABLE",
    "NAME_SHADOWING",
    "RedundantSuppression",
  )
  object Data : Adapter<GetNfcDataQuery.Data> {
    /**
     * A name's position in this list is the index selectName returns; only index 0 is handled, so
     * any other result ends the loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("getNfcData")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNfcDataQuery.Data {
      var _getNfcData: GetNfcDataQuery.GetNfcData? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // No nullable() wrapper here, so the response must contain an object for getNfcData.
          0 -> _getNfcData = GetNfcData.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws when the response lacks getNfcData rather than building Data with a null
      // field.
      return GetNfcDataQuery.Data(
        getNfcData = _getNfcData!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetNfcDataQuery.Data
    ) {
      writer.name("getNfcData")
      GetNfcData.obj().toJson(writer, customScalarAdapters, value.getNfcData)
    }
  }

  object GetNfcData : Adapter<GetNfcDataQuery.GetNfcData> {
    /**
     * The indices 0, 1 and 2 in the loop below follow this order: uid, sku, product.
     */
    public val RESPONSE_NAMES: List<String> = listOf("uid", "sku", "product")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNfcDataQuery.GetNfcData {
      var uid: String? = null
      var sku: String? = null
      var product: GetNfcDataQuery.Product? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> uid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> sku = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null and a missing key both leave product null.
          2 -> product = Product.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // uid and sku are required, so the !! throws if either key was absent; product may stay
      // null.
      return GetNfcDataQuery.GetNfcData(
        uid = uid!!,
        sku = sku!!,
        product = product
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetNfcDataQuery.GetNfcData
    ) {
      writer.name("uid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uid)

      writer.name("sku")
      StringAdapter.toJson(writer, customScalarAdapters, value.sku)

      writer.name("product")
      // A null product is written as JSON null, so the key always appears in the output.
      Product.obj().nullable().toJson(writer, customScalarAdapters, value.product)
    }
  }

  object Product : Adapter<GetNfcDataQuery.Product> {
    public val RESPONSE_NAMES: List<String> = listOf("stylecolor", "description", "details")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNfcDataQuery.Product {
      var stylecolor: String? = null
      var description: String? = null
      var details: GetNfcDataQuery.Details? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> stylecolor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          // details is optional, like product one level up.
          2 -> details = Details.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"stylecolor":"a","description":"b"} builds a Product with details null, while
      // the same object without description throws here.
      return GetNfcDataQuery.Product(
        stylecolor = stylecolor!!,
        description = description!!,
        details = details
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetNfcDataQuery.Product
    ) {
      writer.name("stylecolor")
      StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)

      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("details")
      Details.obj().nullable().toJson(writer, customScalarAdapters, value.details)
    }
  }

  object Details : Adapter<GetNfcDataQuery.Details> {
    public val RESPONSE_NAMES: List<String> = listOf("longDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNfcDataQuery.Details {
      var longDescription: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts JSON null; longDescription is the only string in this
          // response read that way.
          0 -> longDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing longDescription key also yields null, so an empty details object still builds.
      return GetNfcDataQuery.Details(
        longDescription = longDescription
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetNfcDataQuery.Details
    ) {
      writer.name("longDescription")
      // Written even when null, as a JSON null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.longDescription)
    }
  }
}
