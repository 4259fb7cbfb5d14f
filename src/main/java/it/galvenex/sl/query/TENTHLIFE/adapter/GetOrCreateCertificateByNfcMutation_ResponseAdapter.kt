/*
 * Converts the JSON response of GetOrCreateCertificateByNfcMutation into its Data object and back.
 * Data reads one optional getOrCreateCertificateByNfc object through a buffered wrapper. The inner
 * adapter reads __typename, rewinds that buffer, and passes the same object to the
 * CertificateFragment adapter that GetMyCertificatesQuery also uses. Writing emits __typename
 * first, then the fragment's fields in the same object.
 */
package it.galvenex.sl.query.TENTHLIFE.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.TENTHLIFE.GetOrCreateCertificateByNfcMutation
import it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragmentImpl_ResponseAdapter

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "CatchException",
  "UNREACHABLE_CODE"
)
internal object GetOrCreateCertificateByNfcMutation_ResponseAdapter {
  @Suppress(
    "UNCHECKED_CAST",
    "LocalVariableName",
    "ConvertWhenToIf",
    "UNUSED_VARIABLE",
    "NAME_SHADOWING",
    "RedundantSuppression",
  )
  object Data : Adapter<GetOrCreateCertificateByNfcMutation.Data> {
    /**
     * Only index 0 is handled; any other selectName result ends the read loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("getOrCreateCertificateByNfc")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOrCreateCertificateByNfcMutation.Data {
      var _getOrCreateCertificateByNfc: GetOrCreateCertificateByNfcMutation.GetOrCreateCertificateByNfc? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole object before GetOrCreateCertificateByNfc reads it, which
          // is what makes its rewind possible; nullable() lets a JSON null result through.
          0 -> _getOrCreateCertificateByNfc = GetOrCreateCertificateByNfc.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent key gives a null result, the same as a JSON null.
      return GetOrCreateCertificateByNfcMutation.Data(
        getOrCreateCertificateByNfc = _getOrCreateCertificateByNfc
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetOrCreateCertificateByNfcMutation.Data
    ) {
      writer.name("getOrCreateCertificateByNfc")
      // Uses the same wrappers as fromJson, so a null result is written as JSON null and a present
      // one is wrapped in braces.
      GetOrCreateCertificateByNfc.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.getOrCreateCertificateByNfc)
    }
  }

  object GetOrCreateCertificateByNfc :
      Adapter<GetOrCreateCertificateByNfcMutation.GetOrCreateCertificateByNfc> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOrCreateCertificateByNfcMutation.GetOrCreateCertificateByNfc {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the first key of the buffered object, so the fragment adapter reads all keys
      // from the start rather than from where the __typename loop stopped.
      reader.rewind()
      val certificateFragment = CertificateFragmentImpl_ResponseAdapter.CertificateFragment.fromJson(reader,
          customScalarAdapters)
      // A missing __typename throws here, after the fragment has already been read.
      return GetOrCreateCertificateByNfcMutation.GetOrCreateCertificateByNfc(
        __typename = __typename!!,
        certificateFragment = certificateFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetOrCreateCertificateByNfcMutation.GetOrCreateCertificateByNfc
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Adds the fragment's fields to the object that already holds __typename; no nested object
      // is opened.
      CertificateFragmentImpl_ResponseAdapter.CertificateFragment.toJson(writer,
          customScalarAdapters, value.certificateFragment)
    }
  }
}
