/*
 * Immutable inflation outcome: a possibly null view with its name, context and attributes, read
 * from Java through name()-style getters.
 */
package io.github.inflationx.viewpump

import android.content.Context
import android.util.AttributeSet
import android.view.View

data class InflateResult(
    @get:JvmName("view") val view: View?,
    @get:JvmName("name") val name: String,
    @get:JvmName("context") val context: Context,
    @get:JvmName("attrs") val attrs: AttributeSet?
) {
    companion object
}
