/*
 * Shows one saved customer look and lets the user edit it, delete it, share its image or send its
 * products to try-on. The look id comes in through the arguments set by newInstance. onCreate
 * reads that id and subscribes to the CreateLookViewModel LiveData, and onCreateView inflates the
 * binding and starts the load, so view-model results land in bindCustomerLook, onDeleteFinished or
 * the error handlers. A busy overlay is shown when a load, delete or result starts, and each
 * outcome path hides it. Item actions go back to the host activity through the FittingRoomListener
 * taken in onAttach.
 */
package it.galvenex.sl.ui.fragments.fittingroom

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import com.apollographql.apollo3.api.Error
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.galvenex.R
import it.galvenex.databinding.CustomerLookDetailsBinding
import it.galvenex.sl.appModule.SLApp
import it.galvenex.sl.helpers.ysldialog.YslDialogBuilder
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.query.GetCustomerLookQuery
import it.galvenex.sl.ui.activities.fittingroom.FittingRoomActivity
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.fittingroom.listeners.FittingRoomListener
import it.galvenex.sl.viewmodels.fittingroom.createlook.CreateLookViewModel

class CustomerLookDetailsFragment : BaseFragment() {

    private lateinit var binding: CustomerLookDetailsBinding
    private lateinit var viewModel: CreateLookViewModel

    private lateinit var listener: FittingRoomListener

    private lateinit var customerLookId: String

    private var customerLook: GetCustomerLookQuery.GetCustomerLook?= null
    private var bitmap: Bitmap?= null

    companion object {

        /**
         * The id travels in the arguments bundle under "customerLookId", and targetFragment is
         * registered with request code 127.
         */
        fun newInstance(customerLookId: String, targetFragment: BaseFragment): CustomerLookDetailsFragment {

            val fragment = CustomerLookDetailsFragment()

            val bundle = Bundle().apply {
                putString("customerLookId", customerLookId)
            }
            fragment.arguments = bundle
            fragment.setTargetFragment(targetFragment, 127)

            return fragment

        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast assumes the host is FittingRoomActivity; any other host throws
        // ClassCastException here.
        listener = context as FittingRoomActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[CreateLookViewModel::class.java]

        // With no arguments customerLookId stays uninitialized, and the first later read of it
        // throws; a missing key instead yields an empty id.
        arguments?.let { bundle ->
            customerLookId = bundle.getString("customerLookId") ?: ""
        }

        // Observers are bound to the fragment's lifecycle, so results are delivered only once it
        // is started, after onCreateView has created the binding they write to.
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CustomerLookDetailsBinding.inflate(inflater, container, false)
        // The load runs here rather than in onCreate, so it repeats each time the view is
        // recreated, for example when the fragment returns from the back stack.
        loadCustomerLook()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackEvent(getString(R.string.tracking_create_a_look_screen_name))
        registerFragmentResultListeners()
    }

    private fun registerFragmentResultListeners() {

        // When result "128" arrives, the fragment tagged CreateLookFragment is removed and the
        // back stack is popped; if no such fragment exists, nothing happens.
        setFragmentResultListener("128") { _, _ ->
            parentFragmentManager.findFragmentByTag("CreateLookFragment")?.also {
                parentFragmentManager.beginTransaction().remove(it).commit()
                parentFragmentManager.popBackStack()
            }
        }

        // The busy overlay is shown and hidden around a synchronous listener call, so it only
        // covers the time onItemAdded takes to return.
        setFragmentResultListener("123") { _, _ ->
            showBusy()
            listener.onItemAdded(customerLookId, this)
            hideBusy()
        }

    }

    private fun loadCustomerLook() {
        showBusy()
        // Click listeners are wired before the data arrives, but sharing stays a no-op until a
        // bitmap has loaded.
        setupClickListeners()
        viewModel.loadLook(customerLookId, hasInternetConnection())
    }

    private fun observeViewModel() {

        viewModel.getCustomerLook().observe(this) {
            bindCustomerLook(it)
        }

        viewModel.getDeleted().observe(this) {
            // A null value is treated the same as a failed delete.
            onDeleteFinished(it == true)
        }

        viewModel.onError().observe(this) {
            handleGenericError(it)
        }

        viewModel.onException().observe(this) {
            handleException(it)
        }

    }

    override fun handleGenericError(error: Error?) {
        hideBusy()
        // Load and delete failures both reach this handler through the same LiveData, so each
        // shows the "get" error text.
        super.handleApiError(error, getString(R.string.customer_look_details_get_error), false)
    }

    override fun handleException(exception: Exception?) {
        hideBusy()
        super.handleExceptionMessage(exception, getString(R.string.customer_look_details_get_error))
    }

    private fun bindCustomerLook(customerLook: GetCustomerLookQuery.GetCustomerLook?) {

        if (customerLook != null) {

            this.customerLook = customerLook

            binding.titleLabel.text = customerLook.name

            // Enabling share here happens before the image is ready; onDownloadClick ignores
            // clicks until onResourceReady stores the bitmap.
            binding.shareButton.isEnabled = true

            // Glide is given the application context, so the request is not tied to this
            // fragment's lifecycle.
            val context = SLApp.instance!!.applicationContext

            Glide.with(context)
                .asBitmap()
                .load(customerLook.imageURL)
                .dontAnimate()
                .listener(object: RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        bitmap = resource
                        hideBusy()
                        // Returning false lets Glide still put the bitmap into setTitleImage.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        hideBusy()
                        binding.shareButton.isEnabled = false
                        // Returning false leaves Glide's normal failure handling of the target in
                        // place, and sharing is turned off because no bitmap will arrive.
                        return false
                    }
                }).into(binding.setTitleImage)

        } else {
            // A null look from the view model counts as a load failure.
            hideBusy()
            showMessage(getString(R.string.customer_look_details_get_error))
            binding.shareButton.isEnabled = false
        }

    }

    private fun setupClickListeners() {

        binding.editButton.paintFlags =
            binding.editButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.deleteButton.paintFlags =
            binding.deleteButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.editButton.setOnClickListener(this::onEditClick)
        binding.deleteButton.setOnClickListener(this::onDeleteClick)

        binding.toolbar.backButton.setOnClickListener(this::onBackClick)

        // The try-on button is shown only to users with the new arrivals section
        if (UserManager.lazyInstance.userElement?.availableSections?.newArrivals == true){
            binding.tryOnButton.visibility = View.VISIBLE
            binding.tryOnButton.setOnClickListener(this::onTryOnClick)
        } else {
            binding.tryOnButton.visibility = View.GONE
        }

        binding.shareButton.setOnClickListener(this::onDownloadClick)

    }

    private fun onEditClick(view: View) {
        listener.onItemRemoved(customerLookId)
    }

    private fun onDeleteClick(view: View) {
        showDeleteDialog()
    }

    /**
     * This pops the activity's fragment manager, not parentFragmentManager, and it assumes the
     * host is FittingRoomActivity.
     */
    private fun onBackClick(view: View) {
        (this.activity as FittingRoomActivity).supportFragmentManager.popBackStack()
    }

    private fun onTryOnClick(view: View) {


        val userElement = UserManager.lazyInstance.userElement

        // params is null when there is no user or id, and the event is still tracked with no
        // parameters.
        val params = userElement?.id?.let { id ->

            hashMapOf<AnalyticsManager.Parameter, String?>(
                AnalyticsManager.Parameter.KERING_ID to id
            )

        }

        AnalyticsManager.lazyInstance.trackEvent(AnalyticsManager.Category.CreateALook, AnalyticsManager.Action.OnAddToTryOnSelected, params)

        customerLook?.let {

            // Each product's stylecolor is collected; for a look with products P1 and P2 the list
            // is [P1.stylecolor, P2.stylecolor]. The list is null when products is null.
            val itemIds = it.products?.map { product ->
                product.stylecolor
            }

            // Nothing is sent to the listener for an empty or missing product list, but the
            // analytics event above has already fired.
            if (!itemIds.isNullOrEmpty()) {
                listener.onItemsLoaded(itemIds)
            }

        }

    }

    private fun onDownloadClick(view: View) {
        // Before an image loads, or after a failed load, bitmap is null and the click does
        // nothing.
        bitmap?.let { bmp ->
            shareBitmap(bmp)
        }
    }

    private fun onDeleteConfirmed(di: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
        showBusy()
        // The overlay stays up until getDeleted or an error handler reports the outcome.
        viewModel.deleteLook(customerLookId, hasInternetConnection())
        di.cancel()
    }

    private fun onDeleteCancelled(di: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
        di.cancel()
    }

    private fun onDeleteFinished(deleted: Boolean) {
        if (deleted) {
            // On success the overlay is not hidden, because the fragment is dismissed.
            dismiss()
        } else {
            hideBusy()
            showMessage(getString(R.string.customer_look_details_delete_error))
        }
    }

    private fun showBusy() {
        binding.appBusy.root.visibility = View.VISIBLE
    }

    private fun hideBusy() {
        binding.appBusy.root.visibility = View.GONE
    }

    private fun showDeleteDialog() {

        // Both buttons close the dialog; only the positive one starts the delete.
        YslDialogBuilder(requireContext())
            .withHeading(getString(R.string.createALook_detail_delete_alert_title))
            .withMessage(getString(R.string.createALook_detail_delete_alert_message))
            .withPositiveButton(getString(R.string.common_button_label_ok), ::onDeleteConfirmed)
            .withNegativeButton(getString(R.string.common_button_label_cancel), ::onDeleteCancelled)
            .show()

    }

}
