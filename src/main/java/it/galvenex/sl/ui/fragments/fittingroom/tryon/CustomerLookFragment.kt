/*
 * Shows one saved customer look, fetched by id, as an image with buttons to try it on, save it or
 * close. newInstance stores the id in the arguments and onCreate reads it back, then creates the
 * view model and subscribes to its look, error and exception streams. onCreateView inflates the
 * binding and calls fetchCustomerLook, which shows the busy overlay and asks the view model to
 * load. The result comes back through the observers into bindCustomerLook or the error handlers,
 * and each of those paths hides the overlay again. Which button is pressed decides whether the
 * host activity is told to start loading or a fragment result is sent before the fragment closes.
 */
package it.galvenex.sl.ui.fragments.fittingroom.tryon

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.apollographql.apollo3.api.Error
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.galvenex.R
import it.galvenex.databinding.TryOnSummaryBinding
import it.galvenex.sl.appModule.SLApp
import it.galvenex.sl.query.GetCustomerLookQuery
import it.galvenex.sl.ui.activities.fittingroom.FittingRoomActivity
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.fittingroom.listeners.FittingRoomListener
import it.galvenex.sl.viewmodels.fittingroom.createlook.CreateLookViewModel

/**
 * The binding exists only after onCreateView, while the observers are set in onCreate; LiveData
 * only delivers once the fragment is started, so by then the binding is inflated.
 */
class CustomerLookFragment : BaseFragment() {
    private lateinit var binding: TryOnSummaryBinding

    private lateinit var viewModel: CreateLookViewModel
    private lateinit var listener: FittingRoomListener
    private lateinit var customerLookId: String
    /**
     * Holds the last non-null look delivered by the view model and stays null until one arrives.
     */
    private var customerLook: GetCustomerLookQuery.GetCustomerLook? = null

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment CustomerLookFragment.
         */
        fun newInstance(lookId: String): CustomerLookFragment {
            val fragment = CustomerLookFragment()
            // The field is set directly for immediate use, and the bundle copy is what survives
            // recreation.
            fragment.customerLookId = lookId
            fragment.arguments = Bundle().apply { putString("customerLookId", lookId) }
            return fragment
        }
    }

    private fun hideBusy() {
        binding.appBusy.root.visibility = View.GONE
    }

    private fun showBusy() {
        binding.appBusy.root.visibility = View.VISIBLE
    }

    /**
     * A null look means the load produced nothing to show, so the overlay is hidden at once and an
     * error message is shown instead of an image.
     */
    private fun bindCustomerLook(customerLook: GetCustomerLookQuery.GetCustomerLook?) {
        if (customerLook != null) {
            this.customerLook = customerLook

            val mContextWrapper = SLApp.instance!!

            // Loading with the application context ties the request to the application lifecycle
            // rather than to this fragment's.
            val glide = Glide.with(mContextWrapper.applicationContext)
                .load(customerLook.imageURL)
                .dontAnimate()
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On a failed image load the overlay is hidden as well, so the busy view
                        // cannot stay on screen.
                        hideBusy()
                        // Returning false lets Glide continue its own handling, here setting the
                        // error state or the drawable on the target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        hideBusy()
                        return false
                    }
                })

            glide.into(binding.setTitleImage)
        } else {
            hideBusy()

            val errorMessage = getString(R.string.customer_look_details_get_error)
            showMessage(errorMessage)
        }
    }

    private fun fetchCustomerLook() {
        // customerLookId is set by newInstance and kept in the arguments bundle, which onCreate
        // reads back when the system recreates the fragment. Without an id it closes instead of
        // loading.
        if (!::customerLookId.isInitialized) {
            dismiss()
            return
        }
        showBusy()
        // The click listeners are wired before the load starts, so closing works while the overlay
        // is still shown.
        setupClickListeners()
        viewModel.loadLook(customerLookId, hasInternetConnection())
    }

    private fun observeViewModel() {
        viewModel
            .getCustomerLook()
            .observe(this) { customerLook: GetCustomerLookQuery.GetCustomerLook? ->
                bindCustomerLook(
                    customerLook
                )
            }

        viewModel
            .onError()
            .observe(this) { error: Error? ->
                handleGenericError(
                    error
                )
            }

        viewModel
            .onException()
            .observe(this) { exception: Exception? ->
                handleException(
                    exception
                )
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host must be a FittingRoomActivity; any other activity makes this cast throw a
        // ClassCastException.
        listener = context as FittingRoomActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the bundle has no id, the field stays uninitialized and fetchCustomerLook dismisses
        // the fragment.
        arguments?.getString("customerLookId")?.let { customerLookId = it }

        // The view model is scoped to this fragment, so it is not shared with the host activity.
        viewModel = ViewModelProvider(this).get(CreateLookViewModel::class.java)
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        binding = TryOnSummaryBinding.inflate(inflater, container, false)

        // Display fragment and get the customer's look
        fetchCustomerLook()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The screen name is tracked before calling super.
        trackEvent(getString(R.string.tracking_create_a_look_screen_name))

        super.onActivityCreated(savedInstanceState)
    }

    override fun handleGenericError(error: Error?) {
        // The overlay is hidden before the error is reported, matching the paths in
        // bindCustomerLook.
        hideBusy()
        super.handleApiError(
            error,
            getString(R.string.customer_look_details_get_error),
            false
        )
    }

    override fun handleException(exception: Exception?) {
        hideBusy()
        super.handleExceptionMessage(
            exception,
            getString(R.string.customer_look_details_get_error)
        )
    }

    private fun setupClickListeners() {
        binding
            .tryOnButton
            .setOnClickListener { view: View? ->
                listener.onShowLoading()
            }
        binding
            .lookButton
            .setOnClickListener { view: View? ->
                val clickSaveLook = "128"
                // The bundle is empty, so the result key is the only information the receiver
                // gets.
                Bundle().let {
                    setFragmentResult(clickSaveLook, it)
                }
                // The result is sent before dismissing, so a listener registered on that key
                // receives it.
                dismiss()
            }
        binding
            .toolbarBinding
            .closeButton
            .setOnClickListener { view: View? -> dismiss() }
    }
}
