package it.galvenex.sl.ui.fragments.settings.language

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydalio.android.Sydalio
import it.galvenex.R
import it.galvenex.databinding.SettingsLanguageBinding
import it.galvenex.sl.constants.SupportedLanguages
import it.galvenex.sl.helpers.extensions.substringSafe
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.helpers.ysldialog.YslDialogBuilder
import it.galvenex.sl.managers.resources.LandingResourceManager
import it.galvenex.sl.query.SupportedLanguagesQuery.SupportedLanguage
import it.galvenex.sl.ui.activities.settings.SettingsActivity
import it.galvenex.sl.ui.adapters.settings.language.LanguageSettingsAdapter
import it.galvenex.sl.ui.adapters.settings.language.LanguageSettingsAdapter.LanguageSelectListener
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.settings.listeners.SettingsListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.settings.SettingsViewModel

/**
 * LanguageFragment.kt
 *
 * Manages application's language selection and translation
 */
class LanguageFragment : BaseFragment() {
	
	private var listener: SettingsListener? = null
	private lateinit var viewModel: SettingsViewModel
	private lateinit var binding: SettingsLanguageBinding
	private lateinit var data: MutableList<Pair<String, String>>
	
	// Languages received from backend
	private lateinit var availableLanguageList: List<SupportedLanguage>
	
	// Language selection callback
	private lateinit var listenerAdapter: LanguageSelectListener
	/**
	 * Built on first access, which must come after onCreate sets viewModel and setupList assigns
	 * listenerAdapter, or the lateinit read throws.
	 */
	private val adapter by lazy {
		LanguageSettingsAdapter(
			mutableListOf(),
			mutableListOf(),
			viewModel.isAuthenticated(),
			listenerAdapter
		)
	}
	
	// Keeps track of prev/curr selected language
	private var selectedIsoCode: String? = null
	private lateinit var selectedItem: String
	
	/**
	 * ******************** FRAGMENT LIFECYCLE ********************
	 **/
	
	override fun onAttach(context: Context) {
		super.onAttach(context)
		listener = context as SettingsActivity?
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		viewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)
		
		observeViewModel()
		
		// Building settings list
		data = viewModel.buildSettingsItems()
		
	}
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = SettingsLanguageBinding.inflate(
			inflater,
			container,
			false
		)
		return binding.root
	}
	
	override fun onResume() {
		super.onResume()
		
		// Population list data
		setupList()
	}
	
	/**
	 * ********************************************************************************************
	 * LANGUAGE FRAGMENT CUSTOM METHODS
	 */
	
	/** Applies language changes (calls backend to persist selected language, if connection is available.
	 * Uses Sydalio SDK to download correspondent translation strings) */
	private fun applyLanguageChange() {
		// Covers both null and "", so an unset selection does nothing.
		if (!TextUtils.isEmpty(selectedIsoCode)) {
			if (!hasInternetConnection()) {
				SlUtils.showNoInternetToast(requireActivity())
			} else if (selectedIsoCode != null) {
				val supportedLanguages =
					SupportedLanguages.getLanguages()
				
				// Translation
				if (selectedIsoCode!!.substringSafe(
						0,
						2
					).lowercase(SlUtils.getUserLocale()) in supportedLanguages
				) {
					// Present in our app bundle, must call with country code
					Sydalio.setLanguage(selectedIsoCode)
				} else {
					// Not present in our app bundle, may call without country code
					Sydalio.setLanguage(selectedIsoCode!!.substringSafe(0, 2))
				}
				
				// Calls Sydalio SDK to download strings from their servers asynchronously
				Sydalio.update { }
				
				// Persist selected language in shared prefs
				PrefHelper.getLazyInstance().selectedLanguageIso = selectedIsoCode
				
				// Calls backend to persist selected language
				if (selectedIsoCode != "--") {
					// Hidden again by onLoadingChanged or handleError once the update answers.
					showLoading()
					viewModel.updateLanguage(selectedIsoCode!!)
				}
			}
		}
	}
	
	/**
	 * ******************** OBSERVERS ********************
	 **/
	private fun observeViewModel() {
		
		// PROGRESS DIALOG
		viewModel.getCountryUpdate().observe(
			this,
			::onLoadingChanged
		)
		
		// SETTINGS (languages)
		viewModel.getSettings().observe(
			this,
			::populateLanguages
		)
		
		// EXCEPTION
		viewModel.onException().observe(
			this,
			{ handleError() }
		)
	}
	
	/**
	 * ******************** SETTINGS LIFECYCLE CALLBACKS ********************
	 **/
	
	/** Populates language setting with languages received from backend */
	private fun populateLanguages(languages: List<SupportedLanguage>?) {
		hideLoading()
		
		// Uses language list to populate language setting item
		if (!languages.isNullOrEmpty()) {
			// Iterate reply items and update language setting
			val curLang = getCurrentLanguage()
			// The match is exact on isoCode; with no match the row keeps the title from
			// buildSettingsItems.
			val item = languages.find { it.isoCode == curLang }
			item?.localizedName?.let {
				data[1] = Pair(
					getString(R.string.settings_language_language_title),
					it
				)
			}
			
			// Saves list locally (needed to translate language names into their iso code)
			availableLanguageList = languages
			
			// Update view
			adapter.items.clear()
			adapter.items.addAll(data)
			adapter.languages = availableLanguageList.toMutableList()
			// Remembered so that a cancelled dialog can restore the row's shown value.
			selectedItem = data[1].second
			selectedIsoCode =
				availableLanguageList.find { it.localizedName == data[1].second }?.localizedName
			
			adapter.notifyDataSetChanged()
		} else {
			// No languages available
			availableLanguageList = listOf()
		}
	}
	
	/**
	 * ******************** LANGUAGES CALLBACKS ********************
	 **/
	
	/** Backend has successfully altered content and operation has been authorized -> restart process */
	private fun onLoadingChanged(loading: Boolean?) {
		hideLoading()
		// Only true triggers a restart; false just clears the loading indicator.
		if (loading == true) {
			// Wipes locale config
			LandingResourceManager.getInstance().setConfig(null)
			restartApplication()
		}
	}
	
	/** Shows/hide loading */
	private fun showLoading() {
		binding.appBusy.visibility = View.VISIBLE
	}
	
	private fun hideLoading() {
		binding.appBusy.visibility = View.GONE
	}
	
	/** On error, hides AppBusy */
	private fun handleError() {
		hideLoading()
	}
	
	// Restarting application
	private fun restartApplication() {
		val intent = requireActivity().baseContext.packageManager
			.getLaunchIntentForPackage(
				requireActivity().baseContext.packageName
			)
		// With no launch intent the app is not restarted and this screen stays open.
		intent?.let {
			it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
			// Clearing the task drops existing activities, so the app starts fresh from its launch
			// activity with the new language.
			it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
			startActivity(intent)
			requireActivity().finish()
		}
	}
	
	/** Gets currently selected language iso code, or, if none, current language from system configuration */
	private fun getCurrentLanguage(): String {
		
		// Selected language iso code from shared prefs
		var localLanguage = PrefHelper.getLazyInstance().selectedLanguageIso
		// Without a saved choice, falls back to the system locales with "-" swapped for "_", e.g.
		// "en-US" becomes "en_US"; several locales stay comma-joined, e.g. "en_US,it_IT".
		if (localLanguage == null) {
			// Current language from system configuration
			localLanguage = ConfigurationCompat
				.getLocales(Resources.getSystem().configuration)
				.toLanguageTags().replace(
					"-",
					"_"
				)
		}
		return localLanguage
	}
	
	/**
	 * ******************** DETAILS CALLBACKS ********************
	 **/
	
	/** Sets up language list's items and callbacks */
	private fun setupList() {
		listenerAdapter = object : LanguageSelectListener {
			
			// Shows confirmation dialog when user selects an item
			override fun onLanguageSelected(selectedVal: String, selectedItemIsoCode: String) {
				showConfirmDialog(
					selectedVal,
					selectedItemIsoCode
				)
			}
		}
		binding.toolbar.closeButton.setOnClickListener { closeDialog(it) }
		binding.settingsLanguageRecyclerView.layoutManager = LinearLayoutManager(context)
		binding.settingsLanguageRecyclerView.adapter = adapter
		
		// Gets backend data
		viewModel.syncCountry()
	}
	
	/**
	 * ******************** LANGUAGE CALLBACKS ********************
	 **/
	
	// Close dialog
	private fun closeDialog(view: View?) {
		dismiss()
	}
	
/**  Shows confirmation alert dialog. Language change is applied only if user confirms. */
	private fun showConfirmDialog(
		selVal: String,
		isoCode: String
	) {
		// Captured before the dialog opens because onConfirmLanguage overwrites these fields;
		// Cancel puts them back.
		val lastSelVal = selectedItem
		val lastIsoVal = selectedIsoCode
		
		YslDialogBuilder(requireContext())
			.withTitle(getString(R.string.changelanguage_confirmation_title))
			.withMessage(getString(R.string.changelanguage_confirmation_message))
			.withPositiveButton(getString(R.string.common_button_label_ok)) { di, _ ->
				onConfirmLanguage(
					isoCode,
					selVal,
					di
				)
			}
			.withNegativeButton(getString(R.string.common_button_label_cancel)) { di, _ ->
				onCancelLanguage(
					lastIsoVal,
					lastSelVal,
					di
				)
			}
			.show()
	}
	
	/** User has confirmed language change */
	private fun onConfirmLanguage(
		selItemIsoCode: String,
		selVal: String,
		di: DialogInterface?
	) {
		
		// Assigning new selection
		selectedIsoCode = selItemIsoCode
		// Set before applyLanguageChange, which reads selectedIsoCode.
		selectedItem = selVal
		
		// Dismiss dialog
		di?.dismiss()
		
		// Calls backend endpoint to comunicate language selection
		applyLanguageChange()
	}
	
	/** User called off language change. Restore previous values */
	private fun onCancelLanguage(
		lastIsoVal: String?,
		lastSelVal: String,
		di: DialogInterface?
	) {
		
		// Restoring last confirmed values
		selectedIsoCode = lastIsoVal
		// Redrawing afterwards makes the list show the restored selection instead of the tapped
		// one.
		selectedItem = lastSelVal
		
		// Notify changes
		adapter.notifyDataSetChanged()
		
		// Dismiss dialog
		di?.dismiss()
	}
	
	companion object {
		fun newInstance(): LanguageFragment {
			return LanguageFragment()
		}
	}
}
