// Part of the stand-in for Stream Chat Android 6.x (stream-chat-android-client), which Maven Central
// does not serve: the io.getstream.result.call.Call that the ChatClient stand-in hands out. The work
// runs when the call is executed or enqueued; an enqueued call reports its result on the main thread,
// unless it was cancelled first.
package io.getstream.chat.android.client.internal

import android.os.Handler
import android.os.Looper
import io.getstream.result.Result
import io.getstream.result.call.Call

internal class ClientCall<T : Any>(private val work: () -> Result<T>) : Call<T> {

    @Volatile
    private var canceled = false

    override fun execute(): Result<T> = work()

    override fun enqueue(callback: Call.Callback<T>) {
        val result = work()
        Handler(Looper.getMainLooper()).post {
            if (!canceled) callback.onResult(result)
        }
    }

    override fun enqueue() {
        work()
    }

    override suspend fun await(): Result<T> = work()

    override fun cancel() {
        canceled = true
    }
}
