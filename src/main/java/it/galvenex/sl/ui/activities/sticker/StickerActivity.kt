package it.galvenex.sl.ui.activities.sticker

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.fragments.stickers.StickerFragment
import it.galvenex.sl.ui.fragments.stickers.StickerPackDialogFragment
import it.galvenex.sl.ui.fragments.stickers.listener.StickersListener

/**
 * Hosts the sticker screens, started by BaseActivity.openSticker with the "sticker_id" extra. The
 * sticker fragment fills R.id.container; the share options of a pack are added over it.
 */
class StickerActivity : BaseActivity(), StickersListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.container })

        // A missing or empty id finishes the activity at once, and no fragment is added.
        val stickerId = intent.getStringExtra("sticker_id")
        if (stickerId.isNullOrEmpty()) {
            finish()
            return
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, StickerFragment.newInstance(stickerId), "sticker_fragment")
                .commitNow()
        }
    }

    override fun onStickerSelected(title: String, stickers: List<*>) {
        showStickerPack(title, stickers.filterIsInstance<String>())
    }

    override fun onStickerPackOpened(uri: String) {
        showStickerPack("", listOf(uri))
    }

    private fun showStickerPack(title: String, assets: List<String>) {
        // Added over the stickers with a back stack entry, so back returns to them.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, StickerPackDialogFragment.newInstance(title, assets.toTypedArray()))
            .addToBackStack(null)
            .commit()
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}
