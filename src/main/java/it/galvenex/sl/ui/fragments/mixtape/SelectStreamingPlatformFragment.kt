/*
 * Shows a list of streaming platforms passed in as arguments and reports the chosen one to the
 * host activity. createInstance writes the list into the arguments as JSON, and onCreate reads it
 * back. onCreateView inflates the binding, then onActivityCreated fills the list through
 * setupViews, so binding and streamingPlatforms must both be set before that call. Each row's
 * holder reports a tap through onTrackChanged, which logs it to analytics and forwards the URL to
 * the activity captured in onAttach.
 */
package it.galvenex.sl.ui.fragments.mixtape

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.galvenex.databinding.FragmentSelectStreamingPlatformBinding
import it.galvenex.databinding.StreamingPlatformItemBinding
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.ui.activities.mixtape.MixTapeActivity
import it.galvenex.sl.ui.adapters.generics.GenericAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.mixtape.models.StreamingPlatform
import it.galvenex.sl.ui.viewholders.mixtape.MixtapeTrackListener
import it.galvenex.sl.ui.viewholders.mixtape.StreamingPlatformViewHolder

class SelectStreamingPlatformFragment : BaseFragment(), MixtapeTrackListener {

    companion object {

        fun createInstance(platforms: List<StreamingPlatform>): SelectStreamingPlatformFragment {
            val fragment = SelectStreamingPlatformFragment()

            val bundle = Bundle()

            // The list is stored as a JSON string under the key that onCreate reads back, so the
            // two keys must stay equal.
            val json = Gson().toJson(platforms)
            bundle.putString("streaming_platform_list_key", json)

            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Built on first use in setupViews, and every row holder gets this fragment as its tap
     * listener.
     */
    private val adapter by lazy {
        GenericAdapter(
            viewHolderFactory = { inflater, parent ->
                StreamingPlatformViewHolder(
                    StreamingPlatformItemBinding.inflate(inflater, parent, false),
                    this
                )
            }
        )
    }

    private lateinit var binding: FragmentSelectStreamingPlatformBinding

    /**
     * This interface differs from the one the class implements and receives only the URL that
     * onTrackChanged forwards.
     */
    private lateinit var listener: it.galvenex.sl.ui.fragments.mixtape.listeners.MixtapeTrackListener

    private lateinit var streamingPlatforms: List<StreamingPlatform>

    private fun setupViews() {
        binding.toolbar.skipButton.setOnClickListener(::navigateBack)


        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding.recyclerView.adapter = adapter

        // An empty list hides the list view and shows the no-content text instead.
        if (streamingPlatforms.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.streamingPlatformNoContentText.visibility = View.VISIBLE
        } else {
            // Clearing first keeps a second call from duplicating rows.
            adapter.items.clear()
            adapter.items.addAll(streamingPlatforms)

            adapter.notifyDataSetChanged()
        }
    }

    private fun navigateBack(view: View) =
        requireActivity().onBackPressed()

    override fun onTrackChanged(url: String, name: String) {
        AnalyticsManager.getLazyInstance()
            .trackEvent(
                AnalyticsManager.Category.MixTapes,
                AnalyticsManager.Action.OnMixtapeStreamingPlatform,
                hashMapOf(
                    AnalyticsManager.Parameter.PLATFORM to name
                )
            )
        
        // Only the URL goes on to the activity, because the name is used just for the analytics
        // event.
        listener.onTrackIdChanged(url)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Any host that is not a MixTapeActivity throws a ClassCastException here.
        listener = context as MixTapeActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = arguments

        // Without arguments, streamingPlatforms stays uninitialized and setupViews throws, so
        // create the fragment through createInstance.
        bundle?.let {
            val json = bundle.getString("streaming_platform_list_key")

            // The anonymous TypeToken keeps the generic List<StreamingPlatform> type, so Gson
            // builds StreamingPlatform objects rather than maps.
            streamingPlatforms = Gson().fromJson(json, object: TypeToken<List<StreamingPlatform>>(){}.type)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  {
        binding = FragmentSelectStreamingPlatformBinding.inflate(inflater, container, false)

        return binding.root
    }
}
