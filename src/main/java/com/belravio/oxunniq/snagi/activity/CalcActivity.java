/*
 * A one-operation calculator: key taps append to a single text field, and the field is evaluated
 * with float arithmetic whenever an operator, percent or equals is pressed. Pressing an operator
 * evaluates what is already there before appending the new sign, so in use the field holds one
 * operation at a time, such as "12+3". evaluate splits that operation on its operator and replaces
 * it with the float result. appendDot and evaluate look for operators in the same order (÷, ×, -,
 * +), and every handler fetches views through a shared lazy cache.
 */
package com.belravio.oxunniq.snagi.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belravio.oxunniq.snagi.ResIds;
import com.belravio.oxunniq.snagi.ad.AdActivity;
import com.finch.is.formula.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.List;

/**
 * 计算器
 */
public final class CalcActivity extends AdActivity {
    /**
     * Maps a boxed view id to its looked-up view; getView creates it on first use.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calc;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) getView(ResIds.topBar)).setTitle("计算器");
        ((QMUITopBarLayout) getView(ResIds.topBar)).addLeftBackImageButton().setOnClickListener(v -> finish());

        showBanner((FrameLayout) getView(ResIds.ad_container_first), (FrameLayout) getView(ResIds.ad_container_second));
    }

    /**
     * Looks a view up once and then serves it from viewCache. An id that findViewById cannot
     * resolve is stored as null, so it is looked up again on every call.
     */
    public View getView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    /**
     * Dispatches a keypad click by comparing the clicked view with the cached key views in turn.
     */
    public final void calcBtnClick(View v) {
        // The del key clears the whole expression.
        if (Intrinsics.areEqual(v, getView(ResIds.tv_del))) {
            TextView tv_calc = (TextView) this.getView(ResIds.tv_calc);
            tv_calc.setText("");
        } else {
            // iv_reverse deletes the last character, and a field of one character or less becomes
            // empty. For example, "12+3" becomes "12+". The scroll view is then moved to the
            // bottom.
            if (Intrinsics.areEqual(v, getView(ResIds.iv_reverse))) {
                if (((TextView) getView(ResIds.tv_calc)).length() > 1) {
                    TextView textView = (TextView) getView(ResIds.tv_calc);
                    textView.setText(textView.getText().subSequence(0, ((TextView) getView(ResIds.tv_calc)).length() - 1));
                } else {
                    TextView textView = (TextView) getView(ResIds.tv_calc);
                    textView.setText("");
                }
                ((ScrollView) getView(ResIds.scroll_calc)).post(new CalcActivity.ScrollToBottomRunnable(this));
            } else if (!Intrinsics.areEqual(v, getView(ResIds.tv_1))
                    && !Intrinsics.areEqual(v, getView(ResIds.tv_2))
                        && !Intrinsics.areEqual(v, getView(ResIds.tv_3))
                            && !Intrinsics.areEqual(v, getView(ResIds.tv_4))
                                && !Intrinsics.areEqual(v, getView(ResIds.tv_5))
                                    && !Intrinsics.areEqual(v, getView(ResIds.tv_6))
                                        && !Intrinsics.areEqual(v, getView(ResIds.tv_7))
                                            && !Intrinsics.areEqual(v, getView(ResIds.tv_8))
                                                && !Intrinsics.areEqual(v, getView(ResIds.tv_9))
                                                    && !Intrinsics.areEqual(v, getView(ResIds.tv_0))
                                                        && !Intrinsics.areEqual(v, getView(ResIds.tv_1))) {
                // Reached only for non-digit keys; digit keys append their own label text in the
                // last branch below and scroll to the bottom.
                if (Intrinsics.areEqual(v, getView(ResIds.tv_point))) {
                    this.appendDot();
                } else if (Intrinsics.areEqual(v, getView(ResIds.tv_percent))) {
                    // Percent evaluates first so the field holds one number before it is divided
                    // by 100; a field that is still not one number (such as a lone "-") shows the
                    // error tip and keeps its input.
                    if (((TextView) getView(ResIds.tv_calc)).length() > 0) {
                        this.evaluate();
                        TextView result = (TextView) getView(ResIds.tv_calc);
                        String input = result.getText().toString();
                        try {
                            // Example: "50" passes through evaluate unchanged and becomes "0.5";
                            // "20+30" first evaluates to "50.0" and then also becomes "0.5".
                            result.setText(String.valueOf(Float.parseFloat(input) / 100.0F));
                        } catch (NumberFormatException e) {
                            showErrorTip((QMUITopBarLayout) this.getView(ResIds.topBar), "操作异常");
                        }
                    }
                } else if (!Intrinsics.areEqual(v, getView(ResIds.tv_division))) {
                    if (Intrinsics.areEqual(v, getView(ResIds.tv_multiplication))) {
                        if (((TextView) getView(ResIds.tv_calc)).length() <= 0) {
                            return;
                        }

                        // Evaluating first turns "12+3" into "15.0" before "×" is appended, giving
                        // "15.0×". A second operator in a row also goes through evaluate: "5+"
                        // loses its trailing "+" and becomes "5×", so the sign is replaced rather
                        // than doubled.
                        this.evaluate();
                        ((TextView) this.getView(ResIds.tv_calc)).append("×");
                    } else if (Intrinsics.areEqual(v, getView(ResIds.tv_minus))) {
                        if (((TextView) getView(ResIds.tv_calc)).length() <= 0) {
                            return;
                        }

                        // The minus key needs a non-empty field and deletion only trims the end,
                        // so a leading minus sign only comes from a negative result.
                        this.evaluate();
                        ((TextView) this.getView(ResIds.tv_calc)).append("-");
                    } else if (!Intrinsics.areEqual(v, getView(ResIds.tv_plus))) {
                        // Equals only evaluates; it appends nothing.
                        if (Intrinsics.areEqual(v, getView(ResIds.tv_equal))) {
                            this.evaluate();
                        }
                    } else {
                        if (((TextView) getView(ResIds.tv_calc)).length() <= 0) {
                            return;
                        }

                        this.evaluate();
                        ((TextView) this.getView(ResIds.tv_calc)).append("+");
                    }
                } else {
                    // Same guard as the other operators: an empty field has nothing to divide.
                    if (((TextView) getView(ResIds.tv_calc)).length() <= 0) {
                        return;
                    }

                    this.evaluate();
                    ((TextView) this.getView(ResIds.tv_calc)).append("÷");
                }
            } else {
                ((TextView) this.getView(ResIds.tv_calc)).append(((QMUIAlphaTextView) v).getText().toString());
                ((ScrollView) this.getView(ResIds.scroll_calc)).post(new CalcActivity.ScrollToBottomRunnable(this));
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private final void evaluate() {
        // An empty field has nothing to evaluate, and this check also keeps substring(1) below
        // from running on an empty string, which would throw.
        if (((TextView) this.getView(ResIds.tv_calc)).length() == 0) {
            return;
        }
        // Operators are tested in the order ÷, ×, -, +, and only the first one found is evaluated.
        // When the field ends with its operator there is no second operand, so the operator is
        // dropped instead; this is what lets a new operator key replace an old one.
        try {
            if (StringsKt.contains(((TextView) this.getView(ResIds.tv_calc)).getText().toString(), "÷", false)) {
                if (StringsKt.endsWith(((TextView) this.getView(ResIds.tv_calc)).getText().toString(), "÷", false)) {
                    TextView textView = (TextView) this.getView(ResIds.tv_calc);
                    // replace removes every "÷" in the field, not only the trailing one.
                    textView.setText(StringsKt.replace(((TextView) this.getView(ResIds.tv_calc)).getText().toString(), "÷", "", false));
                } else {
                    // Example: "7.5÷2" splits into "7.5" and "2" and becomes "3.75". Float
                    // division by zero does not throw, so "5÷0" becomes "Infinity", which
                    // parseFloat can read back later.
                    List split = StringsKt.split(((TextView) this.getView(ResIds.tv_calc)).getText().toString(), new String[]{"÷"}, false, 0);
                    TextView textView = (TextView) this.getView(ResIds.tv_calc);
                    // Only the first two split parts are used.
                    textView.setText(String.valueOf(Float.parseFloat((String) split.get(0)) / Float.parseFloat((String) split.get(1))));
                }
            } else if (StringsKt.contains(((TextView) this.getView(ResIds.tv_calc)).getText().toString(), "×", false)) {
                if (StringsKt.endsWith(((TextView) this.getView(ResIds.tv_calc)).getText().toString(), "×", false)) {
                    TextView textView = (TextView) this.getView(ResIds.tv_calc);
                    textView.setText(StringsKt.replace(((TextView) this.getView(ResIds.tv_calc)).getText().toString(), "×", "", false));
                } else {
                    List split = StringsKt.split(((TextView) this.getView(ResIds.tv_calc)).getText().toString(), new String[]{"×"}, false, 0);
                    TextView textView = (TextView) this.getView(ResIds.tv_calc);
                    // Example: "1.5×4" becomes "6.0".
                    textView.setText(String.valueOf(Float.parseFloat((String) split.get(0)) * Float.parseFloat((String) split.get(1))));
                }
            } else if (StringsKt.contains(((TextView) this.getView(ResIds.tv_calc)).getText().toString().substring(1), "-", false)) {
                // The first character belongs to the first operand (it may be its minus sign), so
                // the minus operator is looked for after it.
                if (StringsKt.endsWith(((TextView) this.getView(ResIds.tv_calc)).getText().toString(), "-", false)) {
                    TextView textView = (TextView) this.getView(ResIds.tv_calc);
                    // removeSuffix drops only the trailing "-", so a negative first operand such
                    // as "-5-" keeps its sign and becomes "-5".
                    textView.setText(StringsKt.removeSuffix(((TextView) this.getView(ResIds.tv_calc)).getText().toString(), "-"));
                } else {
                    List split = StringsKt.split(((TextView) this.getView(ResIds.tv_calc)).getText().toString().substring(1), new String[]{"-"}, false, 0);
                    TextView textView = (TextView) this.getView(ResIds.tv_calc);
                    // The skipped first character is joined back onto the first part. Example
                    // "-5-3": substring(1) is "5-3", the split gives "5" and "3", the first
                    // operand is "-" + "5", and the result is "-8.0".
                    textView.setText(String.valueOf(Float.parseFloat(((TextView) this.getView(ResIds.tv_calc)).getText().charAt(0) + (String) split.get(0)) - Float.parseFloat((String) split.get(1))));
                }
            } else {
                // With no operator at all, such as a plain number or a negative result like
                // "-8.0", the field is left unchanged.
                if (!StringsKt.contains(((TextView) this.getView(ResIds.tv_calc)).getText().toString(), "+", false)) {
                    return;
                }

                if (StringsKt.endsWith(((TextView) this.getView(ResIds.tv_calc)).getText().toString(), "+", false)) {
                    TextView textView = (TextView) this.getView(ResIds.tv_calc);
                    textView.setText(StringsKt.replace(((TextView) this.getView(ResIds.tv_calc)).getText().toString(), "+", "", false));
                } else {
                    List split = StringsKt.split(((TextView) this.getView(ResIds.tv_calc)).getText().toString(), new String[]{"+"}, false, 0);
                    TextView textView = (TextView) this.getView(ResIds.tv_calc);
                    // Example: "12+3" becomes "15.0".
                    textView.setText(String.valueOf(Float.parseFloat((String) split.get(0)) + Float.parseFloat((String) split.get(1))));
                }
            }
        } catch (Exception e) {
            // The new text is set only after both parses succeed, so any failure leaves the field
            // as it was and shows the error tip on the top bar.
            showErrorTip((QMUITopBarLayout) this.getView(ResIds.topBar), "操作异常");
        }

    }

    /**
     * Adds a decimal point to the operand being typed, allowing at most one point per operand.
     */
    private final void appendDot() {
        if (((TextView) this.getView(ResIds.tv_calc)).length() == 0) {
            TextView textView = (TextView) this.getView(ResIds.tv_calc);
            // A point on an empty field starts "0.", so an operand never begins with a bare point.
            textView.setText("0.");
        } else {
            try {
                // Index 1 of the split is the second operand, and a point right after an operator
                // is ignored. Example: "3.5+2" has second operand "2" and becomes "3.5+2.", while
                // "3.5+2.1" is left as it is.
                if (StringsKt.contains(((TextView) this.getView(ResIds.tv_calc)).getText().toString(), "÷", false)) {
                    if (!StringsKt.endsWith(((TextView) this.getView(ResIds.tv_calc)).getText().toString(), "÷", false)
                            && !StringsKt.contains((CharSequence) StringsKt.split(((TextView) this.getView(ResIds.tv_calc)).getText().toString(), new String[]{"÷"}, false, 0).get(1), ".", false)) {
                        ((TextView) this.getView(ResIds.tv_calc)).append(".");
                    }
                } else if (StringsKt.contains(((TextView) this.getView(ResIds.tv_calc)).getText().toString(), "×", false)) {
                    if (!StringsKt.endsWith(((TextView) this.getView(ResIds.tv_calc)).getText().toString(), "×", false)
                            && !StringsKt.contains((CharSequence) StringsKt.split(((TextView) this.getView(ResIds.tv_calc)).getText().toString(), new String[]{"×"}, false, 0).get(1), ".", false)) {
                        ((TextView) this.getView(ResIds.tv_calc)).append(".");
                    }
                } else if (StringsKt.contains(((TextView) this.getView(ResIds.tv_calc)).getText().toString().substring(1), "-", false)) {
                    // As in evaluate, the first character is skipped so a leading minus sign is
                    // not taken for the operator.
                    if (!StringsKt.endsWith(((TextView) this.getView(ResIds.tv_calc)).getText().toString(), "-", false)
                            && !StringsKt.contains((CharSequence) StringsKt.split(((TextView) this.getView(ResIds.tv_calc)).getText().toString().substring(1), new String[]{"-"}, false, 0).get(1), ".", false)) {
                        ((TextView) this.getView(ResIds.tv_calc)).append(".");
                    }
                } else if (StringsKt.contains(((TextView) this.getView(ResIds.tv_calc)).getText().toString(), "+", false)) {
                    if (!StringsKt.endsWith(((TextView) this.getView(ResIds.tv_calc)).getText().toString(), "+", false)
                            && !StringsKt.contains((CharSequence) StringsKt.split(((TextView) this.getView(ResIds.tv_calc)).getText().toString(), new String[]{"+"}, false, 0).get(1), ".", false)) {
                        ((TextView) this.getView(ResIds.tv_calc)).append(".");
                    }
                } else {
                    // With no operator the whole field is one operand, so a single point already
                    // in it is enough to refuse another.
                    if (StringsKt.contains(((TextView) this.getView(ResIds.tv_calc)).getText().toString(), ".", false)) {
                        return;
                    }

                    ((TextView) this.getView(ResIds.tv_calc)).append(".");
                }
            } catch (Exception e) {
                showErrorTip((QMUITopBarLayout) this.getView(ResIds.topBar), "操作异常");
            }

        }
    }

    /**
     * Posted to the scroll view's queue, so it runs after the click handler has changed the text.
     * It then scrolls fully down to keep the end of the expression in sight.
     */
    static final class ScrollToBottomRunnable implements Runnable {
        final CalcActivity activity;

        ScrollToBottomRunnable(CalcActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            ((ScrollView) this.activity.getView(ResIds.scroll_calc)).fullScroll(View.FOCUS_DOWN);
        }
    }
}
