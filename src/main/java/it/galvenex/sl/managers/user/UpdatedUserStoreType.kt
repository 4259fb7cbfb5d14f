package it.galvenex.sl.managers.user

import com.google.gson.reflect.TypeToken
import it.galvenex.sl.query.UserBasicInfoQuery

/**
 * Parametrized type for serialization/deserialization of PreferredStore objects.
 */
class UpdatedUserStoreType : TypeToken<UserBasicInfoQuery.PreferredStore>()
