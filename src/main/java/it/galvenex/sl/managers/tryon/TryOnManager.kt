/*
 * Keeps a list of try-on products across restarts by storing it as JSON through PrefHelper. The
 * list is read back once, when the singleton is first built. Every public method that changes the
 * list rewrites the whole stored JSON right after the change. Products are keyed by stylecolor,
 * and both add methods first drop an existing entry with the same stylecolor, so adding a product
 * replaces its earlier entry.
 */
package it.galvenex.sl.managers.tryon

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.TryOnProduct
import java.lang.reflect.Type

class TryOnManager private constructor() : ManagerCallbacks() {

    companion object {

        val instance by lazy { TryOnManager() }
        

        // The other spellings callers use for the same instance.
        @JvmName("obtainLazyInstance") fun getLazyInstance(): TryOnManager = instance
        @JvmName("obtainInstanceLazy") fun getInstanceLazy(): TryOnManager = instance
        val lazyInstance: TryOnManager get() = instance
    }

    /**
     * The TypeToken captures the generic list type, which Gson needs to build TryOnProduct
     * elements rather than generic maps.
     */
    private val tryOnProductsType: Type = object : TypeToken<List<TryOnProduct?>?>(
    ) {}.type

    private var tryOnProducts: MutableList<TryOnProduct> = mutableListOf()

    init {

        //Recuperiamo eventuali elementi contenuti
        if (!PrefHelper.instance.tryOnManagerElements.isNullOrEmpty())
            // A null or empty stored string leaves the fresh empty list in place; otherwise the
            // parsed list replaces it.
            tryOnProducts = Gson().fromJson(PrefHelper.instance.tryOnManagerElements, tryOnProductsType)

    }

    private fun removeExisting(product: Product){
        //Eliminiamo prima eventuali doppioni
        val existing = tryOnProducts.firstOrNull {
            it.product.stylecolor == product.stylecolor
        }
        if(existing != null)
            tryOnProducts.remove(existing)
    }

    /**
     * A replaced product moves to the end of the list, because its old entry is removed and the
     * new one is appended.
     */
    fun addProduct(item: TryOnProduct){

        //Eliminiamo prima eventuali doppioni
        removeExisting(item.product)

        tryOnProducts.add(item)
        PrefHelper.instance.tryOnManagerElements = Gson().toJson(tryOnProducts, tryOnProductsType)
    }

    fun addProductSelection(el: Product, selectedSizeForProduct: String, extendedSelectedSizeForProduct: String,
                            selectedProductSku: String,
                            currencySymbol: String,
                            currencyIso: String,
                            selectedProductPrice: String
    ){

        //Eliminiamo prima eventuali doppioni
        removeExisting(el)

        tryOnProducts.add(TryOnProduct(el, selectedSizeForProduct, extendedSelectedSizeForProduct, selectedProductSku, currencySymbol, currencyIso, selectedProductPrice));
        PrefHelper.instance.tryOnManagerElements = Gson().toJson(tryOnProducts, tryOnProductsType)

    }

    fun clear() {

        tryOnProducts.clear()
        PrefHelper.instance.tryOnManagerElements = Gson().toJson(
            tryOnProducts,
            tryOnProductsType
        )
    }

    fun removeProduct(el: Product) {
        val existing = tryOnProducts.firstOrNull {
            it.product.stylecolor == el.stylecolor
        }
        try {
            tryOnProducts.remove(existing)
            PrefHelper.instance.tryOnManagerElements = Gson().toJson(tryOnProducts, tryOnProductsType)
        } catch (e: Exception) {
        }

    }

    fun containsProduct(product: Product): Boolean {
        val existing = tryOnProducts.any {
            it.product.stylecolor == product.stylecolor
        }
        return existing
    }

    /**
     * The product must already be in the list, since first throws NoSuchElementException when no
     * entry matches. A null SKU keeps the stored one, while the price is always overwritten.
     */
    fun updateProduct(
        product: Product,
        newSizeSelected: String,
        newExtendedSizeSelected: String,
        selectedProductSku: String?,
        newProductPrice: String
    ) {

        val existing = tryOnProducts.first {
            it.product.stylecolor == product.stylecolor
        }
        existing.apply {
            selectedSizeForProduct = newSizeSelected
            extendedSelectedSizeForProduct = newExtendedSizeSelected
            if(selectedProductSku != null){
                this.selectedProductSku = selectedProductSku
            }
            selectedProductPrice = newProductPrice
        }
        PrefHelper.instance.tryOnManagerElements = Gson().toJson(tryOnProducts, tryOnProductsType)

    }

    val size: Int
        get() = tryOnProducts.size

    /**
     * Returns the internal list under a read-only type, so it still reflects later changes made
     * through this manager.
     */
    fun getTryOnProducts(): List<TryOnProduct?> {
        return tryOnProducts
    }
}
