/*
 * Fetches the terms and conditions page through UserManager inside viewModelScope and publishes it
 * in termsData. Failures go to the inherited error and exception holders, and the default onError
 * is not called.
 */
package it.galvenex.sl.viewmodels.settings

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.query.TermsAndConditionsQuery
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import kotlinx.coroutines.launch

class TermsViewModel(application: Application) : LoveWallViewModel(application) {

    private val termsData = MutableLiveData<TermsAndConditionsQuery.TermsAndConditionsPage?>()
    private val statusData = MutableLiveData<Boolean>()
    private val loadingData = MutableLiveData<Boolean>()


    /**
     * Returns the mutable holder itself. Its value is null until loadTerms delivers a page.
     */
    fun getTerms(): MutableLiveData<TermsAndConditionsQuery.TermsAndConditionsPage?> = termsData


    /**
     * Takes no parameters, so every call repeats the same fetch and replaces the stored page.
     */
    fun loadTerms()  {


        viewModelScope.launch {
            UserManager.getInstance().fetchTermsAndConditions(object : ManagerCallbacks.ApolloCallback<TermsAndConditionsQuery.TermsAndConditionsPage> {
                override fun onResult(result: TermsAndConditionsQuery.TermsAndConditionsPage?) {
                    // A null page is stored as it is, so observers must handle null.
                    termsData.value = result
                }

                override fun onError(error: Error) {
                    // The error is published directly, without running the default onError first.
                    this@TermsViewModel.error.value = error
                }

                override fun onException(exception: Exception?) {
                    this@TermsViewModel.exception.value = exception
                }
            })
        }


    }

}
