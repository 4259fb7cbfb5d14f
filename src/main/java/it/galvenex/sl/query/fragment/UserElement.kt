/*
 * Holds the result of a GraphQL user fragment as immutable Kotlin values: a user profile with
 * contact details, notification preferences, section toggles and a preferred store. It implements
 * Apollo's Fragment.Data, so it is the data side of a fragment. Nested data classes model each
 * list or object field, and no code here parses, validates or changes them.
 */
package it.galvenex.sl.query.fragment

import com.apollographql.apollo3.api.Fragment
import it.galvenex.sl.type.AddressTypology
import it.galvenex.sl.type.EmailTypology
import it.galvenex.sl.type.Gender
import it.galvenex.sl.type.PhoneTypology
import it.galvenex.sl.type.Salutation
import java.util.Date

/**
 * Every top-level field is nullable, so callers must handle null for each one, including the
 * lists, which can be null as well as empty.
 */
data class UserElement(
    val id: String?,
    val personContactId: String?,
    val firstName: String?,
    val lastName: String?,
    val salutation: Salutation?,
    val notificationsActive: Boolean?,
    val notificationsEmailActive: Boolean?,
    val notificationsSMSActive: Boolean?,
    val birthday: Date?,
    val gender: Gender?,
    val appLanguage: String?,
    val segmentation: String?,
    val lightSegmentation: String?,
    val profilePhotoPresignedUrl: String?,
    val getStreamUserId: String?,
    val countryISO: String?,
    val getStreamToken: String?,
    val getStreamUserSAId: String?,
    val emails: List<Email>?,
    val phones: List<Phone>?,
    val addresses: List<Address>?,
    val sizes: List<Size>?,
    val country: String?,
    val regionCode: String?,
    val availableSections: AvailableSections?,
    val preferredStore: PreferredStore?,
    val policyFlags: List<Boolean>?,
    val typology: String?,
) : Fragment.Data {
    /**
     * Unlike in Phone, an email's address and flags are non-null; only its typology may be null.
     */
    data class Email(
        val address: String,
        val primary: Boolean,
        val typology: EmailTypology?,
        val registrationEmail: Boolean,
    )

    data class Phone(
        val prefix: String?,
        val number: String?,
        val primary: Boolean?,
        val type: PhoneTypology?,
    )

    /**
     * type holds the address kind as free text while typeEnum holds it as AddressTypology; both
     * are kept side by side and nothing here keeps them in agreement.
     */
    data class Address(
        val name: String,
        val primary: Boolean,
        val type: String,
        val typeEnum: AddressTypology?,
        val line1: String,
        val line2: String,
        val floorAptN: String?,
        val building: String?,
        val block: String?,
        val district: String?,
        val poBox: String?,
        val zipCode: String,
        val city: String,
        val state: String?,
        val province: String?,
        val country: String,
    )

    data class Size(
        val type: String,
        val value: String,
    )

    /**
     * Each flag is a nullable Boolean, so a section has three states (true, false or null), and
     * code testing it must decide what null means.
     */
    data class AvailableSections(
        val addToTryOn: Boolean?,
        val loveWallSection: Boolean?,
        val myTickets: Boolean?,
        val newArrivals: Boolean?,
        val preferredStoreSelection: Boolean?,
        val skuAvailabilities: Boolean?,
        val chat: Boolean?,
        val trunkshow: Boolean?,
        val tenthLife: Boolean?,
    )

    /**
     * storeElement is non-null, unlike the associate list, which may be null and whose entries may
     * themselves be null.
     */
    data class PreferredStore(
        val __typename: String,
        val saleAssociates: List<SaleAssociate?>?,
        val storeElement: StoreElement,
    )

    /**
     * Every field is nullable, including the two lists and each of their entries.
     */
    data class SaleAssociate(
        val firstname: String?,
        val lastname: String?,
        val email: String?,
        val saCode: String?,
        val storeCode: String?,
        val phoneNumber: String?,
        val picture: String?,
        val role: String?,
        val title: String?,
        val bio: String?,
        val spokenLanguages: List<String?>?,
        val departments: List<String?>?,
        val isMyStylist: Boolean?,
        val preferred: Boolean?,
    )
}
