/*
 * Describes, as Apollo compiled selections, the response shape of the paged tickets query, nesting
 * each ticket's purchases and the product behind each purchase. Lists are built from the innermost
 * fields outward and referenced by their parents through selections(), so declaration order has to
 * put children first. Only __root is public, and it carries the page arguments and the full tree.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.CTA
import it.galvenex.sl.type.CTA_Action
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLFloat
import it.galvenex.sl.type.GraphQLInt
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Price
import it.galvenex.sl.type.ProductInterface
import it.galvenex.sl.type.ProductMedia
import it.galvenex.sl.type.ProductMediaVersion
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.type.Purchase
import it.galvenex.sl.type.SkuInventory
import it.galvenex.sl.type.Ticket

object GetUserTicketsQuerySelections {
  private val __versions =
      listOf(
          CompiledField.Builder("url", GraphQLString.type).build(),
          CompiledField.Builder("type", GraphQLString.type).build()
      )

  private val __pictures =
      listOf(CompiledField.Builder("versions",
          ProductMediaVersion.type.notNull().list())
          .selections(__versions).build()
      )

  /**
   * Call-to-action attached to a stock row: action is a non-null CTA_Action value, while
   * redirectUrl may be null.
   */
  private val __cta =
      listOf(
          CompiledField.Builder("action", CTA_Action.type.notNull()).build(),
          CompiledField.Builder("redirectUrl", GraphQLString.type).build(),
          CompiledField.Builder("enabled", GraphQLBoolean.type.notNull()).build()
      )

  /**
   * Unlike the love-wall stock rows, these omit isAvailable and add the nested cta object, which
   * may be null.
   */
  private val __skusInventory =
      listOf(
          CompiledField.Builder("sku", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("size", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("isPreferredSize", GraphQLBoolean.type.notNull()).build(),
          CompiledField.Builder("localizedSize", GraphQLString.type).build(),
          CompiledField.Builder("cta", CTA.type).selections(__cta).build()
      )

  /**
   * A non-null Float amount with its currency string; the enclosing price field itself may be
   * null.
   */
  private val __price =
      listOf(
          CompiledField.Builder("value", GraphQLFloat.type.notNull()).build(),
          CompiledField.Builder("currency", GraphQLString.type.notNull()).build()
      )

  /**
   * Product shape for a purchase: the same core fields as the love-wall query plus price, with
   * stock rows carrying CTAs. The order of fields in this list differs from that query but does
   * not change the data requested.
   */
  private val __productV2 =
      listOf(
          CompiledField.Builder("type", ProductType.type).build(),
          CompiledField.Builder("stylecolor", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("color", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("model", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("isInLoveWall", GraphQLBoolean.type).build(),
          CompiledField.Builder("description", GraphQLString.type).build(),
          CompiledField.Builder("colorDescription", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("pictures",
          ProductMedia.type.notNull().list())
          .selections(__pictures).build(),
          CompiledField.Builder("skusInventory",
          SkuInventory.type.notNull().list())
          .selections(__skusInventory).build(),
          CompiledField.Builder("price",
          Price.type)
          .selections(__price).build()
      )

  /**
   * Every purchase field is nullable, including productV2, so a purchase can arrive without its
   * product.
   */
  private val __purchases =
      listOf(
          CompiledField.Builder("purchaseId", GraphQLString.type).build(),
          CompiledField.Builder("purchaseDate", DateTime.type).build(),
          CompiledField.Builder("purchaseAmount", GraphQLFloat.type).build(),
          CompiledField.Builder("purchaseTaxedAmount", GraphQLFloat.type).build(),
          CompiledField.Builder("currency", GraphQLString.type).build(),
          CompiledField.Builder("productV2",
          ProductInterface.type)
          .selections(__productV2).build()
      )

  /**
   * Ticket totals are nullable scalars, but purchases is notNull().list().notNull(): a non-null
   * list of non-null purchases, so a ticket always carries a list, possibly empty.
   */
  private val __tickets =
      listOf(
          CompiledField.Builder("ticketId", GraphQLString.type).build(),
          CompiledField.Builder("ticketDate", DateTime.type).build(),
          CompiledField.Builder("subTotalAmount", GraphQLFloat.type).build(),
          CompiledField.Builder("totalTaxes", GraphQLFloat.type).build(),
          CompiledField.Builder("currency", GraphQLString.type).build(),
          CompiledField.Builder("totalAmount", GraphQLFloat.type).build(),
          CompiledField.Builder("itemsCount", GraphQLInt.type).build(),
          CompiledField.Builder("purchases",
              Purchase.type.notNull().list().notNull())
              .selections(__purchases).build()
      )

  /**
   * tickets returns a nullable list of nullable Ticket items. itemsPerPage and page are bound to
   * operation variables of the same names, so paging depends entirely on the caller's values.
   */
  val __root: List<CompiledSelection> =
      listOf(CompiledField.Builder("tickets",
          Ticket.type.list())
          .arguments(
              listOf(
                  CompiledArgument.Builder("itemsPerPage", CompiledVariable("itemsPerPage")).build(),
                  CompiledArgument.Builder("page", CompiledVariable("page")).build()
              )
          )
          .selections(__tickets).build()
      )
}
