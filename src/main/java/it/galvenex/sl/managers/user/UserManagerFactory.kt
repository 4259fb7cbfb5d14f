/*
 * Builds a new UserManager on every call, so it can serve as a lazy initializer.
 */
package it.galvenex.sl.managers.user

object UserManagerFactory : () -> UserManager {
    override fun invoke(): UserManager {
        return UserManager()
    }
}
