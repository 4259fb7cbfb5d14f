/*
 * Serializes the variables of GetShareCertificateLinkQuery by writing its productUid as a string
 * under that name. fromJson always throws IllegalStateException, so the adapter only goes from
 * query to JSON.
 */
package it.galvenex.sl.query.TENTHLIFE.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.TENTHLIFE.GetShareCertificateLinkQuery

public object GetShareCertificateLinkQuery_VariablesAdapter : Adapter<GetShareCertificateLinkQuery>
    {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetShareCertificateLinkQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetShareCertificateLinkQuery,
  ) {
    // productUid is the only value written, so it is the one variable this query sends.
    writer.name("productUid")
    StringAdapter.toJson(writer, customScalarAdapters, value.productUid)
  }
}
