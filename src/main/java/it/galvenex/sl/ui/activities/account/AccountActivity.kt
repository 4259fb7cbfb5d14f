/*
 * Serves as the account hub. On first creation it shows the account menu, the size selection
 * screen or the size guide, chosen by the intent action. Menu choices either start other
 * activities or open fragments in R.id.container. Sizes flow through SizeGuideListener:
 * onTextChanged maps the stored gender to a SizeGender and opens SizesGuideFragment, and
 * onSizeSelected reopens it with the chosen sizes. onRequestPermissionsResult sends results on by
 * request code.
 */
package it.galvenex.sl.ui.activities.account

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.ActivityAccountBinding
import it.galvenex.sl.constants.ProfileMenuItem
import it.galvenex.sl.constants.StoreTab
import it.galvenex.sl.managers.camera.CameraPermissionHelper
import it.galvenex.sl.managers.location.LocationTracker
import it.galvenex.sl.query.SizeGuideQuery
import it.galvenex.sl.type.Gender
import it.galvenex.sl.type.SizeGender
import it.galvenex.sl.ui.activities.aboutme.AboutMeActivity
import it.galvenex.sl.ui.activities.base.NavigationActivity
import it.galvenex.sl.ui.activities.closet.ClosetActivity
import it.galvenex.sl.ui.activities.notificationscenter.NotificationsCenterActivity
import it.galvenex.sl.ui.fragments.account.AccountMenuFragment
import it.galvenex.sl.ui.fragments.account.listeners.AccountChangeListener
import it.galvenex.sl.ui.fragments.account.sizes.SizeSelectionDialog
import it.galvenex.sl.ui.fragments.account.sizesguide.SizeGuideDialog
import it.galvenex.sl.ui.fragments.account.sizesguide.SizesGuideFragment
import it.galvenex.sl.ui.fragments.account.sizesguide.listener.SizeGuideListener
import it.galvenex.sl.ui.fragments.common.camera.CameraImageSelector
import it.galvenex.sl.ui.fragments.settings.tutorials.TutorialsSettingsDialog
import it.galvenex.sl.ui.fragments.settings.tutorials.details.TutorialDetailsFragment
import it.galvenex.sl.viewmodels.settings.AccountSettingsViewModel

class AccountActivity : NavigationActivity(), AccountChangeListener, SizeGuideListener {
    private lateinit var binding: ActivityAccountBinding
    private lateinit var cameraPermissionManager: CameraPermissionHelper
    private val settingsViewModel: AccountSettingsViewModel by lazy {
        ViewModelProvider(this)[AccountSettingsViewModel::class.java]
    }

    /**
     * Nothing opens when getGender returns null. Gender.F maps to women, and M or any other value
     * maps to men, so a stored gender that is neither F nor M still shows the men's guide.
     */
    override fun onTextChanged(sizeType: String) {
        settingsViewModel.getGender()?.let {
            val sizeGuideGender = when (it) {
                Gender.F -> SizeGender.women
                Gender.M -> SizeGender.men
                else -> SizeGender.men
            }
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.container,
                    SizesGuideFragment.newInstance(sizeGuideGender, sizeType, false)
                )
                .addToBackStack(null)
                .commit()
        }
    }

    override fun onSizeSelected(
        sizeGuideOfSizeTypeForGender: SizeGuideQuery.SizesByType,
        gender: SizeGender,
        isSupported: Boolean,
        sizeGuideType: String
    ) {
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.container,
                SizesGuideFragment.newInstanceWithGuide(
                    sizeGuideOfSizeTypeForGender,
                    gender,
                    isSupported,
                    sizeGuideType
                )
            )
            .addToBackStack(null)
            .commit()
    }

    /**
     * A null listener does nothing. The replace is not put on the back stack, so from the
     * size_guide launch in onCreate the dialog becomes the root screen.
     */
    override fun onSizeGuideClicked(listener: SizeGuideListener?) {
        listener?.let { supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, SizeGuideDialog.newInstance(it))
            .commit()
        }
    }

    /**
     * ABOUT_ME, MY_PURCHASES and ACTIVITY start other activities and keep this one under them.
     * MY_SIZES and TUTORIALS add fragments on top of the current one with a back-stack entry, and
     * any other item is ignored.
     */
    override fun onOptionSelected(item: ProfileMenuItem) {
        when (item) {
            ProfileMenuItem.ABOUT_ME -> startActivity(Intent(this, AboutMeActivity::class.java))
            ProfileMenuItem.MY_SIZES -> {
                supportFragmentManager
                    .beginTransaction()
                    .add(R.id.container, SizeSelectionDialog.newInstance())
                    .addToBackStack(null)
                    .commit()
            }
            ProfileMenuItem.MY_PURCHASES -> startActivity(Intent(this, ClosetActivity::class.java))
            ProfileMenuItem.ACTIVITY -> startActivity(Intent(this, NotificationsCenterActivity::class.java))
            ProfileMenuItem.TUTORIALS -> supportFragmentManager
                .beginTransaction()
                .add(R.id.container, TutorialsSettingsDialog.newInstance())
                .addToBackStack(null)
                .commit()
            else -> {}
        }
    }

    /**
     * add keeps the fragment underneath attached, so Back returns to it as it was.
     */
    fun openTutorialDetails(item: StoreTab) {
        supportFragmentManager
                .beginTransaction()
                .add(R.id.container, TutorialDetailsFragment.newInstance(item))
                .addToBackStack(null)
                .commit()
    }

    /**
     * Replaces the container contents with no back-stack entry, so the size selection becomes the
     * root screen. commitAllowingStateLoss lets this run even after state has been saved, at the
     * cost of the change being lost if the activity is then restored.
     */
    fun showSizes() {
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, SizeSelectionDialog.newInstance())
                .commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs only on first creation, because restored fragments already fill the container. The
        // "size_guide" action passes this activity as the guide's listener. A null action or any
        // action not listed falls to the menu.
        if (savedInstanceState == null) {
            when(intent.action) {
                "size_guide" -> onSizeGuideClicked(this)
                "size_notification_by_notification_center", "action_show_user_information", "no_sizes_selected_shortcut_from_home" -> showSizes()
                else -> supportFragmentManager.beginTransaction().replace(R.id.container, AccountMenuFragment.create()).commitAllowingStateLoss()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Codes 99 and 112 are handled as in AboutMeActivity. Code 1201 reaches
        // cameraPermissionManager only once the field has been assigned, and is dropped otherwise.
        // Any other code is ignored.
        when (requestCode) {
            // Location permission
            99 -> LocationTracker.getInstance().onPermissionsResult(requestCode, grantResults)
            // Camera roll permission
            112 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val selector =
                        supportFragmentManager.findFragmentByTag("CameraRollFragment") as CameraImageSelector
                    selector.loadImages()
                } else {
                    supportFragmentManager.popBackStack()
                }
            }
            // Camera permission
            1201 -> if (::cameraPermissionManager.isInitialized) {
                cameraPermissionManager.onRequestPermissionsResult(requestCode, grantResults)
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // Anything resolved through this activity's context goes through the context that
        // Sydalio's wrap returns.
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // Sydalio sees each view name as it is inflated. Its return value is ignored, and the
        // view from super is always the one used.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}
