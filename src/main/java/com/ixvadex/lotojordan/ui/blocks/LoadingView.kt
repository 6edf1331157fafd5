/*
 * Builds a loading or empty-state panel from a layout holding a ViewSwitcher, an image, a message,
 * a button and a frame for a spinner view. The init block reads styled attributes into private
 * fields, then pushes each one through the same public setter a caller would use. Construction and
 * later changes therefore take one path. Most setters store the value, update the matching child
 * and return this for chaining.
 */
package com.ixvadex.lotojordan.ui.blocks

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.ixvadex.lotojordan.R

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.loadingViewStyle
) :
    FrameLayout(context, attrs, defStyleAttr) {

    val viewSwitcher: ViewSwitcher
    val imageView: ImageView
    val textView: TextView
    val button: Button
    val loadingFrame: FrameLayout

    private var image: Drawable? = null
    private var message: CharSequence? = null
    private var messageColor: Int = Color.BLACK
    private var buttonText: CharSequence = ""
    private var clickListener: OnClickListener? = null

    /**
     * These are only starting values; init overwrites all four from the styled attributes.
     */
    private var contentVisible: Boolean = true
    private var imageVisible: Boolean = false
    private var textVisible: Boolean = false
    private var buttonVisible: Boolean = true

    init {
        // Inflating with this as root attaches the layout's views directly. The lookups below must
        // run before any setter touches them.
        View.inflate(this.context, R.layout.blocks_loading_view, this)
        viewSwitcher = findViewById(R.id.loading_view_switcher)
        imageView = findViewById(R.id.loading_view_image)
        textView = findViewById(R.id.loading_view_message)
        button = findViewById(R.id.loading_view_button)
        loadingFrame = findViewById(R.id.loading_view_loading_frame)
        @LayoutRes val loadingFrameLayout: Int

        context.theme.obtainStyledAttributes(attrs, R.styleable.LoadingView,
            defStyleAttr, R.style.Blocks_LoadingView)
            .apply {

                contentVisible = getBoolean(R.styleable.LoadingView_loadingViewShowContent, true)

                message = getString(R.styleable.LoadingView_loadingViewText)
                textVisible = getBoolean(R.styleable.LoadingView_loadingViewMessageVisible, true)
                // getColor returns this sentinel when the attribute is absent. The resource-id
                // lookup then supplies android black as the default.
                @ColorInt val notSetColor = 1

                messageColor = getColor(R.styleable.LoadingView_loadingViewTextColor, notSetColor)
                if (messageColor == notSetColor) {
                    messageColor = ContextCompat.getColor(context, getResourceId(R.styleable.LoadingView_loadingViewTextColor, android.R.color.black))
                }

                // The elvis keeps the empty default text when the attribute is missing.
                buttonText = getString(R.styleable.LoadingView_loadingViewButtonText) ?: buttonText
                buttonVisible = getBoolean(R.styleable.LoadingView_loadingViewButtonVisible, true)

                imageVisible = getBoolean(R.styleable.LoadingView_loadingViewImageVisible, false)
                image = getDrawable(R.styleable.LoadingView_loadingViewPicture)
                // Without the attribute, the spinner frame gets loading_frame_default.
                loadingFrameLayout = getResourceId(R.styleable.LoadingView_loadingViewSpinnerLayout, R.layout.loading_frame_default)
            }
            .recycle()

        // Each call below writes its field back and updates the view, so the resolved attributes
        // reach the children in one pass.
        setLoadingLayoutResource(loadingFrameLayout)
        setContentVisible(contentVisible)

        updateImage()
        setImageVisible(imageVisible)

        val messageTmp = message
        // A null message leaves whatever text the layout file gives the message view.
        if (messageTmp != null) setMessage(messageTmp)
        setMessageColor(messageColor)
        setTextVisible(textVisible)

        setButtonText(buttonText)
        // clickListener is still null here, so the button starts with no listener.
        setButtonClickListener(clickListener)
        setButtonVisible(buttonVisible)
    }

    private fun updateImage() {
        imageView.setImageDrawable(image)
    }

    fun setButtonClickListener(l: OnClickListener?): LoadingView {
        this.clickListener = l
        button.setOnClickListener(l)
        return this
    }

    fun setButtonText(buttonText: CharSequence): LoadingView {
        this.buttonText = buttonText
        button.text = buttonText
        return this
    }

    fun setButtonVisible(visible: Boolean): LoadingView {
        this.buttonVisible = visible
        button.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    fun setImageVisible(visible: Boolean): LoadingView {
        this.imageVisible = visible
        imageView.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    fun setTextVisible(visible: Boolean): LoadingView {
        this.textVisible = visible
        textView.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    fun setContentVisible(visible: Boolean): LoadingView {
        this.contentVisible = visible
        // Index 0 is used when content is visible and 1 otherwise, so the switcher's children must
        // keep that order in the layout.
        viewSwitcher.displayedChild = if (visible) 0 else 1

        return this
    }

    /**
     * Inflates without attaching, so the view gets layout params from loadingFrame, then hands it
     * to setLoadingFrameView. Unlike most setters, it returns nothing.
     */
    fun setLoadingLayoutResource(@LayoutRes layoutRes: Int) {
        val view = LayoutInflater
            .from(loadingFrame.context)
            .inflate(layoutRes, loadingFrame, false)

        setLoadingFrameView(view)
    }

    fun setLoadingFrameView(view: View) {
        loadingFrame.apply {
            // Any previous spinner view is removed first, so the frame holds exactly one child
            // afterward.
            removeAllViews()
            addView(view)
        }
        this@LoadingView.requestLayout()
        this@LoadingView.invalidate()
    }

    fun setMessage(message: CharSequence): LoadingView {
        this.message = message
        textView.text = message
        return this
    }

    fun setMessageColor(@ColorInt color: Int): LoadingView {
        messageColor = color
        textView.setTextColor(messageColor)
        return this
    }
}
