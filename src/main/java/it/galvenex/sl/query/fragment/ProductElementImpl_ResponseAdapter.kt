/*
 * Converts the JSON of a product fragment to and from ProductElement and its nested EcomUrls,
 * SkuSize, Picture and LocalizedDescription values. ProductElement.fromJson accepts keys in any
 * order and hands each one to a scalar adapter or to one of the nested adapters here. Its toJson
 * writes the keys back in the fixed order of RESPONSE_NAMES. SkuSize and Picture read their own
 * fields, rewind the reader and pass the same object to another fragment adapter. That rewind
 * relies on ProductElement wrapping them with obj(true), which buffers the object so it can be
 * read again. The adapters hold no state between calls beyond their constant RESPONSE_NAMES lists.
 */
package it.galvenex.sl.query.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.type.ProductType
import it.galvenex.sl.type.adapter.ProductType_ResponseAdapter

object ProductElementImpl_ResponseAdapter {
  object ProductElement : Adapter<it.galvenex.sl.query.fragment.ProductElement> {
    /**
     * Each name's position in this list is the index selectName returns, so the when branches
     * below must keep the same order; for example "model" sits at 3 and is stored in _model.
     */
    val RESPONSE_NAMES: List<String> = listOf("stylecolor", "catalogueCategoryId", "description", "model", "modelDescription", "color", "ecomUrls", "colorDescription", "skuSizes", "function", "isInLoveWall", "pictures", "localizedDescription", "type", "purchaseURL")

    /**
     * Keys may arrive in any order, and each match overwrites its local, so a repeated key keeps
     * its last value; any selectName result outside 0..14 ends the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.galvenex.sl.query.fragment.ProductElement {
      // Every local starts as null so that an absent key can be detected; the required ones are
      // checked with !! when the result is built.
      var _stylecolor: String? = null
      var _catalogueCategoryId: String? = null
      var _description: String? = null
      var _model: String? = null
      var _modelDescription: String? = null
      var _color: String? = null
      var _ecomUrls: it.galvenex.sl.query.fragment.ProductElement.EcomUrls? = null
      var _colorDescription: String? = null
      var _skuSizes: List<it.galvenex.sl.query.fragment.ProductElement.SkuSize>? = null
      var _function: String? = null
      var _isInLoveWall: Boolean? = null
      var _pictures: List<it.galvenex.sl.query.fragment.ProductElement.Picture>? = null
      var _localizedDescription: it.galvenex.sl.query.fragment.ProductElement.LocalizedDescription? = null
      var _type: ProductType? = null
      var _purchaseURL: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _stylecolor = StringAdapter.fromJson(reader, customScalarAdapters)
          // catalogueCategoryId, isInLoveWall and purchaseURL use nullable scalar adapters, so a
          // JSON null is stored as null instead of failing.
          1 -> _catalogueCategoryId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _model = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _modelDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _color = StringAdapter.fromJson(reader, customScalarAdapters)
          // A null ecomUrls stays null, and a present object is parsed by the EcomUrls adapter
          // below.
          6 -> _ecomUrls = EcomUrls.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> _colorDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element so that SkuSize.fromJson can rewind and read it a
          // second time; list() reads the JSON array, and nullable() allows the whole array to be
          // null.
          8 -> _skuSizes = SkuSize.obj(
              true).list().nullable().fromJson(reader, customScalarAdapters)
          9 -> _function = StringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _isInLoveWall = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Uses the same buffered wrapping as skuSizes, because Picture.fromJson also rewinds.
          11 -> _pictures = Picture.obj(
              true).list().nullable().fromJson(reader, customScalarAdapters)
          12 -> _localizedDescription = LocalizedDescription.obj().nullable().fromJson(reader, customScalarAdapters)
          // ProductType_ResponseAdapter turns the value into a ProductType, and nullable() keeps a
          // JSON null as null.
          13 -> _type = ProductType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          14 -> _purchaseURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! operators throw NullPointerException when a required field (stylecolor,
      // description, model, modelDescription, color, colorDescription or function) never appeared;
      // for example, a response without "model" fails here instead of producing a partial
      // ProductElement.
      return it.galvenex.sl.query.fragment.ProductElement(_stylecolor!!, _catalogueCategoryId, _description!!, _model!!, _modelDescription!!, _color!!, _ecomUrls, _colorDescription!!, _skuSizes, _function!!, _isInLoveWall, _pictures, _localizedDescription, _type, _purchaseURL)
    }

    /**
     * Writes only name/value pairs, in the same order as RESPONSE_NAMES, and emits every key even
     * when its value is null; the enclosing object braces come from the caller or the obj()
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.galvenex.sl.query.fragment.ProductElement) {
      writer.name("stylecolor")
      StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
      writer.name("catalogueCategoryId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.catalogueCategoryId)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("model")
      StringAdapter.toJson(writer, customScalarAdapters, value.model)
      writer.name("modelDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.modelDescription)
      writer.name("color")
      StringAdapter.toJson(writer, customScalarAdapters, value.color)
      writer.name("ecomUrls")
      EcomUrls.obj().nullable().toJson(writer, customScalarAdapters, value.ecomUrls)
      writer.name("colorDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.colorDescription)
      writer.name("skuSizes")
      // Uses the same obj(true).list().nullable() chain as the read path, so the array shape
      // round-trips.
      SkuSize.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.skuSizes)
      writer.name("function")
      StringAdapter.toJson(writer, customScalarAdapters, value.function)
      writer.name("isInLoveWall")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isInLoveWall)
      writer.name("pictures")
      Picture.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.pictures)
      writer.name("localizedDescription")
      LocalizedDescription.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
      writer.name("type")
      ProductType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("purchaseURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.purchaseURL)
    }
  }

  /**
   * Holds productDetail as an untyped value: NullableAnyAdapter accepts whatever JSON it finds,
   * such as a string, number, map or list.
   */
  object EcomUrls : Adapter<it.galvenex.sl.query.fragment.ProductElement.EcomUrls> {
    val RESPONSE_NAMES: List<String> = listOf("productDetail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.galvenex.sl.query.fragment.ProductElement.EcomUrls {
      var _productDetail: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _productDetail = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing productDetail key yields EcomUrls(null) rather than an error.
      return it.galvenex.sl.query.fragment.ProductElement.EcomUrls(_productDetail)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.galvenex.sl.query.fragment.ProductElement.EcomUrls) {
      writer.name("productDetail")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.productDetail)
    }
  }

  /**
   * Combines the SkuSize fields with a SkuInfoElement fragment parsed from the same JSON object.
   */
  object SkuSize : Adapter<it.galvenex.sl.query.fragment.ProductElement.SkuSize> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "isDefaultSize")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.galvenex.sl.query.fragment.ProductElement.SkuSize {
      // Only __typename is required; isDefaultSize may be absent or null.
      var __typename: String? = null
      var _isDefaultSize: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isDefaultSize = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment's own fields
      reader.rewind()
      // This second pass sees the keys already consumed above again, so it depends on the reader
      // supporting rewind, which the obj(true) wrapping in ProductElement provides.
      val skuInfoElement = SkuInfoElementImpl_ResponseAdapter.SkuInfoElement.fromJson(reader, customScalarAdapters)

      // __typename!! throws if the object had no __typename key.
      return it.galvenex.sl.query.fragment.ProductElement.SkuSize(
        skuInfoElement = skuInfoElement,
        __typename = __typename!!,
        isDefaultSize = _isDefaultSize
      )
    }

    /**
     * Writes the SkuSize fields first, then lets SkuInfoElement add its fields into the same JSON
     * object, mirroring the single object that fromJson read twice.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.galvenex.sl.query.fragment.ProductElement.SkuSize) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("isDefaultSize")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDefaultSize)
      SkuInfoElementImpl_ResponseAdapter.SkuInfoElement.toJson(writer, customScalarAdapters, value.skuInfoElement)
    }
  }

  /**
   * Follows the same two-pass pattern as SkuSize: it reads __typename first, then reads the whole
   * object again as a PictureElement.
   */
  object Picture : Adapter<it.galvenex.sl.query.fragment.ProductElement.Picture> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.galvenex.sl.query.fragment.ProductElement.Picture {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      val pictureElement = it.galvenex.sl.query.fragment.PictureElementImpl_ResponseAdapter.PictureElement.fromJson(reader, customScalarAdapters)

      // __typename!! throws when the key was absent.
      return it.galvenex.sl.query.fragment.ProductElement.Picture(
        pictureElement = pictureElement,
        __typename = __typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.galvenex.sl.query.fragment.ProductElement.Picture) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No new object is opened here, so PictureElement's fields land in the same JSON object as
      // __typename.
      it.galvenex.sl.query.fragment.PictureElementImpl_ResponseAdapter.PictureElement.toJson(writer, customScalarAdapters, value.pictureElement)
    }
  }

  /**
   * Every field is nullable, so {} parses to an instance with eight nulls, and a missing key never
   * throws here.
   */
  object LocalizedDescription : Adapter<it.galvenex.sl.query.fragment.ProductElement.LocalizedDescription> {
    val RESPONSE_NAMES: List<String> = listOf("code", "name", "description", "colorDescription", "materialDescription", "departmentDescription", "subdepartmentDescription", "longDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.galvenex.sl.query.fragment.ProductElement.LocalizedDescription {
      var _code: String? = null
      var _name: String? = null
      var _description: String? = null
      var _colorDescription: String? = null
      var _materialDescription: String? = null
      var _departmentDescription: String? = null
      var _subdepartmentDescription: String? = null
      var _longDescription: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _colorDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _materialDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _departmentDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _subdepartmentDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _longDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The arguments are positional, so their order must match the LocalizedDescription
      // constructor.
      return it.galvenex.sl.query.fragment.ProductElement.LocalizedDescription(_code, _name, _description, _colorDescription, _materialDescription, _departmentDescription, _subdepartmentDescription, _longDescription)
    }

    /**
     * Writes all eight keys, including those whose value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.galvenex.sl.query.fragment.ProductElement.LocalizedDescription) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("colorDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.colorDescription)
      writer.name("materialDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.materialDescription)
      writer.name("departmentDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.departmentDescription)
      writer.name("subdepartmentDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subdepartmentDescription)
      writer.name("longDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.longDescription)
    }
  }
}
