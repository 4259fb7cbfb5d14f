// Stand-in for io.getstream.chat.android.models.querysort.QuerySortByReflection (Stream Chat Android
// 6.x, stream-chat-android-core), which Maven Central does not serve: a sort specification for
// queries. With no sort fields added, as the app uses it, results keep the service's own order.
package io.getstream.chat.android.models.querysort

class QuerySortByReflection<T : Any>
