/*
 * A Toolbar that inflates its own layout with a title, a subtitle, back and close buttons, and an
 * optional background image. Each property setter pushes its value into the matching child view,
 * so code and XML attributes configure it the same way. Construction runs in declaration order: it
 * inflates the layout, looks up the children, then applies the styled attributes through those
 * setters and sets up the top system inset. When the background image is enabled, an image stream
 * from CoreComponent feeds the image view, and that stream is disposed when the view is detached.
 */
package dk.meldenia.coopplus.core.ui.toolbars

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import dev.chrisbanes.insetter.applySystemWindowInsetsToMargin
import dev.chrisbanes.insetter.applySystemWindowInsetsToPadding
import dk.meldenia.coopplus.core.CoreComponent
import dk.meldenia.coopplus.core.ui.R
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import timber.log.Timber

open class ToolbarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
  Toolbar(context, attrs, defStyle) {
  fun setToolbarTitle(@StringRes resId: Int) {
    toolbarTitle = context.getString(resId)
  }

  var toolbarTitle: String? = ""
    /**
     * The setter is renamed on the JVM because the explicit setToolbarTitle(String?) below would
     * otherwise clash with the generated one. The initial "" is written straight to the field and
     * does not go through this setter.
     */
    @JvmName("assignToolbarTitle")
    set(value) {
      if (field == value) return
      field = value
      _titleTextView.text = value
    }
  var toolbarSubtitle: String? = null
    set(value) {
      if (field == value) return
      field = value
      // A null or empty subtitle hides the subtitle view entirely.
      _subtitleTextView.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
      _subtitleTextView.text = value
    }
  @DrawableRes
  var backIconSrc: Int = R.drawable.ic_arrow_left_white
    set(value) {
      field = value
      backButton.setImageResource(value)
    }
  @DrawableRes
  var closeIconSrc: Int = R.drawable.ic_close_white
    set(value) {
      field = value
      closeButton.setImageResource(value)
    }
  @ColorInt
  var contentColor: Int = Color.WHITE
    @JvmName("assignContentColor")
    set(value) {
      field = value
      _titleTextView.setTextColor(value)
      _subtitleTextView.setTextColor(value)
      // MULTIPLY scales each icon pixel by the color, so a white pixel becomes exactly this color
      // and transparent pixels stay transparent.
      backButton.setColorFilter(value, PorterDuff.Mode.MULTIPLY)
      closeButton.setColorFilter(value, PorterDuff.Mode.MULTIPLY)
    }
  /**
   * Set only from the styled attribute during construction. Its setter also starts or stops the
   * image subscription.
   */
  private var withBackgroundImage: Boolean = false
    set(value) {
      field = value
      image.visibility = if (value) View.VISIBLE else View.GONE
      overlayImage.visibility = if (value) View.VISIBLE else View.GONE
      subscribeBackgroundImage()
    }
  var onBack: OnClickListener? = null
    @JvmName("assignOnBack")
    set(value) {
      if (field == value) return
      field = value
      // INVISIBLE rather than GONE keeps the button's space in the layout, so the title does not
      // shift when no listener is set.
      backButton.visibility = if (value != null) View.VISIBLE else View.INVISIBLE
      backButton.setOnClickListener(value)
    }
  var onBackAction: (() -> Unit)? = null
    set(value) {
      if (field == value) return
      field = value
      backButton.apply {
        visibility = if (value != null) View.VISIBLE else View.INVISIBLE
        // This shares the back button with onBack, and whichever of the two was set last supplies
        // the click listener. A null value hides the button but does not replace its listener.
        value?.let { setOnClickListener(BackActionClickListener(it)) }
      }
    }
  var onClose: OnClickListener? = null
    @JvmName("assignOnClose")
    set(value) {
      if (field == value) return
      field = value
      closeButton.visibility = if (value != null) View.VISIBLE else View.INVISIBLE
      closeButton.setOnClickListener(value)
    }
  /*
   * Setter forms of the properties above, the calls screens and bindings make.
   */
  fun setToolbarTitle(title: String?) {
    toolbarTitle = title
  }

  fun setContentColor(@ColorInt color: Int) {
    contentColor = color
  }

  fun setOnBack(listener: OnClickListener?) {
    onBack = listener
  }

  fun setOnClose(listener: OnClickListener?) {
    onClose = listener
  }

  var onCloseAction: (() -> Unit)? = null
    set(value) {
      if (field == value) return
      field = value
      closeButton.apply {
        if (value != null) {
          setOnClickListener(CloseActionClickListener(value))
          visibility = View.VISIBLE
        } else {
          visibility = View.INVISIBLE
        }
      }
    }
  /**
   * Non-null while the image stream is subscribed. subscribeBackgroundImage checks it to avoid
   * subscribing twice.
   */
  private var subscription: Disposable? = null

  // The layout has to be inflated before the child views below are looked up
  init {
    AndroidUtils.layoutInflater(context).inflate(R.layout.toolbar_layout, this, true)
  }

  private val container: ConstraintLayout = findViewById(R.id.toolbar_container)
  private val image: ImageView = findViewById(R.id.toolbar_image)
  protected val _titleTextView = findViewById<TextView>(R.id.toolbar_title)
  protected val _subtitleTextView = findViewById<TextView>(R.id.toolbar_subtitle)
  private val overlayImage: ImageView = findViewById(R.id.toolbar_overlay)
  private val backButton: ImageView = findViewById(R.id.toolbar_back_button)
  private val closeButton: ImageView = findViewById(R.id.toolbar_close_button)

  /**
   * Runs after the child views are assigned. The setters called here write to those views, so this
   * block must stay below their declarations.
   */
  init {
    setContentInsetsAbsolute(0, 0)
    val insetsHandlingType = context.obtainStyledAttributes(attrs, R.styleable.ToolbarView, defStyle, 0).run {
      if (!isInEditMode) {
        // Background image appearance
        withBackgroundImage = getBoolean(R.styleable.ToolbarView_withBackgroundImage, withBackgroundImage)
      }

      // Text bindings
      toolbarTitle = getString(R.styleable.ToolbarView_toolbarTitle)
      toolbarSubtitle = getString(R.styleable.ToolbarView_toolbarSubtitle)

      // Color bindings
      contentColor = getColor(R.styleable.ToolbarView_contentColor, contentColor)

      // Icon bindings
      closeIconSrc = getResourceId(R.styleable.ToolbarView_closeIconSrc, closeIconSrc)

      // The inset type is read last so the array can be recycled in the same expression. It
      // defaults to 0.
      getInt(R.styleable.ToolbarView_insetsHandlingType, 0).also { recycle() }
    }

    // Apply the top system inset to the container, depending on the handling type
    if (!isInEditMode) {
      // A value of 1 applies the top inset as margin, 0 applies it as padding, and any other value
      // leaves the container's insets alone.
      when (insetsHandlingType) {
        1 -> container.applySystemWindowInsetsToMargin(top = true)
        0 -> container.applySystemWindowInsetsToPadding(top = true)
      }
    }
  }

  /**
   * Wraps a Kotlin function as a click listener and ignores the clicked view.
   */
  private class CloseActionClickListener(private val action: () -> Unit) : OnClickListener {
    override fun onClick(view: View?) {
      action()
    }
  }

  private class BackActionClickListener(private val action: () -> Unit) : OnClickListener {
    override fun onClick(view: View?) {
      action()
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Resubscribes after a detach has disposed the stream. The null check inside stops a duplicate
    // when construction already subscribed.
    subscribeBackgroundImage()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    subscription?.dispose()
    subscription = null
  }

  private fun subscribeBackgroundImage() {
    if (!withBackgroundImage) {
      subscription?.dispose()
      subscription = null
    } else {
      if (subscription == null) {
        subscription = CoreComponent.getComponent().coreTracker.observeImages().subscribe({
          CoreComponent.getComponent().trackingService.loadImage(image, it)
        }, BackgroundLoadErrorHandler)
      }
    }
  }

  /**
   * Passing an error consumer means a failing stream is logged here rather than sent to RxJava's
   * global error handler.
   */
  private object BackgroundLoadErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
      Timber.e(error, "Failed to load background image")
    }
  }
}
