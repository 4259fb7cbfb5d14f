/*
 * Maps the JSON response of the sales-associate-details query to SalesAssociateDetailsQuery.Data
 * and back. Data reads a single optional salesAssociateDetails object and delegates its contents
 * to SalesAssociateDetails, which collects fourteen nullable fields. The when branches in each
 * fromJson depend on the order of the matching RESPONSE_NAMES list. Each toJson writes its keys in
 * that same order and does not open or close the surrounding object itself.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.SalesAssociateDetailsQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object SalesAssociateDetailsQuery_ResponseAdapter {
  /**
   * @return [SalesAssociateDetailsQuery.Data]
   */
  object Data : Adapter<SalesAssociateDetailsQuery.Data> {
    /**
     * Index 0 here is the only branch that fromJson recognizes.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "salesAssociateDetails"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SalesAssociateDetailsQuery.Data {
      // This value may stay null: a missing key or a JSON null both produce Data with
      // salesAssociateDetails null, and no exception is thrown.
      var salesAssociateDetails: SalesAssociateDetailsQuery.SalesAssociateDetails? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() checks for JSON null before obj() opens the object, so a null never reaches
          // SalesAssociateDetails.fromJson.
          0 -> salesAssociateDetails = SalesAssociateDetails.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SalesAssociateDetailsQuery.Data(
        salesAssociateDetails = salesAssociateDetails
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SalesAssociateDetailsQuery.Data) {
      // A null salesAssociateDetails is written as an explicit null value for this key.
      writer.name("salesAssociateDetails")
      SalesAssociateDetails.obj().nullable().toJson(writer, customScalarAdapters, value.salesAssociateDetails)
    }
  }

  /**
   * @return [SalesAssociateDetailsQuery.SalesAssociateDetails]
   */
  object SalesAssociateDetails : Adapter<SalesAssociateDetailsQuery.SalesAssociateDetails> {
    /**
     * The fourteen key names, in the order used both by fromJson branches 0 to 13 and by the
     * sequence of writes in toJson; moving one entry requires moving both.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "firstname",
      "lastname",
      "email",
      "saCode",
      "storeCode",
      "phoneNumber",
      "picture",
      "role",
      "title",
      "bio",
      "spokenLanguages",
      "departments",
      "isMyStylist",
      "preferred"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SalesAssociateDetailsQuery.SalesAssociateDetails {
      // Locals default to null, so any key the server leaves out is simply null in the built
      // object.
      var firstname: String? = null
      var lastname: String? = null
      var email: String? = null
      var saCode: String? = null
      var storeCode: String? = null
      var phoneNumber: String? = null
      var picture: String? = null
      var role: String? = null
      var title: String? = null
      var bio: String? = null
      var spokenLanguages: List<String?>? = null
      var departments: List<String?>? = null
      var isMyStylist: Boolean? = null
      var preferred: Boolean? = null
      while(true) {
        // Branch numbers follow RESPONSE_NAMES; for a body {"saCode":"x","isMyStylist":true},
        // branches 3 and 12 run and the remaining twelve fields stay null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> firstname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> saCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> storeCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> picture = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> role = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> bio = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The outer nullable() allows the whole list to be null, and NullableStringAdapter
          // allows each entry to be null.
          10 -> spokenLanguages = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          11 -> departments = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // Read through the nullable Boolean adapter, so true, false and null are all accepted.
          12 -> isMyStylist = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> preferred = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every parameter accepts null, so building the result cannot fail on absent fields.
      return SalesAssociateDetailsQuery.SalesAssociateDetails(
        firstname = firstname,
        lastname = lastname,
        email = email,
        saCode = saCode,
        storeCode = storeCode,
        phoneNumber = phoneNumber,
        picture = picture,
        role = role,
        title = title,
        bio = bio,
        spokenLanguages = spokenLanguages,
        departments = departments,
        isMyStylist = isMyStylist,
        preferred = preferred
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SalesAssociateDetailsQuery.SalesAssociateDetails) {
      // Each key is emitted unconditionally, so a null field appears as an explicit null in the
      // output rather than being dropped.
      writer.name("firstname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstname)
      writer.name("lastname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastname)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("saCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.saCode)
      writer.name("storeCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeCode)
      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
      writer.name("picture")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.picture)
      writer.name("role")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.role)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("bio")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bio)
      writer.name("spokenLanguages")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.spokenLanguages)
      writer.name("departments")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.departments)
      writer.name("isMyStylist")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isMyStylist)
      writer.name("preferred")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.preferred)
    }
  }
}
