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
import it.galvenex.sl.type.Salutation

import java.io.File
import java.util.Date

/**
 * Process-wide singleton: the private constructor means callers reach it only through instance.
 * Holds no state, so every call reads GraphqlClient.instance afresh.
 */
class GraphQlRepository private constructor(){
    companion object {

        /**
         * The lazy block is synchronized by default, so concurrent first accesses still build a
         * single object.
         */
        val instance: GraphQlRepository by lazy {
            GraphQlRepository()
        }
    }

    /**
     * Every method returns Any: whatever toNetworkResponse makes of the response, or
     * NetworkResult.Error when Apollo throws. Only ApolloException is caught; any other throwable
     * reaches the caller.
     */
    suspend fun getUserEcomStoreCode(brand: String, userId: String): Any {
        val query = UserEcomStoreCodeQuery(brand = Optional.presentIfNotNull(brand), idUser = Optional.presentIfNotNull(userId))
        return try {
            // If apolloClient is null the safe calls yield null, and toNetworkResponse is invoked
            // on that null rather than an exception being thrown.
            val response = GraphqlClient.instance.apolloClient?.query(query)?.fetchPolicy(FetchPolicy.CacheAndNetwork)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun getUserLanguage(): Any {
        val query = UserLanguageQuery()
        return try {
            val response = GraphqlClient.instance.apolloClient?.query(query)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun updateUserLanguage(language: String): Any {
        val mutation = UpdateUserLanguageMutation(lang = Optional.presentIfNotNull(language))
        return try {
            val response = GraphqlClient.instance.apolloClient?.mutation(mutation)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    // fromNetwork: true asks the network first, false reads only the HTTP cache
    suspend fun getUserNotifications(page: Int, pageSize: Int, fromNetwork: Boolean): Any {
        val query = UserNotificationsQuery(page = Optional.presentIfNotNull(page), pageSize = Optional.presentIfNotNull(pageSize))
        return try {
            if (fromNetwork) {
                val response = GraphqlClient.instance.apolloClient?.query(query)?.httpFetchPolicy(HttpFetchPolicy.NetworkFirst)?.execute()
                response.toNetworkResponse()
            } else {
                // With the HTTP CacheOnly policy a missing cache entry raises an Apollo cache-miss
                // exception, which is an ApolloException and so becomes NetworkResult.Error
                // instead of crashing.
                val response = GraphqlClient.instance.apolloClient?.query(query)?.httpFetchPolicy(HttpFetchPolicy.CacheOnly)?.execute()
                response.toNetworkResponse()
            }
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun getUserPictureProfile(): Any {
        val query = UserPictureProfileQuery()
        return try {
            val response = GraphqlClient.instance.apolloClient?.query(query)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun uploadFile(filePath: String): Any {
        // The content type is always "image/jpg", whatever the file's extension or real format.
        val file = File(filePath).toUpload("image/jpg")
        val mutation = UploadFileMutation(file)
        return try {
            val response = GraphqlClient.instance.apolloClient?.mutation(mutation)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    /**
     * The caller picks the HTTP cache policy, so the same query can be served from the network or
     * from the cache depending on the call site.
     */
    suspend fun getUserAboutMeInfo(cachePolicy: HttpFetchPolicy, date: Date): Any {
        val query = UserAboutMeInfoQuery(date = Optional.presentIfNotNull(date))
        return try {
            val response = GraphqlClient.instance.apolloClient?.query(query)?.httpFetchPolicy(cachePolicy)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun getUserBasicInfo(userId: String, date: Date, cachePolicy: HttpFetchPolicy): Any {
        val query = UserBasicInfoQuery(userId = Optional.presentIfNotNull(userId), date =  Optional.presentIfNotNull(date))
        return try {
            val response = GraphqlClient.instance.apolloClient?.query(query)?.httpFetchPolicy(cachePolicy)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    // fromNetwork: true asks the network first, false reads only the HTTP cache
    suspend fun getUserTickets(page: Int, pageSize: Int, fromNetwork: Boolean): Any {
        val query = GetUserTicketsQuery(page = Optional.presentIfNotNull(page), limit = Optional.presentIfNotNull(pageSize))
        return try {
            if (fromNetwork) {
                // The two branches set different caches: this one uses the normalized-cache fetch
                // policy, while the false branch uses the HTTP cache policy.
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

    suspend fun getTransactionId(userId: String): Any {
        return try {
            val response = GraphqlClient.instance.apolloClient?.query(GetTransactionIdQuery(userId = userId))?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    // fromNetwork: true uses cache and network, false reads only the HTTP cache
    suspend fun countTicketsProducts(fromNetwork: Boolean): Any {
        val query = CountTicketsProductsQuery()
        return try {
            if (fromNetwork) {
                // Same split as in getUserTickets: the normalized-cache policy when true, the HTTP
                // CacheOnly policy when false.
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
        birthDate: Date,
        gender: Salutation,
        emailOptIn: Boolean?,
        smsOptIn: Boolean?,
        pushOptIn: Boolean?,
        brandList: List<String?>,
        categoryList: List<String?>,
        sizeList: List<String?>
    ): Any {
        // presentIfNotNull turns null into Optional.Absent, so the field is left out of the
        // request. Only the three nullable opt-in flags can be absent here; the other arguments
        // are non-null and always present.
        val _birthdate = Optional.presentIfNotNull(birthDate)
        val _gender = Optional.presentIfNotNull(gender)
        val _emailOptIn = Optional.presentIfNotNull(emailOptIn)
        val _smsOptIn = Optional.presentIfNotNull(smsOptIn)
        val _pushOptIn = Optional.presentIfNotNull(pushOptIn)
        val _brandsList = Optional.presentIfNotNull(brandList)
        val _categoryList = Optional.presentIfNotNull(categoryList)
        val _sizeList = Optional.presentIfNotNull(sizeList)
        // Arguments are positional and follow the generated constructor's order (lists before
        // opt-in flags), not the order of this method's parameters. Reordering either one silently
        // swaps values of the same type.
        val mutation = UpdateUserMutation(_birthdate, _gender, _brandsList, _categoryList, _sizeList,_emailOptIn, _smsOptIn, _pushOptIn)
        return try {
            val response = GraphqlClient.instance.apolloClient?.mutation(mutation)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun removeUserDevice(deviceId: String): Any {
        val mutation = RemoveUserDeviceMutation(deviceId = deviceId)
        return try {
            val response = GraphqlClient.instance.apolloClient?.mutation(mutation)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun hideTicket(ticketId: String): Any {
        val mutation = HideTicketMutation(ticketId = ticketId)
        return try {
            val response = GraphqlClient.instance.apolloClient?.mutation(mutation)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun updateUserPreferredStore(storeId: String): Any {
        val mutation = UpdateUserPreferredStoreMutation(idStore = Optional.presentIfNotNull(storeId))
        return try {
            val response = GraphqlClient.instance.apolloClient?.mutation(mutation)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun updateUserSize(sizes: List<String?>): Any {
        val mutation = UpdateUserSizeMutation(sizes = sizes)
        return try {
            val response = GraphqlClient.instance.apolloClient?.mutation(mutation)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun verifySmsConfirmationCode(
        phone: String,
        code: String,
        transactionId: String
    ): Any {
        val mutation = VerifySmsConfirmationCodeMutation(phone = phone, smsRegistrationCode = code, transactionId = transactionId)
        return try {
            val response = GraphqlClient.instance.apolloClient?.mutation(mutation)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun verifyEmailConfirmationCode(email: String, code: String): Any {
        val mutation = VerifyEmailConfirmationCodeMutation(email = email, code = code)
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
    ): Any {
        val query = GetUserDistanceFromStoreQuery(userLat = Optional.presentIfNotNull(userLat), userLong = Optional.presentIfNotNull(userLong), shopLat = Optional.presentIfNotNull(storeLat), shopLong = Optional.presentIfNotNull(storeLong))
        return try {
            // NetworkFirst falls back to the HTTP cache when the network request fails, so the
            // distance may come from an earlier response.
            val response = GraphqlClient.instance.apolloClient?.query(query)?.httpFetchPolicy(HttpFetchPolicy.NetworkFirst)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun checkUserHasPendingStatus(email: String, pendingType: String): Any {
        return try {
            val response = GraphqlClient.instance.apolloClient?.query(UserHasPendingStatusQuery(email = email, pendingType = pendingType))?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun sendConfirmationEmail(email: String, brand: String, language: String): Any {
        val mutation = SendConfirmationEmailMutation(email = email, brand = brand, language = language)
        return try {
            val response = GraphqlClient.instance.apolloClient?.mutation(mutation)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun changePassword(password: String, token: String): Any {
        return try {
            // The confirmation field receives the same value as the password, so any server-side
            // match check between the two always passes.
            val response = GraphqlClient.instance.apolloClient?.mutation(ChangePasswordMutation(token = token, password = password, passwordConfirmation = password))?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun resetPassword(token: String, password: String): Any {
        return try {
            // Passed positionally: the order must match the generated ResetPasswordMutation
            // constructor (token, then password). This method's own parameter order is the same,
            // but changePassword's is the reverse.
            val response = GraphqlClient.instance.apolloClient?.mutation(ResetPasswordMutation(token, password))?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun triggerResetPassword(email: String, brand: String): Any {
        return try {
            // Positional as well: email first, then brand.
            val response = GraphqlClient.instance.apolloClient?.mutation(TriggerResetPasswordMutation(email, brand))?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun triggerUserLogin(context: Context): Any {
        return try {
            // Read inside the try, but any failure here is not an ApolloException and so is not
            // caught. Since Android 8, ANDROID_ID is scoped to the app signing key and user, and
            // it changes after a factory reset.
            val mId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            val response = GraphqlClient.instance.apolloClient?.mutation(TriggerUserLoginMutation(mId))?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun checkPassword(email: String, password: String): Any {
        return try {
            val response = GraphqlClient.instance.apolloClient?.mutation(CheckPasswordMutation(email = email, password = password))?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun checkUserExistenceByEmail(brand: String, email: String, language: String): Any {
        val query = CheckUserExistenceByEmailQuery(brand = brand, email = email, language = language)
        return try {
            val response = GraphqlClient.instance.apolloClient?.query(query)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun checkUserExistenceByPhone(brand: String, phone: String, language: String): Any {
        val query = CheckUserExistenceByPhoneQuery(brand = brand, phone = phone, language = language)
        return try {
            val response = GraphqlClient.instance.apolloClient?.query(query)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    suspend fun checkUserStatus(email: String): Any {
        return try {
            val response = GraphqlClient.instance.apolloClient?.query(CheckUserStatusQuery(email = email))?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }

    /**
     * gender is sent as the salutation field, and cap as zipCode.
     */
    suspend fun registerUser(
        gender: Salutation,
        email: String,
        phone: String,
        firstName: String,
        lastName: String,
        birthDate: String,
        password: String,
        address: String,
        cap: String,
        genProducts: List<String>,
        countryCode: String,
        brand: String,
        language: String
    ): Any {
        // birthDate, address and zipCode are wrapped in Optional, while the other fields are
        // passed as plain values. Because the wrapped arguments are non-null Strings, they are
        // always present, even when empty.
        val mutation = RegisterUserMutation(
            brand = brand,
            countryCode = countryCode,
            email = email,
            phone = phone,
            salutation = gender,
            firstName = firstName,
            lastName = lastName,
            birthDate = Optional.presentIfNotNull(birthDate),
            favoriteCategories = genProducts,
            address = Optional.presentIfNotNull(address),
            zipCode = Optional.presentIfNotNull(cap),
            password2 = password,
            language = language,
            password = password
        )
        return try {
            val response = GraphqlClient.instance.apolloClient?.mutation(mutation)?.execute()
            response.toNetworkResponse()
        } catch (error: ApolloException) {
            NetworkResult.Error(error)
        }
    }
}
