/*
 * Fetches three kinds of campaign content through the CampaignManager instance and exposes each
 * one as read-only LiveData for the UI to observe. Each load method launches in viewModelScope and
 * hands the manager an ApolloCallback. That callback writes the result into the matching private
 * MutableLiveData and sends exceptions to the inherited exception holder. The loads write separate
 * result holders and share only exception, so they can be called in any order.
 */
package it.galvenex.sl.viewmodels.campaign

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.managers.campaign.CampaignManager
import it.galvenex.sl.query.AdCampaignQuery
import it.galvenex.sl.query.PicturesCollectionQuery
import it.galvenex.sl.query.SingleCampaignQuery
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import kotlinx.coroutines.launch

class CampaignViewModel(application: Application) : LoveWallViewModel(application) {

    private val adCampaignLiveData: MutableLiveData<AdCampaignQuery.AdCampaign> = MutableLiveData()

    private val singleCampaignLiveData: MutableLiveData<SingleCampaignQuery.SingleAdCampaign> = MutableLiveData()

    private val picturesCollectionLiveData: MutableLiveData<PicturesCollectionQuery.PicturesCollection> = MutableLiveData()

    /**
     * Each call writes to the same LiveData, so the observed value comes from whichever request
     * completes last, not from the one started last.
     */
    fun loadAdCampaign(campaignId: String, pageIndex: Int, pageSize: Int) {
        viewModelScope.launch {

            val campaignManager = CampaignManager.getInstanceLazy()

            campaignManager.loadCampaignContents(campaignId, pageIndex, pageSize, object :
                ApolloCallback<AdCampaignQuery.AdCampaign> {
                // Defers to ApolloCallback's default onError, so unlike the other two outcomes
                // nothing on this ViewModel is updated here.
                override fun onError(error: Error) {
                    super.onError(error)
                }

                // A null result is stored as-is, so observers must handle null despite the
                // non-null type argument. Setting value directly requires this callback to run on
                // the main thread.
                override fun onResult(result: AdCampaignQuery.AdCampaign?) {
                    adCampaignLiveData.value = result
                }

                // All three loads share this inherited holder, so the value alone does not show
                // which request failed.
                override fun onException(e: Exception?) {
                    exception.value = e
                }
            })
        }
    }

    fun loadPicturesCollection(campaignPicturesId: String) {
        viewModelScope.launch {

            val campaignManager = CampaignManager.getInstanceLazy()

            campaignManager.loadPicturesCollection(campaignPicturesId, object : ApolloCallback<PicturesCollectionQuery.PicturesCollection> {
                // Same deferral to the interface default as in loadAdCampaign.
                override fun onError(error: Error) {
                    super.onError(error)
                }

                override fun onResult(result: PicturesCollectionQuery.PicturesCollection?) {
                    picturesCollectionLiveData.value = result
                }

                override fun onException(e: Exception?) {
                    exception.value = e
                }
            })
        }
    }

    fun loadSingleCampaign(singleCampaignId: String, pageIndex: Int, pageSize: Int) {
        viewModelScope.launch {

            val campaignManager = CampaignManager.getInstanceLazy()

            campaignManager.loadSingleCampaign(singleCampaignId, pageIndex, pageSize, object : ApolloCallback<SingleCampaignQuery.SingleAdCampaign> {
                override fun onError(error: Error) {
                    super.onError(error)
                }

                override fun onResult(result: SingleCampaignQuery.SingleAdCampaign?) {
                    singleCampaignLiveData.value = result
                }

                override fun onException(e: Exception?) {
                    exception.value = e
                }
            })
        }
    }

    /**
     * The getters expose the private holders as LiveData, so callers can observe but only this
     * class writes.
     */
    val adCampaignData : LiveData<AdCampaignQuery.AdCampaign> get() = adCampaignLiveData

    val pictesCollectionData : LiveData<PicturesCollectionQuery.PicturesCollection> get() = picturesCollectionLiveData

    val singleCampaignData: LiveData<SingleCampaignQuery.SingleAdCampaign> get() = singleCampaignLiveData
}
