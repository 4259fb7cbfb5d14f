// Stand-in for com.google.firebase.dynamiclinks.ktx (firebase-dynamic-links-ktx), which Maven Central
// does not serve; the Java library it extends, firebase-dynamic-links 18.0.0, is served. The property
// gives that library's FirebaseDynamicLinks when the default FirebaseApp is set up; otherwise (no
// Google services here) a FirebaseDynamicLinks that reads a long dynamic link from the intent: its
// "link" query parameter is the deep link.
package com.google.firebase.dynamiclinks.ktx

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = try {
        // Null when the FirebaseApp has no Dynamic Links component registered.
        (FirebaseDynamicLinks.getInstance() as FirebaseDynamicLinks?) ?: IntentDynamicLinks
    } catch (e: IllegalStateException) {
        // No default FirebaseApp.
        IntentDynamicLinks
    }

private object IntentDynamicLinks : FirebaseDynamicLinks() {

    override fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData> =
        intent.data?.let { getDynamicLink(it) } ?: Tasks.forResult<PendingDynamicLinkData>(null)

    override fun getDynamicLink(dynamicLinkUri: Uri): Task<PendingDynamicLinkData> {
        val deepLink = dynamicLinkUri.takeIf { it.isHierarchical }?.getQueryParameter("link")
        // Like the library, "no dynamic link" is a successful task with a null result.
        return Tasks.forResult<PendingDynamicLinkData>(deepLink?.let { LinkData(it) })
    }

    override fun createDynamicLink(): DynamicLink.Builder =
        throw UnsupportedOperationException("Creating dynamic links needs the Firebase service")
}

private class LinkData(deepLink: String) :
    PendingDynamicLinkData(deepLink, 0, System.currentTimeMillis(), null)
