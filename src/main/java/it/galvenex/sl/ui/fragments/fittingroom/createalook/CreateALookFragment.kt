/*
 * Screen where a user names a look built on a canvas and saves it: it shows the view model's
 * bitmap, then hands a typed or generated name, a cached copy of the image and the canvas items to
 * the view model. Observers registered in onCreate receive the outcome, hide the busy overlay, and
 * either tell the listener to clear the canvas or show the create_look_error message. When no name
 * is typed, a save click first asks for the look count, and the count observer finishes the save
 * in saveNewLook. Cached image paths that the view model reports back are deleted from disk.
 */
package it.galvenex.sl.ui.fragments.fittingroom.createalook

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import com.apollographql.apollo3.api.Error
import it.galvenex.R
import it.galvenex.databinding.CreateLookSetTitleBinding
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.fittingroom.listeners.FittingRoomListener
import it.galvenex.sl.utils.BitmapUtils
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.fittingroom.createlook.CreateLookViewModel

class CreateALookFragment : BaseFragment() {
    private lateinit var binding: CreateLookSetTitleBinding
    private lateinit var listener: FittingRoomListener
    private lateinit var viewModel: CreateLookViewModel

    companion object {
        /**
         * The listener is assigned here; an instance the system recreates falls back to its host.
         */
        fun newInstance(listener: FittingRoomListener) : CreateALookFragment {
            val fragment = CreateALookFragment()
            fragment.listener = listener
            return fragment
        }
    }

    /**
     * Runs only from the look-count observer, so count is the number of existing looks. It logs an
     * analytics event with that total and the user id when one is present, caches the bitmap, and
     * saves under a numbered default name.
     */
    private fun saveNewLook(count: Int) {
        this.viewModel.getItems().let { items ->

            val analyticInstance = AnalyticsManager.getLazyInstance()

            val properties = HashMap<AnalyticsManager.Parameter, String?>()
            properties[AnalyticsManager.Parameter.TOTAL_NUM] =
                count.toString()

            val userManager = UserManager.getLazyInstance()
            userManager.userElement?.id?.let {
                properties[AnalyticsManager.Parameter.KERING_ID] = it
            }

            analyticInstance.trackEvent(
                AnalyticsManager.Category.CreateALook,
                AnalyticsManager.Action.NumberOfLooksCreated,
                properties
            )

            val bitmap = this.viewModel.getBitmap()

            val mCtx = binding.root.context
            val imagePath = BitmapUtils.saveBitmapToCache(bitmap, mCtx)

            // Create default name
            val nameLookKey = this.getString(R.string.createALook_saveLook_defaultName)
            // The number is one past the count, so a count of 3 gives the default name followed by
            // "4".
            val name = String.format("%s %s", nameLookKey, count + 1)

            viewModel.saveLook(name, imagePath,
                items
            )
        }
    }

    private fun hideBusy() {
        binding.appBusy.root.visibility = View.GONE
    }

    private fun observeViewModel() {
        // Both the saved and the created results go to the same handler. A null value counts as a
        // failure.
        this.viewModel.getSaved().observe(this) { result ->
            handleSaveResult(result == true)
        }

        this.viewModel.getCreated().observe(this) { result ->
            handleSaveResult(result == true)
        }

        // Each path the view model reports back is removed from the cache once the view model is
        // done with it.
        this.viewModel.getImagePath().observe(this) { result ->
            deleteCachedImage(result ?: "")
        }

        this.viewModel.onException().observe(this) { result ->
            handleException(result)
        }

        this.viewModel.onError().observe(this) { result ->
            handleGenericError(result)
        }

        // A null count is treated as zero, so the first default name ends in "1".
        this.viewModel.getLookCount().observe(this) { result ->
            saveNewLook(result ?: 0)
        }
    }

    private fun setupViews() {
        val bmp = viewModel.getBitmap()
        // Without a bitmap there is nothing to save, so the fragment is dismissed. The remaining
        // setup still runs after dismiss.
        if(bmp == null) {
            dismiss()
        } else {
            binding.image.setImageBitmap(bmp)
        }

        val currentLook = this.viewModel.getCurrentLook()
        currentLook?.let { cl ->
            binding.editText.setText(cl.name)
            // Save is enabled only when the existing look already has a name. Otherwise the button
            // keeps its state from the layout.
            binding.saveButton.isEnabled = !cl.name.isNullOrEmpty()
        }

        binding.toolbar.backButton.setOnClickListener { this.navigateBack(it) }

        // Done/Keypad
        binding.doneButton.setOnClickListener(::toggleKeyboard)

        // CAPITAL LETTERS
        binding.editText.filters += InputFilter.AllCaps()

        binding.saveButton.setOnClickListener(::onSaveClick)
    }

    private fun navigateBack(@Suppress("UNUSED_PARAMETER") v: View) {
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun toggleKeyboard(@Suppress("UNUSED_PARAMETER") v: View) {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    /**
     * Get the list of the items in the canvas. If I get null or an empty list
     * I show an error message.
     *
     * If I get a valid list I update the current look when it has an id,
     * otherwise I save it with the typed name or fetch the look count
     * to build a default name.
     */
    private fun onSaveClick(@Suppress("UNUSED_PARAMETER") v: View) {
        val name = binding.editText.text

        val items = viewModel.getItems()
        if(items.isNullOrEmpty()) {
            val err = getString(R.string.create_look_error)
            this.showMessage(err)
        } else {

            val bmp = viewModel.getBitmap()
            // The image is written to the cache before any branch is chosen, so an id-based save
            // and a named save both receive a file path.
            val imagePath = BitmapUtils.saveBitmapToCache(bmp, binding.root.context)

            // Show the busy
            showBusy()

            val customerLookId = this.viewModel.getCurrentLook()?.customerLookId
            // An empty or missing customerLookId sends the items to saveLook. An id sends them, as
            // a mutable copy, to createLook together with that id.
            if(customerLookId.isNullOrEmpty()) {
                if(!name.isNullOrEmpty()){
                    viewModel.saveLook(name.toString(), imagePath,
                        items
                    )
                }else{
                    // The busy overlay stays visible while the count is fetched. The save goes on
                    // in saveNewLook when the count arrives.
                    this.viewModel.fetchLookCount()
                }
            } else {
                viewModel.createLook(this.viewModel.getCurrentLook()!!.customerLookId, name.toString(), imagePath,
                    items.toMutableList()
                )
            }
        }
    }

    private fun showBusy() {
        binding.appBusy.root.visibility = View.VISIBLE
    }

    private fun handleSaveResult(result: Boolean) {
        if(result){
            // The isInitialized check avoids touching the lateinit listener when newInstance was
            // not used. The parent fragment is tried before the activity, and a host that is not a
            // FittingRoomListener leaves nothing to clear.
            val l = if (this::listener.isInitialized) listener else (parentFragment ?: activity) as? FittingRoomListener
            l?.onClearAll()
        } else {
            val err = getString(R.string.create_look_error)
            this.showMessage(err)
        }

        // The overlay is hidden on success and on failure alike.
        this.hideBusy()
    }

    private fun deleteCachedImage(path: String) {
        SlUtils.deleteFile(path)
    }

    /**
     * Errors from the API hide the overlay before the shared error handling shows the create-look
     * message.
     */
    override fun handleGenericError(error: Error?) {
        this.hideBusy()
        super.handleApiError(error, this.getString(R.string.create_look_error), false)
    }

    override fun handleException(e: java.lang.Exception?) {
        this.hideBusy()
        super.handleExceptionMessage(e, this.getString(R.string.create_look_error))
    }

    /**
     * The Done row, which toggles the keyboard, is visible only while the keypad is shown.
     */
    override fun onKeypadVisibilityChanged(visible: Boolean) {
        if(visible) {
            binding.layoutDone.visibility = View.VISIBLE
        } else {
            binding.layoutDone.visibility = View.GONE
        }
    }

    /**
     * The screen view is tracked before the base call. The views are set up here because the
     * binding already exists once onCreateView has run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val trackingId = this.getString(R.string.tracking_create_a_look_screen_name)
        this.trackEvent(trackingId)

        super.onActivityCreated(savedInstanceState)

        // Setup the views after the binding is created
        this.setupViews()
    }

    /**
     * The observers use the fragment itself as lifecycle owner, so they stay registered for the
     * fragment's lifetime rather than for its view's lifetime.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Get the view model
        this.viewModel = ViewModelProvider(this).get(CreateLookViewModel::class.java)

        // Observe the view model
        this.observeViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // setupViews and the click handlers all depend on this binding being inflated here first.
        binding = CreateLookSetTitleBinding.inflate(inflater, container, false)

        this.observeKeypad(binding.root)
        return binding.root
    }
}
