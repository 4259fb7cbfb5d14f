/*
 * Exposes the screens' data about certificates, closet products, categories, channels, boutiques
 * and the user as LiveData, filled from callback-based calls to TenthLifeManager, UserManager and
 * an NFC reader. Each load method starts a viewModelScope coroutine, passes an anonymous
 * ApolloCallback, and turns its result, error or exception into one value on a private
 * MutableLiveData that the matching public getter exposes read-only. Launches on Dispatchers.IO
 * publish with postValue, while default-dispatcher launches set value directly. The status message
 * stream is shared by postStatus, the NFC MessageListener methods and the timeout job, so
 * observers see whichever of them posted last.
 */
package it.galvenex.sl.viewmodels.tenthlife

import android.app.Application
import android.nfc.Tag
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error as ApolloError
import com.apollographql.apollo3.api.Upload
import com.apollographql.apollo3.exception.ApolloException
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.tenthlife.TenthLifeManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.Ticket
import it.galvenex.sl.model.tenthlife.Certificate
import it.galvenex.sl.model.tenthlife.CertificateState
import it.galvenex.sl.model.tenthlife.TenthLifeBoutique
import it.galvenex.sl.model.tenthlife.TenthLifeClosetProduct
import it.galvenex.sl.model.tenthlife.TenthLifeDeleteNotification
import it.galvenex.sl.model.tenthlife.TenthLifeEligibleProduct
import it.galvenex.sl.model.tenthlife.TenthLifeMessageSent
import it.galvenex.sl.model.tenthlife.TenthLifeProductCategory
import it.galvenex.sl.model.tenthlife.TenthLifePurchaseChannel
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.services.MessageListener
import it.galvenex.sl.services.NfcReader
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TenthLifeViewModel(
    application: Application,
    private val tenthLifeManager: TenthLifeManager,
    private val nfcReader: NfcReader
) : LoveWallViewModel(application), MessageListener {

    // A sealed class that lets either a failure flag or a simple message be sent to the UI.
    sealed class MessageStatus {
        /**
         * The flag defaults to true, so MessageStatus.Error() is the form every caller in this
         * class posts, and it carries no detail about the failure.
         */
        data class Error(val error: Boolean = true) : MessageStatus()
        data class Success(val message: String) : MessageStatus()
    }

    // State of user verification
    sealed class VerificationState {
        data class Success(val verificationResult: Certificate) : VerificationState()
        data class Error(val error: Boolean = true) : VerificationState()
    }

    // State of application channels
    sealed class ChannelsState {
        data class Success(val channels: List<TenthLifePurchaseChannel>) : ChannelsState()
        data class Error(val error: ApolloError) : ChannelsState()
        data class Exception(val exception: ApolloException?) : ChannelsState()
    }

    // State of application user
    sealed class UserState {
        data class Success(val user: UserElement) : UserState()
        data class Error(val error: ApolloError) : UserState()
        data class Exception(val exception: ApolloException?) : UserState()
    }

    // State of application categories
    sealed class CategoriesState {
        data class Success(val categories: List<TenthLifeProductCategory>) : CategoriesState()
        data class Error(val error: ApolloError) : CategoriesState()
        data class Exception(val exception: ApolloException?) : CategoriesState()
    }

    // Generic state of the wallet
    sealed class WalletState {
        /**
         * Posted when the certificate list is empty or the request fails, so an observer cannot
         * tell "no certificates" from "could not load".
         */
        object Empty : WalletState()
        data class NavigateToWallet(
            val certificates: List<Certificate>,
            val selectedIndex: Int,
            val certificateState: CertificateState?
        ) : WalletState()
    }

    /**
     * Unlike the other state classes, Exception here holds a plain java.lang.Exception, which
     * loadCertificate passes through unchanged instead of wrapping it in an ApolloException.
     */
    sealed class CertificateResult {
        data class Success(val certificate: Certificate) : CertificateResult()
        data class Error(val error: ApolloError) : CertificateResult()
        data class Exception(val exception: java.lang.Exception?): CertificateResult()
    }

    /**
     * Holds the single pending timeout from scheduleTimeout, so at most one timeout is tracked at
     * a time and cancelLoading has something to cancel.
     */
    private var loadJob: Job? = null

    /* LIFECYCLE */

    private val _statusMessage = MutableLiveData<MessageStatus>()
    private val _verificationResult = MutableLiveData<VerificationState>()
    private val _closetProducts = MutableLiveData<List<TenthLifeClosetProduct>>()
    private val _userElement = MutableLiveData<UserState>()
    private val _categories = MutableLiveData<CategoriesState>()
    private val _categoryProducts = MutableLiveData<List<TenthLifeEligibleProduct>>()
    private val _messageSent = MutableLiveData<TenthLifeMessageSent>()
    private val _resultList = MutableLiveData<List<TenthLifeBoutique>>()
    private val _channels = MutableLiveData<ChannelsState>()
    private val _walletState = MutableLiveData<WalletState>()
    private val _deleteNotifications = MutableLiveData<TenthLifeDeleteNotification>()
    private val _certificateResult = MutableLiveData<CertificateResult>()

    /**
     * Carries the outcome of uploadFile, where a null result, an error and an exception all become
     * false.
     */
    private val _booleanResult = MutableLiveData<Boolean>()
    /**
     * Carries the share link from lookupProduct, where a null result, an error and an exception
     * all become the empty string.
     */
    private val _lookupResult = MutableLiveData<String>()

    /**
     * Runs on the default (main) dispatcher and uses setValue in the callback, so the callback has
     * to arrive on the main thread for the assignment to be allowed.
     */
    fun loadCategories(forceRefresh: Boolean) {
        viewModelScope.launch {
            tenthLifeManager.getTenthLifeCategory(forceRefresh, object :
                ManagerCallbacks.ApolloCallback<List<TenthLifeProductCategory>?> {
                override fun onResult(result: List<TenthLifeProductCategory>?) {
                    // A null result leaves the previous state in place, and the list is copied
                    // with toMutableList before it is wrapped.
                    result?.let { _categories.value = CategoriesState.Success(it.toMutableList()) }
                }
                override fun onError(error: ApolloError) {
                    _categories.value = CategoriesState.Error(error)
                }
                override fun onException(e: Exception?) {
                    // Only the message and cause of e are copied into a new ApolloException, so a
                    // null e gives an exception with a null message and cause.
                    _categories.value = CategoriesState.Exception(ApolloException(e?.message, e?.cause))
                }
            })
        }
    }

    val categories: LiveData<CategoriesState> get() = _categories
    val channels: LiveData<ChannelsState> get() = _channels
    val statusMessage: LiveData<MessageStatus> get() = _statusMessage
    val booleanResult: LiveData<Boolean> get() = _booleanResult
    val lookupResult: LiveData<String> get() = _lookupResult
    val resultList: LiveData<List<TenthLifeBoutique>> get() = _resultList
    val certificateResult: LiveData<CertificateResult> get() = _certificateResult

    /* MANAGER */

    // Closet
    val closetProducts: LiveData<List<TenthLifeClosetProduct>> get() = _closetProducts
    /**
     * filter is passed through to the manager as given. Results are Tickets, which are converted
     * to closet products before they are published.
     */
    fun loadClosetProducts(forceRefresh: Boolean, filter: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            tenthLifeManager.getEligibleClosetProducts(forceRefresh, filter, object : ManagerCallbacks.ApolloCallback<List<Ticket>?> {
                override fun onResult(result: List<Ticket>?) {
                    // Sorting is ascending by date, so the oldest product comes first. A null
                    // result posts an empty list, the same value errors and exceptions post.
                    _closetProducts.postValue(result?.let { items ->
                        TenthLifeClosetProduct.toClosetProduct(items).sortedBy { product ->
                            product.date
                        }
                    } ?: emptyList())
                }

                override fun onError(error: ApolloError) {
                    _closetProducts.postValue(emptyList())
                }

                override fun onException(e: Exception?) {
                    Log.e(TenthLifeViewModel::class.java.simpleName, e?.message ?: "")
                    _closetProducts.postValue(emptyList())
                }
            })
        }
    }

    // User
    val userElement: LiveData<UserState> get() = _userElement
    /**
     * The user is saved through UserManager before anything is published, which includes saving a
     * null result. Only a non-null result changes userElement.
     */
    fun loadUser() {
        viewModelScope.launch {
            UserManager.getInstance().fetchAboutMeInfo(object : ManagerCallbacks.ApolloCallback<UserElement?> {
                override fun onResult(result: UserElement?) {
                    UserManager.getInstance().saveUserElement(result)
                    if (result!=null) {
                        _userElement.value = UserState.Success(result)
                    }
                }

                override fun onError(error: ApolloError) {
                    _userElement.value = UserState.Error(error)
                }

                override fun onException(e: Exception?) {
                    _userElement.value = UserState.Exception(ApolloException(e?.message, e?.cause))
                }
            }, null)
        }
    }

    /**
     * Returns the Job so the caller can wait for the update or cancel it. Nothing is posted to any
     * LiveData.
     */
    fun checkCertificate(id: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            tenthLifeManager.markCertificateUpdated(id)
        }
    }

    /**
     * After a one-second delay, true posts Success with an empty message and false posts Error().
     * When no argument is given, Random.nextBoolean() chooses between the two.
     */
    fun postStatus(isSuccess: Boolean? = null): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            delay(1000L)
            val success = isSuccess ?: Random.nextBoolean()
            _statusMessage.postValue(if (success) {
                MessageStatus.Success("")
            } else {
                MessageStatus.Error()
            })
        }
    }

    // Verify token
    val verificationResult: LiveData<VerificationState> get() = _verificationResult
    /**
     * A null certificate, an error and an exception all post the same VerificationState.Error(),
     * so the UI gets no detail about which one happened.
     */
    fun verifyToken(token: String) {
        viewModelScope.launch {
            tenthLifeManager.getOrCreateCertificateByNfc(token, object :
                ManagerCallbacks.ApolloCallback<Certificate?> {
                override fun onResult(result: Certificate?) {
                    if (result != null) {
                        _verificationResult.postValue(VerificationState.Success(result))
                    } else {
                        _verificationResult.postValue(VerificationState.Error())
                    }
                }
                override fun onError(error: ApolloError) {
                    _verificationResult.postValue(VerificationState.Error())
                }
                override fun onException(e: Exception?) {
                    _verificationResult.postValue(VerificationState.Error())
                }
            })
        }
    }

    // Update certification status
    fun uploadFile(productId: String, email: String, file: Upload) {
        viewModelScope.launch {
            tenthLifeManager.updateCertificateStatus(productId, email, file, object : ManagerCallbacks.ApolloCallback<Boolean?> {
                override fun onResult(result: Boolean?) {
                    _booleanResult.postValue(result ?: false)
                }
                override fun onError(error: ApolloError) {
                    _booleanResult.postValue(false)
                }
                override fun onException(e: Exception?) {
                    _booleanResult.postValue(false)
                }
            })
        }
    }

    // Wallet data
    val walletData: LiveData<WalletState> get() = _walletState
    /**
     * certificate is optional and is used only to preselect an entry and to forward its state. A
     * null result posts nothing and keeps the previous wallet state.
     */
    fun loadWallet(forceRefresh: Boolean, certificate: Certificate? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            tenthLifeManager.getMyCertificates(forceRefresh, object : ManagerCallbacks.ApolloCallback<List<Certificate>?> {
                override fun onResult(result: List<Certificate>?) {
                    if (result == null) return
                    if (result.isNotEmpty()) {
                        // The match is on certificateId, ignoring case. For example, with ids
                        // ["A1", "b2"] and a passed id of "B2", the index is 1. With no match or
                        // no certificate passed, the index is -1, and observers have to handle
                        // that value.
                        val index = result.indexOfFirst { cert ->
                            cert.frontData.certificateId.equals(certificate?.frontData?.certificateId, ignoreCase = true)
                        }
                        // certificateState comes from the certificate that was passed in, not from
                        // the matching entry in the fresh list.
                        _walletState.postValue(WalletState.NavigateToWallet(
                            certificates = result,
                            selectedIndex = index,
                            certificateState = certificate?.state
                        ))
                    } else {
                        _walletState.postValue(WalletState.Empty)
                    }
                }

                override fun onError(error: ApolloError) {
                    Log.e(TenthLifeViewModel::class.java.simpleName, error.message)
                    _walletState.postValue(WalletState.Empty)
                }

                override fun onException(e: Exception?) {
                    Log.e(TenthLifeViewModel::class.java.simpleName, e?.message ?: "")
                    _walletState.postValue(WalletState.Empty)
                }
            })
        }
    }

    // Manual certification
    val messageSent: LiveData<TenthLifeMessageSent> get() = _messageSent
    /**
     * code and email default to null and are forwarded as they are. Errors and exceptions are only
     * logged, so messageSent keeps its previous value after a failure.
     */
    fun sendMessage(forceRefresh: Boolean, code: String? = null, email: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            tenthLifeManager.getManualCertificationRequestRecap(forceRefresh, code, email, object :
                ManagerCallbacks.ApolloCallback<TenthLifeMessageSent?> {
                override fun onResult(result: TenthLifeMessageSent?) {
                    result?.let {
                        _messageSent.postValue(result)
                    }
                }

                override fun onError(error: ApolloError) {
                    Log.e(TenthLifeViewModel::class.java.simpleName, error.message)
                }
                override fun onException(e: Exception?) {
                    Log.e(TenthLifeViewModel::class.java.simpleName, e?.message ?: "")
                }
            })
        }
    }

    // Channels
    fun loadChannels(forceRefresh: Boolean) {
        // Like loadCategories, this runs on the main dispatcher and assigns value directly. A null
        // result leaves channels unchanged.
        viewModelScope.launch {
            tenthLifeManager.getPurchaseChannels(forceRefresh, object :
                ManagerCallbacks.ApolloCallback<List<TenthLifePurchaseChannel>?> {

                override fun onResult(result: List<TenthLifePurchaseChannel>?) {
                    result?.let {
                        _channels.value = ChannelsState.Success(it.toMutableList())
                    }
                }

                override fun onError(error: ApolloError) {
                    _channels.value = ChannelsState.Error(error)
                }

                override fun onException(e: Exception?) {
                    _channels.value = ChannelsState.Exception(ApolloException(e?.message, e?.cause))
                }
            })
        }
    }

    // Categories
    val categoryProducts: LiveData<List<TenthLifeEligibleProduct>> get() = _categoryProducts
    /**
     * A null result keeps the previous product list, while an error or exception replaces it with
     * an empty list.
     */
    fun loadCategoryProducts(forceRefresh: Boolean, category: String) {
        viewModelScope.launch(Dispatchers.IO) {
            tenthLifeManager.getEligibleProducts(forceRefresh, category, object :
                ManagerCallbacks.ApolloCallback<List<TenthLifeEligibleProduct>?> {

                override fun onResult(result: List<TenthLifeEligibleProduct>?) {
                    result?.let {
                        _categoryProducts.postValue(result)
                    }
                }

                override fun onError(error: ApolloError) {
                    Log.e(TenthLifeViewModel::class.java.simpleName, error.message)
                    _categoryProducts.postValue(emptyList())
                }

                override fun onException(e: Exception?) {
                    Log.e(TenthLifeViewModel::class.java.simpleName, e?.message ?: "")
                    _categoryProducts.postValue(emptyList())
                }
            })
        }
    }

    // Nearby results
    fun loadNearbyResults(forceRefresh: Boolean, latitude: Double?, longitude: Double?) {
        // Latitude and longitude may be null and are passed on unchanged. The ordering of the
        // boutiques is left entirely to the manager.
        viewModelScope.launch(Dispatchers.IO) {
            tenthLifeManager.getBoutiquesOrderedByUserLocation(forceRefresh, latitude, longitude, object : ManagerCallbacks.ApolloCallback<List<TenthLifeBoutique>?> {
                // A null result leaves resultList unchanged, but failures post an empty list, the
                // same value as a successful empty response.
                override fun onResult(result: List<TenthLifeBoutique>?) {
                    result?.let {
                        _resultList.postValue(it)
                    }
                }
                override fun onError(error: ApolloError) {
                    Log.e(TenthLifeViewModel::class.java.simpleName, error.message)
                    _resultList.postValue(emptyList())
                }
                override fun onException(e: Exception?) {
                    Log.e(TenthLifeViewModel::class.java.simpleName, e?.message ?: "")
                    _resultList.postValue(emptyList())
                }
            })
        }
    }

    // Product certificate
    fun loadCertificate(productId: String, forceRefresh: Boolean) {
        // Failures are both logged and posted, as Error or Exception, so observers can tell them
        // apart from success. A null certificate posts nothing.
        viewModelScope.launch(Dispatchers.IO) {
            tenthLifeManager.getProductCertificate(productId, forceRefresh, object : ManagerCallbacks.ApolloCallback<Certificate?> {
                override fun onResult(result: Certificate?) {
                    result?.let {
                        _certificateResult.postValue(CertificateResult.Success(it))
                    }
                }
                override fun onError(error: ApolloError) {
                    Log.e(TenthLifeViewModel::class.java.simpleName, error.message)
                    _certificateResult.postValue(CertificateResult.Error(error))
                }
                override fun onException(e: Exception?) {
                    Log.e(TenthLifeViewModel::class.java.simpleName, e?.message ?: "")
                    _certificateResult.postValue(CertificateResult.Exception(e))
                }
            })
        }
    }

    // Delete certificate
    val deleteNotifications: LiveData<TenthLifeDeleteNotification> get() = _deleteNotifications
    /**
     * Returns the Job so the caller can sequence work after the fetch. No onError is written here,
     * so errors go to whatever the callback interface provides.
     */
    fun loadDeleteNotifications(forceRefresh: Boolean): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            tenthLifeManager.getPendingNotifications(forceRefresh, object : ManagerCallbacks.ApolloCallback<List<TenthLifeDeleteNotification>?> {
                override fun onResult(result: List<TenthLifeDeleteNotification>?) {
                    // Only the first pending notification is published. A null or empty list posts
                    // nothing, so an earlier notification stays visible to observers.
                    result?.firstOrNull()?.let {
                        _deleteNotifications.postValue(it)
                    }
                }
                override fun onException(e: Exception?) {
                    Log.e(TenthLifeViewModel::class.java.simpleName, "onException: ${e?.message}")
                }
            })
        }
    }

    /**
     * The call is launched on the main dispatcher but publishes with postValue, so the callback
     * may run on any thread.
     */
    fun lookupProduct(productId: String) {
        viewModelScope.launch {
            tenthLifeManager.getShareCertificateLink(productId, object : ManagerCallbacks.ApolloCallback<String?> {
                override fun onResult(result: String?) {
                    _lookupResult.postValue(result ?: "")
                }
                override fun onError(error: ApolloError) {
                    _lookupResult.postValue("")
                }
                override fun onException(e: Exception?) {
                    _lookupResult.postValue("")
                }
            })
        }
    }

    // NFC Reader
    override fun showMessage(message: String) {
        // Called by the NFC reader through the MessageListener interface, this shares
        // _statusMessage with postStatus and the timeout job.
        _statusMessage.postValue(MessageStatus.Success(message))
    }

    /**
     * Clearing is reported as MessageStatus.Error(), the same value the timeout and a failed
     * postStatus post, so observers cannot tell them apart.
     */
    override fun clearMessage() {
        _statusMessage.postValue(MessageStatus.Error())
    }

    fun onNfcTag(tag: Tag) {
        // Passes this view model as the listener, which routes the reader's showMessage and
        // clearMessage calls into statusMessage.
        nfcReader.readTag(tag, this)
    }

    // Generic methods
    fun scheduleTimeout(timeoutMillis: Long = 30000L) {
        // Each call cancels the job loadJob held before replacing it, so cancelLoading stops
        // any pending timeout.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // With the default of 30000 ms, Error() is posted 30 seconds after the call, unless
            // cancelLoading or a newer scheduleTimeout cancels the job first.
            delay(timeoutMillis)
            _statusMessage.postValue(MessageStatus.Error())
        }
    }

    /**
     * Returns null when no timeout was ever scheduled. The cancelled Job stays in loadJob, and
     * cancelling an already finished or cancelled Job has no effect.
     */
    fun cancelLoading() = loadJob?.cancel()
}
