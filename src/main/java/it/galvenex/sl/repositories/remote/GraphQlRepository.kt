/*
 * Runs each user, account, ticket and notification GraphQL operation as one suspend method on a
 * single shared instance. Each method builds the generated query or mutation from its arguments
 * and sends it through GraphqlClient.instance.apolloClient. It then hands the response to
 * toNetworkResponse, so callers get a NetworkResult. The repository keeps no state of its own.
 * Caching comes from the fetch policy set on each call, either normalized or HTTP, or from the
 * client's defaults where no policy is set.
 */
package it.galvenex.sl.repositories.remote

import android.content.Context
import android.provider.Settings

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.toUpload
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException

import it.galvenex.sl.helpers.extensions.toNetworkResponse
import it.galvenex.sl.query.ChangePasswordMutation
import it.galvenex.sl.query.CheckPasswordMutation
import it.galvenex.sl.query.CheckUserExistenceByEmailQuery
import it.galvenex.sl.query.CheckUserExistenceByPhoneQuery
import it.galvenex.sl.query.CheckUserStatusQuery
import it.galvenex.sl.query.CountTicketsProductsQuery
import it.galvenex.sl.query.GetTransactionIdQuery
import it.galvenex.sl.query.GetUserDistanceFromStoreQuery
import it.galvenex.sl.query.GetUserTicketsQuery
import it.galvenex.sl.query.HideTicketMutation
import it.galvenex.sl.query.LOGIN.TriggerUserLoginMutation
import it.galvenex.sl.query.RegisterUserMutation
import it.galvenex.sl.query.RemoveUserDeviceMutation
import it.galvenex.sl.query.ResetPasswordMutation
import it.galvenex.sl.query.SendConfirmationEmailMutation
import it.galvenex.sl.query.TriggerResetPasswordMutation
import it.galvenex.sl.query.UpdateUserLanguageMutation
import it.galvenex.sl.query.UpdateUserMutation
import it.galvenex.sl.query.UpdateUserPreferredStoreMutation
import it.galvenex.sl.query.UpdateUserSizeMutation
import it.galvenex.sl.query.UploadFileMutation
import it.galvenex.sl.query.UserAboutMeInfoQuery
import it.galvenex.sl.query.UserBasicInfoQuery
import it.galvenex.sl.query.UserEcomStoreCodeQuery
import it.galvenex.sl.query.UserHasPendingStatusQuery
import it.galvenex.sl.query.UserLanguageQuery
import it.galvenex.sl.query.UserNotificationsQuery
import it.galvenex.sl.query.UserPictureProfileQuery
import it.galvenex.sl.query.VerifyEmailConfirmationCodeMutation
import it.galvenex.sl.query.VerifySmsConfirmationCodeMutation
import it.galvenex.sl.repositories.remote.clients.graphql.GraphqlClient
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult
import it.galvenex.sl.type.AddressInput
import it.galvenex.sl.type.EmailInput
import it.galvenex.sl.type.PhoneInput
import it.galvenex.sl.type.Salutation
import it.galvenex.sl.type.SizeInput

import java.io.File
import java.util.Date

/**
 * The private constructor means the only instance is the one RepositoryInitializer builds through
 * the companion's lazy delegate.
 */
class GraphQlRepository private constructor(){
    companion object {

        /**
         * lazy without a mode argument is synchronized, so concurrent first reads from several
         * threads still build exactly one instance.
         */
        val instance: GraphQlRepository by lazy(RepositoryInitializer)
        /**
         * lazyInstance and getInstanceLazy both return that same instance and add no laziness
         * beyond the delegate.
         */
        val lazyInstance get() = instance
        fun getInstanceLazy() = instance
    }

    /**
     * A named function object serves as the lazy initializer, and its invoke runs at most once, on
     * the first read of instance.
     */
    private object RepositoryInitializer : () -> GraphQlRepository {
        override fun invoke(): GraphQlRepository {
            return GraphQlRepository()
        }
    }

    /**
     * Every method returns a NetworkResult: whatever toNetworkResponse makes of the response, or
     * NetworkResult.Error when Apollo throws. Only ApolloException is caught; any other throwable
     * reaches the caller.
     */
    suspend fun getUserEcomStoreCode(storeCountry: String?, code: String?): NetworkResult<UserEcomStoreCodeQuery.Data> {
        // A null storeCountry or code becomes Optional.Absent, so that variable is omitted; for
        // example ("IT", null) sends country only.
        val query = UserEcomStoreCodeQuery(country = Optional.presentIfNotNull(storeCountry), code = Optional.presentIfNotNull(code))
        return try {
            // If apolloClient is null, the safe-call chain yields a null response, which is still
            // passed to toNetworkResponse.
            val response = GraphqlClient.instance.apolloClient?.query(query)?.fetchPolicy(FetchPolicy.CacheAndNetwork)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun getUserLanguage(): NetworkResult<UserLanguageQuery.Data> {
        val query = UserLanguageQuery()
        return try {
            // No fetch policy is set, so the client's default policy decides between cache and
            // network.
            val response = GraphqlClient.instance.apolloClient?.query(query)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun updateUserLanguage(language: String): NetworkResult<UpdateUserLanguageMutation.Data> {
        // language is non-null, so presentIfNotNull always yields Present and languageIso is
        // always sent.
        val mutation = UpdateUserLanguageMutation(languageIso = Optional.presentIfNotNull(language))
        return try {
            val response = GraphqlClient.instance.apolloClient?.mutation(mutation)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    // fromNetwork: true asks the network first, false reads only the HTTP cache
    suspend fun getUserNotifications(limit: Int, offset: Int, fromNetwork: Boolean): NetworkResult<UserNotificationsQuery.Data> {
        // Both paging arguments are non-null Ints, so page and itemsPerPage are always present in
        // the request.
        val query = UserNotificationsQuery(page = Optional.presentIfNotNull(offset), itemsPerPage = Optional.presentIfNotNull(limit))
        return try {
            if (fromNetwork) {
                // HttpFetchPolicy.NetworkFirst falls back to a cached HTTP response only when the
                // network call fails.
                val response = GraphqlClient.instance.apolloClient?.query(query)?.httpFetchPolicy(HttpFetchPolicy.NetworkFirst)?.execute()
                response.toNetworkResponse()
            } else {
                val response = GraphqlClient.instance.apolloClient?.query(query)?.httpFetchPolicy(HttpFetchPolicy.CacheOnly)?.execute()
                response.toNetworkResponse()
            }
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun getUserPictureProfile(): NetworkResult<UserPictureProfileQuery.Data> {
        val query = UserPictureProfileQuery()
        return try {
            val response = GraphqlClient.instance.apolloClient?.query(query)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun uploadFile(filePath: String): NetworkResult<UploadFileMutation.Data> {
        // The upload is built before the try, so anything thrown while wrapping the file reaches
        // the caller instead of becoming NetworkResult.Error. The content type is image/jpg
        // whatever the file holds.
        val file = File(filePath).toUpload("image/jpg")
        val mutation = UploadFileMutation(file)
        return try {
            val response = GraphqlClient.instance.apolloClient?.mutation(mutation)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun getUserAboutMeInfo(cachePolicy: HttpFetchPolicy, date: Date?): NetworkResult<UserAboutMeInfoQuery.Data> {
        // A null date leaves updateDate out of the request.
        val query = UserAboutMeInfoQuery(updateDate = Optional.presentIfNotNull(date))
        return try {
            // The caller's cachePolicy lets the same query be sent to the network or served from
            // the HTTP cache.
            val response = GraphqlClient.instance.apolloClient?.query(query)?.httpFetchPolicy(cachePolicy)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun getUserBasicInfo(userId: String?, date: Date?, responseFetcher: HttpFetchPolicy): NetworkResult<UserBasicInfoQuery.Data> {
        // A null userId or date drops clientId or updateDate from the request, and responseFetcher
        // is applied as the HTTP fetch policy.
        val query = UserBasicInfoQuery(clientId = Optional.presentIfNotNull(userId), updateDate =  Optional.presentIfNotNull(date))
        return try {
            val response = GraphqlClient.instance.apolloClient?.query(query)?.httpFetchPolicy(responseFetcher)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    // fromNetwork: true asks the network first, false reads only the HTTP cache
    suspend fun getUserTickets(page: Int, pageSize: Int, fromNetwork: Boolean): NetworkResult<GetUserTicketsQuery.Data> {
        val query = GetUserTicketsQuery(page = Optional.presentIfNotNull(page), itemsPerPage = Optional.presentIfNotNull(pageSize))
        return try {
            if (fromNetwork) {
                // This branch sets the normalized-cache FetchPolicy, while the other branch sets
                // an HTTP-cache policy, so the two branches consult different caches.
                val response = GraphqlClient.instance.apolloClient?.query(query)?.fetchPolicy(FetchPolicy.NetworkFirst)?.execute()
                response.toNetworkResponse()
            } else {
                val response = GraphqlClient.instance.apolloClient?.query(query)?.httpFetchPolicy(HttpFetchPolicy.CacheOnly)?.execute()
                response.toNetworkResponse()
            }
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun getTransactionId(locale: String): NetworkResult<GetTransactionIdQuery.Data> {
        return try {
            // locale is a plain required variable, so it is always sent, and no fetch policy is
            // set.
            val response = GraphqlClient.instance.apolloClient?.query(GetTransactionIdQuery(locale = locale))?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    // fromNetwork: true uses cache and network, false reads only the HTTP cache
    suspend fun countTicketsProducts(fromNetwork: Boolean): NetworkResult<CountTicketsProductsQuery.Data> {
        val query = CountTicketsProductsQuery()
        return try {
            if (fromNetwork) {
                // As in getUserTickets, the network branch uses the normalized cache and the cache
                // branch uses the HTTP cache.
                val response = GraphqlClient.instance.apolloClient?.query(query)?.fetchPolicy(FetchPolicy.CacheAndNetwork)?.execute()
                response.toNetworkResponse()
            } else {
                val response = GraphqlClient.instance.apolloClient?.query(query)?.httpFetchPolicy(HttpFetchPolicy.CacheOnly)?.execute()
                response.toNetworkResponse()
            }
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun updateUser(
        birthday: Date?,
        salutation: Salutation?,
        notificationsActive: Boolean?,
        notificationsEmailActive: Boolean?,
        notificationsSMSActive: Boolean?,
        emails: List<EmailInput>?,
        phones: List<PhoneInput>?,
        addresses: List<AddressInput>?
    ): NetworkResult<UpdateUserMutation.Data> {
        // presentIfNotNull turns null into Optional.Absent, so the field is left out of the
        // request.
        val _birthdate = Optional.presentIfNotNull(birthday)
        val _gender = Optional.presentIfNotNull(salutation)
        val _emailOptIn = Optional.presentIfNotNull(notificationsActive)
        val _smsOptIn = Optional.presentIfNotNull(notificationsEmailActive)
        val _pushOptIn = Optional.presentIfNotNull(notificationsSMSActive)
        val _brandsList = Optional.presentIfNotNull(emails)
        val _categoryList = Optional.presentIfNotNull(phones)
        val _sizeList = Optional.presentIfNotNull(addresses)
        // The arguments are positional, so their order must match the generated constructor. The
        // three opt-in values share one type, so a shifted order would still compile while sending
        // values to the wrong fields.
        val mutation = UpdateUserMutation(_birthdate, _gender, _brandsList, _categoryList, _sizeList,_emailOptIn, _smsOptIn, _pushOptIn)
        return try {
            val response = GraphqlClient.instance.apolloClient?.mutation(mutation)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun removeUserDevice(deviceId: String): NetworkResult<RemoveUserDeviceMutation.Data> {
        // deviceId is sent as the deviceToken variable.
        val mutation = RemoveUserDeviceMutation(deviceToken = deviceId)
        return try {
            val response = GraphqlClient.instance.apolloClient?.mutation(mutation)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun hideTicket(ticketId: String): NetworkResult<HideTicketMutation.Data> {
        val mutation = HideTicketMutation(ticketId = ticketId)
        return try {
            val response = GraphqlClient.instance.apolloClient?.mutation(mutation)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun updateUserPreferredStore(storeId: String?): NetworkResult<UpdateUserPreferredStoreMutation.Data> {
        // A null storeId omits preferredStoreCode instead of sending an explicit null.
        val mutation = UpdateUserPreferredStoreMutation(preferredStoreCode = Optional.presentIfNotNull(storeId))
        return try {
            val response = GraphqlClient.instance.apolloClient?.mutation(mutation)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun updateUserSize(sizes: List<SizeInput>): NetworkResult<UpdateUserSizeMutation.Data> {
        // sizes is a plain required list, so an empty list is still sent as an empty value.
        val mutation = UpdateUserSizeMutation(sizes = sizes)
        return try {
            val response = GraphqlClient.instance.apolloClient?.mutation(mutation)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun verifySmsConfirmationCode(
        transactionId: String,
        token: String,
        country: String
    ): NetworkResult<VerifySmsConfirmationCodeMutation.Data> {
        // token is sent as the code variable, and all three values are required.
        val mutation = VerifySmsConfirmationCodeMutation(transactionId = transactionId, code = token, country = country)
        return try {
            val response = GraphqlClient.instance.apolloClient?.mutation(mutation)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun verifyEmailConfirmationCode(transactionId: String, token: String): NetworkResult<VerifyEmailConfirmationCodeMutation.Data> {
        val mutation = VerifyEmailConfirmationCodeMutation(transactionId = transactionId, token = token)
        return try {
            val response = GraphqlClient.instance.apolloClient?.mutation(mutation)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun getUserDistanceFromStore(
        userLat: Double,
        userLong: Double,
        storeLat: Double,
        storeLong: Double
    ): NetworkResult<GetUserDistanceFromStoreQuery.Data> {
        // All four coordinates are non-null Doubles, so each Optional is Present and every
        // coordinate is always sent. NetworkFirst uses a cached HTTP response only when the
        // network call fails.
        val query = GetUserDistanceFromStoreQuery(userLatitude = Optional.presentIfNotNull(userLat), userLongitude = Optional.presentIfNotNull(userLong), latitudeCenter = Optional.presentIfNotNull(storeLat), longitudeCenter = Optional.presentIfNotNull(storeLong))
        return try {
            val response = GraphqlClient.instance.apolloClient?.query(query)?.httpFetchPolicy(HttpFetchPolicy.NetworkFirst)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun checkUserHasPendingStatus(email: String, locale: String): NetworkResult<UserHasPendingStatusQuery.Data> {
        return try {
            // Both variables are required, and the client's default fetch policy applies.
            val response = GraphqlClient.instance.apolloClient?.query(UserHasPendingStatusQuery(email = email, locale = locale))?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun sendConfirmationEmail(transactionId: String, email: String, country: String): NetworkResult<SendConfirmationEmailMutation.Data> {
        val mutation = SendConfirmationEmailMutation(transactionId = transactionId, email = email, country = country)
        return try {
            val response = GraphqlClient.instance.apolloClient?.mutation(mutation)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun changePassword(password: String, token: String): NetworkResult<ChangePasswordMutation.Data> {
        return try {
            // The same password fills both newPassword and confirmedNewPassword, and token is sent
            // as oldPassword.
            val response = GraphqlClient.instance.apolloClient?.mutation(ChangePasswordMutation(oldPassword = token, newPassword = password, confirmedNewPassword = password))?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun resetPassword(token: String, password: String): NetworkResult<ResetPasswordMutation.Data> {
        return try {
            // Named, as the generated ResetPasswordMutation constructor takes the new password
            // first and the token second, the reverse of this method's order.
            val response = GraphqlClient.instance.apolloClient?.mutation(ResetPasswordMutation(newPassword = password, token = token))?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun triggerResetPassword(email: String, brand: String): NetworkResult<TriggerResetPasswordMutation.Data> {
        return try {
            // The arguments are positional, so email and brand fill the generated constructor's
            // first and second parameters in that order.
            val response = GraphqlClient.instance.apolloClient?.mutation(TriggerResetPasswordMutation(email, brand))?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun triggerUserLogin(context: Context): NetworkResult<TriggerUserLoginMutation.Data> {
        return try {
            // The device's Settings.Secure.ANDROID_ID is the mutation's only argument, and reading
            // it needs no permission.
            val mId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            val response = GraphqlClient.instance.apolloClient?.mutation(TriggerUserLoginMutation(mId))?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun checkPassword(email: String, password: String): NetworkResult<CheckPasswordMutation.Data> {
        return try {
            // email is sent as the username variable.
            val response = GraphqlClient.instance.apolloClient?.mutation(CheckPasswordMutation(username = email, password = password))?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun checkUserExistenceByEmail(transactionId: String, email: String, country: String): NetworkResult<CheckUserExistenceByEmailQuery.Data> {
        val query = CheckUserExistenceByEmailQuery(transactionId = transactionId, email = email, country = country)
        return try {
            val response = GraphqlClient.instance.apolloClient?.query(query)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun checkUserExistenceByPhone(transactionId: String, countryCallingCode: String, phoneNumber: String): NetworkResult<CheckUserExistenceByPhoneQuery.Data> {
        // countryCallingCode is sent as phonePrefix.
        val query = CheckUserExistenceByPhoneQuery(transactionId = transactionId, phonePrefix = countryCallingCode, phoneNumber = phoneNumber)
        return try {
            val response = GraphqlClient.instance.apolloClient?.query(query)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun checkUserStatus(email: String): NetworkResult<CheckUserStatusQuery.Data> {
        return try {
            val response = GraphqlClient.instance.apolloClient?.query(CheckUserStatusQuery(email = email))?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    /**
     * password is also sent as its confirmation; state and the phone fields are left out when null.
     */
    suspend fun registerUser(
        salutation: Salutation,
        firstName: String,
        lastName: String,
        email: String,
        country: String,
        state: String?,
        password: String,
        phonePrefix: String?,
        phoneNumber: String?,
        policyFlags: List<Boolean>,
        transactionId: String,
        uuid: String,
        language: String
    ): NetworkResult<RegisterUserMutation.Data> {
        // Named arguments keep this mapping independent of the generated constructor's order.
        // Every value except state, phonePrefix and phoneNumber is a plain required type, so
        // Kotlin rejects a null for it.
        val mutation = RegisterUserMutation(
            uuid = uuid,
            transactionId = transactionId,
            firstName = firstName,
            lastName = lastName,
            salutation = salutation,
            email = email,
            country = country,
            state = Optional.presentIfNotNull(state),
            policyFlags = policyFlags,
            phonePrefix = Optional.presentIfNotNull(phonePrefix),
            phoneNumber = Optional.presentIfNotNull(phoneNumber),
            password = password,
            appLanguage = language,
            confirmedPassword = password
        )
        return try {
            val response = GraphqlClient.instance.apolloClient?.mutation(mutation)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }
}
