/*
 * Builds a TextInputLayout around its own read-only EditText and switches the floating hint
 * between two looks. The constructor chain ends in init, which reads custom attributes (or uses
 * the same defaults without them), configures the field, adds it as a child and listens for text.
 * Non-empty text calls setFloatLabelActive, setFloatLabelDeActivate restores the resting look, and
 * getEditText hands out the field built here.
 */
package com.renmetix.app.entertainment.customView

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.util.PhoneSizeUtil

class CustomTextInputLayout: TextInputLayout {
    private lateinit var mEditText: EditText

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr:Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val maxLineCount: Int
        val maxInputCount: Int
        val isSingleLine: Boolean
        val imeOptions: Int
        val inputType: Int
        val cursorVisible: Boolean
        val isFocusable: Boolean

        // Defaults match in both branches: 50 lines, 1000 characters, not single-line, cursor
        // visible, focusable, imeOptions 6 and inputType 1.
        if(attrs != null) {
            val arr = context.obtainStyledAttributes(attrs, R.styleable.TextInputLayout, defStyleAttr, 0)
            maxLineCount = arr.getInt(R.styleable.TextInputLayout_maxLineCount, 50)
            maxInputCount = arr.getInt(R.styleable.TextInputLayout_maxInputCount, 1000)
            isSingleLine = arr.getBoolean(R.styleable.TextInputLayout_isSingleLine, false)
            imeOptions = arr.getInt(R.styleable.TextInputLayout_imeOptions, 6)
            arr.getBoolean(R.styleable.TextInputLayout_disable, false)
            cursorVisible = arr.getBoolean(R.styleable.TextInputLayout_cursorVisible, true)
            isFocusable = arr.getBoolean(R.styleable.TextInputLayout_isFocusable, true)
            inputType = arr.getInteger(R.styleable.TextInputLayout_inputType, 1)
            arr.recycle()
        }
        else {
            imeOptions = 6
            cursorVisible = true
            isSingleLine = false
            maxInputCount = 1000
            maxLineCount = 50
            isFocusable = true
            inputType = 1
        }

        mEditText = EditText(context)
        mEditText.background = null
        mEditText.isSingleLine = isSingleLine
        mEditText.imeOptions = imeOptions
        mEditText.letterSpacing = 0.06f
        mEditText.isFocusable = isFocusable
        mEditText.isCursorVisible = cursorVisible
        mEditText.maxLines = maxLineCount
        mEditText.inputType = inputType

        // Replacing the filter array leaves only this cap of maxInputCount characters.
        mEditText.filters = arrayOf(InputFilter.LengthFilter(maxInputCount))

        //下方間隙
        mEditText.setPadding(0, 0, 0, context.resources.getDimensionPixelSize(R.dimen._5dp).toFloat().div(PhoneSizeUtil.getInstance(context)?.displayMetrics?.density!!).toInt())

        //輸入框文字顏色
        mEditText.setTextColor(ContextCompat.getColor(context, R.color.black))

        //輸入框文字大小 20dp
        val textSize = context.resources.getDimensionPixelSize(R.dimen._20dp).toFloat().div(PhoneSizeUtil.getInstance(context)?.displayMetrics?.density!!)
        // The same division gives the size in sp: 60 px at density 3 becomes 20.
        mEditText.textSize = textSize

        //輸入框不可編輯，只顯示一行文字
        mEditText.isEnabled = false
        // From here the field is forced single-line with an end ellipsis and no key listener,
        // overriding isSingleLine from the attributes; editing is already disabled just above.
        mEditText.isSingleLine = true
        mEditText.ellipsize = TextUtils.TruncateAt.END
        mEditText.keyListener = null

        addView(mEditText)

        hintTextColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color7c7c7c))
        mEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only non-empty text activates the label; clearing the text leaves the active
                // look until setFloatLabelDeActivate is called.
                if("" != s.toString()) setFloatLabelActive()
            }
        })
    }

    fun setFloatLabelActive() {
        // Both label setters post with the same 100 ms delay, so calls take effect on the UI
        // thread in the order made, and the last one wins.
        postDelayed({
            context?.let {
                // 輸入框 hint 顏色
                defaultHintTextColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.tool_bar_title
                    )
                )
                // The 10 px top margin shifts the text down while active; deactivating replaces
                // these params with ones that have no margin.
                val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                //10單位為px
                params.setMargins(
                    0,
                    10,
                    0,
                    0
                )
                mEditText.layoutParams = params
                setHintTextAppearance(R.style.TextInputLayoutActive)
            }
        }, 100)
    }

    fun setFloatLabelDeActivate() {
        postDelayed({
            context?.let {
                val hintColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.color7c7c7c
                    )
                )

                val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                mEditText.layoutParams = params
                setDefaultHintTextColor(hintColor)
                setHintTextAppearance(R.style.TextInputLayoutDeActivate)
            }
        }, 100)
    }

    /**
     * Returns the field built in init as non-null rather than whatever the superclass would look
     * up; calling it before init assigns mEditText throws.
     */
    override fun getEditText() : EditText {
        return mEditText
    }
}
