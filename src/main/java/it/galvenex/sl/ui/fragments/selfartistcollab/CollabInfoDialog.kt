/*
 * Shows a title and a description in two text views, with a close button that calls dismiss(). The
 * factory stores both strings straight in fields, and bindContent copies them into the views once
 * the binding exists.
 */
package it.galvenex.sl.ui.fragments.selfartistcollab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import it.galvenex.databinding.FragmentSelfArtistCollaborationDetailsBinding
import it.galvenex.sl.ui.fragments.base.BaseFragment

class CollabInfoDialog: BaseFragment() {

  private lateinit var binding: FragmentSelfArtistCollaborationDetailsBinding

  private var title: String? = null
  private var description: String? = null

  private fun bindContent() {
    binding.apply {
      close.setOnClickListener { dismiss() }
      selfArtistCollabDetailsTitle.text = title
      selfArtistCollabDetailsBody.text = description
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // This runs after onCreateView, so the lateinit binding is already set when bindContent reads
    // it.
    bindContent()
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    binding = FragmentSelfArtistCollaborationDetailsBinding.inflate(inflater, container, false)
    return binding.root
  }

  companion object Factory {

    /**
     * The strings go into plain fields rather than an arguments Bundle, and they are shown as
     * given, null included.
     */
    fun newInstance(title: String?, description: String?): CollabInfoDialog {
      return CollabInfoDialog().apply {
        this.title = title
        this.description = description
      }
    }
  }

}
