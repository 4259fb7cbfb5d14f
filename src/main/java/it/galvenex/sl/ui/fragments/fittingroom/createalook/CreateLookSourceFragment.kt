/*
 * Lists the sources a look can be built from and records the user's choice. The list always holds
 * LoveWall and Closet and may add NewInStore. Picking an item stores it in the activity-scoped
 * CreateLookViewModel, where other fragments of that activity can read it, and then removes this
 * fragment.
 */
package it.galvenex.sl.ui.fragments.fittingroom.createalook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.CreateLookSourceSelectionBinding
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.enums.CreateLookSourceType
import it.galvenex.sl.ui.adapters.fittingroom.createlook.SourceTypeAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.viewmodels.fittingroom.createlook.CreateLookViewModel

class CreateLookSourceFragment : BaseFragment() {

    private lateinit var binding: CreateLookSourceSelectionBinding
    private lateinit var viewModel: CreateLookViewModel
    /**
     * Given through newInstance and applied to the adapter only in setupRecyclerView.
     */
    private var sourceType: CreateLookSourceType? = null

    companion object {
        fun newInstance(type: CreateLookSourceType?): CreateLookSourceFragment {
            val fragment = CreateLookSourceFragment()
            fragment.sourceType = type
            return fragment
        }
    }

    /**
     * Built on first use in setupRecyclerView, after onCreate has already set viewModel.
     */
    private val adapter by lazy {
        val sourceTypes = mutableListOf(
                CreateLookSourceType.LoveWall,
                CreateLookSourceType.Closet
        )

        // NewInStore needs both a preferred store and newArrivals set to true, and a null user
        // element or sections leaves it out. For example, with a store and newArrivals true the
        // list has three entries, and otherwise it has two.
        if (viewModel.getPreferredStore() != null) {
            val userElement = UserManager.UserManagerInstance.getInstance().userElement
            val sections = userElement?.availableSections
            if (sections?.newArrivals == true) {
                sourceTypes.add(CreateLookSourceType.NewInStore)
            }
        }


        SourceTypeAdapter(sourceTypes, object : SourceTypeAdapter.SourceTypeListener {
            override fun onSourceTypeSelected(item: CreateLookSourceType) {
                viewModel.setSourceType(item)
                // commit schedules the removal instead of running it at once.
                parentFragmentManager.beginTransaction().remove(this@CreateLookSourceFragment).commit()
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        trackEvent(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.tracking_create_a_look_screen_name))
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the choice made here is visible to other fragments under it.
        viewModel = ViewModelProvider(requireActivity()).get(CreateLookViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CreateLookSourceSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupRecyclerView() {
        adapter.setSelectedType(sourceType)
        binding.sourceSelectionRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.sourceSelectionRecyclerView.adapter = adapter
    }
}
