/*
 * Converts the CertificateFragment response shape to and from JSON for the Apollo runtime, using
 * one Adapter object per nested type. CertificateFragment's adapter reads the top-level fields and
 * hands the history entries and the product to History and Product. Product in turn delegates to
 * LocalizedDescription, LocalizedDescription1, Details, Picture and MadeIn, and Picture delegates
 * to Version. Every fromJson follows the same pattern: nullable locals collect values as
 * selectName matches keys against RESPONSE_NAMES, and the object is built after the loop ends.
 * Each toJson writes the fields back by name in RESPONSE_NAMES order, and Date values need the
 * DateTime adapter from the CustomScalarAdapters passed through every call.
 */
package it.galvenex.sl.query.TENTHLIFE.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.type.CertifiedProductEventEnum
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.adapter.CertifiedProductEventEnum_ResponseAdapter

import java.util.Date

/**
 * Silences compiler and IDE warnings raised by the double-underscore locals, the fully qualified
 * names and the explicit type arguments used throughout.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "RemoveRedundantQualifierName",
    "UNUSED_EXPRESSION", "USELESS_CAST", "unused")
/**
 * The adapters hold no mutable state, only a read-only RESPONSE_NAMES list each, so they are used
 * as singletons. The nested objects refer to each other by name; for example, Product calls
 * Details.obj().
 */
public object CertificateFragmentImpl_ResponseAdapter {
  /**
   * @see [it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment]
   */
  public object CertificateFragment : Adapter<it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment> {
    /**
     * Position in this list is the contract with the when branches in fromJson: selectName returns
     * the index of the matched key. For example, "sku" yields 5 and is read with StringAdapter.
     * Reordering or inserting a name without renumbering the branches would store values in the
     * wrong locals.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "productUid", "transactionId",
        "clientId", "createdAt", "sku", "isMine", "justCreated", "history", "product")

    /**
     * Expects the reader to be positioned inside the object; this method never calls beginObject
     * or endObject itself, so the caller is responsible for the surrounding braces.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment {
      // Locals start as null, so a required one that is still null after the loop means its key
      // never appeared.
      var __id: String? = null
      var __productUid: String? = null
      var __transactionId: String? = null
      var __clientId: String? = null
      var __createdAt: Date? = null
      var __sku: String? = null
      var __isMine: Boolean? = null
      var __justCreated: Boolean? = null
      var __history: List<it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.History?>? =
          null
      var __product: it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.Product? = null
      // Loops until selectName returns an index with no branch. Keys can arrive in any order
      // because each branch only assigns its own local, and a repeated key overwrites the earlier
      // value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __productUid = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __transactionId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> __clientId = StringAdapter.fromJson(reader, customScalarAdapters)
          // DateTime is a custom scalar, so its adapter is looked up in customScalarAdapters and
          // must yield a java.util.Date. The same lookup is repeated in toJson and in History.
          4 -> __createdAt = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader,
              customScalarAdapters)
          5 -> __sku = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> __isMine = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> __justCreated = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Wrapping order decides nullability: obj() reads one History object, nullable() lets
          // each element be JSON null, and list() outside them requires the array itself to be
          // present. So [{...}, null] is accepted as history, but a null array is not.
          8 -> __history = History.obj().nullable().list().fromJson(reader, customScalarAdapters)
          // product is the only optional top-level field: a JSON null leaves __product null, and
          // it is passed on below without an assertion.
          9 -> __product = Product.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException when a required key was absent, so a payload missing,
      // for instance, sku fails here instead of producing a partial fragment. product is the one
      // field built without that check.
      return it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment(
        id = __id!!,
        productUid = __productUid!!,
        transactionId = __transactionId!!,
        clientId = __clientId!!,
        createdAt = __createdAt!!,
        sku = __sku!!,
        isMine = __isMine!!,
        justCreated = __justCreated!!,
        history = __history!!,
        product = __product
      )
    }

    /**
     * Writes the members only, without beginObject or endObject, in the same order as
     * RESPONSE_NAMES so that fromJson can read the output back.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("productUid")
      StringAdapter.toJson(writer, customScalarAdapters, value.productUid)
      writer.name("transactionId")
      StringAdapter.toJson(writer, customScalarAdapters, value.transactionId)
      writer.name("clientId")
      StringAdapter.toJson(writer, customScalarAdapters, value.clientId)
      writer.name("createdAt")
      // Uses the same DateTime adapter lookup as fromJson, so the written form of createdAt goes
      // back through that adapter when read.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters,
          value.createdAt)
      writer.name("sku")
      StringAdapter.toJson(writer, customScalarAdapters, value.sku)
      writer.name("isMine")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isMine)
      writer.name("justCreated")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.justCreated)
      writer.name("history")
      // Null entries inside history are written as JSON null because nullable() wraps each
      // element.
      History.obj().nullable().list().toJson(writer, customScalarAdapters, value.history)
      writer.name("product")
      // A null product is written as JSON null, so the "product" key is present in the output
      // whether or not a product exists.
      Product.obj().nullable().toJson(writer, customScalarAdapters, value.product)
    }
  }

  /**
   * @see [it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.History]
   */
  public object History : Adapter<it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.History> {
    public val RESPONSE_NAMES: List<String> = listOf("date", "eventType")

    /**
     * Both fields are required: a history entry missing either date or eventType fails at the !!
     * in the constructor call below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.History {
      var __date: Date? = null
      var __eventType: CertifiedProductEventEnum? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader,
              customScalarAdapters)
          // The enum's own response adapter turns the JSON value into a CertifiedProductEventEnum,
          // and the same adapter writes it back in toJson.
          1 -> __eventType = CertifiedProductEventEnum_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.History(
        date = __date!!,
        eventType = __eventType!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.History,
    ) {
      writer.name("date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters,
          value.date)
      writer.name("eventType")
      CertifiedProductEventEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.eventType)
    }
  }

  /**
   * @see [it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.Product]
   */
  public object Product : Adapter<it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.Product> {
    /**
     * Indices 0 to 8 match the when branches below. The required fields are description,
     * localizedDescriptions, stylecolor and colorDescription; the others are read through nullable
     * wrappers or NullableStringAdapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("description",
        "environmentalCharacteristics", "localizedDescription", "localizedDescriptions",
        "stylecolor", "details", "pictures", "colorDescription", "madeIn")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.Product {
      var __description: String? = null
      var __environmentalCharacteristics: String? = null
      var __localizedDescription:
          it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.LocalizedDescription? = null
      var __localizedDescriptions:
          List<it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.LocalizedDescription1>? = null
      var __stylecolor: String? = null
      var __details: it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.Details? = null
      var __pictures: List<it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.Picture>? = null
      var __colorDescription: String? = null
      var __madeIn: it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.MadeIn? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __description = StringAdapter.fromJson(reader, customScalarAdapters)
          // environmentalCharacteristics may be JSON null, unlike description, which goes through
          // StringAdapter and is asserted below.
          1 -> __environmentalCharacteristics = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __localizedDescription = LocalizedDescription.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // No nullable() here: the array and every LocalizedDescription1 in it must be present,
          // and the local is asserted with !! below.
          3 -> __localizedDescriptions = LocalizedDescription1.obj().list().fromJson(reader,
              customScalarAdapters)
          4 -> __stylecolor = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> __details = Details.obj().nullable().fromJson(reader, customScalarAdapters)
          // This is the reverse of history's wrapping: the pictures array itself may be null, but
          // each element must be a Picture object.
          6 -> __pictures = Picture.obj().list().nullable().fromJson(reader, customScalarAdapters)
          7 -> __colorDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> __madeIn = MadeIn.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only four locals are asserted. details, pictures, madeIn, localizedDescription and
      // environmentalCharacteristics pass through as null when the response omits them or sets
      // them to null.
      return it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.Product(
        description = __description!!,
        environmentalCharacteristics = __environmentalCharacteristics,
        localizedDescription = __localizedDescription,
        localizedDescriptions = __localizedDescriptions!!,
        stylecolor = __stylecolor!!,
        details = __details,
        pictures = __pictures,
        colorDescription = __colorDescription!!,
        madeIn = __madeIn
      )
    }

    /**
     * Mirrors fromJson key for key and writes optional values as explicit nulls instead of leaving
     * their keys out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.Product,
    ) {
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("environmentalCharacteristics")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.environmentalCharacteristics)
      writer.name("localizedDescription")
      // The single localizedDescription object and the localizedDescriptions list use different
      // adapters, LocalizedDescription and LocalizedDescription1, because their key orders differ.
      LocalizedDescription.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
      writer.name("localizedDescriptions")
      LocalizedDescription1.obj().list().toJson(writer, customScalarAdapters,
          value.localizedDescriptions)
      writer.name("stylecolor")
      StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
      writer.name("details")
      Details.obj().nullable().toJson(writer, customScalarAdapters, value.details)
      writer.name("pictures")
      // Must keep the same list().nullable() wrapping as in fromJson, or a null pictures value
      // would be written as an array form that cannot be read back.
      Picture.obj().list().nullable().toJson(writer, customScalarAdapters, value.pictures)
      writer.name("colorDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.colorDescription)
      writer.name("madeIn")
      MadeIn.obj().nullable().toJson(writer, customScalarAdapters, value.madeIn)
    }
  }

  /**
   * @see [it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.LocalizedDescription]
   */
  public object LocalizedDescription :
      Adapter<it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.LocalizedDescription> {
    /**
     * All three fields are read with NullableStringAdapter and built without assertions, so a
     * missing key never fails this adapter. An empty object yields a LocalizedDescription with
     * every field null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("name", "longDescription", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.LocalizedDescription {
      var __name: String? = null
      var __longDescription: String? = null
      var __description: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __longDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.LocalizedDescription(
        name = __name,
        longDescription = __longDescription,
        description = __description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.LocalizedDescription,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("longDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.longDescription)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * @see [it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.LocalizedDescription1]
   */
  public object LocalizedDescription1 :
      Adapter<it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.LocalizedDescription1> {
    /**
     * Same keys as LocalizedDescription but in another order, so the indices differ: here
     * longDescription is 0 and name is 1. The branches must follow this list, not the other
     * adapter's.
     */
    public val RESPONSE_NAMES: List<String> = listOf("longDescription", "name", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.LocalizedDescription1 {
      var __longDescription: String? = null
      var __name: String? = null
      var __description: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __longDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.LocalizedDescription1(
        longDescription = __longDescription,
        name = __name,
        description = __description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.LocalizedDescription1,
    ) {
      // Written in this list's order, with longDescription first, which differs from the order
      // LocalizedDescription writes.
      writer.name("longDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.longDescription)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * @see [it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.Details]
   */
  public object Details : Adapter<it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.Details> {
    /**
     * Indices follow this list: 0 is longDescription and 1 is compositionDetails.
     */
    public val RESPONSE_NAMES: List<String> = listOf("longDescription", "compositionDetails")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.Details {
      var __longDescription: String? = null
      var __compositionDetails: List<String>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __longDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The compositionDetails array may be null, but each entry inside it must be a non-null
          // string, because StringAdapter is not wrapped in nullable().
          1 -> __compositionDetails = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are optional, so no assertion is needed, and an object with neither key yields
      // a Details with both fields null.
      return it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.Details(
        longDescription = __longDescription,
        compositionDetails = __compositionDetails
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.Details,
    ) {
      writer.name("longDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.longDescription)
      writer.name("compositionDetails")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.compositionDetails)
    }
  }

  /**
   * @see [it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.Picture]
   */
  public object Picture : Adapter<it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.Picture> {
    /**
     * versions is the only key, so an object without it yields a Picture whose versions is null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("versions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.Picture {
      var __versions: List<it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.Version>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The versions list may be null, but its entries may not; each one is decoded by
          // Version.
          0 -> __versions = Version.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.Picture(
        versions = __versions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.Picture,
    ) {
      writer.name("versions")
      // Uses the same wrapping as fromJson, so a null versions list is written as JSON null.
      Version.obj().list().nullable().toJson(writer, customScalarAdapters, value.versions)
    }
  }

  /**
   * @see [it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.Version]
   */
  public object Version : Adapter<it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.Version> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.Version {
      // url is nullable and never asserted, so a Version can be built from an object with no url.
      var __url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.Version(
        url = __url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.Version,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * @see [it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.MadeIn]
   */
  public object MadeIn : Adapter<it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.MadeIn> {
    /**
     * countryName is index 0 and countryCode is index 1. Both are optional and independent, so one
     * may be set while the other is null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("countryName", "countryCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.MadeIn {
      var __countryName: String? = null
      var __countryCode: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __countryName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __countryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.MadeIn(
        countryName = __countryName,
        countryCode = __countryCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment.MadeIn,
    ) {
      // Both keys are written whether or not their values are null, so the output always has the
      // same two members.
      writer.name("countryName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryName)
      writer.name("countryCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
    }
  }
}
