/*
 * Lets the user pick a boutique from a list loaded by the view model, hands the pick back to the
 * caller as a fragment result and then dismisses itself. When the view is created, it observes the
 * list, wires up the views and then asks the location tracker for a position. The tracker answers
 * through the LocationCallback methods, which trigger the nearby load. Typing in the search field
 * filters the list, either on every keystroke or only from three characters on, depending on
 * permission and location state.
 */
package it.galvenex.sl.ui.fragments.tenthlife.manualverification

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import it.galvenex.databinding.FragmentTenthLifeBoutiqueNameBinding
import it.galvenex.sl.managers.location.LocationTracker
import it.galvenex.sl.managers.location.LocationTracker.LocationCallback
import it.galvenex.sl.managers.location.LocationTracker.LocationStatus
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.fragments.tenthlife.adapter.TenthLifeBoutiqueAdapter
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.tenthlife.TenthLifeViewModel

class ManualVerificationResultFragment : Hilt_ManualVerificationResultFragment(), LocationCallback {
    /**
     * Built lazily on first use. A click serializes the chosen boutique to JSON with Gson under
     * "boutique_name_key" and sends it with request key "145", so the caller must listen on that
     * key and read that bundle key.
     */
    val adapter: TenthLifeBoutiqueAdapter by lazy {
        TenthLifeBoutiqueAdapter().also {
            it.onBoutiqueClick = { boutique ->
                val result = Bundle()
                result.putString("boutique_name_key", Gson().toJson(boutique))
                setFragmentResult("145", result)

                dismiss()
            }
        }
    }
    private lateinit var binding: FragmentTenthLifeBoutiqueNameBinding
    private val viewModel: TenthLifeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTenthLifeBoutiqueNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls use binding, so they must run after onCreateView has inflated it.
        observeBoutiques()

        setupViews()

        // initialize must run before getInstance. Registering this fragment as the callback lets
        // later status and coordinate events reach it.
        LocationTracker.initialize(requireContext())
        val locationTracker = LocationTracker.getInstance()
        locationTracker.callback = this
        val hasLocationPermission = locationTracker.hasLocationPermission()
        if (hasLocationPermission) {
            val lastLocation = locationTracker.getLastLocation()
            // With no cached fix, nothing loads here: the results arrive later through
            // onCoordinates once updates deliver a position.
            if (lastLocation != null) {
                viewModel.loadNearbyResults(
                    SlUtils.isNetworkAvailable(binding.root.context),
                    lastLocation.latitude,
                    lastLocation.longitude
                )
            } else {
                locationTracker.startLocationUpdates()
            }
        } else {
            // Without permission, the fragment loads nothing itself and waits for the tracker to
            // call back.
            locationTracker.checkAndRequestPermissions(requireActivity() as BaseActivity, false)
        }
    }

    /**
     * When location is out of service or permission is missing, the list loads with null
     * coordinates and the hint replaces the list until the user types. AVAILABLE only shows the
     * list, since loading comes from onCoordinates. Any other status only hides the busy
     * indicator.
     */
    override fun onLocationStatus(status: LocationStatus) {
        binding.appBusy.root.visibility = GONE
        when (status) {
            LocationStatus.OUT_OF_SERVICE -> {
                binding.filterTextView.visibility = VISIBLE
                binding.boutiqueNameRecycler.visibility = GONE
                viewModel.loadNearbyResults(
                    SlUtils.isNetworkAvailable(binding.root.context),
                    null,
                    null
                )
            }

            LocationStatus.PERMISSIONS_NOT_GRANTED -> {
                binding.filterTextView.visibility = VISIBLE
                binding.boutiqueNameRecycler.visibility = GONE
                viewModel.loadNearbyResults(
                    SlUtils.isNetworkAvailable(binding.root.context),
                    null,
                    null
                )
            }

            LocationStatus.AVAILABLE -> {
                binding.filterTextView.visibility = GONE
                binding.boutiqueNameRecycler.visibility = VISIBLE
            }

            else -> {}
        }
    }

    /**
     * The country code is ignored.
     */
    override fun onCountryCode(countryCode: String) {

    }

    /**
     * Null coordinates are passed through unchanged, which is the same no-location load used by
     * onLocationStatus.
     */
    override fun onCoordinates(lat: Double?, lng: Double?) {
        viewModel.loadNearbyResults(
            SlUtils.isNetworkAvailable(binding.root.context),
            lat,
            lng
        )
    }

    private fun observeBoutiques() {
        // The busy indicator is hidden before any data arrives. The observer is tied to
        // viewLifecycleOwner, so updates stop when the view is destroyed.
        binding.appBusy.root.visibility = GONE
        viewModel.resultList.observe(viewLifecycleOwner) { response ->
            adapter.setBoutiques(response)
        }
    }

    private fun setupViews() {

        binding.boutiqueNameRecycler.adapter = adapter

        binding.cancelButton.setOnClickListener { clearSearchText() }
        binding.closeButton.setOnClickListener { closeDialog() }

        binding.boutiqueNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // With permission and location on, every keystroke filters, even a single letter.
            // Otherwise the three-character rule in notifySearchChanged applies.
            override fun afterTextChanged(s: Editable?) {
                binding.cancelButton.visibility =
                    if (s != null && s.isNotEmpty()) VISIBLE else GONE
                val locationTracker = LocationTracker.getInstance()
                val hasLocationPermission = locationTracker.hasLocationPermission()
                if (hasLocationPermission) {
                    val locationAvailable = locationTracker.isLocationEnabled()
                    if (locationAvailable) {
                        adapter.filter(s.toString())
                    } else {
                        notifySearchChanged(s)
                    }
                } else {
                    if (s != null)
                        notifySearchChanged(s)
                }
            }
        })
    }

    private fun clearSearchText() {
        // Clearing the text fires afterTextChanged again, which resets the filter for the empty
        // query.
        binding.boutiqueNameEditText.text?.clear()
        binding.cancelButton.visibility = GONE
    }

    private fun closeDialog() {
        dismiss()
    }

    private fun notifySearchChanged(s: Editable?) {
        if (s == null) return

        // chars().count() counts UTF-16 units. For example, "Mi" (2) hides the list and filters
        // with "", while "Mil" (3) shows the list filtered by "Mil".
        if (s.chars().count() >= 3) {
            binding.boutiqueNameRecycler.visibility = VISIBLE
            binding.filterTextView.visibility = GONE
            adapter.filter(s.toString())
        } else {
            binding.boutiqueNameRecycler.visibility = GONE
            binding.filterTextView.visibility = VISIBLE
            adapter.filter("")
        }
    }

    companion object {

        /**
         * Takes no arguments. All the state the fragment needs comes from the view model and the
         * location tracker.
         */
        fun newInstance() = ManualVerificationResultFragment()
    }
}
