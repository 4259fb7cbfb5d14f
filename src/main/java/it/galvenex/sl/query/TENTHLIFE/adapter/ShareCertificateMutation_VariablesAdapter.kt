/*
 * Serializes the two variables of the share-certificate mutation, and its fromJson always throws.
 * Both are written unconditionally and in this order: shareCertificateInput as an input object
 * through ShareCertificateInput_InputAdapter wrapped in obj(), then file through UploadAdapter.
 */
package it.galvenex.sl.query.TENTHLIFE.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.UploadAdapter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TENTHLIFE.ShareCertificateMutation
import it.galvenex.sl.type.adapter.ShareCertificateInput_InputAdapter

// Variable adapters used by ShareCertificateMutation.
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ShareCertificateMutation_VariablesAdapter : Adapter<ShareCertificateMutation> {
  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): ShareCertificateMutation {
      throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShareCertificateMutation) {
    writer.name("shareCertificateInput")
    ShareCertificateInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.shareCertificateInput)
    // Neither variable is wrapped in Optional or nullable(), so both must be set on the mutation
    // before it is serialized.
    writer.name("file")
    UploadAdapter.toJson(writer, customScalarAdapters, value.file)
  }
}
