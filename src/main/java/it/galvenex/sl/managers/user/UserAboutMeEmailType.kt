package it.galvenex.sl.managers.user

import com.google.gson.reflect.TypeToken
import it.galvenex.sl.query.fragment.UserElement

/**
 * Parametrized type for serialization/deserialization of a List of emails objects.
 */
class UserAboutMeEmailType : TypeToken<List<UserElement.Email>>()
