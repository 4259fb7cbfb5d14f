/*
 * Lists sticker share channels, of which only WhatsApp is shown, and on a WhatsApp tap builds a
 * one-pack sticker list from the ids in the arguments. It stores that list in PrefHelper, writes a
 * tray icon and each sticker image to internal storage, then asks WhatsApp to enable the pack.
 * Control runs from populateOptions and showOptions to the adapter click, then saveStickerPack and
 * prepareStickerFiles, and finally writeStickerFile after asynchronous Glide loads. PrefHelper's
 * stickerPackList is the shared state between these steps, and both readers take index 0.
 * downloadedStickersCount is reset for each attempt, and the write that brings it to
 * stickersIds.size plus one enables the pack.
 */
package it.galvenex.sl.ui.fragments.stickers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import it.galvenex.R
import it.galvenex.databinding.FragmentStickersChatBinding
import it.galvenex.sl.constants.ShareChannel
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.sticker.Sticker
import it.galvenex.sl.model.sticker.StickerPack
import it.galvenex.sl.ui.adapters.stickers.StickerAdapter
import it.galvenex.sl.ui.fragments.base.PackageCheckFragment
import it.galvenex.sl.utils.SlUtils
import java.io.File
import java.io.FileOutputStream

/**
 * Responsible for the Sticker Options
 *
 */
class StickerPackDialogFragment : PackageCheckFragment() {
    // region properties
    private lateinit var binding: FragmentStickersChatBinding
    /**
     * Sticker ids from the "assets_id__param" argument; if that argument is missing the list stays
     * empty and saveStickerPack builds a pack with no stickers.
     */
    private var stickersIds: MutableList<String> = mutableListOf()
    private var currentStickerPackName = ""
    /**
     * Counts writeStickerFile calls for the current attempt; prepareStickerFiles resets it before
     * the tray icon write.
     */
    private var downloadedStickersCount = 0
    /**
     * Must be assigned before optionsAdapter is first read, because the lazy initializer captures
     * whatever listener is set at that moment.
     */
    private lateinit var listenerAdapter: StickerAdapter.StickerClickListener

    // adapters
    private val optionsAdapter: StickerAdapter by lazy {
        StickerAdapter(
                mutableListOf(),
                listenerAdapter
        )
    }

    // endregion

    // region fragment lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys match those written by newInstance; a missing title becomes the empty string.
        arguments?.let { bundle ->
            bundle.getStringArray("assets_id__param")?.let {
                stickersIds = it.toMutableList()
            }
            currentStickerPackName = bundle.getString("assets_title_id__param", "")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentStickersChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        populateOptions()
    }

    private fun whatsAppOptionSelected() {
        // A false result from the inherited package check goes to shareViaWhatsApp; otherwise the
        // pack is saved first, because prepareStickerFiles reads it back from PrefHelper.
        if(isWhatsAppInstalled() == false) {
            shareViaWhatsApp("")
        } else {
            saveStickerPack()

            // trying to download the sticker and then enable them in whatsapp
            prepareStickerFiles()
        }
    }

    /**
     * Function called when the user tap on WA
     */
    private fun saveStickerPack() {
        // One Sticker per id in argument order, each with an empty list and 0L for its other
        // fields.
        val stickers = mutableListOf<Sticker>()
        stickersIds.forEach { stickerId ->
            stickers.add(Sticker(stickerId, mutableListOf(), 0L))
        }

        val packName = currentStickerPackName
        val whatsAppPackId = getString(R.string.stickers_WhatsApp_pack_name)
        val whatsAppPublisher = getString(R.string.stickers_WhatsApp_publisher)
        val whatsAppPublisherWebsite = getString(R.string.stickers_WhatsApp_publisher_website)
        // The tray file name here matches the name prepareStickerFiles writes the icon under.
        val stickerPack = StickerPack(
                packName,
                whatsAppPackId,
                whatsAppPublisher,
                "tray_YSL.png",
                null,
                whatsAppPublisherWebsite,
                null,
                null,
                null,
                false,
                null,
                stickers,
                0L,
                null,
                false
        )

        val stickerPackList: MutableList<StickerPack> = mutableListOf()
        stickerPackList.add(stickerPack)
        // Replaces any stored list with this single pack, so the later reads at index 0 find it.
        PrefHelper.getLazyInstance().stickerPackList = stickerPackList
    }

    /**
     * Invoke this intent to enable a sticker pack in WhatsApp
     */
    private fun enableStickerPackInWhatsApp() {
        // If no list is stored, the id and name extras are put as null.
        val stickerPack: StickerPack? = PrefHelper.getLazyInstance().stickerPackList?.getOrNull(0)
        val i = Intent()
        i.action = "com.whatsapp.intent.action.ENABLE_STICKER_PACK"
        i.putExtra("sticker_pack_id", stickerPack?.identifier)
        i.putExtra("sticker_pack_authority", "com.kering.slp.saintlaurent.stickercontentprovider")
        i.putExtra(
                "sticker_pack_name",
                stickerPack?.name
        )

        try {
            // The event is tracked before the launch, so it is recorded even when no activity
            // handles the intent; the id parameter is added only when a user id exists.
            AnalyticsManager.getLazyInstance().trackEvent(
                    AnalyticsManager.Category.Stickers,
                    AnalyticsManager.Action.OnStickersDownloadWith,
                    hashMapOf<AnalyticsManager.Parameter, String?>(
                        AnalyticsManager.Parameter.APP to AnalyticsManager.Parameter.WHATSAPP.parameter)
                            .apply {
                                UserManager.getLazyInstance().userElement?.id?.let {
                                    put(AnalyticsManager.Parameter.KERING_ID, it)
                                }
                            }
            )
            // 117 is the request code passed back with the result of this launch.
            startActivityForResult(i, 117)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "error", Toast.LENGTH_LONG).show()
        }
    }
    // endregion

    // region public properties
    companion object {
        fun newInstance(
                title: String,
                assets: Array<String>
        ) = StickerPackDialogFragment().apply {
            arguments = Bundle().apply {
                putString("assets_title_id__param", title)
                putStringArray("assets_id__param", assets)
            }
        }
    }
    // endregion

    // region private api
    private fun populateOptions() {
        // Only WHATSAPP is added and every other channel falls to the empty branch, so the
        // empty-state views show only if ShareChannel has no WHATSAPP entry.
        val list: MutableList<Pair<ShareChannel, String>> = mutableListOf()

        ShareChannel.values().forEach {
            when (it) {
                ShareChannel.WHATSAPP -> {
                    list.add(
                            it to getString(R.string.stickers_chatOptions_whatsApp)
                    )
                }

                else -> {
                    // not shown
                }
            }
        }

        if (list.size > 0) {
            showOptions(list)
        } else {
            binding.emptyListTextView.visibility = View.VISIBLE
            binding.stickersChatTypeRecyclerView.visibility = View.GONE
        }
    }

    private fun showOptions(list: List<Pair<ShareChannel, String>>) {
        // Assigned before optionsAdapter.items is touched below, which is what first creates the
        // lazy adapter with this listener.
        listenerAdapter = StickerAdapter.StickerClickListener { shareChannel ->
            when (shareChannel) {
                ShareChannel.WHATSAPP -> {
                    whatsAppOptionSelected()
                }

                else -> {
                    // ignore
                }
            }
        }
        // Items are appended, not replaced, so a second call would list each option twice.
        with(optionsAdapter.items) {
            addAll(list)
        }
        optionsAdapter.notifyDataSetChanged()

        binding.stickersChatTypeRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.stickersChatTypeRecyclerView.adapter = optionsAdapter

        // dismiss
        binding.toolbar.skipButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Reuses a BitmapDrawable's own bitmap; any other drawable is drawn into a new ARGB_8888
     * bitmap of its intrinsic size, which createBitmap accepts only when intrinsic width and
     * height are positive.
     */
    private fun toBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }

        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable
                .intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    private fun prepareStickerFiles() {
        // Reset so a repeated tap counts its writes from zero.
        downloadedStickersCount = 0
        val packList: MutableList<StickerPack>? =
                PrefHelper.getLazyInstance().stickerPackList?.toMutableList()

        // first add the icon to the tray folder
        packList?.getOrNull(0)?.identifier?.let { packId ->
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.logosl_wa_sticker_pack_icon)
            // The tray icon is the first counted write; it happens only when the stored pack has
            // an identifier, and getDrawable must return non-null for the !! to pass.
            writeStickerFile(
                    toBitmap(drawable!!),
                    "tray_YSL.png",
                    packId
            )
        }

        // then prepare the actual images
        val stickerItemsList = mutableListOf<Sticker>()
        // Worked name: a path ending in My Sticker.gif gives My Sticker, then My_Sticker, then
        // My_Sticker.png; a name ending in .PNG is kept because the check lowercases, but .GIF is
        // not stripped and becomes name.GIF.png.
        packList?.getOrNull(0)?.stickers!!.forEach { sticker ->
            var stickerName = (Uri.parse(sticker.imageFileName).lastPathSegment ?: "")
                    .replace(".gif", "")
                    .replace(" ", "_")
            // whatsapp uses the png files so if you are a gif a copy your files in png
            if (!stickerName.lowercase(SlUtils.getUserLocale())
                            .endsWith(".png")) {
                stickerName += ".png"
            }

            // The stored copy gets the derived file name, while Glide still loads the sticker's
            // original imageFileName.
            val finalSticker = sticker.copy()
            finalSticker.imageFileName = stickerName
            stickerItemsList.add(finalSticker)
            // submit() loads asynchronously, so the callbacks below can run after this method
            // returns, and the list saved at the end does not wait for the files.
            Glide.with(requireActivity()).asBitmap().apply(RequestOptions().override(512, 512))
                    .load(sticker.imageFileName)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onResourceReady(
                                resource: Bitmap?,
                                model: Any?,
                                target: Target<Bitmap>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                        ): Boolean {
                            // Centers the loaded image on a transparent 512 by 512 canvas; for a
                            // 512 by 384 result, x moves by 0 and y moves by 256 minus 192, which
                            // is 64.
                            resource?.let { startingBitmap ->
                                val transparentBitmap =
                                        Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888)
                                /* Canvas gets transparentBitmap and
                                 * Matrix is the container that
                                 * modifies the copy of our image
                                 * (transformation matrix) */
                                val matrix = Matrix()
                                val canvas = Canvas(transparentBitmap)
                                val width = canvas.width
                                val height = canvas.height
                                val xTranslation = (width / 2 - startingBitmap.width / 2).toFloat()
                                val yTranslation = (height / 2 - startingBitmap.height / 2).toFloat()
                                canvas.drawColor(Color.TRANSPARENT)
                                matrix.postTranslate(xTranslation, yTranslation) //move the image to the centre
                                canvas.drawBitmap(startingBitmap, matrix, null)

                                writeStickerFile(
                                        transparentBitmap,
                                        stickerName,
                                        packList!![0].identifier ?: ""
                                )
                            }

                            // Returning true tells Glide the result was handled here, so it is not
                            // passed to the target.
                            return true
                        }

                        override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Bitmap>?,
                                isFirstResource: Boolean
                        ): Boolean {
                            // On failure nothing is written, so this attempt's count stays below
                            // the threshold and the pack is not enabled.
                            return false
                        }
                    })
                    .submit()
        }

        // saveStickerPack stores a list just before this runs on the WhatsApp path, so index 0
        // exists here.
        packList!![0].stickers = stickerItemsList
        PrefHelper.getLazyInstance().stickerPackList = packList
    }

    private fun writeStickerFile(
            resource: Bitmap,
            fileName: String,
            stickerPackId: String
    ) {
        val filesPath = context?.filesDir?.absolutePath + "/stickers_asset"
        val stickerFolder = "$filesPath/${stickerPackId}"
        val folder: File = File(stickerFolder)

        // create a folder structure
        folder.mkdirs()
        val sticker = File(folder, fileName)
        // An existing file with the same name is removed so a repeated attempt rewrites it.
        sticker.takeIf { it.exists() }?.delete()
        try {
            try {
                val fOut = FileOutputStream(sticker)
                // Encoded as WebP at quality 90 whatever extension the file name has; any
                // exception is printed and swallowed, and the finally block still counts the call.
                resource.compress(Bitmap.CompressFormat.WEBP, 90, fOut)

                fOut.flush()
                fOut.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } finally {
            // Every call counts, including the tray icon write and writes that threw. The pack is
            // enabled the first time the count equals stickersIds.size plus the tray icon. A
            // sticker whose load fails never reaches this method, so it is never counted.
            downloadedStickersCount++

            if (downloadedStickersCount == stickersIds.size + 1) {
                // With three sticker ids, the fourth counted write triggers this; a later call in
                // the same attempt leaves the count above the threshold and does not trigger it
                // again.
                enableStickerPackInWhatsApp()
            }
        }
    }
    // endregion
}
