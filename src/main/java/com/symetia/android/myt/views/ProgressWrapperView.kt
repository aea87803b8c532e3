/*
 * Wraps a screen's content in a ViewFlipper with three fixed pages (content, progress and error)
 * and switches between them with fade animations. Construction adds three full-size FrameLayout
 * holders whose positions match the ViewFlipperIndex ordinals. Every later view is placed inside a
 * holder by setView rather than added as a direct child, and any child added from outside becomes
 * the content. The show methods lazily inflate default progress and error layouts, fill them, and
 * go through displayView, which also undoes the state left by errorRefreshing. Whether an error
 * view is wrapped in a swipe-to-refresh layout is decided when that view is created or set, so
 * setFullScreen and setErrorRefreshListener must be called before then to take effect.
 */
package com.symetia.android.myt.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show
import com.symetia.android.myt.views.util.ViewUtils

/**
 * the View can have max 3 children views in the following indexes:
 *   - 0 = ViewFlipperIndex.CONTENT
 *   - 1 = ViewFlipperIndex.PROGRESS
 *   - 2 = ViewFlipperIndex.ERROR
 * ProgressWrapperView defines a layout with different views overlapping. The visibility
 * of the views is managed through available methods.
 * Depending on the current state, you show different views:
 * If content view is visible, call showContent() method.
 * - If progress view is visible, call showProgress(message) with the progress message.
 * - If error view isVisible, call showError(errorTitle, primaryText, secondaryText, tertiaryText,
 * secondaryTextClickListener, tertiaryTextClickListener, errorImageContentDescription, errorAnimationFile, buttons) method.
 * All parameters of showError() are optional.
 */
class ProgressWrapperView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        contentView: View? = null
) : ViewFlipper(context, attributeSet) {

    /**
     * Content view, which comes from the constructor or from the first child added from outside.
     * Once it is set, a further child added through addView without an index throws.
     */
    private var content: View? = contentView

    /**
     * Read from the isFullScreen attribute. It picks the full-screen default error layout and,
     * together with errorRefreshListener, decides whether error views get a swipe-to-refresh
     * wrapper.
     */
    private var isFullScreen = false
    private var progress: View? = null
    private var error: View? = null

    /**
     * 0 means not set: Color.TRANSPARENT is 0, so with the attribute's default the progress and
     * error pages keep their own backgrounds.
     */
    private var loadingBackgroundColor = 0
    /**
     * True only inside init while the three holders are added, so the addView overrides hand them
     * straight to the base class instead of treating them as content.
     */
    private var addingHolders = false
    /**
     * Progress message size in pixels, applied with COMPLEX_UNIT_PX.
     */
    private var textSize = 0
    private var textColor = 0
    private var errorIcon: Drawable? = null
    /**
     * Set by the Drawable-taking showError overload and passed on as isAnimation.
     */
    private var isErrorAnimation = false
    private var errorRefreshListener: (() -> Unit)? = null
    /**
     * Original pull-down hint saved by errorRefreshing. It is non-null only until the next
     * displayView or setErrorView, which write it back and clear it.
     */
    private var pullDownHint: CharSequence? = null
    /**
     * Default title for showError. It starts from the errorText attribute and is replaced by each
     * title that showError writes into a progressError view.
     */
    var primaryErrorMessage: String? = null
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Copies the content's background onto the flipper itself. This only has an effect when
        // content was given to the constructor or added as a child during inflation.
        content?.let { background = it.background }
    }

    /**
     * Builds the wrapper around an existing view. The view is only stored here; the first
     * showContent or setContentView places it into the content holder.
     */
    constructor(context: Context, contentView: View) : this(context, attributeSet = null, contentView = contentView)

    /**
     * Runs after the property initializers, so content already holds the constructor argument, and
     * attributes and animations are ready before the holders exist.
     */
    init {
        initProgressView(context, attributeSet)

        addingHolders = true
        // One holder per ViewFlipperIndex value, so holder positions 0, 1 and 2 equal the CONTENT,
        // PROGRESS and ERROR ordinals used by setView and displayView.
        for (i in 0 until ViewFlipperIndex.values().size) {
            addView(FrameLayout(context, attributeSet).apply { layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            })
        }
        addingHolders = false
    }

    fun isProgressVisible() = isPageVisible(ViewFlipperIndex.PROGRESS.ordinal)

    fun isContentVisible() = isPageVisible(ViewFlipperIndex.CONTENT.ordinal)


    fun isErrorVisible() = isPageVisible(ViewFlipperIndex.ERROR.ordinal)

    /**
     * Null until an error view exists, that is before the first showError, setErrorView or
     * showErrorScreen.
     */
    fun getErrorPrimaryText() : TextView?{
        return error?.findViewById<TextView>(R.id.progressErrorPrimary)
    }
    fun getErrorClickableText() : ClickableTextView? {
        return error?.findViewById<ClickableTextView>(R.id.progressErrorSecondary)
    }

    fun getErrorButton() : Button? {
        return error?.findViewById<Button>(R.id.progressErrorButton1)
    }

    /**
     * Both a refresh listener and full-screen mode are required. prepareErrorView checks this to
     * decide on the swipe-to-refresh wrapper.
     */
    fun isErrorStateRefreshable() = errorRefreshListener != null && isFullScreen

    private fun initProgressView(context: Context, attributeSet: AttributeSet?) {
        val outAnim = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        val inAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        // These fades run whenever displayView changes displayedChild.
        setInAnimation(inAnim)
        setOutAnimation(outAnim)

        // Reads the ProgressWrapperView attributes and falls back to the theme's
        // progressViewStyle. The TypedArray is recycled in finally even if a read throws.
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.ProgressWrapperView,
                R.attr.progressViewStyle, 0)
        try {
            isFullScreen = a.getBoolean(R.styleable.ProgressWrapperView_isFullScreen, false)
            textColor = a.getColor(R.styleable.ProgressWrapperView_android_textColor,
                    ContextCompat.getColor(context, R.color.text_dark))
            // DEFAULT_FONT_SIZE is used here as a raw pixel count; it is not converted from sp.
            textSize = a.getDimensionPixelSize(R.styleable.ProgressWrapperView_android_textSize,
                    DEFAULT_FONT_SIZE)
            errorIcon = a.getDrawable(R.styleable.ProgressWrapperView_errorIcon)
            primaryErrorMessage = a.getString(R.styleable.ProgressWrapperView_errorText)

            loadingBackgroundColor = a.getColor(R.styleable.ProgressWrapperView_loadingBackgroundColor, Color.TRANSPARENT)

        } finally {
            a.recycle()
        }
    }

    /**
     * While holders are being added the child passes through. Otherwise the first index-less child
     * becomes the content and a second one throws. The base ViewGroup overloads call one another,
     * which is why each override checks addingHolders.
     */
    override fun addView(child: View) {
        // After init childCount is 3, which passes the limit, so the holders themselves never trip
        // the check.
        checkChildrenLimit(childCount)
        when {
            addingHolders -> super.addView(child)
            content == null -> setContentView(child)
            else -> throw IllegalStateException(String.format(
                    "%s can have only one content child", javaClass.name))
        }
    }

    /**
     * From outside only index 0 (CONTENT) is accepted. Indexes above 3 fail checkChildrenLimit
     * first with IllegalStateException; any other index throws IllegalArgumentException.
     */
    override fun addView(child: View, index: Int) {
        checkChildrenLimit(index)
        when {
            addingHolders -> super.addView(child, index)
            index == ViewFlipperIndex.CONTENT.ordinal -> setContentView(child)
            else -> throw IllegalArgumentException(
                    String.format("%s is not allowed at index %s", child.javaClass.name, index))
        }
    }

    /**
     * Same rules as addView(child). The given params are dropped, because setView adds the child
     * to its holder without them.
     */
    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        checkChildrenLimit(childCount)
        when {
            addingHolders -> super.addView(child, params)
            content == null -> setContentView(child)
            else -> throw IllegalStateException(String.format(
                    "%s can have only one content child", javaClass.name))
        }
    }

    /**
     * Same index rules as addView(child, index). The params are dropped here too.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        checkChildrenLimit(index)
        when {
            addingHolders -> super.addView(child, index, params)
            index == ViewFlipperIndex.CONTENT.ordinal -> setContentView(child)
            else -> throw IllegalArgumentException(
                    String.format("%s is not allowed at index %s", child.javaClass.name, index))
        }
    }

    /**
     * Affects only error views created or set afterwards. An existing error view is neither
     * rebuilt nor unwrapped.
     */
    fun setFullScreen(isFullScreen: Boolean) {
        this.isFullScreen = isFullScreen
    }

    /**
     * Replaces the content holder's child at once, even while another page is showing. It does not
     * switch pages.
     */
    fun setContentView(contentView: View) {
        content = contentView
        setView(content, ViewFlipperIndex.CONTENT.ordinal)
    }

    /**
     * showProgress reuses the stored view and then skips inflating the default layout.
     */
    fun setProgressView(progressView: View) {
        progress = progressView
        setView(progress, ViewFlipperIndex.PROGRESS.ordinal)
    }

    fun setErrorView(errorView: View) {
        // A hint saved by errorRefreshing goes back to the view it came from, not to a new one.
        pullDownHint?.let { error?.findViewById<TextView>(R.id.pullDownText)?.text = it }
        pullDownHint = null
        // prepareErrorView may wrap errorView, so error can be a different object from the
        // argument.
        error = prepareErrorView(errorView)
        setView(error, ViewFlipperIndex.ERROR.ordinal)
    }

    /**
     * Compares only the flipper's displayed page, so it returns true for a page even when that
     * page's holder is empty.
     */
    private fun isPageVisible(index: Int) = displayedChild == index

    fun showProgress(messageResId: Int) = showProgress(resources.getString(messageResId))

    /**
     * Without a message the progressMessage view is hidden. With one, the attribute text color and
     * pixel size are applied again on each call.
     */
    fun showProgress(message: String? = null) {
        if (progress == null) {
            // The default layout is inflated once and kept, so later calls reuse it.
            progress = inflateDefaultProgressLayout()
        }

        if (loadingBackgroundColor != 0) {
            progress!!.setBackgroundColor(loadingBackgroundColor)
        }

        val progressTextView = progress!!.findViewById<TextView>(R.id.progressMessage)
        // A custom progress view without a progressMessage id is displayed with no text set.
        progressTextView?.apply {
            if (message != null) {
                setTextColor(textColor)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, this@ProgressWrapperView.textSize.toFloat())
                setText(message)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        displayView(progress, ViewFlipperIndex.PROGRESS.ordinal)
    }

    /**
     * After setContentView, displayView's setView finds the view already in its holder and leaves
     * it in place.
     */
    fun showContent(contentView: View) {
        setContentView(contentView)
        showContent()
    }

    fun showContent() {
        displayView(content, ViewFlipperIndex.CONTENT.ordinal)
    }

    /**
     * Returns at once when there is no content. The callback checks content again because it runs
     * later. Handler() binds to the calling thread's Looper, so the caller must be on a thread
     * that has one.
     */
    fun showContentAfterDelay(millSec: Int) {
        content ?: return

        Handler().postDelayed({
            content?.run { displayView(this, ViewFlipperIndex.CONTENT.ordinal) }
        }, millSec.toLong())
    }

    /**
     * Displays an error view
     * @param errorMessageResId ResId to set as primary error message.
     */
    fun showError(errorMessageResId: Int) = showError(resources.getString(errorMessageResId))

    /**
     * Uses the errorIcon attribute as the static icon and primaryErrorMessage as the default
     * title. Called with no arguments it shows the layout's own Lottie animation, because a null
     * animation file selects animation mode.
     */
    fun showError(errorTitle: String? = primaryErrorMessage, primaryText: String? = null,
                  secondaryText: String? = null, tertiaryText: String? = null,
                  secondaryTextClickListener: View.OnClickListener? = null,
                  tertiaryTextClickListener: View.OnClickListener? = null,
                  errorImageContentDescription: String? = null,
                  errorAnimationFile: Int? = null, vararg buttons: ButtonInfo) {

        showError(errorIcon, errorTitle, primaryText,
                secondaryText, tertiaryText,
                secondaryTextClickListener, tertiaryTextClickListener, errorImageContentDescription,
                errorAnimationFile, *buttons)
    }

    fun showError(errorIconDrawable: Drawable?, errorTitle: String?, primaryText: String?,
                  secondaryText: String?, tertiaryText: String? = null,
                  secondaryTextClickListener: View.OnClickListener?, tertiaryTextClickListener: View.OnClickListener? = null,
                  errorImageContentDescription: String?,
                  errorAnimationFile: Int?, vararg buttons: ButtonInfo) {
        // Only 0 selects the static icon. null gives true and keeps the layout's animation; 0
        // gives false and shows errorIconDrawable; any other resource id gives true and loads that
        // animation.
        isErrorAnimation = errorAnimationFile == null || errorAnimationFile != 0
        // The zero padding only matters when this call inflates the default error layout.
        showError(errorIconDrawable, errorTitle, primaryText, secondaryText, tertiaryText, 0, 0, 0, 0
                , secondaryTextClickListener, tertiaryTextClickListener, errorImageContentDescription, errorAnimationFile, isErrorAnimation
                , *buttons)
    }

    /**
     * Text and buttons are touched only when the title or the primary text is non-empty. Otherwise
     * the page keeps what an earlier call set, and only the icon, tertiary text and background are
     * updated.
     */
    fun showError(errorIconDrawable: Drawable?, errorTitle: String?, primaryText: String?,
                  secondaryText: String?, tertiaryText: String? = null,
                  paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int,
                  secondaryTextClickListener: View.OnClickListener?,
                  tertiaryTextClickListener: View.OnClickListener? = null,
                  errorImageContentDescription: String?,
                  errorAnimationFile: Int?, isAnimation: Boolean,
                  vararg buttons: ButtonInfo) {
        // Padding is applied only on this first inflation, never to a view given through
        // setErrorView or inflated earlier.
        if (error == null) {
            error = inflateDefaultErrorLayout()
            error!!.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }

        // The tertiary view is shown when text is given but is never hidden here, so it keeps
        // earlier text when a later call passes null.
        tertiaryText?.let { text ->
            error?.apply {
                val tertiaryTextView = findViewById<TextView>(R.id.progressErrorTertiary)
                tertiaryTextView?.apply {
                    show()
                    setText(text)
                    setOnClickListener(tertiaryTextClickListener)
                }
            }
        }

        if (loadingBackgroundColor != 0) {
            error!!.setBackgroundColor(loadingBackgroundColor)
        }
        if (!TextUtils.isEmpty(errorTitle) || !TextUtils.isEmpty(primaryText)) {
            error!!.apply {
                // primaryErrorMessage changes only when the layout has a progressError view. When
                // only primaryText passed the check above, the empty or null title is stored as
                // well.
                findViewById<TextView>(R.id.progressError)?.let {
                    primaryErrorMessage = errorTitle
                    it.text = errorTitle
                }

                getErrorPrimaryText()?.apply {
                    if (!primaryText.isNullOrEmpty()) {
                        visibility = View.VISIBLE
                        setText(primaryText)
                    } else {
                        visibility = View.GONE
                    }
                }

                getErrorClickableText()?.apply {
                    if (!secondaryText.isNullOrEmpty()) {
                        visibility = View.VISIBLE
                        setText(secondaryText)
                        setClickableText(secondaryText, secondaryTextClickListener)
                    } else {
                        visibility = View.GONE
                    }
                }

                if (buttons.isNotEmpty()) {
                    // At most MAX_ERROR_BUTTONS slots are filled. Slots past buttons.size keep
                    // their earlier state, and ButtonInfo entries beyond the limit are ignored.
                    for (i in 0 until minOf(MAX_ERROR_BUTTONS, buttons.size)) {
                        val index = i + 1
                        //compose resource id identifier, e.g.: progressErrorButton2, progressErrorButton3
                        val buttonIdentifier = "progressErrorButton$index"
                        // The slot id is resolved by name at runtime, for example
                        // progressErrorButton1. A name missing from the resources gives 0, and
                        // that slot is skipped.
                        val buttonResId = this@ProgressWrapperView.resources.getIdentifier(buttonIdentifier, "id",
                                this@ProgressWrapperView.context.packageName)
                        if (buttonResId > 0) {
                            val clickableText = findViewById<View>(buttonResId)
                            clickableText?.let {
                                val controlId = buttons[i]?.buttonId ?: -1
                                // A buttonId other than -1 targets that view instead of the slot
                                // view, though the slot view must still exist for this branch to
                                // run.
                                val clickableTextElement = if (controlId != -1) findViewById<View>(controlId) else clickableText
                                // A slot without text or listener is hidden and its listener
                                // cleared, so a click handler from an earlier call no longer
                                // fires.
                                if (buttons[i]?.text.isNullOrEmpty() || buttons[i]?.listener == null || clickableTextElement == null) {
                                    clickableTextElement?.apply {
                                        visibility = View.GONE
                                        setOnClickListener(null)
                                    }
                                } else {
                                    clickableTextElement.apply {
                                        visibility = View.VISIBLE
                                        // ButtonView takes its label through setTitle and a plain
                                        // Button through text. Any other view type is only made
                                        // visible and given the listener.
                                        if (clickableTextElement is ButtonView) {
                                            buttons[i]?.text?.let { clickableTextElement.setTitle(it) }
                                        } else if (clickableTextElement is Button) {
                                            clickableTextElement.text = buttons[i]?.text
                                        }
                                        setOnClickListener(buttons[i]?.listener)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Both icon views are looked up on every call and hidden before exactly one is shown, so
        // switching between animation and static icon leaves no stale icon visible.
        val imgIcon = error!!.findViewById<LottieAnimationView>(R.id.errorIconAnimation)
        val errorIconView = error!!.findViewById<ImageView>(R.id.errorIcon)

        //Handle visibility of views based on AnimationType
        ViewUtils.hide(imgIcon, errorIconView)
        if (isAnimation) {
            imgIcon.show()
            // Without a file the layout's own animation stays.
            errorAnimationFile?.let { imgIcon.setAnimation(errorAnimationFile) }
            // An empty description leaves the previous one in place.
            errorImageContentDescription?.let { if (errorImageContentDescription.isNotEmpty()) imgIcon.contentDescription = errorImageContentDescription }
        } else {
            errorIconView.show()
            errorIconView.setImageDrawable(errorIconDrawable)
            errorImageContentDescription?.let { if (errorImageContentDescription.isNotEmpty()) errorIconView.contentDescription = errorImageContentDescription }
        }
        displayView(error, ViewFlipperIndex.ERROR.ordinal)
    }

    /**
     * setErrorView may wrap the view. The no-argument showError then fills it with the default
     * title, the errorIcon attribute and animation mode.
     */
    fun showError(errorView: View) {
        setErrorView(errorView)
        showError()
    }

    /**
     * Builds a fresh full-screen error layout on every call and shows it directly, without
     * showError's text, button or icon handling, so primaryErrorMessage stays unchanged.
     */
    fun showErrorScreen(isNetworkError: Boolean, errorHeading: String, errorPrimaryText: String, isPullToRefreshEnable: Boolean) {
        val errorView = getErrorView(isNetworkError, errorHeading, errorPrimaryText, isPullToRefreshEnable)
        setErrorView(errorView)
        displayView(error, ViewFlipperIndex.ERROR.ordinal)
    }

    /**
     * Every page switch goes through here. The refresh stop checks the page shown before the
     * switch, so leaving or re-showing the error page ends a running refresh.
     */
    private fun displayView(view: View?, index: Int) {
        setView(view, index)
        if (displayedChild == ViewFlipperIndex.ERROR.ordinal && (error is SymetiaSwipeToRefreshLayout)) {
            (error as? SymetiaSwipeToRefreshLayout)?.stopRefreshing()
        }
        // Undoes the dimming and the hint text set by errorRefreshing.
        error?.alpha = 1f
        pullDownHint?.let { error?.findViewById<TextView>(R.id.pullDownText)?.text = it }
        pullDownHint = null
        // Changing displayedChild only when it differs keeps the current page from being set again
        // when it is shown a second time.
        if (displayedChild != index) {
            displayedChild = index
        }
    }

    /**
     * A null view throws IllegalArgumentException. If the holder's first child is already this
     * view nothing changes; otherwise the holder's children are replaced by it.
     */
    private fun setView(view: View?, index: Int) {
        view ?: throw IllegalArgumentException("View to be set cannot be null.")

        // Skips indexes that have no holder. After init all three holders exist.
        if (childCount > index) {
            (getChildAt(index) as FrameLayout).run{
                if (childCount == 0 || getChildAt(0) != view) {
                    removeAllViews()
                    addView(view)
                }
            }
        }
    }

    private fun inflateDefaultProgressLayout() =
            LayoutInflater.from(context).inflate(R.layout.view_progress_default_loading, null)

    /**
     * Only the full-screen layout goes through prepareErrorView. The other layout would not be
     * wrapped anyway, because isErrorStateRefreshable requires full-screen mode.
     */
    private fun inflateDefaultErrorLayout(): View {
        val inflater = LayoutInflater.from(context)
        return when {
            isFullScreen -> prepareErrorView(inflater.inflate(R.layout.view_progress_default_full_screen_error, null))
            else -> inflater.inflate(R.layout.view_progress_default_error, null)
        }
    }

    private fun prepareErrorView(errorView: View): View {
        // wraps the error view into a swipe-to-refresh layout when the error state can be refreshed
        return if (errorView !is SymetiaSwipeToRefreshLayout && isErrorStateRefreshable()) {
            val inflater = LayoutInflater.from(context)
            val refreshWrapper = inflater.inflate(R.layout.full_screen_error_swipe_refresh_wrapper, null, false) as SymetiaSwipeToRefreshLayout
            run loop@{
                // The error view goes into the wrapper's first direct FrameLayout child. If there
                // is none, the view is not attached, yet the wrapper is still returned.
                for (i in 0 until refreshWrapper.childCount) {
                    val childView = refreshWrapper.getChildAt(i)
                    if (childView is FrameLayout) {
                        childView.addView(errorView)
                        return@loop
                    }
                }
            }
            // The listener set at this moment is bound. A later setErrorRefreshListener does not
            // reach an existing wrapper.
            refreshWrapper.setOnRefreshListener(errorRefreshListener)
            refreshWrapper
        } else {
            errorView
        }
    }

    /**
     * For pull-to-refresh to be added, this and full-screen mode must be set before the error view
     * is created or set.
     */
    fun setErrorRefreshListener(errorRefreshListener: () -> Unit) {
        this.errorRefreshListener = errorRefreshListener
    }

    /**
     * Checks ProgressWrapperView has only a limited number of children.
     * @param index The actual index of the next child.
     */
    private fun checkChildrenLimit(index: Int) {
        // Indexes up to 3 pass. After init childCount is exactly 3, so index-less adds get through
        // here and are routed to the content holder; 4 and above throw.
        if (index > ViewFlipperIndex.values().size) {
            throw IllegalStateException(String.format(
                    "%s can have only 3 children (Content, Loading and Error).", ProgressWrapperView::class.java.name))
        }
    }

    /**
     * Inflates a new layout on each call. The pull hint and arrow are hidden when refresh is off.
     * Heading and primary text are written only for non-network errors, which also swap the
     * network icon for the animation, so a network error keeps the layout's own texts.
     */
    private fun getErrorView(isNetworkError: Boolean, errorHeading: String, errorPrimaryText: String, isPullToRefreshEnable: Boolean): View {
        @SuppressLint("InflateParams")
        val view = LayoutInflater.from(context).inflate(R.layout.view_progress_full_screen_error, null, false)
        if (!isPullToRefreshEnable) {
            view.findViewById<TextView>(R.id.pullDownText).hide()
            view.findViewById<ImageView>(R.id.arrow).hide()
        }

        if (!isNetworkError) {
            view.findViewById<LottieAnimationView>(R.id.errorIconAnim).show()
            view.findViewById<ImageView>(R.id.networkErrorIcon).hide()
            view.findViewById<TextView>(R.id.errorHeading).text = errorHeading
            view.findViewById<TextView>(R.id.errorPrimaryText).text = errorPrimaryText
        }
        return view
    }

    /**
     * all possible UI states handled by the ProgressWrapperView. Used as array indexes.
     */
    enum class ViewFlipperIndex(){CONTENT,PROGRESS,ERROR}

    /**
     * buttonId -1 means the label and listener go to the numbered slot view itself.
     */
    class ButtonInfo( val text: String?, val listener:View.OnClickListener?, val buttonId: Int = -1)

    /**
     * Called while a refresh runs. The hint is saved only once, so repeated calls don't store the
     * refreshing text as the hint to restore. displayView and setErrorView undo this.
     */
    fun errorRefreshing() {
        error?.alpha = 0.5f
        val hintView = error?.findViewById<TextView>(R.id.pullDownText)
        if (pullDownHint == null) pullDownHint = hintView?.text
        hintView?.text = resources.getString(R.string.refreshing)
    }

    companion object {
        /**
         * Number of progressErrorButtonN slots that showError fills.
         */
        private const val MAX_ERROR_BUTTONS = 3
        /**
         * Pixel fallback for the textSize attribute.
         */
        private const val DEFAULT_FONT_SIZE = 14
        private const val VIEW_FLIPPER_ANIMATION_DURATION = 450
    }
}
