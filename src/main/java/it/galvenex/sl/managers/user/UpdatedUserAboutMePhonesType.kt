package it.galvenex.sl.managers.user

import com.google.gson.reflect.TypeToken
import it.galvenex.sl.query.UserAboutMeInfoQuery

/**
 * Parametrized type for serialization/deserialization of a List of updated phones objects.
 */
class UpdatedUserAboutMePhonesType : TypeToken<List<UserAboutMeInfoQuery.Phone>>()
