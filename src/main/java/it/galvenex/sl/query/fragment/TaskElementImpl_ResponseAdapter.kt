/*
 * Apollo Kotlin response adapters that turn JSON into the TaskElement fragment model and back
 * again. The TaskElement adapter reads the fields of one object by name and passes nested objects
 * to the Sa, Store and ProductsToTryOn adapters. ProductsToTryOn in turn uses the SkuInfo and
 * Product adapters. Store and Product read only __typename, then rewind the reader and hand the
 * same object to the StoreElement or ProductElement fragment adapter. Every toJson writes
 * name/value pairs into an object that the caller has already opened, in the same order as
 * RESPONSE_NAMES.
 */
package it.galvenex.sl.query.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.TaskStatus
import it.galvenex.sl.type.adapter.TaskStatus_ResponseAdapter

import java.util.Date

/**
 * Groups one Adapter per selection set of the fragment; each nested object names the matching
 * nested model class of TaskElement.
 */
public object TaskElementImpl_ResponseAdapter {
  /**
   * Adapter for the fragment's root selection. It works on the fields of an object the caller has
   * already opened, as the obj() wrapper or fragment reader does.
   */
  public object TaskElement : Adapter<it.galvenex.sl.query.fragment.TaskElement> {
    /**
     * The order here matters, because selectName returns an index into this list and fromJson's
     * branches 0 to 11 match these positions.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "status",
        "subject",
        "dueDate",
        "hasNotificationUnread",
        "sa",
        "store",
        "productsToTryOn",
        "appointmentDate",
        "message",
        "confirmed",
        "past"
    )

    /**
     * Fields may arrive in any order. Each value goes into a nullable local, and the model is
     * built only after selectName reports that no names are left.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.galvenex.sl.query.fragment.TaskElement {
      var _id: String? = null
      var _status: TaskStatus? = null
      var _subject: String? = null
      var _dueDate: Date? = null
      var _hasNotificationUnread: Boolean? = null
      var _sa: it.galvenex.sl.query.fragment.TaskElement.Sa? = null
      var _store: it.galvenex.sl.query.fragment.TaskElement.Store? = null
      var _productsToTryOn: List<it.galvenex.sl.query.fragment.TaskElement.ProductsToTryOn>? = null
      var _appointmentDate: Date? = null
      var _message: String? = null
      var _confirmed: Boolean? = null
      var _past: Boolean? = null
      // selectName skips names not in RESPONSE_NAMES and returns -1 when the object is exhausted,
      // so the loop ends through the else branch. For example,
      // {"id":"t1","extra":1,"productsToTryOn":[]} sets _id, skips extra, sets an empty list, then
      // breaks.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id uses the non-null StringAdapter, so a JSON null here fails during reading rather
          // than later at the !! check.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _status = TaskStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _subject = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The Date value comes from whatever adapter customScalarAdapters holds for the DateTime
          // scalar. It is wrapped with nullable() so a JSON null becomes a null dueDate.
          3 -> _dueDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          4 -> _hasNotificationUnread = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _sa = Sa.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the store object so that Store.fromJson can rewind and read it a
          // second time. Sa and ProductsToTryOn use plain obj() because they read it only once.
          6 -> _store = Store.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // The list and its elements are non-nullable here, so a null list or a null entry fails
          // to read. An empty array gives an empty list.
          7 -> _productsToTryOn = ProductsToTryOn.obj().list().fromJson(reader, customScalarAdapters)
          8 -> _appointmentDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          9 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _confirmed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> _past = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id and productsToTryOn are asserted with !!. If either field is absent from the JSON,
      // the build throws NullPointerException, while the other fields stay null when absent.
      return it.galvenex.sl.query.fragment.TaskElement(
        id = _id!!,
        status = _status,
        subject = _subject,
        dueDate = _dueDate,
        hasNotificationUnread = _hasNotificationUnread,
        sa = _sa,
        store = _store,
        productsToTryOn = _productsToTryOn!!,
        appointmentDate = _appointmentDate,
        message = _message,
        confirmed = _confirmed,
        past = _past
      )
    }

    /**
     * Writes every field, including nulls, so the output always has all twelve names. The
     * surrounding beginObject/endObject is left to the caller or to the obj() wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.galvenex.sl.query.fragment.TaskElement
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("status")
      TaskStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name("subject")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subject)
      writer.name("dueDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.dueDate)
      writer.name("hasNotificationUnread")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasNotificationUnread)
      writer.name("sa")
      Sa.obj().nullable().toJson(writer, customScalarAdapters, value.sa)
      writer.name("store")
      // obj(true) is used here as on the read side, so writing and reading the store go through
      // the same wrapper.
      Store.obj(true).nullable().toJson(writer, customScalarAdapters, value.store)
      writer.name("productsToTryOn")
      ProductsToTryOn.obj().list().toJson(writer, customScalarAdapters,
          value.productsToTryOn)
      writer.name("appointmentDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.appointmentDate)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("confirmed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.confirmed)
      writer.name("past")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.past)
    }
  }

  /**
   * Reads and writes the sa object, and all seven of its fields are nullable strings. A field that
   * is absent and a field sent as null both end up as null.
   */
  public object Sa : Adapter<it.galvenex.sl.query.fragment.TaskElement.Sa> {
    /**
     * Index positions here line up with branches 0 to 6 in fromJson below.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "saCode",
        "firstname",
        "lastname",
        "email",
        "picture",
        "phoneNumber",
        "storeCode"
    )

    /**
     * No field is required, so an empty JSON object produces an Sa with every property null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.galvenex.sl.query.fragment.TaskElement.Sa {
      var _saCode: String? = null
      var _firstname: String? = null
      var _lastname: String? = null
      var _email: String? = null
      var _picture: String? = null
      var _phoneNumber: String? = null
      var _storeCode: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _saCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _firstname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _lastname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _picture = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _storeCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return it.galvenex.sl.query.fragment.TaskElement.Sa(
        saCode = _saCode,
        firstname = _firstname,
        lastname = _lastname,
        email = _email,
        picture = _picture,
        phoneNumber = _phoneNumber,
        storeCode = _storeCode
      )
    }

    /**
     * Writes all seven names even when their values are null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.galvenex.sl.query.fragment.TaskElement.Sa
    ) {
      writer.name("saCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.saCode)
      writer.name("firstname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstname)
      writer.name("lastname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastname)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("picture")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.picture)
      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
      writer.name("storeCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeCode)
    }
  }

  /**
   * Adapter for the store selection, which carries only __typename itself and reads the rest
   * through the StoreElement fragment.
   */
  public object Store : Adapter<it.galvenex.sl.query.fragment.TaskElement.Store> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * This depends on the reader being rewindable, which the obj(true) wrapper in TaskElement
     * provides. The first pass collects only __typename and skips all other names.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.galvenex.sl.query.fragment.TaskElement.Store {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // This second pass reads the same buffered object from its start, so the StoreElement
      // adapter sees every field of the store.
      val storeElement = StoreElementImpl_ResponseAdapter.StoreElement.fromJson(reader, customScalarAdapters)
      // A store object without __typename throws NullPointerException here, after the fragment has
      // already been read.
      return it.galvenex.sl.query.fragment.TaskElement.Store(__typename!!, storeElement)
    }

    /**
     * __typename is written first. StoreElement then writes its fields into the same open object,
     * so the two merge into one JSON object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.galvenex.sl.query.fragment.TaskElement.Store
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StoreElementImpl_ResponseAdapter.StoreElement.toJson(writer, customScalarAdapters, value.storeElement)
    }
  }

  /**
   * Adapter for each element of the productsToTryOn list, and the list() wrapper in TaskElement
   * calls it once per array entry.
   */
  public object ProductsToTryOn : Adapter<it.galvenex.sl.query.fragment.TaskElement.ProductsToTryOn> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "skuInfo",
        "product"
    )

    /**
     * skuInfo may be missing or null, but product is required and is checked with !! when the
     * model is built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.galvenex.sl.query.fragment.TaskElement.ProductsToTryOn {
      var _skuInfo: it.galvenex.sl.query.fragment.TaskElement.SkuInfo? = null
      var _product: it.galvenex.sl.query.fragment.TaskElement.Product? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _skuInfo = SkuInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          // Buffered obj(true) lets Product.fromJson rewind over the product object. There is no
          // nullable() wrapper, so a JSON null for product fails.
          1 -> _product = Product.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return it.galvenex.sl.query.fragment.TaskElement.ProductsToTryOn(
        skuInfo = _skuInfo,
        product = _product!!
      )
    }

    /**
     * Mirrors fromJson's wrappers so that serialized output can be read back by the same adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.galvenex.sl.query.fragment.TaskElement.ProductsToTryOn
    ) {
      writer.name("skuInfo")
      SkuInfo.obj().nullable().toJson(writer, customScalarAdapters, value.skuInfo)
      writer.name("product")
      Product.obj(true).toJson(writer, customScalarAdapters, value.product)
    }
  }

  /**
   * Both sku and size are read with non-null StringAdapter and asserted with !!, so an skuInfo
   * object lacking either one fails to read.
   */
  public object SkuInfo : Adapter<it.galvenex.sl.query.fragment.TaskElement.SkuInfo> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "sku",
        "size"
    )

    /**
     * The size is kept as a string exactly as received; it is not parsed into a number.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.galvenex.sl.query.fragment.TaskElement.SkuInfo {
      var _sku: String? = null
      var _size: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sku = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _size = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return it.galvenex.sl.query.fragment.TaskElement.SkuInfo(
        sku = _sku!!,
        size = _size!!
      )
    }

    /**
     * Writes sku then size, the order of RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.galvenex.sl.query.fragment.TaskElement.SkuInfo
    ) {
      writer.name("sku")
      StringAdapter.toJson(writer, customScalarAdapters, value.sku)
      writer.name("size")
      StringAdapter.toJson(writer, customScalarAdapters, value.size)
    }
  }

  /**
   * Works like Store: it reads __typename, then delegates the whole product object to the
   * ProductElement fragment adapter.
   */
  public object Product : Adapter<it.galvenex.sl.query.fragment.TaskElement.Product> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Requires the buffered reader from Product.obj(true) in ProductsToTryOn; the first pass skips
     * every name except __typename.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.galvenex.sl.query.fragment.TaskElement.Product {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // Reads the product object again from its start, so ProductElement receives all of its
      // fields.
      val productElement = ProductElementImpl_ResponseAdapter.ProductElement.fromJson(reader, customScalarAdapters)
      return it.galvenex.sl.query.fragment.TaskElement.Product(__typename!!, productElement)
    }

    /**
     * Writes __typename, then lets ProductElement add its fields into the same open object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.galvenex.sl.query.fragment.TaskElement.Product
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductElementImpl_ResponseAdapter.ProductElement.toJson(writer, customScalarAdapters, value.productElement)
    }
  }
}
