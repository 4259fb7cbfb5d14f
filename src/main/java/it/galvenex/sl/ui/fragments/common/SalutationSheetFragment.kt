/*
 * Presents a list of salutations in a sheet and reports the one picked, as its enum ordinal, under
 * fragment result key "90". onCreate gets the register view model, observes its salutations and
 * exceptions, then starts loading. The list reaches the adapter through showList, and setupViews
 * marks the salutation already stored in RegistrationManager as selected. newInstance can switch
 * on a close-button variant and replace the header title.
 */
package it.galvenex.sl.ui.fragments.common

import android.os.Bundle
import android.transition.Fade
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import it.galvenex.R
import it.galvenex.databinding.FragmentRegisterSalutationSelectionBinding
import it.galvenex.sl.managers.register.RegistrationManager
import it.galvenex.sl.type.Salutation
import it.galvenex.sl.ui.adapters.start.register.SalutationAdapter
import it.galvenex.sl.ui.adapters.start.register.SalutationAdapter.SalutationListener
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.viewmodels.start.register.RegisterViewModel

class SalutationSheetFragment: BaseFragment(), SalutationListener {

    companion object Factory {
        fun newInstance(showCloseButton: Boolean = false, headerText: String? = null): SalutationSheetFragment {
            return SalutationSheetFragment().apply {
                this.enterTransition = Fade(Fade.MODE_IN)
                this.exitTransition = Fade(Fade.MODE_OUT)

                this.showCloseButton = showCloseButton
                this.headerText = headerText
            }
        }
    }

    /**
     * Held on the fragment, so the adapter with its items and selection outlives any view
     * recreation.
     */
    private val adapter: SalutationAdapter by lazy { SalutationAdapter(this) }

    private lateinit var binding: FragmentRegisterSalutationSelectionBinding

    //region Data bindings

    private var showCloseButton: Boolean = false

    private var headerText: String? = null

    //endregion

    //region Data

    private lateinit var viewModel: RegisterViewModel

    //endregion

    //region UI Setup

    private fun setupViews() {
        headerText?.let { binding.salutationTitle.text = it }

        // The skip button only dismisses, so leaving this way sends no result.
        binding.toolbarBinding.skipButton.setOnClickListener { onCloseClick(it) }

        // The stored value is used directly as the adapter position, as the enum ordinal is in
        // onSalutationSelected, so both must count rows in the same order.
        RegistrationManager.lazyInstance.salutation?.let { adapter.selectedPosition = it }

        binding.salutationRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.salutationRecyclerView.adapter = adapter

        // In the close-button variant the dividers move into the adapter rows, the standalone
        // divider is hidden, the skip button shows a close icon and the background turns white.
        if (showCloseButton) {
            adapter.showDivider = true
            adapter.notifyDataSetChanged()
            binding.dividerView.visibility = View.GONE
            binding.toolbarBinding.skipButton.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_close_black))
            binding.salutationRoot.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.sl_white))
        }
    }

    //endregion

    //region UI Events

    private fun onCloseClick(v: View) {
        dismiss()
    }

    //endregion

    //region ViewModel

    private fun showList(list: List<Salutation>?) {
        // A null or empty list leaves the body container at its inflated visibility and keeps any
        // items already shown.
        if (list?.isNotEmpty() == true) {
            adapter.items = list.toMutableList()
            adapter.notifyDataSetChanged()

            binding.salutationBodyContainer.visibility = View.VISIBLE
        }
    }

    /**
     * The cast to List<Salutation>? is unchecked, so element types are not verified here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun observeViewModel() {
        viewModel.salutations.observe(this@SalutationSheetFragment,
            Observer { list -> showList(list as List<Salutation>?) })

        viewModel.onException().observe(this@SalutationSheetFragment,
            Observer { exception -> handleException(exception) })
    }

    //endregion

    //region Listener overrides

    override fun onSalutationSelected(salutation: Salutation) {
        // Marks the row before dismissing, then sends the ordinal under key "salutation"; the
        // receiver must map it back with the same enum order.
        adapter.selectedPosition = salutation.ordinal
        adapter.notifyDataSetChanged()

        Bundle().also { bundle ->
            bundle.putInt("salutation", salutation.ordinal)
            this@SalutationSheetFragment.setFragmentResult("90", bundle)
        }

        dismiss()
    }

    //endregion

    //region Lifecycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(RegisterViewModel::class.java)

        //callbacks
        observeViewModel()

        // Loading starts only after both observers are attached, so its results and exceptions
        // reach showList and handleException.
        viewModel.loadCountryWithFlag(viewModel.storedToken ?: "", hasInternetConnection())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRegisterSalutationSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
    }

    //endregion

}
