/*
 * Shows a date picker capped at the current moment and asks the user to confirm. On confirmation
 * it writes the picked day to AccountSettingsViewModel and asks the view model to update the
 * profile. The dialog closes once the update result is observed. The lifecycle order matters:
 * onAttach takes the host, onCreate sets the locale, creates the view model and registers the
 * observers, onCreateView inflates binding, and onActivityCreated wires the views, which needs
 * binding to exist already.
 */
package it.galvenex.sl.ui.fragments.account.aboutme.info

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.apollographql.apollo3.api.Error
import it.galvenex.R
import it.galvenex.databinding.BirthdateSelectionBinding
import it.galvenex.sl.helpers.extensions.StringUtils
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.helpers.ysldialog.YslDialogBuilder
import it.galvenex.sl.ui.activities.aboutme.AboutMeActivity
import it.galvenex.sl.ui.fragments.account.listeners.AccountEditListener
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.viewmodels.settings.AccountSettingsViewModel
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class DatePickerDialogFragment : BaseFragment() {

    companion object Factory {
        fun newInstance(): DatePickerDialogFragment {
            return DatePickerDialogFragment()
        }
    }
    
    private var listener: AccountEditListener? = null

    private lateinit var viewModel: AccountSettingsViewModel
    private lateinit var binding: BirthdateSelectionBinding

    private fun onApolloErrorHandler(error: Error) {
        handleGenericError(error)
    }

    private fun onExceptionHandler(exception: Exception?) {
        handleException(exception)
    }

    private fun setupViews() {
        binding.toolbar.backButton.setOnClickListener {
            onCancelClicked(it)
        }
        // The limit is the moment setupViews runs, so no day after today can be picked.
        binding.birthdaySelectionDatepicker.maxDate = Calendar.getInstance().timeInMillis
        binding.birthdaySelectionSaveButton.setOnClickListener {
            onOkClicked(it)
        }
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onOkClicked(view: View) {
        showConfirmDialog()
    }

    /**
     * Only the positive button saves; the negative button closes the confirmation and leaves the
     * picker open with its current date.
     */
    private fun showConfirmDialog() {
        YslDialogBuilder(requireContext())
                .withTitle(getString(R.string.datepicker_confirm_title))
                .withMessage(getString(R.string.datepicker_confirm_message))
                .withPositiveButton(getString(R.string.common_button_label_ok)) { dialogInterface, which ->
                    onConfirmYes(dialogInterface, which)
                }.withNegativeButton(getString(R.string.common_button_label_cancel)) { dialogInterface, which ->
                    onConfirmNo(dialogInterface, which)
                }.show()

    }

    private fun onConfirmYes(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        saveDate()
    }

    private fun onConfirmNo(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }

    /**
     * DatePicker months and GregorianCalendar months both count from zero, so they pass through
     * unchanged. For example, 15 March 1990 reads as year 1990, month 2, day 15, and becomes
     * midnight of that day in the default time zone.
     */
    private fun saveDate() {
        val year = binding.birthdaySelectionDatepicker.year
        val month = binding.birthdaySelectionDatepicker.month
        val day = binding.birthdaySelectionDatepicker.dayOfMonth
        viewModel.setBirthDate(GregorianCalendar(year, month, day).time)
        // This one call both sends the birth date and triggers the update. The result arrives
        // through userProfileUpdated.
        viewModel.updateUserProfile()
    }

    private fun observeViewModel() {

        // All three observers use the fragment as lifecycle owner. Errors and exceptions go to the
        // base handlers, and this class adds no dismiss of its own for them.
        viewModel.getUserProfileUpdated().observe(this, Observer {
            onUserUpdated(it)
        })

        viewModel.onError().observe(this, Observer {
            onApolloErrorHandler(it)
        })

        viewModel.onException().observe(this, Observer {
            onExceptionHandler(it)
        })
    }

    /**
     * Any non-null value closes the dialog, false as well as true; only null is ignored.
     */
    private fun onUserUpdated(userUpdated: Boolean?) {
        userUpdated?.let {
            dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be AboutMeActivity; any other activity makes this cast throw
        // ClassCastException.
        listener = (context as AboutMeActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val configuration = this.context?.resources?.configuration
        // The language comes from the saved preference rather than from the device configuration.
        val language = PrefHelper.lazyInstance.selectedLanguageIso
        val locale = StringUtils.parseLocale(language)
        configuration?.setLocale(locale)
        configuration?.setLayoutDirection(locale)
        configuration?.let {
            context?.createConfigurationContext(configuration)
        }

        // Locale.setDefault changes the default locale for the whole process, so later
        // default-locale formatting elsewhere also uses the selected language.
        Locale.setDefault(locale)
        // The view model is scoped to this fragment, not shared with the host activity.
        viewModel = ViewModelProvider(this).get(AccountSettingsViewModel::class.java)
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = BirthdateSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }
}
