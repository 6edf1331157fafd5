/*
 * A popup that shows a list of text items in one of two modes: mode 0 places the list beside its
 * anchor, with a width snapped to multiples of a unit, and mode 1 centers it like a dialog. The
 * constructor reads styled attributes into per-mode arrays for elevation, insets and item padding.
 * show() measures the item text, picks the mode, refreshes the SettingsMenuAdapter and calls one
 * of two placement routines. Those routines call showAtLocation on super, because the public show
 * overloads are blocked, and they start their animations from posted callbacks so the RecyclerView
 * has already been laid out.
 */
package com.ixvadex.lotojordan.features.settings.menu

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvadex.lotojordan.R
import popupmenu.FixedBoundsDrawable
import popupmenu.MenuAnimations
import popupmenu.SettingsMenuAdapter
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

open class SettingsMenuPopupWindow(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.popupStyle,
    defStyleRes: Int = R.style.SettingsMenuPopupWindow
) : PopupWindow(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Index 0 holds list-mode values and index 1 dialog-mode values. The same holds for paddings
     * and margins, whose inner index 0 is horizontal and 1 is vertical.
     */
    private val elevations = intArrayOf(0, 0)
    /**
     * Filled from the Margin attributes and used as insets from the container edges.
     */
    private val paddings = arrayOf<IntArray>(intArrayOf(0, 0), intArrayOf(0, 0))
    /**
     * Inner index 0 comes from the ItemPadding attributes; inner index 1 is set to 8dp at the end
     * of init.
     */
    private val margins = arrayOf<IntArray>(intArrayOf(0, 0), intArrayOf(0, 0))
    /**
     * Only the first computeWidth call measures; later calls return 0, and show then keeps the
     * previous mode and width.
     */
    private var needsMeasure: Boolean = true

    private var items: List<CharSequence> = emptyList()
    private var itemHeight: Int
    private var maxWidth: Int
    private var itemWidth: Int
    private var columnCount: Int
    private var onItemSelected: ((Int) -> Unit)? = null
    /**
     * Also serves as the mode passed to adapter.setMode: 0 for beside the anchor, 1 for centered.
     */
    private var selectedIndex: Int = 0
    /**
     * The row to line up with the anchor; negative values are treated as 0 when placing.
     */
    private var initialPosition: Int = 0

    private val adapter: SettingsMenuAdapter
    private val recyclerView: RecyclerView

    // measured width
    private var measuredWidth: Int = 0

    override fun getContentView(): RecyclerView {
        return super.getContentView() as RecyclerView
    }

    /**
     * A background that is not yet a FixedBoundsDrawable is passed back through
     * setBackgroundDrawable, whose override wraps it, so the cast below holds for any non-null
     * background.
     */
    override fun getBackground(): FixedBoundsDrawable {
        val bg = super.getBackground()
        if (bg != null && (bg !is FixedBoundsDrawable)) {
            setBackgroundDrawable(bg)
        }
        return (super.getBackground() as FixedBoundsDrawable)
    }

    init {

        isFocusable = true
        isOutsideTouchable = false

        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.SettingsMenuPopupWindow,
            defStyleAttr,
            defStyleRes
        )
        // The results are truncated to whole pixels, and the 4 and 48 fallbacks are raw pixels,
        // not dp.
        elevations[0] = a.getDimension(R.styleable.SettingsMenuPopupWindow_settingsMenuListElevation, 4f).toInt()
        elevations[1] = a.getDimension(R.styleable.SettingsMenuPopupWindow_settingsMenuDialogElevation, 48f).toInt()
        paddings[0][0] = a.getDimension(R.styleable.SettingsMenuPopupWindow_settingsMenuListMarginHorizontal, 0f).toInt()
        paddings[0][1] = a.getDimension(R.styleable.SettingsMenuPopupWindow_settingsMenuListMarginVertical, 0f).toInt()
        paddings[1][0] = a.getDimension(R.styleable.SettingsMenuPopupWindow_settingsMenuDialogMarginHorizontal, 0f).toInt()
        paddings[1][1] = a.getDimension(R.styleable.SettingsMenuPopupWindow_settingsMenuDialogMarginVertical, 0f).toInt()
        margins[0][0] = a.getDimension(R.styleable.SettingsMenuPopupWindow_settingsMenuListItemPadding, 0f).toInt()
        margins[1][0] = a.getDimension(R.styleable.SettingsMenuPopupWindow_settingsMenuDialogItemPadding, 0f).toInt()
        maxWidth = a.getDimension(R.styleable.SettingsMenuPopupWindow_settingsMenuDialogMaxWidth, 0f).toInt()
        itemWidth = a.getDimension(R.styleable.SettingsMenuPopupWindow_settingsMenuUnit, 0f).toInt()
        columnCount = a.getInteger(R.styleable.SettingsMenuPopupWindow_settingsMenuMaxUnits, 0)

        a.recycle()

        recyclerView = LayoutInflater.from(context).inflate(R.layout.settings_menu_list, null) as RecyclerView

        recyclerView.isFocusable = true
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.itemAnimator = null

        setContentView(recyclerView)

        // The adapter starts from the field defaults (no items, position 0, no listener, mode 0),
        // because no setter can have run yet.
        adapter = SettingsMenuAdapter()
        adapter.setItems(items)
        adapter.setInitialPosition(initialPosition)
        adapter.setOnItemSelectedListener(onItemSelected)
        adapter.setMode(selectedIndex)
        // The item margin is picked from the adapter's mode only here; later mode changes do not
        // update it.
        adapter.setMargin(margins[adapter.mode()][0])

        recyclerView.adapter = adapter

        // Rows are taken to be 48dp tall; at density 2.0 that is 96px, with a 16px vertical
        // margin.
        itemHeight = (context.resources.displayMetrics.density * 48).roundToInt()
        val verticalMargin = (context.resources.displayMetrics.density * 8).roundToInt()

        margins[0][1] = verticalMargin
        margins[1][1] = verticalMargin
    }

    /**
     * Each setter keeps the value for placement and also forwards it to the adapter.
     */
    fun setItems(value: List<CharSequence>) {
        this.items = value
        adapter.setItems(value)
    }

    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        adapter.setMode(selectedIndex)
    }

    fun setOnItemSelectedListener(listener: ((Int) -> Unit)?) {
        this.onItemSelected = listener
        adapter.setOnItemSelectedListener(listener)
    }

    fun setInitialPosition(initialPosition: Int) {
        this.initialPosition = initialPosition
        adapter.setInitialPosition(initialPosition)
    }

    /**
     * Besides -1, it returns 0 when the text was already measured, or else the widest text rounded
     * up to a multiple of itemWidth.
     */
    private fun computeWidth(anchorWidth: Int, items: List<CharSequence>): Int {

        if (!needsMeasure) return 0

        val list = items.sortedWith(Comparator { o1, o2 ->
            o1.length.compareTo(o2.length)
        })

        // This is cleared before the measuring, so a -1 result is never recomputed either.
        needsMeasure = false

        val context = getContentView().context
        // Example: itemWidth 56, columnCount 5 and anchorWidth 300 give min(280, 300) = 280.
        val width = min(itemWidth * columnCount, anchorWidth)
        val rect = Rect()
        val paint = TextPaint()
        paint.textSize = 16 * context.resources.displayMetrics.scaledDensity

        var maxW = 0
        var measuredWidth = 0

        list.forEach {
            paint.getTextBounds(it.toString(), 0, it.length, rect)
            maxW = max(maxW, rect.width() + margins[0][0] * 2)
            // items too wide or spanning several lines fall back to the centered list
            if (maxW > width || it.toString().contains("\n")) return -1
        }

        // Rounds up to the unit: with maxW 130 and itemWidth 56 it steps 56, 112, 168 and returns
        // 168. An empty list returns 0, the same as already measured. An itemWidth of 0 makes
        // width 0, so any text returns -1 before reaching this loop.
        while (maxW > measuredWidth) {
            measuredWidth += itemWidth
        }

        return measuredWidth
    }

    open fun show(anchor: View, container: View, xOffset: Int) {

        val anchorWidth = container.width - (paddings[0][0] * 2)
        val width = computeWidth(anchorWidth, items)

        // On 0 nothing changes, so the mode and measuredWidth from the first show are reused.
        when {
            width == -1 -> setSelectedIndex(1)
            width != 0 -> {
                setSelectedIndex(0)
                measuredWidth = width
            }
        }

        adapter.refresh()

        if (selectedIndex == 0) {
            showBelowAnchor(anchor, container, measuredWidth, xOffset)
        } else {
            showCentered(anchor, container)
        }
    }

    private fun showCentered(anchor: View, rootView: View) {

        val maxCollapsed = max(0, initialPosition)
        val adapterCount = items.size
        getContentView().setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS)
        getContentView().scrollToPosition(maxCollapsed)
        // The width is maxWidth, capped by the root width minus the dialog insets.
        setWidth(Math.min(maxWidth, rootView.width - paddings[1][0] * 2))
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
        setAnimationStyle(R.style.Animation_SettingsMenuCenter)
        setElevation(elevations[1].toFloat())

        // Goes through super because this class's showAtLocation throws.
        super.showAtLocation(anchor, Gravity.CENTER, 0, 0)

        // Posted so both run after layout, when the RecyclerView reports its real size; they run
        // in the order they were posted.
        getContentView().post { centerContent(this, maxCollapsed) }
        getContentView().post { updateOverScroll(this, adapterCount) }
    }

    /**
     * Here anchorWidth is the measured popup width from computeWidth.
     */
    private fun showBelowAnchor(anchor: View, rootView: View, anchorWidth: Int, xOffset: Int) {
        val isRTL: Boolean = rootView.getResources().getConfiguration().layoutDirection == View.LAYOUT_DIRECTION_RTL

        val maxCollapsed = max(0, initialPosition)
        val adapterCount = items.size
        val anchorY = anchor.top
        val anchorHeight = anchor.height
        // Example: itemHeight 96, a vertical margin of 16 and 5 items give 480 + 32 = 512.
        val totalHeight = itemHeight * adapterCount + margins[0][1] * 2

        var x: Int
        var y: Int
        val width: Int
        val height: Int
        val localLocation = IntArray(2)
        rootView.getLocationInWindow(localLocation)
        // This is the container's top in window coordinates; anchor.top is added to it as a
        // position relative to the container.
        val root = localLocation[1]
        val rootHeight = rootView.height
        val elevation = elevations[0]
        val selectedViewY: Int
        // In RTL the popup extends leftwards, so its right edge sits at xOffset.
        x = if (isRTL) {
            localLocation[0] + xOffset - anchorWidth
        } else {
            localLocation[0] + xOffset
        }
        x += margins[0][0]
        width = anchorWidth

        val popupHeight = itemHeight + margins[0][1] * 2

        // When the list is taller than the container, the popup fills the container minus its
        // insets and the list scrolls instead; offsetY is the scroll that brings the chosen row's
        // center to the anchor's center.
        if (totalHeight > rootHeight) {
            y = root + paddings[0][1]
            val offsetY = itemHeight * maxCollapsed - anchorY + margins[0][1] + paddings[0][1] - anchorHeight / 2 + itemHeight / 2

            getContentView().post { scrollAdjust(this, totalHeight, offsetY) }
            getContentView().setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS)

            height = rootHeight - paddings[0][1] * 2
            selectedViewY = itemHeight * maxCollapsed
        } else {
            // Centers the initialPosition row on the anchor. Example: anchorY 200, root 100,
            // anchorHeight 60, itemHeight 96, margin 16 and position 2 give 200+100+30-48-16-192 =
            // 74.
            y = anchorY + root + anchorHeight / 2 - itemHeight / 2 - margins[0][1] - itemHeight * maxCollapsed
            // The bottom limit is applied first and the top limit second, so the top wins if the
            // two conflict.
            y = min(y, root + rootHeight - totalHeight - paddings[0][1])
            y = max(y, root + paddings[0][1])
            // disable overscroll
            getContentView().setOverScrollMode(View.OVER_SCROLL_NEVER)
            // The chosen row's vertical center within the popup, including the top margin.
            selectedViewY = (margins[0][1] + maxCollapsed * itemHeight + itemHeight * 0.5).toInt()
            height = totalHeight
        }

        setWidth(width)
        setHeight(height)
        setElevation(elevation.toFloat())
        setAnimationStyle(R.style.Animation_SettingsMenuCenter)
        setEnterTransition(null)
        setExitTransition(null)

        super.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)

        // A strip one unit wide and 40% of a row tall, centered on selectedViewY at the start edge
        // (the right edge in RTL), passed to MenuAnimations as the reveal's starting bounds.
        val circleRect = Rect()
        if (isRTL) {
            circleRect.left = x + anchorWidth - itemWidth
            circleRect.top = selectedViewY - (itemHeight * 0.2).toInt()
            circleRect.right = x + anchorWidth
            circleRect.bottom = selectedViewY + (itemHeight * 0.2).toInt()
        } else {
            circleRect.left = x
            circleRect.top = selectedViewY - (itemHeight * 0.2).toInt()
            circleRect.right = x + itemWidth
            circleRect.bottom = selectedViewY + (itemHeight * 0.2).toInt()
        }
        MenuAnimations.revealBelowAnchor(
            this, getBackground(), width, height, x,
            selectedViewY, circleRect, popupHeight,
            (elevation * 0.25).roundToInt(),
            maxCollapsed
        )
    }

    /**
     * Wrapping every background keeps the cast in getBackground valid.
     */
    override fun setBackgroundDrawable(background: Drawable) {
        if (background !is FixedBoundsDrawable) {
            super.setBackgroundDrawable(FixedBoundsDrawable(background))
        } else {
            super.setBackgroundDrawable(background)
        }
    }

    /**
     * Each platform show method throws, so callers must use show(anchor, container, xOffset),
     * which sets the size, mode and animation first.
     */
    override fun showAsDropDown(anchor: View) {
        throw UnsupportedOperationException("use show(anchor) to show the window")
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        throw UnsupportedOperationException("use show(anchor) to show the window")
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        throw UnsupportedOperationException("use show(anchor) to show the window")
    }

    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        throw UnsupportedOperationException("use show(anchor) to show the window")
    }

    companion object {

        private fun centerContent(
            popupWindow: SettingsMenuPopupWindow,
            maxCollapsed: Int
        ) {
            // Needs the laid-out size, so it runs from a posted callback; the reveal starts from a
            // zero-size rect at the center.
            val width = popupWindow.getContentView().width
            val height = popupWindow.getContentView().height
            val cx = width / 2
            val cy = height / 2
            val expandRect = Rect(cx, cy, cx, cy)

            MenuAnimations.revealCentered(
                popupWindow.getContentView(),
                popupWindow.getBackground(),
                width,
                height,
                cx,
                cy,
                expandRect,
                popupWindow.itemHeight,
                popupWindow.elevations[1] / 4,
                maxCollapsed
            )
        }

        private fun updateOverScroll(popupWindow: SettingsMenuPopupWindow, adapterCount: Int) {
            // When both the first and last items are fully visible the whole list fits; otherwise
            // the overscroll mode set in showCentered stays.
            val lm = popupWindow.getContentView().layoutManager as LinearLayoutManager? ?: return
            if (lm.findFirstCompletelyVisibleItemPosition() != 0) return
            if (lm.findLastCompletelyVisibleItemPosition() != adapterCount - 1) return
            // disable overscroll
            popupWindow.getContentView().setOverScrollMode(View.OVER_SCROLL_NEVER)
        }

        private fun scrollAdjust(
            popupWindow: SettingsMenuPopupWindow,
            totalHeight: Int,
            offsetY: Int
        ) {
            // The first scroll covers the full list height and stops at the top, so offsetY is
            // applied from the start of the list.
            popupWindow.getContentView().scrollBy(0, -totalHeight)
            popupWindow.getContentView().scrollBy(0, offsetY)
        }
    }
}
