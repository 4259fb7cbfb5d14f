/*
 * Converts the response of the store-manual-certification mutation between JSON and the mutation's
 * nested Kotlin data classes, with one adapter object per selected object type. Data reads the
 * single top-level field and hands it to StoreManualCertificationRequest, which in turn delegates
 * to User, Phone, Email, Category, PurchaseChannel and ProofOfPurchase through obj() wrappers.
 * Every fromJson collects values into local nullable variables in whatever order the JSON keys
 * arrive and only then builds the class, so key order in the input does not matter. Every toJson
 * writes the keys back in the fixed order of its RESPONSE_NAMES list.
 */
package it.galvenex.sl.query.TENTHLIFE.adapter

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

import it.galvenex.sl.query.TENTHLIFE.StoreManualCertificationRequestMutation
import it.galvenex.sl.type.DateTime

import java.util.Date

object StoreManualCertificationRequestMutation_ResponseAdapter {
  /**
   * Root adapter: it opens no object itself, so the reader must already be positioned inside the
   * root object when fromJson is called.
   */
  object Data : Adapter<StoreManualCertificationRequestMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreManualCertificationRequestMutation.Data {
      // Starts as null so that a missing key can be detected by the !! when the result is built.
      var _storeManualCertificationRequest: StoreManualCertificationRequestMutation.StoreManualCertificationRequest? = null
      while (true) {
        // selectName maps the next key to its index in RESPONSE_NAMES; any index without a branch
        // ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so that it consumes the opening and closing braces of
          // the nested object around the fields it reads.
          0 -> _storeManualCertificationRequest = StoreManualCertificationRequest.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, the !! throws NullPointerException instead of returning a
      // partial Data.
      return StoreManualCertificationRequestMutation.Data(
        storeManualCertificationRequest = _storeManualCertificationRequest!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreManualCertificationRequestMutation.Data) {
      // Like fromJson, this writes only the field and leaves the surrounding braces to the caller.
      writer.name("storeManualCertificationRequest")
      StoreManualCertificationRequest.obj().toJson(writer, customScalarAdapters, value.storeManualCertificationRequest)
    }

    /**
     * The position of each entry is the branch number in fromJson; reordering entries without
     * renumbering the branches would assign values to the wrong fields.
     */
    val RESPONSE_NAMES = listOf("storeManualCertificationRequest")
  }

  /**
   * Reads and writes the thirteen fields of the stored request; only boutiqueName and
   * proofOfPurchases may be null, and every other field is required.
   */
  object StoreManualCertificationRequest : Adapter<StoreManualCertificationRequestMutation.StoreManualCertificationRequest> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreManualCertificationRequestMutation.StoreManualCertificationRequest {
      // All locals start as null, so a key absent from the JSON stays null until the constructor
      // call checks it.
      var _id: String? = null
      var _customerId: String? = null
      var _user: StoreManualCertificationRequestMutation.User? = null
      var _phone: StoreManualCertificationRequestMutation.Phone? = null
      var _dateOfPurchase: Date? = null
      var _productInCloset: Boolean? = null
      var _productName: String? = null
      var _boutiqueName: String? = null
      var _email: StoreManualCertificationRequestMutation.Email? = null
      var _dateOfCreation: Date? = null
      var _category: StoreManualCertificationRequestMutation.Category? = null
      var _purchaseChannel: StoreManualCertificationRequestMutation.PurchaseChannel? = null
      // An outer null means the whole list was null; inner nulls are individual null entries
      // within it.
      var _proofOfPurchases: List<StoreManualCertificationRequestMutation.ProofOfPurchase?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _customerId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _user = User.obj().fromJson(reader, customScalarAdapters)
          3 -> _phone = Phone.obj().fromJson(reader, customScalarAdapters)
          // Dates are parsed by whatever adapter is registered for the DateTime scalar in
          // customScalarAdapters, so that registration, not this file, decides the wire format.
          4 -> _dateOfPurchase = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader, customScalarAdapters)
          5 -> _productInCloset = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _productName = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null here, unlike the StringAdapter used on the
          // other string fields.
          7 -> _boutiqueName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _email = Email.obj().fromJson(reader, customScalarAdapters)
          9 -> _dateOfCreation = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader, customScalarAdapters)
          10 -> _category = Category.obj().fromJson(reader, customScalarAdapters)
          11 -> _purchaseChannel = PurchaseChannel.obj().fromJson(reader, customScalarAdapters)
          // The wrappers compose from the inside out: obj() reads one proof object, nullable()
          // allows a null element, list() reads the array, and the outer nullable() allows a null
          // array; for example [{...}, null] yields a two-element list whose second entry is null.
          12 -> _proofOfPurchases = ProofOfPurchase.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A duplicate key keeps the last value read; any required field still null makes its !!
      // throw NullPointerException, while boutiqueName and proofOfPurchases pass through as null.
      return StoreManualCertificationRequestMutation.StoreManualCertificationRequest(
        id = _id!!,
        customerId = _customerId!!,
        user = _user!!,
        phone = _phone!!,
        dateOfPurchase = _dateOfPurchase!!,
        productInCloset = _productInCloset!!,
        productName = _productName!!,
        boutiqueName = _boutiqueName,
        email = _email!!,
        dateOfCreation = _dateOfCreation!!,
        category = _category!!,
        purchaseChannel = _purchaseChannel!!,
        proofOfPurchases = _proofOfPurchases
      )
    }


    /**
     * Writes all thirteen keys even when boutiqueName or proofOfPurchases is null, so those become
     * an explicit JSON null rather than an omitted key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreManualCertificationRequestMutation.StoreManualCertificationRequest) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("customerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.customerId)
      writer.name("user")
      User.obj().toJson(writer, customScalarAdapters, value.user)
      writer.name("phone")
      Phone.obj().toJson(writer, customScalarAdapters, value.phone)
      writer.name("dateOfPurchase")
      // Uses the same registered DateTime adapter as fromJson, so a written date can be read back
      // in the same format.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters, value.dateOfPurchase)
      writer.name("productInCloset")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.productInCloset)
      writer.name("productName")
      StringAdapter.toJson(writer, customScalarAdapters, value.productName)
      writer.name("boutiqueName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.boutiqueName)
      writer.name("email")
      Email.obj().toJson(writer, customScalarAdapters, value.email)
      writer.name("dateOfCreation")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters, value.dateOfCreation)
      writer.name("category")
      Category.obj().toJson(writer, customScalarAdapters, value.category)
      writer.name("purchaseChannel")
      PurchaseChannel.obj().toJson(writer, customScalarAdapters, value.purchaseChannel)
      writer.name("proofOfPurchases")
      ProofOfPurchase.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.proofOfPurchases)
    }

    /**
     * Must stay in step with the numbered branches in fromJson; toJson writes the same names in
     * the same order.
     */
    val RESPONSE_NAMES = listOf("id", "customerId", "user", "phone", "dateOfPurchase",
        "productInCloset", "productName", "boutiqueName", "email", "dateOfCreation", "category",
        "purchaseChannel", "proofOfPurchases")
  }

  /**
   * All three name parts are required strings, and an absent one fails at its !! in the
   * constructor call.
   */
  object User : Adapter<StoreManualCertificationRequestMutation.User>  {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreManualCertificationRequestMutation.User {
      var _salutation: String? = null
      var _firstName: String? = null
      var _lastName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _salutation = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _lastName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StoreManualCertificationRequestMutation.User(
        salutation = _salutation!!,
        firstName = _firstName!!,
        lastName = _lastName!!
      )
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreManualCertificationRequestMutation.User) {
      writer.name("salutation")
      StringAdapter.toJson(writer, customScalarAdapters, value.salutation)
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    }

    val RESPONSE_NAMES = listOf("salutation", "firstName", "lastName")
  }

  /**
   * Prefix and number are kept as two separate required strings and written back in that order.
   */
  object Phone : Adapter<StoreManualCertificationRequestMutation.Phone> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreManualCertificationRequestMutation.Phone {
      var _prefix: String? = null
      var _number: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _prefix = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _number = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StoreManualCertificationRequestMutation.Phone(
        prefix = _prefix!!,
        number = _number!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreManualCertificationRequestMutation.Phone) {
      writer.name("prefix")
      StringAdapter.toJson(writer, customScalarAdapters, value.prefix)
      writer.name("number")
      StringAdapter.toJson(writer, customScalarAdapters, value.number)
    }

    val RESPONSE_NAMES = listOf("prefix", "number")
  }

  /**
   * The address sits inside its own object, so the expected JSON shape is an object holding an
   * address key, not a bare string.
   */
  object Email : Adapter<StoreManualCertificationRequestMutation.Email> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreManualCertificationRequestMutation.Email {
      var _address: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _address = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StoreManualCertificationRequestMutation.Email(
        address = _address!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreManualCertificationRequestMutation.Email) {
      writer.name("address")
      StringAdapter.toJson(writer, customScalarAdapters, value.address)
    }

    val RESPONSE_NAMES = listOf("address")
  }

  /**
   * Holds a required name and label; Category and PurchaseChannel have the same shape but build
   * distinct generated classes, so each has its own adapter.
   */
  object Category : Adapter<StoreManualCertificationRequestMutation.Category> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreManualCertificationRequestMutation.Category {
      var _name: String? = null
      var _label: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StoreManualCertificationRequestMutation.Category(
        name = _name!!,
        label = _label!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreManualCertificationRequestMutation.Category) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }

    val RESPONSE_NAMES = listOf("name", "label")
  }

  /**
   * Same layout as Category: name and label are both required and written in that order.
   */
  object PurchaseChannel : Adapter<StoreManualCertificationRequestMutation.PurchaseChannel> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreManualCertificationRequestMutation.PurchaseChannel {
      var _name: String? = null
      var _label: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StoreManualCertificationRequestMutation.PurchaseChannel(
        name = _name!!,
        label = _label!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreManualCertificationRequestMutation.PurchaseChannel) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }

    val RESPONSE_NAMES = listOf("name", "label")
  }

  /**
   * Reads one list entry; null entries never reach this adapter because the nullable() wrapper in
   * the parent returns them as null first.
   */
  object ProofOfPurchase : Adapter<StoreManualCertificationRequestMutation.ProofOfPurchase> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreManualCertificationRequestMutation.ProofOfPurchase {
      var _url: String? = null
      var _fileName: String? = null
      var _isImage: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _fileName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isImage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StoreManualCertificationRequestMutation.ProofOfPurchase(
        url = _url!!,
        fileName = _fileName!!,
        isImage = _isImage!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreManualCertificationRequestMutation.ProofOfPurchase) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("fileName")
      StringAdapter.toJson(writer, customScalarAdapters, value.fileName)
      writer.name("isImage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isImage)
    }

    /**
     * The order here fixes the branch indices 0 to 2 in fromJson above.
     */
    val RESPONSE_NAMES = listOf("url", "fileName", "isImage")
  }
}
