/*
 * Reads and writes the response of the share-certificate mutation, whose only field,
 * shareCertificate, is a required string. fromJson loops over names with selectName until the
 * index matches no branch, then builds Data. If the field was never read, shareCertificate!!
 * throws a NullPointerException, so a response without it cannot produce a Data instance.
 */
package it.galvenex.sl.query.TENTHLIFE.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter

import it.galvenex.sl.query.TENTHLIFE.ShareCertificateMutation

// Response adapters used by ShareCertificateMutation.
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ShareCertificateMutation_ResponseAdapter {
  object Data : Adapter<ShareCertificateMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("shareCertificate")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): ShareCertificateMutation.Data {
      var shareCertificate: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> shareCertificate = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ShareCertificateMutation.Data(
        shareCertificate = shareCertificate!!
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShareCertificateMutation.Data) {
      writer.name("shareCertificate")
      StringAdapter.toJson(writer, customScalarAdapters, value.shareCertificate)
    }
  }
}
