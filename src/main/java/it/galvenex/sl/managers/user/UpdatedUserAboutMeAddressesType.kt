package it.galvenex.sl.managers.user

import com.google.gson.reflect.TypeToken
import it.galvenex.sl.query.UserAboutMeInfoQuery

/**
 * Parametrized type for serialization/deserialization of a List of updated address objects.
 */
class UpdatedUserAboutMeAddressesType : TypeToken<List<UserAboutMeInfoQuery.Address>>()
