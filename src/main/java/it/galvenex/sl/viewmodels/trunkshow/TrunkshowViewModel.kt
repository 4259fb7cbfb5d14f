/*
 * Turns the trunk show repository's flows into four LiveData result streams (events, recap, look
 * list, products) plus a loading flag, which the screen reads through the getters. Each load
 * method launches a coroutine in viewModelScope, collects a repository flow and wraps every
 * emission in the matching sealed result type. saveLookEvent adds or removes a favourite look on
 * the IO dispatcher. When the repository emits false, it reloads the look list through
 * toggleEvent. Values set on the default viewModelScope dispatcher use value, while the IO and
 * product paths use postValue.
 */
package it.galvenex.sl.viewmodels.trunkshow

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.exception.ApolloException
import it.galvenex.sl.model.trunkshow.TrunkshowRecap
import it.galvenex.sl.repositories.remote.TrunkshowRepository
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrunkshowViewModel(application: Application, private val trunkshowRepo: TrunkshowRepository): LoveWallViewModel(application) {

    private val events: MutableLiveData<EventsResult> = MutableLiveData()
    private val recap: MutableLiveData<RecapResult> = MutableLiveData()
    private val eventList: MutableLiveData<EventListResult> = MutableLiveData()
    private val loading: MutableLiveData<Boolean> = MutableLiveData()
    private val products: MutableLiveData<ProductsResult> = MutableLiveData()

    /**
     * isRemove picks between the repository's remove and add calls. On add, loading gets true for
     * a true emission, and false right after a reload is started for a false one. Removal never
     * touches loading.
     */
    fun saveLookEvent(eventCode: String, lookId: String, isEvent: Boolean, isRemove: Boolean){
        viewModelScope.launch(Dispatchers.IO) {
            if(isRemove){
                trunkshowRepo.removeFavouriteLook(eventCode, lookId, isEvent).collect{
                    // Only a false emission reloads the looks for the same event code. A true
                    // emission on removal does nothing.
                    if(!it) toggleEvent(isEvent, eventCode)
                }
            }else{
                trunkshowRepo.addFavouriteLook(eventCode, lookId, isEvent).collect{
                    // runs on a background dispatcher, so the value is posted
                    if(it){
                        loading.postValue(true)
                    }else{
                        // toggleEvent launches its own coroutine, so the reload runs apart from
                        // this collect and may finish after loading is posted.
                        toggleEvent(isEvent, eventCode)
                        loading.postValue(false)
                    }
                }
            }
        }
    }

    fun getEvents(): LiveData<EventsResult> {
        return events
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    fun getRecap(): LiveData<RecapResult> {
        return recap
    }

    fun getEventList(): LiveData<EventListResult> {
        return eventList
    }

    /**
     * forceRefresh is passed straight to the repository. Observers see each emission in order as a
     * fresh EventsResult of the same kind.
     */
    fun loadEvents(forceRefresh: Boolean){
        viewModelScope.launch {
            trunkshowRepo.trunkshowEvents(forceRefresh).collect{
                when(it){
                    is  EventsResult.EventsError -> events.value =  EventsResult.EventsError(it.error)
                    is  EventsResult.EventsException -> events.value =  EventsResult.EventsException(it.exception)
                    is  EventsResult.EventsSuccess -> events.value =  EventsResult.EventsSuccess(it.events)
                }
            }
        }
    }

    /**
     * Unlike the other getters, this returns the mutable holder, so callers can also write product
     * results into it.
     */
    fun getProducts(): MutableLiveData<ProductsResult> {
        return products
    }

    /**
     * The launched Job is returned, so a caller can cancel the load. productType defaults to
     * RETAIL_ONLY.
     */
    fun loadProducts(
        forceRefresh: Boolean,
        styleColors: List<String?>,
        productType: ProductType = ProductType.RETAIL_ONLY
    ) = viewModelScope.launch {
        trunkshowRepo.productsByStylecolors(
            styleColors.map {
            // Null style colors become empty strings, so the list keeps its length and order; for
            // example [A, null] becomes [A, ""].
            it?: ""
            }, productType, forceRefresh
        ).collect{
            // Only Success, Error and ExceptionResult update products. Any other NetworkResult
            // variant is ignored.
            when (it) {
                is NetworkResult.Success -> {
                    // When the data is null, nothing is posted and the previous product result
                    // stays visible.
                    val productList = it.data as List<*>?
                    if(productList != null){
                        products.postValue(ProductsResult.ProductsSuccess(productList))
                    }
                }
                is NetworkResult.Error -> {
                    products.postValue(ProductsResult.ProductsError(it.apolloError!!))
                }
                is NetworkResult.ExceptionResult -> {
                    products.postValue(ProductsResult.ProductsException(it.exception))
                }
                else -> {}
            }
        }
    }

    /**
     * The recap is requested per event code. A later call replaces whatever an earlier one set.
     */
    fun loadRecap(forceRefresh: Boolean, eventCode: String){
        viewModelScope.launch {
            trunkshowRepo.trunkshowRecap(forceRefresh, eventCode).collect{
                when(it){
                    is RecapResult.RecapError -> recap.value =  RecapResult.RecapError(it.error)
                    is RecapResult.RecapException -> recap.value =  RecapResult.RecapException(it.exception)
                    is RecapResult.RecapSuccess -> recap.value =  RecapResult.RecapSuccess(it.recap)
                }
            }
        }
    }

    /**
     * Reloads the looks of one event. isEvent is passed through to the repository unchanged. It
     * can be called directly or from saveLookEvent after a false favourite result.
     */
    fun toggleEvent(isEvent: Boolean, eventCode: String){
        viewModelScope.launch {
            trunkshowRepo.trunkshowLooks(eventCode, isEvent).collect{
                when(it){
                    is EventListResult.EventListError ->  eventList.value = EventListResult.EventListError(it.error)
                    is EventListResult.EventListException ->  eventList.value = EventListResult.EventListException(it.exception)
                    is EventListResult.EventListSuccess ->  eventList.value = EventListResult.EventListSuccess(it.events)
                }
            }
        }
    }


    /* Sealed Classes for Result wrappers */
    sealed class EventsResult(){
        /**
         * Success holds an untyped list, so consumers cast the elements themselves. The exception
         * variants below accept a null ApolloException.
         */
        data class EventsSuccess(val events: List<*>): EventsResult()
        data class EventsError(val error:Error): EventsResult()
        data class EventsException(val exception: ApolloException?): EventsResult()
    }

    sealed class RecapResult(){
        data class RecapSuccess(val recap: TrunkshowRecap): RecapResult()
        data class RecapError(val error:Error): RecapResult()
        data class RecapException(val exception: ApolloException?): RecapResult()
    }

    sealed class EventListResult(){
        data class EventListSuccess(val events: List<*>): EventListResult()
        data class EventListError(val error:Error): EventListResult()
        data class EventListException(val exception: ApolloException?): EventListResult()
    }

    sealed class ProductsResult(){
        /**
         * Products follow the same three-way shape as the other result types, but they are built
         * from NetworkResult rather than re-wrapped.
         */
        data class ProductsSuccess(val productList: List<*>): ProductsResult()
        data class ProductsError(val error:Error): ProductsResult()
        data class ProductsException(val exception: ApolloException?): ProductsResult()
    }
}
