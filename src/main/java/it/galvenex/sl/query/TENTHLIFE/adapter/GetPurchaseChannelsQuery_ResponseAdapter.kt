/*
 * Converts the GetPurchaseChannelsQuery response, which arrives under the field
 * getAddCertificateFormOptions, to and from its model. Data reads that object through
 * GetAddCertificateFormOptions, which reads the purchaseChannel array, and PurchaseChannel reads
 * each entry as a name and label pair. Null is accepted at one level only, the individual array
 * entries. The object, the array and both strings must all be present, or a !! throws a
 * NullPointerException.
 */
package it.galvenex.sl.query.TENTHLIFE.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TENTHLIFE.GetPurchaseChannelsQuery

public object GetPurchaseChannelsQuery_ResponseAdapter {
  public object Data : Adapter<GetPurchaseChannelsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "getAddCertificateFormOptions"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPurchaseChannelsQuery.Data {
      var getAddCertificateFormOptions: GetPurchaseChannelsQuery.GetAddCertificateFormOptions? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> getAddCertificateFormOptions =
              GetAddCertificateFormOptions.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing getAddCertificateFormOptions field leaves the variable null, so the !! here
      // throws.
      return GetPurchaseChannelsQuery.Data(
        getAddCertificateFormOptions = getAddCertificateFormOptions!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPurchaseChannelsQuery.Data,
    ) {
      writer.name("getAddCertificateFormOptions")
      GetAddCertificateFormOptions.obj().toJson(writer, customScalarAdapters,
          value.getAddCertificateFormOptions)
    }
  }

  public object GetAddCertificateFormOptions : Adapter<GetPurchaseChannelsQuery.GetAddCertificateFormOptions>
      {
    public val RESPONSE_NAMES: List<String> = listOf(
      "purchaseChannel"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPurchaseChannelsQuery.GetAddCertificateFormOptions {
      var purchaseChannel: List<GetPurchaseChannelsQuery.PurchaseChannel?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The order of the wrappers matters. nullable() sits inside list(), so the array itself
          // must exist but any element may be null, which gives List<PurchaseChannel?>. Example:
          // [{"name":"a","label":"A"},null] yields two entries, and the second is null.
          0 -> purchaseChannel =
              PurchaseChannel.obj().nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // An absent purchaseChannel field throws here, while an empty array gives an empty list.
      return GetPurchaseChannelsQuery.GetAddCertificateFormOptions(
        purchaseChannel = purchaseChannel!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPurchaseChannelsQuery.GetAddCertificateFormOptions,
    ) {
      writer.name("purchaseChannel")
      // Writing uses the same chain with nullable() inside list(), so null entries are written as
      // JSON nulls in their positions.
      PurchaseChannel.obj().nullable().list().toJson(writer,
          customScalarAdapters, value.purchaseChannel)
    }
  }

  public object PurchaseChannel : Adapter<GetPurchaseChannelsQuery.PurchaseChannel> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "label"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPurchaseChannelsQuery.PurchaseChannel {
      var name: String? = null
      var label: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are read with StringAdapter, and these !! checks reject a channel in which
      // name or label never appeared.
      return GetPurchaseChannelsQuery.PurchaseChannel(
        name = name!!,
        label = label!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPurchaseChannelsQuery.PurchaseChannel,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }
}
