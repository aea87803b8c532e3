/*
 * A vertical LinearLayout that wraps an EditText with a floating label, an underline view
 * (editLine) and a helper text, all configured from XML attributes when it is built. The view
 * watches its own EditText. Each text change restyles the hint, runs the validators and shows a
 * done icon. Losing focus runs check(), which enforces the mandatory rule and the validators and
 * colours the underline through updateLine. Validators run in list order, stop at the first
 * failure and report each result to the single optional EditListener, which also receives the
 * forwarded text and focus callbacks. Saved state stores the id, focus, line type and text and
 * replays them on restore.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import androidx.core.widget.TextViewCompat

import com.symetia.android.myt.views.util.invisible
import com.symetia.android.myt.views.util.isVisible
import com.symetia.android.myt.views.util.show
import com.symetia.android.myt.views.validators.CardValidator
import com.symetia.android.myt.views.validators.ExpiryDateValidator
import com.symetia.android.myt.views.validators.RegexValidator
import com.symetia.android.myt.views.validators.Validator

import kotlinx.android.synthetic.main.view_symetia_edittext.view.*

/**
 *
SymetiaEditText supports following attributes:
<declare-styleable name="android:inputType"/>
<declare-styleable name="android:imeOptions"/>
<declare-styleable name="digit"/>
<declare-styleable name="label"/>
<declare-styleable name="toolTipMsg"/>
<declare-styleable name="mandatoryMsg"/>
<declare-styleable name="regexMsg"/>
<declare-styleable name="animate"/>
<declare-styleable name="textColor"/>
<declare-styleable name="editTextId"/>
<declare-styleable name="lineWidth"/>
 * <p>
 *     [CARD_VALIDATION]  validates the card number.
 *      [CARD_EXPIRY_VALIDATION] validates the card expiry date.
 *      [EMAIL_VALIDATION] validate the email address.
 *      [NONE] adds no validator.
 */

class SymetiaEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), TextWatcher {

    // Bit flags for the validator attribute and addValidator(Int); they combine by OR, so 5 (1 or
    // 4) means card plus email, and NONE adds nothing.
    companion object {
        var NONE:Int = 0

        var CARD_VALIDATION: Int = 1

        var CARD_EXPIRY_VALIDATION: Int = 2

        var EMAIL_VALIDATION: Int = 4
    }

    // Only one listener is held: setListener replaces the previous one, including the listener
    // that addValidator installs for expiry validation.
    private var editListener: EditListener? = null

    // The setter routes through setInputText, so assigning text also moves the floating label.
    var inputText: String
        get() {
            return editText.text.toString()
        }
        set(text) = setInputText(text)

    /**
     *
     * @param text Text for editText.
     */
    @JvmName("updateInputText")
    fun setInputText(text : String){
        // setText fires the TextWatcher, so onTextChanged validates the new text before the label
        // is updated.
        editText.setText(text)
        updateLabelVisibility()
    }

    var attrs: AttributeSet? = null

    var hasErrorShown = false

    var mandatory = false

    // The message also drives the mandatory rule: a non-empty message turns it on and an empty one
    // turns it off.
    var mandatoryErrorMessage: String = ""
        set(value) {
            mandatory = value.isNotEmpty()
            field = value
        }

    // The same text serves as the in-field hint and the floating label; the label starts invisible
    // until focus or text shows it.
    var hintMessage: String = ""
        set(value) {
            editText.hint = value
            label.text = value
            label.invisible()
            field = value
        }

    var regexErrorMessage: String = ""

    var toolTipMessage: String = ""

    var animate = true

    private var lineType = LineType.DEFAULT

    // Checked in insertion order by validateInternal, so flag-based validators added first run
    // before the regex one.
    var validators = ArrayList<Validator>()

    /*
        Animation delay for the label move
     */
    private var animationDelay = 0

    fun setAnimationDelay(delay:Int){
        animationDelay = delay
    }

    fun getAnimationDelay() : Int{
        return animationDelay
    }

    // Loaded at construction whatever animate is, so animate can be turned on later; showLabel
    // and hideLabel read it only on their animate path.
    private lateinit var mInterpolator: Interpolator

    // The layout must be inflated before any of the child views are touched.
    init {

        this.attrs=attrs

        LayoutInflater
                .from(context)
                .inflate(R.layout.view_symetia_edittext, this, true)

        orientation = VERTICAL

        // The default label animation length is the platform short animation time;
        // setAnimationDelay can override it.
        animationDelay = context.resources.getInteger(android.R.integer.config_shortAnimTime)

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.SymetiaEditText, 0, 0)

        try {
            // Throws when the attribute is absent, so every instance needs editTextId, including
            // one built with null attrs.
            setEditTextId(a.getResourceId(R.styleable.SymetiaEditText_editTextId, 0)) // editTextId

            a.getString(R.styleable.SymetiaEditText_label)?.let { hintMessage = it } // label

            mandatoryErrorMessage = a.getString(R.styleable.SymetiaEditText_mandatoryMsg) ?: "" // mandatory message

            // An absent attribute reads as 0, which adds no validator.
            addValidator(a.getInteger(R.styleable.SymetiaEditText_validator, 0)) // validator

            /* lineWidth used to set the width of edit line*/
            val lineWidth = a.getDimension(R.styleable.SymetiaEditText_lineWidth, 0f)
            // A positive width is applied to both the field and its underline so they stay
            // aligned; otherwise the layout widths are kept.
            if(lineWidth > 0){
                editText.layoutParams.width = lineWidth.toInt()
                editLine.layoutParams.width = lineWidth.toInt()
            }

            // Adding regex validator
            regexErrorMessage = a.getString(R.styleable.SymetiaEditText_regexMsg) ?: "" // regex message
            val regexString = a.getString(R.styleable.SymetiaEditText_regexString)
            // The regex validator is appended after the flag validators, so it runs only if they
            // pass.
            if (regexString != null) {
                addValidator(RegexValidator(regexString))
            }

            // TOOL TIP MESSAGE
            toolTipMessage = a.getString(R.styleable.SymetiaEditText_toolTipMsg) ?: ""

            editText.inputType = a.getInt(R.styleable.SymetiaEditText_android_inputType, InputType.TYPE_CLASS_TEXT)
            editText.imeOptions = a.getInt(R.styleable.SymetiaEditText_android_imeOptions, 0)
            val digit = a.getString(R.styleable.SymetiaEditText_digit)
            if (digit != null) {
                // Limits the characters the keyboard may enter to those in the attribute string.
                editText.keyListener = DigitsKeyListener.getInstance(digit)
            }

            // Shows the tooltip in normal colour with no icon; an empty message leaves the helper
            // text invisible.
            setToolTip(toolTipMessage)
            editText.setTextColor(a.getColor(R.styleable.SymetiaEditText_textColor, ContextCompat.getColor(context, R.color.text_light)))

            animate = a.getBoolean(R.styleable.SymetiaEditText_animate, true)
            mInterpolator = AnimationUtils.loadInterpolator(context,
                    android.R.interpolator.fast_out_slow_in)

            // Sets the empty, unfocused styling and a plain underline before the user interacts.
            updateEditHint()
            updateLine(LineType.DEFAULT)
        } finally {
            a.recycle()
        }

        // The watcher is attached only after all configuration is done.
        editText.addTextChangedListener(this)

        // adding focus change listener
        editText.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            // show label
            updateLabelVisibility()

            updateEditHintTextColor()
            // show line
            if (hasFocus) {
                updateLine(LineType.HIGHLIGHTED)
                // On focus, text that currently fails validation has its red error tooltip swapped
                // for the normal tooltip; the underline stays highlighted.
                if (!validateInternal()) {
                    setToolTip(toolTipMessage)
                }
            } else {
                // On leaving the field, the placeholder style is restored for empty text and
                // check() paints the underline as error or data.
                updateEditHint()
                check()
            }

            // If user has set the focus change listener
            if (editListener != null) {
                editListener!!.onFocusChange(v, hasFocus)
            }

        }
    }

    // 0 means no id was given and is rejected, since the EditText needs a real id.
    fun setEditTextId(@IdRes editTextId: Int) {
        if (editTextId == 0) {
            throw IllegalArgumentException("Please provide editTextId")
        }

        editText.id = editTextId
    }

    fun getEditText(): EditText{
        return editText
    }

    // Returns true only if the mandatory rule and every validator pass. For example, with a
    // mandatory message set and text "  ", trim leaves it empty, so the mandatory message is shown
    // in alert colour and the underline turns red. A valid field is painted highlighted while
    // focused and as data otherwise.
    fun check(): Boolean {
        updateLine(LineType.DEFAULT)

        // Check mandatory case
        if (mandatory && editText.text.trim().isEmpty()) {
            setToolTip(mandatoryErrorMessage, R.color.alert_color, true)
            updateLine(LineType.ERROR)
            return false
        }

        // Check regex cases
        if (validateInternal()) {
            if (editText.hasFocus()) {
                updateLine(LineType.HIGHLIGHTED)
            } else {
                updateLine(LineType.DATA)
            }

            return true
        } else {
            setToolTip(regexErrorMessage, R.color.alert_color, true)
            updateLine(LineType.ERROR)
            return false
        }
    }

    // An empty validator list yields true. The listener hears every validator that runs, including
    // the one that fails, but none after it.
    private fun validateInternal(): Boolean {
        var isValid = true
        for (validator in validators) {
            isValid = validator.isValid(editText)
            if (editListener != null) {
                editListener!!.onValidate(isValid, validator)
            }
            if (!isValid)
                break
        }
        return isValid
    }

    // clearFocus comes first: it fires the focus handler, which runs check() on the old text. The
    // calls that follow overwrite that result with cleared text, the normal tooltip and a default
    // underline.
    fun reset() {
        editText.clearFocus()
        setInputText("")
        setToolTip(toolTipMessage)
        updateLine(LineType.DEFAULT)
        updateEditHint()
    }

     // Uses the dark hint colour only when the field is empty and unfocused, the same rule
     // updateEditHint uses.
     fun updateEditHintTextColor() {
         when {
             editText.text.isEmpty() && !editText.hasFocus() -> editText.setHintTextColor(ContextCompat.getColor(context, R.color.text_dark))
             else -> editText.setHintTextColor(ContextCompat.getColor(context, R.color.text_light))
         }
    }

      // Each bit is tested on its own, so a flag may add several validators. The expiry flag also
      // installs a listener that forwards edits to the first ExpiryDateValidator in the list.
      fun addValidator(validatorFlag: Int) {
        if (CARD_VALIDATION and validatorFlag == CARD_VALIDATION) {
            addValidator(CardValidator())
        }

        if (CARD_EXPIRY_VALIDATION and validatorFlag == CARD_EXPIRY_VALIDATION) {
            addValidator(ExpiryDateValidator())
            this.setListener(object : EditListener() {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    for (validator in validators) {
                        if (validator is ExpiryDateValidator) {
                            validator.beforeTextChanged(start, after)
                            break
                        }
                    }
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    for (validator in validators) {
                        // Formatting is skipped on empty text, so deleting everything leaves the
                        // field untouched.
                        if (validator is ExpiryDateValidator && s.isNotEmpty()) {
                            validator.formatExpiryDate(s)
                            break
                        }
                    }
                }
            })
        }

        if (validatorFlag and EMAIL_VALIDATION == EMAIL_VALIDATION) {
            addValidator(RegexValidator(pattern = Patterns.EMAIL_ADDRESS))
        }
    }

    // Appends to the end of the list, so these validators run after any already present.
    fun addValidator(vararg validator: Validator) {
        this@SymetiaEditText.validators.addAll(validator)
    }

    fun removeAllValidator() {
        this@SymetiaEditText.validators.clear()
    }

    // Replaces the EditText's whole filter array with the given filters, so filters set earlier
    // are dropped.
    fun addInputFilter(vararg inputFilter: InputFilter) {
        editText.filters = inputFilter
    }

    // Colour and height start at the DEFAULT values. HIGHLIGHTED changes both, while ERROR and
    // DATA change only the colour. hasErrorShown is cleared on every call and set again only for
    // ERROR.
    fun updateLine(lineType: LineType) {
        hasErrorShown = false
        this.lineType = lineType
        var losBackgroundColor = R.color.text_light
        var setHeight = R.dimen.separator_height_default
        when (lineType) {
            LineType.DEFAULT -> {
                // do nothing already done
            }
            LineType.HIGHLIGHTED -> {
                losBackgroundColor = R.color.primary_color
                setHeight = R.dimen.separator_height_activated
            }
            LineType.ERROR -> {
                losBackgroundColor = R.color.alert_color
                hasErrorShown = true
            }
            LineType.DATA -> {
                losBackgroundColor = R.color.text_dark
            }
        }

        editLine.setBackgroundColor(ContextCompat.getColor(context, losBackgroundColor))
        editLine.layoutParams.height = resources.getDimension(setHeight).toInt()
    }

     // An empty, unfocused field shows its hint in the heading style as a placeholder; otherwise
     // the body style is used for typed text.
     fun updateEditHint() {
        if (editText.text.isEmpty() && !editText.hasFocus()) {
            TextViewCompat.setTextAppearance(editText, R.style.Text_Heading_ExtraSmall)
            editText.setHintTextColor(ContextCompat.getColor(context, R.color.text_dark))
        } else {
            TextViewCompat.setTextAppearance(editText, R.style.Text_Body_Medium)
            editText.setHintTextColor(ContextCompat.getColor(context, R.color.text_light))
        }
    }

     // The label's activated state mirrors focus. The label is shown when there is text or focus
     // and hidden otherwise, and animates only when its visibility actually changes.
     fun updateLabelVisibility() {
        val hasText = !editText.text.isEmpty()
        val focussed = editText.isFocused
        label.isActivated = focussed
        if (hasText || focussed) {
            if (!label.isVisible()) {
                showLabel()
            }
        } else {
            if (label.isVisible()) {
                hideLabel()
            }
        }
    }

     // Slides the label back to translationY 0 from where hideLabel left it, and clears the hint
     // so the label and hint are not both shown.
     fun showLabel() {
        if (animate) {
            label.show()

            ViewCompat.animate(label)
                    .translationY(0f)
                    .setDuration(animationDelay.toLong())
                    .setListener(null)
                    .setInterpolator(mInterpolator)
                    .start()
        } else {
            label.show()
        }

        editText.hint = null
    }

     // Slides the label down by its own height and only then hides it and restores the hint, so
     // the hint reappears after the animation ends.
     fun hideLabel() {
        if (animate) {
            ViewCompat.animate(label)
                    .translationY(label.height.toFloat())
                    .setDuration(animationDelay.toLong())
                    .setListener(object : ViewPropertyAnimatorListenerAdapter() {
                        override fun onAnimationEnd(view: View?) {
                            label.invisible()
                            editText.hint = hintMessage
                        }
                    })
                    .setInterpolator(mInterpolator)
                    .start()
        } else {
            label.invisible()
            editText.hint = hintMessage
        }
    }

    // The helper text is shown first and hidden again at the end if the message is empty, so the
    // colour and icon are still applied either way.
    fun setToolTip(message: String, @ColorRes toolTipColor: Int = R.color.text_light, isIconVisible: Boolean = false) {
        helperText.show()
        helperText.text = message
        if (isIconVisible) {
            helperText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_alert_red, 0, 0, 0)
        } else {
            helperText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        helperText.setTextColor(ContextCompat.getColor(context, toolTipColor))
        if (message.isEmpty()) {
            helperText.invisible()
        }
    }

    fun hideToolTip() {
        helperText.invisible()
    }

    fun setListener(editListener: EditListener) {
        this.editListener = editListener
    }

    override fun afterTextChanged(s: Editable) {
        editListener?.afterTextChanged(s)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        editListener?.beforeTextChanged(s, start, count, after)
    }

    // Runs on every keystroke, so validators and onValidate fire per change. Non-empty valid text
    // gets the done icon and the normal tooltip, and the underline is highlighted if focused.
    // Invalid or empty text only loses the icon, which leaves any error tooltip in place.
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        updateEditHint()
        if (s.isNotEmpty() && validateInternal()) {
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done, 0)
            if (editText.hasFocus()) {
                updateLine(LineType.HIGHLIGHTED)
            }
            setToolTip(toolTipMessage)
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        editListener?.onTextChanged(s, start, before, count)
    }

    // All callbacks are no-ops, so a subclass overrides only what it needs.
    abstract class EditListener {

        open fun onValidate(isValid: Boolean, validator: Validator) {
            // Empty implementation
        }

        open fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // Empty implementation
        }

        open fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Empty implementation
        }

        open fun afterTextChanged(s: Editable) {
            // Empty implementation
        }

        open fun onFocusChange(view: View, focus: Boolean) {
            // Empty implementation
        }
    }

    // Stores the current text as a String together with the EditText id, focus and line type.
    public override fun onSaveInstanceState(): Parcelable {
        val ss = SavedState(super.onSaveInstanceState())
        ss.generateViewId = editText.id
        ss.hasFocus = editText.hasFocus()
        ss.lineType = lineType
        ss.text = editText.text.toString()
        return ss
    }

    // Restores the id first, then focus, then the text, which fires the watcher. A saved ERROR
    // re-runs check() so the error tooltip returns. Finally the saved line type is applied over
    // whatever the earlier steps painted.
    public override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        val savedLineType = state.lineType
        editText.id = state.generateViewId

        if (state.hasFocus) {
            editText.requestFocus()
        }

        setInputText(state.text)

        if (savedLineType == LineType.ERROR) {
            check()
        }
        updateLine(savedLineType)
    }

    // The parcel layout is an int id, an int focus flag (1 or 0), the line type name and the text,
    // and the parcel constructor must read them in that same order.
    class SavedState : BaseSavedState {
        var generateViewId = 0
        var lineType = LineType.DEFAULT
        var hasFocus = false
        var text = ""

        /**
         * Constructor called from [SymetiaEditText.onSaveInstanceState]
         */
        constructor(superState: Parcelable?) : super(superState)

        /**
         * Constructor called from [CREATOR]
         */
        private constructor(`in`: Parcel) : super(`in`) {
            generateViewId = `in`.readInt()
            hasFocus = `in`.readInt() != 0

            // The line type is stored by enum name, so renaming a constant breaks restoring state
            // saved under the old name.
            lineType = LineType.valueOf(`in`.readString()!!)

            text = `in`.readString()!!
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(generateViewId)
            out.writeInt(if (hasFocus) 1 else 0)
            out.writeString(lineType.name)
            out.writeString(text)
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Each value selects an underline colour and height in updateLine.
    enum class LineType {
        DEFAULT,
        HIGHLIGHTED,
        ERROR,
        DATA
    }

}
