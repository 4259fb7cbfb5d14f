/*
 * Backs the settings screen. syncCountry fetches the supported languages. It sends the
 * registration country ISO only for a signed-in user whose profile has no country.
 * buildSettingsItems builds the country and language rows from local user and registration state
 * plus string resources. updateLanguage sends the chosen language and publishes the Boolean
 * outcome in countryData. Both LiveData holders are exposed read-only, and unlike the runway and
 * self callbacks, these onError overrides skip the default onError.
 */
package it.galvenex.sl.viewmodels.settings

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error
import it.galvenex.R
import it.galvenex.sl.appModule.SLApp
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.register.RegistrationManager
import it.galvenex.sl.managers.settings.SettingsManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.query.SupportedLanguagesQuery
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import kotlinx.coroutines.launch

class SettingsViewModel(application: Application) : LoveWallViewModel(application) {

    private val settingsData = MutableLiveData<List<SupportedLanguagesQuery.SupportedLanguage>?>()
    /**
     * Holds the Boolean result of updateLanguage; its value is null until a response arrives.
     */
    private val countryData = MutableLiveData<Boolean?>()
    fun getSettings(): LiveData<List<SupportedLanguagesQuery.SupportedLanguage>?> = settingsData
    fun getCountryUpdate(): LiveData<Boolean?> = countryData

    fun syncCountry() {

        // The registration country is only sent when the user profile has no country yet.
        val langIso =
            if(isAuthenticated()) {
                val el = UserManager.getInstance().userElement
                if(el?.country == null) {
                    RegistrationManager.getLazyInstance().countryIso
                } else null
            } else null


        viewModelScope.launch {
            // A null langIso is sent as an empty string.
            SettingsManager.getManager().fetchSupportedLanguages(langIso ?: "", object : ManagerCallbacks.ApolloCallback<List<SupportedLanguagesQuery.SupportedLanguage>?> {

                override fun onResult(result: List<SupportedLanguagesQuery.SupportedLanguage>?) {
                    settingsData.value = result
                }

                override fun onError(error: Error) {
                    this@SettingsViewModel.error.value = error
                }

                override fun onException(exception: Exception?) {
                    this@SettingsViewModel.exception.value = exception
                }
            })
        }
    }


    /**
     * Always returns two title/value rows, country first and language second. For a guest, the
     * country value is the no-value placeholder.
     */
    fun buildSettingsItems(): MutableList<Pair<String, String>> {
        val settings : MutableList<Pair<String, String>> = mutableListOf()

        if(isAuthenticated()) {
            val el = UserManager.getInstance().userElement
            var country = el?.country
            // The fallback order is profile country, then registration country, then the
            // placeholder.
            if(country == null) {
                country = RegistrationManager.getLazyInstance().country
            }
            // An empty country is treated like a missing one and replaced by the placeholder.
            if(country == null || country.isEmpty()) {
                country = SLApp.instance!!.applicationContext.getString(R.string.settings_no_value)
            }


            // The assertion below holds because every branch above leaves country non-null.
            settings.add(
                Pair(
                    SLApp.instance!!.applicationContext.getString(R.string.settings_language_country_title),
                    country!!
                )
            )
        } else {
            val value = SLApp.instance!!.applicationContext.getString(R.string.settings_no_value)
            settings.add(
                Pair(
                    SLApp.instance!!.applicationContext.getString(R.string.settings_language_country_title),
                    value
                )
            )
        }

        // The language row always shows the fixed default-Android string, whatever language the
        // user has set.
        settings.add(
            Pair(
                SLApp.instance!!.applicationContext.getString(R.string.settings_language_language_title),
                SLApp.instance!!.applicationContext.getString(R.string.settings_language_default_android)
            )
        )

        return settings
    }



    /**
     * The outcome goes to countryData only; settingsData is not refetched after the update.
     */
    fun updateLanguage(languageIso: String) {
        viewModelScope.launch {
            SettingsManager.getManager().updateUserLanguage(languageIso, object : ManagerCallbacks.ApolloCallback<Boolean> {
                override fun onResult(result: Boolean?) {
                    countryData.value = result
                }

                override fun onError(error: Error) {
                    this@SettingsViewModel.error.value = error
                }

                override fun onException(exception: Exception?) {
                    this@SettingsViewModel.exception.value = exception
                }
            })
        }

    }
}
