/*
 * Immutable request to inflate a view: its name, context, optional attributes and parent, and a
 * fallback creator; Java callers get name()-style getters.
 */
package io.github.inflationx.viewpump

import android.content.Context
import android.util.AttributeSet
import android.view.View

data class InflateRequest(
    @get:JvmName("name") val name: String,
    @get:JvmName("context") val context: Context,
    @get:JvmName("attrs") val attrs: AttributeSet? = null,
    @get:JvmName("parent") val parent: View? = null,
    @get:JvmName("fallbackViewCreator") val fallbackViewCreator: FallbackViewCreator
) {
    companion object
}
