/*
 * Builds a manual certification request step by step and submits it with its attached files. Each
 * setter writes into one mutable TenthLifeManualVerificationInput. uploadFiles then maps that
 * draft into the GraphQL ManualCertificationInput types, turns the files into Apollo uploads and
 * hands both to TenthLifeManager. The outcome comes back through a callback that posts a UiState
 * to result and clears the loading flag. All setters should run before uploadFiles, since the
 * draft is read inside the coroutine it launches.
 */
package it.galvenex.sl.viewmodels.tenthlife.manualcertificate

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.toUpload
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.tenthlife.TenthLifeManager
import it.galvenex.sl.model.tenthlife.TenthLifeManualVerificationInput
import it.galvenex.sl.type.AddCertificateFormOptionInput
import it.galvenex.sl.type.ManualCertificationEmailInput
import it.galvenex.sl.type.ManualCertificationInput
import it.galvenex.sl.type.ManualCertificationPhoneInput
import it.galvenex.sl.type.ManualCertificationUserInput
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import java.io.File
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class TenthLifeManualCertificateViewModel(
    private val application: Application,
    private val manager: TenthLifeManager
): LoveWallViewModel(application) {

    /**
     * Outcome of one upload. The consumed flag lives on each instance, so an observer can mark a
     * delivered state and skip it when LiveData redelivers the same value, for example after a
     * configuration change.
     */
    sealed class UiState {

        data class Success(val id: String): UiState()
        data class Exception(val exception: kotlin.Exception?): UiState()

        private var consumed = false

        fun isConsumed() = consumed

        fun markConsumed() {
            consumed = true
        }

    }

    private val resultLiveData = MutableLiveData<UiState>()
    val result: LiveData<UiState>
        get() = resultLiveData

    private val loadingLiveData = MutableLiveData(false)
    val loading: LiveData<Boolean>
        get() = loadingLiveData

    /**
     * The single draft shared by every setter and read by uploadFiles. It lives as long as the
     * ViewModel, so values from earlier steps stay until they are overwritten.
     */
    private val verificationInput = TenthLifeManualVerificationInput()

    fun setPersonalDetails(
        salutation: String,
        firstName: String,
        lastName: String,
        prefix: String,
        number: String,
        address: String,
    ) {
        verificationInput.apply {
            this.salutation = salutation
            this.firstName = firstName
            this.lastName = lastName
            this.prefix = prefix
            this.number = number
            // The address parameter is stored as the email field and later sent as
            // ManualCertificationEmailInput.
            this.email = address
        }
    }

    fun setPurchaseChannelInfo(name: String, label: String) {
        verificationInput.apply {
            this.purchaseChannel = name
            this.purchaseChannelLabel = label
        }
        // Clearing the boutique here means a boutique picked for an earlier channel never carries
        // over. setBoutique must therefore be called after this method, not before.
        setBoutique(null)
    }

    fun setBoutique(boutique: String?) {
        verificationInput.apply {
            this.boutiqueName = boutique
        }
    }

    fun setCategoryInfo(category: String, label: String) {
        verificationInput.apply {
            this.category = category
            this.categoryLabel = label
        }
    }

    fun setPurchaseDate(date: Date?) {
        // A null date is ignored, so any purchase date stored earlier is kept rather than cleared.
        date?.let {
            verificationInput.apply {
                this.purchaseDate = date
            }
        }
    }

    fun setProductInfo(productName: String, styleColor: String) {
        verificationInput.apply {
            this.productName = productName
            this.styleColor = styleColor
        }
    }

    fun setProductInCloset(productInCloset: Boolean) {
        verificationInput.apply {
            this.productInCloset = productInCloset
        }
    }

    fun uploadFiles(files: List<File>) {

        // This is set on the calling thread before launching, so progress shows at once. Each
        // callback method below sets it back to false.
        loadingLiveData.value = true
        viewModelScope.launch {

            // The stored salutation goes through SlUtils.parseSalutation with the base context,
            // and the result is stringified for the API user input.
            val apiSalutation = SlUtils.parseSalutation(
                application.baseContext,
                verificationInput.salutation
            ).toString()

            val user = ManualCertificationUserInput(
                apiSalutation,
                verificationInput.firstName,
                verificationInput.lastName
            )

            val phone = ManualCertificationPhoneInput(
                verificationInput.prefix,
                verificationInput.number
            )

            val email = ManualCertificationEmailInput(verificationInput.email)

            val purchaseChannel = AddCertificateFormOptionInput(
                name = verificationInput.purchaseChannel,
                label = verificationInput.purchaseChannelLabel
            )

            val category = AddCertificateFormOptionInput(
                name = verificationInput.category,
                label = verificationInput.categoryLabel
            )

            val manualCertificationInput = ManualCertificationInput(
                user = user,
                phone = phone,
                email = email,
                purchaseChannel = purchaseChannel,
                category = category,
                dateOfPurchase = verificationInput.purchaseDate,
                productInCloset = verificationInput.productInCloset,
                productName = verificationInput.productName,
                stylecolor = verificationInput.styleColor,
                boutiqueName = Optional.presentIfNotNull(verificationInput.boutiqueName)
            )

            val uploadFiles = files.map { file ->

                // The mime type is set explicitly from the file extension; anything unknown is sent as PDF
                val fileExtension = file.extension.lowercase(Locale.ROOT)

                val fileMimeType = when (fileExtension) {
                    "jpg", "jpeg" -> "image/jpeg"
                    "png" -> "image/png"
                    else -> "application/pdf"
                }

                file.toUpload(fileMimeType)
            }

            val callback = object: ManagerCallbacks.ApolloCallback<String> {
                override fun onResult(result: String?) {
                    // A null result still counts as success and is posted as Success with an empty
                    // id.
                    this.onSuccess(result)
                }

                override fun onError(error: Error) {
                    // Only the loading flag is cleared here. No UiState is posted, so result keeps
                    // its previous value.
                    super.onError(error)
                    loadingLiveData.value = false
                }

                override fun onException(exception: Exception?) {
                    resultLiveData.value = UiState.Exception(exception)
                    loadingLiveData.value = false
                }

                fun onSuccess(uuid: String?) {
                    resultLiveData.value = UiState.Success(uuid ?: "")
                    loadingLiveData.value = false
                }

            }

            // The request and callback are handed off here. The coroutine posts nothing itself,
            // and every later state change comes from the callback.
            manager.storeManualCertificationRequest(
                manualCertificationInput,
                uploadFiles,
                callback
            )

        }

    }

}
