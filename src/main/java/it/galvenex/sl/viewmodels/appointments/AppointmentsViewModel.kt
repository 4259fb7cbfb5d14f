/*
 * Holds appointment screen state: it fronts task, store, notification and try-on operations that
 * live in singleton managers. Network-style operations launch in viewModelScope and hand the
 * manager an ApolloCallback object. That callback posts results to the LiveData fields here, and
 * failures go to loadFailed or to the error and exception LiveData inherited from
 * LoveWallViewModel. The synchronous helpers read or mutate the task list from
 * AppointmentTaskManager.getTasks() and the pending try-on elements in AppointmentTryOnManager
 * directly. Because both managers are shared instances, these changes are visible to any other
 * code using them.
 */
package it.galvenex.sl.viewmodels.appointments

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sydalio.android.`$InternalALPlugin`
import com.apollographql.apollo3.api.Error
import it.galvenex.R
import it.galvenex.sl.helpers.extensions.toProduct
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.appointments.AppointmentTaskManager
import it.galvenex.sl.managers.products.ProductManager
import it.galvenex.sl.managers.resources.LandingResourceManager
import it.galvenex.sl.managers.store.StoreManager
import it.galvenex.sl.managers.tryon.AppointmentTryOnManager
import it.galvenex.sl.managers.tryon.TryOnManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.Product
import it.galvenex.sl.query.MarkNotificationsAsReadByCustomDataMutation
import it.galvenex.sl.query.SalesAssociateByStoreQuery
import it.galvenex.sl.query.StoresQuery
import it.galvenex.sl.query.fragment.StoreElement
import it.galvenex.sl.query.fragment.TaskElement
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.type.EditTask
import it.galvenex.sl.type.NewTask
import it.galvenex.sl.type.NotificationType
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import kotlinx.coroutines.launch

class AppointmentsViewModel(application: Application) : LoveWallViewModel(application) {

    /**
     * Written only by loadTask and exposed read-only through selectedTask, so observers cannot set
     * it.
     */
    private val _selectedTask = MutableLiveData<TaskElement>()
    val selectedTask: LiveData<TaskElement>
        get() = _selectedTask
    /**
     * Receives the loadTasks result exactly as the manager returns it, including null, replacing
     * the previous value rather than appending a page.
     */
    val tasks = MutableLiveData<List<TaskElement>>()
    val createdTask = MutableLiveData<TaskElement>()
    val editedTask = MutableLiveData<TaskElement>()
    val taskCount = MutableLiveData<Int>()
    /**
     * Posted true when loadTasks fails with an error or exception; nothing in this class sets it
     * back to false.
     */
    val loadFailed = MutableLiveData<Boolean>()
    private val loadingStores = MutableLiveData<Boolean>()
    private val loadingTasks = MutableLiveData<Boolean>()
    private val loadingProducts = MutableLiveData<Boolean>()
    /**
     * Despite its name, carries the StoresQuery store list from loadStoresNearby. On error or
     * exception it is set to an empty list so observers always receive a value.
     */
    val products = MutableLiveData<List<StoresQuery.Store>>()
    /**
     * Receives the sales associates returned by loadStore for one store code.
     */
    val stores = MutableLiveData<List<SalesAssociateByStoreQuery.SalesAssociatesByStore>>()
    private val storeLoadFailed = MutableLiveData<Boolean>()

    /**
     * Counts the manager's current list synchronously and gives 0 when getTasks returns null.
     * refreshTasks is the asynchronous variant that posts to taskCount instead.
     */
    fun countTasks(): Int {
        return if (AppointmentTaskManager.getInstance().getTasks() != null) {
            AppointmentTaskManager.getInstance().getTasks()!!.size
        } else {
            0
        }
    }

    fun getPreferredStore(): UserElement.PreferredStore? {
        return UserManager.getInstance().getPreferredStore()
    }

    /**
     * Returns the first associate whose preferred flag is exactly true. Null entries, a missing
     * user, store or associate list, or no flagged associate all yield null.
     */
    fun getPreferredSaleAssociate(): UserElement.SaleAssociate? {
        val userElement = UserManager.getInstance().userElement
        return userElement?.preferredStore?.saleAssociates?.firstOrNull { it?.preferred == true }
    }

    fun canTryOn(): Boolean {
       return AppointmentTryOnManager.getLazyInstance().isPendingEmpty
    }

    fun isTryOnSessionActive(): Boolean {
        return AppointmentTryOnManager.getLazyInstance().isSavedEmpty
    }

    /**
     * These section checks use == true, so a missing user, a missing availableSections block or a
     * null flag all count as false.
     */
    fun hasAddToTryOnSection(): Boolean {
        return UserManager.getInstance().userElement?.availableSections?.addToTryOn == true
    }

    fun hasLoveWallSection(): Boolean {
        return UserManager.getInstance().userElement?.availableSections?.loveWallSection == true
    }

    fun hasNewArrivalsSection(): Boolean {
        return UserManager.getInstance().userElement?.availableSections?.newArrivals == true
    }

    /**
     * Clears every try-on element first, so the task's products replace the current try-on list
     * instead of merging with it. A missing sku or size is stored as an empty string. The extended
     * size name is built from a string resource with the size, possibly null, passed as its
     * argument.
     */
    fun addProductsToTryOn(context: Context,products: List<TaskElement.ProductsToTryOn>) {
        AppointmentTryOnManager.getLazyInstance().clearAll()
        products.forEach {
            val product = it.product.productElement.toProduct
            val sku = it.skuInfo?.sku
            val size = it.skuInfo?.size
            val extendedSizeName = `$InternalALPlugin`.getStringNoDefaultValue(
                context,
                R.string.product_available_size_selection_ysl_only,
                size
            )
            AppointmentTryOnManager.getLazyInstance()
                .addPendingElement(
                    product,
                    size ?: "",
                    extendedSizeName,
                    sku ?: ""
                )
        }
    }

    /**
     * Defaults ask for the first page of 25 tasks. A failure only flags loadFailed and leaves the
     * previously posted tasks in place.
     */
    fun loadTasks(page: Int = 1, pageSize: Int = 25, refresh: Boolean = false) {

        viewModelScope.launch {
            AppointmentTaskManager.getInstance()
                .loadTasks(page, pageSize, refresh, object :
                    ManagerCallbacks.ApolloCallback<List<TaskElement>?> {
                    override fun onResult(result: List<TaskElement>?) {
                        postTasks(result)
                    }

                    override fun onError(error: Error) {
                        loadFailed.postValue(true)
                    }

                    override fun onException(ex: Exception?) {
                        loadFailed.postValue(true)
                    }

                    // postValue is used because the callback may run off the main thread, and
                    // LiveData delivers the value to observers on the main thread.
                    private fun postTasks(tasks: List<TaskElement>?) {
                        this@AppointmentsViewModel.tasks.postValue(tasks)
                    }
                })
        }

    }

    /**
     * Fetches the sales associates for one store code into stores. Exceptions are posted to the
     * inherited exception LiveData.
     */
    fun loadStore(storeCode: String) {
        viewModelScope.launch {
            StoreManager.getInstanceLazy().fetchSalesAssociates(storeCode,
                object : ManagerCallbacks.ApolloCallback<List<SalesAssociateByStoreQuery.SalesAssociatesByStore>?> {
                    override fun onResult(result: List<SalesAssociateByStoreQuery.SalesAssociatesByStore>?) {
                        postStores(result)
                    }

                    override fun onException(ex: Exception?) {
                        this@AppointmentsViewModel.exception.postValue(ex)
                    }

                    override fun onError(error: Error) {
                        // Defers to the interface's default onError, so unlike createTask nothing
                        // is posted to the error LiveData here.
                        super.onError(error)
                    }

                    private fun postStores(storeList: List<SalesAssociateByStoreQuery.SalesAssociatesByStore>?) {
                        stores.postValue(storeList)
                    }
                })
        }
    }

    /**
     * Every filter is optional and is forwarded positionally to fetchStores. The region flag from
     * remote config and a literal true are appended after the south bound.
     */
    fun loadStoresNearby(
        name: String? = null,
        city: String? = null,
        zipCode: String? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        radius: Double? = null,
        north: Double? = null,
        south: Double? = null
    ) {
        viewModelScope.launch {
            // Config is read at call time; if the config or its flag is missing, null is passed
            // and StoreManager decides how to treat it.
            val remoteConfig = LandingResourceManager.getInstanceLazy().getConfig()
            val filterOnlyStoreInRegion = remoteConfig?.appRemoteConfig?.showOnlyStoresInRegionAppointments
            StoreManager.getInstanceLazy().fetchStores(
                name,
                city,
                zipCode,
                latitude,
                longitude,
                radius,
                north,
                south,
                filterOnlyStoreInRegion,
                true,
                object : ManagerCallbacks.ApolloCallback<List<StoresQuery.Store>?> {
                    override fun onResult(result: List<StoresQuery.Store>?) {
                        postProducts(result)
                    }

                    // Order matters: the error is published, then the list is emptied so a waiting
                    // screen can stop, then the default handler runs.
                    override fun onError(error: Error) {
                        this@AppointmentsViewModel.error.postValue(error)
                        products.postValue(listOf())
                        super.onError(error)
                    }

                    override fun onException(ex: Exception?) {
                        this@AppointmentsViewModel.exception.postValue(ex)
                        products.postValue(listOf())
                    }

                    private fun postProducts(productList: List<StoresQuery.Store>?) {
                        products.postValue(productList)
                    }
                })
        }
    }

    /**
     * Fetches one task by id into selectedTask; only exceptions are surfaced, while errors fall to
     * the default handler.
     */
    fun loadTask(taskId: String) {
        viewModelScope.launch {
            AppointmentTaskManager.getInstance()
                .getTaskById(taskId, object : ManagerCallbacks.ApolloCallback<TaskElement?> {
                    override fun onResult(result: TaskElement?) {
                        postSelectedTask(result)
                    }

                    override fun onException(ex: Exception?) {
                        this@AppointmentsViewModel.exception.postValue(ex)
                    }

                    override fun onError(error: Error) {
                        super.onError(error)
                    }

                    private fun postSelectedTask(selected: TaskElement?) {
                        _selectedTask.postValue(selected)
                    }
                })
        }
    }

    /**
     * Sends the APPOINTMENT notification type with the given key. No callback branch updates any
     * LiveData, so callers observe no outcome.
     */
    fun markNotificationsAsRead(key: String) {
        viewModelScope.launch {
            UserManager.getInstance().fetchNotificationContent(
                NotificationType.APPOINTMENT,
                key,
                object : ManagerCallbacks.ApolloCallback<MarkNotificationsAsReadByCustomDataMutation.Data?> {
                    override fun onResult(result: MarkNotificationsAsReadByCustomDataMutation.Data?) {
                        handleMarkedAsRead(result)
                    }

                    override fun onError(error: Error) {
                    }

                    override fun onException(ex: Exception?) {
                    }

                    private fun handleMarkedAsRead(result: MarkNotificationsAsReadByCustomDataMutation.Data?) {

                    }
                })
        }
    }

    /**
     * The created task goes to createdTask only. Adding it to the shared task list is left to
     * updateTask.
     */
    fun createTask(taskToBeCreated: NewTask) {
        viewModelScope.launch {
            AppointmentTaskManager.getInstance()
                .createTask(taskToBeCreated, object : ManagerCallbacks.ApolloCallback<TaskElement?> {
                    override fun onResult(result: TaskElement?) {
                        postCreatedTask(result)
                    }

                    override fun onError(error: Error) {
                        this@AppointmentsViewModel.error.postValue(error)
                    }

                    override fun onException(ex: Exception?) {
                        this@AppointmentsViewModel.exception.postValue(ex)
                    }

                    private fun postCreatedTask(createdTask: TaskElement?) {
                        this@AppointmentsViewModel.createdTask.postValue(createdTask)
                    }
                })
        }
    }

    /**
     * The server's version of the edited task goes to editedTask. The cached list is not touched
     * unless updateTask is called with it.
     */
    fun editTask(editedTask: EditTask) {
        viewModelScope.launch {
            AppointmentTaskManager.getInstance()
                .updateTask(editedTask, object : ManagerCallbacks.ApolloCallback<TaskElement?> {
                    override fun onResult(result: TaskElement?) {
                        postEditedTask(result)
                    }

                    override fun onError(error: Error) {
                        this@AppointmentsViewModel.error.postValue(error)
                    }

                    override fun onException(ex: Exception?) {
                        this@AppointmentsViewModel.exception.postValue(ex)
                    }

                    private fun postEditedTask(editedTask: TaskElement?) {
                        this@AppointmentsViewModel.editedTask.postValue(editedTask)
                    }
                })
        }
    }

    /**
     * Forwards cacheFirst and the nullable vip filter to the manager and posts the resulting
     * count, which may be null, to taskCount.
     */
    fun refreshTasks(cacheFirst: Boolean, vip: Boolean?) {
        viewModelScope.launch {
            AppointmentTaskManager.getInstance()
                .countTasks(cacheFirst, vip, object :
                    ManagerCallbacks.ApolloCallback<Int?> {
                    override fun onResult(count: Int?) {
                        postTaskCount(count)
                    }

                    override fun onError(error: Error) {
                        this@AppointmentsViewModel.error.postValue(error)
                        super.onError(error)
                    }

                    override fun onException(ex: Exception?) {
                        this@AppointmentsViewModel.exception.postValue(ex)
                    }

                    private fun postTaskCount(count: Int?) {
                        taskCount.postValue(count)
                    }
                })
        }
    }

    /**
     * Takes the same four values as addToTryOn but routes them through updatePendingElement on the
     * appointment try-on manager.
     */
    fun removeFromTryOn(product: Product, size: String, extendedSize: String, sku: String) {
        AppointmentTryOnManager.getLazyInstance()
            .updatePendingElement(product,
                size,
                extendedSize,
                sku
            )
    }

    // Replaces the task at its current position, or appends it when it is not in the list yet
    fun updateTask(task: TaskElement) {
        // The match is by id, not equality, so a newer copy of a task finds its older entry.
        val oldTask =
            AppointmentTaskManager.getInstance().getTasks()?.firstOrNull { task.id == it.id }

        // Defaults the insert position to the list size so an unknown task is appended. For
        // example, with [A, B, C] a new task D is added at index 3.
        var position: Int? =
            AppointmentTaskManager.getInstance().getTasks()?.count()
        oldTask?.let {
            // The index must be read before the removal. For example, with [A, B, C] and an
            // updated B, the position is 1, B is removed, and the new B is inserted at 1, giving
            // [A, B', C].
            position = AppointmentTaskManager.getInstance().getTasks()?.indexOf(oldTask)
            AppointmentTaskManager.getInstance().getTasks()?.remove(oldTask)
        }
        // When getTasks returns null, the safe call skips add without evaluating its arguments, so
        // position!! is only reached when a list exists.
        AppointmentTaskManager.getInstance().getTasks()?.add(position!!,task)
    }

    fun getTryOnProducts() = AppointmentTryOnManager.getLazyInstance().pendingElementsList

    fun getTryOnCount() = AppointmentTryOnManager.getLazyInstance().pendingCount

    /**
     * Returns whatever getTasks returns. updateTask, removeTask and clearTasks mutate that result
     * directly rather than posting to tasks.
     */
    fun getTaskList() = AppointmentTaskManager.getInstance().getTasks()

    fun clearTasks() {
        AppointmentTaskManager.getInstance().getTasks()?.clear()
    }

    /**
     * Builds a placeholder store with blank strings, null optionals and false flags, so task code
     * always has a non-null TaskElement.Store. The arguments are positional and must follow
     * StoreElement's constructor order.
     */
    private fun createEmptyStore(): TaskElement.Store {
        val emptyStore = StoreElement(
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            null,
            null,
            "",
            "",
            listOf(""),
            null,
            null,
            false,
            false,
            false,
            null
        )
        return TaskElement.Store(
            "",
            emptyStore
        )
    }

    /**
     * A null store becomes the placeholder; otherwise the store is wrapped with an empty first
     * field.
     */
    fun toStore(preferredStore: StoreElement?): TaskElement.Store {
        return if (preferredStore == null) {
            createEmptyStore()
        } else {
            TaskElement.Store("", preferredStore)
        }
    }

    /**
     * Replaces ProductManager's product list with a new single-item list rather than adding to the
     * existing one.
     */
    fun saveProduct(product: Product) {
        ProductManager.getLazyInstance().setProducts(mutableListOf(product))
    }

    /**
     * Copies the seven fields positionally into the task's associate type; null in gives null out.
     */
    fun toSaleAssociate(saSale: UserElement.SaleAssociate?): TaskElement.Sa? {
        return if (saSale == null) {
            null
        } else {
            TaskElement.Sa(
                saSale.saCode,
                saSale.firstname,
                saSale.lastname,
                saSale.email,
                saSale.picture,
                saSale.phoneNumber,
                saSale.storeCode
            )
        }
    }

    /**
     * Same wrapping as toStore, taking the StoreElement from the user's preferred store.
     */
    fun toPreferredStore(preferredStore: UserElement.PreferredStore?): TaskElement.Store {
        return if (preferredStore == null) {
            createEmptyStore()
        } else {
            TaskElement.Store("",preferredStore.storeElement)
        }
    }

    fun addToTryOn(product: Product, size: String, extendedSize: String, sku: String) {
        AppointmentTryOnManager.getLazyInstance().addPendingElement(product,size,extendedSize,sku)
    }

    /**
     * clearTryOnList empties the appointment try-on manager, whereas resetTryOnManager below
     * clears the separate TryOnManager.
     */
    fun clearTryOnList() {
        AppointmentTryOnManager.getLazyInstance().clearAll()
    }

    fun resetTryOnManager() {
        TryOnManager.getLazyInstance().clear()
    }

    /**
     * Calls commitPending on the appointment try-on manager.
     */
    fun clearTryOnSession() {
        AppointmentTryOnManager.getLazyInstance().commitPending()
    }

    /**
     * Calls removeElement on the appointment try-on manager for the given product.
     */
    fun previewProductInTryOn(product: Product) {
        AppointmentTryOnManager.getLazyInstance().removeElement(product)
    }

    /**
     * Removes the first task whose id equals taskCode from the shared list; later duplicates with
     * the same id stay.
     */
    fun removeTask(taskCode: String) {
        AppointmentTaskManager.getInstance().getTasks()?.remove(
            AppointmentTaskManager.getInstance().getTasks()?.firstOrNull { it.id == taskCode }
        )
    }


}
