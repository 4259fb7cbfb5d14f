/*
 * Backs the love wall screens by starting requests through LoveWallManager inside viewModelScope
 * and publishing each callback result into its own LiveData holder. Failures from every request go
 * to the inherited error and exception holders instead of the result holders. Filter choices are
 * not kept here; they are read and written through LoveWallManager, so a new set of filters must
 * be stored before a filtered load reflects it. Try-on calls are delegated to
 * AppointmentTryOnManager, which keeps a pending list and a saved list that these methods query,
 * edit, commit or revert.
 */
package it.galvenex.sl.viewmodels.lovewall

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.managers.lovewall.LoveWallManager
import it.galvenex.sl.managers.products.ProductManager
import it.galvenex.sl.managers.tryon.AppointmentTryOnElement
import it.galvenex.sl.managers.tryon.AppointmentTryOnManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.filters.ProductFiltersChoosed
import it.galvenex.sl.query.GetLoveWallAvailableProductsQuery
import it.galvenex.sl.query.GetSALoveWallQuery
import it.galvenex.sl.query.GetUserLoveWallQuery
import it.galvenex.sl.query.LikeImageMutation
import it.galvenex.sl.query.LoveWallColorsFiltersQuery
import it.galvenex.sl.query.LoveWallGendersFiltersQuery
import it.galvenex.sl.viewmodels.config.ColorsViewModel
import kotlinx.coroutines.launch

/**
 * Results are exposed through read-only getters over private mutable holders, except the two
 * filter holders, which are exposed as MutableLiveData so callers can also write them.
 */
class LoveWallViewModel(application: Application): ColorsViewModel(application) {
    /**
     * Filled only by loadColorFilters and loadGenderFilters; a null result from the manager is
     * stored as is.
     */
    private val productColorFilter = MutableLiveData<LoveWallColorsFiltersQuery.ProductFilterValues>()
    private val productGenderFilter = MutableLiveData<LoveWallGendersFiltersQuery.ProductFilterValues>()

    /**
     * The wall holders are nullable, so observers must handle a null value as well as a loaded
     * wall.
     */
    private val userWall = MutableLiveData<GetUserLoveWallQuery.GetLoveWall?>()
    private val saleWall = MutableLiveData<GetSALoveWallQuery.GetSaleAssociateLoveWall?>()
    private val likeImageResult = MutableLiveData<LikeImageMutation.AddImageToLoveWall?>()
    /**
     * Although typed as Boolean, onResult receives a Boolean? and stores it directly, so observers
     * can see null.
     */
    private val likeLoveWallItemResult = MutableLiveData<Boolean>()

    private val tryOnElements = MutableLiveData<ArrayList<AppointmentTryOnElement>>()
    /**
     * Holds the whole query Data rather than a list, so each load replaces the previous value and
     * earlier pages are not kept here.
     */
    private val availableProducts = MutableLiveData<GetLoveWallAvailableProductsQuery.Data>()

    val colorFilters: MutableLiveData<LoveWallColorsFiltersQuery.ProductFilterValues>
        get() = productColorFilter

    val genderFilters: MutableLiveData<LoveWallGendersFiltersQuery.ProductFilterValues>
        get() = productGenderFilter

    val addImageResult: LiveData<LikeImageMutation.AddImageToLoveWall?>
        get() = likeImageResult

    val likedResult: LiveData<Boolean>
        get() = likeLoveWallItemResult

    val saleAssociateWall: LiveData<GetSALoveWallQuery.GetSaleAssociateLoveWall?>
        get() = saleWall

    val userLoveWall: LiveData<GetUserLoveWallQuery.GetLoveWall?>
        get() = userWall

    val loveWallAvailbleProducts: LiveData<GetLoveWallAvailableProductsQuery.Data>
        get() = availableProducts


    /**
     * Only builds the element; it is not stored until it is passed to addTryOn.
     */
    fun createTryOnElement(product: Product, size: String, extendedSize: String, sku: String): AppointmentTryOnElement {
        return AppointmentTryOnManager.getLazyInstance().createElement(
            product,
            size,
            extendedSize,
            sku
        )
    }

    /**
     * Checks the saved list, not the pending one read by hasTryOn and getTryOnItems.
     */
    fun isInTryOn(product: Product): Boolean {
        return AppointmentTryOnManager.getLazyInstance().containsSaved(product)
    }

    /**
     * Return true is pending elements list is not emtpy
     */
    fun hasTryOn(): Boolean {
        return !AppointmentTryOnManager.getLazyInstance().isPendingEmpty
    }

    /**
     * Return a list of element add to Try-On
     */
    fun getTryOnItems(): List<AppointmentTryOnElement>? {
        // May return null, so callers must handle both null and an empty list.
        return AppointmentTryOnManager.getLazyInstance().pendingElementsList
    }

    /**
     * Return true if saved elements is empty
     */
    fun isTryOnAvailable(): Boolean {
        // Reads the saved list, while hasTryOn reads the pending one, so the two can disagree.
        return AppointmentTryOnManager.getLazyInstance().isSavedEmpty
    }

    /**
     * Check if there are choosed filters
     * @return: true if at least one filter was choosed
     */
    fun hasChoosedFilters(): Boolean {
        return countChoosedFilters() > 0
    }

    /**
     * Count the number of choosed filters
     * @return: the number of choosed filters
     */
    fun countChoosedFilters(): Int {
        // Sums item counts across all filter groups, e.g. groups holding 2 and 1 items give 3;
        // groups with no items add nothing, so several empty groups still count as 0.
        var count = 0

        val choosedFilters = LoveWallManager.getInstance().getProductFilters()
        choosedFilters.forEach {
            count += it.items.size
        }

        return count
    }

    /**
     * Upload image
     * @param filePath: the path of new image
     */
    fun uploadImage(filePath: String) {
        // The request runs in viewModelScope, so its coroutine is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            // The upload goes through likeLoveWallImage, and its result is published through
            // addImageResult.
            LoveWallManager.getInstance().likeLoveWallImage(filePath, object : ApolloCallback<LikeImageMutation.AddImageToLoveWall?> {
                override fun onResult(result: LikeImageMutation.AddImageToLoveWall?) {
                    likeImageResult.value = result
                }

                override fun onError(error: Error) {
                    // Unlike the other callbacks in this class, this one also runs the default
                    // onError before setting the error holder.
                    super.onError(error)
                    this@LoveWallViewModel.error.value = error
                }

                override fun onException(exception: Exception?) {
                    this@LoveWallViewModel.exception.value = exception
                }

            })
        }
    }

    /**
     * Like or unlike a product or an image
     * @param contentId: the id of liked/unliked item
     */
    fun checkContentLike(contentId: String) {
        viewModelScope.launch {
            // Always calls unlikeLoveWallItem, whatever the item's current state; observers read
            // the outcome from likedResult.
            LoveWallManager.getInstance().unlikeLoveWallItem(contentId, object : ApolloCallback<Boolean> {
                override fun onResult(result: Boolean?) {
                    likeLoveWallItemResult.value = result
                }

                override fun onError(error: Error) {
                    this@LoveWallViewModel.error.value = error
                }

                override fun onException(exception: Exception?) {
                    this@LoveWallViewModel.exception.value = exception
                }

            })
        }
    }

    /**
     * Get the available products
     * @param page: the number of page to load
     * @param offset: the size of page to load
     * @param onlyFavourites: retrieve only liked products
     */
    fun loadAvailableProducts(page: Int, offset: Int, onlyFavourites: Boolean) {
        viewModelScope.launch {
            // The page, offset and favourites flag are passed through unchanged; each result
            // overwrites availableProducts, so any paging accumulation is up to the observer.
            LoveWallManager.getInstance().getFilteredLoveWall(page, offset, onlyFavourites, object :
                ApolloCallback<GetLoveWallAvailableProductsQuery.Data?> {
                override fun onResult(result: GetLoveWallAvailableProductsQuery.Data?) {
                    availableProducts.value = result
                }

                override fun onError(error: Error) {
                    this@LoveWallViewModel.error.value = error
                }

                override fun onException(exception: Exception?) {
                    this@LoveWallViewModel.exception.value = exception
                }

            })
        }
    }

    /**
     * Get products selected for a specific user
     * @param page: the number of page to load
     * @param offset: the size of page to load
     * @param userId: the id of the customer for which we want to load products
     * @param onlyFavourites: retrieve only liked products
     */
    fun loadUserWall(page: Int, offset: Int, userId: Int, onlyFavourites: Boolean) {
        viewModelScope.launch {
            // Same flow as loadAvailableProducts, but scoped to the customer given by userId, with
            // the result published to userLoveWall.
            LoveWallManager.getInstance().getUserLoveWall(page, offset, userId, onlyFavourites,
                object : ApolloCallback<GetUserLoveWallQuery.GetLoveWall?> {
                    override fun onResult(result: GetUserLoveWallQuery.GetLoveWall?) {
                        userWall.value = result
                    }

                    override fun onError(error: Error) {
                        this@LoveWallViewModel.error.value = error
                    }

                    override fun onException(exception: Exception?) {
                        this@LoveWallViewModel.exception.value = exception
                    }

                }
            )
        }
    }

    /**
     * Get the wall set by sale associate for calling customer
     * @param page: the number of page to load
     * @param offset: the size of page to load
     * @param onlyFavourites: retrieve only liked products
     */
    fun loadSaleWall(page: Int, offset: Int, onlyFavourites: Boolean) {
        viewModelScope.launch {
            // The result is published to saleAssociateWall, with failures routed the same way as
            // the other loads.
            LoveWallManager.getInstance().getSaleAssociateLoveWall(page, offset, onlyFavourites, object : ApolloCallback<GetSALoveWallQuery.GetSaleAssociateLoveWall?> {
                override fun onResult(result: GetSALoveWallQuery.GetSaleAssociateLoveWall?) {
                    saleWall.value = result
                }

                override fun onError(error: Error) {
                    this@LoveWallViewModel.error.value = error
                }

                override fun onException(exception: Exception?) {
                    this@LoveWallViewModel.exception.value = exception
                }
            })
        }
    }

    /**
     * Select a color that the user like
     * @param productStyleColor is the color code selected
     */
    fun selectColor(productStyleColor: String) {
        // Always passes true, so this ViewModel offers no way to clear a liked colour.
        LoveWallManager.getInstance().setLikedStyleColor(productStyleColor, true)
    }

    /**
     * Fetches the colour filter values and publishes them to colorFilters.
     */
    fun loadColorFilters() {
        viewModelScope.launch {
            LoveWallManager.getInstance().getColorFilters(object : ApolloCallback<LoveWallColorsFiltersQuery.ProductFilterValues?> {
                override fun onResult(result: LoveWallColorsFiltersQuery.ProductFilterValues?) {
                    productColorFilter.value = result
                }

                override fun onError(error: Error) {
                    this@LoveWallViewModel.error.value = error
                }

                override fun onException(exception: Exception?) {
                    this@LoveWallViewModel.exception.value = exception
                }
            })
        }
    }

    /**
     * Fetches the gender filter values and publishes them to genderFilters.
     */
    fun loadGenderFilters() {
        viewModelScope.launch {
            LoveWallManager.getInstance().getGenderFilters(object : ApolloCallback<LoveWallGendersFiltersQuery.ProductFilterValues?> {
                override fun onResult(result: LoveWallGendersFiltersQuery.ProductFilterValues?) {
                    productGenderFilter.value = result
                }

                override fun onError(error: Error) {
                    this@LoveWallViewModel.error.value = error
                }

                override fun onException(exception: Exception?) {
                    this@LoveWallViewModel.exception.value = exception
                }

            })
        }
    }

    /**
     * Returns the same list that countChoosedFilters sums over.
     */
    fun getChoosedFilters(): List<ProductFiltersChoosed> {
        return LoveWallManager.getInstance().getProductFilters()
    }

    /**
     * Replaces the whole stored filter list rather than merging it with the current one.
     */
    fun setFilters(filter: List<ProductFiltersChoosed>) {
        LoveWallManager.getInstance().setProductFilters(filter)
    }

    fun clearFilters() {
        // Stores a new empty list, so countChoosedFilters returns 0 and hasChoosedFilters returns
        // false afterwards.
        LoveWallManager.getInstance().setProductFilters(arrayListOf())
    }

    fun hasNewArrivals(): Boolean {
        // The safe calls make this return false when there is no user element, no available
        // sections or a null newArrivals flag.
        val availableSectionsChecked = UserManager.getInstance().userElement?.availableSections?.newArrivals
        return availableSectionsChecked ?: false
    }

    fun saveProducts(products: List<Product>) {
        // toMutableList hands ProductManager a new list, so later changes to the caller's list do
        // not reach it.
        ProductManager.getLazyInstance().setProducts(products.toMutableList())
    }

    fun addTryOn(appointmentTryOnElement: AppointmentTryOnElement) {
        // Adds directly to the saved list; isInTryOn and isTryOnAvailable see the change at once.
        AppointmentTryOnManager.getLazyInstance().addSavedElement(appointmentTryOnElement)
    }

    fun removeProductFromTryOn(product: Product) {
        // Removes the product from the saved list only, so elements in the pending list stay
        // there.
        AppointmentTryOnManager.getLazyInstance().removeSaved(product)
    }

    fun clearTryOn() {
        // Despite its name, this commits the pending elements through commitPending instead of
        // discarding them; use clearTryOnSelection to drop them.
        AppointmentTryOnManager.getLazyInstance().commitPending()
    }

    /**
     * Undo all the pending selection
     */
    fun clearTryOnSelection() {
        // Reverts the pending elements through revertPending, which is the opposite of clearTryOn.
        AppointmentTryOnManager.getLazyInstance().revertPending()
    }

}
