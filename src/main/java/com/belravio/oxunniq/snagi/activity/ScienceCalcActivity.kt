/*
 * A scientific calculator screen in which a six-column grid of icon keys edits a single-line
 * EditText, and the system soft keyboard is suppressed. Each key that inserts text also starts a
 * background thread, unless one is already running. That thread evaluates the expression with
 * Calculator.calculate and posts the result back to the UI thread. The worker field is the one
 * shared slot for these threads: it is set when a thread starts and set back to null on the UI
 * thread when the thread finishes. The memory keys chain two threads, where AccumulateThread
 * evaluates the input and then starts ChainThread to add it to or subtract it from accumulator.
 * The "=" key sets isAnimationPending, so the next finished result is moved from the output view
 * into the input with an animation.
 */
package com.belravio.oxunniq.snagi.activity

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belravio.oxunniq.snagi.App
import com.belravio.oxunniq.snagi.ResIds
import com.belravio.oxunniq.snagi.ad.AdActivity
import com.belravio.oxunniq.snagi.adapter.JsqIconAdapter
import com.belravio.oxunniq.snagi.calc.CalculatorKeys
import com.belravio.oxunniq.snagi.calc.InputEditor
import com.belravio.oxunniq.snagi.calc.engine.Calculator
import com.belravio.oxunniq.snagi.calc.engine.MemoryStore
import com.belravio.oxunniq.snagi.decoration.GridSpacingDecoration
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.finch.`is`.formula.R
import com.google.android.material.snackbar.Snackbar
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import java.lang.reflect.Method

class ScienceCalcActivity : AdActivity() {

    /**
     * Holds the evaluation thread that is running, or null when none is. It is assigned and
     * cleared only from click handlers and runOnUiThread callbacks, so it is read and written on
     * the UI thread.
     */
    private var worker: Thread? = null
    /**
     * Chooses which icon list the keypad shows; the "2nd" key flips it.
     */
    private var secondMode = false
    /**
     * Gates the MR key and the visibility of the text_mr indicator.
     */
    var isMemoryStored = false
    /**
     * Set by "=" and read when an EvalThread or ChainThread finishes; playInputAnimation clears
     * it.
     */
    var isAnimationPending = false
    /**
     * Memory value kept as expression text, so it can be joined into a new expression; for example
     * "0", "+" and "12" give "0+12".
     */
    var accumulator = "0"

    private lateinit var buttonAdapter: JsqIconAdapter
    /**
     * Latest result text, shown in full by the long-press dialog on the output view.
     */
    private var lastResult: String? = null

    // ---------- 初始化 ----------

    override fun getLayoutId() = R.layout.fragment_tab3

    override fun initViews() {
        findViewById<QMUITopBarLayout>(ResIds.topbar).setTitle("科学计算器")
        findViewById<QMUITopBarLayout>(ResIds.topbar).addLeftBackImageButton().setOnClickListener { finish() }

        initKeypad()
        initInput()
    }

    private fun initInput() {
        val inputEditor = InputEditor.create(findViewById(ResIds.editText)).apply {
            setTextSize(28f)
            setMaxLines(1)
        }
        // Focusing the field keeps its cursor visible, so inserts land where the user expects.
        findViewById<EditText>(ResIds.editText).requestFocus()
        findViewById<EditText>(ResIds.editText).requestFocusFromTouch()

        findViewById<EditText>(ResIds.editText).addTextChangedListener(ExpressionTextWatcher())
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // setShowSoftInputOnFocus(false) is called by reflection so that focusing the field does
        // not open the input method; any exception is printed and ignored, and the keyboard is
        // then also hidden explicitly.
        try {
            val method: Method = EditText::class.java.getMethod("setShowSoftInputOnFocus", Boolean::class.java)
            method.setAccessible(true)
            method.invoke(findViewById<EditText>(ResIds.editText), false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 也可以屏蔽软键盘
        imm.hideSoftInputFromWindow(findViewById<EditText>(ResIds.editText).getWindowToken(), 0)
        // A tap copies the output text, but only when it is non-empty.
        findViewById<TextView>(ResIds.text_out).setOnClickListener {
            val s = findViewById<TextView>(ResIds.text_out).text.toString()
            if (s.length > 0) {
                App.getInstance().copyText(s)
            }
        }
        // Returning true consumes the long press, so it is not also handled as a click.
        findViewById<TextView>(ResIds.text_out).setOnLongClickListener(View.OnLongClickListener {
            AlertDialog.Builder(activity)
                .setTitle("运算结果")
                .setMessage(lastResult).setPositiveButton("确定", null)
                .show()
            true
        })
    }

    private fun initKeypad() {
        findViewById<RecyclerView>(ResIds.rv).apply {
            // Six columns per row, with the two spacing values of 14dp and 7dp converted to pixels
            // for the decoration.
            layoutManager = GridLayoutManager(activity, 6)
            addItemDecoration(GridSpacingDecoration(6, QMUIDisplayHelper.dp2px(context, 14), QMUIDisplayHelper.dp2px(context, 7)))
        }

        buttonAdapter = JsqIconAdapter().apply {
            findViewById<RecyclerView>(ResIds.rv).adapter = this
            // Each item is a drawable resource id, and the click handler dispatches on that id
            // rather than on the position, so swapping lists for "2nd" mode keeps every key's
            // action.
            setNewInstance(CalculatorKeys.instance.iconIds)
            addChildClickViewIds(R.id.iv)
            setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // A return inside this when exits onItemChildClick, which ends handling for
                    // that key.
                    when (buttonAdapter.getItem(position)) {
                        // Memory is reset to "0" and the flag is cleared, so the visibility
                        // expression always yields GONE here.
                        R.mipmap.jsq_01 -> {
                            // MC
                            accumulator = "0"
                            isMemoryStored = false // clear memory at the same time
                            findViewById<TextView>(ResIds.text_mr).visibility = if (isMemoryStored) View.VISIBLE else View.GONE
                        }

                        // The indicator is shown at once, before the evaluation ends; if a thread
                        // is busy, a Snackbar offers Calculator.stop instead of queuing the key.
                        R.mipmap.jsq_02 -> {
                            // M+
                            isMemoryStored = true
                            findViewById<TextView>(ResIds.text_mr).visibility = View.VISIBLE

                            if (worker == null) {
                                val expression = findViewById<EditText>(ResIds.editText).text.toString()
                                // true selects addition in AccumulateThread, and false in the M-
                                // branch selects subtraction.
                                worker = AccumulateThread(expression, true)
                                worker?.start()
                            } else {
                                Snackbar.make(
                                    view,
                                    "请等待当前运算完成",
                                    Snackbar.LENGTH_SHORT
                                )
                                    .setAction("停止运算") { Calculator.stop() }.show()
                            }

                        }

                        R.mipmap.jsq_03 -> {
                            // M-
                            isMemoryStored = true
                            findViewById<TextView>(ResIds.text_mr).visibility = View.VISIBLE

                            if (worker == null) {
                                val expression = findViewById<EditText>(ResIds.editText).text.toString()
                                worker = AccumulateThread(expression, false)
                                worker?.start()
                            } else {
                                Snackbar.make(
                                    view,
                                    "请等待当前运算完成",
                                    Snackbar.LENGTH_SHORT
                                )
                                    .setAction("停止运算") { Calculator.stop() }.show()
                            }
                        }

                        // Does nothing until M+ or M- has run; otherwise the memory text is
                        // inserted at the cursor through appendInput, which also triggers an
                        // evaluation.
                        R.mipmap.jsq_04 -> {
                            // MR
                            if (!isMemoryStored) {
                                return
                            }
                            appendInput(accumulator)
                        }

                        // Stops any running calculation and clears the input; worker is not reset
                        // here, so it stays set until that thread's callback runs.
                        R.mipmap.jsq_05 -> {
                            // C
                            Calculator.stop()
                            findViewById<EditText>(ResIds.editText).setText("")
                        }

                        // With no selection, deletes the character before the cursor, and does
                        // nothing at position 0; for example, a cursor at 3 in "123" deletes index
                        // 2 and leaves "12". With a selection, deletes the selected range.
                        R.mipmap.jsq_06 -> {
                            // BACK
                            var start: Int = findViewById<EditText>(ResIds.editText).getSelectionStart()
                            val end: Int = findViewById<EditText>(ResIds.editText).getSelectionEnd()
                            val text: Editable =
                                findViewById<EditText>(ResIds.editText).text

                            if (start == end) {
                                if (start == 0) return
                                start--
                                text.delete(start, end)
                            } else {
                                text.delete(start, end)
                            }
                        }

                        R.mipmap.jsq_07 -> appendInput("9")
                        R.mipmap.jsq_08 -> appendInput("8")
                        R.mipmap.jsq_09 -> appendInput("7")
                        R.mipmap.jsq_10 -> appendInput("+")
                        R.mipmap.jsq_11 -> appendInput("-")
                        R.mipmap.jsq_12 -> appendInput("*")
                        R.mipmap.jsq_13 -> appendInput("6")
                        R.mipmap.jsq_14 -> appendInput("5")
                        R.mipmap.jsq_15 -> appendInput("4")
                        R.mipmap.jsq_16 -> appendInput("0")
                        R.mipmap.jsq_17 -> appendInput(".")
                        R.mipmap.jsq_18 -> appendInput("/")
                        R.mipmap.jsq_19 -> appendInput("3")
                        R.mipmap.jsq_20 -> appendInput("2")
                        R.mipmap.jsq_21 -> appendInput("1")
                        R.mipmap.jsq_22 -> appendInput("e")
                        R.mipmap.jsq_23 -> appendInput("ln()")
                        R.mipmap.jsq_24 -> appendInput("log()")
                        R.mipmap.jsq_25 -> appendInput("√")
                        R.mipmap.jsq_26 -> appendInput("sin()")
                        R.mipmap.jsq_27 -> appendInput("cos()")
                        R.mipmap.jsq_28 -> appendInput("tan()")
                        R.mipmap.jsq_29 -> appendInput("^")
                        R.mipmap.jsq_30 -> appendInput("π")
                        R.mipmap.jsq_31 -> appendInput("%")
                        R.mipmap.jsq_32 -> appendInput("log()")
                        R.mipmap.jsq_33 -> appendInput("(")
                        R.mipmap.jsq_34 -> appendInput(")")
                        R.mipmap.jsq_37 -> appendInput("asin()")
                        R.mipmap.jsq_38 -> appendInput("acos()")
                        R.mipmap.jsq_39 -> appendInput("atan()")
                        // Toggles the mode and reloads the adapter with the matching icon list.
                        R.mipmap.jsq_35 -> {
                            // 2nd
                            secondMode = !secondMode
                            buttonAdapter.setNewInstance(
                                if (secondMode) CalculatorKeys.instance.iconIdsReordered else CalculatorKeys.instance.iconIds
                            )
                        }

                        R.mipmap.jsq_36 -> {
                            // =
                            isAnimationPending = true

                            if (worker != null) {
                                Snackbar.make(
                                    view,
                                    "请等待当前运算完成",
                                    Snackbar.LENGTH_SHORT
                                )
                                    .setAction("停止运算") { Calculator.stop() }.show()
                                return
                            }

                            val expression = findViewById<EditText>(ResIds.editText).text.toString()
                            worker = EvalThread(expression)
                            worker?.start()
                        }
                    }
                }
            })
        }

    }

    ///////////////////////////////////////////// Private Methods /////////////////////////////////////////////

    private fun appendInput(text: String?) {
        // Replaces a selected range or inserts at the cursor, then evaluates the whole text. While
        // a thread is busy, the edit is not evaluated until a later key starts a new thread.
        val start = findViewById<EditText>(ResIds.editText).selectionStart
        val end = findViewById<EditText>(ResIds.editText).selectionEnd

        if (start == end) {
            findViewById<EditText>(ResIds.editText).text.insert(start, text)
        } else {
            findViewById<EditText>(ResIds.editText).text.replace(start, end, text)
        }

        if (worker != null) {
            return
        }
        worker = EvalThread(findViewById<EditText>(ResIds.editText).text.toString())
        worker?.start()
    }

    /**
     * Clears the pending flag and plays one AnimationSet on both the input and its scroll view:
     * alpha goes from 0.1 to 1, and Y moves from -100 to 1 pixels, over 1000 ms.
     */
    fun playInputAnimation() {
        isAnimationPending = false

        //淡入动画
        val alphaAnimation = AlphaAnimation(0.1f, 1f)

        //从上方向下移入
        val translateAnimation = TranslateAnimation(1f, 1f, -100f, 1f)

        val animationSet = AnimationSet(true)
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(alphaAnimation)
        animationSet.duration = 1000

        findViewById<EditText>(ResIds.editText).startAnimation(animationSet)
        findViewById<HorizontalScrollView>(ResIds.scrollView).startAnimation(animationSet)
    }

    /////////////////////////////////////////// Inner Class /////////////////////////////////////////////

    inner class EvalThread(private val expression: String) : Thread() {

        /**
         * Runs Calculator.calculate off the UI thread and applies its two-element result on the UI
         * thread. When result[1] is "true", the text is only displayed; otherwise it is also
         * passed to MemoryStore.store. In both cases lastResult is updated and worker is freed.
         */
        override fun run() {
            val result = Calculator.calculate(expression)

            runOnUiThread(Runnable {
                if ((result[1] == "true")) {
                    findViewById<TextView>(ResIds.text_out).text = result[0]
                } else {
                    MemoryStore.store(result[0])
                    findViewById<TextView>(ResIds.text_out).text = result[0]
                }

                lastResult = result[0]

                //运算完毕
                worker = null

                //延迟显示到输入框
                if (isAnimationPending) {
                    // setText replaces the whole input, so ExpressionTextWatcher moves the cursor
                    // to the end of the moved result.
                    val s = findViewById<TextView>(ResIds.text_out).text
                    findViewById<TextView>(ResIds.text_out).text = ""
                    findViewById<EditText>(ResIds.editText).setText(s)

                    playInputAnimation()
                }
            })
        }
    }

    /**
     * Evaluates the current input, then combines the value with accumulator using "+" when
     * addition is true and "-" when it is false.
     */
    inner class AccumulateThread(private val expression: String, private var addition: Boolean) : Thread() {

        fun isAddition(): Boolean = addition

        override fun run() {
            val result = Calculator.calculate(expression)

            runOnUiThread(Runnable {
                if ((result[1] == "true")) {
                    findViewById<TextView>(ResIds.text_out).text = result[0]
                } else {
                    // accumulate
                    if (isAddition()) {
                        // worker is replaced from inside the UI callback, so the identity check
                        // below leaves the new ChainThread in the slot.
                        worker = ChainThread(accumulator + "+" + result[0])
                        worker?.start()
                    } else {
                        worker = ChainThread(accumulator + "-" + result[0])
                        worker?.start()
                    }
                }

                //运算完毕
                // A ChainThread started above stays the worker until it ends.
                if (worker === this@AccumulateThread) worker = null
            })
        }
    }

    /**
     * Evaluates a memory expression such as "0+12". When result[1] is not "true", the value
     * becomes the new accumulator; otherwise the text is shown in the output view.
     */
    inner class ChainThread(private val expression: String) : Thread() {

        override fun run() {
            val result = Calculator.calculate(expression)

            runOnUiThread(Runnable {
                if ((result[1] == "true")) {
                    findViewById<TextView>(ResIds.text_out).text = result[0]
                } else {
                    accumulator = result[0]
                }

                //运算完毕
                worker = null

                //延迟显示到输入框
                if (isAnimationPending) {
                    val s = findViewById<TextView>(ResIds.text_out).text
                    findViewById<TextView>(ResIds.text_out).text = ""
                    findViewById<EditText>(ResIds.editText).setText(s)

                    playInputAnimation()
                }
            })
        }
    }

    /**
     * When a key inserts a function with empty parentheses, such as "sin()", puts the cursor between
     * them so the argument is typed inside; when the whole text is replaced, such as by a result
     * moved into the input, puts the cursor at its end so the next keys continue from it.
     */
    class ExpressionTextWatcher : TextWatcher {
        /**
         * Position to place the cursor at after the change, or -1 to leave the selection alone. It
         * is computed in onTextChanged and applied in afterTextChanged, once the edit is complete.
         */
        private var cursor = -1

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Inserting "sin()" at 3 gives start 3 and count 5, ending in "()", so the cursor goes
            // to 3 + 5 - 1 = 7, between the parentheses. setText("42") gives start 0 and count 2,
            // equal to the length, so the cursor goes to 2. Typing "5" after "12" gives count 1,
            // so the result is -1. Since count must exceed 2, a two-character "()" is not handled
            // by the first case.
            cursor = if (count > 2 && s.subSequence(start, start + count).endsWith("()")) start + count - 1 else if (start == 0 && count == s.length) count else -1
        }

        override fun afterTextChanged(s: Editable) {
            if (cursor >= 0) {
                Selection.setSelection(s, cursor)
            }
        }
    }
}
