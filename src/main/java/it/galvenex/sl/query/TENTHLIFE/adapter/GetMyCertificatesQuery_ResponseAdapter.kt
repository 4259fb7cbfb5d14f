/*
 * Converts the JSON response of GetMyCertificatesQuery into its Data object and back. Data reads
 * the getMyCertificates array and passes each element to GetMyCertificate. GetMyCertificate reads
 * __typename, rewinds the buffered element, and hands the same element to the shared
 * CertificateFragment adapter. Writing follows the same order: __typename, then the fragment's
 * fields.
 */
package it.galvenex.sl.query.TENTHLIFE.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.TENTHLIFE.GetMyCertificatesQuery
import it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragmentImpl_ResponseAdapter

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "CatchException",
  "UNREACHABLE_CODE"
)
internal object GetMyCertificatesQuery_ResponseAdapter {
  @Suppress(
    "UNCHECKED_CAST",
    "LocalVariableName",
    "ConvertWhenToIf",
    "UNUSED_VARIABLE",
    "NAME_SHADOWING",
    "RedundantSuppression",
  )
  object Data : Adapter<GetMyCertificatesQuery.Data> {
    /**
     * The read loop assigns only index 0; any other selectName result ends it.
     */
    public val RESPONSE_NAMES: List<String> = listOf("getMyCertificates")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyCertificatesQuery.Data {
      var _getMyCertificates: List<GetMyCertificatesQuery.GetMyCertificate?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so GetMyCertificate can rewind it. Both a null array
          // and null items are accepted, so [null, {...}] yields a two-item list whose first entry
          // is null.
          0 -> _getMyCertificates = GetMyCertificate.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing key leaves getMyCertificates null instead of failing.
      return GetMyCertificatesQuery.Data(
        getMyCertificates = _getMyCertificates
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyCertificatesQuery.Data
    ) {
      writer.name("getMyCertificates")
      GetMyCertificate.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.getMyCertificates)
    }
  }

  object GetMyCertificate : Adapter<GetMyCertificatesQuery.GetMyCertificate> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyCertificatesQuery.GetMyCertificate {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding to the start of the buffered element lets the fragment adapter read every key,
      // including those this loop skipped. This works only because Data wraps this adapter with
      // obj(true).
      reader.rewind()
      val certificateFragment = CertificateFragmentImpl_ResponseAdapter.CertificateFragment.fromJson(reader,
          customScalarAdapters)
      // Throws if the element has no __typename key.
      return GetMyCertificatesQuery.GetMyCertificate(
        __typename = __typename!!,
        certificateFragment = certificateFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyCertificatesQuery.GetMyCertificate
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Appends the fragment's fields to the same object right after __typename, without opening a
      // nested object.
      CertificateFragmentImpl_ResponseAdapter.CertificateFragment.toJson(writer, customScalarAdapters,
          value.certificateFragment)
    }
  }
}
