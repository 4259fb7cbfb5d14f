package it.galvenex.sl.managers.messaging

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import it.galvenex.sl.repositories.remote.RemoteRepository
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult
import it.galvenex.sl.type.DeviceVendor

/**
 * Push messaging: the FCM push token, the Marketing Cloud contact and its profile, and the
 * registration of the device with the backend.
 */
class MessagingManager private constructor() {

    companion object {
        val instance: MessagingManager by lazy { MessagingManager() }

        // The other spellings callers use for the same instance.
        val instanceLazy: MessagingManager get() = instance
        @JvmName("obtainInstance") fun getInstance(): MessagingManager = instance
        @JvmName("obtainInstanceLazy") fun getInstanceLazy(): MessagingManager = instance
    }

    private var context: Context? = null

    /** The last push token seen, from FCM or from SLMessagingService.onNewToken. */
    private var pushToken: String? = null
    private var pushTokenListener: ((String) -> Unit)? = null

    /** Sets up Marketing Cloud; the push and contact calls below wait for it. */
    fun initialize(context: Context) {
        this.context = context.applicationContext
        SFMCSdk.configure(context.applicationContext)
    }

    /**
     * Called once the user granted the notification permission: Marketing Cloud may now show
     * pushes.
     */
    fun enablePush() {
        SFMCSdk.requestSdk { sdk ->
            sdk.mp { it.pushMessageManager.enablePush() }
        }
    }

    /**
     * Hands the known token to [callback], asking FCM for it the first time.
     */
    fun fetchPushToken(callback: (String) -> Unit) {
        pushToken?.let {
            callback(it)
            return
        }
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            onPushToken(token)
            callback(token)
        }
    }

    /**
     * [listener] gets the current token at once when there is one, then every new token.
     */
    fun setPushTokenListener(listener: (String) -> Unit) {
        pushTokenListener = listener
        pushToken?.let(listener)
    }

    private fun onPushToken(token: String) {
        if (token != pushToken) {
            pushToken = token
            pushTokenListener?.invoke(token)
        }
    }

    /**
     * A new device token: kept, passed to the token listener and registered with the backend.
     */
    suspend fun registerDevice(token: String): NetworkResult<*> {
        onPushToken(token)
        return RemoteRepository.instance.registerUserDevice(token, DeviceVendor.ANDROID)
    }

    /**
     * Registers the signed-in contact's device: Marketing Cloud gets the token for the contact,
     * the backend gets the device.
     */
    suspend fun registerContact(token: String): NetworkResult<*> {
        SFMCSdk.requestSdk { sdk ->
            sdk.mp { it.pushMessageManager.setPushToken(token) }
        }
        return registerDevice(token)
    }

    fun setContactKey(contactKey: String) {
        SFMCSdk.requestSdk { sdk -> sdk.identity.setProfileId(contactKey) }
    }

    /**
     * Sends the contact's profile to Marketing Cloud; null values are left out.
     */
    fun updateProfile(
        firstName: String?,
        lastName: String?,
        email: String?,
        userId: String?,
        birthday: String?,
        personContactId: String?,
    ) {
        val attributes = mapOf(
            "FirstName" to firstName,
            "LastName" to lastName,
            "Email" to email,
            "UserId" to userId,
            "Birthday" to birthday,
            "PersonContactId" to personContactId,
        ).filterValues { it != null }.mapValues { it.value!! }
        SFMCSdk.requestSdk { sdk -> sdk.identity.setProfileAttributes(attributes) }
    }

    /**
     * On sign-out: the contact is forgotten and no listener gets later tokens.
     */
    fun resetRegistration() {
        pushTokenListener = null
        SFMCSdk.requestSdk { sdk -> sdk.identity.setProfileId("") }
    }
}
