/*
 * Declares the field tree that the tickets query requests, as nested Apollo CompiledSelection
 * lists built from the leaves upward: versions inside pictures, pictures inside productV2,
 * productV2 inside purchases, purchases inside tickets, and tickets in the public __root. Each
 * private list is read by the list declared after it. Kotlin runs object property initializers
 * top-down, so moving a child list below its parent would hand the parent a null reference. The
 * single root field takes three arguments fed from operation variables, and nullability is encoded
 * per field through notNull() and list() wrappers.
 */
package it.galvenex.sl.query.TENTHLIFE.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLFloat
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.ProductInterface
import it.galvenex.sl.type.ProductMedia
import it.galvenex.sl.type.ProductMediaVersion
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.type.Purchase
import it.galvenex.sl.type.Ticket

object GetTenthLifeEligibleClosetProductsQuerySelections {
    /**
     * Innermost level with two nullable string leaves and no further nesting.
     */
    private val __versions = listOf(
        CompiledField.Builder("type", GraphQLString.type)
            .build(),
        CompiledField.Builder("url", GraphQLString.type)
            .build()
    )

    /**
     * The versions field uses notNull().list(): the list itself may be null, but any element
     * present is a non-null ProductMediaVersion.
     */
    private val __pictures = listOf(
        CompiledField.Builder("versions", ProductMediaVersion.type.notNull().list())
            .selections(__versions)
            .build()
    )

    /**
     * The first three fields are required strings, and the rest may come back null. Pictures
     * follows the same nullable-list-of-non-null-items shape as versions.
     */
    private val __productV2 = listOf(
        CompiledField.Builder("stylecolor", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("color", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("colorDescription", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("description", GraphQLString.type)
            .build(),
        CompiledField.Builder("isInLoveWall", GraphQLBoolean.type)
            .build(),
        CompiledField.Builder("type", ProductType.type)
            .build(),
        CompiledField.Builder("pictures", ProductMedia.type.notNull().list())
            .selections(__pictures)
            .build()
    )

    /**
     * tenthLifeEligible is the only non-null field at this level. The productV2 field is typed by
     * the interface and still selects the concrete fields listed above.
     */
    private val __purchases = listOf(
        CompiledField.Builder("tenthLifeEligible", GraphQLBoolean.type.notNull())
            .build(),
        CompiledField.Builder("currency", GraphQLString.type)
            .build(),
        CompiledField.Builder("purchaseAmount", GraphQLFloat.type)
            .build(),
        CompiledField.Builder("purchaseTaxedAmount", GraphQLFloat.type)
            .build(),
        CompiledField.Builder("productV2", ProductInterface.type)
            .selections(__productV2)
            .build()
    )

    /**
     * Purchases is wrapped as notNull().list().notNull(), so both the list and every element are
     * required. It is the strictest wrapper in this tree.
     */
    private val __tickets = listOf(
        CompiledField.Builder("ticketDate", DateTime.type)
            .build(),
        CompiledField.Builder("ticketId", GraphQLString.type)
            .build(),
        CompiledField.Builder("purchases", Purchase.type.notNull().list().notNull())
            .selections(__purchases)
            .build()
    )

    /**
     * Tickets is a nullable list of nullable elements. Each argument name is bound to an operation
     * variable of the same name, so renaming a variable means changing the CompiledVariable string
     * as well.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("tickets", Ticket.type.list())
            .arguments(
                listOf(
                        CompiledArgument.Builder(
                        "itemsPerPage",
                        CompiledVariable("itemsPerPage")
                    ).build(),
                        CompiledArgument.Builder(
                        "options",
                        CompiledVariable("options")
                    ).build(),
                        CompiledArgument.Builder(
                        "page",
                        CompiledVariable("page")
                    ).build()
                    )
            )
            .selections(__tickets)
            .build()
    )
}
