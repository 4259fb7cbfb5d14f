/*
 * Describes the fields read for a task: id, status, subject, dates, flags and message, plus the
 * assigned sales associate, the store and the products to try on. Store and product details are
 * not listed here but spread from StoreElementSelections and ProductElementSelections. The product
 * spread in turn spreads SKU and picture selections, so a task response is walked through four
 * levels of nested objects. Each spread sits next to a __typename field, which is matched against
 * the fragment's type condition.
 */
package it.galvenex.sl.query.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Product
import it.galvenex.sl.type.ProductToTryOn
import it.galvenex.sl.type.SalesAssociate
import it.galvenex.sl.type.SkuInfo
import it.galvenex.sl.type.Store
import it.galvenex.sl.type.TaskStatus

public object TaskElementSelections {
  /**
   * Sales associate fields are all nullable strings, so an sa object that is present may carry any
   * subset of them.
   */
  private val __sa: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "saCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "firstname",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lastname",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "picture",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "phoneNumber",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "storeCode",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Store selection made only of __typename and a Store fragment, so every store field comes from
   * StoreElementSelections.
   */
  private val __store: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Store",
      possibleTypes = listOf("Store")
    ).selections(StoreElementSelections.__root).build()
  )

  /**
   * SKU fields for a product to try on. Unlike SkuInfoElementSelections it reads no
   * alternativeSize, and both sku and size are non-null.
   */
  private val __skuInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sku",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "size",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Product selection that takes all its fields from ProductElementSelections through a Product
   * fragment paired with __typename.
   */
  private val __product: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf("Product")
    ).selections(ProductElementSelections.__root).build()
  )

  /**
   * Each product to try on has an optional skuInfo but a required product.
   */
  private val __productsToTryOn: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "skuInfo",
      type = SkuInfo.type
    ).selections(__skuInfo).build(),
    CompiledField.Builder(
      name = "product",
      type = Product.type.notNull()
    ).selections(__product).build()
  )

  /**
   * productsToTryOn is [ProductToTryOn!]!, so both the list and its entries are required. Among
   * the scalars only id is non-null, and dueDate and appointmentDate use the DateTime scalar type.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = TaskStatus.type
    ).build(),
    CompiledField.Builder(
      name = "subject",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "dueDate",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "hasNotificationUnread",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "sa",
      type = SalesAssociate.type
    ).selections(__sa).build(),
    CompiledField.Builder(
      name = "store",
      type = Store.type
    ).selections(__store).build(),
    CompiledField.Builder(
      name = "productsToTryOn",
      type = ProductToTryOn.type.notNull().list().notNull()
    ).selections(__productsToTryOn).build(),
    CompiledField.Builder(
      name = "appointmentDate",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "confirmed",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "past",
      type = GraphQLBoolean.type
    ).build()
  )
}
