/*
 * Loads new-in-store data for a store code through ProductRepository and hands each outcome to an
 * ApolloCallback via deliver. The saved filter selection is shared state that the three filtered
 * loaders and the count read when called, so it must be set before the load it should narrow.
 * Callers get the store code through withPreferredStoreCode or its aliases; with no preferred
 * store the callback receives null. Paged results pair the cursor with the mapped products.
 */
package it.galvenex.sl.managers.newinstore

import it.galvenex.sl.helpers.extensions.toProduct
import it.galvenex.sl.helpers.extensions.toProductFromService
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.filters.ProductFilterType
import it.galvenex.sl.model.filters.ProductFiltersChoosed
import it.galvenex.sl.query.CountNewArrivalsQuery
import it.galvenex.sl.query.GetAvailableProductsQuery
import it.galvenex.sl.query.GetChatNewArrivalsQuery
import it.galvenex.sl.query.NewArrivalsPreviewQuery
import it.galvenex.sl.query.NewArrivalsQuery
import it.galvenex.sl.query.NewInStoreOtherFiltersQuery
import it.galvenex.sl.repositories.remote.ProductRepository
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult
import java.math.BigDecimal

/**
 * The new-in-store screens: products of the user's preferred store, narrowed by the filters the
 * user chose. Results that page carry the next cursor with the products.
 */
class NewInStoreManager private constructor() {

    companion object {
        /**
         * Created on first access; the getter functions below return this same instance.
         */
        val instanceHolder: NewInStoreManager by lazy { NewInStoreManager() }

        // The other spellings callers use for the same instance.
        @JvmName("obtainInstanceHolder") fun getInstanceHolder(): NewInStoreManager = instanceHolder
        @JvmName("obtainInstance") fun getInstance(): NewInStoreManager = instanceHolder

        private const val PAGE_SIZE = 20
    }

    /** Products already shown, kept while the preferred store stays the same. */
    val items: MutableList<Product> = mutableListOf()

    /**
     * Read by chosen by default, so each filtered load uses whatever was set last; it starts
     * empty, which sends empty filter lists.
     */
    private var selectedFilters: List<ProductFiltersChoosed> = mutableListOf()

    fun getSelectedFilters(): List<ProductFiltersChoosed> = selectedFilters

    fun setSelectedFilters(filters: List<ProductFiltersChoosed>) {
        selectedFilters = filters
    }

    private fun preferredStoreCode(): String? =
        UserManager.instance.getPreferredStore()?.storeElement?.jdacode

    /**
     * Flattens the items of every choice of one type, in order: two Genders choices holding [a]
     * and [b] give [a, b], and no choice of that type gives an empty list.
     */
    private fun chosen(type: ProductFilterType, filters: List<ProductFiltersChoosed> = selectedFilters): List<String> =
        filters.filter { it.type == type }.flatMap { it.items }

    /**
     * Runs [block] with the preferred store code; without a preferred store [callback] gets null.
     */
    fun withPreferredStoreCode(callback: ApolloCallback<*>, block: (String) -> Unit) {
        val storeCode = preferredStoreCode()
        // Without a preferred store the block never runs and the callback gets a null result
        // instead.
        if (storeCode == null) callback.onResult(null) else block(storeCode)
    }

    /**
     * Aliases of withPreferredStoreCode; the two that take a no-argument block drop the store
     * code.
     */
    fun runIfPreferredStore(callback: ApolloCallback<*>, block: () -> Unit) = withPreferredStoreCode(callback) { block() }
    fun runIfPreferredStoreAlt(callback: ApolloCallback<*>, block: () -> Unit) = withPreferredStoreCode(callback) { block() }
    fun withPreferredStoreFilters(callback: ApolloCallback<*>, block: (String) -> Unit) = withPreferredStoreCode(callback, block)
    fun withPreferredStoreOnly(callback: ApolloCallback<*>, block: (String) -> Unit) = withPreferredStoreCode(callback, block)
    fun withPreferredStoreAction(callback: ApolloCallback<*>, block: (String) -> Unit) = withPreferredStoreCode(callback, block)

    /**
     * Only success data goes through map, and null data still reaches map, so each map handles
     * null.
     */
    private fun <T> deliver(result: NetworkResult<T>, callback: ApolloCallback<*>, map: (T?) -> Any?) {
        when (result) {
            is NetworkResult.Success -> callback.onResult(map(result.data))
            is NetworkResult.Error -> callback.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(result.exception)
        }
    }

    /**
     * A star-projected callback accepts no value through its own onResult, so this casts it to
     * ApolloCallback<Any?>; the cast is unchecked, so the mapped value must be of the type the
     * callback expects.
     */
    @Suppress("UNCHECKED_CAST")
    private fun ApolloCallback<*>.onResult(value: Any?) = (this as ApolloCallback<Any?>).onResult(value)

    /**
     * The genders the preferred store's new arrivals come in, for the filter screen.
     */
    suspend fun fetchGenders(callback: ApolloCallback<*>) {
        // With no preferred store the callback gets null and the repository is not called.
        val storeCode = preferredStoreCode() ?: return callback.onResult(null)
        val result = ProductRepository.getInstance().getNewInStoreGendersFilters(storeCode)
        // filterNotNull drops null genders; a missing filter map yields null.
        deliver(result, callback) { data -> data?.getNewArrivalsFilterMap?.genders?.filterNotNull() }
    }

    /**
     * The other filter values (colours, categories, materials, sizes) for the chosen genders.
     */
    suspend fun fetchProductsForGenders(callback: ApolloCallback<*>, filters: List<ProductFiltersChoosed>?) {
        val storeCode = preferredStoreCode() ?: return callback.onResult(null)
        // A null filters argument falls back to the saved selection.
        val genders = chosen(ProductFilterType.Genders, filters ?: selectedFilters)
        val result = ProductRepository.getInstance().getNewInStoreOtherFilters(genders, storeCode)
        deliver(result, callback) { it }
    }

    suspend fun loadNewArrivals(storeCode: String, offset: Int, limit: Int, callback: ApolloCallback<*>, refresh: Boolean) {
        // Passes the inverse of refresh as the last argument, while loadAvailableProducts passes
        // refresh itself.
        val result = ProductRepository.getInstance().getNewArrivals(
            storeCode, offset, limit,
            chosen(ProductFilterType.MacroCategories), chosen(ProductFilterType.Genders), chosen(ProductFilterType.Materials),
            chosen(ProductFilterType.Colors), chosen(ProductFilterType.Sizes), !refresh
        )
        // A missing cursor becomes BigDecimal 0, so a page with cursor 40 yields (40, products)
        // and one without a cursor yields (0, products); a missing page yields null.
        deliver(result, callback) { data ->
            data?.getNewArrivals?.let { page ->
                Pair(BigDecimal(page.cursor ?: 0), page.contents.orEmpty().map { it.productElement.toProduct })
            }
        }
    }

    suspend fun loadNewArrivalsPreview(storeCode: String, offset: Int, limit: Int, callback: ApolloCallback<*>, refresh: Boolean) {
        val result = ProductRepository.getInstance().getNewArrivalsPreview(
            storeCode, offset, limit,
            chosen(ProductFilterType.MacroCategories), chosen(ProductFilterType.Genders), chosen(ProductFilterType.Materials),
            chosen(ProductFilterType.Colors), chosen(ProductFilterType.Sizes), !refresh
        )
        // Same shape as loadNewArrivals, but each element is built from productElementService.
        deliver(result, callback) { data ->
            data?.getNewArrivals?.let { page ->
                Pair(BigDecimal(page.cursor ?: 0), page.contents.orEmpty().map { it.productElementService.toProductFromService })
            }
        }
    }

    suspend fun loadAvailableProducts(storeCode: String, offset: Int, limit: Int, callback: ApolloCallback<*>, refresh: Boolean) {
        val result = ProductRepository.getInstance().getAvailableProducts(
            storeCode, offset, limit,
            chosen(ProductFilterType.MacroCategories), chosen(ProductFilterType.Genders), chosen(ProductFilterType.Materials),
            chosen(ProductFilterType.Colors), chosen(ProductFilterType.Sizes), refresh
        )
        deliver(result, callback) { data ->
            data?.availableProducts?.let { page ->
                Pair(BigDecimal(page.cursor ?: 0), page.products.orEmpty().map { it.toProduct() })
            }
        }
    }

    suspend fun countNewArrivals(storeCode: String, callback: ApolloCallback<*>) {
        // Unlike the loaders, this sends no macro categories.
        val result = ProductRepository.getInstance().countNewArrivals(
            storeCode,
            chosen(ProductFilterType.Genders), chosen(ProductFilterType.Materials),
            chosen(ProductFilterType.Colors), chosen(ProductFilterType.Sizes)
        )
        deliver(result, callback) { it?.countNewArrivals }
    }

    suspend fun loadChatNewArrivals(storeCode: String, pageIndex: Int, pageSize: Int, callback: ApolloCallback<*>) {
        // The saved filters are not applied here, and the flag is always false.
        val result = ProductRepository.getInstance().getChatNewArrivals(storeCode, pageIndex, pageSize, false)
        // Here the pair is reversed, products first, and the cursor is passed on as the page holds
        // it, not converted to BigDecimal.
        deliver(result, callback) { data ->
            data?.getNewArrivals?.let { page ->
                Pair(page.contents.orEmpty().map { it.toProduct() }, page.cursor)
            }
        }
    }
}
