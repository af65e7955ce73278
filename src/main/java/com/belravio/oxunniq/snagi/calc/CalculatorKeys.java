/*
 * Holds the fixed data behind a calculator's keys and side panel: 59 key labels, 45 function help
 * rows, 21 constant rows, an 18-key hex pad and two lists of 36 Android mipmap icon ids. All four
 * string tables are static, built once when the class is initialized and reached through the
 * single `instance`. Their getters return those same lists, so a change made through one caller is
 * seen by every later caller. The two icon getters instead build a new list on each call, and the
 * two lists differ in only three positions.
 */
package com.belravio.oxunniq.snagi.calc;

import com.finch.is.formula.R;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

/**
 * Final with a private constructor, so `instance` is the only object of this class; every table it
 * exposes lives in static fields, not in the object.
 */
public final class CalculatorKeys {
    /**
     * Java initializes statics in textual order, so this object is created before `keys` and the
     * static block run. The constructor is empty today, but if it ever read `keys`,
     * `functionHelp`, `constants` or `hexKeys`, it would see null.
     */
    public static final CalculatorKeys instance = new CalculatorKeys();

    /**
     * `arrayListOf` copies the array into a real ArrayList, so add and remove work on it. The
     * eleven function labels, "lg()" through "atan()", end in "()", while the help table names
     * them without it. A key such as "fact()" therefore matches the help row "fact" only after its
     * trailing "()" is removed. "AC" and the letters "A" to "F" also appear in `hexKeys`.
     */
    private static final ArrayList<String> keys = CollectionsKt.arrayListOf(new String[]{"AC", "(", ")", "^", "%", "√", "9", "8", "7", "+", "-", "×", "6", "5", "4", "0", "·", "÷", "3", "2", "1", ",", "∞", "=", "A", "B", "C", "D", "E", "F", "i", "lg()", "ln()", "log()", "fact()", "abs()", "sin()", "cos()", "tan()", "asin()", "acos()", "atan()", "\u2475", "\u2476", "\u2477", "\u2478", "\u2479", "\u247a", "\u247b", "\u247c", "\u247d", "\u247e", "\u247f", "\u2480", "\u2481", "\u2482", "\u2483", "!", "°"});

    /** Function help rows {name, short title, help text}: the side panel's functions page. */
    private static final ArrayList<String[]> functionHelp;
    /** Constant rows {symbol, name}: the side panel's constants page. */
    private static final ArrayList<String[]> constants;
    /** The side panel's hex keypad, five keys a row. */
    private static final ArrayList<String> hexKeys;

    // Function help, constant names and the hex key layout of the math calculator's side panel.
    static {
        // Each row has exactly three strings: the function name first, then two text fields. Keep
        // that width when adding rows.
        // "reg" and "abs" are also names elsewhere ("reg" in the constant table,
        // "abs()" in `keys`), so lookups across tables can hit more than one entry.
        functionHelp = CollectionsKt.arrayListOf(new String[][]{{"sqrt", "\u5e73\u65b9\u6839",
                "sqrt\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u7684\u5e73\u65b9\u6839\uff0c\u9700\u89811\u4e2a\u53c2\u6570"},
                {"cbrt", "\u7acb\u65b9\u6839",
                "cbrt\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u7684\u7acb\u65b9\u6839\uff0c\u9700\u89811\u4e2a\u53c2\u6570"},
                {"root", "\u5f00\u65b9",
                "root\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u7684\u6839\uff0c\u9700\u89812\u4e2a\u53c2\u6570\uff0c\u7b2c1\u4e2a\u53c2\u6570\u4e3a\u6240\u5f00\u65b9\u7684\u6570\uff0c\u7b2c2\u4e2a\u662f\u5f00\u65b9\u7684\u6b21\u6570"},
                {"rand", "\u968f\u673a\u590d\u6570",
                "rand\u51fd\u6570\u8fd4\u56de\u4e00\u4e2a\u968f\u673a\u590d\u6570\uff0c\u4e0d\u9700\u8981\u53c2\u6570\uff0c\u4f46\u4e5f\u53ef\u4ee5\u8f93\u5165\u4e00\u4e2a\u4f7f\u5176\u7f29\u653e\u7684\u53c2\u6570"},
                {"randInt", "\u968f\u673a\u6574\u6570",
                "randInt\u51fd\u6570\u8fd4\u56de\u4e00\u4e2a\u8f93\u5165\u53c2\u6570\u6307\u5b9a\u8303\u56f4\u7684\u968f\u673a\u6574\u6570\uff0c\u9700\u89812\u4e2a\u53c2\u6570\u4ee5\u6307\u5b9a\u968f\u673a\u6574\u6570\u7684\u8303\u56f4"},
                {"abs", "\u7edd\u5bf9\u503c",
                "abs\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u7684\u7edd\u5bf9\u503c\uff0c\u4f46\u4e0d\u652f\u6301\u590d\u6570\uff0c\u5efa\u8bae\u4f7f\u7528norm\u51fd\u6570\uff0c\u9700\u89811\u4e2a\u53c2\u6570"},
                {"lg", "\u5e38\u7528\u5bf9\u6570",
                "lg\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u4ee510\u4e3a\u5e95\u8f93\u5165\u53c2\u6570\u7684\u5bf9\u6570\uff0c\u9700\u89811\u4e2a\u53c2\u6570"},
                {"ln", "\u81ea\u7136\u5bf9\u6570",
                "ln\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u4ee5\u81ea\u7136\u5e95\u6570\u4e3a\u5e95\u8f93\u5165\u53c2\u6570\u7684\u5bf9\u6570\uff0c\u9700\u89811\u4e2a\u53c2\u6570"},
                {"log", "\u5bf9\u6570",
                "log\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u7684\u5bf9\u6570\uff0c\u9700\u89812\u4e2a\u53c2\u6570\uff0c\u7b2c1\u4e2a\u53c2\u6570\u4e3a\u5e95\u6570\uff0c\u7b2c2\u4e2a\u53c2\u6570\u4e3a\u771f\u6570"},
                {"min", "\u6700\u5c0f",
                "min\u51fd\u6570\u8fd4\u56de\u4e24\u4e2a\u8f93\u5165\u53c2\u6570\u4e2d\u6700\u5c0f\u7684\u53c2\u6570\uff0c\u9700\u89812\u4e2a\u53c2\u6570"},
                {"max", "\u6700\u5927",
                "max\u51fd\u6570\u8fd4\u56de\u4e24\u4e2a\u8f93\u5165\u53c2\u6570\u4e2d\u6700\u5927\u7684\u53c2\u6570\uff0c\u9700\u89812\u4e2a\u53c2\u6570"},
                {"fact", "\u9636\u4e58",
                "fact\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u7684\u9636\u4e58\uff0c\u652f\u6301\u5927\u6570\u8fd0\u7b97\uff0c\u9700\u89811\u4e2a\u53c2\u6570"},
                {"sin", "\u6b63\u5f26",
                "sin\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u7684\u6b63\u5f26\uff0c\u9700\u89811\u4e2a\u53c2\u6570"},
                {"cos", "\u4f59\u5f26",
                "cos\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u7684\u4f59\u5f26\uff0c\u9700\u89811\u4e2a\u53c2\u6570"},
                {"tan", "\u6b63\u5207",
                "tan\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u7684\u6b63\u5207\uff0c\u9700\u89811\u4e2a\u53c2\u6570"},
                {"asin", "\u53cd\u6b63\u5f26",
                "asin\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u7684\u53cd\u6b63\u5f26\uff0c\u9700\u89811\u4e2a\u53c2\u6570"},
                {"acos", "\u53cd\u4f59\u5f26",
                "acos\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u7684\u53cd\u4f59\u5f26\uff0c\u9700\u89811\u4e2a\u53c2\u6570"},
                {"atan", "\u53cd\u6b63\u5207",
                "atan\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u7684\u53cd\u6b63\u5207\uff0c\u9700\u89811\u4e2a\u53c2\u6570"},
                {"re", "\u5b9e\u90e8",
                "re\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u7684\u5b9e\u90e8\uff0c\u9700\u89811\u4e2a\u53c2\u6570"},
                {"im", "\u865a\u90e8",
                "im\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u7684\u865a\u90e8\uff0c\u9700\u89811\u4e2a\u53c2\u6570"},
                {"arg", "\u8f90\u89d2",
                "arg\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u7684\u8f90\u89d2\uff0c\u9700\u89811\u4e2a\u53c2\u6570"},
                {"norm", "\u6a21\u957f",
                "norm\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u7684\u6a21\u957f\uff0c\u9700\u89811\u4e2a\u53c2\u6570"},
                {"reg", "\u5bc4\u5b58",
                "reg\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u81ea\u8eab\uff0c\u7528\u4e8e\u6682\u65f6\u7684\u5b58\u50a8\u4e00\u4e2a\u503c\uff0c\u9700\u8981\u7684\u65f6\u5019\u4f7f\u7528reg\u5373\u53ef\u8fd4\u56de\u5bc4\u5b58\u7684\u503c\uff0c\u9700\u89811\u4e2a\u53c2\u6570"},
                {"conj", "\u5171\u8f6d\u590d\u6570",
                "conj\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u7684\u5171\u8f6d\uff0c\u9700\u89811\u4e2a\u53c2\u6570"},
                {"diff", "\u5bfc\u51fd\u6570",
                "diff\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u5bfc\u51fd\u6570\u7684\u503c\uff0c\u81f3\u5c11\u9700\u89812\u4e2a\u53c2\u6570\uff0c\u7b2c1\u4e2a\u53c2\u6570\u4e3a\u643a\u5e26\u53d8\u91cfx\u7684\u51fd\u6570\uff0c\u7b2c2\u4e2a\u53c2\u6570\u4e3ax\u7684\u503c\uff0c\u5982\u679c\u4f60\u9700\u8981\u8bbe\u7f6e\u6c42\u5bfc\u65b9\u5411\uff0c\u4f60\u4e5f\u53ef\u4ee5\u5c06\u5176\u8f93\u5165\u4e3a\u7b2c3\u4e2a\u53c2\u6570"},
                {"sum", "\u7d2f\u52a0\u6c42\u548c",
                "sum\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u7d2f\u52a0\u6c42\u548c\u7684\u503c\uff0c\u9700\u89813\u4e2a\u53c2\u6570\uff0c\u7b2c1\u4e2a\u53c2\u6570\u4e3a\u643a\u5e26\u53d8\u91cfx\u7684\u51fd\u6570\uff0c\u7b2c2\u4e2a\u53c2\u6570\u4e3a\u7d2f\u52a0\u7684\u5f00\u59cb\u503c\uff0c\u7b2c3\u4e2a\u53c2\u6570\u4e3a\u7d2f\u52a0\u7684\u7ed3\u675f\u503c"},
                {"lim", "\u6781\u9650",
                "lim\u51fd\u6570\u8fd4\u56de\u7ed9\u5b9a\u51fd\u6570\u5728\u67d0\u4e00\u70b9\u6216\u65e0\u7a77\u5904\u7684\u6781\u9650\uff0c\u81f3\u5c11\u9700\u89812\u4e2a\u53c2\u6570\uff0c\u4f60\u4e5f\u53ef\u4ee5\u8f93\u51653\u4e2a\u53c2\u6570\uff0c\u7b2c1\u4e2a\u53c2\u6570\u4e3a\u643a\u5e26\u53d8\u91cfx\u7684\u51fd\u6570\uff0c\u7b2c2\u4e2a\u53c2\u6570\u4e3a\u53d8\u91cfx\u8d8b\u8fd1\u7684\u503c\uff0c\u7b2c3\u4e2a\u4e3a\u6c42\u6781\u9650\u7684\u65b9\u5411\u503c"},
                {"eval", "\u6c42\u503c",
                "eval\u51fd\u6570\u8fd4\u56de\u7ed9\u5b9a\u51fd\u6570\u53d8\u91cfx\u4e3a\u67d0\u4e2a\u503c\u65f6\u51fd\u6570\u7684\u503c\uff0c\u9700\u89812\u4e2a\u53c2\u6570\uff0c\u7b2c1\u4e2a\u53c2\u6570\u4e3a\u643a\u5e26\u53d8\u91cfx\u7684\u51fd\u6570\uff0c\u7b2c2\u4e2a\u53c2\u6570\u4e3a\u53d8\u91cfx\u7684\u503c"},
                {"fzero", "\u51fd\u6570\u96f6\u70b9",
                "fzero\u51fd\u6570\u8fd4\u56de\u7ed9\u5b9a\u51fd\u6570\u503c\u4e3a0\u65f6\u53d8\u91cfx\u7684\u503c\uff0c\u81f3\u5c11\u9700\u89811\u4e2a\u53c2\u6570\uff0c\u7b2c1\u4e2a\u53c2\u6570\u4e3a\u643a\u5e26\u53d8\u91cfx\u7684\u51fd\u6570\uff0c\u5982\u679c\u8ba1\u7b97\u65f6\u95f4\u592a\u957f\u6216\u8005\u8ba1\u7b97\u5931\u8d25\uff0c\u4f60\u53ef\u4ee5\u5c1d\u8bd5\u4f30\u7b97\u51fd\u6570\u503c\u4e3a0\u65f6x\u7684\u503c\u7136\u540e\u8f93\u5165\u4e3a\u7b2c2\u4e2a\u53c2\u6570\u4f5c\u4e3a\u5bfb\u627e\u51fd\u6570\u503c\u4e3a0\u65f6\u7684\u521d\u59cb\u503c\uff0c\u8fd9\u6837\u53ef\u4ee5\u589e\u52a0\u8fd0\u7b97\u901f\u5ea6\u548c\u6210\u529f\u7387"},
                {"integ", "\u5b9a\u79ef\u5206",
                "integ\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u7684\u5b9a\u79ef\u5206\uff0c\u9700\u89813\u4e2a\u53c2\u6570\uff0c\u7b2c1\u4e2a\u53c2\u6570\u4e3a\u643a\u5e26\u53d8\u91cfx\u7684\u51fd\u6570\uff0c\u7b2c2\u4e2a\u53c2\u6570\u4e3a\u79ef\u5206\u7684\u4e0b\u9650\uff0c\u7b2c3\u4e2a\u53c2\u6570\u4e3a\u79ef\u5206\u7684\u4e0a\u9650"},
                {"exp", "e\u5e95\u6307\u6570",
                "exp\u51fd\u6570\u8fd4\u56de\u4ee5\u81ea\u7136\u5e95\u6570\u4e3a\u5e95\u8f93\u5165\u53c2\u6570\u6b21\u5e42\u7684\u503c\uff0c\u9700\u89811\u4e2a\u53c2\u6570"},
                {"gcd", "\u6700\u5927\u516c\u7ea6",
                "gcd\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u7684\u4e24\u4e2a\u53c2\u6570\u7684\u6700\u5927\u516c\u7ea6\u6570\uff0c\u9700\u89812\u4e2a\u53c2\u6570"},
                {"lcm", "\u6700\u5c0f\u516c\u500d",
                "lcm\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u7684\u4e24\u4e2a\u53c2\u6570\u7684\u6700\u5c0f\u516c\u500d\u6570\uff0c\u9700\u89812\u4e2a\u53c2\u6570"},
                {"perm", "\u6392\u5217",
                "perm\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u7684\u6392\u5217\u6570\u91cf\uff0c\u9700\u89812\u4e2a\u53c2\u6570\uff0c\u7b2c1\u4e2a\u53c2\u6570\u4e3a\u4e92\u5f02\u5143\u7d20\u7684\u6570\u91cf\uff0c\u7b2c2\u4e2a\u53c2\u6570\u4e3a\u53d6\u51fa\u7684\u6570\u91cf"},
                {"comb", "\u7ec4\u5408",
                "comb\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u7684\u7ec4\u5408\u6570\u91cf\uff0c\u9700\u89812\u4e2a\u53c2\u6570\uff0c\u7b2c1\u4e2a\u53c2\u6570\u4e3a\u4e92\u5f02\u5143\u7d20\u7684\u6570\u91cf\uff0c\u7b2c2\u4e2a\u53c2\u6570\u4e3a\u53d6\u51fa\u7684\u6570\u91cf"},
                {"gamma", "\u4f3d\u739b\u51fd\u6570",
                "gamma\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u7684\u6b27\u62c9\u7b2c\u4e8c\u79ef\u5206\uff0c\u9700\u89811\u4e2a\u53c2\u6570"},
                {"round", "\u56db\u820d\u4e94\u5165",
                "round\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u56db\u820d\u4e94\u5165\u7684\u503c\uff0c\u81f3\u5c11\u9700\u89811\u4e2a\u53c2\u6570\uff0c\u4e5f\u53ef\u4ee5\u8f93\u51652\u4e2a\u53c2\u6570\uff0c\u7b2c1\u4e2a\u53c2\u6570\u4e3a\u9700\u8981\u56db\u820d\u4e94\u5165\u7684\u503c\uff0c\u7b2c2\u4e2a\u662f\u9700\u8981\u4fdd\u7559\u7684\u5c0f\u6570\u4f4d"},
                {"floor", "\u5411\u4e0b\u53d6\u6574",
                "floor\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u5411\u4e0b\u53d6\u6574\u7684\u503c\uff0c\u9700\u89811\u4e2a\u53c2\u6570"},
                {"ceil", "\u5411\u4e0a\u53d6\u6574",
                "ceil\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u5411\u4e0a\u53d6\u6574\u7684\u503c\uff0c\u9700\u89811\u4e2a\u53c2\u6570"},
                {"sign", "\u53d6\u6b63\u8d1f\u53f7",
                "sign\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u7684\u6b63\u8d1f\u6027\uff0c\u82e5\u4e3a\u6b63\u6570\u8fd4\u56de1\uff0c\u82e5\u4e3a0\u8fd4\u56de0\uff0c\u82e5\u4e3a\u8d1f\u6570\u8fd4\u56de-1\uff0c\u9700\u89811\u4e2a\u53c2\u6570"},
                {"remn", "\u53d6\u4f59",
                "remn\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u7684\u4f59\u6570\uff0c\u9700\u89812\u4e2a\u53c2\u6570\uff0c\u7b2c1\u4e2a\u53c2\u6570\u4e3a\u88ab\u9664\u6570\uff0c\u7b2c2\u4e2a\u53c2\u6570\u4e3a\u4f59\u6570"},
                {"prime", "\u8d28\u6570",
                "prime\u51fd\u6570\u8fd4\u56de\u7b2c\u8f93\u5165\u53c2\u6570\u4e2a\u7684\u8d28\u6570\uff0c\u9700\u89811\u4e2a\u53c2\u6570"},
                {"isPrime", "\u5224\u65ad\u8d28\u6570",
                "isPrime\u51fd\u6570\u8fd4\u56de\u8f93\u5165\u53c2\u6570\u662f\u5426\u4e3a\u8d28\u6570\uff0c\u9700\u89811\u4e2a\u53c2\u6570"},
                {"prec", "\u8f93\u51fa\u7cbe\u5ea6",
                "prec\u51fd\u6570\u7528\u4e8e\u8bbe\u7f6e\u8f93\u51fa\u7684\u7cbe\u5ea6\uff0c\u9700\u89811\u4e2a\u53c2\u6570\uff0c\u5f53\u6ca1\u6709\u7ed9\u53c2\u6570\u65f6\u5c06\u8f93\u51fa\u7684\u7cbe\u5ea6\u8bbe\u7f6e\u4e3a\u9ed8\u8ba4"},
                {"base", "\u8f93\u51fa\u8fdb\u5236",
                "base\u51fd\u6570\u7528\u4e8e\u8bbe\u7f6e\u8f93\u51fa\u7684\u8fdb\u5236\uff0c\u9700\u89811\u4e2a\u53c2\u6570\uff0c\u5f53\u6ca1\u6709\u7ed9\u53c2\u6570\u65f6\u5c06\u8f93\u51fa\u7684\u8fdb\u5236\u8bbe\u7f6e\u4e3a\u9ed8\u8ba4"}});
        // Two strings per row: the symbol, then its text. "reg" appears here and in the function
        // table above, and "F" also appears as a hex key. Code that merges these tables must
        // decide which entry wins for a duplicate name.
        constants = CollectionsKt.arrayListOf(new String[][]{{"ans", "\u4e0a\u6b21\u8fd0\u7b97"}, {"reg", "\u5bc4\u5b58\u5668"},
                {"\u03c0", "\u5706\u5468\u7387"}, {"e", "\u81ea\u7136\u5e95\u6570"}, {"F", "\u6cd5\u62c9\u7b2c"},
                {"h", "\u666e\u6717\u514b"}, {"\u045b", "\u7ea6\u5316\u666e\u6717\u514b"}, {"\u03b3", "\u6b27\u62c9"},
                {"\u03c6", "\u9ec4\u91d1\u5206\u5272"}, {"c", "\u5149\u901f"}, {"N", "\u963f\u4f0f\u4f3d\u5fb7\u7f57"},
                {"R", "\u7406\u60f3\u6c14\u4f53"}, {"K", "\u5361\u94a6"}, {"k", "\u73bb\u5c14\u5179\u66fc"},
                {"G", "\u4e07\u6709\u5f15\u529b"}, {"\u03a6", "\u78c1\u901a\u91cf\u5b50"}, {"true", "\u771f"},
                {"false", "\u5047"}, {"me", "\u7535\u5b50\u8d28\u91cf"}, {"mn", "\u8d28\u5b50\u8d28\u91cf"},
                {"mp", "\u4e2d\u5b50\u8d28\u91cf"}});
        // 18 entries that interleave digits and hex letters in groups: three digits, then two
        // letters. "AC" and "DEL" are the only multi-character entries, and they come last.
        hexKeys = CollectionsKt.arrayListOf(new String[]{"7", "8", "9", "D", "A", "4", "5", "6", "E", "B", "1", "2", "3", "F", "C", "0", "AC", "DEL"});
    }

    /**
     * Nothing to set up here: all state is static and already built by the time this runs, except
     * as noted for `instance`.
     */
    private CalculatorKeys() {
    }

    /**
     * Returns the shared static list itself, not a copy.
     */
    public final ArrayList<String> getKeys() {
        // A caller that adds, removes or reorders entries changes the labels for every later
        // caller. ArrayList is not synchronized, so changes made from more than one thread need
        // outside locking.
        return keys;
    }

    /**
     * Each element is a three-element String array shared with the table. Writing into a row
     * changes it for everyone, and code that reads index 2 depends on every row keeping that
     * width.
     */
    public final ArrayList<String[]> getFunctionHelp() {
        // The list order is the order the rows were written, starting with "sqrt" and ending with
        // "base"; no sorting is done.
        return functionHelp;
    }

    /**
     * Rows here are only two wide. Code written for the help table that reads index 2 would throw
     * ArrayIndexOutOfBoundsException on any of these rows.
     */
    public final ArrayList<String[]> getConstants() {
        // Shared and mutable like the other tables. Duplicate names such as "reg" are kept as they
        // are; no lookup here resolves which one wins.
        return constants;
    }

    /**
     * Returns the 18-entry hex layout as is. A grid of five columns takes indexes 0–4, 5–9 and
     * 10–14, then "0", "AC" and "DEL" on a short last row.
     */
    public final ArrayList<String> getHexKeys() {
        // Same sharing rule as the other getters: the list returned is the static one.
        return hexKeys;
    }

    /**
     * Builds a fresh list of 36 icon resource ids on every call, so a caller may reorder or trim
     * it without affecting other callers. It matches `getIconIds` except at indexes 25–27.
     */
    public final ArrayList<Integer> getIconIdsReordered() {
        // A new list per call, unlike the string getters, which hand out shared static lists.
        ArrayList<Integer> list = new ArrayList<>();
        // Indexes 0–24 hold jsq_01 to jsq_25 in order, the same as in `getIconIds`. Each int id is
        // autoboxed to Integer on add.
        list.add(R.mipmap.jsq_01);
        list.add(R.mipmap.jsq_02);
        list.add(R.mipmap.jsq_03);
        list.add(R.mipmap.jsq_04);
        list.add(R.mipmap.jsq_05);
        list.add(R.mipmap.jsq_06);
        list.add(R.mipmap.jsq_07);
        list.add(R.mipmap.jsq_08);
        list.add(R.mipmap.jsq_09);
        list.add(R.mipmap.jsq_10);
        list.add(R.mipmap.jsq_11);
        list.add(R.mipmap.jsq_12);
        list.add(R.mipmap.jsq_13);
        list.add(R.mipmap.jsq_14);
        list.add(R.mipmap.jsq_15);
        list.add(R.mipmap.jsq_16);
        list.add(R.mipmap.jsq_17);
        list.add(R.mipmap.jsq_18);
        list.add(R.mipmap.jsq_19);
        list.add(R.mipmap.jsq_20);
        list.add(R.mipmap.jsq_21);
        list.add(R.mipmap.jsq_22);
        list.add(R.mipmap.jsq_23);
        list.add(R.mipmap.jsq_24);
        // Index 24, the last of the run shared with `getIconIds`.
        list.add(R.mipmap.jsq_25);
        // Here the order departs from `getIconIds`: indexes 25, 26 and 27 get jsq_37, jsq_38 and
        // jsq_39 instead of jsq_26 to jsq_28. Those three ids never appear in this list, and
        // jsq_37 to jsq_39 never appear in the other one.
        list.add(R.mipmap.jsq_37);
        list.add(R.mipmap.jsq_38);
        list.add(R.mipmap.jsq_39);
        // From index 28 on (jsq_29 to jsq_36), both lists agree again. Swapping three entries
        // keeps the length at 36, so index-based lookups stay in range for either list.
        list.add(R.mipmap.jsq_29);
        list.add(R.mipmap.jsq_30);
        list.add(R.mipmap.jsq_31);
        list.add(R.mipmap.jsq_32);
        list.add(R.mipmap.jsq_33);
        list.add(R.mipmap.jsq_34);
        list.add(R.mipmap.jsq_35);
        list.add(R.mipmap.jsq_36);
        // Returns 36 ids: 25 + 3 + 8.
        return list;
    }

    /**
     * Builds a fresh list of jsq_01 to jsq_36 in plain numeric order, 36 entries, so index n holds
     * icon number n+1.
     */
    public final ArrayList<Integer> getIconIds() {
        // A new list each call, so callers own the result.
        ArrayList<Integer> list = new ArrayList<>();
        // Explicit `Integer.valueOf` gives the same boxed values as the implicit boxing in
        // `getIconIdsReordered`; the two styles differ only in how they are written.
        list.add(Integer.valueOf(R.mipmap.jsq_01));
        list.add(Integer.valueOf(R.mipmap.jsq_02));
        list.add(Integer.valueOf(R.mipmap.jsq_03));
        list.add(Integer.valueOf(R.mipmap.jsq_04));
        list.add(Integer.valueOf(R.mipmap.jsq_05));
        list.add(Integer.valueOf(R.mipmap.jsq_06));
        list.add(Integer.valueOf(R.mipmap.jsq_07));
        list.add(Integer.valueOf(R.mipmap.jsq_08));
        list.add(Integer.valueOf(R.mipmap.jsq_09));
        list.add(Integer.valueOf(R.mipmap.jsq_10));
        list.add(Integer.valueOf(R.mipmap.jsq_11));
        list.add(Integer.valueOf(R.mipmap.jsq_12));
        list.add(Integer.valueOf(R.mipmap.jsq_13));
        list.add(Integer.valueOf(R.mipmap.jsq_14));
        list.add(Integer.valueOf(R.mipmap.jsq_15));
        list.add(Integer.valueOf(R.mipmap.jsq_16));
        list.add(Integer.valueOf(R.mipmap.jsq_17));
        list.add(Integer.valueOf(R.mipmap.jsq_18));
        list.add(Integer.valueOf(R.mipmap.jsq_19));
        list.add(Integer.valueOf(R.mipmap.jsq_20));
        list.add(Integer.valueOf(R.mipmap.jsq_21));
        list.add(Integer.valueOf(R.mipmap.jsq_22));
        list.add(Integer.valueOf(R.mipmap.jsq_23));
        list.add(Integer.valueOf(R.mipmap.jsq_24));
        // Index 24, jsq_25, the last entry shared in place with the reordered list.
        list.add(Integer.valueOf(R.mipmap.jsq_25));
        // Indexes 25–27 (jsq_26, jsq_27, jsq_28) are the only entries missing from
        // `getIconIdsReordered`, which puts jsq_37 to jsq_39 here instead.
        list.add(Integer.valueOf(R.mipmap.jsq_26));
        list.add(Integer.valueOf(R.mipmap.jsq_27));
        list.add(Integer.valueOf(R.mipmap.jsq_28));
        // Index 28 onward matches the reordered list again, entry for entry.
        list.add(Integer.valueOf(R.mipmap.jsq_29));
        list.add(Integer.valueOf(R.mipmap.jsq_30));
        list.add(Integer.valueOf(R.mipmap.jsq_31));
        list.add(Integer.valueOf(R.mipmap.jsq_32));
        list.add(Integer.valueOf(R.mipmap.jsq_33));
        list.add(Integer.valueOf(R.mipmap.jsq_34));
        list.add(Integer.valueOf(R.mipmap.jsq_35));
        // Index 35, the last entry; the highest id in this list is jsq_36.
        list.add(Integer.valueOf(R.mipmap.jsq_36));
        // Returns 36 ids, the same count as the reordered list.
        return list;
    }
}
