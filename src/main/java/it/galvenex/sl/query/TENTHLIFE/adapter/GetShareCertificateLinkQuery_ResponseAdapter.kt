/*
 * Reads and writes the GetShareCertificateLinkQuery response. Its one field,
 * getShareCertificateLink, holds a plain string, and the model has no nested objects, so a single
 * adapter covers the whole response.
 */
package it.galvenex.sl.query.TENTHLIFE.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.TENTHLIFE.GetShareCertificateLinkQuery

public object GetShareCertificateLinkQuery_ResponseAdapter {
  public object Data : Adapter<GetShareCertificateLinkQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "getShareCertificateLink"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetShareCertificateLinkQuery.Data {
      var getShareCertificateLink: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> getShareCertificateLink = StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The link is required. If the field never appears, the variable stays null and the !!
      // throws a NullPointerException instead of building a Data with no link.
      return GetShareCertificateLinkQuery.Data(
        getShareCertificateLink = getShareCertificateLink!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetShareCertificateLinkQuery.Data,
    ) {
      writer.name("getShareCertificateLink")
      StringAdapter.toJson(writer, customScalarAdapters, value.getShareCertificateLink)
    }
  }
}
