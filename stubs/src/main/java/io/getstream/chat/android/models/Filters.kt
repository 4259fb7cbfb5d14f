// Stand-in for io.getstream.chat.android.models.Filters / FilterObject (Stream Chat Android 6.x,
// stream-chat-android-core), which Maven Central does not serve: query filters, here only the
// equality filter, evaluated by the in-memory chat service against an object's fields.
package io.getstream.chat.android.models

sealed class FilterObject {
    /** Whether an object whose queryable fields are [fields] passes this filter. */
    abstract fun matches(fields: Map<String, Any?>): Boolean
}

data class EqualsFilterObject(val fieldName: String, val value: Any) : FilterObject() {
    override fun matches(fields: Map<String, Any?>): Boolean = fields[fieldName] == value
}

object Filters {
    @JvmStatic
    fun eq(fieldName: String, value: Any): FilterObject = EqualsFilterObject(fieldName, value)
}
