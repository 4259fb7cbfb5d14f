/*
 * Wraps the love-wall remote calls (looks, images, products, collections, counts, listings and
 * filter values) behind one shared instance, and turns each repository NetworkResult into exactly
 * one callback call: onError for Error, onException for ExceptionResult and onResult for Success.
 * Two pieces of state live here. productFilters is read at call time by getColorFilters,
 * getFilteredLoveWall and getUserLoveWall, so it must be set before those calls. likedStyleColors
 * is updated only after a product add or remove succeeds. The preferred sale associate and store
 * are read from UserManager on every call that needs them.
 */
package it.galvenex.sl.managers.lovewall

import it.galvenex.sl.helpers.extensions.nullIfEmpty
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.filters.ProductFilterType
import it.galvenex.sl.model.filters.ProductFiltersChoosed
import it.galvenex.sl.query.CountLoveWallQuery
import it.galvenex.sl.query.GetSALoveWallQuery
import it.galvenex.sl.query.GetUserLoveWallQuery
import it.galvenex.sl.query.LikeImageMutation
import it.galvenex.sl.query.LoveWallColorsFiltersQuery
import it.galvenex.sl.query.LoveWallGendersFiltersQuery
import it.galvenex.sl.query.UnlikeLoveWallUserItemMutation
import it.galvenex.sl.repositories.remote.LoveWallRemoteRepository
import it.galvenex.sl.repositories.remote.ProductRemoteRepository
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult
import it.galvenex.sl.type.LoveWallContentType
import it.galvenex.sl.type.LoveWallProductSource

/**
 * The private constructor means the only instance is the one built lazily in the companion and
 * returned by getInstance.
 */
class LoveWallManager private constructor(): ManagerCallbacks() {
    /**
     * The JvmName renames are required because the generated getter and setter would otherwise
     * have the same JVM signatures as the explicit getProductFilters and setProductFilters below,
     * and the class would not compile.
     */
    @get:JvmName("productFiltersOf") @set:JvmName("productFiltersTo")
    var productFilters: MutableList<ProductFiltersChoosed> = mutableListOf()
    /**
     * Holds style colors marked as liked; setLikedStyleColor keeps it free of duplicates.
     */
    private val likedStyleColors: MutableList<String> = mutableListOf()

    companion object {
        // The lazy delegate is synchronized by default, so concurrent first calls to getInstance
        // still create a single manager.
        private val instanceHolder by lazy {
            LoveWallManager()
        }

        fun getInstance(): LoveWallManager {
            return instanceHolder
        }
    }

    // The accessor spellings callers use for productFilters.
    fun getProductFilters(): MutableList<ProductFiltersChoosed> = productFilters
    /**
     * The setter copies the input, so later changes to the caller's list do not reach the filters.
     * The getter returns the live list, so mutating what it returns changes the filters used by
     * the next listing call.
     */
    fun setProductFilters(filters: List<ProductFiltersChoosed>) { productFilters = filters.toMutableList() }

    /**
     * On success the raw response data is passed to the callback without unwrapping.
     */
    suspend fun removeLookFromLoveWall(lookId: String, apolloCallback: ApolloCallback<Any?>) {
        val remoteRepository = LoveWallRemoteRepository.getLazyInstance()
        when (val result = remoteRepository.removeLookFromLoveWall(lookId)){
            is NetworkResult.Error -> apolloCallback.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> apolloCallback.onException(result.exception)
            is NetworkResult.Success -> apolloCallback.onResult(result.data)
        }
    }

    /**
     * On success the data is cast to LikeImageMutation.Data and only its addImageToLoveWall field
     * is delivered; null data delivers null.
     */
    suspend fun likeLoveWallImage(imageId: String, apolloCallback: ApolloCallback<Any?>) {
        val remoteRepository = LoveWallRemoteRepository.getLazyInstance()
        when (val result = remoteRepository.likeImage(imageId)){
            is NetworkResult.Error -> apolloCallback.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> apolloCallback.onException(result.exception)
            is NetworkResult.Success -> apolloCallback.onResult((result.data as LikeImageMutation.Data?)?.addImageToLoveWall)
        }
    }

    /**
     * Products go through ProductRemoteRepository rather than the love-wall repository, and only a
     * successful add touches the local liked set.
     */
    suspend fun addProductToLoveWall(styleColor: String, sku: String, source: LoveWallProductSource, callback: ApolloCallback<Any?>) {
        val remoteRepository = ProductRemoteRepository.getInstanceLazy()
        when (val result = remoteRepository.addProductToLoves(styleColor, sku, source)){
            is NetworkResult.Error -> callback.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(result.exception)
            is NetworkResult.Success -> {
                // The style color is recorded before the callback runs, so code inside onResult
                // already sees it as liked. Error and exception paths leave the set unchanged.
                this.setLikedStyleColor(styleColor, liked = true)
                callback.onResult(result.data?.addProductToLoveWall?.onLoveWallProduct)
            }
        }
    }

    suspend fun removeProductFromLoveWall(styleColor: String, callback: ApolloCallback<Any?>) {
        val remoteRepository = ProductRemoteRepository.getInstanceLazy()
        when (val result = remoteRepository.removeProductFromLoves(styleColor)){
            is NetworkResult.Error -> callback.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(result.exception)
            is NetworkResult.Success -> {
                // Removal from the local set also happens only on success and before the callback.
                // Removing a style color that was never recorded is a no-op.
                this.setLikedStyleColor(styleColor, liked = false)
                callback.onResult(result.data?.removeProductFromLoveWall)
            }
        }
    }

    /**
     * Same mapping as the other calls, and the raw data is delivered on success.
     */
    suspend fun addCollectionToLoveWall(loveWallId: String, callback: ApolloCallback<Any?>) {
        when (val result = LoveWallRemoteRepository.getLazyInstance().addCollectionToLoveWall(loveWallId)){
            is NetworkResult.Error -> callback.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(result.exception)
            is NetworkResult.Success -> callback.onResult(result.data)
        }
    }

    suspend fun removeCollectionFromLoveWall(loveWallId: String, callback: ApolloCallback<Any?>) {
        val remoteRepository = LoveWallRemoteRepository.getLazyInstance()
        when (val result = remoteRepository.removeCollectionFromLoveWall(loveWallId)){
            is NetworkResult.Error -> callback.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(result.exception)
            is NetworkResult.Success -> callback.onResult(result.data)
        }
    }

    suspend fun addLookToLoveWall(lookId: String, apolloCallback: ApolloCallback<Any?>) {
        val remoteRepository = LoveWallRemoteRepository.getLazyInstance()
        when (val result = remoteRepository.addLook(lookId)){
            is NetworkResult.Error -> apolloCallback.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> apolloCallback.onException(result.exception)
            is NetworkResult.Success -> apolloCallback.onResult(result.data)
        }
    }

    /**
     * Despite the parameter name, the mutation result is unwrapped to removeContentFromLoveWall
     * before it is delivered.
     */
    suspend fun unlikeLoveWallItem(imageId: String, apolloCallback: ApolloCallback<Any?>) {
        val remoteRepository = LoveWallRemoteRepository.getLazyInstance()
        when (val result = remoteRepository.unlikeLoveWallUserItem(imageId)){
            is NetworkResult.Error -> apolloCallback.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> apolloCallback.onException(result.exception)
            is NetworkResult.Success -> apolloCallback.onResult((result.data as UnlikeLoveWallUserItemMutation.Data?)?.removeContentFromLoveWall)
        }
    }

    /**
     * Delivers only countLoveWallContents; null data delivers null.
     */
    suspend fun countLoveWallContents(apolloCallback: ApolloCallback<Any?>) {
        val remoteRepository = LoveWallRemoteRepository.getLazyInstance()
        when (val result = remoteRepository.countLoveWall()){
            is NetworkResult.Error -> apolloCallback.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> apolloCallback.onException(result.exception)
            is NetworkResult.Success -> apolloCallback.onResult((result.data as CountLoveWallQuery.Data?)?.countLoveWallContents)
        }
    }

    /**
     * The full response data goes to onResult unchanged; offset and count are passed straight
     * through for paging.
     */
    suspend fun getLoveWallCatalog(offset: Int, count: Int, withRelated: Boolean, apolloCallback: ApolloCallback<Any?>) {
        val remoteRepository = LoveWallRemoteRepository.getLazyInstance()
        when (val result = remoteRepository.getChatLoveWall(offset, count, withRelated)){
            is NetworkResult.Error -> apolloCallback.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> apolloCallback.onException(result.exception)
            is NetworkResult.Success -> apolloCallback.onResult(result.data)
        }
    }

    /**
     * Requires a preferred sale associate with a code before calling the network.
     */
    suspend fun getSaleAssociateLoveWall(offset: Int, count: Int, withRelated: Boolean, apolloCallback: ApolloCallback<Any?>) {
        val saCode = UserManager.getInstance().getPreferredSaleAssociate()?.saCode
        // If there is no preferred sale associate, or its code is null or empty, the callback gets
        // onResult(null) and no request is made. A caller cannot tell this apart from a successful
        // response with null data.
        if (saCode.isNullOrEmpty()) {
            apolloCallback.onResult(null)
            return
        }
        val remoteRepository = LoveWallRemoteRepository.getLazyInstance()
        when (val result = remoteRepository.getSALoveWall(offset, count, saCode, withRelated)){
            is NetworkResult.Error -> apolloCallback.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> apolloCallback.onException(result.exception)
            is NetworkResult.Success -> apolloCallback.onResult((result.data as GetSALoveWallQuery.Data?)?.getSaleAssociateLoveWall)
        }
    }

    /**
     * The three cases work like this. If the color is liked and absent, it is added. If it is not
     * liked, it is removed, which does nothing when it is absent. If it is liked and already
     * present, nothing changes. For example, calling ("A", true) twice leaves one "A", and ("A",
     * false) then empties the list.
     */
    fun setLikedStyleColor(stylecolor: String, liked: Boolean) {
        when {
            (likedStyleColors.contains(stylecolor).not() && liked) -> { likedStyleColors.add(stylecolor) }
            (liked.not()) -> { likedStyleColors.remove(stylecolor) }
            else -> { }
        }
    }

    suspend fun getGenderFilters(apolloCallback: ApolloCallback<Any?>) {
        val remoteRepository = LoveWallRemoteRepository.getLazyInstance()
        when (val result = remoteRepository.getLoveWallGendersFilters()){
            is NetworkResult.Error -> apolloCallback.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> apolloCallback.onException(result.exception)
            is NetworkResult.Success -> apolloCallback.onResult((result.data as LoveWallGendersFiltersQuery.Data?)?.productFilterValues)
        }
    }

    suspend fun getColorFilters(apolloCallback: ApolloCallback<Any?>) {
        // The color values are narrowed by the chosen Genders items only. When no Genders entry
        // exists, the safe call gives null before nullIfEmpty runs. Other filter types are ignored
        // here.
        val genders = this.productFilters.find { it.type == ProductFilterType.Genders }?.items.nullIfEmpty()
        val remoteRepository = LoveWallRemoteRepository.getLazyInstance()
        when (val result = remoteRepository.getLoveWallColorsFilters(genders)){
            is NetworkResult.Error -> apolloCallback.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> apolloCallback.onException(result.exception)
            is NetworkResult.Success -> apolloCallback.onResult((result.data as LoveWallColorsFiltersQuery.Data?)?.productFilterValues)
        }
    }

    suspend fun getFilteredLoveWall(offset: Int, count: Int, withRelated: Boolean, apolloCallback: ApolloCallback<Any?>) {
        // find takes the first entry of each type, so if productFilters holds two Genders entries,
        // only the first one's items are sent.
        val genders = this.productFilters.find { it.type == ProductFilterType.Genders }?.items.nullIfEmpty()
        val materials = this.productFilters.find { it.type == ProductFilterType.Materials }?.items.nullIfEmpty()
        val colors = this.productFilters.find { it.type == ProductFilterType.Colors }?.items.nullIfEmpty()
        val sizes = this.productFilters.find { it.type == ProductFilterType.Sizes }?.items.nullIfEmpty()
        // Without a preferred store, or with a null jdacode, an empty string is sent as the store
        // code rather than null.
        val jdaCode = UserManager.getInstance().getPreferredStore()?.storeElement?.jdacode.orEmpty()

        val remoteRepository = LoveWallRemoteRepository.getLazyInstance()
        when (val result = remoteRepository.getLoveWallAvailableProducts(offset, count, jdaCode, genders, materials, colors, sizes, withRelated)){
            is NetworkResult.Error -> apolloCallback.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> apolloCallback.onException(result.exception)
            is NetworkResult.Success -> apolloCallback.onResult(result.data)
        }
    }

    suspend fun getUserLoveWall(offset: Int, count: Int, userId: Int, withRelated: Boolean, apolloCallback: ApolloCallback<Any?>) {
        val genders = this.productFilters.find { it.type == ProductFilterType.Genders }?.items.nullIfEmpty()
        val materials = this.productFilters.find { it.type == ProductFilterType.Materials }?.items.nullIfEmpty()
        val colors = this.productFilters.find { it.type == ProductFilterType.Colors }?.items.nullIfEmpty()
        val sizes = this.productFilters.find { it.type == ProductFilterType.Sizes }?.items.nullIfEmpty()
        // The content type is narrowed to PRODUCT only when the gender or color items are
        // non-empty. For example, with only Sizes chosen, type stays null even though sizes are
        // still sent.
        val type = if (!genders.isNullOrEmpty() || !colors.isNullOrEmpty()) LoveWallContentType.PRODUCT else null

        val remoteRepository = LoveWallRemoteRepository.getLazyInstance()
        // userId comes from the caller rather than UserManager. On success, only the getLoveWall
        // field of the cast data is delivered.
        when (val result = remoteRepository.getUserLoveWall(offset, count, userId, genders, materials, colors, sizes, type, withRelated)) {
            is NetworkResult.Error -> apolloCallback.onError(result.apolloError)
            is NetworkResult.ExceptionResult -> apolloCallback.onException(result.exception)
            is NetworkResult.Success -> apolloCallback.onResult((result.data as GetUserLoveWallQuery.Data?)?.getLoveWall)
        }
    }
}
