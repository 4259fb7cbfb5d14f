/*
 * Wraps the suspend fetches of the product remote repository and hands each NetworkResult to an
 * ApolloCallback. Error goes to onError, ExceptionResult to onException, and Success goes to
 * onResult with only the part of the data that callers use; hasSuggestions is the one exception
 * and reports every failure as false. It also keeps one shared in-memory product list, which
 * setProducts replaces and getProducts exposes. fetchProductPrice adds the preferred store taken
 * from UserManager to the code it is given.
 */
package it.galvenex.sl.managers.products

import it.galvenex.sl.helpers.extensions.toProductFromStylecolors
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.Product
import it.galvenex.sl.query.ProductEcomPricesQuery
import it.galvenex.sl.query.ProductsSuggestionsQuery
import it.galvenex.sl.query.ProductsVariationsQuery
import it.galvenex.sl.query.TRUNKSHOW.ProductsByStylecolorsV2Query
import it.galvenex.sl.repositories.remote.ProductRemoteRepository
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult
import it.galvenex.sl.type.ProductType

class ProductManager : ManagerCallbacks() {
    companion object{
        /**
         * The default lazy mode is synchronized, so concurrent first calls still build only one
         * instance.
         */
        private val instanceHolder: Lazy<ProductManager> = lazy { ProductManager()
        }
        fun getInstance(): ProductManager {
            return instanceHolder.value
        }

        // The other spellings callers use for the same instance.
        val lazyInstance: ProductManager get() = instanceHolder.value
        /**
         * On the JVM these getters would clash with getInstance() and getLazyInstance(), so
         * JvmName gives them separate names; every accessor returns the same object.
         */
        @get:JvmName("instanceOf") val instance: ProductManager get() = instanceHolder.value
        @JvmName("obtainLazyInstance") fun getLazyInstance(): ProductManager = instanceHolder.value
    }

    private val products: MutableList<Product> = mutableListOf()

    /**
     * A null or empty input gives a new empty list. Null entries are skipped, so [a, null, b]
     * yields two products.
     */
    private fun List<ProductsByStylecolorsV2Query.ProductsByStylecolorsV2?>?.toProducts(): MutableList<Product>
    {
        if (this == null) return mutableListOf()
        if(this.isEmpty())  return mutableListOf()
        return this.mapNotNull {
            it?.toProductFromStylecolors
        }.toMutableList()
    }

    fun setProducts(products: MutableList<Product>)
    {
        // Clearing and refilling keeps the same list object, so a list already handed out by
        // getProducts shows the new contents.
        this.products.clear()
        this.products.addAll(products)
    }

    /**
     * Returns the live list, not a copy, so a caller's changes alter the manager's state.
     */
    fun getProducts(): MutableList<Product>
    {
        return products
    }

    fun Product?.isRetailProduct(): Boolean
    {
        // A null product has a null type, which matches none of the three retail types, so the
        // result is false.
        return this?.type == ProductType.FPP_RETAIL || this?.type == ProductType.ECOM_RETAIL || this?.type == ProductType.RETAIL_ONLY
    }

    suspend fun hasSuggestions(stylecolors: MutableList<String>?, isStaging: Boolean, callback: ApolloCallback<Any?>)
    {
        // Only the first returned product's suggestions are checked. Errors and exceptions also
        // give false, so a caller cannot tell a failure apart from having no suggestions.
        val res = ProductRemoteRepository.getInstanceLazy().fetchProductsHasSuggestions(stylecolors.orEmpty(), isStaging)
        when(res)
        {
            is NetworkResult.Error ->  callback.onResult(false)
            is NetworkResult.ExceptionResult ->  callback.onResult(false)
            is NetworkResult.Success ->  {
                val suggestions = res.data?.productsByStylecolors?.firstOrNull()?.suggestions

                if(suggestions.isNullOrEmpty())
                {
                    callback.onResult(false)
                }
                else
                {
                    callback.onResult(true)
                }
            }
        }
    }

    suspend fun fetchProductPrice(styleColor: String?, jdaCode: String?, callback: ApolloCallback<Any?>)
    {
        //prices are requested for the given jdacode and for the preferred store's jdacode;
        //the price for the given jdacode wins over the preferred store's one

        val preferredStore = UserManager.getInstance().getPreferredStore()
        val preferredJdaCode = preferredStore?.storeElement?.jdacode
        // When neither code is usable, the callback gets null and no request is sent.
        if(preferredJdaCode.isNullOrEmpty() && jdaCode.isNullOrEmpty())
        {
            callback.onResult(null)
            return
        }
        else
        {
            //collect the jdacodes that are set
            val jdaCodes = mutableListOf<String>()
            // The given code goes first and the preferred one second; if both are the same, the
            // list holds that code twice.
            if(!jdaCode.isNullOrEmpty())
            {
                jdaCodes.add(jdaCode)
            }
            if(!preferredJdaCode.isNullOrEmpty())
            {
                jdaCodes.add(preferredJdaCode)
            }

            val res = ProductRemoteRepository.getInstanceLazy().fetchProductEcomPrices(styleColor.orEmpty(), jdaCodes.toList())

            when(res)
            {
                is NetworkResult.Error ->  callback.onError(res.apolloError)
                is NetworkResult.ExceptionResult ->  callback.onException(res.exception)
                is NetworkResult.Success ->  {
                    // A missing product is reported as a null price, not as an error.
                    if(res.data?.productByStylecolor == null)
                    {
                        callback.onResult(null)
                        return
                    }

                    var jdaCodePrice: ProductEcomPricesQuery.Price? = null
                    if(!jdaCode.isNullOrEmpty())
                    {
                        // Only the first SKU's prices are searched, and store codes are compared
                        // ignoring case. A price with no store never matches, because a null code
                        // equals only null.
                        jdaCodePrice = res.data?.productByStylecolor?.pricesBySkus?.firstOrNull()?.prices?.find {
                            it?.store?.jdacode.equals(jdaCode, true)
                        }
                    }

                    var preferredStorePrice: ProductEcomPricesQuery.Price? = null
                    if(!preferredJdaCode.isNullOrEmpty())
                    {
                        preferredStorePrice = res.data?.productByStylecolor?.pricesBySkus?.firstOrNull()?.prices?.find {
                            it?.store?.jdacode.equals(preferredJdaCode, true)
                        }
                    }

                   // If the given code "A1" and the preferred code "B2" both have prices, the
                   // price for A1 is returned. If only B2 has one, B2's price is returned, and if
                   // neither does, the result is null.
                   callback.onResult(jdaCodePrice ?: preferredStorePrice)
                }
            }
        }
    }



    //fetch size availability
    suspend fun fetchSizeAvailability(styleColor : String?, sizeCode: String?, isStaging: Boolean, callback: ApolloCallback<Any?>)
    {
        // A null styleColor becomes empty, while sizeCode is passed on unchanged, even when it is
        // null.
        val res = ProductRemoteRepository.getInstanceLazy().fetchProductSizeAvailability(styleColor.orEmpty(), sizeCode, isStaging)
        when(res)
        {
            is NetworkResult.Error ->  callback.onError(res.apolloError)
            is NetworkResult.ExceptionResult ->  callback.onException(res.exception)
            is NetworkResult.Success ->  callback.onResult(res.data?.productByStylecolor)
        }
    }

    //fetch products
    suspend fun fetchProductsByStylecolors(stylecolors: List<String>?, isStaging: Boolean, callback: ApolloCallback<Any?>)
    {
        val res = ProductRemoteRepository.getInstanceLazy().fetchProductsByStylecolors(stylecolors.orEmpty(), isStaging)
        when(res)
        {
            is NetworkResult.Error ->  callback.onError(res.apolloError)
            is NetworkResult.ExceptionResult ->  callback.onException(res.exception)
            is NetworkResult.Success ->  callback.onResult(res.data?.productsByStylecolorsV2.toProducts())
        }
    }

    //fetch suggestion
    suspend fun fetchSuggestions(stylecolors: List<String>?, skus: List<String>?, isStaging: Boolean, callback: ApolloCallback<Any?>)
    {
        val res = ProductRemoteRepository.getInstanceLazy().fetchProductsSuggestions(stylecolors.orEmpty(), skus, isStaging)
        when(res)
        {
            is NetworkResult.Error ->  callback.onError(res.apolloError)
            is NetworkResult.ExceptionResult ->  callback.onException(res.exception)
            is NetworkResult.Success ->  {
                val suggestions = res.data?.productsByStylecolors?.firstOrNull()?.suggestions

                // A missing suggestion list is reported as an empty list, so onResult always
                // receives a mutable list here.
                if(suggestions == null)
                {
                    callback.onResult(mutableListOf<ProductsSuggestionsQuery.Suggestion>())
                }
                else
                {
                    // The result is a mutable copy of the suggestion list.
                    callback.onResult(suggestions.toMutableList())
                }
            }
        }
    }

    //fetch variations
    suspend fun fetchVariations(stylecolor: String?, isStaging: Boolean, callback: ApolloCallback<Any?>)
    {

        val res = ProductRemoteRepository.getInstanceLazy().fetchProductsVariations(stylecolor.orEmpty(), isStaging)
        when(res)
        {
            is NetworkResult.Error ->  callback.onError(res.apolloError)
            is NetworkResult.ExceptionResult ->  callback.onException(res.exception)
            is NetworkResult.Success ->  {
                val variations = res.data?.productByStylecolor?.variations

                // The same rule applies to variations: null becomes an empty mutable list.
                if(variations == null)
                {
                    callback.onResult(mutableListOf<ProductsVariationsQuery.Variation>())
                }
                else
                {
                    callback.onResult(variations.toMutableList())
                }
            }
        }
    }

    //fetch first size
    suspend fun fetchFirstSize(stylecolor: String?, callback: ApolloCallback<Any?>)
    {

        // Unlike the other fetches, the stylecolor is passed without orEmpty, so it may be null.
        // The callback gets the first size, or null when the list is missing or empty.
        val res = ProductRemoteRepository.getInstanceLazy().fetchProductSizesByFunction(stylecolor)
        when(res)
        {
            is NetworkResult.Error ->  callback.onError(res.apolloError)
            is NetworkResult.ExceptionResult ->  callback.onException(res.exception)
            is NetworkResult.Success ->  callback.onResult(res.data?.config?.productSizes?.firstOrNull())
        }
    }

}
