/*
 * Selection tree for the menu query, which returns a non-null list of non-null Item entries. Every
 * entry selects __typename, id, title and component, and eleven inline fragments add fields by
 * concrete type, matched through __typename against each fragment's possibleTypes. Every image
 * field sends a fixed scaleFactor of 1 next to the size operation variable. Nested lists are
 * declared leaf first, because Kotlin initialises object properties in textual order and a list
 * referenced before its declaration would still be null.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.Collection
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.DeepLinkType
import it.galvenex.sl.type.GraphQLFloat
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Item
import it.galvenex.sl.type.SubItemInterface

/**
 * As a Kotlin object, its lists are built once, on first access, and the same instances serve
 * every later use.
 */
public object MenuQuerySelections {
  /**
   * Deepest level under Collections: entries of the inner subItems list. With no __typename and no
   * fragment here, only these four fields are read whatever the concrete type. Whatever size is
   * bound to is sent beside scaleFactor: 1. Arguments are part of how Apollo's normalized cache
   * keys a field, so results for different size values are stored apart.
   */
  private val __subItems1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "component",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "thumbnail",
      type = GraphQLString.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "scaleFactor",
        value = 1
      ).build(),
      CompiledArgument.Builder(
        name = "size",
        value = CompiledVariable("size")
      ).build()
    ))
    .build()
  )

  /**
   * Middle level under Collections. Each Collection entry reads its common fields and a non-null
   * list of non-null SubItemInterface entries described by __subItems1, which must therefore be
   * declared above this list.
   */
  private val __subItems: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "component",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "subItems",
      type = SubItemInterface.type.notNull().list().notNull()
    )
    .selections(__subItems1)
    .build()
  )

  /**
   * Fields for a menu entry whose __typename is Collections. Its subItems are typed as Collection,
   * giving three list levels: menu, Collections.subItems, then the inner SubItemInterface list.
   * Nothing deeper than that third level is requested.
   */
  private val __onCollections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "component",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "subItems",
      type = Collection.type.notNull().list().notNull()
    )
    .selections(__subItems)
    .build()
  )

  /**
   * WebLink entries add a nullable url, a cover image sized through the size variable, and
   * screenRatio as a nullable Float.
   */
  private val __onWebLink: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "coverImageURL",
      type = GraphQLString.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "scaleFactor",
        value = 1
      ).build(),
      CompiledArgument.Builder(
        name = "size",
        value = CompiledVariable("size")
      ).build()
    ))
    .build(),
    CompiledField.Builder(
      name = "screenRatio",
      type = GraphQLFloat.type
    )
    .build()
  )

  /**
   * PageLink entries select the same fields as WebLink, except that text replaces url.
   */
  private val __onPageLink: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "coverImageURL",
      type = GraphQLString.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "scaleFactor",
        value = 1
      ).build(),
      CompiledArgument.Builder(
        name = "size",
        value = CompiledVariable("size")
      ).build()
    ))
    .build(),
    CompiledField.Builder(
      name = "screenRatio",
      type = GraphQLFloat.type
    )
    .build()
  )

  /**
   * DeepLink entries read link, typed DeepLinkType, and value, alongside the same cover image and
   * screenRatio fields as the two link types above.
   */
  private val __onDeepLink: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "link",
      type = DeepLinkType.type
    )
    .build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "coverImageURL",
      type = GraphQLString.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "scaleFactor",
        value = 1
      ).build(),
      CompiledArgument.Builder(
        name = "size",
        value = CompiledVariable("size")
      ).build()
    ))
    .build(),
    CompiledField.Builder(
      name = "screenRatio",
      type = GraphQLFloat.type
    )
    .build()
  )

  /**
   * Only url is added when a Collection sub-item's __typename is WebLinkSubItem.
   */
  private val __onWebLinkSubItem: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Sub-items of a Collection entry. Unlike __subItems1, this list selects __typename so the
   * WebLinkSubItem fragment can be matched; sub-items of other types keep just the five common
   * fields.
   */
  private val __subItems2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "thumbnail",
      type = GraphQLString.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "scaleFactor",
        value = 1
      ).build(),
      CompiledArgument.Builder(
        name = "size",
        value = CompiledVariable("size")
      ).build()
    ))
    .build(),
    CompiledField.Builder(
      name = "component",
      type = GraphQLString.type.notNull()
    )
    .build(), 
    CompiledFragment.Builder(
      typeCondition = "WebLinkSubItem",
      possibleTypes = listOf("WebLinkSubItem")
    )
    .selections(__onWebLinkSubItem)
    .build()
  )

  /**
   * A Collection entry reads only its subItems here, because id, title and component already come
   * from the common fields in __menu.
   */
  private val __onCollection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subItems",
      type = SubItemInterface.type.notNull().list().notNull()
    )
    .selections(__subItems2)
    .build()
  )

  /**
   * Same single url field as __onWebLinkSubItem, but kept as its own list for the
   * CollectionSelectedSubItems path, so editing one leaves the other unchanged.
   */
  private val __onWebLinkSubItem1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Sub-items of a CollectionSelectedSubItems entry. It has the same fields as __subItems2 but
   * points at __onWebLinkSubItem1, which must be declared above it.
   */
  private val __subItems3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "thumbnail",
      type = GraphQLString.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "scaleFactor",
        value = 1
      ).build(),
      CompiledArgument.Builder(
        name = "size",
        value = CompiledVariable("size")
      ).build()
    ))
    .build(),
    CompiledField.Builder(
      name = "component",
      type = GraphQLString.type.notNull()
    )
    .build(), 
    CompiledFragment.Builder(
      typeCondition = "WebLinkSubItem",
      possibleTypes = listOf("WebLinkSubItem")
    )
    .selections(__onWebLinkSubItem1)
    .build()
  )

  /**
   * Reads the subItems of a CollectionSelectedSubItems entry in the same way __onCollection does
   * for Collection.
   */
  private val __onCollectionSelectedSubItems: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subItems",
      type = SubItemInterface.type.notNull().list().notNull()
    )
    .selections(__subItems3)
    .build()
  )

  /**
   * AdCampaignItem entries add a description, a cover image with the shared image arguments, and a
   * cover video URL that takes no arguments. They also add screenRatio and expireAt, typed
   * DateTime.
   */
  private val __onAdCampaignItem: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "coverImageURL",
      type = GraphQLString.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "scaleFactor",
        value = 1
      ).build(),
      CompiledArgument.Builder(
        name = "size",
        value = CompiledVariable("size")
      ).build()
    ))
    .build(),
    CompiledField.Builder(
      name = "coverVideoURL",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "screenRatio",
      type = GraphQLFloat.type
    )
    .build(),
    CompiledField.Builder(
      name = "expireAt",
      type = DateTime.type
    )
    .build()
  )

  /**
   * SingleAdCampaignItem selects exactly the same five fields, with the same arguments, as
   * AdCampaignItem.
   */
  private val __onSingleAdCampaignItem: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "coverImageURL",
      type = GraphQLString.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "scaleFactor",
        value = 1
      ).build(),
      CompiledArgument.Builder(
        name = "size",
        value = CompiledVariable("size")
      ).build()
    ))
    .build(),
    CompiledField.Builder(
      name = "coverVideoURL",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "screenRatio",
      type = GraphQLFloat.type
    )
    .build(),
    CompiledField.Builder(
      name = "expireAt",
      type = DateTime.type
    )
    .build()
  )

  /**
   * RiveDroiteItem adds a thumbnail to the ad campaign fields. Both image fields pass the same
   * pair of arguments, so a single size value governs both.
   */
  private val __onRiveDroiteItem: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "thumbnail",
      type = GraphQLString.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "scaleFactor",
        value = 1
      ).build(),
      CompiledArgument.Builder(
        name = "size",
        value = CompiledVariable("size")
      ).build()
    ))
    .build(),
    CompiledField.Builder(
      name = "coverImageURL",
      type = GraphQLString.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "scaleFactor",
        value = 1
      ).build(),
      CompiledArgument.Builder(
        name = "size",
        value = CompiledVariable("size")
      ).build()
    ))
    .build(),
    CompiledField.Builder(
      name = "coverVideoURL",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "screenRatio",
      type = GraphQLFloat.type
    )
    .build(),
    CompiledField.Builder(
      name = "expireAt",
      type = DateTime.type
    )
    .build()
  )

  /**
   * SelfItem selects the same six fields, with the same arguments, as RiveDroiteItem.
   */
  private val __onSelfItem: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "thumbnail",
      type = GraphQLString.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "scaleFactor",
        value = 1
      ).build(),
      CompiledArgument.Builder(
        name = "size",
        value = CompiledVariable("size")
      ).build()
    ))
    .build(),
    CompiledField.Builder(
      name = "coverImageURL",
      type = GraphQLString.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "scaleFactor",
        value = 1
      ).build(),
      CompiledArgument.Builder(
        name = "size",
        value = CompiledVariable("size")
      ).build()
    ))
    .build(),
    CompiledField.Builder(
      name = "coverVideoURL",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "screenRatio",
      type = GraphQLFloat.type
    )
    .build(),
    CompiledField.Builder(
      name = "expireAt",
      type = DateTime.type
    )
    .build()
  )

  /**
   * StickersItem repeats id, title and component, which __menu already selects for every entry,
   * and adds thumbnail and coverImageURL with the shared image arguments.
   */
  private val __onStickersItem: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "thumbnail",
      type = GraphQLString.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "scaleFactor",
        value = 1
      ).build(),
      CompiledArgument.Builder(
        name = "size",
        value = CompiledVariable("size")
      ).build()
    ))
    .build(),
    CompiledField.Builder(
      name = "coverImageURL",
      type = GraphQLString.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "scaleFactor",
        value = 1
      ).build(),
      CompiledArgument.Builder(
        name = "size",
        value = CompiledVariable("size")
      ).build()
    ))
    .build(),
    CompiledField.Builder(
      name = "component",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * Fields for each menu entry: the common fields first, then one inline fragment per concrete
   * type. Each fragment's possibleTypes holds only its own type condition, so at most one fragment
   * matches an entry. An entry whose __typename matches none of them keeps just the four common
   * fields. Because every condition names a distinct type, the order of the fragments does not
   * affect which one applies.
   */
  private val __menu: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "component",
      type = GraphQLString.type.notNull()
    )
    .build(), 
    CompiledFragment.Builder(
      typeCondition = "Collections",
      possibleTypes = listOf("Collections")
    )
    .selections(__onCollections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "WebLink",
      possibleTypes = listOf("WebLink")
    )
    .selections(__onWebLink)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "PageLink",
      possibleTypes = listOf("PageLink")
    )
    .selections(__onPageLink)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "DeepLink",
      possibleTypes = listOf("DeepLink")
    )
    .selections(__onDeepLink)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Collection",
      possibleTypes = listOf("Collection")
    )
    .selections(__onCollection)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "CollectionSelectedSubItems",
      possibleTypes = listOf("CollectionSelectedSubItems")
    )
    .selections(__onCollectionSelectedSubItems)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "AdCampaignItem",
      possibleTypes = listOf("AdCampaignItem")
    )
    .selections(__onAdCampaignItem)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "SingleAdCampaignItem",
      possibleTypes = listOf("SingleAdCampaignItem")
    )
    .selections(__onSingleAdCampaignItem)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "RiveDroiteItem",
      possibleTypes = listOf("RiveDroiteItem")
    )
    .selections(__onRiveDroiteItem)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "SelfItem",
      possibleTypes = listOf("SelfItem")
    )
    .selections(__onSelfItem)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "StickersItem",
      possibleTypes = listOf("StickersItem")
    )
    .selections(__onStickersItem)
    .build(),
  )

  /**
   * Entry point of the query. menu takes no arguments, and its non-null list of non-null items
   * means that neither a null list nor a null entry fits the declared type.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "menu",
      type = Item.type.notNull().list().notNull()
    )
    .selections(__menu)
    .build()
  )
}
