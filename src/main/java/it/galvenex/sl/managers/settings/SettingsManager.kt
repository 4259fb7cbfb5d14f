/*
 * Wraps remote settings, size-guide, language and profile-photo upload calls so that each returns
 * its outcome through an ApolloCallback. Each suspend method awaits one repository call and maps
 * the three NetworkResult cases: Success calls onResult with a field taken from the response data,
 * Error calls onError with the Apollo error, and ExceptionResult calls onException. Read-only
 * queries go through RemoteRepository, while the language update and the upload go through
 * GraphQlRepository. Callers reach the one shared instance through the companion.
 */
package it.galvenex.sl.managers.settings

import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.query.ClientServiceQuery
import it.galvenex.sl.query.SizeGuideQuery
import it.galvenex.sl.query.SupportedLanguagesQuery
import it.galvenex.sl.query.UpdateUserLanguageMutation
import it.galvenex.sl.query.UploadFileMutation
import it.galvenex.sl.repositories.remote.GraphQlRepository
import it.galvenex.sl.repositories.remote.RemoteRepository
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult.Error
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult.ExceptionResult
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult.Success
import it.galvenex.sl.type.SizeGender

/**
 * The private constructor leaves the companion's lazy holder as the only place an instance is
 * created.
 */
class SettingsManager private constructor(){
    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls still build a
         * single manager.
         */
        private val instanceHolder = lazy { SettingsManager() }

        fun getInstance(): SettingsManager{
            return instanceHolder.value
        }

        // The other spellings callers use for the same instance.
        val instanceLazy: SettingsManager get() = instanceHolder.value
        /**
         * Without the rename, this property's Java getter would be getInstance(), which clashes
         * with the function above on the JVM.
         */
        @get:JvmName("instanceOf") val instance: SettingsManager get() = instanceHolder.value
        /**
         * Java callers see this function as obtainManager().
         */
        @JvmName("obtainManager") fun getManager(): SettingsManager = instanceHolder.value
    }

    /**
     * Only the first contact service entry is delivered, so an empty or missing list reaches
     * onResult as null.
     */
    suspend fun fetchContactService(callback: ApolloCallback<ClientServiceQuery.ContactService?>, withCacheFirst: Boolean, language: String) {
        when (val response = RemoteRepository.getLazyInstance().fetchClientService(withCacheFirst, language)) {
            is Success -> callback.onResult(response.data?.config?.contactService?.firstOrNull())
            is Error -> callback.onError(response.apolloError)
            is ExceptionResult -> callback.onException(response.exception)
        }
    }
    
    suspend fun fetchSizeGuide(langCode: String, sizeGender: SizeGender?, productId: String?, categoryId: String, callback: ApolloCallback<List<SizeGuideQuery.SizeGuide>?>) {
        when (val response = RemoteRepository.getLazyInstance().fetchSizeGuide(langCode, sizeGender, productId, categoryId)) {
            is Success -> callback.onResult(response.data?.config?.sizeGuide)
            is Error -> callback.onError(response.apolloError)
            is ExceptionResult -> callback.onException(response.exception)
        }
    }

    /**
     * Null entries are dropped from the list, but a missing list is still passed on as null.
     */
    suspend fun fetchSupportedLanguages(language: String, callback: ApolloCallback<List<SupportedLanguagesQuery.SupportedLanguage>?>) {
        when (val response = RemoteRepository.getLazyInstance().fetchSupportedLanguages(language)) {
            is Success -> callback.onResult(response.data?.supportedLanguages?.filterNotNull())
            is Error -> callback.onError(response.apolloError)
            is ExceptionResult -> callback.onException(response.exception)
        }
    }

    suspend fun updateUserLanguage(userLanguage: String, callback: ApolloCallback<Boolean?>){
        if(!AuthManager.getInstanceLazy().hasSessionToken()) {
            // Without a session there is nothing to update remotely; report success
            callback.onResult(true)
            return
        }

        // A null saveAppLanguage in the response reaches onResult as null, not false.
        when (val response = GraphQlRepository.getInstanceLazy().updateUserLanguage(userLanguage)) {
            is Success -> callback.onResult(response.data?.saveAppLanguage)
            is Error -> callback.onError(response.apolloError)
            is ExceptionResult -> callback.onException(response.exception)
        }
    }

    suspend fun uploadFile(imageFieldName: String, callback: ApolloCallback<String?>){
        when (val response = GraphQlRepository.getInstanceLazy().uploadFile(imageFieldName)) {
            is Success -> {
                // The URL is stored before the callback runs, so code in onResult can already read
                // it from UserManager. A null value is stored as well.
                UserManager.getLazyInstance().setProfilePhotoPresignedUrl(response.data?.uploadProfilePhoto)
                callback.onResult(response.data?.uploadProfilePhoto)
            }
            is Error -> callback.onError(response.apolloError)
            is ExceptionResult -> callback.onException(response.exception)
        }
    }
}
