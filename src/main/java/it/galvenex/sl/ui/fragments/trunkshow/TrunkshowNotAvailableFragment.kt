/*
 * Tells the user a trunkshow can't be opened, over a blurred view of the activity's content, and
 * offers two ways out. onCreateView inflates the binding and onViewCreated then wires the buttons
 * and the blur, so binding is set before bindViews reads it. The back button pops this fragment.
 * The customer service button pops it and pushes ClientServiceFragment onto the back stack in
 * R.id.container.
 */
package it.galvenex.sl.ui.fragments.trunkshow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import it.galvenex.R
import it.galvenex.databinding.TrunkshowNotAvailableBinding
import it.galvenex.sl.helpers.extensions.getContentView
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.clienteservice.ClientServiceFragment

/**
 * Fragment that informs the user the requested trunkshow is not available.
 */
class TrunkshowNotAvailableFragment : BaseFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: TrunkshowNotAvailableBinding

    companion object {

        private val TAG = TrunkshowNotAvailableFragment::class.java.simpleName

        fun newInstance(): TrunkshowNotAvailableFragment {
            return TrunkshowNotAvailableFragment()
        }
    }

    private fun bindViews() {
        binding.customerServiceButton.setOnClickListener { onCustomerServiceClick(it) }
        binding.toolbar.skipButton.setOnClickListener { onBackClick(it) }
        // Blur the activity content behind the view
        val blurView = binding.blurView
        val rootView = requireActivity().getContentView()
        blurView.setupWith(rootView)
            .setBlurRadius(8f)
    }

    private fun onCustomerServiceClick(view: View) {
        // Remove the current fragment from the back stack; its manager is kept first, as the
        // popped fragment has no activity any more.
        val fragmentManager = requireActivity().supportFragmentManager
        // Runs synchronously, so the pop is finished before the next transaction is built.
        fragmentManager.popBackStackImmediate()
        // ClientServiceFragment is added on top of whatever stays in the container, and
        // addToBackStack lets back remove it again.
        fragmentManager.beginTransaction()
            .add(R.id.container, ClientServiceFragment.createFragment())
            .addToBackStack(null)
            .commit()
    }

    private fun onBackClick(view: View) {
        // parentFragmentManager throws when the fragment isn't attached, so a late click after
        // detaching does nothing.
        if (isAdded && getActivity() != null) {
            parentFragmentManager.popBackStackImmediate()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TrunkshowNotAvailableBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }
}
