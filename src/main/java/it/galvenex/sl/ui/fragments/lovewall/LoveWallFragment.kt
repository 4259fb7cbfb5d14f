/*
 * Presents the picture actions for the love wall and passes the chosen one to the host activity.
 * onCreate obtains LoveWallViewModel. When the activity is created, bindViews touches the lazy
 * adapter for the first time, and its options come from buildDialogs, which depends on that view
 * model. A tap goes through ItemSelectionListener, which logs an analytics event in trackSelection
 * and then calls the LoveWallListener taken from the activity in onAttach.
 */
package it.galvenex.sl.ui.fragments.lovewall

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.LoveWallAddElementsBinding
import it.galvenex.sl.constants.PictureAction
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.analytics.AnalyticsManager.Action
import it.galvenex.sl.managers.analytics.AnalyticsManager.Category
import it.galvenex.sl.managers.analytics.AnalyticsManager.Parameter
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.ui.activities.lovewall.LoveWallActivity
import it.galvenex.sl.ui.adapters.lovewall.OptionAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.lovewall.listener.LoveWallListener
import it.galvenex.sl.viewmodels.lovewall.LoveWallViewModel

class LoveWallFragment: BaseFragment() {

    /**
     * Lazy because buildDialogs needs requireContext and viewModel, so the first access must come
     * after onCreate; bindViews runs in onActivityCreated, which meets that. The option list is
     * built once and not rebuilt afterwards.
     */
    private val adapter by lazy { OptionAdapter(buildDialogs(), ItemSelectionListener()) }

    private lateinit var binding: LoveWallAddElementsBinding
    private lateinit var viewModel: LoveWallViewModel
    private lateinit var listener: LoveWallListener

    /**
     * The selection is tracked before the activity acts on it.
     */
    inner class ItemSelectionListener: OptionAdapter.OptionListener {
        override fun onOptionSelected(item: PictureAction) {
            trackSelection(item)
            listener.onPictureActionSelected(item)
        }
    }

    private fun trackSelection(item: PictureAction) {
        // params stays null unless the user element and its id are both non-null. In that case it
        // holds just that id under KERING_ID.
        var params: HashMap<Parameter, String?>? = null
        val element = UserManager.getInstance().userElement
        val kering_id = element?.id
        if (element != null && kering_id != null) {
            params = HashMap()
            params.put(Parameter.KERING_ID, kering_id)
        }
        when (item) {
            PictureAction.TAKE_PICTURE -> AnalyticsManager.getInstance().trackEvent(
                Category.LoveWall, Action.OnTakePhotoSelected, params)
            PictureAction.LOAD_PICTURE -> AnalyticsManager.getInstance().trackEvent(
                Category.LoveWall, Action.OnCameraRollSelected, params)
            // Unlike the other two actions, this event carries no params, even when a user id is
            // known.
            PictureAction.NEW_ARRIVALS -> AnalyticsManager.getInstance().trackEvent(
                Category.LoveWall, Action.OnNewArrivalSelected)
        }
    }

    /**
     * Builds the options in display order: take a photo, camera roll, then new arrivals only when
     * the view model reports some. The list therefore has two or three entries.
     */
    private fun buildDialogs(): ArrayList<Pair<PictureAction, String>> {
        val actions: ArrayList<Pair<PictureAction, String>> = ArrayList()
        actions.add(
            Pair(
            PictureAction.TAKE_PICTURE,
            `$InternalALPlugin`.getStringNoDefaultValue(requireContext(), R.string.lovewall_addpicker_takeaphoto)
        ))
        actions.add(
            Pair(
            PictureAction.LOAD_PICTURE,
            `$InternalALPlugin`.getStringNoDefaultValue(requireContext(), R.string.lovewall_addpicker_cameraroll)
        ))
        if (viewModel.hasNewArrivals()) {
            actions.add(
                Pair(
                PictureAction.NEW_ARRIVALS,
                `$InternalALPlugin`.getStringNoDefaultValue(requireContext(), R.string.lovewall_addpicker_newarrivals)
            ))
        }
        return actions
    }

    private fun bindViews() {
        binding.toolbar.skipButton.setOnClickListener { onCloseClick(it) }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    companion object {
        fun newInstance(): LoveWallFragment {
            return LoveWallFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoveWallAddElementsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Provider keyed on this fragment, so the view model is tied to this fragment's own store.
        viewModel = ViewModelProvider(this).get(LoveWallViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a LoveWallActivity; any other context makes this cast throw
        // ClassCastException.
        listener = context as LoveWallActivity
    }
}
