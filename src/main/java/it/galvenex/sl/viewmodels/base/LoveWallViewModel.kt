/*
 * Base view model that sends love wall like and unlike requests for collections and products to
 * LoveWallManager and publishes each outcome on its own LiveData. Every request shares two
 * channels for failures, the error and exception LiveData. Before each request it sets
 * isPerformingLikeOrUnlike, and every callback branch clears it. The remaining members are thin
 * pass-throughs to the product, user, auth and section explainer managers, plus a coroutine
 * debounce helper.
 */
package it.galvenex.sl.viewmodels.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.managers.lovewall.LoveWallManager
import it.galvenex.sl.managers.products.ProductManager
import it.galvenex.sl.managers.sectiontExplainer.SectionExplainerManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.enums.SectionExplainerType
import it.galvenex.sl.query.AddCollectionToLoveWallMutation
import it.galvenex.sl.query.PDP.AddProductToLovesV2Mutation
import it.galvenex.sl.query.RemoveCollectionFromLoveWallMutation
import it.galvenex.sl.type.LoveWallProductSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class LoveWallViewModel(application: Application) : AndroidViewModel(application) {


    /**
     * The rld fields are the writable backing values; the on... getters below expose them as
     * read-only LiveData, except onCheckUser.
     */
    internal val rldLikeProduct : MutableLiveData<AddProductToLovesV2Mutation.OnLoveWallProduct?> = MutableLiveData()
    internal val rldLikeCollection : MutableLiveData<Boolean> = MutableLiveData()
    internal val rldUnlikeCollection : MutableLiveData<Boolean> = MutableLiveData()
    internal val rldUnlikeProduct : MutableLiveData<Boolean?> = MutableLiveData()
    internal val rldCheckUser : MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Every request shares this error channel. Subclasses may replace it, and onError returns
     * whichever instance the field holds when it is called.
     */
    var error : MutableLiveData<Error> = MutableLiveData()
        protected set
    fun onError() : LiveData<Error> = error
    var exception : MutableLiveData<Exception?> = MutableLiveData()
        protected set
    fun onException() : LiveData<Exception?> = exception

    /**
     * Each like or dislike call sets this to true, and every callback branch sets it back to
     * false. The methods never check it before starting, so callers who want to block overlapping
     * requests must read it themselves.
     */
    var isPerformingLikeOrUnlike = false

        /**
         * Passes a one-element list holding just this product to the product manager.
         */
        fun addPdpProduct(product: Product){
        ProductManager.getInstance().setProducts(mutableListOf(product))
    }

    fun getPdpItems() : List<Product> {
        return ProductManager.getInstance().getProducts()
    }

    fun checkUser(){
        // onResult posts true whatever the data is, even null or false, so observers learn only
        // that the fetch finished without error.
        viewModelScope.launch {
            UserManager.getInstance().fetchUserIfMissing(object : ManagerCallbacks.ApolloCallback<Boolean?>{
                override fun onResult(data: Boolean?) {
                    rldCheckUser.value = true
                }

                override fun onError(error: Error) {
                    this@LoveWallViewModel.error.value = error
                }

                override fun onException(e: Exception?) {
                    exception.value = e
                }
            })
        }

    }

    fun isAuthenticated() : Boolean{
        return  AuthManager.getInstance().hasSessionToken()
    }

    //region LoveWall APP_CONTENT
    fun likeCollectionImage(id: String, campaignId: String) {
        // The flag is raised synchronously, before the coroutine starts, so it is already true
        // when this method returns.
        isPerformingLikeOrUnlike = true
        viewModelScope.launch {
            // The love wall key is campaign id, separator, then image id; with campaign "c1", id
            // "42" and a separator of "|" it becomes "c1|42". The separator comes from PrefHelper.
            val idComposed = campaignId + PrefHelper.getInstance().loveWallSeparator + id
            LoveWallManager.getInstance().addCollectionToLoveWall(
                loveWallId = idComposed,
                callback = object : ManagerCallbacks.ApolloCallback<AddCollectionToLoveWallMutation.Data?> {
                    override fun onResult(data: AddCollectionToLoveWallMutation.Data?) {
                        // Success is reported as true no matter what the mutation data holds,
                        // including null.
                        rldLikeCollection.value = true
                        isPerformingLikeOrUnlike = false
                    }

                    override fun onError(error: Error) {
                        this@LoveWallViewModel.error.value = error
                        isPerformingLikeOrUnlike = false
                    }
                    override fun onException(e: Exception?) {
                        this@LoveWallViewModel.exception.value = e
                        isPerformingLikeOrUnlike = false
                    }
                }
            )
        }
    }

    fun dislikeCollectionImage(id: String, campaignId: String) {
        isPerformingLikeOrUnlike = true
        viewModelScope.launch {
            // Built exactly as in likeCollectionImage, so a remove targets the same key that the
            // add created.
            val idComposed = campaignId + PrefHelper.getInstance().loveWallSeparator + id
            LoveWallManager.getInstance().removeCollectionFromLoveWall(
                loveWallId = idComposed,
                callback = object : ManagerCallbacks.ApolloCallback<RemoveCollectionFromLoveWallMutation.Data?> {

                    override fun onResult(data: RemoveCollectionFromLoveWallMutation.Data?) {
                        rldUnlikeCollection.value = true
                        isPerformingLikeOrUnlike = false
                    }

                    override fun onError(error: Error) {
                        this@LoveWallViewModel.error.value = error
                        isPerformingLikeOrUnlike = false
                    }
                    override fun onException(e: Exception?) {
                        this@LoveWallViewModel.exception.value = e
                        isPerformingLikeOrUnlike = false
                    }
                }
            )
        }
    }
    //endregion

    //region LoveWall CONTENT
    fun likeProduct(styleColor: String, sku : String, source : LoveWallProductSource = LoveWallProductSource.RETAIL) {
        // The source defaults to RETAIL when the caller omits it.
        isPerformingLikeOrUnlike = true
        viewModelScope.launch {
            LoveWallManager.getInstance().addProductToLoveWall(
                styleColor = styleColor,
                sku = sku,
                source = source,
                callback = object : ManagerCallbacks.ApolloCallback<AddProductToLovesV2Mutation.OnLoveWallProduct?> {
                    override fun onResult(data: AddProductToLovesV2Mutation.OnLoveWallProduct?) {
                        // A null result publishes nothing, so observers are not notified, but the
                        // flag is still cleared.
                        if(data != null) rldLikeProduct.value = data
                        isPerformingLikeOrUnlike = false
                    }

                    override fun onError(error: Error) {
                        this@LoveWallViewModel.error.value = error
                        isPerformingLikeOrUnlike = false
                    }
                    override fun onException(e: Exception?) {
                        this@LoveWallViewModel.exception.value = e
                        isPerformingLikeOrUnlike = false
                    }
                }
            )
        }
    }

    fun dislikeProduct(styleColor: String) {
        isPerformingLikeOrUnlike = true
        viewModelScope.launch {
            LoveWallManager.getInstance().removeProductFromLoveWall(
                styleColor=styleColor,
                callback = object : ManagerCallbacks.ApolloCallback<Boolean?> {
                    override fun onResult(data: Boolean?) {
                        // Forwards the manager's result unchanged, null included, so observers
                        // must handle a null value.
                        rldUnlikeProduct.value = data
                        isPerformingLikeOrUnlike = false
                    }

                    override fun onError(error: Error) {
                        this@LoveWallViewModel.error.value = error
                        isPerformingLikeOrUnlike = false
                    }
                    override fun onException(e: Exception?) {
                        this@LoveWallViewModel.exception.value = e
                        isPerformingLikeOrUnlike = false
                    }
                }
            )
        }
    }

    fun onLikedCollection() : LiveData<Boolean> =
        rldLikeCollection
    fun onUnlikedCollection() : LiveData<Boolean> =
        rldUnlikeCollection
    fun onLikedProduct() : LiveData<AddProductToLovesV2Mutation.OnLoveWallProduct?> =
        rldLikeProduct
    fun onUnlikedProduct() : LiveData<Boolean?> =
        rldUnlikeProduct
    /**
     * Unlike the other getters, this returns the mutable type, so callers can also write to it.
     */
    fun onCheckUser() : MutableLiveData<Boolean> =
        rldCheckUser
    //endregion

    //region Section Explainer
    internal fun mustShowExplainerSection(type: SectionExplainerType): Boolean{
        // With no session token this returns false without asking the explainer manager.
        return if(!AuthManager.getInstance().hasSessionToken()){
            false
        }else{
            SectionExplainerManager.getInstance().shouldShowExplainer(type = type)
        }
    }

    internal fun setExplainerSectionVisibility(type: SectionExplainerType){
        // Despite its name, this only records the explainer of this type as seen.
        SectionExplainerManager.getInstance().markExplainerSeen(type = type)
    }

    //endregion
    fun debounce(delay: Long, scope: CoroutineScope,
                 job: Job?,
                 action: () -> Unit): Job {
        // Cancels the previous pending job before launching a new one, so only the last call
        // within the delay window runs. The caller must keep the returned job and pass it back on
        // the next call. For example, calls at 0 ms and 200 ms with a delay of 300 ms cancel the
        // first, and the action runs once at about 500 ms.
        job?.cancel()
        return scope.launch {
            kotlinx.coroutines.delay(delay)
            // Runs inside the given scope, so cancelling that scope also drops a pending action.
            action()
        }
    }
}
