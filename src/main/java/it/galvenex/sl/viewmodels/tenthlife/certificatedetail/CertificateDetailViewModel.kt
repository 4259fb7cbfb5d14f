/*
 * Tells the certificate detail screen whether AuthManager holds a session token, asking again on
 * every call.
 */
package it.galvenex.sl.viewmodels.tenthlife.certificatedetail

import android.app.Application
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.viewmodels.base.LoveWallViewModel

class CertificateDetailViewModel(application: Application): LoveWallViewModel(application) {
    fun authExists(): Boolean {
        return AuthManager
            .getInstanceLazy()
            .hasSessionToken()
    }
}
