/*
 * Runs the love wall flow. A LoveWallGridFragment tagged "LoveWallFragment" is the base screen in
 * R.id.container, and each callback from the fragments, the camera selectors and the permission
 * helper either swaps or stacks a fragment or starts another activity. Taking a picture runs
 * requestCameraPermission, then permissionsLauncher, then the helper's dialog, then
 * onPermissionResult, showCamera and finally onImageCaptured. LooksActivity and NewInStoreActivity
 * are started through activityLauncher, and when they return RESULT_OK, refreshLoveWallFragment
 * pops one entry and reloads the grid. Back pops the stack first; with the stack empty it finishes
 * the activity, first opening HomeActivity if this activity is the task root.
 */
package it.galvenex.sl.ui.activities.lovewall

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.ActivityLoveWallBinding
import it.galvenex.sl.constants.PictureAction
import it.galvenex.sl.managers.camera.CameraPermissionHelper
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.enums.SectionExplainerType
import it.galvenex.sl.query.LookBookQuery
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.campaign.CampaignActivity
import it.galvenex.sl.ui.activities.home.HomeActivity
import it.galvenex.sl.ui.activities.looks.LooksActivity
import it.galvenex.sl.ui.activities.newinstore.NewInStoreActivity
import it.galvenex.sl.ui.activities.product.ProductActivity
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.common.ExplainSectionFragment
import it.galvenex.sl.ui.fragments.common.camera.CameraFragment
import it.galvenex.sl.ui.fragments.common.camera.CameraImageSelector
import it.galvenex.sl.ui.fragments.common.camera.LoveWallPreviewFragment
import it.galvenex.sl.ui.fragments.common.filters.lovewall.LoveWallFiltersFragment
import it.galvenex.sl.ui.fragments.common.size.SizeSelectionFragment
import it.galvenex.sl.ui.fragments.lovewall.ImagePreviewFragment
import it.galvenex.sl.ui.fragments.lovewall.LoveWallFragment
import it.galvenex.sl.ui.fragments.lovewall.LoveWallGridFragment
import it.galvenex.sl.ui.fragments.lovewall.LoveWallShareFragment
import it.galvenex.sl.ui.fragments.lovewall.LoveWallUploadFragment
import it.galvenex.sl.ui.fragments.lovewall.listener.LoveWallListener
import it.galvenex.sl.viewmodels.base.LoveWallViewModel

class LoveWallActivity : BaseActivity(),
    LoveWallListener,
    CameraImageSelector.ImageListener,
    CameraFragment.ImageListener,
    CameraPermissionHelper.PermissionListener {

    private lateinit var binding : ActivityLoveWallBinding
    /**
     * This is set in onCreate with this activity as both the context and the PermissionListener,
     * so permission outcomes come back through onPermissionResult.
     */
    private lateinit var cameraPermissionManager: CameraPermissionHelper

    /**
     * The result maps each requested permission to whether it was granted.
     */
    private val permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions -> onPermissionsResult(permissions) }

    /**
     * LooksActivity and NewInStoreActivity share this launcher, so a RESULT_OK from either one
     * pops the top entry and reloads the grid.
     */
    private var activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> refreshLoveWallFragment(result) }

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoveWallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        cameraPermissionManager = CameraPermissionHelper(this, this)

        // The try-on action builds the try-on grid on every create, including recreation, where it
        // replaces the fragment the FragmentManager restored. Other launches create the grid only
        // when savedInstanceState is null, which keeps restored state.
        if (intent.action == "request_to_add_love_wall_products_to_request_appointment_try_on"){
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, LoveWallGridFragment.newTryOnInstance(), "LoveWallFragment")
                .commitNow()
        }else if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, LoveWallGridFragment.newInstance(), "LoveWallFragment")
                .commitNow()
        }

        // The callback is enabled at construction and tied to this activity, so it handles every
        // back press in place of the default behaviour.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    // As task root there is no activity underneath, so HomeActivity is started
                    // before finishing; otherwise finish simply returns to the caller.
                    if (isTaskRoot) {
                        val home = Intent(this@LoveWallActivity, HomeActivity::class.java)
                        startActivity(home)
                    }
                    finish()
                }
            }
        })
    }

    // endregion

    private fun showCamera(){
        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.container,
                CameraFragment.withListener(this),
            )
            .addToBackStack(null)
            .commit()
    }

    private fun showCameraRoll(){
        // This uses replace, so the current fragment's view is removed, but addToBackStack brings
        // it back on pop. maxSelection caps gallery picks at 20.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.container,
                CameraImageSelector.newInstance(
                    maxSelection = 20,
                    listener = this,
                    completedButtonText =
                        `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.lovewallpicturepreview_validate_title)
                ),
                "CameraRollFragment"
            )
            .addToBackStack(null)
            .commit()
    }

    private fun openNewInStore(){
        val intent = Intent(this, NewInStoreActivity::class.java)
        // This is the same action string onCreate checks; it is passed here to NewInStoreActivity.
        intent.action = "request_to_add_love_wall_products_to_request_appointment_try_on"
        activityLauncher.launch(intent)
    }

    private fun requestCameraPermission() {
        cameraPermissionManager.checkAndRequestPermissions(
            launcher = permissionsLauncher
        )
    }

    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        // Only the grant flags are passed on, in the map's iteration order; the permission names
        // are dropped.
        cameraPermissionManager.showPermissionDeniedDialog(
            permissions.values.toList()
        )
    }

    override fun onPictureActionSelected(item: PictureAction) {
        when(item){
            PictureAction.LOAD_PICTURE -> showCameraRoll()
            // The camera is not opened directly. It appears only if the permission flow reports
            // ALLOW.
            PictureAction.TAKE_PICTURE -> requestCameraPermission()
            PictureAction.NEW_ARRIVALS -> openNewInStore()
            else -> {}
        }
    }

    override fun onLookbookSelected(lookId : String, lookbook: LookBookQuery.Lookbook) {
        val intent = Intent(this, LooksActivity::class.java)
        // LooksActivity treats this action specially: a back press with its stack empty returns
        // RESULT_OK, which triggers refreshLoveWallFragment here.
        intent.action = "looks_from_love_wall"
        intent.putExtra("lookbook_id", lookbook.id)
        intent.putExtra("look_id", lookId)
        activityLauncher.launch(intent)
    }

    override fun onProductTypeSelected(styleColor: String, source: ProductType) {
        val intent = Intent(this, ProductActivity::class.java)
        intent.putExtra("product", styleColor)
        intent.putExtra("product_type", source.rawValue)
        // The product screen is started without a launcher, so returning from it never reloads the
        // grid.
        this@LoveWallActivity.startActivity(intent)
    }

    override fun onProductSelected(selectedProduct : Product) {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, SizeSelectionFragment.newInstance(selectedProduct))
            .addToBackStack(null)
            .commit()
    }

    override fun onAddSelected() {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, LoveWallFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }

    override fun showExplainer(viewModel: LoveWallViewModel) {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, ExplainSectionFragment.newInstance(SectionExplainerType.LoveWall, viewModel), "ExplainSectionFragment")
            .commit()
    }

    override fun onRefresh() {
        // popBackStack is asynchronous but is queued ahead of the commit below, so the stack is
        // cleared first. The fresh grid is itself put on the back stack, so one later back press
        // restores the grid that was there before the replace.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, LoveWallGridFragment.newInstance(), "LoveWallFragment")
            .addToBackStack(null)
            .commit()
    }

    override fun onImageCaptured(bitmap: Bitmap) {
        // The preview is added on top of the camera fragment, so a back press returns to the
        // camera.
        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.container,
                LoveWallPreviewFragment.fromBitmap(bitmap)
            )
            .addToBackStack(null)
            .commit()
    }

    override fun onImagesSelected(selectedImages: List<String>) {
        // Gallery picks replace the selector instead of stacking on it; popping this entry brings
        // the selector back.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.container,
                LoveWallPreviewFragment.fromImages(selectedImages)
            )
            .addToBackStack(null)
            .commit()
    }

    override fun onShareSelected() {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, LoveWallShareFragment.create(), "share_images_fragment")
            .addToBackStack(null)
            .commit()
    }

    override fun showProducts(selectedImages: List<Bitmap>) {
        // This pops the top entry synchronously, so it is gone before the upload screen replaces
        // the container contents.
        supportFragmentManager.popBackStackImmediate()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, LoveWallUploadFragment.newInstance(selectedImages))
            .addToBackStack(null)
            .commit()
    }

    override fun onShareLink(campaignPictureId: String, pictureId : String) {
        // Like the product screen, this is started without the launcher, so its result is ignored.
        Intent(this, CampaignActivity::class.java)
            .apply {
                action = "ysl_multi_campaign_collection_action"
                putExtra("campaign_collection_picture_id", campaignPictureId)
                putExtra("campaign_picture_id", pictureId)
            }
            .run {
                startActivity(this)
            }
    }

    private fun refreshLoveWallFragment(result: ActivityResult) {
        // Only RESULT_OK acts. The synchronous pop removes the top entry before the lookup. The
        // safe call skips the reload when no fragment has the tag, and the cast is to a nullable
        // type so an absent fragment is not an error.
        if (result.resultCode == Activity.RESULT_OK){
            supportFragmentManager.popBackStackImmediate()
            (supportFragmentManager.findFragmentByTag("LoveWallFragment") as LoveWallGridFragment?)
                ?.reload()
        }
    }

    override fun onTagClicked(url: String) {
        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.container,
                ImagePreviewFragment.newInstance(url),
                "ImagePreviewFragment"
            )
            .addToBackStack(null)
            .commit()
    }

    override fun onNavigationTarget(fragment: BaseFragment) {
        // This synchronously pops the current top entry before stacking the filters screen, so
        // back from the filters skips the popped screen.
        supportFragmentManager.popBackStackImmediate()
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, LoveWallFiltersFragment.create())
            .addToBackStack(null)
            .commit()
    }

    override fun onPermissionResult(status: CameraPermissionHelper.PermissionResult) {
        // DENY pops the top entry immediately and ALLOW stacks the camera; any other status does
        // nothing.
        when(status){
            CameraPermissionHelper.PermissionResult.DENY -> supportFragmentManager.popBackStackImmediate()
            CameraPermissionHelper.PermissionResult.ALLOW -> showCamera()
            else -> {}
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // As in LooksActivity, the base context is the result of wrap applied to newBase.
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(
        name: String,
        context: Context,
        attrs: AttributeSet,
    ): View? {
        // The return value is ignored, and the view returned is always the one super creates.
        `$InternalALPlugin`.onCreateView(
            name,
            context,
            attrs,
        )
        return super.onCreateView(
            name,
            context,
            attrs,
        )
    }
}
