/*
 * Defines one GraphQL query that fetches the menu tree, and holds its text, name and id along with
 * the hooks that turn its variables and its reply to and from JSON. An Apollo client builds the
 * request from document(), name() and id(), writes the size argument through serializeVariables(),
 * and parses the reply with adapter() into the nested data classes below. Each polymorphic entry
 * keeps its __typename plus one nullable property per inline fragment of the document.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.MenuQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.MenuQuery_VariablesAdapter
import it.galvenex.sl.query.selections.MenuQuerySelections
import it.galvenex.sl.type.DeepLinkType
import it.galvenex.sl.type.Query
import java.util.Date

/**
 * size defaults to Optional.Absent, so MenuQuery() leaves the variable unset, while
 * Optional.Present(null) is a separate case that carries an explicit null; the document feeds
 * $size to every thumbnail and coverImageURL field, each with scaleFactor 1.
 */
data class MenuQuery(
  val size: Optional<Int?> = Optional.Absent,
) : it.galvenex.sl.type.Query<MenuQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The generated variables adapter reads size from this instance.
    MenuQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = MenuQuery_ResponseAdapter.Data.obj()

  /**
   * The root field named "data" of type Query takes its selection set from MenuQuerySelections,
   * which has to describe the same fields as OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
      .selections(MenuQuerySelections.__root)
      .build()

  data class Data(
    val menu: List<Menu>,
  ) : it.galvenex.sl.type.Query.Data

  /**
   * __typename names the entry's concrete type; each on* property matches one "... on Type"
   * fragment of the document and is nullable because an entry fits only some of those types.
   */
  data class Menu(
    val __typename: String,
    val id: String,
    val title: String?,
    val component: String,
    val onCollections: OnCollections?,
    val onWebLink: OnWebLink?,
    val onPageLink: OnPageLink?,
    val onDeepLink: OnDeepLink?,
    val onCollection: OnCollection?,
    val onCollectionSelectedSubItems: OnCollectionSelectedSubItems?,
    val onAdCampaignItem: OnAdCampaignItem?,
    val onSingleAdCampaignItem: OnSingleAdCampaignItem?,
    val onRiveDroiteItem: OnRiveDroiteItem?,
    val onSelfItem: OnSelfItem?,
    val onStickersItem: OnStickersItem?,
  )

  data class OnCollections(
    val id: String,
    val title: String?,
    val component: String,
    val subItems: List<SubItem>,
  )

  /**
   * Collections nest two levels deep: SubItem holds SubItem1 leaves, and only the leaves ask for a
   * sized thumbnail.
   */
  data class SubItem(
    val id: String,
    val title: String?,
    val component: String,
    val subItems: List<SubItem1>,
  )

  data class SubItem1(
    val id: String,
    val title: String?,
    val component: String,
    val thumbnail: String?,
  )

  data class OnWebLink(
    val url: String?,
    val coverImageURL: String?,
    val screenRatio: Double?,
  )

  data class OnPageLink(
    val text: String?,
    val coverImageURL: String?,
    val screenRatio: Double?,
  )

  data class OnDeepLink(
    val link: DeepLinkType?,
    val value: String?,
    val coverImageURL: String?,
    val screenRatio: Double?,
  )

  data class OnCollection(
    val subItems: List<SubItem2>,
  )

  /**
   * SubItem2 and SubItem3 carry the same fields but stay separate types because they come from the
   * Collection and CollectionSelectedSubItems fragments; OnWebLinkSubItem and OnWebLinkSubItem1
   * are split the same way.
   */
  data class SubItem2(
    val __typename: String,
    val id: String,
    val title: String?,
    val thumbnail: String?,
    val component: String,
    val onWebLinkSubItem: OnWebLinkSubItem?,
  )

  data class OnWebLinkSubItem(
    val url: String?,
  )

  data class OnCollectionSelectedSubItems(
    val subItems: List<SubItem3>,
  )

  data class SubItem3(
    val __typename: String,
    val id: String,
    val title: String?,
    val thumbnail: String?,
    val component: String,
    val onWebLinkSubItem: OnWebLinkSubItem1?,
  )

  data class OnWebLinkSubItem1(
    val url: String?,
  )

  /**
   * expireAt is typed as java.util.Date rather than a JSON primitive.
   */
  data class OnAdCampaignItem(
    val description: String?,
    val coverImageURL: String?,
    val coverVideoURL: String?,
    val screenRatio: Double?,
    val expireAt: Date?,
  )

  data class OnSingleAdCampaignItem(
    val description: String?,
    val coverImageURL: String?,
    val coverVideoURL: String?,
    val screenRatio: Double?,
    val expireAt: Date?,
  )

  data class OnRiveDroiteItem(
    val description: String?,
    val thumbnail: String?,
    val coverImageURL: String?,
    val coverVideoURL: String?,
    val screenRatio: Double?,
    val expireAt: Date?,
  )

  data class OnSelfItem(
    val description: String?,
    val thumbnail: String?,
    val coverImageURL: String?,
    val coverVideoURL: String?,
    val screenRatio: Double?,
    val expireAt: Date?,
  )

  data class OnStickersItem(
    val id: String,
    val title: String?,
    val thumbnail: String?,
    val coverImageURL: String?,
    val component: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "324e1ad3a6d0deed468208ad74c0f9d328bf5fac525ee214de8ecc2caab5535f"

    // The getter rebuilds the string on every read; ${'$'} puts a literal dollar sign in it, so
    // $size reaches the server as a GraphQL variable rather than being read as a Kotlin template.
    val OPERATION_DOCUMENT: String
      get() = "query MenuQuery(${'$'}size: Int) { menu { __typename id title component ... on Collections { id title component subItems { id title component subItems { id title component thumbnail(size: ${'$'}size, scaleFactor: 1) } } } ... on WebLink { url coverImageURL(size: ${'$'}size, scaleFactor: 1) screenRatio } ... on PageLink { text coverImageURL(size: ${'$'}size, scaleFactor: 1) screenRatio } ... on DeepLink { link value coverImageURL(size: ${'$'}size, scaleFactor: 1) screenRatio } ... on Collection { subItems { __typename id title thumbnail(size: ${'$'}size, scaleFactor: 1) component ... on WebLinkSubItem { url } } } ... on CollectionSelectedSubItems { subItems { __typename id title thumbnail(size: ${'$'}size, scaleFactor: 1) component ... on WebLinkSubItem { url } } } ... on AdCampaignItem { description coverImageURL(size: ${'$'}size, scaleFactor: 1) coverVideoURL screenRatio expireAt } ... on SingleAdCampaignItem { description coverImageURL(size: ${'$'}size, scaleFactor: 1) coverVideoURL screenRatio expireAt } ... on RiveDroiteItem { description thumbnail(size: ${'$'}size, scaleFactor: 1) coverImageURL(size: ${'$'}size, scaleFactor: 1) coverVideoURL screenRatio expireAt } ... on SelfItem { description thumbnail(size: ${'$'}size, scaleFactor: 1) coverImageURL(size: ${'$'}size, scaleFactor: 1) coverVideoURL screenRatio expireAt } ... on StickersItem { id title thumbnail(size: ${'$'}size, scaleFactor: 1) coverImageURL(size: ${'$'}size, scaleFactor: 1) component } } }"

    // Returned by name() and equal to the operation name written in the document.
    const val OPERATION_NAME: String = "MenuQuery"
  }
}
