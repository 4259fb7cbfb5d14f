package it.galvenex.sl.repositories.remote

/**
 * The private constructor is reachable only through RepositoryInitializer's invoke.
 */
class GraphQlRepository private constructor() {
    private object RepositoryInitializer : () -> GraphQlRepository {
        override fun invoke(): GraphQlRepository {
            return GraphQlRepository()
        }
    }
}
