package it.galvenex.sl.managers.user

import com.google.gson.reflect.TypeToken
import it.galvenex.sl.query.fragment.UserElement

/**
 * Parametrized type for serialization/deserialization of a List of size objects.
 */
class UserSizeType : TypeToken<List<UserElement.Size>>()
