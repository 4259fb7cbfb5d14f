/*
 * Bottom navigation bar that wraps a BottomNavigationView with five titled items, a divider and
 * optional badges. The secondary constructor inflates the layout into this view through setupMenu.
 * setSelectedItem checks an item and picks one of five themes, and setTheme recolors the
 * background, icons and text and records whether badges use the dark palette. setBadge inflates a
 * badge view and colors it from that palette and the item's checked state, while setVisibility and
 * forceHide show or hide the inflated content.
 */
package it.galvenex.sl.views.navigation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.sydalio.android.`$InternalALPlugin`
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import it.galvenex.R
import it.galvenex.databinding.NavigationBottomBinding

class SLBottomNavigation : ConstraintLayout {
    
    /**
     * setSelectedItem reaches four of these; ThemeDarkTransparent is applied only through a direct
     * setTheme call.
     */
    enum class Theme {
        ThemeDark,
        ThemeLightSolid,
        ThemeDarkOverlay,
        ThemeWhiteOverlay,
        ThemeDarkTransparent
    }
    
    /**
     * Kotlin runs every property initializer before this body, so the color fields below are
     * already loaded when setupMenu inflates the layout.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupMenu(context)
    }

    private lateinit var binding: NavigationBottomBinding
    /**
     * Same view as binding.bottomNavigationView once setupMenu has run; the ?. calls on it do
     * nothing while it is null.
     */
    var bottomNavigationView: BottomNavigationView? = null
    /**
     * forceHide takes priority in setVisibility. The setter passes the negated value as the visible
     * flag.
     */
    var forceHide: Boolean = false
        set(value) {
            // Clearing the flag calls setVisibility(true), so the bar becomes visible even if an
            // earlier setVisibility(false) had hidden it.
            field = value
            setVisibility(!value)
        }

    var themeType: SLBottomNavigation.Theme = Theme.ThemeDark
    /**
     * themeType can be written directly without recoloring anything; only setTheme applies a
     * theme's colors.
     */
    val theme: SLBottomNavigation.Theme
        get() {
            return themeType
        }

    //Colors
    private val colorDarkBG = context.getColor(R.color.sl_navigation_bottom_bg_dark)
    private val colorTransparentBG = context.getColor(R.color.sl_navigation_bottom_bg_overlay)
    private val colorWhite = context.getColor(R.color.sl_white)
    private val colorTransparent = context.getColor(android.R.color.transparent)


    //Selectors
    private val colorDarkSelectors: ColorStateList =
        context.getColorStateList(R.color.sl_selector_store_tab_dark)
    private val colorLightSelectors: ColorStateList =
        context.getColorStateList(R.color.sl_selector_store_tab_light)
    private val colorLightTransparentSelectors: ColorStateList =
        context.getColorStateList(R.color.sl_selector_store_tab_light)

    /**
     * Read only by resolveIconColor to pick badge colors. It starts true, and the only writes are
     * in the ThemeLightSolid, ThemeWhiteOverlay and ThemeDarkTransparent branches, each setting it
     * to false.
     */
    private var isDark: Boolean = true


    companion object


    fun setupMenu(context: Context) {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot true, the inflated layout becomes a child of this view, so
        // binding.root is the content that setVisibility hides.
        binding = NavigationBottomBinding.inflate(inflater, this, true)

        // Items 0 to 4 are titled in order, so the inflated menu must hold at least five items.
        binding.bottomNavigationView.menu.getItem(0)
            .setTitle(`$InternalALPlugin`.getStringNoDefaultValue(context, R.string.navigation_tabBar_item_home))
        binding.bottomNavigationView.menu.getItem(1)
            .setTitle(`$InternalALPlugin`.getStringNoDefaultValue(context, R.string.navigation_tabBar_item_explore))
        binding.bottomNavigationView.menu.getItem(2)
            .setTitle(`$InternalALPlugin`.getStringNoDefaultValue(context, R.string.navigation_tabBar_item_services))
        binding.bottomNavigationView.menu.getItem(3)
            .setTitle(`$InternalALPlugin`.getStringNoDefaultValue(context, R.string.navigation_tabBar_item_shop))
        binding.bottomNavigationView.menu.getItem(4)
            .setTitle(`$InternalALPlugin`.getStringNoDefaultValue(context, R.string.navigation_tabBar_item_riveDroite))


        bottomNavigationView = binding.bottomNavigationView
    }

    /**
     * Looks up the item view by the menu item's id and treats the child at index 2 as the badge
     * appended by setBadge. It removes that child only when the view has exactly three children,
     * and does nothing if bottomNavigationView is null.
     */
    fun removeBadge(index: Int) {
        val itemView: BottomNavigationItemView? = bottomNavigationView?.run {
            val itemId: Int = menu?.getItem(index)!!.itemId
            findViewById<BottomNavigationItemView>(itemId)
        }
        if (itemView != null && itemView.childCount == 3) {
            itemView.removeViewAt(2)
        }
    }

    /**
     * Checks the item without changing the theme, unlike setSelectedItem.
     */
    fun setCheckedItem(index: Int) {
        binding.bottomNavigationView.menu.getItem(index)?.isChecked = true
    }

    /**
     * The badge is always attached to the tab_services_item view; index only chooses which item's
     * badge is removed first and whose checked state sets the color.
     */
    fun setBadge(index: Int) {
        removeBadge(index)

        val parent = bottomNavigationView?.findViewById<BottomNavigationItemView>(R.id.tab_services_item)
        val isChecked = bottomNavigationView?.menu?.getItem(index)?.isChecked
        LayoutInflater.from(context)
            .inflate(R.layout.layout_badge, bottomNavigationView, false).apply {
                val navigationContext = this@SLBottomNavigation.context
                // The color is applied to whichever of the three drawable types the resource
                // inflates to; any other type keeps its own color.
                val drawable = ContextCompat.getDrawable(navigationContext, R.drawable.notification)
                if (drawable is GradientDrawable) {
                    drawable.setColor(ContextCompat.getColor(navigationContext, resolveIconColor(isChecked)))
                } else if (drawable is ShapeDrawable) {
                    drawable.paint.color = ContextCompat.getColor(navigationContext, resolveIconColor(isChecked))
                } else if (drawable is ColorDrawable) {
                    drawable.color = ContextCompat.getColor(navigationContext, resolveIconColor(isChecked))
                }
                // layout_badge must contain a badgeView TextView, otherwise the !! throws.
                findViewById<TextView>(R.id.badgeView)!!.background = drawable
                parent?.addView(this)
            }
    }

    /**
     * Index 0 gives ThemeDark, 3 gives ThemeWhiteOverlay and 4 gives ThemeDarkOverlay; 1, 2 and
     * any other index give ThemeLightSolid, so selecting index 2 shows the divider and sets isDark
     * to false.
     */
    fun setSelectedItem(index: Int) {
        binding.bottomNavigationView.menu.getItem(index)?.isChecked = true
        when (index) {
            0 -> {
                this.setTheme(Theme.ThemeDark)
            }
            3 -> {
                this.setTheme(Theme.ThemeWhiteOverlay)
            }
            4 -> {
                this.setTheme(Theme.ThemeDarkOverlay)
            }
            else -> {
                this.setTheme(Theme.ThemeLightSolid)
            }
        }
    }

    /**
     * Returns a color resource id for the caller to resolve. A null checked state counts as
     * unchecked, so with isDark false a checked item gets sl_black and an unchecked one gets
     * sl_dark_grey.
     */
    private fun resolveIconColor(isChecked: Boolean?) = if (isChecked == true) {
        if (isDark) R.color.sl_white else R.color.sl_black
    } else {
        if (isDark) R.color.sl_light_grey else R.color.sl_dark_grey
    }

    /**
     * themeType is stored first, then each branch sets the divider visibility, background tint and
     * item icon and text colors; ThemeDark and ThemeDarkOverlay leave isDark unchanged.
     */
    fun setTheme(type: Theme) {
        themeType = type
        when (type) {
            Theme.ThemeDark -> {
                binding.divider.visibility = View.GONE
                bottomNavigationView?.backgroundTintList = ColorStateList.valueOf(colorDarkBG)
                bottomNavigationView?.itemIconTintList = colorDarkSelectors
                bottomNavigationView?.itemTextColor = colorDarkSelectors
            }
            Theme.ThemeLightSolid -> {
                isDark = false
                binding.divider.visibility = View.VISIBLE
                bottomNavigationView?.backgroundTintList = ColorStateList.valueOf(colorWhite)
                bottomNavigationView?.itemIconTintList = colorLightSelectors
                bottomNavigationView?.itemTextColor = colorLightSelectors
            }
            Theme.ThemeDarkOverlay -> {
                binding.divider.visibility = View.GONE
                bottomNavigationView?.backgroundTintList =
                    ColorStateList.valueOf(colorTransparentBG)
                bottomNavigationView?.itemIconTintList = colorDarkSelectors
                bottomNavigationView?.itemTextColor = colorDarkSelectors
            }
            Theme.ThemeWhiteOverlay -> {
                isDark = false
                binding.divider.visibility = View.GONE
                bottomNavigationView?.backgroundTintList = ColorStateList.valueOf(colorTransparent)
                bottomNavigationView?.itemIconTintList = colorLightSelectors
                bottomNavigationView?.itemTextColor = colorLightSelectors
            }
            Theme.ThemeDarkTransparent -> {
                isDark = false
                binding.divider.visibility = View.GONE
                bottomNavigationView?.backgroundTintList = ColorStateList.valueOf(colorTransparent)
                bottomNavigationView?.itemIconTintList = colorDarkSelectors
                bottomNavigationView?.itemTextColor = colorDarkSelectors
            }
        }
    }

    /**
     * A Boolean overload, separate from View.setVisibility(Int); it changes the visibility of
     * binding.root and leaves this layout's own visibility as it is.
     */
    fun setVisibility(visible: Boolean) {
        if (forceHide) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

}
