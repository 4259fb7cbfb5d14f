/*
 * Shows a tutorial of up to four images in a ViewPager2 with a TabLayout, and a step view whose
 * number, title and description follow the selected page. The host must implement
 * TenthLifeFormListener. On every resume the fragment tells the host the scan toggle is off; a tap
 * on the scan button turns it on and then requests a scan. The flag given to newInstance decides
 * whether that button is shown. onViewCreated builds the pager and click listeners, and each page
 * selection updates currentPage and redraws the step view through showStep.
 */
package it.galvenex.sl.ui.fragments.tenthlife

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.sydalio.android.`$InternalALPlugin`
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import it.galvenex.R
import it.galvenex.databinding.TenthLifeTutorialBinding
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.tenthlife.adapter.ImageAdapter
import it.galvenex.sl.ui.fragments.tenthlife.listeners.TenthLifeFormListener
import it.galvenex.sl.views.tenthlife.TenthLifeStep
import androidx.viewpager2.widget.ViewPager2

class TenthLifeTutorialFragment : BaseFragment() {
    /**
     * Set in onAttach, so the onResume and click-handler calls, which all run after attach, can
     * use it.
     */
    private lateinit var listener: TenthLifeFormListener
    /**
     * Last position reported by onPageSelected, 0 until a page is selected; showStep uses it for
     * the first render.
     */
    private var currentPage = 0
    /**
     * Read only in setupViewPager, where true maps to View.GONE.
     */
    private var scanButtonHidden = false
    private lateinit var binding : TenthLifeTutorialBinding

    companion object {
        private const val TAG = "TenthLifeTutorialFragment"

        /**
         * The flag is only read in setupViewPager, so it must be set before the view is created; it
         * is kept in the arguments, from which onCreate restores it for a recreated fragment. With
         * the default of false, the scan button is shown.
         */
        fun newInstance(hidden: Boolean = false): TenthLifeTutorialFragment {
            val fragment = TenthLifeTutorialFragment()
            fragment.setScanButtonHidden(hidden)
            fragment.arguments = bundleOf("hidden" to hidden)
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException at attach time if the host context does not implement
        // TenthLifeFormListener.
        listener = context as TenthLifeFormListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment the system recreates takes back the flag newInstance kept in the arguments.
        arguments?.let { setScanButtonHidden(it.getBoolean("hidden")) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TenthLifeTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from system Settings or from the scan, so the
        // host sees the toggle off whenever this screen is in front again.
        disableScanInListener()
    }

    private fun disableScanInListener() {
        listener.onCheckedChanged(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager and step view must exist before the click listeners are wired; both use
        // binding, which onCreateView has just inflated.
        setupViewPager()
        setupClickListeners()
    }

    private fun setupViewPager() {
        // listOfNotNull drops any drawable that fails to load, so the pager, the tabs and the
        // reachable steps can number fewer than four.
        val pages = listOfNotNull(
            ContextCompat.getDrawable(binding.root.context, R.drawable.onboarding1),
            ContextCompat.getDrawable(binding.root.context, R.drawable.onboarding2),
            ContextCompat.getDrawable(binding.root.context, R.drawable.onboarding3),
            ContextCompat.getDrawable(binding.root.context, R.drawable.onboarding4)
        )
        // Imposta l'adapter per il ViewPager2
        binding.tenthLifeTutorialSteps.adapter = ImageAdapter(pages)
        binding.tenthLifeTutorialSteps.adapter?.notifyDataSetChanged();
        // Aggiungi i placeholder per il TabLayout
        pages.forEach { _ ->
            binding.tabLayout.addTab(binding.tabLayout.newTab())
        }

        // attach links the tab indicator to the pager's adapter and keeps the selected tab in step
        // with swipes.
        TabLayoutMediator(binding.tabLayout, binding.tenthLifeTutorialSteps) { tab, position ->
            configureTab(tab, position)
        }.attach()

        // Gestisci visibilità bottone
        binding.scanButton.setVisibility(if (scanButtonHidden) View.GONE else View.VISIBLE)

        // Aggiungi il listener per il cambio di pagina
        binding.tenthLifeTutorialSteps.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // currentPage is stored before the redraw, so it always matches the step being shown.
            override fun onPageSelected(position: Int) {
                setCurrentPage(position)
                super.onPageSelected(position)
                updatePage(position)
            }
        })

        // Mostra subito lo step corrente
        showStep(currentPage)
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Puoi personalizzare i tab se necessario
    }

    private fun setCurrentPage(page: Int) {
        currentPage = page
    }

    private fun setScanButtonHidden(hidden: Boolean) {
        scanButtonHidden = hidden
    }

    private fun setupClickListeners() {
        binding.backButton.setOnClickListener { onCloseClicked(it) }
        binding.scanButton.setOnClickListener { onScanClicked(it) }
    }

    private fun updatePage(page: Int) {
        showStep(page)
    }

    private fun showStep(step: Int) {
        // Joins the subtitle and the go-settings text with one space; only page 0 shows this
        // spannable.
        val description = SpannableString(
            `$InternalALPlugin`.getStringNoDefaultValue(
                this,
                R.string.tenthLife_digitalid_instructions_step_android_subtitle
            ) + " " +
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        this,
                        R.string.tenthLife_digitalid_instructions_step_android_go_settings
                    )
        )

        val clickableText =
            `$InternalALPlugin`.getStringNoDefaultValue(
                this,
                R.string.tenthLife_digitalid_instructions_step_android_go_settings
            )
        // indexOf finds the first match. If the subtitle itself contains the go-settings text, the
        // link lands on that earlier copy.
        val startIndex = description.indexOf(clickableText)
        // Example: a 10-character subtitle, a space and an 8-character link text give a
        // 19-character string, with startIndex 11 and endIndex 19, so the span covers exactly the
        // link text.
        val endIndex =
            startIndex + `$InternalALPlugin`.getStringNoDefaultValue(
                this,
                R.string.tenthLife_digitalid_instructions_step_android_go_settings
            ).length

        // Tapping the span opens the system Settings screen; SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge outside the link.
        description.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(Settings.ACTION_SETTINGS)
                startActivity(intent)
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Page position p is shown as step p + 1. Positions other than 0 to 3 leave the step view
        // unchanged.
        when (step) {
            0 -> {
                val title =
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        this,
                        R.string.tenthLife_digitalid_instructions_step_android_title
                    )
                binding.currentStep.setStep(
                    1,
                    title,
                    description
                )
            }

            1 -> {
                val title =
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        this,
                        R.string.tenthLife_digitalid_instructions_step_one_title
                    )
                // This plain string shadows the outer spannable, so pages 1 to 3 have no Settings
                // link.
                val description =
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        this,
                        R.string.tenthLife_digitalid_instructions_step_one_subtitle
                    )
                binding.currentStep.setStep(
                    2,
                    title,
                    description
                )
            }

            2 -> {
                val title =
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        this,
                        R.string.tenthLife_digitalid_instructions_step_two_title
                    )
                val description =
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        this,
                        R.string.tenthLife_digitalid_instructions_step_two_subtitle
                    )
                binding.currentStep.setStep(
                    3,
                    title,
                    description
                )
            }

            3 -> {
                val title =
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        this,
                        R.string.tenthLife_digitalid_instructions_step_three_title
                    )
                val description =
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        this,
                        R.string.tenthLife_digitalid_instructions_step_three_subtitle
                    )
                binding.currentStep.setStep(
                    4,
                    title,
                    description
                )
            }
        }
    }

    private fun onScanClicked(view: View) {
        // The toggle is turned on before the scan request, so the host already sees it on when
        // onScanRequested runs.
        listener.onCheckedChanged(true)
        listener.onScanRequested()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }
}
