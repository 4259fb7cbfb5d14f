/*
 * Shows a blurred overlay with a title and subtitle for one section type. When closed, it removes
 * itself and reports that section to the shared LoveWallViewModel. onCreateView inflates the
 * binding, then blurs the activity content behind it and wires the close button. onViewCreated
 * fills in the texts that getTexts picks for the type. The binding is inflated before the blur and
 * listener setup run, because both of those read it.
 */
package it.galvenex.sl.ui.fragments.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.ExplainSectionBinding
import it.galvenex.sl.helpers.extensions.getContentView
import it.galvenex.sl.model.enums.SectionExplainerType
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.viewmodels.base.LoveWallViewModel

/**
 * Overlay explaining one section. The type and viewModel fields are only assigned by newInstance,
 * so a fragment the system recreates without them removes itself.
 */
class ExplainSectionFragment : BaseFragment() {

    private lateinit var type: SectionExplainerType
    private lateinit var viewModel: LoveWallViewModel
    /**
     * Assigned in onCreateView; the blur, the listener and the text setup all read it, so none of
     * them can run before inflation.
     */
    private lateinit var binding: ExplainSectionBinding

    companion object Factory {
        /**
         * Both values are set as plain properties on the new instance rather than stored in
         * arguments, so nothing restores them from saved state.
         */
        fun newInstance(sectionExplainerType: SectionExplainerType, viewModel: LoveWallViewModel) : ExplainSectionFragment {
            return ExplainSectionFragment().apply {
                this.type = sectionExplainerType
                this.viewModel = viewModel
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ExplainSectionBinding.inflate(inflater, container, false)

        // Must stay after the inflate call above, since initializeBlur and initializeListeners
        // both dereference binding.
        initializeBlur()
        initializeListeners()

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Recreated by the system, the fragment has neither field (the view model is the host
        // screen's); the host shows a fresh explainer again, so this one removes itself.
        if (!::viewModel.isInitialized) {
            parentFragmentManager.beginTransaction().remove(this).commit()
            return
        }

        // The pair is destructured so that its first element is the title and its second the
        // subtitle, matching the order built in getTexts.
        val (title, subtitle) = getTexts(this.type)

        binding.titleText.text = title
        binding.subtitleText.text = subtitle
    }

    /**
     * Because the when is an expression with no else, the compiler requires every
     * SectionExplainerType entry to have a branch, so a new enum value will not compile until its
     * strings are added here. requireActivity throws if the fragment is not attached.
     */
    private fun getTexts(sectionType: SectionExplainerType) : Pair<String, String> {
        return when (sectionType) {
            SectionExplainerType.TryOn -> Pair(
                `$InternalALPlugin`.getStringNoDefaultValue(requireActivity(), R.string.sectionsExplainer_tryOn_title),
                `$InternalALPlugin`.getStringNoDefaultValue(requireActivity(), R.string.sectionsExplainer_tryOn_subtitle),
            )
            SectionExplainerType.LoveWall -> Pair(
                `$InternalALPlugin`.getStringNoDefaultValue(requireActivity(), R.string.sectionsExplainer_loveWall_title),
                `$InternalALPlugin`.getStringNoDefaultValue(requireActivity(), R.string.sectionsExplainer_loveWall_subtitle),
            )
            SectionExplainerType.MyStore -> Pair(
                `$InternalALPlugin`.getStringNoDefaultValue(requireActivity(), R.string.sectionsExplainer_myStore_title),
                `$InternalALPlugin`.getStringNoDefaultValue(requireActivity(), R.string.sectionsExplainer_myStore_subtitle),
            )
            SectionExplainerType.PurchaseHistory -> Pair(
                `$InternalALPlugin`.getStringNoDefaultValue(requireActivity(), R.string.sectionsExplainer_purchaseHistory_title),
                `$InternalALPlugin`.getStringNoDefaultValue(requireActivity(), R.string.sectionsExplainer_purchaseHistory_subtitle),
            )
            SectionExplainerType.Wallpaper -> Pair(
                `$InternalALPlugin`.getStringNoDefaultValue(requireActivity(), R.string.sectionsExplainer_wallpaper_title),
                `$InternalALPlugin`.getStringNoDefaultValue(requireActivity(), R.string.sectionsExplainer_wallpaper_subtitle),
            )
            SectionExplainerType.NewInStore -> Pair(
                `$InternalALPlugin`.getStringNoDefaultValue(requireActivity(), R.string.sectionsExplainer_newInStore_title),
                `$InternalALPlugin`.getStringNoDefaultValue(requireActivity(), R.string.sectionsExplainer_newInStore_subtitle),
            )
        }
    }

    private fun initializeBlur() {

        // The blur samples the view returned by getContentView on the hosting activity, so the
        // overlay blurs whatever that activity is showing behind it.
        val contentView = requireActivity().getContentView()

        // setupWith may return null, and the safe call then skips setting the radius; otherwise
        // the blur radius is 8.0f.
        val blurView = binding.blurView.setupWith(contentView)
        blurView?.setBlurRadius(8.0f)
    }

    private fun initializeListeners() {
        binding.button.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        // The fragment is removed first, and the view model is told afterwards; viewModel is a
        // field on this instance, so it is still usable after removal.
        dismissExplainer()
        updateSectionVisibility()
    }

    private fun dismissExplainer() {
        // Looks up the tag "ExplainSectionFragment" in the activity's supportFragmentManager; if
        // no fragment was added there under that tag, the lookup returns null and nothing is
        // removed.
        val fragment = this.requireActivity().supportFragmentManager.findFragmentByTag("ExplainSectionFragment")

        if (fragment != null) {
            this.requireActivity().supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    private fun updateSectionVisibility() {
        // Passes this fragment's type so the view model knows which section's explainer was
        // closed.
        viewModel.setExplainerSectionVisibility(this.type)
    }
}
