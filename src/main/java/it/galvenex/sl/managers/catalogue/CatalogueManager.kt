/*
 * Turns the results of catalogue repository queries into calls on a caller's callback, and maps
 * product actions and types to simple answers. Each suspend load method awaits one repository call
 * and then branches on its NetworkResult: Error passes the Apollo error to onError,
 * ExceptionResult passes the exception to onException, and Success maps the payload and passes it
 * to onResult. If the data is missing anywhere along the mapped path, onResult gets null, not an
 * empty value. The methods read and write no fields, so they can be called in any order from a
 * coroutine through the shared lazy instance.
 */
package it.galvenex.sl.managers.catalogue

import it.galvenex.sl.helpers.extensions.toEditorialContents
import it.galvenex.sl.helpers.extensions.toGridConfiguration
import it.galvenex.sl.helpers.extensions.toMenuItem
import it.galvenex.sl.helpers.extensions.toProduct
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.model.catalog.CataloguePlpFilterData
import it.galvenex.sl.model.pdp.Action
import it.galvenex.sl.repositories.remote.CatalogueRepository
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult
import it.galvenex.sl.type.PlpProductFilters
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.ui.adapters.catalouge.CategoryItem
import it.galvenex.sl.views.buttons.ButtonAction

/**
 * Singleton
 * This manager is used for the queries that are related to the catalogue.
 * Each query method reports the result, the error or the exception to the given callback.
 */
class CatalogueManager : ManagerCallbacks() {
    companion object {
        /**
         * Built on first access; the default lazy mode synchronizes that first build, so
         * concurrent first callers get the same object.
         */
        val instance : CatalogueManager by lazy { CatalogueManager() }

        // The other spellings callers use for the same instance.
        @JvmName("obtainLazyInstance") fun getLazyInstance(): CatalogueManager = instance
    }

    /**
     * Null or any unlisted action falls to CONTACT_US, so Action.SHOP gives ButtonAction.SHOP
     * while null gives ButtonAction.CONTACT_US.
     */
    fun toButtonType(action : Action?) : ButtonAction = when(action) {
        Action.SHOP -> ButtonAction.SHOP
        Action.PRE_ORDER -> ButtonAction.PRE_ORDER
        Action.NOTIFY_ME -> ButtonAction.NOTIFY_ME
        Action.FIND_IN_STORE -> ButtonAction.FIND_IN_STORE
        else -> ButtonAction.CONTACT_US
    }

    /**
     * The callback is typed ApolloCallback<Any?>, so the caller must know the payload type of each
     * method, here a list of CategoryItem or null.
     */
    suspend fun loadCategories(categoryId : String, useCache : Boolean, callback : ApolloCallback<Any?>) {
        val result = CatalogueRepository.instance.loadCategories(categoryId, useCache)

        when(result) {

            is NetworkResult.Error -> callback.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(result.exception)

            is NetworkResult.Success -> callback.onResult(result.data?.categoryListing?.map {
                // Each listing entry becomes one CategoryItem, keeping the server order.
                CategoryItem.toCategoryItem(it)
            })
        }
    }

    /**
     * On success the grid template is converted through toGridConfiguration.
     */
    suspend fun loadCategoryGrid(categoryId: String, useCache: Boolean, callback: ApolloCallback<Any?>) {
        val result = CatalogueRepository.instance.loadCategoryGridTemplate(categoryId, useCache)

        when(result) {

            is NetworkResult.Error -> callback.onError(result.apolloError)

            is NetworkResult.ExceptionResult -> callback.onException(result.exception)

            is NetworkResult.Success -> callback.onResult(result.data?.toGridConfiguration())
        }
    }

    /**
     * Adds a numeric product id to the category id, both forwarded unchanged with the cache flag.
     */
    suspend fun loadEditorialContents(categoryId : String, productId : Int, useCache : Boolean, callback : ApolloCallback<Any?>) {

        val result = CatalogueRepository.instance.loadEditorialContents(categoryId, productId, useCache)

        when(result) {

            is NetworkResult.Error -> callback.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(result.exception)
            is NetworkResult.Success -> callback.onResult(result.data?.toEditorialContents())
        }
    }

    /**
     * Takes no category, only the cache flag.
     */
    suspend fun loadFallbackMenu(useCache : Boolean, callback : ApolloCallback<Any?>) {

        val result = CatalogueRepository.instance.loadFallbackMenu(useCache)

        // On success shopURLs is mapped item by item and copied into a mutable list; a null
        // shopURLs gives onResult(null).
        when(result) {

            is NetworkResult.Error -> callback.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(result.exception)
            is NetworkResult.Success -> callback.onResult(result.data?.shopURLs?.map { item ->
                item.toMenuItem()
            }?.toMutableList())
        }
    }

    suspend fun loadProductFilters(categoryId: String, useCache: Boolean, filters: List<PlpProductFilters>?, callback: ApolloCallback<Any?>) {

        // The repository takes filters before the cache flag, the reverse of this method's
        // parameter order, so keep the arguments in this sequence when editing.
        val result = CatalogueRepository.instance.loadProductFilters(categoryId, filters, useCache)

        // A null getProductFilters skips CataloguePlpFilterData.mapTo and reports null.
        when(result) {

            is NetworkResult.Error -> callback.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(result.exception)
            is NetworkResult.Success -> callback.onResult(result.data?.getProductFilters?.let { typeFilter -> CataloguePlpFilterData.mapTo(typeFilter) })
        }
    }

    /**
     * Null ids are dropped before the request, as the query takes only non-null labels.
     */
    suspend fun loadPdpProducts(categoryId: String, productIds: List<String?>, useCache: Boolean, callback: ApolloCallback<Any?>) {

        // The first two repository parameters keep their default values
        val result = CatalogueRepository.instance.loadPdpProducts(skuLabels = productIds.filterNotNull(), alphaCode = categoryId, cacheAndNetwork = useCache)

        // Unlike the other loaders, the success payload is passed as the raw catalogue field
        // without mapping.
        when(result) {

            is NetworkResult.Error -> callback.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(result.exception)
            is NetworkResult.Success -> callback.onResult(result.data?.catalogue)
        }
    }

    suspend fun loadPlpProducts(
        categoryId: String,
        productType: Int,
        pageSize: Int,
        useCache: Boolean,
        filters: List<PlpProductFilters>?,
        callback: ApolloCallback<Any?>
    ) {

        // Here the repository takes the cache flag before filters, unlike loadProductFilters.
        val result = CatalogueRepository.instance.loadPlpProducts(categoryId, productType, pageSize, useCache, filters)

        // mapNotNull drops null entries, so a page of three items with one null reports a list of
        // two products.
        when(result) {

            is NetworkResult.Error -> callback.onError(result.apolloError)

            is NetworkResult.ExceptionResult -> callback.onException(result.exception)

            is NetworkResult.Success -> callback.onResult(result.data?.plpProducts?.mapNotNull { it?.toProduct() })
        }
    }

    /**
     * This method indicates if the product type is one of the retail types
     */
    fun isRetailType(productType : ProductType) = when(productType) {
        // Only these three types count as retail; every other ProductType returns false.
        ProductType.RETAIL_ONLY, ProductType.FPP_RETAIL, ProductType.ECOM_RETAIL -> true
        else -> false
    }

    /**
     * This method returns false for the NOTIFY_ME, FIND_IN_STORE and PRE_ORDER actions
     * @param ctaState is the [Action] to check
     */
    fun isPurchasable(ctaState : Action) = ctaState != Action.NOTIFY_ME &&
            ctaState != Action.FIND_IN_STORE && ctaState != Action.PRE_ORDER
}
