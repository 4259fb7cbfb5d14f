/*
 * Shows the title and description of one tutorial section over a blurred view of the activity's
 * content, and hides the host's bottom bar while the screen is in front. The section arrives as a
 * StoreTab through newInstance, which sets the field and also stores it in the arguments under
 * "item", so onCreate can restore it when the fragment is recreated. onCreate must create the view
 * model before onCreateView runs, because bindContent reads both the tab and the view model.
 */
package it.galvenex.sl.ui.fragments.settings.tutorials.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import it.galvenex.databinding.TutorialsDetailsBinding
import it.galvenex.sl.constants.StoreTab
import it.galvenex.sl.helpers.extensions.getContentView
import it.galvenex.sl.ui.activities.account.AccountActivity
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.common.listeners.BottomNavigationListener
import it.galvenex.sl.viewmodels.tutorials.TutorialsViewModel

class TutorialDetailsFragment : BaseFragment() {
    /**
     * setItem fills this field, and onCreate takes it back from the arguments newInstance keeps it
     * in. When it is null, bindContent leaves the title and description as inflated.
     */
    private var item: StoreTab? = null
    private lateinit var binding: TutorialsDetailsBinding
    private lateinit var bottomBarListener: BottomNavigationListener
    private lateinit var viewModel: TutorialsViewModel

    fun setItem(item: StoreTab) {
        this.item = item
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AccountActivity, because any other host makes this cast throw
        // ClassCastException while attaching.
        this.bottomBarListener = context as AccountActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment the system recreates takes back the tab newInstance kept in the arguments.
        (arguments?.getSerializable("item") as? StoreTab)?.let { setItem(it) }
        // This is set here and not in onCreateView, so it is ready when bindContent calls the
        // section lookups.
        this.viewModel = ViewModelProvider(this).get(TutorialsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = TutorialsDetailsBinding.inflate(inflater, container, false)
        this.bindContent()
        this.applyBlur()
        return this.binding.root
    }

    override fun onResume() {
        super.onResume()
        // The bar is hidden on every resume and shown again in onStop.
        this.bottomBarListener.onVisibilityChanged(false)
    }

    override fun onStop() {
        super.onStop()
        this.bottomBarListener.onVisibilityChanged(true)
    }

    private fun bindContent() {
        this.binding.toolbar.skipButton.setOnClickListener { onCloseClicked(it) }
        this.item?.let {
            this.binding.tutorialsTitle.text = this.viewModel.getSectionTitle(it, requireContext())
            this.binding.tutorialsDescription.text = this.viewModel.getSectionDescription(it, requireContext())
        }
    }

    private fun applyBlur() {
        // The activity's content view is the source for the blur, with a fixed radius of 8.
        val radius = 8f
        this.binding.blurView
            .setupWith(requireActivity().getContentView())
            .setBlurRadius(radius)
    }

    fun onCloseClicked(view: View) {
        this.dismiss()
    }

    companion object {
        fun newInstance(item: StoreTab) = TutorialDetailsFragment().apply {
            setItem(item)
            // setItem only fills the field, which a recreated instance loses, so the arguments
            // keep the tab for onCreate to read back.
            arguments = bundleOf("item" to item)
        }
    }
}
