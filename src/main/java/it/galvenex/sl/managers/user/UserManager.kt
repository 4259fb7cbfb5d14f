/*
 * Keeps the signed-in user's profile as one UserElement stored through PrefHelper and keeps it in
 * step with a GraphQL backend. Local edits to contacts, sizes, flags, gender, birthday and the
 * photo URL each build a whole new UserElement and save it back. They do this either by copying
 * every field into the constructor or by a Gson JSON round-trip, and since nothing is held in
 * memory here, each step reads the previous save. Suspend methods call GraphQlRepository,
 * NotificationsRepository or RemoteRepository, merge any returned user data into the stored
 * element and report through an ApolloCallback, branching on NetworkResult Success, Error or
 * ExceptionResult. updateUserProfile and updateSizes send what is stored, so local edits must be
 * saved first. lastSyncDate is set by successful updates and passed into later fetches.
 */
package it.galvenex.sl.managers.user

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import it.galvenex.sl.constants.CustomerTypology
import it.galvenex.sl.constants.ProfileField
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.managers.messaging.MessagingManager
import it.galvenex.sl.query.UserAboutMeInfoQuery
import it.galvenex.sl.query.UserBasicInfoQuery
import it.galvenex.sl.query.UserNotificationsQuery
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.repositories.remote.GraphQlRepository
import it.galvenex.sl.repositories.remote.NotificationsRepository
import it.galvenex.sl.repositories.remote.RemoteRepository
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult
import it.galvenex.sl.type.AddressInput
import it.galvenex.sl.type.AddressTypology
import it.galvenex.sl.type.EmailInput
import it.galvenex.sl.type.Gender
import it.galvenex.sl.type.NotificationType
import it.galvenex.sl.type.PhoneInput
import it.galvenex.sl.type.Salutation
import it.galvenex.sl.type.SizeInput
import it.galvenex.sl.type.UserStatus
import it.galvenex.sl.utils.SlUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The internal constructor keeps creation inside this module; callers use the lazily built shared
 * instance from the companion, so the fields below act as process-wide state.
 */
class UserManager internal constructor() : ManagerCallbacks() {
    /**
     * Running total of unread notifications added to by fetchNewNotificationCount; only clearUser
     * sets it back to zero.
     */
    private var newNotificationsCount = 0
    /**
     * Set to the current UTC time after a successful updateUserProfile or updatePreferredStore. It
     * is the default sync point of fetchAboutMeInfo and is passed along by fetchBasicInfo; it is
     * null until then and again after clearUser.
     */
    var lastSyncDate: Date? = null
    /**
     * Last non-empty store code returned by fetchEcomStoreCode; an empty or missing answer keeps
     * the previous value.
     */
    private var ecommerceStoreCode: String? = null
    /**
     * Public flag for callers; inside this class only clearUser writes it, setting it back to
     * false.
     */
    var pendingRefresh = false

    val userElement: UserElement?
        get() {
            // Calls the PrefHelper getter on every access with no copy kept here, so the next read
            // after saveUserElement returns the new value, and each userElement?.x inside one
            // constructor call reads it again.
            return PrefHelper.instance.userJwt
        }

    /**
     * Demotes the first address marked primary so that a new primary can be added; with no stored
     * user, no address list or no primary address it saves nothing. The demoted copy is appended
     * after the original is removed, so [A primary, B] becomes [B, A not primary].
     */
    private fun unsetPrimaryAddress() {
        val newAddresses = userElement?.addresses?.toMutableList()
        val primaryAddress =
            userElement?.addresses?.firstOrNull { it.primary == true }

        if (primaryAddress != null) {
            newAddresses?.remove(primaryAddress)
            newAddresses?.add(
                UserElement.Address(
                    name = primaryAddress.name,
                    primary = false,
                    type = primaryAddress.type,
                    typeEnum = primaryAddress.typeEnum,
                    line1 = primaryAddress.line1,
                    line2 = primaryAddress.line2,
                    floorAptN = primaryAddress.floorAptN,
                    building = primaryAddress.building,
                    block = primaryAddress.block,
                    district = primaryAddress.district,
                    poBox = primaryAddress.poBox,
                    zipCode = primaryAddress.zipCode,
                    city = primaryAddress.city,
                    state = primaryAddress.state,
                    province = primaryAddress.province,
                    country = primaryAddress.country,
                )
            )

            // Every field is copied from the stored user except addresses. segmentation and
            // lightSegmentation are passed by position among named arguments, which Kotlin accepts
            // only while they sit in their declared slots, so reordering this list breaks
            // compilation. A non-null primaryAddress shows a user was stored when the list was
            // read.
            saveUserElement(
                UserElement(
                    id = userElement?.id,
                    personContactId = userElement?.personContactId,
                    firstName = userElement?.firstName,
                    lastName = userElement?.lastName,
                    salutation = userElement?.salutation,
                    notificationsActive = userElement?.notificationsActive,
                    notificationsEmailActive = userElement?.notificationsEmailActive,
                    notificationsSMSActive = userElement?.notificationsSMSActive,
                    birthday = userElement?.birthday,
                    gender = userElement?.gender,
                    appLanguage = userElement?.appLanguage,
                    userElement?.segmentation,
                    userElement?.lightSegmentation,
                    profilePhotoPresignedUrl = userElement?.profilePhotoPresignedUrl,
                    getStreamUserId = userElement?.getStreamUserId,
                    countryISO = userElement?.countryISO,
                    getStreamToken = userElement?.getStreamToken,
                    getStreamUserSAId = userElement?.getStreamUserSAId,
                    emails = userElement?.emails,
                    phones = userElement?.phones,
                    addresses = newAddresses,
                    sizes = userElement?.sizes,
                    country = userElement?.country,
                    regionCode = userElement!!.regionCode,
                    availableSections = userElement?.availableSections,
                    preferredStore = userElement?.preferredStore,
                    policyFlags = userElement?.policyFlags,
                    typology = userElement?.typology,
                )
            )
        }
    }

    /**
     * Same demotion as unsetPrimaryAddress for emails: the first primary email is removed, a copy
     * with primary false is appended at the end, and the user is saved with only the email list
     * changed.
     */
    private fun unsetPrimaryEmail() {
        val newEmails = userElement?.emails?.toMutableList()
        val primaryEmail =
            userElement?.emails?.firstOrNull { it.primary == true }

        if (primaryEmail != null) {
            newEmails?.remove(primaryEmail)
            newEmails?.add(
                UserElement.Email(
                    address = primaryEmail.address,
                    primary = false,
                    typology = primaryEmail.typology,
                    registrationEmail = primaryEmail.registrationEmail,
                )
            )

            saveUserElement(
                UserElement(
                    id = userElement?.id,
                    personContactId = userElement?.personContactId,
                    firstName = userElement?.firstName,
                    lastName = userElement?.lastName,
                    salutation = userElement?.salutation,
                    notificationsActive = userElement?.notificationsActive,
                    notificationsEmailActive = userElement?.notificationsEmailActive,
                    notificationsSMSActive = userElement?.notificationsSMSActive,
                    birthday = userElement?.birthday,
                    gender = userElement?.gender,
                    appLanguage = userElement?.appLanguage,
                    userElement?.segmentation,
                    userElement?.lightSegmentation,
                    profilePhotoPresignedUrl = userElement?.profilePhotoPresignedUrl,
                    getStreamUserId = userElement?.getStreamUserId,
                    countryISO = userElement?.countryISO,
                    getStreamToken = userElement?.getStreamToken,
                    getStreamUserSAId = userElement?.getStreamUserSAId,
                    emails = newEmails,
                    phones = userElement?.phones,
                    addresses = userElement?.addresses,
                    sizes = userElement?.sizes,
                    country = userElement?.country,
                    regionCode = userElement!!.regionCode,
                    availableSections = userElement?.availableSections,
                    preferredStore = userElement?.preferredStore,
                    policyFlags = userElement?.policyFlags,
                    typology = userElement?.typology,
                )
            )
        }
    }

    /**
     * Same demotion for phones: prefix, number and type carry over to the appended copy, and only
     * the phone list of the saved user differs.
     */
    private fun unsetPrimaryPhone() {
        val newPhones = userElement?.phones?.toMutableList()
        val primaryPhone =
            userElement?.phones?.firstOrNull { it.primary == true }

        if (primaryPhone != null) {
            newPhones?.remove(primaryPhone)
            newPhones?.add(
                UserElement.Phone(
                    prefix = primaryPhone.prefix,
                    number = primaryPhone.number,
                    primary = false,
                    type = primaryPhone.type
                )
            )

            saveUserElement(
                UserElement(
                    id = userElement?.id,
                    personContactId = userElement?.personContactId,
                    firstName = userElement?.firstName,
                    lastName = userElement?.lastName,
                    salutation = userElement?.salutation,
                    notificationsActive = userElement?.notificationsActive,
                    notificationsEmailActive = userElement?.notificationsEmailActive,
                    notificationsSMSActive = userElement?.notificationsSMSActive,
                    birthday = userElement?.birthday,
                    gender = userElement?.gender,
                    appLanguage = userElement?.appLanguage,
                    userElement?.segmentation,
                    userElement?.lightSegmentation,
                    profilePhotoPresignedUrl = userElement?.profilePhotoPresignedUrl,
                    getStreamUserId = userElement?.getStreamUserId,
                    countryISO = userElement?.countryISO,
                    getStreamToken = userElement?.getStreamToken,
                    getStreamUserSAId = userElement?.getStreamUserSAId,
                    emails = userElement?.emails,
                    phones = newPhones,
                    addresses = userElement?.addresses,
                    sizes = userElement?.sizes,
                    country = userElement?.country,
                    regionCode = userElement!!.regionCode,
                    availableSections = userElement?.availableSections,
                    preferredStore = userElement?.preferredStore,
                    policyFlags = userElement?.policyFlags,
                    typology = userElement?.typology,
                )
            )
        }
    }

    /**
     * Removes the first stored address whose typeEnum equals typology and saves; with no match, no
     * user or no address list it saves nothing. addAddress calls it so that a new address takes
     * the place of one with the same type.
     */
    private fun removeAddressByType(typology: AddressTypology) {
        val newAddresses = userElement?.addresses?.toMutableList()
        val existingAddress =
            userElement?.addresses?.firstOrNull { it.typeEnum == typology }

        if (existingAddress != null) {
            newAddresses?.remove(existingAddress)
            saveUserElement(
                UserElement(
                    id = userElement?.id,
                    personContactId = userElement?.personContactId,
                    firstName = userElement?.firstName,
                    lastName = userElement?.lastName,
                    salutation = userElement?.salutation,
                    notificationsActive = userElement?.notificationsActive,
                    notificationsEmailActive = userElement?.notificationsEmailActive,
                    notificationsSMSActive = userElement?.notificationsSMSActive,
                    birthday = userElement?.birthday,
                    gender = userElement?.gender,
                    appLanguage = userElement?.appLanguage,
                    userElement?.segmentation,
                    userElement?.lightSegmentation,
                    profilePhotoPresignedUrl = userElement?.profilePhotoPresignedUrl,
                    getStreamUserId = userElement?.getStreamUserId,
                    countryISO = userElement?.countryISO,
                    getStreamToken = userElement?.getStreamToken,
                    getStreamUserSAId = userElement?.getStreamUserSAId,
                    emails = userElement?.emails,
                    phones = userElement?.phones,
                    addresses = newAddresses,
                    sizes = userElement?.sizes,
                    country = userElement?.country,
                    regionCode = userElement!!.regionCode,
                    availableSections = userElement?.availableSections,
                    preferredStore = userElement?.preferredStore,
                    policyFlags = userElement?.policyFlags,
                    typology = userElement?.typology,
                )
            )
        }
    }

    /**
     * Replaces or inserts one size entry locally without touching the server; updateSizes calls it
     * and then sends the resulting list.
     */
    private fun updateSize(sizeType: String, sizeValue: String) {
        // With no stored user nothing is saved, which is how updateSizes ends up reporting false.
        if (userElement == null) return
        val newSizes = userElement?.sizes?.toMutableList() ?: mutableListOf()
        // The stored type is trimmed and compared ignoring case, so a stored " Shoe" is replaced
        // when sizeType is "shoe"; the new entry keeps sizeType exactly as passed and is appended
        // at the end of the list.
        val existingSize =
            userElement?.sizes?.firstOrNull {
                it.type.trim().equals(sizeType, ignoreCase = true)
            }

        if (existingSize != null) {
            newSizes.remove(existingSize)
        }

        newSizes.add(
            UserElement.Size(
                type = sizeType,
                value = sizeValue
            )
        )

        saveUserElement(
            UserElement(
                id = userElement?.id,
                personContactId = userElement?.personContactId,
                firstName = userElement?.firstName,
                lastName = userElement?.lastName,
                salutation = userElement?.salutation,
                notificationsActive = userElement?.notificationsActive,
                notificationsEmailActive = userElement?.notificationsEmailActive,
                notificationsSMSActive = userElement?.notificationsSMSActive,
                birthday = userElement?.birthday,
                gender = userElement?.gender,
                appLanguage = userElement?.appLanguage,
                userElement?.segmentation,
                userElement?.lightSegmentation,
                profilePhotoPresignedUrl = userElement?.profilePhotoPresignedUrl,
                getStreamUserId = userElement?.getStreamUserId,
                countryISO = userElement?.countryISO,
                getStreamToken = userElement?.getStreamToken,
                getStreamUserSAId = userElement?.getStreamUserSAId,
                emails = userElement?.emails,
                phones = userElement?.phones,
                addresses = userElement?.addresses,
                sizes = newSizes,
                country = userElement?.country,
                regionCode = userElement!!.regionCode,
                availableSections = userElement?.availableSections,
                preferredStore = userElement?.preferredStore,
                policyFlags = userElement?.policyFlags,
                typology = userElement?.typology,
            )
        )
    }

    /**
     * Merges the about-me query result into the stored user. Name, salutation, birthday, gender,
     * app language and the three contact lists come from the server, and every other field is
     * kept. A list the server leaves null becomes an empty list, replacing what was stored.
     */
    private fun updateUserAboutMeInfo(user: UserAboutMeInfoQuery.User) {
        val phones = ArrayList<UserElement.Phone>()
        user.phones?.let {
            val userPhoneType = object : TypeToken<List<UserElement.Phone>>() {
            }.type
            val updatedUserPhone =
                object : TypeToken<List<UserAboutMeInfoQuery.Phone>>() {
                }.type
            // Converts the query's generated types into UserElement types by serializing to JSON
            // and parsing back, so values carry over only for fields whose JSON names match in
            // both types. The TypeTokens give Gson the full generic list types.
            val userCasted =
                Gson().fromJson<List<UserElement.Phone>>(
                    Gson().toJson(
                        user.phones,
                        updatedUserPhone
                    ),
                    userPhoneType
                )
            phones.addAll(userCasted)
        }
        val emails: MutableList<UserElement.Email> = ArrayList()
        user.emails?.let {
            val userEmailType = object : TypeToken<List<UserElement.Email>>() {
            }.type
            val updatedUserEmails =
                object : TypeToken<List<UserAboutMeInfoQuery.Email>>() {
                }.type
            val userCasted = Gson().fromJson<List<UserElement.Email>>(
                Gson().toJson(user.emails, updatedUserEmails),
                userEmailType
            )
            emails.addAll(userCasted)
        }
        val addresses: MutableList<UserElement.Address> = ArrayList()
        user.addresses?.let {
            val userAddressType =
                object : TypeToken<List<UserElement.Address>>() {
                }.type
            val updatedUserAddresses =
                object : TypeToken<List<UserAboutMeInfoQuery.Address>>() {
                }.type
            val userCasted = Gson().fromJson<List<UserElement.Address>>(
                Gson().toJson(user.addresses, updatedUserAddresses),
                userAddressType
            )
            addresses.addAll(userCasted)
        }
        // These arguments are all positional, so their order has to follow the UserElement
        // constructor's parameter order exactly.
        saveUserElement(
            UserElement(
                userElement?.id, userElement?.personContactId,
                user.firstName, user.lastName,
                user.salutation,
                userElement?.notificationsActive,
                userElement?.notificationsEmailActive,
                userElement?.notificationsSMSActive,
                user.birthday,
                user.gender,
                user.appLanguage,
                userElement?.segmentation,
                userElement?.lightSegmentation,
                userElement?.profilePhotoPresignedUrl,
                userElement?.getStreamUserId,
                userElement?.countryISO,
                userElement?.getStreamToken,
                userElement?.getStreamUserSAId,
                emails,
                phones, addresses, userElement?.sizes,
                userElement?.country,
                userElement?.regionCode,
                userElement?.availableSections,
                userElement?.preferredStore,
                userElement?.policyFlags,
                userElement?.typology
            )
        )
    }

    /**
     * Merges the basic-info query result. Identity, name, notification flags, app language, the
     * stream fields, country, region, sizes, available sections, preferred store, policy flags and
     * typology come from the server. Salutation, birthday, gender, contact lists, photo URL and
     * segmentation are kept from the stored user, and the merged profile is then pushed to
     * MessagingManager.
     */
    private fun updateUserGeneralInfo(user: UserBasicInfoQuery.User) {
        val userStoreType =
            object : TypeToken<UserElement.PreferredStore>() {
            }.type
        val updatedUserStore =
            object : TypeToken<UserBasicInfoQuery.PreferredStore>() {
            }.type
        // Same JSON round-trip conversion as in updateUserAboutMeInfo; a null store from the
        // server stores null.
        val preferredStore: UserElement.PreferredStore? =
            if (user.preferredStore != null)
                Gson().fromJson(
                    Gson().toJson(user.preferredStore, updatedUserStore),
                    userStoreType
                )
            else null
        val userSizeType =
            object : TypeToken<List<UserElement.Size>>() {}.type
        val updatedUserSize =
            object : TypeToken<List<UserBasicInfoQuery.Size>>() {}.type
        // Null sizes from the server become an empty list rather than keeping the stored sizes.
        val sizes: List<UserElement.Size> = if (user.sizes != null)
            Gson().fromJson(Gson().toJson(user.sizes, updatedUserSize), userSizeType)
        else ArrayList()
        val userAvailableSectionsType =
            object : TypeToken<UserElement.AvailableSections>() {
            }.type
        val updatedAvailableSections =
            object : TypeToken<UserBasicInfoQuery.AvailableSections>() {
            }.type
        // Without sections from the server, all nine section flags default to false.
        val availableSections: UserElement.AvailableSections = if (user.availableSections != null)
            Gson().fromJson(
                Gson().toJson(
                    user.availableSections,
                    updatedAvailableSections
                ), userAvailableSectionsType
            )
        else UserElement.AvailableSections(
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false
        )
        saveUserElement(
            UserElement(
                id = user.id,
                personContactId = user.personContactId,
                firstName = user.firstName,
                lastName =  user.lastName,
                salutation = userElement?.salutation,
                notificationsActive  = user.notificationsActive,
                notificationsEmailActive = user.notificationsEmailActive,
                notificationsSMSActive = user.notificationsSMSActive,
                birthday = userElement?.birthday,
                gender = userElement?.gender,
                appLanguage = user.appLanguage,
                userElement?.segmentation,
                userElement?.lightSegmentation,
                profilePhotoPresignedUrl = userElement?.profilePhotoPresignedUrl,
                getStreamUserId = user.getStreamUserId,
                countryISO = user.countryISO,
                getStreamToken = user.getStreamToken,
                getStreamUserSAId = user.getStreamUserSAId,
                emails = userElement?.emails,
                phones = userElement?.phones,
                addresses = userElement?.addresses,
                sizes = sizes,
                country = user.country,
                regionCode = user.regionCode,
                availableSections = availableSections,
                preferredStore = preferredStore,
                policyFlags = user.policyFlags,
                typology = user.typology
            )
        )

        //Update Messaging info
        val messaging = MessagingManager.instance
        // Runs after the save and reads userElement again, so MessagingManager receives the merged
        // values; a null personContactId becomes an empty contact key.
        messaging.setContactKey(userElement?.personContactId ?: "")
        // The email sent is the first one flagged registrationEmail, or null if none is; the
        // birthday is formatted as day/month/year in the user's locale, or null when absent.
        messaging.updateProfile(
            userElement?.firstName,
            userElement?.lastName,
            userElement?.emails?.firstOrNull { it.registrationEmail }?.address,
            userElement?.id,
            userElement?.birthday?.let {
                val format = SimpleDateFormat("dd/MM/yyyy", SlUtils.instance.userLocale)
                format.format(it)
            },
            userElement?.personContactId,
        )
    }

    /**
     * Stores a new photo URL and keeps all other fields. Unlike setProfilePhotoPresignedUrl, it
     * writes an empty string for id and personContactId when they are null; fetchProfilePhotoUrl
     * uses it.
     */
    private fun applyProfilePhotoUrl(url: String?) {
        saveUserElement(
            UserElement(
                id = userElement?.id ?: "",
                personContactId = userElement?.personContactId ?: "",
                firstName = userElement?.firstName,
                lastName =  userElement?.lastName,
                salutation = userElement?.salutation,
                notificationsActive  = userElement?.notificationsActive,
                notificationsEmailActive = userElement?.notificationsEmailActive,
                notificationsSMSActive = userElement?.notificationsSMSActive,
                birthday = userElement?.birthday,
                gender = userElement?.gender,
                appLanguage = userElement?.appLanguage,
                userElement?.segmentation,
                userElement?.lightSegmentation,
                profilePhotoPresignedUrl = url,
                getStreamUserId = userElement?.getStreamUserId,
                countryISO = userElement?.countryISO,
                getStreamToken = userElement?.getStreamToken,
                getStreamUserSAId = userElement?.getStreamUserSAId,
                emails = userElement?.emails,
                phones = userElement?.phones,
                addresses = userElement?.addresses,
                sizes = userElement?.sizes,
                country = userElement?.country,
                regionCode = userElement?.regionCode,
                availableSections = userElement?.availableSections,
                preferredStore = userElement?.preferredStore,
                policyFlags = userElement?.policyFlags,
                typology = userElement?.typology
            )
        )
    }

    /**
     * Sends removeUserDevice with code and ends with onResult in every branch: false after
     * reporting an error or exception, true on success. The stored user is not changed.
     */
    suspend fun submitUserRequest(callback: ApolloCallback<Any?>, code: String) {
        when (val result = GraphQlRepository.instance.removeUserDevice(code)) {
            is NetworkResult.Error -> {
                callback.onError(result.apolloError)
                callback.onResult(false)
                return
            }
            is NetworkResult.ExceptionResult -> {
                callback.onException(result.exception)
                callback.onResult(false)
                return
            }
            is NetworkResult.Success -> {
            }
        }
        callback.onResult(true)
    }

    /**
     * Public way to replace only the photo URL; null id and personContactId stay null here.
     */
    fun setProfilePhotoPresignedUrl(profilePhotoPresignedUrl: String?) {
        saveUserElement(
            UserElement(
                id = userElement?.id,
                personContactId = userElement?.personContactId,
                firstName = userElement?.firstName,
                lastName =  userElement?.lastName,
                salutation = userElement?.salutation,
                notificationsActive  = userElement?.notificationsActive,
                notificationsEmailActive = userElement?.notificationsEmailActive,
                notificationsSMSActive = userElement?.notificationsSMSActive,
                birthday = userElement?.birthday,
                gender = userElement?.gender,
                appLanguage = userElement?.appLanguage,
                userElement?.segmentation,
                userElement?.lightSegmentation,
                profilePhotoPresignedUrl = profilePhotoPresignedUrl,
                getStreamUserId = userElement?.getStreamUserId,
                countryISO = userElement?.countryISO,
                getStreamToken = userElement?.getStreamToken,
                getStreamUserSAId = userElement?.getStreamUserSAId,
                emails = userElement?.emails,
                phones = userElement?.phones,
                addresses = userElement?.addresses,
                sizes = userElement?.sizes,
                country = userElement?.country,
                regionCode = userElement?.regionCode,
                availableSections = userElement?.availableSections,
                preferredStore = userElement?.preferredStore,
                policyFlags = userElement?.policyFlags,
                typology = userElement?.typology
            )
        )
    }

    /**
     * Single write point for the stored user; every local change in this class ends here, and null
     * removes the stored user, as clearUser does.
     */
    fun saveUserElement(userElement: UserElement?) {
        PrefHelper.instance.userJwt = userElement
    }

    /**
     * Only delegates to the repository's login trigger; no field of this class is read or set.
     */
    suspend fun initialize(context: Context) {
        GraphQlRepository.instance.triggerUserLogin(context)
    }

    /**
     * Patches only birthday through a JSON tree of the stored user and saves the parsed result; a
     * null date changes nothing. A stored user is required: with none, toJsonTree gives JsonNull
     * and asJsonObject throws IllegalStateException.
     */
    fun updateBirthday(date: Date?) {
        if (date != null) {
            val element: JsonElement = Gson().toJsonTree(userElement)
            element.asJsonObject.addProperty(
                "birthday",
                SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    Locale.getDefault()
                ).format(date)
            )
            saveUserElement(Gson().fromJson(element, UserElement::class.java))
        }
    }

    fun updateGender(gender: Gender?) {
        val element: JsonElement = Gson().toJsonTree(userElement)
        // Writes the raw value under the key from ProfileField.GENDER, which must equal
        // UserElement's serialized field name for the value to survive parsing back. A null gender
        // is written as JSON null and clears it. The stored-user precondition of updateBirthday
        // applies.
        element.asJsonObject.addProperty(
            ProfileField.GENDER.field, gender?.rawValue
        )
        saveUserElement(Gson().fromJson(element, UserElement::class.java))
    }

    fun updateSalutation(salutation: Salutation?) {
        val element: JsonElement = Gson().toJsonTree(userElement)
        // Same pattern as updateGender, keyed by ProfileField.SALUTATION; null clears the
        // salutation.
        element.asJsonObject.addProperty(ProfileField.SALUTATION.field, salutation?.rawValue)
        saveUserElement(Gson().fromJson(element, UserElement::class.java))
    }

    /**
     * Pushes the stored birthday, salutation, notification flags and contact lists in one
     * updateUser call, so edits such as addEmail or updateBirthday must be saved before it runs.
     * Gender, sizes and preferred store are not part of this call.
     */
    suspend fun updateUserProfile(
        callback: ApolloCallback<Any?>,
    ) {
        // The values are read once here; anything saved after this point is not in this request.
        val birthday: Date? = userElement?.birthday
        val salutation: Salutation? = userElement?.salutation
        val notificationsActive: Boolean? = userElement?.notificationsActive
        val notificationsEmailActive: Boolean? = userElement?.notificationsEmailActive
        val notificationsSMSActive: Boolean? = userElement?.notificationsSMSActive
        val emails =
            userElement?.emails?.map {
                // presentIfNotNull turns null into Optional.Absent, which leaves that field out of
                // the mutation input instead of sending an explicit null.
                EmailInput(address = it.address, primary = it.primary, typology = Optional.presentIfNotNull(it.typology))
            }
        val phones =
            userElement?.phones?.map {
                PhoneInput(
                    number = Optional.presentIfNotNull(it.number),
                    prefix = Optional.presentIfNotNull(it.prefix),
                    type = Optional.presentIfNotNull(it.type),
                    primary = Optional.presentIfNotNull(it.primary)
                )
            }
        // Only the address fields mapped below are sent; floorAptN, building, block, district and
        // poBox are kept only locally.
        val addresses = userElement?.addresses?.map {
            AddressInput(
                name = Optional.presentIfNotNull(it.name),
                primary = Optional.presentIfNotNull(it.primary),
                type = Optional.presentIfNotNull(it.type),
                typeEnum = Optional.presentIfNotNull(it.typeEnum),
                line1 = Optional.presentIfNotNull(it.line1),
                line2 = Optional.presentIfNotNull(it.line2),
                zipCode = Optional.presentIfNotNull(it.zipCode),
                city = Optional.presentIfNotNull(it.city),
                state = Optional.presentIfNotNull(it.state),
                province = Optional.presentIfNotNull(it.province),
                country = it.country,
            )
        }

        when (val result = GraphQlRepository.instance.updateUser(
            birthday = birthday, salutation = salutation,
            notificationsActive = notificationsActive,
            notificationsEmailActive = notificationsEmailActive,
            notificationsSMSActive = notificationsSMSActive,
            emails = emails,
            phones = phones,
            addresses = addresses
        )) {
            is NetworkResult.Success -> {
                // Success needs the mutation to answer true; only then does lastSyncDate move
                // forward. A false or null answer reports false.
                if (result.data != null && result.data.updateUser == true) {
                    lastSyncDate = SlUtils.instance.currentUtcDate
                    callback.onResult(true)
                } else {
                    callback.onResult(false)
                }
                return
            }
            is NetworkResult.ExceptionResult -> {
                // On an exception or error only the matching error callback runs, and onResult is
                // not called.
                callback.onException(result.exception)
            }
            is NetworkResult.Error -> {
                callback.onError(result.apolloError)
            }
        }
    }

    /**
     * Sends the store code and updates lastSyncDate on a true answer. The stored preferredStore is
     * not changed here; fetchBasicInfo later copies it from the server.
     */
    suspend fun updatePreferredStore(
        storeCode: String,
        callback: ApolloCallback<Any?>
    ) {

        when (val result =
            GraphQlRepository.instance.updateUserPreferredStore(storeCode)) {
            is NetworkResult.Success -> {
                if (result.data != null &&
                    result.data.updateUser == true
                ) {
                    lastSyncDate = SlUtils.instance.currentUtcDate
                    callback.onResult(true)
                } else {
                    // Passes the raw answer through, so the callback receives false or null rather
                    // than always false.
                    callback.onResult(
                        result.data?.updateUser
                    )
                }
            }
            is NetworkResult.ExceptionResult -> {
                callback.onException(result.exception)
            }
            is NetworkResult.Error -> {
                callback.onError(result.apolloError)
            }
        }
    }

    /**
     * Applies the size locally first, then sends the whole stored size list, not just the changed
     * entry.
     */
    suspend fun updateSizes(sizeType: String, sizeValue: String, callback: ApolloCallback<Any?>) {
        updateSize(sizeType, sizeValue)
        val sizes =
            userElement?.sizes?.map {
                SizeInput(
                    type = it.type,
                    value = it.value,
                )
            }
        // updateSize always adds an entry when a user is stored, so an empty or null list here
        // means no user, and the call stops with false before any request.
        if (sizes.isNullOrEmpty()) {
            callback.onResult(false)
            return
        }

        // Unlike updateUserProfile, success here leaves lastSyncDate unchanged.
        when (val result = GraphQlRepository.instance.updateUserSize(sizes)) {
            is NetworkResult.Success -> {
                if (result.data != null &&
                    result.data.updateUserSizes == true
                ) {
                    callback.onResult(true)
                } else {
                    callback.onResult(false)
                }
                return
            }
            is NetworkResult.ExceptionResult -> {
                callback.onException(result.exception)
            }
            is NetworkResult.Error -> {
                callback.onError(result.apolloError)
            }
        }
    }

    /**
     * lastSync defaults to lastSyncDate read at each call, so a sync time set by an earlier update
     * is applied automatically; NetworkOnly skips the HTTP cache.
     */
    suspend fun fetchAboutMeInfo(
        callback: ApolloCallback<Any?>?,
        lastSync: Date? = lastSyncDate
    ) {
        when (val result = GraphQlRepository.instance
            .getUserAboutMeInfo(HttpFetchPolicy.NetworkOnly, lastSync)) {
            is NetworkResult.Success -> {
                // Only a user present in the response is merged; otherwise the stored element
                // stays as it was.
                result.data?.user?.let {
                    updateUserAboutMeInfo(
                        it
                    )
                }
                // The callback receives the stored user after any merge, which may be null when
                // nothing was stored and the response had no user.
                callback?.onResult(userElement)
                return
            }
            is NetworkResult.ExceptionResult -> {
                callback?.onException(result.exception)
            }
            is NetworkResult.Error -> {
                callback?.onError(result.apolloError)
            }
        }
    }

    /**
     * Passes both the caller's lastSync string and this class's lastSyncDate to the repository,
     * always with NetworkOnly, and merges the user through updateUserGeneralInfo.
     */
    suspend fun fetchBasicInfo(
        lastSync: String? = null,
        callback: ApolloCallback<Any?>?
    ) {
        when (val result = GraphQlRepository.instance
            .getUserBasicInfo(lastSync, lastSyncDate, responseFetcher = HttpFetchPolicy.NetworkOnly)) {
            is NetworkResult.Success -> {
                result.data?.user?.let {
                    updateUserGeneralInfo(it)
                }
                callback?.onResult(userElement)
                return
            }
            is NetworkResult.ExceptionResult -> {
                callback?.onException(result.exception)
            }
            is NetworkResult.Error -> {
                callback?.onError(result.apolloError)
            }
        }
    }

    /**
     * Ends with onResult(true) on every successful path: it fetches basic info only when nothing
     * is stored and a session token exists, and otherwise answers at once. The by-callback
     * delegation forwards onError and onException unchanged, so a failed fetch reports an error
     * and no result.
     */
    suspend fun fetchUserIfMissing(callback: ApolloCallback<Any?>) {
        if (userElement == null && AuthManager.instance.hasSessionToken()) {
            // Reports completion to the caller once the user has been fetched
            fetchBasicInfo(callback = object : ApolloCallback<Any?> by callback {
                override fun onResult(result: Any?) {
                    callback.onResult(true)
                }
            })
        } else {
            // Posting to the main looper delivers this answer later on the main thread, not
            // synchronously on the calling thread.
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                callback.onResult(true)
            }
        }
    }

    suspend fun fetchNotifications(
        offset: Int,
        limit: Int,
        forceResult: Boolean,
        callback: ApolloCallback<Any?>
    ) {
        when (val result = GraphQlRepository.instance
                .getUserNotifications(limit, offset, forceResult)
        ) {
            is NetworkResult.Success -> {
                val notifications: List<UserNotificationsQuery.Notification>? =
                    result.data?.user?.notifications
                // Hands the callback a mutable copy of the page, or null when the response has no
                // notification list.
                callback.onResult(notifications?.toMutableList())
                return
            }
            is NetworkResult.ExceptionResult -> {
                callback.onException(result.exception)
                return
            }
            is NetworkResult.Error -> {
                callback.onError(result.apolloError)
                return
            }
        }
    }

    fun addAddress(address: UserElement.Address?) {
        // Existing addresses lose their primary flag only when the new address is primary and at
        // least one address is already stored.
        if (address?.primary == true && !userElement?.addresses.isNullOrEmpty()) {
            unsetPrimaryAddress()
        }
        // An address without typeEnum skips this step, so it is added alongside any existing ones.
        address?.typeEnum?.let {
            removeAddressByType(it)
        }
        // Builds the new entry by hand with keys that must equal UserElement.Address's JSON field
        // names; typeEnum is stored as its raw string. A null address still appends an entry with
        // every field null.
        val json: JsonObject = JsonObject().apply {
            this.addProperty("block", address?.block)
            this.addProperty("building", address?.building)
            this.addProperty("city", address?.city)
            this.addProperty("country", address?.country)
            this.addProperty("district", address?.district)
            this.addProperty("floorAptN", address?.floorAptN)
            this.addProperty("line1", address?.line1)
            this.addProperty("line2", address?.line2)
            this.addProperty("name", address?.name)
            this.addProperty("poBox", address?.poBox)
            this.addProperty("primary", address?.primary)
            this.addProperty("province", address?.province)
            this.addProperty("state", address?.state)
            this.addProperty("type", address?.type)
            this.addProperty("zipCode", address?.zipCode)
            this.addProperty("typeEnum", address?.typeEnum?.rawValue)
        }

        // The userElement passed to toJsonTree is the class property, read after the saves above,
        // because a local val is not in scope in its own initializer; below, the name means this
        // JSON tree. A missing addresses array is replaced by a new one, and with no stored user
        // the tree is JsonNull and asJsonObject throws.
        val userElement: JsonElement = Gson().toJsonTree(userElement).apply {
            val updatedAddresses = this.asJsonObject.getAsJsonArray("addresses") ?: JsonArray()
            updatedAddresses.add(json)
            this.asJsonObject.add("addresses", updatedAddresses)
        }
        saveUserElement(Gson().fromJson(userElement, UserElement::class.java))
    }

    /**
     * Same flow as addAddress for emails, except that no existing email is removed, so adding an
     * address already present leaves two entries.
     */
    fun addEmail(email: UserElement.Email?) {
        if (email?.primary == true && !userElement?.emails.isNullOrEmpty()) {
            unsetPrimaryEmail()
        }
        val json: JsonObject = JsonObject().apply {
            this.addProperty("address", email?.address)
            this.addProperty("primary", email?.primary)
            this.addProperty("typology", email?.typology?.rawValue)
        }

        val userElement: JsonElement = Gson().toJsonTree(userElement).apply {
            // As in addAddress, a missing emails array is replaced with a new one, so the email is
            // always added.
            val updatedEmails = this.asJsonObject.getAsJsonArray("emails") ?: JsonArray()
            updatedEmails.add(json)
            this.asJsonObject.add("emails", updatedEmails)
        }
        saveUserElement(Gson().fromJson(userElement, UserElement::class.java))
    }

    /**
     * Same flow for phones: the phone type is stored by its raw value, and no existing phone is
     * removed.
     */
    fun addPhone(phone: UserElement.Phone?) {
        if (phone?.primary == true && !userElement?.phones.isNullOrEmpty()) {
            unsetPrimaryPhone()
        }
        val json: JsonObject = JsonObject().apply {
            this.addProperty("number", phone?.number)
            this.addProperty("prefix", phone?.prefix)
            this.addProperty("primary", phone?.primary)
            this.addProperty("type", phone?.type?.rawValue)
        }

        val userElement: JsonElement = Gson().toJsonTree(userElement).apply {
            // A missing phones array is replaced with a new one, so the phone is always added.
            val updatedPhones = this.asJsonObject.getAsJsonArray("phones") ?: JsonArray()
            updatedPhones.add(json)
            this.asJsonObject.add("phones", updatedPhones)
        }
        saveUserElement(Gson().fromJson(userElement, UserElement::class.java))
    }

    suspend fun checkUserStatus(identifier: String, callback: ApolloCallback<Any?>) {
        when (val result = GraphQlRepository.instance.checkUserStatus(identifier)) {
            is NetworkResult.Success -> {
                // A response without a status is reported as UNKNOWN__, so onResult never receives
                // null here.
                val status = result.data?.checkUserStatus ?: UserStatus.UNKNOWN__
                callback.onResult(status)
                return
            }
            is NetworkResult.ExceptionResult -> {
                callback.onException(result.exception)
            }
            is NetworkResult.Error -> {
                callback.onError(result.apolloError)
            }
        }
    }

    /**
     * Resets every piece of user state this class holds, the stored user included; afterwards
     * fetchUserIfMissing fetches again whenever a session token exists.
     */
    fun clearUser() {
        saveUserElement(null)
        lastSyncDate = null
        ecommerceStoreCode = null
        newNotificationsCount = 0
        pendingRefresh = false
    }

    suspend fun fetchNewNotificationCount(
        callback: ApolloCallback<Any?>,
        notificationType: NotificationType
    ) {
        when (val result = NotificationsRepository.instance
                .countUnreadNotifications(notificationType)) {
            is NetworkResult.Success -> {
                // The count is reported with 0 for a missing value, then the same number is added
                // to newNotificationsCount, so answers of 3 and then 2 leave it at 5.
                callback.onResult(
                    result.data?.user?.countNotifications  ?: 0
                )
                newNotificationsCount +=
                    result.data?.user?.countNotifications ?: 0
                return
            }
            is NetworkResult.ExceptionResult -> {
                callback.onException(result.exception)
            }
            is NetworkResult.Error -> {
                callback.onError(result.apolloError)
            }
        }
    }

    /**
     * Passes restoreFromCache to the repository and reports the count, which is null when the
     * response lacks it.
     */
    suspend fun fetchTicketsProductsCount(
        restoreFromCache: Boolean,
        callback: ApolloCallback<Any?>
    ) {
        when (val result = GraphQlRepository.instance
            .countTicketsProducts(restoreFromCache)) {
            is NetworkResult.Success -> {
                callback
                    .onResult(
                        result.data?.countTicketsProducts
                    )
            }
            is NetworkResult.ExceptionResult -> {
                callback.onException(result.exception)
            }
            is NetworkResult.Error -> {
                callback.onError(result.apolloError)
            }
        }
    }

    /**
     * Removes the first stored address equal to address, comparing each JSON entry parsed back
     * into UserElement.Address with ==, then saves; with no match the user is saved unchanged. A
     * stored user with an addresses array is required, or the JSON access fails.
     */
    fun removeAddress(address: UserElement.Address) {
        val userElement = Gson().toJsonTree(userElement)
        val addresses = userElement.asJsonObject.getAsJsonArray("addresses")
        for (i in 0 until addresses.size()) {
            val user = Gson().fromJson(addresses[i], UserElement.Address::class.java)
            if (user != null && user == address) {
                // Stopping at the first match keeps the loop index valid after the removal and
                // leaves later equal entries in place.
                addresses.remove(i)
                break
            }
        }
        saveUserElement(Gson().fromJson(userElement, UserElement::class.java))
    }

    /**
     * Same first-match removal for emails, with the same need for a stored user and an emails
     * array.
     */
    fun removeEmail(email: UserElement.Email) {
        val userElement = Gson().toJsonTree(userElement)
        val emails = userElement.asJsonObject.getAsJsonArray("emails")
        for (i in 0 until emails.size()) {
            val user = Gson().fromJson(emails[i], UserElement.Email::class.java)
            if (user != null && user == email) {
                emails.remove(i)
                break
            }
        }
        saveUserElement(Gson().fromJson(userElement, UserElement::class.java))
    }

    /**
     * Same first-match removal for phones, with the same need for a stored user and a phones
     * array.
     */
    fun removePhone(phone: UserElement.Phone) {
        val userElement = Gson().toJsonTree(userElement)
        val phones = userElement.asJsonObject.getAsJsonArray("phones")
        for (i in 0 until phones.size()) {
            val user = Gson().fromJson(phones[i], UserElement.Phone::class.java)
            if ((user != null) && (user == phone)) {
                phones.remove(i)
                break
            }
        }
        saveUserElement(Gson().fromJson(userElement, UserElement::class.java))
    }

    /**
     * Replaces only the three notification flags in the stored user; the server sees them only
     * with a later updateUserProfile. The !! on regionCode throws when no user is stored.
     */
    fun updateNotificationFlags(
        notificationsActive : Boolean,
        notificationsEmailActive : Boolean,
        notificationsSMSActive : Boolean
    ) {
        saveUserElement(
            UserElement(
                userElement?.id,
                userElement?.personContactId,
                userElement?.firstName,
                userElement?.lastName,
                userElement?.salutation,
                notificationsActive,
                notificationsEmailActive,
                notificationsSMSActive,
                userElement?.birthday,
                userElement?.gender,
                userElement?.appLanguage,
                userElement?.segmentation,
                userElement?.lightSegmentation,
                userElement?.profilePhotoPresignedUrl,
                userElement?.getStreamUserId,
                userElement?.countryISO,
                userElement?.getStreamToken,
                userElement?.getStreamUserSAId,
                userElement?.emails,
                userElement?.phones,
                userElement?.addresses,
                userElement?.sizes,
                userElement?.country,
                userElement!!.regionCode,
                userElement?.availableSections,
                userElement?.preferredStore,
                userElement?.policyFlags,
                userElement?.typology
            )
        )
    }

    suspend fun fetchTermsAndConditions(callback: ApolloCallback<Any?>) {
        // Without a session token, the system locale's country is sent to choose the terms; with
        // one, null is sent. The callback receives the terms page, which may be null.
        val storeCountry: String? = if (!AuthManager.instance.hasSessionToken()) {
            SlUtils.instance.systemLocale.country
        } else null
        when (val result = RemoteRepository.instance.fetchTermsAndConditions(storeCountry)) {
            is NetworkResult.Success -> {
                val page =
                    result.data?.config?.termsAndConditionsPage
                callback.onResult(page)
                return
            }
            is NetworkResult.ExceptionResult -> {
                callback.onException(result.exception)
            }
            is NetworkResult.Error -> {
                callback.onError(result.apolloError)
            }
        }
    }

    suspend fun fetchEcomStoreCode(callback: ApolloCallback<Any?>?) {
        val userCountry: String? = userElement?.country
        // With a stored country, it goes as code and storeCountry is null. Without one, the system
        // locale's country goes as storeCountry, so with no stored country and a device locale
        // country of IT, storeCountry is IT.
        val storeCountryCode: String? = if (userCountry.isNullOrEmpty()) {
           SlUtils.instance.systemLocale.country
        } else null
        val result = GraphQlRepository.instance
            .getUserEcomStoreCode(storeCountry = storeCountryCode, code = userCountry)
        when (result) {
            is NetworkResult.Success -> {
                if (!result.data?.config?.ecommerceStoreCode
                        .isNullOrEmpty()
                ) {
                    ecommerceStoreCode =
                        result.data?.config?.ecommerceStoreCode
                }
                // The callback receives the cached code, so a success with an empty answer still
                // reports an earlier value, or null if there was none.
                callback?.onResult(ecommerceStoreCode)
                return
            }
            is NetworkResult.ExceptionResult -> {
                callback?.onException(result.exception)
            }
            is NetworkResult.Error -> {
                callback?.onError(result.apolloError)
            }
        }
    }

    /**
     * Reports the app language from the server without storing it in the profile.
     */
    suspend fun fetchAppLanguage(callback: ApolloCallback<Any?>)
    {
        when (val result = GraphQlRepository.instance.getUserLanguage()) {
            is NetworkResult.Success -> {
                val language = result.data?.user?.appLanguage
                callback.onResult(language)
                return
            }
            is NetworkResult.ExceptionResult -> {
                callback.onException(result.exception)
            }
            is NetworkResult.Error -> {
                callback.onError(result.apolloError)
            }
        }
    }

    /**
     * Returns the first sales associate flagged preferred in the stored preferred store, or null
     * when there is no store, no associate list or no such associate.
     */
    fun getPreferredSaleAssociate() = getPreferredStore()?.saleAssociates
            ?.firstOrNull { it?.preferred == true }

    /**
     * Returns the stored preferred store or null; both branches yield the same value as
     * userElement?.preferredStore.
     */
    fun getPreferredStore():
            UserElement.PreferredStore? {
        return if (userElement?.preferredStore == null) null
        else userElement?.preferredStore
    }
    /**
     * A property named preferredStore compiles to a JVM getter getPreferredStore() that would
     * clash with the function above, so JvmName renames that getter to preferredStoreOf.
     */
    @get:JvmName("preferredStoreOf") val preferredStore: UserElement.PreferredStore? get() = getPreferredStore()

    suspend fun fetchProfilePhotoUrl(callback: ApolloCallback<Any?>)
    {

        when (val result = GraphQlRepository.instance
            .getUserPictureProfile()) {
            is NetworkResult.Success -> {
                val user: String? =
                    result.data?.user?.profilePhotoPresignedUrl
                // The URL is stored before the callback runs, and a null URL from the server
                // clears the stored one.
                applyProfilePhotoUrl(user)
                callback.onResult(user)
                return
            }
            is NetworkResult.ExceptionResult -> {
                callback.onException(result.exception)
            }
            is NetworkResult.Error -> {
                callback.onError(result.apolloError)
            }
        }
    }

    suspend fun fetchUserTickets(
        offset: Int,
        limit: Int,
        forceResult: Boolean,
        callback: ApolloCallback<Any?>
    ) {
        when (val result = GraphQlRepository.instance
            .getUserTickets(offset, limit, forceResult)
        ) {
            is NetworkResult.Success -> {
                // Tickets are reported as a mutable list with null entries removed, or null when
                // the response has no ticket list.
                callback.onResult(
                    result.data?.tickets?.filterNotNull()?.toMutableList()
                )
                return
            }
            is NetworkResult.ExceptionResult -> {
                callback.onException(result.exception)
                return
            }
            is NetworkResult.Error -> {
                callback.onError(result.apolloError)
                return
            }
        }
    }

    /**
     * Calls hideTicket for ticketId and reports true on success; the stored user is untouched, and
     * the when expression is returned as the Unit result.
     */
    suspend fun requestUserAction(ticketId: String, callback: ApolloCallback<Any>) {
        return when (val result =
            GraphQlRepository.instance.hideTicket(ticketId
            )
        ) {
            is NetworkResult.Success -> {
                callback.onResult(true)
            }
            is NetworkResult.ExceptionResult -> {
                callback.onException(result.exception)
            }
            is NetworkResult.Error -> {
                callback.onError(result.apolloError)
            }
        }
    }

    fun isProspect(): Boolean {
        // Without a session token nobody counts as a prospect.
        if (!AuthManager.instance.hasSessionToken()) {
            return false
        }
        // Both sides are lowercased in the user's locale, so the match ignores case; a null
        // typology gives false.
        return userElement?.typology
            ?.lowercase(SlUtils.instance.userLocale) ==
                CustomerTypology.PROSPECT.typology.lowercase(SlUtils.instance.userLocale)
    }

    suspend fun fetchNotificationContent(
        notificationType: NotificationType, customData: String, callback: ApolloCallback<Any?>
    )
    {
        // Marks the notifications of notificationType that match customData as read, then reports
        // the raw response data.
        when (val result = NotificationsRepository.instance
                .markNotificationsAsReadByCustomData(notificationType, customData)) {
            is NetworkResult.Success -> {
                callback.onResult(result.data)
                return
            }
            is NetworkResult.ExceptionResult -> {
                callback.onException(result.exception)
            }
            is NetworkResult.Error -> {
                callback.onError(result.apolloError)
            }
        }
    }

    suspend fun requestByCode(code: String, callback: ApolloCallback<Any?>) {
        // Marks the notification with id code as read, then reports the raw response data.
        when (val result =
            NotificationsRepository.instance.markNotificationAsReadById(code)) {
            is NetworkResult.Success -> {
                callback.onResult(result.data)
                return
            }
            is NetworkResult.ExceptionResult -> {
                callback.onException(result.exception)
            }
            is NetworkResult.Error -> {
                callback.onError(result.apolloError)
            }
        }
    }

    /**
     * Because the companion is named, Java code reaches these members through
     * UserManager.UserManagerInstance.
     */
    companion object UserManagerInstance {
        /**
         * by lazy synchronizes initialization by default, so all threads share one instance, built
         * by UserManagerFactory.
         */
        val instance: UserManager by lazy(UserManagerFactory)

        // The other spellings callers use for the same instance.
        @JvmName("obtainLazyInstance") fun getLazyInstance(): UserManager = instance
        /**
         * The property instance already compiles to a JVM getter getInstance(), so this function
         * needs another JVM name. The obtainLazyInstance and obtainInstanceLazy names on the
         * functions around it avoid the same clash with the getters of lazyInstance and
         * instanceLazy.
         */
        @JvmName("obtainInstance") fun getInstance(): UserManager = instance
        val lazyInstance: UserManager get() = instance
        val instanceLazy: UserManager get() = instance
        @JvmName("obtainInstanceLazy") fun getInstanceLazy(): UserManager = instance
        val userInstance: UserManager get() = instance
        @JvmName("obtain") fun get(): UserManager = instance
        /**
         * Reads the stored user through the shared instance, giving the same value as
         * instance.userElement.
         */
        @JvmName("obtainUserElement") fun getUserElement() = instance.userElement
    }
}
