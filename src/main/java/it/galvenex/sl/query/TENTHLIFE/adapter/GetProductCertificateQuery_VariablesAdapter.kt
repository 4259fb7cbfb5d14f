/*
 * Serializes the variables of GetProductCertificateQuery: toJson writes the single productUid as a
 * string under that name. fromJson always throws IllegalStateException, so the adapter can only
 * turn a query into its variables and cannot read them back.
 */
package it.galvenex.sl.query.TENTHLIFE.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.TENTHLIFE.GetProductCertificateQuery

public object GetProductCertificateQuery_VariablesAdapter : Adapter<GetProductCertificateQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetProductCertificateQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetProductCertificateQuery,
  ) {
    writer.name("productUid")
    StringAdapter.toJson(writer, customScalarAdapters, value.productUid)
  }
}
