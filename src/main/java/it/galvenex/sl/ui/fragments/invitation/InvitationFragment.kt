/*
 * Shows a sign-in invitation screen that lists features chosen by the navigation source, with
 * buttons leading to login or sign-up. The Factory's create picks a main title and parallel lists
 * of item titles and texts for the source. It stores them both in fields and in the arguments, and
 * onCreate reads them back, so an instance must come from create. onCreateView inflates the
 * binding, then fills the views, wires the buttons and sets up the blur. While resumed, the
 * fragment passes false to a NavigationActivity host's onVisibilityChanged, and on destroy it
 * passes true.
 */
package it.galvenex.sl.ui.fragments.invitation

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.RegistrationLoginInvitationBinding
import it.galvenex.sl.constants.NavigationSource
import it.galvenex.sl.helpers.extensions.getContentView
import it.galvenex.sl.ui.activities.base.NavigationActivity
import it.galvenex.sl.ui.activities.settings.SettingsActivity
import it.galvenex.sl.ui.activities.start.login.LoginActivity
import it.galvenex.sl.ui.activities.store.StoreActivity
import it.galvenex.sl.ui.adapters.store.FeatureAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment

class InvitationFragment: BaseFragment() {

    private lateinit var binding: RegistrationLoginInvitationBinding

    /**
     * Controls whether skipLabel, which carries the settings link, is visible; create sets it true
     * only for FROM_EXPLORE and the fallback branch.
     */
    private var showSkip: Boolean = false
    /**
     * Decides the close and Back behaviour and is forwarded by name to LoginActivity; it stays
     * null until create or onCreate sets it.
     */
    private var origin: NavigationSource? = null
    /**
     * String resource for the main title; it is 0 until create or onCreate sets it.
     */
    private var titleResId: Int = 0
    /**
     * titles[i] and texts[i] describe the same item, so both lists must have the same size; create
     * gives 3, 2 or 1 items depending on the source.
     */
    private var titles: List<Int> = ArrayList()
    private var texts: List<Int> = ArrayList()

    /**
     * This is lazy so the adapter is built on first use in setupViews, after create() (or onCreate,
     * for a recreated fragment) has filled titles and texts. Those two lists are read in parallel.
     */
    private val adapter: FeatureAdapter by lazy {
        FeatureAdapter(titles, texts)
    }

    // Turns the <u>...</u> part of the label into a link that opens the settings
    private fun setupLinkText() {
        // The tags are swapped for single marker characters so their positions can be found with
        // indexOf before the markers are stripped.
        val textLabel = binding.skipLabel.text.toString()
            .replace("<u>","#")
            .replace("</u>","*")
        val linkStartIndex = textLabel.indexOf("#")
        val linkEndIndex = textLabel.indexOf("*")
        // Removing the '#' shifts every later character left by one, which is why the end index is
        // reduced by one below. For "Go <u>here</u>", the markers give "Go #here*" with start 3
        // and end 8, and the stripped "Go here" gets a span from 3 to 7 that covers "here".
        val noTagLabel = textLabel
            .replace("#","")
            .replace("*","")
        val spannable = SpannableString(noTagLabel)

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openSettings()
            }

            // Keeps the default link drawing from super, such as the underline, and only forces
            // the text colour to white.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.WHITE
            }
        }
        // No span is set when no tags were found (both indices are -1, and -1 < -2 is false) or
        // when the tags enclose nothing (start 3, end 4).
        if (linkStartIndex < (linkEndIndex - 1)){
            spannable.setSpan(clickableSpan, linkStartIndex, linkEndIndex -1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.skipLabel.setText(spannable, TextView.BufferType.SPANNABLE)
        // Without LinkMovementMethod, the TextView would not route taps to the ClickableSpan.
        binding.skipLabel.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupViews() {
        with(binding) {
            // binding must already be inflated, which onCreateView does before calling this.
            toolbarBinding.skipButton.setOnClickListener { onCloseClicked(it) }
            mainTitle.text = `$InternalALPlugin`.getStringNoDefaultValue(this@InvitationFragment, titleResId)
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            skipLabel.visibility = if (showSkip) View.VISIBLE else View.GONE
            adapter.notifyDataSetChanged()
            setupLinkText()
            loginButton.setOnClickListener { onSignInClicked(it) }
            signinButton.setOnClickListener{ onSignUpClicked(it) }
        }
    }

    /**
     * The view argument is unused. Inside a StoreActivity, or for a SHARED_CERTIFICATE origin, the
     * back stack is popped; every other case calls dismiss.
     */
    private fun onCloseClicked(view: View?) {
        if (activity is StoreActivity) {
            parentFragmentManager.popBackStack()
        } else if (origin == NavigationSource.SHARED_CERTIFICATE) {
            parentFragmentManager.popBackStack()
        } else {
            dismiss()
        }
    }

    private fun onSignInClicked(view: View?) {
        openLogin()
    }

    private fun onSignUpClicked(view: View?) {
        openSignUp()
    }

    private fun registerBackCallback() {
        // Passing this as the lifecycle owner ties the callback to the fragment, so it stops
        // intercepting Back once the fragment is destroyed; while it is active, Back pops the back
        // stack.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            parentFragmentManager.popBackStack()
        }
    }


    private fun setupBlur() {
        val radius = 8f
        binding.blurView.setupWith(requireActivity().getContentView())
            .setBlurRadius(radius)
    }

    /**
     * While still attached to an activity, this fragment removes itself in a transaction and then
     * starts LoginActivity; otherwise it starts the activity first and then calls dismiss. The
     * action asks for sign-in, and the extra carries origin's name, or null when origin is null.
     */
    private fun openLogin() {
        val intent = Intent(requireContext(), LoginActivity::class.java)
        intent.action = "action_user_sign_in"
        intent.putExtra("fragment_deeplink_navigation", origin?.name)
       if (isAdded && activity != null) {
           parentFragmentManager.beginTransaction().remove(this).commit()
           startActivity(intent)
       } else {
           startActivity(intent)
           dismiss()
       }
    }

    /**
     * Follows the same flow as openLogin and differs only in the sign-up action string.
     */
    private fun openSignUp() {
        val intent = Intent(requireContext(), LoginActivity::class.java)
        intent.action = "action_user_sign_up"
        intent.putExtra("fragment_deeplink_navigation", origin?.name)
        if (isAdded && activity != null) {
            parentFragmentManager.beginTransaction().remove(this).commit()
            startActivity(intent)
        } else {
            startActivity(intent)
            dismiss()
        }
    }

    /**
     * This is public because the ClickableSpan built in setupLinkText calls it from its onClick.
     */
    fun openSettings() {
        startActivity(Intent(requireContext(), SettingsActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment the system recreates takes back what create() kept in the arguments.
        requireArguments().let {
            // The cast and the two !! throw when a key is missing, and requireArguments throws
            // when there are no arguments, so the fragment must be built through create.
            origin = it.getSerializable("origin") as NavigationSource
            titleResId = it.getInt("titleResId")
            titles = it.getIntArray("titles")!!.toList()
            texts = it.getIntArray("texts")!!.toList()
            showSkip = it.getBoolean("showSkip")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Passing false leaves attaching the root to the container to the fragment manager;
        // binding is set before setupViews reads it.
        binding = RegistrationLoginInvitationBinding.inflate(inflater, container, false)
        setupViews()
        setupBlur()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a NavigationActivity host is told. onResume passes false and this passes true, so
        // the host's flag is set back once the fragment goes away.
        if (requireActivity() is NavigationActivity)
            (requireActivity() as NavigationActivity).onVisibilityChanged(visible = true)
    }

    override fun onResume() {
        super.onResume()
        if (requireActivity() is NavigationActivity)
            (requireActivity() as NavigationActivity).onVisibilityChanged(false)
        // Only SHARED_CERTIFICATE origins get the custom Back callback; other origins keep the
        // activity's own Back handling. The callback is added on every resume.
        if (origin == NavigationSource.SHARED_CERTIFICATE) {
            registerBackCallback()
        }
    }

    /**
     * The factory sets fields directly and keeps them in the arguments, from which onCreate restores
     * them when the system recreates the fragment.
     */
    companion object Factory {

        /**
         * Fills the fields directly for the given source and copies them into the arguments, so a
         * recreated fragment rebuilds the same screen.
         */
        fun create(origin: NavigationSource): InvitationFragment {
            val instance = InvitationFragment()
            instance.origin = origin
            when (origin) {
                // FROM_TRY_ON shows three items without the skip label.
                NavigationSource.FROM_TRY_ON -> {
                    instance.titleResId = R.string.servicesBlocked_mainTitle_label_fromTryOn
                    instance.titles = listOf(
                        R.string.servicesBlocked_item_welcome_title_fromTryOn,
                        R.string.servicesBlocked_item_exclusive_title_fromTryOn,
                        R.string.servicesBlocked_item_service_title_fromTryOn
                    )
                    instance.texts = listOf(
                        R.string.servicesBlocked_item_welcome_text_fromTryOn,
                        R.string.servicesBlocked_item_exclusive_text_fromTryOn,
                        R.string.servicesBlocked_item_service_text_fromTryOn
                    )
                    instance.showSkip = false
                }
                // FROM_EXPLORE shares its title, items and visible skip label with the else branch
                // below.
                NavigationSource.FROM_EXPLORE -> {
                    instance.titleResId = R.string.servicesBlocked_mainTitle_label_fromAccount
                    instance.titles = listOf(
                        R.string.servicesBlocked_item_personalSizes_title_fromAccount,
                        R.string.servicesBlocked_item_saveYourStore_title_fromAccount,
                        R.string.servicesBlocked_item_orders_title_fromAccount
                    )
                    instance.texts = listOf(
                        R.string.servicesBlocked_item_personalSizes_text_fromAccount,
                        R.string.servicesBlocked_item_saveYourStore_text_fromAccount,
                        R.string.servicesBlocked_item_orders_text_fromAccount
                    )
                    instance.showSkip = true
                }
                // FROM_LOVE_WALL shows two items and hides the skip label.
                NavigationSource.FROM_LOVE_WALL -> {
                    instance.titleResId = R.string.servicesBlocked_mainTitle_label_fromLoveWall
                    instance.titles = listOf(
                        R.string.servicesBlocked_item_looks_title_fromLoveWall,
                        R.string.servicesBlocked_item_orders_title_fromLoveWall
                    )
                    instance.texts = listOf(
                        R.string.servicesBlocked_item_looks_text_fromLoveWall,
                        R.string.servicesBlocked_item_orders_text_fromLoveWall
                    )
                    instance.showSkip = false
                }
                // FROM_APPOINTMENTS shows a single item and hides the skip label.
                NavigationSource.FROM_APPOINTMENTS -> {
                    instance.titleResId =
                        R.string.servicesBlocked_mainTitle_label_fromAppointments
                    instance.titles = listOf(R.string.servicesBlocked_item_title_fromAppointments)
                    instance.texts = listOf(R.string.servicesBlocked_item_appointment_text_fromAppointments)
                    instance.showSkip = false
                }
                else -> {
                    instance.titleResId = R.string.servicesBlocked_mainTitle_label_fromAccount
                    instance.titles = listOf(
                        R.string.servicesBlocked_item_personalSizes_title_fromAccount,
                        R.string.servicesBlocked_item_saveYourStore_title_fromAccount,
                        R.string.servicesBlocked_item_orders_title_fromAccount
                    )
                    instance.texts = listOf(
                        R.string.servicesBlocked_item_personalSizes_text_fromAccount,
                        R.string.servicesBlocked_item_saveYourStore_text_fromAccount,
                        R.string.servicesBlocked_item_orders_text_fromAccount
                    )
                    instance.showSkip = true
                }
            }
            // The enum goes in as a Serializable, which onCreate reads back with getSerializable.
            // The lists become IntArrays because a Bundle stores int arrays, and onCreate turns
            // them back into lists.
            instance.arguments = bundleOf("origin" to origin, "titleResId" to instance.titleResId,
                "titles" to instance.titles.toIntArray(), "texts" to instance.texts.toIntArray(),
                "showSkip" to instance.showSkip)

            return instance
        }
    }
}
