/*
 * Loads a collaboration entry through SelfViewModel and shows it either as a typed item list or as
 * a three-column grid of image URLs. The lifecycle sets the order: onAttach takes the host
 * activity as listener, onCreate gets the view model and registers observers, onCreateView
 * inflates the binding, and onActivityCreated wires clicks, attaches the list layout and starts
 * loadSelf. Each delivered result goes through bindData into buildItems, which refills both
 * adapters in place. The stored self and the two adapters are shared with the overlay handlers,
 * which swap layouts or report the title and description.
 */
package it.galvenex.sl.ui.fragments.selfartistcollab

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import it.galvenex.R
import it.galvenex.databinding.SelfArtistCollaborationBinding
import it.galvenex.sl.model.enums.LayoutType
import it.galvenex.sl.model.menu.NavigationMenuItem
import it.galvenex.sl.query.SelfQuery
import it.galvenex.sl.query.SelfQuery.OnSelfPicture
import it.galvenex.sl.query.SelfQuery.OnSelfPicturesCollection
import it.galvenex.sl.query.SelfQuery.Self
import it.galvenex.sl.type.PicturesCollectionOrientation
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.player.FullScreenVideoActivity
import it.galvenex.sl.ui.activities.selfartistcollaboration.SelfArtistCollaborationActivity
import it.galvenex.sl.ui.adapters.selfartistcollaboration.ImagesAdapter
import it.galvenex.sl.ui.adapters.selfartistcollaboration.SelfArtistCollaborationAdapter
import it.galvenex.sl.ui.adapters.selfartistcollaboration.SelfArtistCollaborationAdapter.ItemViewType
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.selfartistcollab.listener.SelfArtistCollabListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.self.SelfViewModel

class SelfArtistCollabFragment : BaseFragment(),
  SelfArtistCollaborationAdapter.CollaborationListener {

  private lateinit var binding: SelfArtistCollaborationBinding

  /**
   * One instance lives for the whole fragment, so the items survive switching between the two
   * layouts.
   */
  private val adapter  by lazy {
    SelfArtistCollaborationAdapter(ArrayList(), this)
  }

  /**
   * Holds at most one URL per image content, so the grid can show fewer entries than the list.
   */
  private val imageAdapter by lazy {
    ImagesAdapter(requireContext(), ArrayList())
  }

  private val linearLayoutManager by lazy {
    LinearLayoutManager(requireContext())
  }

  private val gridLayoutManager by lazy {
    GridLayoutManager(requireContext(), 3)
  }

  private lateinit var viewModel: SelfViewModel
  private lateinit var listener: SelfArtistCollabListener

  /**
   * This is the first entry of the latest data. It stays null until data arrives, so View details
   * before loading sends null title and description.
   */
  private var self: Self? = null

  /**
   * Only single pictures and picture collections can be landscape; null or any other type gives
   * false.
   */
  private fun isLandscape(item: Any?): Boolean {
    return when (item) {
      is OnSelfPicture -> item.content.orientation == PicturesCollectionOrientation.LANDSCAPE
      is OnSelfPicturesCollection -> item.content.orientation == PicturesCollectionOrientation.LANDSCAPE
      else -> false
    }
  }

  /**
   * The currently attached adapter decides the switch. The button text then names the layout the
   * next tap will switch to, for example "grid" right after returning to the list.
   */
  private fun toggleLayout() {
    when (binding.selfArtistCollabRecyclerView.adapter) {
      is ImagesAdapter -> {
        applyLayout(LayoutType.Linear)
        binding.overlayBinding.layoutType.text = getString(R.string.view_grid_button_title)
      }
      else -> {
        applyLayout(LayoutType.Grid)
        binding.overlayBinding.layoutType.text = getString(R.string.view_list_button_title)
      }
    }
  }

  /**
   * Both the layout manager and the adapter are swapped together, and a null type changes nothing.
   * notifyDataSetChanged rebinds because buildItems may have changed the list while it was
   * detached.
   */
  private fun applyLayout(type: LayoutType?) {
    when (type) {
      LayoutType.Linear -> {
        binding.selfArtistCollabRecyclerView.layoutManager = linearLayoutManager
        binding.selfArtistCollabRecyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
      }
      LayoutType.Grid -> {
        binding.selfArtistCollabRecyclerView.layoutManager = gridLayoutManager
        binding.selfArtistCollabRecyclerView.adapter = imageAdapter
        imageAdapter.notifyDataSetChanged()
      }
      else -> {}
    }
  }

  /**
   * A null result and an empty self list both show the no-content view and hide the list and the
   * toolbar. Otherwise only the first entry is shown.
   */
  private fun bindData(data: SelfQuery.Data?) {
    data?.let {
      if (it.self.isEmpty()) {
        binding.apply {
          selfArtistCollabNoContent.visibility = View.VISIBLE
          selfArtistCollabRecyclerView.visibility = View.GONE
          bottomToolbar.visibility = View.GONE
        }
      } else {
        binding.selfArtistCollabTitle.text = it.self.first().title
        this.self = it.self.first() // Store the self for later
        buildItems(it.self.first())
      }
    }.also {
      // Here it is the result of the let block, not data. Both branches yield a non-null value, so
      // it is null only when data was null.
      if (it == null) {
        binding.apply {
          selfArtistCollabNoContent.visibility = View.VISIBLE
          selfArtistCollabRecyclerView.visibility = View.GONE
          bottomToolbar.visibility = View.GONE
        }
      }
    }
  }

  /**
   * A component string that matches none of these values falls through the when in buildItems and
   * adds no item.
   */
  enum class ContentType2(val typeValue: String) {
    IMAGE("image"),
    TEXT("text"),
    VIDEO("video"),
    PICTURES("pictures")
  }

  /**
   * The header comes first, then one item per content in order, then EXPLORE_MORE if the footer
   * has suggestions. For example, text, a landscape image and a video, with suggestions, give
   * HEADER, CENTERED_TEXT, LARGE_PICTURE, VIDEO, EXPLORE_MORE. When contents is empty, neither
   * adapter is touched.
   */
  private fun buildItems(self: Self) {
    val items = mutableListOf<Pair<ItemViewType, Any>>()
    items.add(Pair(ItemViewType.HEADER, self))

    val images = mutableListOf<String>()

    if (self.contents.isNotEmpty()) {
      val itemsIterator = self.contents.iterator()
      while (itemsIterator.hasNext()) {
        val currentItem = itemsIterator.next()
        when (currentItem.component) {
          ContentType2.IMAGE.typeValue -> {
            // Only the first URL of each image is kept, and a null or empty URL is dropped.
            currentItem.onSelfPicture?.content?.imageURL?.firstOrNull()?.url?.takeIf { it.isNotEmpty() }?.let { images.add(it) }
            // The !! calls require the field that matches the component to be present; a null one
            // throws.
            if (isLandscape(currentItem.onSelfPicture)) items.add(Pair(ItemViewType.LARGE_PICTURE, currentItem.onSelfPicture!!))
            else items.add(Pair(ItemViewType.CENTERED_PICTURE, currentItem.onSelfPicture!!))
          }
          ContentType2.TEXT.typeValue -> items.add(Pair(ItemViewType.CENTERED_TEXT, currentItem.onSelfText!!))
          ContentType2.VIDEO.typeValue -> items.add(Pair(ItemViewType.VIDEO, currentItem.onSelfVideo!!))
          ContentType2.PICTURES.typeValue -> items.add(Pair(ItemViewType.IMAGE_COLLECTION, currentItem.onSelfPicturesCollection!!))
        }
      }

      // Add the footer to the list
      self.footer?.let {
        // Add the suggested objects
        if (it.footerElement.suggested.isNotEmpty()) {
          items.add(Pair(ItemViewType.EXPLORE_MORE, self))
        }
      }

      // The list is refilled in place, so the adapter already attached to the RecyclerView shows
      // the new items.
      this.adapter.items.clear()
      this.adapter.items.addAll(items)
      this.adapter.notifyDataSetChanged()

      // The grid images are replaced as a whole.
      this.imageAdapter.images.clear()
      this.imageAdapter.images.addAll(images)
      this.imageAdapter.notifyDataSetChanged()
    }
  }

  /**
   * The fragment is the lifecycle owner, and these observers are registered once, in onCreate.
   */
  private fun observeViewModel() {
    // Observe the LiveData holding the self data
    viewModel.getSelf().observe(this) {
      bindData(it)
    }

    // Observe any errors, if any
    viewModel.onError().observe(this) {
      handleGenericError(it)
    }

    // Observe any exceptions, if any
    viewModel.onException().observe(this) {
      handleException(it)
    }
  }

  private fun setupListeners() {
    binding.apply {
      backButton.setOnClickListener {
        dismiss()
      }

      selfArtistCollabMoreButton.setOnClickListener {
        overlayBinding.root.visibility = View.VISIBLE
      }

      overlayBinding.moreButton.setOnClickListener {
        overlayBinding.root.visibility = View.GONE
      }

      overlayBinding.viewDetails.setOnClickListener {
        // The host activity receives the stored title and description.
        listener.onCollabSubmitted(self?.title, self?.description)
      }

      overlayBinding.layoutType.setOnClickListener {
        overlayBinding.root.visibility = View.GONE
        toggleLayout()
      }
    }

    // The list layout is the starting state; the layout button label is not set here.
    binding.selfArtistCollabRecyclerView.layoutManager = linearLayoutManager
    binding.selfArtistCollabRecyclerView.adapter = adapter

    // The screen width is read through a cast of the context to BaseActivity. Results come back
    // through the getSelf observer, not as a return value.
    viewModel.loadSelf(
      SlUtils.instance.getScreenWidth(context as BaseActivity),
      hasInternetConnection()
    )
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // Any host other than SelfArtistCollaborationActivity makes this cast throw a
    // ClassCastException.
    this.listener = context as SelfArtistCollaborationActivity
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    this.viewModel = ViewModelProvider(this).get(SelfViewModel::class.java)

    // Setup the observers to interact with the ViewModel(s)
    this.observeViewModel()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = SelfArtistCollaborationBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    setupListeners()
  }

  override fun onItemClick(id: String?, component: String?) {
    // A null id or component becomes an empty string before the menu item is built.
    handleNavigationMenuItem(NavigationMenuItem(id ?: "", component ?: "", null, true, null, null))
  }

  /**
   * The URL, fallback URI and title go to FullScreenVideoActivity as extras under these keys.
   */
  override fun onVideoClick(url: String, fallbackVideoUri: String?, videoTitle: String?) {
    val intent = Intent(this@SelfArtistCollabFragment.context, FullScreenVideoActivity::class.java)
    intent.apply {
      putExtra("video_uri", url)
      putExtra("fallback_video_uri", fallbackVideoUri)
      putExtra("video_title", videoTitle)
    }
    activity?.startActivity(intent)
  }

  override fun onResume() {
    super.onResume()

    // The header makes itemCount nonzero once any data has been built, so this rebinds only after
    // a first load.
    if (adapter.itemCount > 0) {
      adapter.notifyDataSetChanged()
    }
  }

  companion object Factory {

    fun newInstance(): SelfArtistCollabFragment {
      return SelfArtistCollabFragment()
    }
  }
}
