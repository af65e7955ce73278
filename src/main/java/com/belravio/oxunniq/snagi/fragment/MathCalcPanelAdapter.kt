package com.belravio.oxunniq.snagi.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import androidx.viewpager.widget.PagerAdapter
import com.belravio.oxunniq.snagi.ResIds
import com.belravio.oxunniq.snagi.calc.CalculatorKeys

/**
 * The pages of MathCalcFragment's side panel, built from CalculatorKeys' tables: functions (name and
 * short title), constants (symbol and name) and the hex keypad. A tap inserts the item into the
 * input (a function as "name()"); the keypad's AC clears the input and DEL deletes like backspace.
 */
class MathCalcPanelAdapter(private val fragment: MathCalcFragment) : PagerAdapter() {
    /**
     * The order must match the positions instantiateItem handles: 0 functions, 1 constants, 2 the
     * keypad.
     */
    private val titles = arrayOf("函数", "常量", "十六进制")

    override fun getCount() = titles.size

    override fun getPageTitle(position: Int) = titles[position]

    /**
     * instantiateItem returns the page view itself, so the view is its own key.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val keys = CalculatorKeys.instance
        val labels = when (position) {
            0 -> keys.functionHelp.map { "${it[0]}  ${it[1]}" }
            1 -> keys.constants.map { "${it[0]}  ${it[1]}" }
            else -> keys.hexKeys
        }
        // The keypad is a five-column grid; the two tables are plain lists.
        val page: AbsListView = if (position == 2) GridView(container.context).apply { numColumns = 5 } else ListView(container.context)
        page.adapter = ArrayAdapter(container.context, android.R.layout.simple_list_item_1, labels)
        // Labels keep their table's order, so the tapped index picks the same row in the table it
        // came from.
        page.setOnItemClickListener { _, _, index, _ ->
            when (position) {
                0 -> fragment.insertText(keys.functionHelp[index][0] + "()")
                1 -> fragment.insertText(keys.constants[index][0])
                else -> when (keys.hexKeys[index]) {
                    "AC" -> fragment.requireView().findViewById<EditText>(ResIds.etMathCalc).setText("")
                    "DEL" -> fragment.requireView().findViewById<View>(ResIds.btnBackspace).performClick()
                    else -> fragment.insertText(keys.hexKeys[index])
                }
            }
        }
        // The pager expects the page added to the container here; destroyItem removes it again.
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
