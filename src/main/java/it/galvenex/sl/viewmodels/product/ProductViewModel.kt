/*
 * Holds the state behind a product detail screen: it downloads the product's pictures one at a
 * time, classifies each as light or dark from its dominant color, and runs catalogue, price, size
 * and user queries whose results land in LiveData fields for the screen to observe. The picture
 * chain starts at loadProduct and loops through loadNextPicture, Glide, setBitmapPalette,
 * applyPaletteTone and showNextPicture, sharing pictureIndex, pictureBitmaps and colorTones. It
 * ends by setting true on liveDataSource, which the mediator from getLoadingState forwards. Each
 * query method launches in viewModelScope and hands a manager a callback. Results go to that
 * method's own LiveData, while failures post null or false there or go to the inherited error and
 * exception fields. Several queries first fetch the user's ecom store code and then chain into a
 * second call with it.
 */
package it.galvenex.sl.viewmodels.product

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.palette.graphics.Palette
import com.apollographql.apollo3.api.Error
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import it.galvenex.sl.appModule.SLApp
import it.galvenex.sl.helpers.extensions.getVersionUrlWithFallback
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.catalogue.CatalogueManager
import it.galvenex.sl.managers.products.ProductManager
import it.galvenex.sl.managers.tryon.TryOnManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.Product
import it.galvenex.sl.query.PDPCatalogueGetProductsQuery
import it.galvenex.sl.query.ProductEcomPricesQuery
import it.galvenex.sl.query.ProductSizesByProductFunctionQuery
import it.galvenex.sl.query.ProductsVariationsQuery
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.ui.activities.base.BaseActivity.ThemeMode
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import kotlinx.coroutines.launch
import kotlin.math.sqrt

class ProductViewModel(application: Application) : LoveWallViewModel(application) {

    /**
     * Position in product.pictures of the picture being loaded; also the key under which its tone
     * is stored in colorTones.
     */
    private var pictureIndex = 0
    lateinit var product: Product
    /**
     * Only pictures that actually loaded are added, in order, so after a skipped picture a
     * bitmap's position here is lower than its pictureIndex key in colorTones.
     */
    private val pictureBitmaps = ArrayList<Bitmap>()
    var scale = 0f
    /**
     * Light or dark tone per picture position, read back through getSizeType; positions of skipped
     * pictures get no entry.
     */
    private val colorTones = SparseArray<ThemeMode>()
    /**
     * Loading-finished signal exposed by getLoadingState; it is fed only through liveDataSource,
     * as wired up in init.
     */
    private val loadingLiveData by lazy { MediatorLiveData<Boolean?>() }
    private val liveDataSource by lazy { MutableLiveData<Boolean?>() }
    private val _priceLiveData: MutableLiveData<ProductEcomPricesQuery.Price?> = MutableLiveData<ProductEcomPricesQuery.Price?>()
    private val sizeLiveData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    private val sizeTypeLiveData: MutableLiveData<List<String?>?> = MutableLiveData<List<String?>?>()
    private val sizeTypeFlagLiveData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    private val errorLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    private val getErrorLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    private val _availabilityLiveData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    private val getExceptionLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    private val exceptionLiveData: MutableLiveData<String?> = MutableLiveData()
    /**
     * Each newly loaded bitmap is posted here, so observers receive the pictures one by one as the
     * chain advances.
     */
    private val mutableLoadingLiveData by lazy { MediatorLiveData<Bitmap?>() }

    init {
        val mediator = loadingLiveData
        val source = liveDataSource
        // Forwards every value set on liveDataSource to the mediator unchanged, so the picture
        // chain only has to set the private source.
        mediator.addSource(source) {
            mediator.value = it
        }
    }

    /**
     * Turns a picture's dominant color into a tone and then advances the chain; because it runs
     * from the Palette callback, the next picture starts only after the current one has been
     * analysed.
     */
    private fun applyPaletteTone(palette: Palette?) {
        // White is the fallback when the palette finds no dominant swatch, and white classifies as
        // LIGHT.
        val color = palette?.getDominantColor(Color.WHITE)!!
        val rgb = intArrayOf(Color.red(color), Color.green(color), Color.blue(color))
        // perceived brightness of the color
        val luminance = sqrt(rgb[0].toDouble() * rgb[0] * 0.241 + rgb[1].toDouble() * rgb[1] * 0.691 + rgb[2].toDouble() * rgb[2] * 0.068).toInt()
        // The weights sum to 1, so white gives sqrt(255²) = 255 and is LIGHT, while pure red gives
        // sqrt(65025 × 0.241) ≈ 125 and is DARK; 200 is the cut-off.
        val tone = if (luminance >= 200) ThemeMode.LIGHT else ThemeMode.DARK
        // Replaces the provisional LIGHT entry that onResourceReady stored for this same position.
        colorTones.append(pictureIndex, tone)
        showNextPicture()
    }

    /**
     * Fetches catalogue products for the style colors in the given store and posts the catalogue
     * to errorLiveData, which getErrors returns. Null arguments are sent as empty values, and any
     * failure posts null.
     */
    private fun loadStyleColors(stylecolors: List<String?>?, storecode: String?, from_cache: Boolean) {
        viewModelScope.launch {
            CatalogueManager.getLazyInstance().loadPdpProducts(storecode.orEmpty(), stylecolors.orEmpty(), from_cache, object : ManagerCallbacks.ApolloCallback<PDPCatalogueGetProductsQuery.Catalogue?> {
                override fun onResult(result: PDPCatalogueGetProductsQuery.Catalogue?) {
                    errorLiveData.value = result
                }

                override fun onError(error: Error) {
                    errorLiveData.value = null
                }

                override fun onException(e: Exception?) {
                    errorLiveData.value = null
                }
            })
        }
    }

    /**
     * Loads the picture at pictureIndex as a bitmap. A missing or empty Ecom URL, or a failed
     * download, skips straight to the next picture, so one bad picture does not stop the chain.
     */
    private fun loadNextPicture() {
        val picture = product.pictures!![pictureIndex]
        var pictureUrl = picture.pictureElement.getVersionUrlWithFallback("Ecom")
        if (pictureUrl == null || pictureUrl.isEmpty()) {
            showNextPicture()
        } else {
            val app = SLApp.instance!!
            val context = app.applicationContext
            val height = SlUtils.getScreenHeight(context)
            val width = SlUtils.getScreenWidth(context)
            // Requests the bitmap at the screen's width and height instead of the source image
            // size.
            val requestOptions = Glide.with(SLApp.instance!!.applicationContext).asBitmap().override(width, height)
            requestOptions.load(pictureUrl).into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                    //empty
                }

                // The tone is first set to LIGHT so the position has an entry before palette
                // generation finishes; applyPaletteTone later replaces it and moves on.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    colorTones.append(pictureIndex, ThemeMode.LIGHT)
                    pictureBitmaps.add(resource)
                    setBitmapPalette(resource)
                    mutableLoadingLiveData.value = resource
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    showNextPicture()
                }
            })
        }
    }

    /**
     * Builds the extra parameters from the store code and then the preferred store's JDA code,
     * each added only when non-empty. With a null store code and a JDA code present, the list
     * holds just that one entry; with neither, it is empty. Null style colors are dropped before
     * the query, and a null result is posted as an empty list.
     */
    private fun loadProductSizes(stylecolors: List<String?>?, storecode: String?, fromCache: Boolean) {
        val extraParams = ArrayList<String>()
        if (storecode != null && !storecode.isEmpty())
        extraParams.add(storecode)
        val jdacode = getStoreJdaCode()
        if (jdacode != null && !jdacode.isEmpty()) {
            extraParams.add(jdacode)
        }
        viewModelScope.launch {
            ProductManager.getLazyInstance().fetchSuggestions(stylecolors?.filterNotNull(), extraParams, fromCache, object : ManagerCallbacks.ApolloCallback<List<String?>?> {
                override fun onResult(result: List<String?>?) {
                    sizeTypeLiveData.value = result ?: ArrayList()
                }

                override fun onError(error: Error) {
                    // Errors and exceptions go to the fields inherited from the base view model,
                    // so sizeTypeLiveData keeps its last value.
                    this@ProductViewModel.error.value = error
                }

                override fun onException(e: Exception?) {
                    exception.value = e
                }
            })
        }
    }

    /**
     * Moves to the next picture position and, once past the last one, signals that loading is
     * finished. It is reached from skips, failed loads and palette results, and each of these
     * paths advances the index once per picture.
     */
    private fun showNextPicture() {
        pictureIndex++
        if (pictureIndex < product.pictures!!.size) {
            loadNextPicture()
        } else {
            liveDataSource.value = true
        }
    }

    /**
     * Saves the user's size for a size type, sending a null size as empty; errors are not
     * overridden here, so only a result or an exception touches this view model's fields.
     */
    private fun loadStyleSave(sizeType: String, newSize: String?) {
        viewModelScope.launch {
            UserManager.getLazyInstance().updateSizes(sizeType, newSize.orEmpty(), object : ManagerCallbacks.ApolloCallback<Boolean?> {
                override fun onResult(result: Boolean?) {
                    _availabilityLiveData.value = result
                }

                override fun onException(e: Exception?) {
                    exception.value = e
                }
            })
        }
    }

    /**
     * Palette generation runs asynchronously and calls applyPaletteTone when it is done.
     */
    private fun setBitmapPalette(bitmap: Bitmap) {
        Palette.from(bitmap).generate { palette ->
            applyPaletteTone(palette)
        }
    }

    /**
     * Returns the list itself, not a copy, so later loads and the clear in loadProduct are visible
     * through it.
     */
    fun getPictureBitmaps(): MutableList<Bitmap> {
        return pictureBitmaps
    }

    /**
     * A null or empty style color returns without posting anything. Otherwise the store code is
     * fetched first, and the catalogue query runs only when that code is non-empty; every other
     * outcome posts null to errorLiveData.
     */
    fun loadUserStyle(stylecolor: String?, from_cache: Boolean) {
        if (stylecolor == null || stylecolor.isEmpty()) {
            return
        }
        viewModelScope.launch {
            UserManager.getLazyInstance().fetchEcomStoreCode(object : ManagerCallbacks.ApolloCallback<String?> {
                override fun onResult(result: String?) {
                    if (result != null && !result.isEmpty()) loadStyleColors(listOf(stylecolor), result, from_cache) else errorLiveData.value = null
                }

                override fun onError(error: Error) {
                    errorLiveData.value = null
                }

                override fun onException(e: Exception?) {
                    errorLiveData.value = null
                }
            })
        }
    }

    /**
     * Posts true when the first size for the product function has a non-empty siebelSizeType, and
     * false otherwise, including when the result is null.
     */
    fun loadProductFunction(productFunction: String) {
        viewModelScope.launch {
            ProductManager.getLazyInstance().fetchFirstSize(productFunction, object : ManagerCallbacks.ApolloCallback<ProductSizesByProductFunctionQuery.ProductSize?> {
                override fun onResult(result: ProductSizesByProductFunctionQuery.ProductSize?) {
                    sizeTypeFlagLiveData.value = !result?.siebelSizeType.isNullOrEmpty()
                }

                override fun onException(e: Exception?) {
                    exception.value = e
                }
            })
        }
    }

    /**
     * Null when there is no preferred store or when it has no store element.
     */
    fun getStoreJdaCode(): String? {
        val preferredStore = UserManager.getLazyInstance().getPreferredStore()
        return if (preferredStore == null || preferredStore.storeElement == null) {
            null
        } else preferredStore.storeElement.jdacode
    }

    /**
     * Returns the first sale associate of the user's preferred store whose preferred flag is true;
     * a null user, store or list, or no match, gives null.
     */
    fun getSaleAssociate(): UserElement.SaleAssociate? {
        val user = UserManager.getLazyInstance().userElement
        if (user == null || user.preferredStore == null || user.preferredStore.saleAssociates == null) {
            return null
        }
        for (saleAssociate in user.preferredStore.saleAssociates) {
            if (saleAssociate != null && saleAssociate.preferred == true) {
                return saleAssociate
            }
        }
        return null
    }

    fun isTryOnAvailable(el: Product): Boolean {
        return TryOnManager.getLazyInstance().containsProduct(el)
    }

    /**
     * Returns the user manager's isProspect result as it stands.
     */
    fun isUserLogged(): Boolean {
        return UserManager.getLazyInstance().isProspect()
    }

    /**
     * Posts the fetched ecom store code to exceptionLiveData, which getExceptions returns, or null
     * on any failure.
     */
    fun loadPreferredSaleAssociate() {
        viewModelScope.launch {
            UserManager.getLazyInstance().fetchEcomStoreCode(object : ManagerCallbacks.ApolloCallback<String?> {
                override fun onResult(result: String?) {
                    exceptionLiveData.value = result
                }

                override fun onError(error: Error) {
                    exceptionLiveData.value = null
                }

                override fun onException(e: Exception?) {
                    exceptionLiveData.value = null
                }
            })
        }
    }

    /**
     * Null style colors are dropped; the product list goes to getErrorLiveData, which getErrorData
     * returns.
     */
    fun loadStyleColorAvailability(stylecolors: List<String?>, fromCache: Boolean) {
        viewModelScope.launch {
            ProductManager.getLazyInstance().fetchProductsByStylecolors(stylecolors.filterNotNull(), fromCache, object : ManagerCallbacks.ApolloCallback<List<Product>?> {
                override fun onResult(result: List<Product>?) {
                    getErrorLiveData.value = result
                }

                override fun onError(error: Error) {
                    super.onError(error)
                    this@ProductViewModel.error.value = error
                }

                override fun onException(e: Exception?) {
                    exception.value = e
                }
            })
        }
    }

    /**
     * Fetches the store code and then loads product sizes with it. A failed fetch still loads
     * sizes with a null store code, so only the JDA code can end up in the extra parameters.
     */
    fun refreshStyleColors(styleColors: List<String?>, from_cache: Boolean) {
        viewModelScope.launch {
            UserManager.getLazyInstance().fetchEcomStoreCode(object : ManagerCallbacks.ApolloCallback<String?> {
                override fun onResult(result: String?) {
                    loadProductSizes(styleColors, result, from_cache)
                }

                override fun onError(error: Error) {
                    loadProductSizes(styleColors, null, from_cache)
                }

                override fun onException(e: Exception?) {
                    loadProductSizes(styleColors, null, from_cache)
                }
            })
        }
    }

    /**
     * Posts the variations to getExceptionLiveData, which getStyleColorsLiveData returns; a null
     * result becomes an empty list.
     */
    fun saveStyleColor(styleColors: String, from_cache: Boolean) {
        viewModelScope.launch {
            ProductManager.getLazyInstance().fetchVariations(styleColors, from_cache, object : ManagerCallbacks.ApolloCallback<List<ProductsVariationsQuery.Variation>?> {
                override fun onResult(result: List<ProductsVariationsQuery.Variation>?) {
                    getExceptionLiveData.value = result ?: ArrayList<ProductsVariationsQuery.Variation>()
                }

                override fun onException(e: Exception?) {
                    exception.value = e
                }
            })
        }
    }

    /**
     * These getters hand out the backing fields themselves; the ones typed as MutableLiveData also
     * let callers set values.
     */
    fun getErrors(): MutableLiveData<Any?> {
        return errorLiveData
    }

    fun getExceptions(): MutableLiveData<String?> {
        return exceptionLiveData
    }

    fun getErrorData(): LiveData<Any?> {
        return getErrorLiveData
    }

    fun getPictureLiveData(): MediatorLiveData<Bitmap?> {
        return mutableLoadingLiveData
    }

    fun getLoadingState(): MediatorLiveData<Boolean?> {
        return loadingLiveData
    }

    val priceLiveData: LiveData<ProductEcomPricesQuery.Price?>
        get() = _priceLiveData

    fun getSizeLiveData(): MutableLiveData<Boolean?> {
        return sizeLiveData
    }

    fun getSizeTypeLiveData(): MutableLiveData<List<String?>?> {
        return sizeTypeLiveData
    }

    fun getSizeTypeFlagLiveData(): LiveData<Boolean?> {
        return sizeTypeFlagLiveData
    }

    val availabilityLiveData: LiveData<Boolean?>
        get() = _availabilityLiveData

    fun getStyleColorsLiveData(): MutableLiveData<Any?> {
        return getExceptionLiveData
    }

    /**
     * Entry point of the picture chain. It resets the index, bitmaps and tones, then either
     * signals at once that loading is finished when there are no pictures or starts with the first
     * one.
     */
    fun loadProduct(product: Product) {
        this.product = product
        pictureIndex = 0
        pictureBitmaps.clear()
        colorTones.clear()
        if (product.pictures == null || product.pictures!!.isEmpty()) {
            liveDataSource.value = true
        } else {
            loadNextPicture()
        }
    }

    /**
     * Fetches the store code and then the price; when that fetch fails, the price is still
     * requested with a null store code.
     */
    fun loadStyleColor(stylecolor: String) {
        viewModelScope.launch {
            UserManager.getLazyInstance().fetchEcomStoreCode(object : ManagerCallbacks.ApolloCallback<String?> {
                override fun onResult(result: String?) {
                    loadColorPictures(stylecolor, result)
                }

                override fun onError(error: Error) {
                    loadColorPictures(stylecolor, null)
                }

                override fun onException(e: Exception?) {
                    loadColorPictures(stylecolor, null)
                }
            })
        }
    }

    /**
     * Posts the price, or null on an error or exception; in those cases the failure also goes to
     * the inherited error or exception field.
     */
    private fun loadColorPictures(stylecolor: String?, storecode: String?) {
        viewModelScope.launch {
            ProductManager.getLazyInstance().fetchProductPrice(stylecolor, storecode, object : ManagerCallbacks.ApolloCallback<ProductEcomPricesQuery.Price?> {
                override fun onResult(result: ProductEcomPricesQuery.Price?) {
                    _priceLiveData.value = result
                }

                override fun onError(error: Error) {
                    super.onError(error)
                    _priceLiveData.value = null
                    this@ProductViewModel.error.value = error
                }

                override fun onException(e: Exception?) {
                    _priceLiveData.value = null
                    exception.value = e
                }
            })
        }
    }

    /**
     * Posts true only when the suggestion check returns true; a null result or an exception posts
     * false.
     */
    fun loadStyleColorAvailabilityFor(styleColor: String, fromCache: Boolean) {
        viewModelScope.launch {
            ProductManager.getLazyInstance().hasSuggestions(mutableListOf(styleColor), fromCache, object : ManagerCallbacks.ApolloCallback<Boolean?> {
                override fun onResult(result: Boolean?) {
                    sizeLiveData.value = result == true
                }

                override fun onException(e: Exception?) {
                    sizeLiveData.value = false
                }
            })
        }
    }

    fun removeFromTryOn(el: Product) {
        TryOnManager.getLazyInstance().removeProduct(el)
    }

    /**
     * Returns the tone stored for a picture position, or null when that position was skipped or
     * has not finished loading.
     */
    fun getSizeType(id: Int): ThemeMode? {
        return colorTones[id]
    }

    /**
     * Chains two calls: it looks up the first size for the product function and saves newSize
     * under its siebelSizeType only when that type is non-empty. Otherwise nothing is saved or
     * posted.
     */
    fun loadSizeType(newSize: String, productFunction: String) {
        viewModelScope.launch {
            ProductManager.getLazyInstance().fetchFirstSize(productFunction, object : ManagerCallbacks.ApolloCallback<ProductSizesByProductFunctionQuery.ProductSize?> {
                override fun onResult(result: ProductSizesByProductFunctionQuery.ProductSize?) {
                    if (!result?.siebelSizeType.isNullOrEmpty()) {
                        loadStyleSave(result?.siebelSizeType!!, newSize)
                    }
                }

                override fun onException(e: Exception?) {
                    exception.value = e
                }
            })
        }
    }
}
