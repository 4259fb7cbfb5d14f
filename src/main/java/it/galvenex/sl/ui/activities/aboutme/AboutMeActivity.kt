/*
 * Hosts the screens for editing the user's own profile in one container (R.id.container),
 * switching fragments there as the child screens call back through the listener interfaces. Most
 * callbacks replace the current fragment and push a back-stack entry, so Back returns to the
 * previous screen; the pickers use add instead, which leaves the form underneath attached. For the
 * camera, onCameraRequested hands cameraPermissionLauncher to CameraPermissionHelper, the
 * launcher's result goes back to that helper, and onPermissionResult either opens CameraFragment
 * or pops. A captured bitmap or a picked gallery path pops the picker and opens
 * PictureProfileFragment. onCreate must assign cameraPermissionManager before any camera callback
 * runs.
 */
package it.galvenex.sl.ui.activities.aboutme

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.ActivityAboutmeBinding
import it.galvenex.sl.managers.camera.CameraPermissionHelper
import it.galvenex.sl.managers.location.LocationTracker
import it.galvenex.sl.query.SizeGuideQuery
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.type.Salutation
import it.galvenex.sl.type.SizeGender
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.fragments.account.aboutme.AboutMeFragment
import it.galvenex.sl.ui.fragments.account.aboutme.address.AboutMeAddressFragment
import it.galvenex.sl.ui.fragments.account.aboutme.address.CountryPickerDialog
import it.galvenex.sl.ui.fragments.account.aboutme.email.AboutMeEmailFragment
import it.galvenex.sl.ui.fragments.account.aboutme.info.DatePickerDialogFragment
import it.galvenex.sl.ui.fragments.account.aboutme.info.SalutationDialogFragment
import it.galvenex.sl.ui.fragments.account.aboutme.phone.AboutMePhoneFragment
import it.galvenex.sl.ui.fragments.account.aboutme.phone.PhonePrefixFragment
import it.galvenex.sl.ui.fragments.account.aboutme.pictureProfile.PictureProfileFragment
import it.galvenex.sl.ui.fragments.account.aboutme.pictureProfile.AboutMeChangeProfilePicFragment
import it.galvenex.sl.ui.fragments.account.listeners.AccountEditListener
import it.galvenex.sl.ui.fragments.account.sizesguide.SizeGuideDialog
import it.galvenex.sl.ui.fragments.account.sizesguide.SizesGuideFragment
import it.galvenex.sl.ui.fragments.account.sizesguide.listener.SizeGuideListener
import it.galvenex.sl.ui.fragments.common.CountryStatesFragment
import it.galvenex.sl.ui.fragments.common.camera.CameraFragment
import it.galvenex.sl.ui.fragments.common.camera.CameraImageSelector
import it.galvenex.sl.viewmodels.settings.AccountSettingsViewModel

class AboutMeActivity : BaseActivity(), AccountEditListener,
    CameraPermissionHelper.PermissionListener, CameraImageSelector.ImageListener,
    CameraFragment.ImageListener, SizeGuideListener {

    /**
     * Assigned in onCreate; reading it earlier, for example from the launcher callback, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cameraPermissionManager: CameraPermissionHelper
    private lateinit var binding: ActivityAboutmeBinding

    /**
     * Registered in a property initializer so that registration happens before the activity is
     * started, which AndroidX requires of registerForActivityResult.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            handleCameraPermissions(this, permissions)
        }

    /**
     * Scoped to this activity, so ViewModelProvider hands back the same instance across
     * configuration changes.
     */
    private val settingsViewModel: AccountSettingsViewModel by lazy {
        ViewModelProvider(this)[AccountSettingsViewModel::class.java]
    }

    private fun showCameraFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.container,
                CameraFragment.withListener(this)
            )
            .addToBackStack(null)
            .commit()
    }

    /**
     * Only the grant flags are passed on, in the map's iteration order, and the permission names
     * are dropped: a result of two permissions, one granted and one refused, becomes [true,
     * false].
     */
    private fun handleCameraPermissions(activity: AboutMeActivity, permissions:Map<String, @JvmSuppressWildcards Boolean>){
        activity.cameraPermissionManager.showPermissionDeniedDialog(permissions.values.map { it })
    }

    override fun editEmail(email: UserElement.Email?) {
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, AboutMeEmailFragment.newInstance(email))
                .addToBackStack(null)
                .commit()
    }

    override fun editBirthDate() {
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, DatePickerDialogFragment.newInstance())
                .addToBackStack(null)
                .commit()
    }

    override fun selectSalutation(salutation: Salutation?) {
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, SalutationDialogFragment.newInstance(salutation))
                .addToBackStack(null)
                .commit()
    }

    override fun onCameraRequested() {
        cameraPermissionManager.checkAndRequestPermissions(cameraPermissionLauncher)
    }

    /**
     * first() throws NoSuchElementException on an empty list, and any paths after the first are
     * ignored. popBackStack is queued, not run at once, and runs before the commit queued after
     * it, so the picker's entry is gone before the profile picture screen is pushed.
     */
    override fun onImagesSelected(selectedImages: List<String>) {
        supportFragmentManager.popBackStack()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, PictureProfileFragment.newInstanceFromPath(selectedImages.first()))
            .addToBackStack(null)
            .commit()
    }

    /**
     * DENY pops the top back-stack entry, and any other result leaves the screens as they are.
     */
    override fun onPermissionResult(result: CameraPermissionHelper.PermissionResult) {
        when (result) {
            CameraPermissionHelper.PermissionResult.ALLOW -> showCameraFragment()
            CameraPermissionHelper.PermissionResult.DENY -> supportFragmentManager.popBackStack()
            else -> {}
        }
    }

    override fun editAddress(address: UserElement.Address?) {
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, AboutMeAddressFragment.newInstance(address))
                .addToBackStack(null)
                .commit()
    }

    override fun onImageCaptured(bitmap: Bitmap) {
        supportFragmentManager.popBackStack()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, PictureProfileFragment.newInstanceFromBitmap(bitmap))
            .addToBackStack(null)
            .commit()
    }

    /**
     * add keeps the fragment below in the container, so the form stays attached while the states
     * list is shown on top.
     */
    override fun selectCountryState(forCountry: String) {
        supportFragmentManager
                .beginTransaction()
                .add(R.id.container, CountryStatesFragment.newInstance(forCountry))
                .addToBackStack(null)
                .commit()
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
     * A null listener does nothing. This replace is not put on the back stack, so Back does not
     * restore the fragment it replaced.
     */
    override fun onSizeGuideClicked(listener: SizeGuideListener?) {
        listener?.let { supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, SizeGuideDialog.newInstance(it))
            .commit()
        }
    }

    override fun selectCountry() {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, CountryPickerDialog.create())
            .addToBackStack(null)
            .commit()
    }

    override fun editProfilePicture() {
        supportFragmentManager.beginTransaction()
            .add(R.id.container, AboutMeChangeProfilePicFragment.createInstance())
            .addToBackStack(null)
            .commit()
    }

    /**
     * The tag "CameraRollFragment" is the one onRequestPermissionsResult looks up for request code
     * 112.
     */
    override fun onCameraRollRequested() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, CameraImageSelector.newInstance(1, this, getString(R.string.SAVE)), "CameraRollFragment")
            .addToBackStack(null)
            .commit()
    }

    /**
     * On recreation the FragmentManager restores the earlier fragments itself, so AboutMeFragment
     * is only added when there is no saved state. cameraPermissionManager is built on every
     * creation, because the restored fragments may call back into it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutmeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        cameraPermissionManager = CameraPermissionHelper(this, this)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, AboutMeFragment.createInstance()).commitAllowingStateLoss()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only codes 99 and 112 are handled here; the camera request goes through
        // cameraPermissionLauncher instead, and results with any other code are ignored.
        when (requestCode) {
            // Location permission
            99 -> {
                LocationTracker.getInstance().onPermissionsResult(requestCode, grantResults)
            }
            // Camera roll permission
            112 -> {
                // An empty grantResults array, which is what a cancelled request gives, counts as
                // refused. Only the first result is checked, and a refusal pops the camera roll
                // entry.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The cast throws unless a CameraRollFragment is present under this tag. This
                    // relies on the one created in onCameraRollRequested still being there.
                    val selector =
                        supportFragmentManager.findFragmentByTag("CameraRollFragment") as CameraImageSelector
                    selector.loadImages()
                } else {
                    supportFragmentManager.popBackStack()
                }
            }
        }
    }

    override fun selectPhonePrefix() {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, PhonePrefixFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }

    override fun editPhone(phone: UserElement.Phone?) {
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, AboutMePhoneFragment.newInstance(phone))
                .addToBackStack(null)
                .commit()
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
