/*
 * Reads and writes the GetProductCertificateQuery response, whose single getProductCertificate
 * field may be null. The certificate object is read twice. GetProductCertificate first picks out
 * __typename, then rewinds the reader and passes the same object to
 * CertificateFragmentImpl_ResponseAdapter.CertificateFragment, keeping both results side by side.
 * The rewind depends on Data wrapping that adapter with obj(true).
 */
package it.galvenex.sl.query.TENTHLIFE.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TENTHLIFE.GetProductCertificateQuery
import it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragmentImpl_ResponseAdapter

public object GetProductCertificateQuery_ResponseAdapter {
  public object Data : Adapter<GetProductCertificateQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "getProductCertificate"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetProductCertificateQuery.Data {
      var getProductCertificate: GetProductCertificateQuery.GetProductCertificate? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the certificate object so that GetProductCertificate.fromJson can
          // rewind the reader. nullable() turns a JSON null into a null certificate.
          0 -> getProductCertificate =
              GetProductCertificate.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetProductCertificateQuery.Data(
        getProductCertificate = getProductCertificate
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetProductCertificateQuery.Data,
    ) {
      writer.name("getProductCertificate")
      GetProductCertificate.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.getProductCertificate)
    }
  }

  public object GetProductCertificate : Adapter<GetProductCertificateQuery.GetProductCertificate> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetProductCertificateQuery.GetProductCertificate {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind goes back to the start of the buffered object, so the fragment adapter sees
      // every field again, including those the loop above did not match.
      reader.rewind()
      val certificateFragment =
          CertificateFragmentImpl_ResponseAdapter.CertificateFragment.fromJson(reader,
          customScalarAdapters)
      // __typename is required. A certificate without it throws a NullPointerException here, after
      // the fragment has already been parsed.
      return GetProductCertificateQuery.GetProductCertificate(
        __typename = __typename!!,
        certificateFragment = certificateFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetProductCertificateQuery.GetProductCertificate,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes into the same writer right after __typename. This mirrors
      // fromJson, which read both from one object.
      CertificateFragmentImpl_ResponseAdapter.CertificateFragment.toJson(writer,
          customScalarAdapters, value.certificateFragment)
    }
  }
}
