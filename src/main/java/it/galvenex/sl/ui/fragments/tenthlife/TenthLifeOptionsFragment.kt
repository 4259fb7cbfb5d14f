/*
 * Shows the user's certificates as a horizontally paged card list with one tab per card, and
 * switches between a browsing mode and an expanded mode. When the adapter calls its first
 * callback, runEnterAnimation sets adapter.expanded, starts the gyroscope so the visible cards
 * tilt, and captures the list to a file; the adapter's second callback then passes that file to
 * the host through TenthLifeFormListener. The back button and system back run exitSelectionMode,
 * which either leaves expanded mode with the exit animation or dismisses. While resumed, the
 * fragment tells the host that scanning is off and blocks screenshots unless the preference allows
 * them; onPause undoes both.
 */
package it.galvenex.sl.ui.fragments.tenthlife

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.google.gson.Gson
import it.galvenex.R
import it.galvenex.databinding.TenthLifeBinding
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.model.tenthlife.Certificate
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.fragments.tenthlife.adapter.DetailsAdapter
import it.galvenex.sl.ui.fragments.tenthlife.listeners.TenthLifeFormListener
import it.galvenex.sl.utils.FileUtils
import java.io.File

/**
 * Implementing SensorEventListener lets the fragment register itself with the SensorManager.
 */
class TenthLifeOptionsFragment : Hilt_TenthLifeOptionsFragment(), SensorEventListener {

    private lateinit var binding: TenthLifeBinding
    private lateinit var walletProducts: List<Certificate>
    /**
     * The first callback starts expanded mode, and the second forwards a selection together with
     * whatever outputFile holds at that moment. adapter.expanded is the mode flag that the back
     * callback, onResume and exitSelectionMode all read.
     */
    private val adapter = DetailsAdapter(ArrayList(), { runEnterAnimation() }, { productId, productName -> notifyProductSelected(productId, productName)})
    private lateinit var listener: TenthLifeFormListener
    /**
     * -1 means no start position. setupRecyclerView uses a value above -1 once and then sets it
     * back to -1.
     */
    private var scrollPosition = -1
    /**
     * Stays null until the first enter animation ends, and is replaced on each later one. A
     * selection made before then passes null to the host.
     */
    private var outputFile: File? = null
    private lateinit var sensorManager: SensorManager
    /**
     * Null when the device has no gyroscope, and registerSensor then does nothing.
     */
    private var sensor: Sensor? = null
    private lateinit var snapHelper: SnapHelper

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement TenthLifeFormListener. Otherwise this cast throws.
        listener = context as TenthLifeFormListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After create, walletProducts is already set and parsing is skipped. After the system
        // recreates the fragment it is uninitialized, so it is rebuilt from the JSON argument.
        // requireArguments throws if there are no arguments.
        if (!::walletProducts.isInitialized) requireArguments().let {
            walletProducts = Gson().fromJson(it.getString("walletProducts"), Array<Certificate>::class.java).toList()
            scrollPosition = it.getInt("scrollPosition")
        }
        // On each back press it receives, the callback first copies adapter.expanded into
        // isEnabled. When expanded, it collapses and stays enabled. Otherwise it disables itself
        // and exitSelectionMode dismisses.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            isEnabled = adapter.expanded
            exitSelectionMode()
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // A null event also returns here, because its null type never equals TYPE_GYROSCOPE.
        if (event?.sensor?.type != Sensor.TYPE_GYROSCOPE) return

        // Takes values[0], values[1] and values[2] of the gyroscope reading. Each event adds to
        // the cards' current translations, so the offsets build up over time.
        val (pitch, roll, gForceZ) = event.values
        val sensitivity = 7.5f
        val layoutManager = binding.tenthLifeCertificateList.layoutManager as LinearLayoutManager
        for (position in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()) {
            val holder = binding.tenthLifeCertificateList.findViewHolderForAdapterPosition(position) as? DetailsAdapter.CertificateViewHolder
            holder?.let {
                val card = it.binding.cardView

                // The offset is clamped after adding. Example: translationX 30 and roll 0.5 give
                // 30 + 3.75 = 33.75, which is clamped to 32.
                val newTranslationX = (card.translationX + roll * sensitivity).coerceIn(-32f, 32f)
                val newTranslationY = (card.translationY + pitch * sensitivity).coerceIn(-28f, 60f)

                // A new altitude below 20 is dropped and the old one kept. Example: Z 20 and
                // gForceZ -0.4 give 17, so Z stays 20.
                val newAltitude = card.translationZ + (gForceZ * sensitivity)
                val minAltitude = 20f

                card.translationX = newTranslationX
                card.translationY = newTranslationY
                if (newAltitude >= minAltitude) {
                    card.translationZ = newAltitude
                }

                val verticalTilt = (card.translationY + 28f)  // 0..88
                // Uses the raw values of this event, not the accumulated translation.
                val horizontalTilt = (roll + gForceZ)

                it.updateSwipeTilt(verticalTilt, horizontalTilt)
            }
        }
    }
    override fun onAccuracyChanged(event: Sensor?, accuracy: Int) {
        // Not needed
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TenthLifeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupClickListeners()
        registerRetryListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Letting go of the adapter recycles the cards, which stops their highlight loops.
        binding.tenthLifeCertificateList.adapter = null
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the host's scan state is switched off each time this screen
        // returns.
        disableListenerScan()

        // onPause unregisters in every case, so the sensor is only re-registered when the screen
        // comes back in expanded mode.
        if (adapter.expanded) {
            registerSensor()
        }

        // FLAG_SECURE stops screenshots and screen recording of the window. It is set only while
        // resumed, and onPause clears it whether or not it was set.
        val isScreenshotEnabled = PrefHelper.lazyInstance.screenshotEnabled

        if (!isScreenshotEnabled) {
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    override fun onPause() {
        super.onPause()
        unregisterSensor()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    private fun registerRetryListener() {
        // A result under this key repeats the scan button's two calls in the same order.
        setFragmentResultListener("TenthLifeRetryScan") { _, _ ->
            listener.onCheckedChanged(true)
            listener.onScanRequested()
        }
    }

    private fun registerSensor() {
        sensor?.let {
            // SENSOR_DELAY_UI sets how often onSensorChanged is called.
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    private fun unregisterSensor() {
        // Removes this listener from every sensor. It is harmless when nothing was registered.
        sensorManager.unregisterListener(this)
    }

    private fun disableListenerScan() {
        listener.onCheckedChanged(false)
    }

    private fun setupViews() {
        setupRecyclerView()
        disableActionButton()
        stopTransferAnimation()
    }

    private fun disableActionButton() {
        binding.productServiceButton.isEnabled = false
    }

    private fun stopTransferAnimation() {
        binding.transferButton.clearAnimation()
    }

    private fun setupRecyclerView() {
        // Together with the PagerSnapHelper below, each scroll settles on a single card.
        val layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.tenthLifeCertificateList.layoutManager = layoutManager

        snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.tenthLifeCertificateList)

        binding.tenthLifeCertificateList.adapter = adapter
        // walletProducts must be set through create (or its arguments) before the view is built.
        // A single product hides the tabs.
        binding.tabLayout.isVisible = walletProducts.size != 1
        adapter.items = walletProducts.toMutableList()

        sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)

        binding.tenthLifeCertificateList.isVisible = true

        // One tab per product. Tabs are kept in step with the cards by the scroll listener below.
        repeat(walletProducts.size) {
            binding.tabLayout.addTab(binding.tabLayout.newTab())
        }
        val recyclerView = binding.tenthLifeCertificateList
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The snap view is the card nearest the center. Example: dragging past the middle
                // of card 1 makes card 2 the snap view, so tab 2 is selected. Comparing positions
                // first avoids selecting the same tab again on every scroll event.
                val centerView: View? = snapHelper.findSnapView(layoutManager)
                if (centerView != null) {
                    val pos: Int = layoutManager.getPosition(centerView)
                    if (pos != binding.tabLayout.selectedTabPosition) {
                        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(pos))
                    }
                }
            }
        })

        // Jumps without animation. Resetting the value means a later rebuild of the view does not
        // jump again.
        if (scrollPosition > -1) {
            recyclerView.scrollToPosition(scrollPosition)
            scrollPosition = -1
        }
    }

    private fun notifyProductSelected(productId: String, productName: String) {
        listener.onFileSelected(productId, productName, outputFile)
    }

    private fun setupClickListeners() {
        binding.apply {
            backButton.setOnClickListener {
                exitSelectionMode()
            }

            scanButton.setOnClickListener {
                listener.onCheckedChanged(true)
                listener.onScanRequested()
            }

            transferButton.setOnClickListener {
                showTransferBanner()
            }

            productServiceButton.setOnClickListener {
            }
        }
    }

    private fun exitSelectionMode() {
        // expanded is cleared right away so the adapter rebinds in collapsed form, and it is
        // cleared again when the exit animation ends.
        if (adapter.expanded) {
            adapter.expanded = false
            runExitAnimation()
            adapter.notifyDataSetChanged()
        } else {
            dismiss()
        }
    }

    private fun resetItemTranslations() {
        val layoutManager = binding.tenthLifeCertificateList.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        // Guards against an inverted range of visible positions.
        if (firstVisibleItemPosition > lastVisibleItemPosition) return

        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            val holder = binding.tenthLifeCertificateList.findViewHolderForAdapterPosition(i)
            val view = (holder as? DetailsAdapter.CertificateViewHolder)?.itemView
            // Only itemView's X and Y offsets are reset. translationZ is left as it is.
            view?.translationX = 0f
            view?.translationY = 0f
        }
    }

    /**
     * true is browsing mode: tabs, the scan button and scrolling are on. false is expanded mode:
     * the transfer and service buttons are shown. isInvisible keeps the tabs' space in the layout,
     * so a single product's hidden tabs take room here, while setupRecyclerView removes them with
     * isVisible.
     */
    private fun applyControlVisibility(isCertVisible: Boolean) {
        if (walletProducts.size == 1) {
            binding.tabLayout.isInvisible = true
        } else {
            binding.tabLayout.isInvisible = isCertVisible.not()
        }
        binding.scanButton.isVisible = isCertVisible
        binding.transferButton.isVisible = !isCertVisible
        binding.productServiceButton.isVisible = !isCertVisible
        binding.tenthLifeCertificateList.scrollEnabled = isCertVisible
    }

    private fun runEnterAnimation() {
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.animation_in)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // The controls switch when the animation starts, but expanded and the sensor wait
                // until it ends.
                applyControlVisibility(false)

            }

            override fun onAnimationEnd(animation: Animation?) {
                adapter.expanded = true
                registerSensor()
                adapter.notifyDataSetChanged()

                val view = binding.tenthLifeCertificateList
                // The capture runs after the animation, so later selections carry this file.
                outputFile = FileUtils.captureViewToFile(view, binding.root.context)
            }

            override fun onAnimationRepeat(animation: Animation?) {
                // Not needed
            }
        })
        binding.tenthLifeCertificateList.startAnimation(animation)
    }

    private fun runExitAnimation() {
        // The sensor is stopped and the card offsets are cleared before the exit animation, so the
        // cards stop moving as it plays.
        unregisterSensor()
        resetItemTranslations()

        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.animation_out)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                applyControlVisibility(true)
            }

            override fun onAnimationEnd(animation: Animation?) {
                adapter.expanded = false
                adapter.notifyDataSetChanged()
            }

            override fun onAnimationRepeat(animation: Animation?) {
                // Not needed
            }
        })
        binding.tenthLifeCertificateList.startAnimation(animation)
    }

    private fun showTransferBanner() {
        // Only a BaseActivity host can show the banner. Any other host gets nothing.
        val baseActivity = requireActivity() as? BaseActivity
        if (baseActivity != null) {
            val localizedMessage = getString(R.string.tenthLife_digitalid_wallet_certificate_transfer_banner)
            baseActivity.showPushNotification(localizedMessage, "none", null, null)
        }
    }

    companion object Factory {
        private val TAG = TenthLifeErrorDialog::class.simpleName

        /**
         * Sets the fields directly so that onCreate skips parsing. scrollPosition defaults to -1,
         * which means no jump.
         */
        fun create(walletProducts: MutableList<Certificate>, scrollPosition: Int = -1): TenthLifeOptionsFragment {
            val fragment = TenthLifeOptionsFragment()
            fragment.walletProducts = walletProducts
            fragment.scrollPosition = scrollPosition
            // Also kept in the arguments, which onCreate reads when the system recreates the fragment.
            fragment.arguments = bundleOf("walletProducts" to Gson().toJson(walletProducts), "scrollPosition" to scrollPosition)
            return fragment
        }
    }
}
