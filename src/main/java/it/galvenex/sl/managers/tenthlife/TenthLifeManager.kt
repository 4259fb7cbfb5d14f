/*
 * Wraps a remote repository so each suspend method awaits one repository call and switches on the
 * returned NetworkResult. Success data, when present, is turned into model objects through
 * CertificateMappers or read straight from a response field, then passed to the callback's
 * onResult. Error hands the apolloError to onError, and ExceptionResult hands the exception to
 * onException. The repository is the only shared state and the methods need no call order. Methods
 * that take a nullable callback still run the request when it is null, but nothing is reported.
 */
package it.galvenex.sl.managers.tenthlife

import com.apollographql.apollo3.api.Upload
import it.galvenex.sl.helpers.extensions.CertificateMappers
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.model.tenthlife.TenthLifeFaqSection
import it.galvenex.sl.repositories.remote.TenthLifeRemoteRepository
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult
import it.galvenex.sl.type.ManualCertificationInput

/**
 * Callbacks are typed ApolloCallback<Any?>, so a caller must cast the onResult value to whatever
 * the specific method produces, such as the mapped boutiques, a Boolean or a raw string.
 */
class TenthLifeManager(private val repository: TenthLifeRemoteRepository) : ManagerCallbacks() {

    suspend fun getBoutiquesOrderedByUserLocation(
        forceRefresh: Boolean,
        lat: Double?,
        long: Double?,
        callback: ApolloCallback<Any?>
    ) {
        // lat and long are forwarded unchanged, including when either is null, so how a missing
        // location is handled is up to the repository.
        when (val response = repository.getBoutiquesOrderedByUserLocation(
            forceRefresh,
            lat,
            long
        )) {
            is NetworkResult.Success -> {
                // A Success whose data is null skips the mapper and reports null through onResult,
                // so a callback can see null on the success path.
                callback.onResult(
                    response.data?.let {
                        CertificateMappers.toBoutiques(
                            it
                        )
                    }
                )
            }
            is NetworkResult.Error -> {
                callback.onError(response.apolloError)
            }
            is NetworkResult.ExceptionResult -> {
                callback.onException(response.exception)
            }
        }
    }

    /**
     * certificateId comes first here, but the repository takes forceRefresh first.
     */
    suspend fun getProductCertificate(
        certificateId: String,
        forceRefresh: Boolean,
        callback: ApolloCallback<Any?>
    ) {

        // Arguments are reordered to match the repository's signature; swapping them back would
        // pass the Boolean and the id in the wrong positions.
        when (val response = repository.getProductCertificate(
            forceRefresh,
            certificateId
        )) {
            is NetworkResult.Success -> {
                callback.onResult(
                    response.data?.let {
                        CertificateMappers.toProductCertificate(
                            it
                        )
                    }
                )
            }
            is NetworkResult.Error -> {
                callback.onError(
                    response.apolloError
                )
            }
            is NetworkResult.ExceptionResult -> {
                // Unlike the other methods, this wraps only the message in a new Exception, so the
                // callback gets neither the original exception type nor its stack trace; if the
                // exception or its message is null, the new exception's message is null.
                callback.onException(
                    Exception(response.exception?.message)
                )
            }
        }
    }

    suspend fun getMyCertificates(forceRefresh: Boolean, callback: ApolloCallback<Any?>) {

        when (val response = repository.getMyCertificates(forceRefresh)) {

            is NetworkResult.Success -> {
                // response.data goes to toCertificates without a null guard, unlike the other
                // mappers, so a null payload is handled by that mapper.
                callback.onResult(
                    CertificateMappers.toCertificates(
                        response.data
                    )
                )
            }
            is NetworkResult.Error -> {
                callback.onError(
                    response.apolloError
                )
            }
            is NetworkResult.ExceptionResult -> {
                callback.onException(
                    response.exception
                )
            }
        }
    }

    suspend fun getEligibleProducts(forceRefresh: Boolean, couponCode: String, callback: ApolloCallback<Any?>) {

        // couponCode is forwarded as given, so an empty code still triggers a request.
        when (val response = repository.getEligibleProducts(forceRefresh, couponCode)) {

            is NetworkResult.Success -> {
                callback.onResult(
                    response.data?.let { CertificateMappers.toEligibleProducts(it) }
                )
            }
            is NetworkResult.Error -> {
                callback.onError(
                    response.apolloError
                )
            }
            is NetworkResult.ExceptionResult -> {
                callback.onException(
                    response.exception
                )
            }
        }
    }

    suspend fun getFaqs(callback: ApolloCallback<Any?>) {

        // getFaqs takes no forceRefresh and always calls the repository the same way; branch order
        // in the when has no effect on the result.
        when (val response = repository.getFaqs()) {

            is NetworkResult.Error -> {
                callback.onError(
                    response.apolloError
                )
            }
            is NetworkResult.ExceptionResult -> {
                callback.onException(
                    response.exception
                )
            }
            is NetworkResult.Success -> {
                // If getFAQs is null, onResult receives null; otherwise the list keeps one section
                // per server entry.
                callback.onResult(
                    response.data?.getFAQs?.map {
                        // Null entries or fields become empty strings rather than being dropped,
                        // e.g. [null, {question "A", answer null}] yields ("", "") and ("A", "").
                        TenthLifeFaqSection(
                            it?.question ?: "",
                            it?.answer ?: ""
                        )
                    }
                )
            }
        }
    }

    suspend fun getPendingNotifications(forceRefresh: Boolean, callback: ApolloCallback<Any?>) {

        // Pending notifications are mapped through toDeleteNotifications, and a null payload
        // reports null.
        when (val response = repository.getPendingNotifications(forceRefresh)) {
            is NetworkResult.Success ->
                callback.onResult(
                    response.data?.let { CertificateMappers.toDeleteNotifications(it) }
                )
            is NetworkResult.Error ->
                callback.onError(
                    response.apolloError
                )
            is NetworkResult.ExceptionResult -> {
                callback.onException(
                    response.exception
                )
            }
        }
    }

    /**
     * With a null callback the query still runs, which lets a caller trigger the request without
     * handling the outcome.
     */
    suspend fun getTenthLifeCategory(forceRefresh: Boolean, callback: ApolloCallback<Any?>?) {

        when (val response = repository.getTenthLifeCategory(forceRefresh)) {
            is NetworkResult.Success ->
                callback?.onResult(
                    response.data?.let { CertificateMappers.toProductCategories(it) }
                )
            is NetworkResult.Error ->
                callback?.onError(
                    response.apolloError
                )
            is NetworkResult.ExceptionResult -> {
                callback?.onException(
                    response.exception
                )
            }
        }
    }

    suspend fun getEligibleClosetProducts(forceRefresh: Boolean, categoryId: String?, callback: ApolloCallback<Any?>?) {
        // categoryId may be null and is passed straight to getTenthLifeEligibleClosetProducts; the
        // result is mapped with toClosetTickets.
        when (val response = repository.getTenthLifeEligibleClosetProducts(forceRefresh, categoryId)) {
            is NetworkResult.Success ->
                callback?.onResult(
                    response.data?.let { CertificateMappers.toClosetTickets(it) }
                )
            is NetworkResult.Error ->
                callback?.onError(
                    response.apolloError
                )
            is NetworkResult.ExceptionResult -> {
                callback?.onException(
                    response.exception
                )
            }
        }
    }

    suspend fun getManualCertificationRequestRecap(
        forceRefresh: Boolean,
        productCode: String?,
        orderNumber: String?,
        callback: ApolloCallback<Any?>
    ) {

        // productCode and orderNumber are both nullable and forwarded together, so the repository
        // decides what to do when either or both are missing.
        when (val response = repository.getManualCertificationRequestRecap(
            forceRefresh,
            productCode,
            orderNumber
        )) {
            is NetworkResult.Success -> {

                callback.onResult(
                    response.data?.let {
                        // The recap payload is turned into a sent-message model by toMessageSent.
                        CertificateMappers.toMessageSent(
                            it
                        )
                    }
                )
            }
            is NetworkResult.Error ->
                callback.onError(
                    response.apolloError
                )
            is NetworkResult.ExceptionResult -> {
                callback.onException(
                    response.exception
                )
            }
        }
    }

    suspend fun getPurchaseChannels(forceRefresh: Boolean, callback: ApolloCallback<Any?>?) {
        // As with the other nullable-callback methods, a null callback drops every outcome
        // silently.
        when (val response = repository.getPurchaseChannels(forceRefresh)) {
            is NetworkResult.Success ->
                callback?.onResult(
                    response.data?.let {
                        CertificateMappers.toPurchaseChannels(
                            it
                        )
                    }
                )
            is NetworkResult.Error ->
                callback?.onError(
                    response.apolloError
                )
            is NetworkResult.ExceptionResult -> {
                callback?.onException(
                    response.exception
                )
            }
        }
    }

    /**
     * Returns whatever markNotificationAsRead returns, with no callback and no NetworkResult
     * branching, so the caller must inspect that result itself.
     */
    suspend fun markCertificateUpdated(id: String) =
        repository.markNotificationAsRead(id)

    /**
     * Despite the method's name, this delegates to shareCertificate, passing customAttributes as
     * an Upload.
     */
    suspend fun updateCertificateStatus(
        certificateId: String,
        category: String,
        customAttributes: Upload,
        callback: ApolloCallback<Any?>
    ) {

        when (val response = repository.shareCertificate(
            certificateId,
            category,
            customAttributes
        )) {
            is NetworkResult.Success -> {
                // Success always reports the constant true and ignores any response data, so the
                // callback learns only that the call went through.
                callback.onResult(true)
            }
            is NetworkResult.Error -> {
                callback.onError(
                    response.apolloError
                )
            }
            is NetworkResult.ExceptionResult -> {
                callback.onException(
                    response.exception
                )
            }
        }
    }

    suspend fun getShareCertificateLink(certificationId: String, callback: ApolloCallback<Any?>) {
        when (val response = repository.getShareCertificateLink(certificationId)) {
            is NetworkResult.Success -> {
                // The share link field is passed raw, with no mapper; a null payload or field
                // yields null.
                callback.onResult(
                    response.data?.getShareCertificateLink
                )
            }
            is NetworkResult.Error -> {
                callback.onError(
                    response.apolloError
                )
            }
            is NetworkResult.ExceptionResult -> {
                callback.onException(
                    response.exception
                )
            }
        }
    }

    /**
     * file may hold null elements and is forwarded as is alongside the input.
     */
    suspend fun storeManualCertificationRequest(input: ManualCertificationInput, file: List<Upload?>, callback: ApolloCallback<Any?>) {

        // Success reports only the id of the stored request, or null if the payload or nested
        // object is absent.
        when (val response = repository.storeManualCertificationRequest(
            input,
            file
        )) {
            is NetworkResult.Error -> {
                callback.onError(
                    response.apolloError
                )
            }
            is NetworkResult.ExceptionResult ->
                callback.onException(
                    response.exception
                )
            is NetworkResult.Success ->
                callback.onResult(
                    response.data?.storeManualCertificationRequest?.id
                )
        }
    }

    /**
     * tagId is forwarded unchanged; the repository call named getOrCreateCertificateByNfc is what
     * returns the certificate data, which toNfcCertificate maps when present.
     */
    suspend fun getOrCreateCertificateByNfc(tagId: String, callback: ApolloCallback<Any?>?) {
        when (val response = repository.getOrCreateCertificateByNfc(tagId)) {
            is NetworkResult.Success ->
                callback?.onResult(response.data?.let { CertificateMappers.toNfcCertificate(it) })
            is NetworkResult.Error ->
                callback?.onError(response.apolloError)
            is NetworkResult.ExceptionResult ->
                callback?.onException(response.exception)
        }
    }

}
