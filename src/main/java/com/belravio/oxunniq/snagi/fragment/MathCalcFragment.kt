/*
 * Drives a calculator screen: a key grid and a side panel put text into an input field, and "="
 * evaluates that text off the main thread. initData wires all views once the fragment's view
 * exists, loads saved history records through LitePal, and keeps the cursor in the field while
 * holding back the soft keyboard. A CalcThread runs Calculator.calculate and posts its result to
 * the main thread. There the result is displayed, kept in lastResult, saved as a history record
 * and appended to the list. A non-null calcThread marks a calculation in progress.
 */
package com.belravio.oxunniq.snagi.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belravio.oxunniq.snagi.ResIds
import com.belravio.oxunniq.snagi.ad.AdFragment
import com.belravio.oxunniq.snagi.adapter.MathCalcKeyAdapter
import com.belravio.oxunniq.snagi.adapter.MathCalcRecordAdapter
import com.belravio.oxunniq.snagi.calc.engine.Calculator
import com.belravio.oxunniq.snagi.calc.engine.MemoryStore
import com.belravio.oxunniq.snagi.decoration.GridSpacingDecoration
import com.belravio.oxunniq.snagi.entity.MathCalcRecordModel
import com.finch.`is`.formula.R
import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.snackbar.Snackbar
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.QMUIViewPager
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIViewHelper
import org.litepal.LitePal

@SuppressLint("SetTextI18n")
class MathCalcFragment : AdFragment() {
    private lateinit var mAdapter: MathCalcKeyAdapter
    private lateinit var mRecordAdapter: MathCalcRecordAdapter
    /**
     * Set when "=" starts a calculation and cleared only in the posted result callback. It is the
     * busy flag checked by the "=" key and by onDestroyView.
     */
    private var calcThread: Thread? = null
    /**
     * Also set for short results, so a long press shows any finished result.
     */
    private var lastResult: String? = null

    override fun getLayoutResId() = R.layout.fragment_math_calc

    override fun initData() {
        // The help button opens a dialog with the usage text; its only action dismisses it.
        requireView().findViewById<QMUITopBarLayout>(ResIds.topBarLayout).addRightImageButton(R.mipmap.ic_helper, R.id.top_bar_right_image)
            .setOnClickListener {
                QMUIDialog.MessageDialogBuilder(requireContext()).run {
                    setTitle("使用说明")
                    setMessage(R.string.scientific_computing_help)
                    addAction("确定") { dialog, _ -> dialog.dismiss() }
                    show()
                }
            }

        mRecordAdapter = MathCalcRecordAdapter()
        requireView().findViewById<RecyclerView>(ResIds.recyclerCalcRecord).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ResIds.recyclerCalcRecord).adapter = mRecordAdapter
        mRecordAdapter.setNewInstance(LitePal.findAll(MathCalcRecordModel::class.java))
        // Scrolling is skipped when the list is empty, where itemCount - 1 would be -1.
        if (mRecordAdapter.itemCount > 0) {
            requireView().findViewById<RecyclerView>(ResIds.recyclerCalcRecord).scrollToPosition(mRecordAdapter.itemCount - 1)
        }

        // Both focus calls put the cursor in the field, although input comes only from the
        // on-screen keys.
        requireView().findViewById<EditText>(ResIds.etMathCalc).requestFocus()
        requireView().findViewById<EditText>(ResIds.etMathCalc).requestFocusFromTouch()
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Keep the cursor in the input field without showing the system keyboard
        try {
            val cls = EditText::class.java
            // Looked up by reflection; any failure is only printed, and setup continues.
            val setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", Boolean::class.javaPrimitiveType)
            setShowSoftInputOnFocus.isAccessible = true
            setShowSoftInputOnFocus.invoke(requireView().findViewById<EditText>(ResIds.etMathCalc), false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        imm.hideSoftInputFromWindow(requireView().findViewById<EditText>(ResIds.etMathCalc).windowToken, 0)
        // A result too long to show is kept in lastResult and shown whole on a long press.
        requireView().findViewById<TextView>(ResIds.tvCalcResult).setOnLongClickListener {
            // Returns true, consuming the press, only when a result exists; otherwise the long
            // press is not consumed.
            lastResult?.let {
                AlertDialog.Builder(requireContext()).setTitle("运算结果").setMessage(it).setPositiveButton("确定", null).show()
            } != null
        }

        requireView().findViewById<QMUIAlphaImageButton>(ResIds.btnBackspace).setOnClickListener {
            val editable = requireView().findViewById<EditText>(ResIds.etMathCalc).text
            val start = requireView().findViewById<EditText>(ResIds.etMathCalc).selectionStart
            val end = requireView().findViewById<EditText>(ResIds.etMathCalc).selectionEnd
            // With no selection, the one character before the cursor is removed, and nothing
            // happens at position 0; a selection is removed whole.
            if (start == end) {
                if (start == 0) {
                    return@setOnClickListener
                }
                editable.delete(start - 1, start)
            } else {
                editable.delete(start, end)
            }
        }

        mAdapter = MathCalcKeyAdapter().apply {
            addChildClickViewIds(R.id.tv_item)
            // Position 0 and the "=" label are the only special keys; every other label is
            // inserted as text.
            setOnItemChildClickListener { _, view, position ->
                // The first key clears the input and any running calculation
                if (position == 0) {
                    Calculator.stop()
                    requireView().findViewById<TextView>(ResIds.tvCalcState).text = ""
                    requireView().findViewById<TextView>(ResIds.tvCalcResult).text = ""
                    requireView().findViewById<EditText>(ResIds.etMathCalc).setText("")
                } else {
                    // The middle dot on a key label becomes a decimal point before it is compared
                    // or inserted.
                    val item = getItem(position).replace("·", ".")
                    if (item == "=") {
                        // Only one calculation runs at a time. While one is active, "=" shows a
                        // snackbar whose action calls Calculator.stop.
                        if (calcThread == null) {
                            // The expression is read once here, so edits made during the
                            // calculation do not change it.
                            val expression = requireView().findViewById<EditText>(ResIds.etMathCalc).text.toString()
                            calcThread = CalcThread(expression).apply { start() }
                        } else {
                            Snackbar.make(view, "请等待当前运算完成", Snackbar.LENGTH_SHORT).run {
                                setActionTextColor(Color.parseColor("#498CFF"))
                                setAction("停止运算") { Calculator.stop() }
                                show()
                            }
                        }
                    } else {
                        insertText(item)
                    }
                }
            }
        }
        // Six keys per row; the decoration gets the same column count.
        requireView().findViewById<RecyclerView>(ResIds.recyclerKeyboard).layoutManager = GridLayoutManager(context, 6)
        requireView().findViewById<RecyclerView>(ResIds.recyclerKeyboard).addItemDecoration(GridSpacingDecoration(6, QMUIDisplayHelper.dp2px(requireContext(), 14), QMUIDisplayHelper.dp2px(requireContext(), 7)))
        requireView().findViewById<RecyclerView>(ResIds.recyclerKeyboard).adapter = mAdapter

        requireView().findViewById<QMUIAlphaImageButton>(ResIds.btnOpenPanel).setOnClickListener {
            // The mask and the panel open together. Tapping the mask hides it and slides the panel
            // out, and insertText triggers the same path.
            requireView().findViewById<View>(ResIds.vMask).visibility = View.VISIBLE
            QMUIViewHelper.slideIn(requireView().findViewById<ConstraintLayout>(ResIds.clPanel), 200, null, true, QMUIDirection.RIGHT_TO_LEFT)
        }

        requireView().findViewById<View>(ResIds.vMask).setOnClickListener {
            requireView().findViewById<View>(ResIds.vMask).visibility = View.GONE
            QMUIViewHelper.slideOut(requireView().findViewById<ConstraintLayout>(ResIds.clPanel), 200, null, true, QMUIDirection.LEFT_TO_RIGHT)
        }

        // The panel's pages get this fragment, and the tab strip follows the pager.
        requireView().findViewById<QMUIViewPager>(ResIds.viewPager).adapter = MathCalcPanelAdapter(this)
        requireView().findViewById<SlidingTabLayout>(ResIds.slidingTab).setViewPager(requireView().findViewById<QMUIViewPager>(ResIds.viewPager))
    }

    override fun onDestroyView() {
        // A calculation still running is stopped; its result finds no view and is dropped.
        if (calcThread != null) Calculator.stop()
        super.onDestroyView()
    }

    /**
     * Inserts at the cursor or replaces the selection; selecting "12" in "12+3" and inserting "4"
     * gives "4+3". It then closes the side panel, if open, by clicking the mask.
     */
    fun insertText(str: String) {
        val start = requireView().findViewById<EditText>(ResIds.etMathCalc).selectionStart
        val end = requireView().findViewById<EditText>(ResIds.etMathCalc).selectionEnd
        val editable = requireView().findViewById<EditText>(ResIds.etMathCalc).text
        if (start == end) {
            editable.insert(start, str)
        } else {
            editable.replace(start, end, str)
        }
        if (requireView().findViewById<View>(ResIds.vMask).visibility == View.VISIBLE) {
            requireView().findViewById<View>(ResIds.vMask).performClick()
        }
    }

    inner class CalcThread(private val expression: String) : Thread(), Runnable {
        override fun run() {
            // The start time is taken on the worker thread and the end time inside the posted
            // runnable, so the reported duration includes the wait for the main thread.
            val st = System.currentTimeMillis()
            // Result is [value, flag]; the flag "true" means the value is shown as is
            val strings = Calculator.calculate(expression.replace("÷", "/").replace("×", "•"))
            // The UI may only be touched on the main thread; once the view is gone the result is
            // dropped.
            activity.runOnUiThread {
                // Returns before touching any view once the view is gone.
                if (view == null) return@runOnUiThread
                val et = System.currentTimeMillis()
                requireView().findViewById<TextView>(ResIds.tvCalcState).text = "运算结束，耗时 ${et - st} 毫秒"
                // Values flagged "true" are shown directly and skip MemoryStore. Other values are
                // stored there and shown only if their UTF-8 byte length is at most 1000; 1001
                // ASCII digits show the placeholder instead.
                if (strings[1] == "true") {
                    requireView().findViewById<TextView>(ResIds.tvCalcResult).text = strings[0]
                } else {
                    MemoryStore.store(strings[0])
                    if (strings[0].toByteArray().size > 1000) {
                        requireView().findViewById<TextView>(ResIds.tvCalcResult).text = "数值太大，请长按此处显示结果"
                    } else {
                        requireView().findViewById<TextView>(ResIds.tvCalcResult).text = strings[0]
                    }
                }
                // Because calcThread is cleared here, on the main thread, "=" can start the next
                // calculation only after this result has been applied.
                lastResult = strings[0]
                calcThread = null

                // The record stores the expression as typed, before the ÷ and × rewrite, then "="
                // and the value. It is saved through LitePal, appended to the list, and scrolled
                // into view.
                MathCalcRecordModel().apply {
                    content = "$expression=${strings[0]}"
                    save()
                    mRecordAdapter.addData(this)
                    requireView().findViewById<RecyclerView>(ResIds.recyclerCalcRecord).scrollToPosition(mRecordAdapter.itemCount - 1)
                }
            }
        }

    }

}
