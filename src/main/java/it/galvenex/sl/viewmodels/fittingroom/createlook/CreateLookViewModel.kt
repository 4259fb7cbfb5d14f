/*
 * Connects a look-editing screen to the shared CustomerLookManager instance and exposes the
 * results as observable LiveData. Draft state (bitmap, item list, current look) is written
 * directly into the manager, so it outlives this view model and is shared with anything else that
 * reads the manager. Server operations are launched in viewModelScope and report back through
 * ApolloCallback objects that post into the private LiveData fields below. Failures go to the
 * error and exception LiveData inherited from LoveWallViewModel. Readers such as getBitmap and
 * getItems return whatever the manager currently holds, so the matching save calls must run first.
 */
package it.galvenex.sl.viewmodels.fittingroom.createlook

import android.accounts.NetworkErrorException
import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.managers.fittingroom.CustomerLookManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.enums.CreateLookSourceType
import it.galvenex.sl.query.GetCustomerLookQuery
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import kotlinx.coroutines.launch

class CreateLookViewModel(application: Application) : LoveWallViewModel(application) {

    /**
     * Holds the look fetched by loadLook; a null result from the manager is posted as null rather
     * than skipped.
     */
    private val customerLook = MutableLiveData<GetCustomerLookQuery.GetCustomerLook?>()
    private val imagePath = MutableLiveData<String?>()
    private val saved = MutableLiveData<Boolean?>()
    private val created = MutableLiveData<Boolean?>()
    private val deleted = MutableLiveData<Boolean?>()
    /**
     * Public and mutable, so callers can set it directly as well as through setSourceType.
     */
    val sourceType = MutableLiveData<CreateLookSourceType?>()
    private val lookCount = MutableLiveData<Int?>()

    fun saveBitmap(bmp: Bitmap) {
        CustomerLookManager.instance.bitmap = bmp
    }

    fun saveItems(items: List<*>) {
        // Nulls are dropped before storing, so [a, null, b] is kept as [a, b] and an empty list
        // stays empty.
        CustomerLookManager.instance.items = items.filterNotNull()
    }

    fun setSourceType(value: CreateLookSourceType) {
        sourceType.value = value
    }

    fun saveCustomerLook(customerLook: GetCustomerLookQuery.GetCustomerLook){
        CustomerLookManager.instance.look = customerLook
    }

    /**
     * Edits an existing look by passing lookId to the manager's updateLook. The outcome lands in
     * created, and a null result becomes false.
     */
    fun createLook(lookId: String, title: String, imagePath: String, styleColors: List<*>) {
        viewModelScope.launch {
            CustomerLookManager.instance.updateLook(
                lookId, title, styleColors, imagePath,
                object : ManagerCallbacks.ApolloCallback<Boolean?> {
                    override fun onResult(result: Boolean?) {
                        // imagePath is posted on every outcome, success, error or exception, so
                        // observers of imagePath fire even when the call fails.
                        this@CreateLookViewModel.imagePath.value = imagePath
                        created.value = result ?: false
                    }

                    override fun onError(error: Error) {
                        this@CreateLookViewModel.imagePath.value = imagePath
                        this@CreateLookViewModel.error.value = error
                    }

                    override fun onException(error: Exception?) {
                        this@CreateLookViewModel.imagePath.value = imagePath
                        this@CreateLookViewModel.exception.value = error
                    }
                })
        }
    }

    /**
     * Clears only the look and the items; the bitmap stored by saveBitmap is left in the manager.
     */
    fun resetFittingRoom(){
        CustomerLookManager.instance.look = null
        CustomerLookManager.instance.items = listOf()

    }

    /**
     * Every failure path posts 0, as does a null result, so observers cannot tell an error apart
     * from having no looks.
     */
    fun fetchLookCount(){
        viewModelScope.launch {
            CustomerLookManager.instance.countLooks(object : ManagerCallbacks.ApolloCallback<Int?>{
                override fun onResult(result: Int?) {
                    lookCount.value = result ?: 0
                }

                override fun onError(error: Error) {
                    lookCount.value = 0
                }

                override fun onException(exception: Exception?) {
                    lookCount.value = 0
                }

            })
        }
    }

    /**
     * Creates a new look (no lookId) through the manager's createLook, and the outcome lands in
     * saved rather than created. As with createLook, imagePath is posted on every outcome.
     */
    fun saveLook(title: String, imagePath: String, styleColors: List<*>) {
        viewModelScope.launch {
            CustomerLookManager.instance.createLook(
                title, styleColors, imagePath,
                object : ManagerCallbacks.ApolloCallback<Boolean?> {
                    override fun onResult(result: Boolean?) {
                        this@CreateLookViewModel.imagePath.value = imagePath
                        saved.value = result ?: false
                    }

                    override fun onError(error: Error) {
                        this@CreateLookViewModel.imagePath.value = imagePath
                        this@CreateLookViewModel.error.value = error
                    }

                    override fun onException(error: Exception?) {
                        this@CreateLookViewModel.imagePath.value = imagePath
                        this@CreateLookViewModel.exception.value = error
                    }
                })
        }
    }

    /**
     * Connectivity is checked here before launching anything. When offline, a
     * NetworkErrorException is posted to exception, the manager is never called and deleted keeps
     * its previous value.
     */
    fun deleteLook(lookId: String, isConnected: Boolean) {
        if (isConnected) {
            viewModelScope.launch {
                CustomerLookManager.instance.deleteLook(
                    lookId,
                    object : ApolloCallback<Boolean?> {
                        override fun onResult(result: Boolean?) {
                            // A null result is reported as false, the same as a refused delete.
                            deleted.value = result ?: false
                        }

                        override fun onError(error: Error) {
                            this@CreateLookViewModel.error.value = error
                        }

                        override fun onException(error: Exception?) {
                            this@CreateLookViewModel.exception.value = error
                        }
                    })
            }
        } else {
            exception.value = NetworkErrorException()
        }
    }

    fun getCurrentLook(): GetCustomerLookQuery.GetCustomerLook? {
        return CustomerLookManager.instance.look
    }

    fun getBitmap(): Bitmap? {
        return CustomerLookManager.instance.bitmap
    }

    fun getItems(): List<*> {
        return CustomerLookManager.instance.items
    }

    fun getPreferredStore(): UserElement.PreferredStore? {
        return UserManager.userInstance.getPreferredStore()
    }

    /**
     * Unlike deleteLook, the connectivity flag is passed through to the manager's fetchLook rather
     * than checked here.
     */
    fun loadLook(lookId: String, isConnected: Boolean) {
        viewModelScope.launch {
            CustomerLookManager.instance.fetchLook(
                lookId, isConnected,
                object : ManagerCallbacks.ApolloCallback<GetCustomerLookQuery.GetCustomerLook?> {
                    override fun onResult(result: GetCustomerLookQuery.GetCustomerLook?) {
                        customerLook.value = result
                    }

                    override fun onError(error: Error) {
                        this@CreateLookViewModel.error.value = error
                    }

                    override fun onException(error: java.lang.Exception?) {
                        this@CreateLookViewModel.exception.value = error
                    }
                })
        }
    }

    /**
     * The only getter that returns read-only LiveData; the other getters hand out MutableLiveData,
     * which callers can also write.
     */
    fun getLookCount(): LiveData<Int?> {
        return lookCount
    }

    fun getSaved(): MutableLiveData<Boolean?> {
        return saved
    }

    fun getImagePath(): MutableLiveData<String?> {
        return imagePath
    }

    fun getDeleted(): MutableLiveData<Boolean?> {
        return deleted
    }

    fun getCustomerLook(): MutableLiveData<GetCustomerLookQuery.GetCustomerLook?> {
        return customerLook
    }

    fun getCreated(): MutableLiveData<Boolean?> {
        return created
    }

    companion object
}
