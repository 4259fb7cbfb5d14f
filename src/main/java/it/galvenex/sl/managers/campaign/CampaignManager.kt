/*
 * Keeps one shared CampaignManager that loads ad campaigns and picture collections through
 * CampaignRepository and passes the outcome to an ApolloCallback. Each suspend loader awaits one
 * repository fetch and maps its NetworkResult. Error goes to onError and ExceptionResult goes to
 * onException. Success delivers only the first element of the returned list through onResult, or
 * an exception when the data or list is null or empty. A public cache map holds per-id values that
 * callers read through getCached and wipe with clear.
 */
package it.galvenex.sl.managers.campaign

import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.repositories.remote.CampaignRepository
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult

class CampaignManager private constructor() {

    companion object {
        /**
         * `by lazy` builds the object on first access and is synchronized by default, so
         * concurrent first calls share one instance.
         */
        val instance : CampaignManager by lazy { CampaignManager() }

        // The other spellings callers use for the same instance.
        val instanceLazy: CampaignManager get() = instance
        /**
         * JvmName avoids a JVM signature clash with the getter generated for instanceLazy, which
         * is also named getInstanceLazy. Java callers therefore use obtainInstanceLazy.
         */
        @JvmName("obtainInstanceLazy") fun getInstanceLazy(): CampaignManager = instance
    }

    /**
     * A plain mutable map with no locking, shared by every user of the singleton.
     */
    val cache: MutableMap<String, Any?> = mutableMapOf()

    fun clear() {
        cache.clear()
    }

    // Returns null if the id was never stored, otherwise whether its stored value is true
    fun getCached(id: String): Boolean? {
        // For example, a stored true gives true, while a stored null or a non-Boolean such as
        // "yes" gives false. An absent key gives null.
        return if(cache.containsKey(id)) cache[id] as? Boolean ?: false else null
    }

    suspend fun loadCampaignContents(campaignId: String,
                                     offset: Int,
                                     limit: Int,
                                     callback: ManagerCallbacks.ApolloCallback<Any?>) {
        // offset and limit go straight to the repository; this method does no paging of its own.
        when(val networkResult = CampaignRepository.getLazyInstance().fetchAdCampaign(campaignId, offset, limit)) {
            is NetworkResult.Error -> callback.onError(networkResult.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(networkResult.exception)
            is NetworkResult.Success -> {
                val response = networkResult.data
                // A null response, a null list or an empty list all end in onException. With [a,
                // b, c], only a reaches onResult.
                response?.adCampaigns?.let {
                    if (it.isEmpty().not()) {
                        callback.onResult(it.firstOrNull())
                    } else {
                        callback.onException(IllegalStateException("at it.galvenex.sl.managers.campaign on loadCampaignContents line 38"))
                    }
                } ?: run {
                    callback.onException(IllegalStateException("at it.galvenex.sl.managers.campaign on loadCampaignContents line 38"))
                }
            }
        }
    }

    suspend fun loadPicturesCollection(picturesCollectionId: String,
                                       callback: ManagerCallbacks.ApolloCallback<Any?>) {
        when(val networkResult = CampaignRepository.getLazyInstance().fetchPictures(picturesCollectionId)) {
            is NetworkResult.Error -> callback.onError(networkResult.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(networkResult.exception)
            is NetworkResult.Success -> {
                val theResponse = networkResult.data
                theResponse?.let {
                    // A null list makes the comparison with false fail, so null and empty both
                    // take the exception branch.
                    if (theResponse.picturesCollections?.isEmpty() == false) {
                        callback.onResult(theResponse.picturesCollections?.firstOrNull())
                    } else {
                        callback.onException(KotlinNullPointerException("at it.galvenex.sl.managers.campaign on method onResponse RESPONSE DATA IS NULL"))
                    }
                } ?: run {
                    callback.onException(KotlinNullPointerException("at it.galvenex.sl.managers.campaign on method onResponse RESPONSE DATA IS NULL"))
                }
            }
        }
    }

    suspend fun loadSingleCampaign(id: String, offset: Int, limit: Int, callback: ManagerCallbacks.ApolloCallback<Any?>) {
        when(val networkResult = CampaignRepository.getLazyInstance().fetchSingleCampaign(id, offset, limit)) {
            is NetworkResult.Error -> callback.onError(networkResult.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(networkResult.exception)
            is NetworkResult.Success -> {
                // The same rule applies without a separate null check on data. Null data, a null
                // list or an empty list all fall to onException, and otherwise only the first
                // element is delivered.
                if (networkResult.data?.singleAdCampaigns?.isEmpty() == false) {
                    callback.onResult(networkResult.data?.singleAdCampaigns?.firstOrNull())
                } else {
                    callback.onException(KotlinNullPointerException("at it.galvenex.sl.managers.campaign on method onResponse RESPONSE DATA IS NULL"))
                }

            }
        }
    }
}
