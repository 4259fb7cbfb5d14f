/*
 * Converts the JSON response of the available-sections query to and from its Kotlin data classes.
 * Data handles the outer object, which holds one getAvailableSections entry, and hands that
 * entry's contents to GetAvailableSections, which reads or writes ten nullable Boolean flags. Both
 * adapters are reached through obj(), so each one runs inside a JSON object whose begin and end
 * are handled by that wrapper. Reading matches keys by their index in RESPONSE_NAMES, so the when
 * branches and the list order must stay aligned.
 */
package it.galvenex.sl.query.SERVICES.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.SERVICES.GetAvailableSectionsQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object GetAvailableSectionsQuery_ResponseAdapter {
  object Data : Adapter<GetAvailableSectionsQuery.Data> {
    /**
     * Index 0 is the only result that fromJson acts on; any other selectName result ends the read
     * loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("getAvailableSections")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAvailableSectionsQuery.Data {
      // Stays null until the key is seen, which is why it is nullable here even though the field
      // in Data is not.
      var getAvailableSections: GetAvailableSectionsQuery.GetAvailableSections? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> getAvailableSections = GetAvailableSections.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when the response object had no getAvailableSections
      // key, so Data is only built when the reader supplied it.
      return GetAvailableSectionsQuery.Data(
        getAvailableSections = getAvailableSections!!
      )
    }

    /**
     * Writes only the field name and its value; the enclosing object is opened and closed by the
     * obj() wrapper around this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAvailableSectionsQuery.Data) {
      writer.name("getAvailableSections")
      GetAvailableSections.obj().toJson(writer, customScalarAdapters,
          value.getAvailableSections)
    }
  }

  object GetAvailableSections : Adapter<GetAvailableSectionsQuery.GetAvailableSections> {
    /**
     * A name's position in this list is the number selectName returns, so "chat" maps to 7 and
     * must match the branch that assigns chat. Adding a flag means appending it here and adding
     * both a branch and a constructor argument.
     */
    val RESPONSE_NAMES: List<String> = listOf("myTickets", "newArrivals", "preferredStoreSelection",
        "skuAvailabilities", "addToTryOn", "appointmentsSection", "loveWallSection", "chat",
        "trunkshow", "tenthLife")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAvailableSectionsQuery.GetAvailableSections {
      // Each flag starts null and stays null if its key is absent or holds JSON null, so the built
      // object cannot tell those two cases apart.
      var myTickets: Boolean? = null
      var newArrivals: Boolean? = null
      var preferredStoreSelection: Boolean? = null
      var skuAvailabilities: Boolean? = null
      var addToTryOn: Boolean? = null
      var appointmentsSection: Boolean? = null
      var loveWallSection: Boolean? = null
      var chat: Boolean? = null
      var trunkshow: Boolean? = null
      var tenthLife: Boolean? = null
      // Keys may arrive in any order; each branch stores its value, and the loop exits at the
      // first selectName result outside 0..9.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> myTickets = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> newArrivals = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> preferredStoreSelection = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> skuAvailabilities = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> addToTryOn = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> appointmentsSection = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> loveWallSection = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> chat = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> trunkshow = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> tenthLife = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAvailableSectionsQuery.GetAvailableSections(
        myTickets = myTickets,
        newArrivals = newArrivals,
        preferredStoreSelection = preferredStoreSelection,
        skuAvailabilities = skuAvailabilities,
        addToTryOn = addToTryOn,
        appointmentsSection = appointmentsSection,
        loveWallSection = loveWallSection,
        chat = chat,
        trunkshow = trunkshow,
        tenthLife = tenthLife
      )
    }

    /**
     * Emits all ten keys in list order and writes JSON null for null flags, so a value read with
     * some keys missing is written back with those keys present as null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetAvailableSectionsQuery.GetAvailableSections) {
      writer.name("myTickets")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.myTickets)
      writer.name("newArrivals")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.newArrivals)
      writer.name("preferredStoreSelection")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.preferredStoreSelection)
      writer.name("skuAvailabilities")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.skuAvailabilities)
      writer.name("addToTryOn")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.addToTryOn)
      writer.name("appointmentsSection")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.appointmentsSection)
      writer.name("loveWallSection")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.loveWallSection)
      writer.name("chat")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.chat)
      writer.name("trunkshow")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.trunkshow)
      writer.name("tenthLife")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.tenthLife)
    }
  }
}
