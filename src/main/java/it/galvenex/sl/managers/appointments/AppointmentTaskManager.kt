/*
 * Keeps one shared in-memory list of task fragments and passes task requests through
 * TaskRepository to an ApolloCallback, turning each NetworkResult into onResult, onError or
 * onException. loadTasks fills the list page by page. createTask inserts a copy of each new task
 * in appointment-date order. getTasks and setTasks hand out or replace that same list object. Only
 * loadTasks posts its result to the main looper; the other calls answer on whatever thread resumes
 * the coroutine.
 */
package it.galvenex.sl.managers.appointments

import android.os.Handler
import android.os.Looper
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.google.gson.Gson
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.query.TasksQuery
import it.galvenex.sl.query.fragment.TaskElement
import it.galvenex.sl.repositories.remote.TaskRepository
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult
import it.galvenex.sl.type.EditTask
import it.galvenex.sl.type.NewTask

class AppointmentTaskManager private constructor() {

    /**
     * Null until loadTasks or setTasks runs; while it is null, createTask still reports success
     * but stores nothing.
     */
    private var tasks: MutableList<TaskElement>? = null

    /**
     * Returns a new mutable list, empty for null or empty input, so callers can append to it.
     */
    private fun toTaskElements(result: List<TasksQuery.Task>?): MutableList<TaskElement> {
        return if (result.isNullOrEmpty()) {
            mutableListOf()
        } else {
            result.mapTo(ArrayList()) { it.taskElement }
        }
    }

    private fun insertTask(task: TaskElement) {
        val gson = Gson()
        // Deep copy of the task through a JSON round-trip
        val taskClone = gson.fromJson(gson.toJson(task), TaskElement::class.java)
        // The callback later gets the original element, while the list holds this separate copy.
        val index = findInsertIndex(taskClone)

        index?.let {
            tasks?.add(it, taskClone)
        }
    }

    // Position just before the first task whose appointment date is not earlier than the given one
    private fun findInsertIndex(task: TaskElement): Int? {
        // indexOfFirst skips stored tasks with null dates and yields -1 when no stored date is at
        // or after the new one. The new task's date is read only when a stored date exists, and it
        // must then be non-null. With stored dates 5, 10, 15, a new 12 lands at index 2, and a new
        // 20 gets -1 and goes to the end at index 3. If the list is null, the elvis returns null
        // and nothing is inserted.
        var insertIndex = tasks?.indexOfFirst {
            it.appointmentDate != null && it.appointmentDate!! >= task.appointmentDate!!
        } ?: return tasks?.size

        return when {
            insertIndex < 0 -> tasks?.size ?: 0
            insertIndex > 0 -> insertIndex
            else -> 0
        }
    }

    /**
     * Only called from a Success branch, so the cast holds. Elements are rebuilt from this
     * response alone, so the callback receives the fetched page, not the accumulated list.
     */
    private fun notifyResult(callback: ApolloCallback<Any?>?, network: NetworkResult<TasksQuery.Data>) {
        callback?.onResult(
            toTaskElements((network as NetworkResult.Success<TasksQuery.Data>).data?.tasks?.toMutableList())
        )
    }

    suspend fun countTasks(reload: Boolean, hidden: Boolean?, callback: ApolloCallback<Any?>?) {
        when(val network = TaskRepository.instance
            .countTasks(reload, hidden)){

            is NetworkResult.Success -> {
                callback?.onResult(network.data?.countTasks)
            }
            is NetworkResult.Error -> {
                callback?.onError(network.apolloError)
            }
            is NetworkResult.ExceptionResult -> {
                callback?.onException(network.exception)
            }
        }
    }

    suspend fun createTask(newTask: NewTask, callback: ApolloCallback<Any?>?) {
        when (val network = TaskRepository.instance
            .createTask(newTask)) {

            is NetworkResult.Success -> {
                val createdTask = network.data?.createTask

                if (createdTask != null) {
                    insertTask(createdTask.taskElement)
                    callback?.onResult(createdTask.taskElement)
                } else {
                    // A Success response with no created task is reported as an error that carries
                    // only a message.
                    callback?.onError(
                        it.galvenex.sl.repositories.remote.networkresponse.Error("createdTask is null", null, null, null, null)
                    )
                }
            }
            is NetworkResult.Error -> {
                callback?.onError(network.apolloError)
            }
            is NetworkResult.ExceptionResult -> {
                callback?.onException(network.exception)
            }
        }
    }

    suspend fun updateTask(editTask: EditTask, callback: ApolloCallback<Any?>?) {
        when(val network = TaskRepository.instance
            .updateTask(editTask)){

            is NetworkResult.Success -> {
                // The cached list is left as it is; only the callback sees the updated element.
                callback?.onResult(network.data?.updateTask?.taskElement)
            }
            is NetworkResult.Error -> {
                callback?.onError(network.apolloError)
            }
            is NetworkResult.ExceptionResult -> {
                callback?.onException(network.exception)
            }
        }
    }

    /**
     * Returns the live list, not a copy, so a caller's changes affect later appends and inserts.
     */
    fun getTasks(): MutableList<TaskElement>? {
        return tasks
    }

    fun setTasks(tasks: MutableList<TaskElement>?) {
        this.tasks = tasks
    }

    suspend fun getTaskById(id: String, callback: ApolloCallback<Any?>?) {
        when(val network = TaskRepository.instance
            .getTaskById(id)){

            is NetworkResult.Success -> {
                callback?.onResult(network.data?.task?.taskElement)
            }
            is NetworkResult.Error -> {
                callback?.onError(network.apolloError)
            }
            is NetworkResult.ExceptionResult -> {
                callback?.onException(network.exception)
            }
        }
    }

    suspend fun loadTasks(nextPage: Int, limit: Int, reload: Boolean, callback: ApolloCallback<Any?>?) {
        val loadSource = HttpFetchPolicy.NetworkFirst

        when(val network = TaskRepository.instance
            .getTasks(nextPage, limit, reload, loadSource)){

            is NetworkResult.Success -> {
                val appTasks = network.data?.tasks?.toMutableList()

                // Any page number other than 1 appends. Page 1 with 20 tasks followed by page 2
                // with 20 tasks leaves 40; loading page 1 again replaces them.
                if (nextPage != 1) {
                    if (this.tasks == null) {
                        this.tasks = ArrayList()
                    }

                    this.tasks!!.addAll(toTaskElements(appTasks))
                } else {
                    // set tasks
                    this.tasks = toTaskElements(appTasks)
                }

                // The list is updated before this post, so a callback that reads getTasks sees the
                // new page.
                Handler(Looper.getMainLooper()).post {
                    notifyResult(callback, network)
                }
            }
            is NetworkResult.Error -> {
                callback?.onError(network.apolloError)
            }
            is NetworkResult.ExceptionResult -> {
                callback?.onException(network.exception)
            }
        }
    }

    companion object {
        /**
         * by lazy defaults to synchronized mode, so a single instance is built on first access,
         * even across threads.
         */
        val instance: AppointmentTaskManager by lazy { AppointmentTaskManager() }

        // The other spellings callers use for the same instance.
        @JvmName("obtainLazyInstance") fun getLazyInstance(): AppointmentTaskManager = instance
        @JvmName("obtainInstanceLazy") fun getInstanceLazy(): AppointmentTaskManager = instance
        @JvmName("obtainInstance") fun getInstance(): AppointmentTaskManager = instance
    }
}
