/*
 * Lists, looks up, counts, creates and updates tasks through the shared Apollo client from a
 * lazily created single instance. Each method wraps its input in the generated operation, executes
 * it and converts the response with toNetworkResponse. A null client gives
 * NetworkResult.ExceptionResult(null), and an ApolloException gives ExceptionResult carrying that
 * exception. Callers therefore see one failure variant, with or without a cause. Only getTasks
 * takes its HTTP cache policy from the caller.
 */
package it.galvenex.sl.repositories.remote

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import it.galvenex.sl.helpers.extensions.toNetworkResponse
import it.galvenex.sl.query.CountTasksQuery
import it.galvenex.sl.query.CreateTaskMutation
import it.galvenex.sl.query.TaskByIdQuery
import it.galvenex.sl.query.TasksQuery
import it.galvenex.sl.query.UpdateTaskMutation
import it.galvenex.sl.repositories.remote.clients.graphql.GraphqlClient
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult
import it.galvenex.sl.type.CountTaskFilter
import it.galvenex.sl.type.EditTask
import it.galvenex.sl.type.NewTask
import it.galvenex.sl.type.TaskFilter

class TaskRepository private constructor(){

    companion object {
        /**
         * lazy in its default synchronized mode ensures one instance even when the first reads
         * race.
         */
        private val lazyInstance = lazy(TaskRepositoryInitializer)
        val instance: TaskRepository
            get() = lazyInstance.value
    }

    private object TaskRepositoryInitializer : () -> TaskRepository {
        override fun invoke(): TaskRepository {
            return TaskRepository()
        }
    }



    /**
     * A null page or itemsPerPage is left out of the filter instead of sent as null; the filter
     * itself is always present.
     */
    suspend fun getTasks(page: Int?, itemsPerPage: Int?, confirmed: Boolean, cachePolicy: HttpFetchPolicy) = try {
        // confirmed is non-null, so it is always sent, and the filter object is always present.
        // For example, getTasks(null, 20, true, policy) sends itemsPerPage 20 and confirmed true,
        // with page omitted.
        val request = TasksQuery(
            filter = Optional.presentIfNotNull(
                TaskFilter(
                    page = Optional.presentIfNotNull(page),
                    itemsPerPage = Optional.presentIfNotNull(itemsPerPage),
                    confirmed = Optional.presentIfNotNull(confirmed)
                )
            )
        )
        val response = GraphqlClient.instance.apolloClient
            ?.query(request)
            ?.httpFetchPolicy(cachePolicy)
            ?.execute()

        // A null response can only mean apolloClient was null, and ExceptionResult(null) then
        // reports the failure without a cause.
        response?.toNetworkResponse() ?: NetworkResult.ExceptionResult(null)
    } catch (e: ApolloException) {
        NetworkResult.ExceptionResult(e)
    }

    /**
     * The policy is always NetworkFirst over the HTTP cache, so a cached copy is used only when
     * the network call fails. taskId is non-null, so it is always sent.
     */
    suspend fun getTaskById(taskId: String, ) = try {
        val request = TaskByIdQuery(
            taskId = Optional.presentIfNotNull(taskId),
        )
        val response = GraphqlClient.instance.apolloClient
            ?.query(request)
            ?.httpFetchPolicy(HttpFetchPolicy.NetworkFirst)
            ?.execute()

        response?.toNetworkResponse() ?: NetworkResult.ExceptionResult(null)
    } catch (e: ApolloException) {
        NetworkResult.ExceptionResult(e)
    }


    /**
     * A null past leaves that filter field out; no fetch policy is set, so the client's defaults
     * apply.
     */
    suspend fun countTasks(confirmed: Boolean, past: Boolean?) = try {
        // confirmed is always present, while a null past is omitted; for example, countTasks(true,
        // null) sends only confirmed.
        val request = CountTasksQuery(
            filter = Optional.presentIfNotNull(
                CountTaskFilter(
                    confirmed = Optional.presentIfNotNull(confirmed),
                    past = Optional.presentIfNotNull(past)
                )
            )
        )
        val response = GraphqlClient.instance.apolloClient
            ?.query(request)
            ?.execute()

        response?.toNetworkResponse() ?: NetworkResult.ExceptionResult(null)
    } catch (e: ApolloException) {
        NetworkResult.ExceptionResult(e)
    }

    /**
     * The task input is passed whole, and no fetch policy is set, so the client's defaults apply
     * to this mutation.
     */
    suspend fun updateTask(task: EditTask) = try {
        val response = GraphqlClient.instance.apolloClient
            ?.mutate(UpdateTaskMutation(task))
            ?.execute()
        response?.toNetworkResponse() ?: NetworkResult.ExceptionResult(null)
    } catch (exception: ApolloException) {
        NetworkResult.ExceptionResult(exception)
    }

    /**
     * The null-client and ApolloException handling is the same as in updateTask.
     */
    suspend fun createTask(task: NewTask) = try {
        val response = GraphqlClient.instance.apolloClient
            ?.mutate(CreateTaskMutation(task))
            ?.execute()
        response?.toNetworkResponse() ?: NetworkResult.ExceptionResult(null)
    } catch (exception: ApolloException) {
        NetworkResult.ExceptionResult(exception)
    }

}
