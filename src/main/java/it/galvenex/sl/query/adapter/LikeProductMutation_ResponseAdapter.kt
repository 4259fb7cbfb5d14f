/*
 * Converts the LikeProduct mutation's JSON response into LikeProductMutation models and back. Data
 * reads addProductToLoveWall as a buffered object. AddProductToLoveWall first pulls out __typename
 * and, only when it names LoveWallProduct, rewinds that buffer so OnLoveWallProduct can read
 * contentId, addDate, sku and the nested product; Product then reads that object's stylecolor. The
 * toJson methods follow the same chain, emitting the fragment's fields inside the parent object
 * rather than under a key of their own.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

import it.galvenex.sl.query.LikeProductMutation
import it.galvenex.sl.type.DateTime

import java.util.Date

// Response adapters for the LikeProduct operation's compiled GraphQL model.
// These define how the Apollo client converts between JSON and our models.
public object LikeProductMutation_ResponseAdapter {
  public object Data : Adapter<LikeProductMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "addProductToLoveWall",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LikeProductMutation.Data {
      var _addProductToLoveWall: LikeProductMutation.AddProductToLoveWall? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the addProductToLoveWall object, which AddProductToLoveWall needs so
          // that it can rewind after reading __typename.
          0 -> _addProductToLoveWall = AddProductToLoveWall.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response lacking addProductToLoveWall, or carrying it as null, produces Data with a null
      // addProductToLoveWall.
      return LikeProductMutation.Data(
        addProductToLoveWall = _addProductToLoveWall
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LikeProductMutation.Data) {
      writer.name("addProductToLoveWall")
      AddProductToLoveWall.obj(true).nullable().toJson(writer, customScalarAdapters, value.addProductToLoveWall)
    }
  }

  public object AddProductToLoveWall : Adapter<LikeProductMutation.AddProductToLoveWall> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * The first pass reads only __typename, and a second pass over the same buffer follows only
     * for a match. Example: __typename "LoveWallProduct" fills onLoveWallProduct from contentId,
     * addDate, sku and product, while any other type name leaves onLoveWallProduct null and keeps
     * just __typename.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LikeProductMutation.AddProductToLoveWall {
      var _onLoveWallProduct: LikeProductMutation.OnLoveWallProduct? = null
      val __typename = reader.let {
        var __typename: String?  = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Without __typename the LoveWallProduct check has nothing to test, so parsing aborts with
        // IllegalStateException.
        __typename ?: throw IllegalStateException("__typename was not found")
      }
      // Parse the fragment fields again from the start when the type condition matches
      if (possibleTypes("LoveWallProduct").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onLoveWallProduct = OnLoveWallProduct.fromJson(reader, customScalarAdapters)
      }
      return LikeProductMutation.AddProductToLoveWall(
        __typename = __typename,
        onLoveWallProduct = _onLoveWallProduct
      )
    }

    /**
     * Writes __typename first and then, for a non-null fragment, its fields straight into the same
     * object, so the output has the flat shape that fromJson reads back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LikeProductMutation.AddProductToLoveWall) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onLoveWallProduct != null) {
        OnLoveWallProduct.toJson(writer, customScalarAdapters, value.onLoveWallProduct)
      }
    }
  }

  public object OnLoveWallProduct : Adapter<LikeProductMutation.OnLoveWallProduct> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "contentId",
      "addDate",
      "sku",
      "product",
    )

    /**
     * Keys may arrive in any order, since selectName returns the matched index:
     * {"sku":"s","contentId":"c"} fills slot 2 and then slot 0.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LikeProductMutation.OnLoveWallProduct {
      var _contentId: String? = null
      var _addDate: Date? = null
      var _sku: String? = null
      var _product: LikeProductMutation.Product? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _contentId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _addDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader, customScalarAdapters)
          // sku may be null, or absent altogether, without failing the parse.
          2 -> _sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // product may be a JSON null; it is read without buffering because Product never
          // rewinds.
          3 -> _product = Product.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // contentId and addDate must both be present, or !! throws NullPointerException; sku and
      // product default to null.
      return LikeProductMutation.OnLoveWallProduct(
        contentId = _contentId!!,
        addDate = _addDate!!,
        sku = _sku,
        product = _product
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LikeProductMutation.OnLoveWallProduct) {
      writer.name("contentId")
      StringAdapter.toJson(writer, customScalarAdapters, value.contentId)
      writer.name("addDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters, value.addDate)
      writer.name("sku")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)
      writer.name("product")
      Product.obj().nullable().toJson(writer, customScalarAdapters, value.product)
    }
  }

  public object Product : Adapter<LikeProductMutation.Product> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "stylecolor",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LikeProductMutation.Product {
      var _stylecolor: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _stylecolor = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // stylecolor is required: a product object without it throws NullPointerException here.
      return LikeProductMutation.Product(
        stylecolor = _stylecolor!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LikeProductMutation.Product) {
      writer.name("stylecolor")
      StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
    }
  }
}
