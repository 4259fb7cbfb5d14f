/*
 * Converts the JSON response of the sales-associate-by-store query into
 * SalesAssociateByStoreQuery.Data and back. Data reads the top-level object and hands each element
 * of the salesAssociatesByStore array to SalesAssociatesByStore, which fills fourteen nullable
 * fields for one associate. Both fromJson methods expect the caller to have already opened the
 * surrounding JSON object, and the obj() wrapper does that for each array element. The toJson
 * methods write keys in the fixed order of their RESPONSE_NAMES lists, and the index that
 * selectName returns is matched against those same positions.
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
import it.galvenex.sl.query.SalesAssociateByStoreQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object SalesAssociateByStoreQuery_ResponseAdapter {
  /**
   * @return [SalesAssociateByStoreQuery.Data]
   */
  object Data : Adapter<SalesAssociateByStoreQuery.Data> {
    /**
     * Position in this list is the branch number in fromJson, so adding or reordering names must
     * move the when branches with it.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "salesAssociatesByStore"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SalesAssociateByStoreQuery.Data {
      // Stays null if the key never appears, which makes the !! below throw NullPointerException;
      // a repeated key simply overwrites the earlier list.
      var salesAssociatesByStore: List<SalesAssociateByStoreQuery.SalesAssociatesByStore>? = null
      while(true) {
        // selectName yields the index of the next recognized key; any result other than 0 ends the
        // loop, and the object is built from what was read.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes each element's braces around SalesAssociatesByStore.fromJson,
          // and list() reads the enclosing array.
          0 -> salesAssociatesByStore = SalesAssociatesByStore.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SalesAssociateByStoreQuery.Data(
        salesAssociatesByStore = salesAssociatesByStore!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SalesAssociateByStoreQuery.Data) {
      // Writes only this one key, because the caller owns the enclosing braces, as on the read
      // side.
      writer.name("salesAssociatesByStore")
      SalesAssociatesByStore.obj().list().toJson(writer, customScalarAdapters, value.salesAssociatesByStore)
    }
  }

  /**
   * @return [SalesAssociateByStoreQuery.SalesAssociatesByStore]
   */
  object SalesAssociatesByStore : Adapter<SalesAssociateByStoreQuery.SalesAssociatesByStore> {
    /**
     * Fourteen keys whose positions 0 to 13 match the when branches in fromJson and the write
     * order in toJson.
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

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SalesAssociateByStoreQuery.SalesAssociatesByStore {
      // All fields start as null, so a key that is missing from the object and a key sent as JSON
      // null both end up null in the result.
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
        // A key seen twice keeps its last value; for example {"firstname":"A","role":null} gives
        // firstname "A" and leaves the other thirteen fields null.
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
          // Both the list and its entries may be null, so ["it",null] reads as a two-element list
          // whose second entry is null.
          10 -> spokenLanguages = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          11 -> departments = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          12 -> isMyStylist = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> preferred = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No field is required here, so unlike Data.fromJson this construction never fails on absent
      // keys.
      return SalesAssociateByStoreQuery.SalesAssociatesByStore(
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

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SalesAssociateByStoreQuery.SalesAssociatesByStore) {
      // Every key is written even when its value is null, producing an explicit JSON null rather
      // than omitting the key.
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
      // A null list is written as null, and a non-null list is written as an array that keeps its
      // null entries.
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
