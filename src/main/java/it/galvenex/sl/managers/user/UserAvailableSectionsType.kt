package it.galvenex.sl.managers.user

import com.google.gson.reflect.TypeToken
import it.galvenex.sl.query.fragment.UserElement

/**
 * Parametrized type for serialization/deserialization of AvailableSections objects.
 */
class UserAvailableSectionsType : TypeToken<UserElement.AvailableSections>()
