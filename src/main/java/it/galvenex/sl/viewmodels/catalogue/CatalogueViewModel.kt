/*
 * Loads catalogue data through CatalogueManager callbacks and publishes each result to LiveData
 * for the catalogue screens; failures go to the error and exception holders that this class uses
 * but doesn't declare. Loads launched on Dispatchers.IO publish with postValue, while the others
 * run in viewModelScope's default context and set values directly. Clicking a category either
 * pushes it onto the subcategory header stack and loads its children or selects it as a leaf. The
 * fallback menu load also rebuilds titlePairs, which onTabChanged and comparePageTitles read.
 * buildGridItems interleaves product grids and editorial items by template, with slotPositions as
 * per-fetch cursors.
 */
package it.galvenex.sl.viewmodels.catalogue

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.catalogue.CatalogueManager
import it.galvenex.sl.managers.config.ConfigManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.catalog.CataloguePlpFilter
import it.galvenex.sl.model.catalog.CataloguePlpFilterData
import it.galvenex.sl.model.catalog.FallbackCatalogueMenu
import it.galvenex.sl.model.plp.Configuration
import it.galvenex.sl.model.plp.ElementType
import it.galvenex.sl.model.plp.Product
import it.galvenex.sl.model.plp.GridList
import it.galvenex.sl.model.plp.TemplateGrid
import it.galvenex.sl.services.ipstackposition.IpStackClient
import it.galvenex.sl.type.PlpProductFilters
import it.galvenex.sl.ui.adapters.catalouge.CategoryItem
import it.galvenex.sl.ui.fragments.catalogue.clp.ClpViewPager
import it.galvenex.sl.viewmodels.config.ColorsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CatalogueViewModel(
    application: Application
): ColorsViewModel(application) {

    private val _configuration = MutableLiveData<Configuration?>()
    val configuration: LiveData<Configuration?> get() = _configuration

    private val _selectedCategory = MutableLiveData<CategoryItem?>()
    val selectedCategory: LiveData<CategoryItem?> get() = _selectedCategory

    private val _subCategoryResults = MutableLiveData<List<CategoryItem>?>()
    val subCategoryResults: LiveData<List<CategoryItem>?> get() = _subCategoryResults

    private val _filterData = MutableLiveData<CataloguePlpFilterData>()
    val filterData: LiveData<CataloguePlpFilterData> get() = _filterData

    private val _products = MutableLiveData<List<Any>?>()
    val products: LiveData<List<Any>?> get() = _products

    private val _subcategoriesHeader = MutableLiveData<List<CategoryItem?>>()
    val subcategories: LiveData<List<CategoryItem?>> get() = _subcategoriesHeader

    private val _swipeEvents = MutableLiveData<Pair<ClpViewPager.SwipeDirection, Int>>()
    val swipeEvents: LiveData<Pair<ClpViewPager.SwipeDirection, Int>> get() = _swipeEvents

    private val _categories = MutableLiveData<List<CategoryItem>?>()
    val categories: LiveData<List<CategoryItem>?> get() = _categories

    /**
     * Working filter list: loadSubcategories maps these entries into the request and setFilters
     * replaces them.
     */
    val filters: MutableList<CataloguePlpFilter> = ArrayList()
    /**
     * Only read by areFilterListsEqual; no method of this class writes to it.
     */
    val appliedFilters: MutableList<CataloguePlpFilter> = ArrayList()

    var selectedIndex  : Int = -1

    val menus             = MutableLiveData<List<FallbackCatalogueMenu>?>()

    /**
     * One editorial cursor per fetch index; buildGridItems reads slotPositions[fetechedData], so
     * an entry for that index must exist first or the lookup throws.
     */
    val slotPositions: MutableList<Int> = ArrayList()

    /**
     * After a fallback menu load this holds a blank pair at each end, so menu k sits at index k +
     * 1; e.g. menus A and B give [blank, A, B, blank].
     */
    var titlePairs : List<Pair<String?, String?>> = listOf("" to "")

    private var tabIndex: Int = -1

    /**
     * Written only by onSwipe.
     */
    var currentPage = 0
        private set

     /**
      * Filters that are null or have no options are dropped before mapping; a null filters
      * argument leaves the request list null rather than empty.
      */
     fun loadFilterData(categoryId: String, isGrid: Boolean, filters: List<CataloguePlpFilter?>? = null) {
         viewModelScope.launch(Dispatchers.IO) {
             val safe = filters
                 ?.filter { it?.options?.isNotEmpty() == true }
                 ?.mapNotNull { CataloguePlpFilter.mapFrom(it) }
                 ?.let {
                     ArrayList<PlpProductFilters>().apply { addAll(it) }
                 }

                 CatalogueManager.getLazyInstance().loadProductFilters(categoryId, isGrid, safe, object : ManagerCallbacks.ApolloCallback<Any?> {
                     override fun onResult(data: Any?) {
                         (data as CataloguePlpFilterData?)?.let {
                             _filterData.postValue(it)
                         }
                     }

                     override fun onError(error: Error) {
                         this@CatalogueViewModel.error.postValue(error)
                     }

                     override fun onException(exception: Exception?) {
                         this@CatalogueViewModel.exception.postValue(exception)
                     }
                 })
         }
    }

    /**
     * Setting value directly needs the callback on the main thread; unlike the filter load, a null
     * result is published as null.
     */
    fun loadEditorialPage(categoryID: String, pageNumber: Int, scroll: Boolean) {
        viewModelScope.launch {
            CatalogueManager.getLazyInstance().loadEditorialContents(categoryID, pageNumber,  scroll, object : ManagerCallbacks.ApolloCallback<Any?> {
                @Suppress("UNCHECKED_CAST")
                override fun onResult(data: Any?) {
                    _products.value = data as List<Any>?
                }

                override fun onError(error: Error) {
                    this@CatalogueViewModel.error.value = error
                }

                override fun onException(exception: Exception?) {
                    this@CatalogueViewModel.exception.value = exception
                }
            })
        }
    }

    fun loadFallbackMenu(forceReload: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // The location is fetched only while none is cached; if the fetch returns null it is
            // only logged and the menu load still runs.
            if (ConfigManager.ipStackData==null) {
                val loc = IpStackClient.fetchLocation()
                if (loc!=null)
                    ConfigManager.ipStackData = loc
                else
                    Log.e(TAG, "Impossible to retrieve IpStack Data ")
            }
            CatalogueManager.getLazyInstance().loadFallbackMenu(forceReload, object : ManagerCallbacks.ApolloCallback<Any?> {
                @Suppress("UNCHECKED_CAST")
                override fun onResult(data : Any?) {
                    // menus keeps the raw list, while titlePairs gets title and subtitle pairs
                    // taken from it.
                    val fallbackMenus = data as List<FallbackCatalogueMenu>?
                    val extractPairTitle: (Any?) -> Pair<String?, String?> =
                        { item -> (item as FallbackCatalogueMenu).title to item.subTitle }
                    val list = (fallbackMenus?.map(extractPairTitle)).orEmpty()
                    // Padding both ends keeps titlePairs indexes one ahead of the menu list,
                    // matching the layout comparePageTitles reads.
                    val value = list.toMutableList().apply {
                        add(0, ("" to ""))
                        add(("" to ""))
                    }
                    // Assigned on the callback thread before menus is posted, so menu observers
                    // find the new titles already in place.
                    titlePairs = value
                    menus.postValue(fallbackMenus)
                }

                override fun onError(error: Error) {
                    this@CatalogueViewModel.error.postValue(error)
                }

                override fun onException(exception: Exception?) {
                    this@CatalogueViewModel.exception.postValue(exception)
                }

            })
        }
    }


    fun onSwipe(swipeDirection: ClpViewPager.SwipeDirection, currentPage: Int, position: Int) {
        // The parameter shadows the property, hence the explicit this.
        this.currentPage = currentPage
        _swipeEvents.value = swipeDirection to position
    }

    fun loadConfiguration(categoryID: String, scroll: Boolean) {
        viewModelScope.launch {
            CatalogueManager.getLazyInstance().loadCategoryGrid(categoryID, scroll, object : ManagerCallbacks.ApolloCallback<Any?> {
                override fun onResult(data: Any?) {
                    _configuration.value = (data as Configuration?)
                }

                override fun onError(error: Error) {
                    this@CatalogueViewModel.error.value = error
                }

                override fun onException(exception: Exception?) {
                    this@CatalogueViewModel.exception.value = exception
                }
            })
        }
    }

    fun loadSubcategories(
        categoryID: String,
        pageNumber: Int,
        categoryPageSize: Int,
        isCategoryGrid: Boolean
    ) {
        viewModelScope.launch {
            // A fresh PlpProductFilters list is built from filters on each call; the local
            // appliedFilters shadows the property, which this request doesn't use.
            val mapped = filters.mapNotNull { CataloguePlpFilter.mapFrom(it) }
            val appliedFilters: List<PlpProductFilters> = ArrayList(mapped)

            CatalogueManager.getLazyInstance().loadPlpProducts(categoryID, pageNumber, categoryPageSize, isCategoryGrid, appliedFilters, object:
                ManagerCallbacks.ApolloCallback<Any?> {
                @Suppress("UNCHECKED_CAST")
                override fun onResult(data: Any?) {
                    (data as List<CategoryItem>?)?.let {
                        _subCategoryResults.value = it
                    }
                }

                override fun onError(error: Error) {
                    this@CatalogueViewModel.error.value = error
                }

                override fun onException(exception: Exception?) {
                    this@CatalogueViewModel.exception.value = exception
                }
            })
        }
    }

    /**
     * Removes only the first element equal to category; with no list yet the header becomes an
     * empty list.
     */
    fun removeSubcategory(category: CategoryItem?){
        val updatedMutableList = _subcategoriesHeader.value?.toMutableList() ?: mutableListOf()
        updatedMutableList.remove(category)
        _subcategoriesHeader.value = updatedMutableList
    }

    fun onCategoryClicked(category: CategoryItem){
        val params: java.util.HashMap<AnalyticsManager.Parameter, String?> = HashMap()
        val userManager =  UserManager.instance
        // The user id is added to the analytics event only when a user element with an id exists.
        val krId = userManager.userElement?.id
        if (krId!=null) params[AnalyticsManager.Parameter.KERING_ID] = krId
        params[AnalyticsManager.Parameter.CATEGORY_ID] = category.id
        AnalyticsManager.getLazyInstance().trackEvent(AnalyticsManager.Category.Catalogue, AnalyticsManager.Action.OnClickSubCategory, params)

        // Only an explicit true counts; false or null selects the category as a leaf instead of
        // drilling down.
        if (category.hasSonCategories==true) {
            val updatedList = mutableListOf<CategoryItem?>()
            val oldListToAppend = _subcategoriesHeader.value ?: emptyList()
            updatedList.addAll(oldListToAppend)
            updatedList.add(category)
            // A new list is assigned rather than mutating the old one, so observers receive a
            // distinct value.
            _subcategoriesHeader.value = updatedList
            loadCategory(category.id, false)
        } else {
            _selectedCategory.value = category
        }

    }

    fun loadCategory(categoryID: String?, isCategoryGrid: Boolean = false) {
        viewModelScope.launch {
            // categoryID must be non-null here or the !! throws; refreshCategory checks for null
            // before calling.
            CatalogueManager.getLazyInstance().loadCategories(categoryID!!, isCategoryGrid, object : ManagerCallbacks.ApolloCallback<Any?> {
                @Suppress("UNCHECKED_CAST")
                override fun onResult(data : Any?) {
                    _categories.value = filterCategoriesById(categoryID, data as List<CategoryItem>?)
                }

                override fun onException(exception: Exception?) {
                    this@CatalogueViewModel.exception.value = exception
                }

            })
        }
    }

    /**
     * With more than one item, keeps those whose parentCategoryId equals categoryID, which may
     * leave nothing; with null, empty or single-item data, returns one tab built from the fallback
     * menu whose catalogueCategoryId matches. If no menu matches, that tab's id, name and
     * description are all null.
     */
    fun filterCategoriesById(categoryID: String?, data: List<CategoryItem>?) : List<CategoryItem>{
        val returnFallBackTab : () -> List<CategoryItem> = {
            val totalList = menus.value
            //search for the first category id corresponding  to the selected tab and add it to a new list
            val mainCategory = totalList?.firstOrNull { it.catalogueCategoryId == categoryID }
            listOf(CategoryItem(id = mainCategory?.catalogueCategoryId, name = mainCategory?.catalogueCategoryId, description = mainCategory?.defaultCategory, hasSonCategories = false))
        }
        return if(data!=null && data.size>1) {
            //to return the list of sons we filter by checking if the parentId is the same
            data.filter { it.parentCategoryId == categoryID }
        } else {
            returnFallBackTab()
        }
    }

    fun setFilters(filters: List<CataloguePlpFilter>) {
        // New CataloguePlpFilter objects are built from the given fields, so the stored list holds
        // its own instances while options is passed as it is.
        val temp = filters.map { CataloguePlpFilter(it.id, it.attributeId, it.filterName, it.position, it.options) }
        this.filters.clear()
        this.filters.addAll(temp)
    }

    /**
     * Walks templateGrid cyclically until productGridTotalRows, counted in cells, drops to zero or
     * below. PRODUCT steps take rows * col products, adding fewer once productsList runs out;
     * EDITORIAL steps add the next editorial item for this fetch if any remain; other types only
     * advance the template. One more editorial is appended at the end. E.g. template [PRODUCT 2x2,
     * EDITORIAL], total 8, six products, three editorials, cursor 0: grid p0 to p3, e0, grid p4
     * and p5, then e1, with the cursor left at 2.
     */
    fun buildGridItems(
        templateGrid: List<TemplateGrid>, productGridTotalRows: Int,
        configuration: Configuration?, gridItems: List<Any?>?, editorialList: List<Any>, productsList: List<Any>, fetechedData: Int
    ): MutableList<Any> {
        var productGridTotalRows = productGridTotalRows
        var counterForProducts = 0
        var counterForMix = 0
        val updatedModelList: MutableList<Any> = ArrayList()

        while (productGridTotalRows>0) {
                // Both branches give the same element; the index wraps so the template repeats.
                val defaultTemplateGrid = if (counterForMix < templateGrid.size)
                    templateGrid[counterForMix]
                else
                    templateGrid[counterForMix % templateGrid.size]

                when (defaultTemplateGrid.type) {

                    ElementType.PRODUCT -> {
                        val gridProduct: MutableList<Any?> = ArrayList()
                        for (i in 0 until defaultTemplateGrid.matrix.rows) {
                            for (j in 0 until defaultTemplateGrid.matrix.col) {
                                if (counterForProducts < productsList.size)
                                    gridProduct.add(productsList[counterForProducts])
                                // The counter advances even for empty cells, so a later product
                                // step doesn't reuse products.
                                counterForProducts++
                            }
                        }
                        // The full cell count is subtracted even when the grid came out short.
                        productGridTotalRows -= defaultTemplateGrid.matrix.rows * defaultTemplateGrid.matrix.col
                        // Unchecked cast; the grid holds whatever types productsList contains.
                        @Suppress("UNCHECKED_CAST")
                        updatedModelList.add(GridList.ProductGrid(gridProduct as List<Product>, defaultTemplateGrid.matrix))
                    }

                    ElementType.EDITORIAL ->{
                        if(slotPositions[fetechedData] < editorialList.size){
                            updatedModelList.add(editorialList[slotPositions[fetechedData]])
                            slotPositions[fetechedData]++
                        }
                    }
                    else ->{}
                }

                counterForMix++

        }
        // Appends one more editorial after the loop if this fetch still has one left.
        if (slotPositions[fetechedData] < editorialList.size) {
            updatedModelList.add(editorialList[slotPositions[fetechedData]])
            slotPositions[fetechedData]++
        }

        return updatedModelList
    }

    fun refreshCategory(categoryId: String?, clpConfig: Boolean) {
        categoryId?.let { loadCategory(it, clpConfig) }
    }

    fun setTabIndex(t: Int) {
        this.tabIndex=t
    }

    fun reloadSubcategories(
        categoryID: String,
        currentPage: Int,
        subCategoryPageSize: Int,
        clpConfig: Boolean
    ) {
        loadSubcategories(categoryID, currentPage, subCategoryPageSize, clpConfig)
    }

    /**
     * Count 0 with a new position returns the title comparison from the stored tab to position;
     * count 1 records position as the stored tab; every other case returns null. Before any tab is
     * stored, tabIndex is -1, so the current subtitle reads as empty.
     */
    fun onTabChanged(tabChangeCount: Int, position: Int): Triple<String, String, Boolean>? {
        when (tabChangeCount) {
            0 -> {
                if(position!=tabIndex)    {
                    return comparePageTitles(tabIndex, position)
                }
            }

            1 -> {
                tabIndex = position
            }
        }
        return null
    }

    /**
     * Compares item by item in order with equals, so equal items in a different order give false;
     * a null or different-sized list gives false, and any throwable is logged and treated as
     * equal.
     */
    fun areFilterListsEqual(list2: List<CataloguePlpFilter>?): Boolean {
        try{
            if(list2==null || list2.size!=appliedFilters.size)
                return false
            for (i in 0 until  appliedFilters.size) {
                if (appliedFilters[i]!=list2[i]) {
                    return false
                }
            }
            //if all the elements are the same then the contents are the same
            return true
        } catch (ex : Throwable){
            Log.d(TAG, "areFilterListsEqual: ${ex.message}")
            return true
        }
    }


    /**
     * Returns the title and subtitle at position, plus whether that subtitle equals the one at
     * currentIndex; indexes out of range read as empty strings. E.g. with [blank, (Men, SS),
     * (Women, SS), blank], indexes 1 and 2 give (Women, SS, true).
     */
    fun comparePageTitles(currentIndex: Int, position: Int): Triple<String, String, Boolean> {
        val currentSubTitle = titlePairs.getOrNull(currentIndex)?.second.orEmpty()
        val (title, subTitle) = titlePairs.getOrNull(position)?.first.orEmpty() to titlePairs.getOrNull(position)?.second.orEmpty()
        return Triple(title, subTitle, currentSubTitle == subTitle)
    }

    companion object {
        private val TAG: String = CatalogueViewModel::class.java.simpleName
    }
}
