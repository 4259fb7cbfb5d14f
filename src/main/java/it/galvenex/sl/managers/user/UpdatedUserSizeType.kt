package it.galvenex.sl.managers.user

import com.google.gson.reflect.TypeToken
import it.galvenex.sl.query.UserBasicInfoQuery

/**
 * Parametrized type for serialization/deserialization of a List of size objects.
 */
class UpdatedUserSizeType : TypeToken<List<UserBasicInfoQuery.Size>>()
