/*
 * The salutation given to newInstance travels as JSON in the "gender" argument, is decoded in
 * onCreate and preselected in the adapter by setupViews. onCreateView asks the view model to load
 * the list, which comes back through getStatesList and fills the adapter. Tapping a row marks it
 * selected and enables the save button. Saving checks connectivity, swaps the list for a progress
 * bar, stores the adapter's selection on the view model and requests a profile update. viewModel
 * must come from onCreate before onCreateView uses it, and setupViews needs the binding inflated
 * in onCreateView.
 */
package it.galvenex.sl.ui.fragments.account.aboutme.info

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.apollographql.apollo3.api.Error
import com.google.gson.Gson
import it.galvenex.databinding.AboutMeGenderSelectionBinding
import it.galvenex.sl.type.Salutation
import it.galvenex.sl.ui.activities.aboutme.AboutMeActivity
import it.galvenex.sl.ui.adapters.settings.SalutationAdapter
import it.galvenex.sl.ui.fragments.account.listeners.AccountEditListener
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.settings.AccountSettingsViewModel

/**
 * Lets the user pick a salutation and saves it through AccountSettingsViewModel. The dialog closes on a
 * user update, an error or an exception.
 */
class SalutationDialogFragment : BaseFragment() {

    companion object Factory {
        /**
         * With a null salutation no arguments are set, so onCreate skips decoding and nothing
         * starts selected.
         */
        fun newInstance(salutation: Salutation?): SalutationDialogFragment {
            return SalutationDialogFragment().apply {
                if (salutation != null) {
                    val bundle = Bundle()
                    bundle.putString("gender", Gson().toJson(salutation))
                    arguments = bundle
                }
            }
        }
    }

    /**
     * Created on first use; taps on a row reach showSelectedSalutation through this listener.
     */
    private val adapter: SalutationAdapter by lazy {
        SalutationAdapter(object : SalutationAdapter.SalutationListener {
            override fun onSalutationSelected(salutation: Salutation) {
                showSelectedSalutation(salutation)
            }
        })
    }

    private var listener: AccountEditListener? = null
    
    private lateinit var viewModel: AccountSettingsViewModel
    private lateinit var binding: AboutMeGenderSelectionBinding


    /**
     * Holds only the starting selection decoded from arguments; later taps change
     * adapter.selected, not this field.
     */
    private var salutation: Salutation? = null

    /**
     * Without a connection only a toast is shown and the list stays as it was. Otherwise
     * adapter.selected is sent as it stands, which is null if nothing was preselected or tapped.
     */
    private fun submitSalutation() {
        if (!hasInternetConnection())
            SlUtils.showNoInternetToast(requireActivity())
        else {
            // Nothing in this class makes genderContainer visible again, so the progress bar
            // remains until the dialog is dismissed.
            showLoading()
            viewModel.setSalutation(adapter.selected)
            viewModel.updateUserProfile()
        }
    }
    
    private fun observeViewModel() {

        viewModel.getStatesList().observe(this, Observer {
            onItemsChanged(it)
        })

        // The emitted value is ignored here, so any emission, false or null included, closes the
        // dialog.
        viewModel.getUserProfileUpdated().observe(this, Observer {
            onUserUpdated()
        })

        viewModel.onError().observe(this, Observer {
            handleGenericError(it)
        })

        viewModel.onException().observe(this, Observer {
            handleException(it)
        })
    }

    private fun setupViews() {
        binding.toolbar.skipButton.setOnClickListener {
            onCancelClicked(it)
        }
        binding.saveButton.setOnClickListener {
            onSubmitClicked(it)
        }
        // Preselects the salutation decoded from arguments; a null value leaves the adapter with
        // no selection.
        adapter.selected = salutation
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onSubmitClicked(view: View) {
        submitSalutation()
    }

    private fun onItemsChanged(items: List<Salutation>?) {
        showItems(items)
    }

    private fun onUserUpdated() {
        closeDialog()
    }

    private fun showLoading() {
        binding.genderContainer.visibility = View.GONE
        binding.genderProgressBar.visibility = View.VISIBLE
    }

    private fun showSelectedSalutation(salutation: Salutation) {
        adapter.selected = salutation
        // Rebinds every row so the rows can reflect the new selection.
        adapter.notifyDataSetChanged()
        binding.saveButton.isEnabled = true
    }

    private fun showItems(items: List<Salutation>?) {
        // A null or empty list keeps whatever items the adapter already holds.
        if (!items.isNullOrEmpty()) {
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
    }

    private fun closeDialog() {
        dismiss()
    }

    /**
     * Both overrides run the base handling first and then close the dialog, which also ends the
     * loading state set by showLoading.
     */
    override fun handleGenericError(error: Error?) {
        super.handleGenericError(error)
        dismiss()
    }

    override fun handleException(exception: Exception?) {
        super.handleException(exception)
        dismiss()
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
        // A missing "gender" key yields a null string, and Gson returns null for null input, so
        // salutation stays null.
        if (arguments!= null) {
            val gender = arguments?.getString("gender")
            salutation = Gson().fromJson(gender, Salutation::class.java)
        }
        viewModel = ViewModelProvider(this).get(AccountSettingsViewModel::class.java)
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AboutMeGenderSelectionBinding.inflate(inflater, container, false)
        // Loading starts every time the view is created, using the connectivity state at that
        // moment. The result reaches showItems through the observer registered in onCreate.
        viewModel.loadStates(viewModel.getCountry(), hasInternetConnection())
        return binding.root
    }
}
