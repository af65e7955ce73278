package com.belravio.oxunniq.snagi.calc.engine;

import org.apache.commons.math3.analysis.UnivariateFunction;
import org.apache.commons.math3.analysis.differentiation.DerivativeStructure;
import org.apache.commons.math3.analysis.differentiation.FiniteDifferencesDifferentiator;
import org.apache.commons.math3.analysis.integration.IterativeLegendreGaussIntegrator;
import org.apache.commons.math3.analysis.solvers.BracketingNthOrderBrentSolver;
import org.apache.commons.math3.analysis.solvers.NewtonRaphsonSolver;
import org.apache.commons.math3.analysis.solvers.UnivariateSolverUtils;
import org.apache.commons.math3.complex.Complex;
import org.apache.commons.math3.exception.MathIllegalArgumentException;
import org.apache.commons.math3.exception.MathIllegalStateException;
import org.apache.commons.math3.primes.Primes;
import org.apache.commons.math3.random.RandomDataGenerator;
import org.apache.commons.math3.special.Gamma;
import org.apache.commons.math3.util.ArithmeticUtils;
import org.apache.commons.math3.util.Precision;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Expression engine of the calculator screens. {@link #calculate} parses the input by recursive
 * descent into a tree and evaluates it over complex numbers (commons-math {@link Complex});
 * integers stay exact ({@link BigInteger}) through + - • / ^ and the factorial functions.
 *
 * <p>Loosest first: {@code + -}; {@code • * × / ÷} and implicit multiplication ({@code 2π},
 * {@code 3(4+1)}); prefix {@code - + √}; {@code ^} (right-associative, above unary minus:
 * {@code -2^2} is -4); postfix {@code ! % °}; numbers, digits with a base mark ({@code FF⒃}),
 * names, calls and parentheses. {@code e} is always Euler's number: there is no exponent notation,
 * {@code 2e3} is 2•e•3.
 */
public final class Calculator {
    /** Message texts, returned with the flag "true". */
    static final String SYNTAX = "语法错误";
    static final String UNKNOWN_FUNCTION = "未知函数: ";
    static final String UNKNOWN_NAME = "未知名称: ";
    static final String BAD_ARGUMENT = "参数错误";
    static final String STOPPED = "运算已停止";
    static final String UNDEFINED = "结果无定义";
    static final String TOO_LARGE = "数值过大";
    static final String TOO_COMPLEX = "表达式太复杂";
    static final String FAILED = "计算错误";
    static final String NO_ROOT = "未找到零点";
    static final String NO_LIMIT = "极限不存在";
    static final String NO_INTEGRAL = "积分不收敛";
    static final String ABS_COMPLEX = "abs不支持复数，请使用norm";
    static final String PREC_SET = "输出精度已设为有效数字 ";
    static final String BASE_SET = "输出进制已设为 ";

    private static final int DEFAULT_PRECISION = 15;
    /** Largest n of an exact n!, and most factors of an exact perm / comb. */
    private static final int MAX_FACTORS = 20000;
    /** Largest bit length of an exact power; beyond it ^ works in double. */
    private static final long MAX_POWER_BITS = 400000;

    /**
     * Shared by all calls: stop() may set stopped from another thread, and precision, radix and
     * register last across calculations.
     */
    private static volatile boolean stopped;
    private static volatile int precision = DEFAULT_PRECISION;
    private static volatile int radix = 10;
    private static volatile Val register = exact(0);

    private static final Map<String, Builtin> FUNCTIONS = new HashMap<>();
    /** Least and greatest number of arguments of each function. */
    private static final Map<String, int[]> ARITY = new HashMap<>();
    /** Constants; ans, reg and x are handled by the parser. */
    private static final Map<String, Val> CONSTANTS = new HashMap<>();

    static {
        // Upper arity of min, max, gcd and lcm: no limit.
        int any = Integer.MAX_VALUE;
        // functions of x: the first argument is evaluated anew for each x
        define("eval", 2, 2, (a, x) -> a[0].eval(a[1].eval(x)));
        // A left-out direction is 0, which gives the two-sided derivative.
        define("diff", 2, 3, (a, x) -> num(approx(diff(a[0], real(a, 1, x), real(a, 2, x)))));
        define("sum", 3, 3, (a, x) -> sum(a[0], real(a, 1, x), real(a, 2, x)));
        define("lim", 2, 3, (a, x) -> num(approx(limit(a[0], real(a, 1, x), real(a, 2, x)))));
        define("fzero", 1, 2, (a, x) -> num(fzero(a[0], real(a, 1, x))));
        define("integ", 3, 3, (a, x) -> num(integrate(a[0], real(a, 1, x), real(a, 2, x))));
        plain("sqrt", 1, 1, v -> sqrt(v[0]));
        // Math.cbrt keeps real cube roots real: cbrt(-8) is -2, not a complex principal root.
        plain("cbrt", 1, 1, v -> v[0].isReal() ? num(Math.cbrt(v[0].re())) : power(v[0], num(1.0 / 3)));
        plain("root", 2, 2, v -> root(v[0], real(v[1])));
        plain("rand", 0, 1, v -> apply('*', num(new Complex(Math.random(), Math.random())), v.length > 0 ? v[0] : exact(1)));
        plain("randInt", 2, 2, v -> randInt(integer(v[0]), integer(v[1])));
        plain("abs", 1, 1, v -> abs(v[0]));
        // Exact integers keep an exact absolute value. Complex values give their modulus.
        plain("norm", 1, 1, v -> v[0].big != null ? exact(v[0].big.abs()) : num(v[0].c.abs()));
        plain("re", 1, 1, v -> v[0].big != null ? v[0] : num(v[0].re()));
        plain("im", 1, 1, v -> num(v[0].im()));
        plain("arg", 1, 1, v -> num(v[0].c.getArgument()));
        plain("conj", 1, 1, v -> v[0].big != null ? v[0] : num(v[0].c.conjugate()));
        plain("lg", 1, 1, v -> log10(v[0]));
        plain("ln", 1, 1, v -> ln(v[0]));
        // log(x) (the science keypad's key) is the common log, log(b, x) the base-b log
        plain("log", 1, 2, v -> v.length == 1 ? log10(v[0]) : apply('/', ln(v[1]), ln(v[0])));
        plain("exp", 1, 1, v -> elementary(v[0], true, Math::exp, Complex::exp));
        plain("sin", 1, 1, v -> elementary(v[0], true, Math::sin, Complex::sin));
        plain("cos", 1, 1, v -> elementary(v[0], true, Math::cos, Complex::cos));
        plain("tan", 1, 1, v -> elementary(v[0], true, Math::tan, Complex::tan));
        // Outside [-1, 1] the Complex version is used, so asin(2) gives a complex result.
        plain("asin", 1, 1, v -> elementary(v[0], Math.abs(v[0].re()) <= 1, Math::asin, Complex::asin));
        plain("acos", 1, 1, v -> elementary(v[0], Math.abs(v[0].re()) <= 1, Math::acos, Complex::acos));
        plain("atan", 1, 1, v -> elementary(v[0], true, Math::atan, Complex::atan));
        plain("min", 2, any, v -> extreme(v, -1));
        plain("max", 2, any, v -> extreme(v, 1));
        plain("fact", 1, 1, v -> factorial(v[0]));
        plain("gamma", 1, 1, v -> num(Gamma.gamma(real(v[0]))));
        plain("perm", 2, 2, v -> choose(integer(v[0]), integer(v[1]), false));
        plain("comb", 2, 2, v -> choose(integer(v[0]), integer(v[1]), true));
        plain("gcd", 2, any, v -> gcd(v, true));
        plain("lcm", 2, any, v -> gcd(v, false));
        // round(x) or round(x, decimals)
        plain("round", 1, 2, v -> v[0].big != null && v.length == 1 ? v[0]
                : num(Precision.round(real(v[0]), v.length > 1 ? (int) integer(v[1]) : 0)));
        plain("floor", 1, 1, v -> v[0].big != null ? v[0] : num(Math.floor(real(v[0]))));
        plain("ceil", 1, 1, v -> v[0].big != null ? v[0] : num(Math.ceil(real(v[0]))));
        // The result is exact -1, 0 or 1. A NaN casts to 0.
        plain("sign", 1, 1, v -> exact((long) Math.signum(real(v[0]))));
        plain("remn", 2, 2, v -> remainder(v[0], v[1]));
        plain("prime", 1, 1, v -> prime(integer(v[0])));
        plain("isPrime", 1, 1, v -> isPrime(v[0]));
        // reg(v) keeps v for the constant reg
        plain("reg", 1, 1, v -> register = v[0]);
        // settings: significant digits and radix of results, the defaults without argument
        plain("prec", 0, 1, v -> setting(v.length == 0 ? DEFAULT_PRECISION : integer(v[0]), 1, 17, PREC_SET));
        // Radix 2 to 16: the range of the base marks ⑵ … ⒃.
        plain("base", 0, 1, v -> setting(v.length == 0 ? 10 : integer(v[0]), 2, 16, BASE_SET));

        double h = 6.62607015e-34;
        CONSTANTS.put("π", num(Math.PI));
        CONSTANTS.put("e", num(Math.E));
        CONSTANTS.put("F", num(96485.33212331));        // Faraday constant, C/mol
        CONSTANTS.put("h", num(h));                      // Planck constant, J·s
        CONSTANTS.put("ћ", num(h / (2 * Math.PI)));      // reduced Planck constant
        // A second spelling of the reduced Planck constant, so both characters are accepted.
        CONSTANTS.put("ħ", num(h / (2 * Math.PI)));
        CONSTANTS.put("γ", num(0.5772156649015329));     // Euler–Mascheroni constant
        CONSTANTS.put("φ", num((1 + Math.sqrt(5)) / 2)); // golden ratio
        CONSTANTS.put("c", num(299792458));              // speed of light, m/s
        CONSTANTS.put("N", num(6.02214076e23));          // Avogadro constant, 1/mol
        CONSTANTS.put("R", num(8.31446261815324));       // molar gas constant, J/(mol·K)
        CONSTANTS.put("K", num(2.6854520010653064));     // Khinchin's constant
        CONSTANTS.put("k", num(1.380649e-23));           // Boltzmann constant, J/K
        CONSTANTS.put("G", num(6.67430e-11));            // gravitational constant, m³/(kg·s²)
        CONSTANTS.put("Φ", num(2.067833848e-15));        // magnetic flux quantum h/2e, Wb
        CONSTANTS.put("true", bool(true));
        CONSTANTS.put("false", bool(false));
        CONSTANTS.put("me", num(9.1093837015e-31));      // electron mass, kg
        // the key table names mn the proton mass and mp the neutron mass: kept as it says
        CONSTANTS.put("mn", num(1.67262192369e-27));
        CONSTANTS.put("mp", num(1.67492749804e-27));
        // Single characters in this table also start implicit multiplication, so 2i is 2•i.
        CONSTANTS.put("i", num(Complex.I));
        CONSTANTS.put("∞", num(Double.POSITIVE_INFINITY));
    }

    private Calculator() {
    }

    /**
     * Evaluates {@code expression}. Returns {text, flag}: flag "true" means text is a message to
     * show as is (error, stop, setting changed), "false" means text is a result. Never throws.
     */
    public static String[] calculate(String expression) {
        // Clears a stop() issued before this call.
        stopped = false;
        try {
            // Blank input gives an empty message, not an error.
            if (expression == null || expression.trim().isEmpty()) {
                return message("");
            }
            Val v = new Parser(expression).parse().eval(null);
            // A setting's note is shown in place of the number.
            return v.note != null ? message(v.note) : new String[]{format(v), "false"};
        } catch (CalcError e) {
            // A null message comes from real() or integer() used outside any function call.
            return message(e.getMessage() != null ? e.getMessage() : BAD_ARGUMENT);
        } catch (NumberFormatException e) {
            // Comes from number(): digits invalid in their base, or a lone point.
            return message(SYNTAX);
        } catch (StackOverflowError e) {
            // Deep nesting, such as many parentheses, overflows the recursive parser.
            return message(TOO_COMPLEX);
        } catch (Throwable e) {
            // Anything else, such as a commons-math exception, is 计算错误, or 运算已停止 once stop() was
            // called.
            return message(stopped ? STOPPED : FAILED);
        }
    }

    /** Makes a calculation running on another thread end soon with the message "运算已停止". */
    public static void stop() {
        stopped = true;
    }

    private static String[] message(String text) {
        return new String[]{text, "true"};
    }

    private static void checkStop() {
        if (stopped) {
            throw new CalcError(STOPPED);
        }
    }

    // ------------------------------------------------------------------ values

    /** A complex value; big holds it exactly when it is an integer, note is a setting's message. */
    private static final class Val {
        /**
         * When big is set, c is its double value (infinite if too large) with zero imaginary part.
         * bool values hold 1 or 0. note is set only by settings.
         */
        final Complex c;
        final BigInteger big;
        final boolean bool;
        final String note;

        Val(Complex c, BigInteger big, boolean bool, String note) {
            this.c = c;
            this.big = big;
            this.bool = bool;
            this.note = note;
        }

        double re() {
            return c.getReal();
        }

        double im() {
            return c.getImaginary();
        }

        boolean isReal() {
            return c.getImaginary() == 0;
        }
    }

    private static Val num(double d) {
        return new Val(new Complex(d, 0), null, false, null);
    }

    private static Val num(Complex c) {
        return new Val(c, null, false, null);
    }

    private static Val exact(BigInteger b) {
        return new Val(new Complex(b.doubleValue(), 0), b, false, null);
    }

    private static Val exact(long n) {
        return exact(BigInteger.valueOf(n));
    }

    private static Val bool(boolean b) {
        return new Val(new Complex(b ? 1 : 0, 0), null, true, null);
    }

    /** Error carrying a message for the user; a null message is a bad argument of the current call. */
    private static final class CalcError extends RuntimeException {
        private static final long serialVersionUID = 1L;

        CalcError(String message) {
            super(message);
        }

        @Override
        public synchronized Throwable fillInStackTrace() {
            // thrown in loops and only shown as text: no stack trace needed
            return this;
        }
    }

    /** The value of v, which must be real. */
    private static double real(Val v) {
        if (!v.isReal()) {
            throw new CalcError(null);
        }
        return v.re();
    }

    /** The real value of argument k of a function of x, 0 if it is left out. */
    private static double real(Node[] a, int k, Val x) {
        return k < a.length ? real(a[k].eval(x)) : 0;
    }

    private static boolean isInteger(double d) {
        // NaN fails the == test. Infinity is excluded explicitly because rint(∞) is ∞.
        return d == Math.rint(d) && !Double.isInfinite(d);
    }

    /** The value of v, which must be a real integer. */
    private static long integer(Val v) {
        double d = real(v);
        // 9e18 keeps the cast inside long's range (about 9.22e18). Exact values may use all 63
        // bits.
        if (v.big != null ? v.big.bitLength() > 63 : !isInteger(d) || Math.abs(d) > 9e18) {
            throw new CalcError(null);
        }
        return v.big != null ? v.big.longValue() : (long) d;
    }

    // -------------------------------------------------------------- operators

    /** Applies op (+ - * / ^ ! % °, n for negation, √) to a and, for binary ones, b. */
    private static Val apply(char op, Val a, Val b) {
        // One non-exact operand makes the result a double: 2 + 0.5 is 2.5, but 2^64 + 1 stays
        // exact.
        boolean exact = a.big != null && (b == null || b.big != null);
        // reals keep IEEE rules (1/0 = ∞); Complex makes infinite products INF and x/0 NaN
        boolean real = a.isReal() && (b == null || b.isReal());
        switch (op) {
            case '+':
                return exact ? exact(a.big.add(b.big)) : num(a.c.add(b.c));
            case '-':
                return exact ? exact(a.big.subtract(b.big)) : num(a.c.subtract(b.c));
            case 'n':
                return exact ? exact(a.big.negate()) : num(a.c.negate());
            case '*':
                return exact ? exact(a.big.multiply(b.big)) : real ? num(a.re() * b.re()) : num(a.c.multiply(b.c));
            case '/':
                // 6/3 is exact 2. 7/2 gives 3.5 and 1/0 gives ∞, both through doubles.
                if (exact && b.big.signum() != 0 && a.big.remainder(b.big).signum() == 0) {
                    return exact(a.big.divide(b.big));
                }
                return real ? num(a.re() / b.re()) : num(a.c.divide(b.c));
            case '^':
                return power(a, b);
            case '!':
                return factorial(a);
            case '%':
                // 50% is 0.5 through double division. 200% stays exact 2.
                return apply('/', a, exact(100));
            case '°':
                // Degrees to radians: sin(90°) is sin(π/2), which is 1.
                return apply('*', a, num(Math.PI / 180));
            default:
                // Only '√' reaches the default.
                return sqrt(a);
        }
    }

    private static Val power(Val a, Val b) {
        // Exact when the exponent is a non-negative int and bits(a)·b ≤ MAX_POWER_BITS. Bases of
        // bit length ≤ 1 skip the size test. Example: 2^10 is 2·10 = 20 bits, exact 1024.
        if (a.big != null && b.big != null && b.big.signum() >= 0 && b.big.bitLength() < 31
                && (a.big.bitLength() <= 1 || (long) a.big.bitLength() * b.big.intValue() <= MAX_POWER_BITS)) {
            return exact(a.big.pow(b.big.intValue()));
        }
        // (-2)^3 stays real at -8, and 2^-1 is 0.5. (-8)^0.5 falls through to the complex branches
        // below.
        if (a.isReal() && b.isReal() && (a.re() >= 0 || isInteger(b.re()) || Double.isInfinite(b.re()))) {
            return num(Math.pow(a.re(), b.re()));
        }
        // The 1024 bound limits the squaring loop to 11 rounds.
        if (b.isReal() && isInteger(b.re()) && Math.abs(b.re()) <= 1024) {
            // integer powers of complex numbers by squaring, so (1+i)^2 is exactly 2i
            Complex r = Complex.ONE;
            for (int n = (int) Math.abs(b.re()); n > 0; n >>= 1, a = num(a.c.multiply(a.c))) {
                r = (n & 1) != 0 ? r.multiply(a.c) : r;
            }
            return num(b.re() < 0 ? Complex.ONE.divide(r) : r);
        }
        // 0 to a complex power is 0 when the real part is positive, otherwise NaN, which shows as
        // 结果无定义.
        boolean zero = a.re() == 0 && a.im() == 0;
        return zero ? num(b.re() > 0 ? 0 : Double.NaN) : num(a.c.pow(b.c));
    }

    /** f(z) by Math where z is real and realDomain holds, else by Complex. */
    private static Val elementary(Val z, boolean realDomain, RealFunction f, ComplexFunction g) {
        return z.isReal() && realDomain ? num(f.of(z.re())) : num(g.of(z.c));
    }

    private static Val sqrt(Val z) {
        // sqrt(-4) goes through Complex and gives 2i.
        return elementary(z, z.re() >= 0, Math::sqrt, Complex::sqrt);
    }

    private static Val ln(Val z) {
        return elementary(z, z.re() >= 0, Math::log, Complex::log);
    }

    private static Val log10(Val z) {
        return elementary(z, z.re() >= 0, Math::log10, c -> c.log().divide(Math.log(10)));
    }

    // --------------------------------------------------------------- functions

    /** A built-in function; it evaluates its argument nodes itself, as functions of x must. */
    private interface Builtin {
        Val call(Node[] a, Val x);
    }

    /** A built-in function of evaluated arguments. */
    private interface Plain {
        Val call(Val[] v);
    }

    private interface RealFunction {
        double of(double d);
    }

    private interface ComplexFunction {
        Complex of(Complex c);
    }

    private static void define(String name, int min, int max, Builtin body) {
        FUNCTIONS.put(name, body);
        ARITY.put(name, new int[]{min, max});
    }

    private static void plain(String name, int min, int max, final Plain body) {
        // Arguments are evaluated left to right before the body runs.
        define(name, min, max, (a, x) -> {
            Val[] v = new Val[a.length];
            for (int k = 0; k < a.length; k++) {
                v[k] = a[k].eval(x);
            }
            return body.call(v);
        });
    }

    /** root(x, n): the n-th root of x; odd roots of negative reals stay real. */
    private static Val root(Val z, double n) {
        // root(-8, 3) is -2 and root(-8, -3) is -0.5. root(-8, 2) goes through power and is
        // complex.
        boolean odd = z.isReal() && z.re() < 0 && isInteger(n) && Math.abs(n % 2) == 1;
        return odd ? num(-Math.pow(-z.re(), 1 / n)) : power(z, num(1 / n));
    }

    /** A random integer from a to b, both included. */
    private static Val randInt(long a, long b) {
        // nextLong needs lower < upper, so equal ends are returned directly. The ends may come in
        // either order.
        return exact(a == b ? a : new RandomDataGenerator().nextLong(Math.min(a, b), Math.max(a, b)));
    }

    private static Val abs(Val z) {
        if (!z.isReal()) {
            throw new CalcError(ABS_COMPLEX);
        }
        return z.big != null ? exact(z.big.abs()) : num(Math.abs(z.re()));
    }

    /** The least (sign -1) or greatest (sign 1) of real values. */
    private static Val extreme(Val[] v, int sign) {
        Val best = v[0];
        for (Val w : v) {
            // Ties keep the earlier value. Every argument must be real.
            best = Math.signum(real(w) - real(best)) == sign ? w : best;
        }
        return best;
    }

    private static Val gcd(Val[] v, boolean gcd) {
        long r = integer(v[0]);
        for (int k = 1; k < v.length; k++) {
            // Works on longs: an lcm that does not fit throws a commons-math exception, which
            // shows as 计算错误.
            r = gcd ? ArithmeticUtils.gcd(r, integer(v[k])) : ArithmeticUtils.lcm(r, integer(v[k]));
        }
        return exact(r);
    }

    /** remn(dividend, divisor): the remainder, with the dividend's sign. */
    private static Val remainder(Val a, Val b) {
        if (a.big != null && b.big != null && b.big.signum() != 0) {
            // The sign follows the dividend: remn(-7, 3) is -1.
            return exact(a.big.remainder(b.big));
        }
        // Double %: a zero divisor gives NaN, shown as 结果无定义.
        return num(real(a) % real(b));
    }

    /** n! exact for integers, Γ(x+1) for other reals. */
    private static Val factorial(Val v) {
        double d = real(v);
        if (!isInteger(d) && !Double.isInfinite(d)) {
            // 0.5! = Γ(1.5) ≈ 0.8862.
            return num(Gamma.gamma(d + 1));
        }
        // Negative integers and -∞ are poles of Γ, so they are a bad argument.
        if (d < 0) {
            throw new CalcError(null);
        }
        // +∞ also stops here.
        if (d > MAX_FACTORS) {
            throw new CalcError(TOO_LARGE);
        }
        // 0! and 1! are the empty product, 1.
        return exact(product(2, (long) d));
    }

    /** from • (from+1) • … • to, exactly; 1 when empty. */
    private static BigInteger product(long from, long to) {
        BigInteger r = BigInteger.ONE;
        for (long k = from; k <= to; k++) {
            // Checks every 256 factors, so stop() can end a large product without a check on each
            // multiply.
            if ((k & 255) == 0) {
                checkStop();
            }
            r = r.multiply(BigInteger.valueOf(k));
        }
        return r;
    }

    /** perm(n, k) = n!/(n-k)! or comb(n, k) = n!/(k!(n-k)!), exact. */
    private static Val choose(long n, long k, boolean comb) {
        if (n < 0 || k < 0) {
            throw new CalcError(null);
        }
        // Uses symmetry: comb(100, 98) multiplies only 2 factors. When k > n, n - k is negative.
        k = comb ? Math.min(k, n - k) : k;
        if (k > MAX_FACTORS) {
            throw new CalcError(TOO_LARGE);
        }
        if (k < 0 || k > n) {
            return exact(0);
        }
        BigInteger p = product(n - k + 1, n);
        // Exact division, since k! divides any product of k consecutive integers.
        return exact(comb ? p.divide(product(2, k)) : p);
    }

    /** The n-th prime: prime(1) is 2. */
    private static Val prime(long n) {
        if (n < 1) {
            throw new CalcError(null);
        }
        int p = 2;
        for (long k = 1; k < n; k++) {
            if ((k & 1023) == 0) {
                checkStop();
            }
            // Walks the primes one at a time: prime(3) steps 2 → 3 → 5.
            p = Primes.nextPrime(p + 1);
        }
        return exact(p);
    }

    private static Val isPrime(Val v) {
        // Above 31 bits, a probabilistic test with certainty 100, an error chance below 2^-100.
        if (v.big != null && v.big.bitLength() > 31) {
            return bool(v.big.isProbablePrime(100));
        }
        double d = real(v);
        // Non-integers, values below 2 and values beyond int range are false.
        return bool(isInteger(d) && d >= 2 && d <= Integer.MAX_VALUE && Primes.isPrime((int) d));
    }

    /** Sets precision (PREC_SET) or radix (BASE_SET) to value, which must be in [min, max]. */
    private static Val setting(long value, int min, int max, String text) {
        if (value < min || value > max) {
            throw new CalcError(null);
        }
        if (text.equals(PREC_SET)) {
            precision = (int) value;
        } else {
            radix = (int) value;
        }
        // The value carries the note, which calculate shows in place of a number.
        return new Val(new Complex(value, 0), null, false, text + value);
    }

    // ------------------------------------------------------- functions of x

    /** f as a real function for commons-math; checks the stop flag on every call. */
    private static UnivariateFunction function(final Node f, final boolean strict) {
        return t -> {
            // Checked on every sample, so stop() ends long integrations, sums and solver runs.
            checkStop();
            Val v = f.eval(num(t));
            // Strict mode (integration) rejects complex or NaN samples. Otherwise a complex value
            // turns into NaN.
            if (strict && (!v.isReal() || Double.isNaN(v.re()))) {
                throw new CalcError(UNDEFINED);
            }
            return v.isReal() ? v.re() : Double.NaN;
        };
    }

    /** Rounds a numerically approximated result to 10 significant digits; below 1e-10 it is 0. */
    private static double approx(double v) {
        if (Double.isNaN(v) || Double.isInfinite(v)) {
            return v;
        }
        // new BigDecimal(v) takes the exact binary value before rounding, so 5.9999999999998
        // becomes 6.
        return Math.abs(v) < 1e-10 ? 0 : new BigDecimal(v).round(new MathContext(10)).doubleValue();
    }

    /** f'(a) by 5-point finite differences; dir > 0 (< 0) samples only right (left) of a. */
    private static double diff(Node f, double a, double dir) {
        // The step scales with |a|: 0.001 for |a| ≤ 1, and 1 at a = 1000.
        double h = 1e-3 * Math.max(1, Math.abs(a));
        // The bounds keep every sample on the chosen side. dir 0 leaves both sides open.
        double lower = dir > 0 ? a : Double.NEGATIVE_INFINITY;
        double upper = dir < 0 ? a : Double.POSITIVE_INFINITY;
        return new FiniteDifferencesDifferentiator(5, h, lower, upper).differentiate(function(f, false))
                .value(new DerivativeStructure(1, 1, 0, a)).getPartialDerivative(1);
    }

    /** Σ f(x) for x = a, a+1, … ≤ b; to b = ∞ until the terms no longer change the sum. */
    private static Val sum(Node f, double a, double b) {
        // b = -∞ or b < a gives the empty sum, exact 0.
        if (Double.isNaN(a) || Double.isNaN(b) || Double.isInfinite(a)) {
            throw new CalcError(null);
        }
        Val s = exact(0);
        // Ends after 10 terms in a row below 1e-14 of the sum, which only applies to an infinite
        // b. A finite b evaluates every term.
        for (long k = 0, small = 0; a + k <= b && small < 10; k++) {
            checkStop();
            Val t = f.eval(num(a + k));
            s = apply('+', s, t);
            small = Double.isInfinite(b) && t.c.abs() <= 1e-14 * s.c.abs() ? small + 1 : 0;
        }
        return s;
    }

    /** ∫ f from a to b by iterative Gauss-Legendre; an infinite end is mapped onto [0, 1). */
    private static double integrate(Node f, final double a, final double b) {
        if (Double.isNaN(a) || Double.isNaN(b)) {
            throw new CalcError(null);
        }
        if (a >= b) {
            // Swapped ends: ∫ from a to b = -∫ from b to a.
            return a == b ? 0 : -integrate(f, b, a);
        }
        if (Double.isInfinite(a) && Double.isInfinite(b)) {
            // Both ends infinite: split at 0, so each half has one infinite end.
            return integrate(f, a, 0) + integrate(f, 0, b);
        }
        final UnivariateFunction g = function(f, true);
        UnivariateFunction h = g;
        if (Double.isInfinite(a) || Double.isInfinite(b)) {
            // x = c ± t/(1-t), dx = dt/(1-t)²
            final double c = Double.isInfinite(b) ? a : b;
            final double sign = Double.isInfinite(b) ? 1 : -1;
            // t = 0 gives x = c, and t → 1 sends x to ±∞. Gauss-Legendre nodes lie inside the
            // interval, so t = 1 is never evaluated. Example: t = 0.5 is x = c ± 1, weighted by 4.
            h = t -> g.value(c + sign * t / (1 - t)) / ((1 - t) * (1 - t));
        }
        // A reference comparison: true only when no substitution was made.
        boolean finite = h == g;
        try {
            // 5-point rule with relative and absolute accuracy 1e-12, at most 10,000,000
            // evaluations. Running out throws MathIllegalStateException.
            return new IterativeLegendreGaussIntegrator(5, 1e-12, 1e-12)
                    .integrate(10000000, h, finite ? a : 0, finite ? b : 1);
        } catch (MathIllegalStateException e) {
            throw new CalcError(NO_INTEGRAL);
        }
    }

    /**
     * A zero of f near x0: a sign change bracketed outward from x0 and refined by Brent's method;
     * without one (a double root) Newton's method from x0.
     */
    private static double fzero(Node f, double x0) {
        UnivariateFunction g = function(f, false);
        double y0 = g.value(x0);
        // An exact zero at the start is returned unrounded.
        if (y0 == 0) {
            return x0;
        }
        // Step is 1% of |x0|, at least 0.01.
        double step = 1e-2 * Math.max(1, Math.abs(x0));
        try {
            // Widens from x0 by step, growing ×2 up to 200 times. Finding no sign change throws,
            // which is handled below.
            double[] ab = UnivariateSolverUtils.bracket(g, x0, -Double.MAX_VALUE, Double.MAX_VALUE, step, 2, 200);
            return new BracketingNthOrderBrentSolver(1e-15, 1e-15, 5).solve(10000, g, ab[0], ab[1]);
        } catch (MathIllegalArgumentException | MathIllegalStateException e) {
            // no sign change found
        }
        try {
            // The derivative comes from finite differences with step / 100.
            double r = new NewtonRaphsonSolver(1e-12)
                    .solve(10000, new FiniteDifferencesDifferentiator(5, step / 100).differentiate(g), x0);
            // Accepted only if |f(r)| ≤ 1e-10·max(1, |f(x0)|). Example: x^2 from x0 = 1 has no
            // sign change, and Newton reaches 0.
            if (Math.abs(g.value(r)) <= 1e-10 * Math.max(1, Math.abs(y0))) {
                return approx(r);
            }
        } catch (MathIllegalArgumentException | MathIllegalStateException e) {
            // no convergence
        }
        throw new CalcError(NO_ROOT);
    }

    /** lim f(x) for x → a; dir > 0 (< 0) from the right (left), 0 when both sides must agree. */
    private static double limit(Node f, double a, double dir) {
        if (Double.isNaN(a)) {
            throw new CalcError(null);
        }
        // Only signum(dir) matters, so lim(f, a, 5) equals lim(f, a, 1). For infinite a the side
        // is implied.
        if (Double.isInfinite(a) || dir != 0) {
            return side(f, a, Math.signum(dir));
        }
        double l = side(f, a, -1);
        double r = side(f, a, 1);
        boolean finite = !Double.isInfinite(l) && !Double.isInfinite(r);
        // Equality covers two infinities of the same sign. Otherwise the sides must agree to 1e-6
        // relative, and their mean is returned.
        if (l == r || finite && Math.abs(l - r) <= 1e-6 * Math.max(1, Math.max(Math.abs(l), Math.abs(r)))) {
            return (l + r) / 2;
        }
        throw new CalcError(NO_LIMIT);
    }

    /**
     * One-sided limit: f at a + s·h (at ±1/h for a = ±∞) for h halving 16 times, extrapolated to
     * h = 0 in a Richardson table with Ridders' error control. Steps of one sign that do not
     * shrink mean ±∞.
     */
    private static double side(Node f, double a, double s) {
        final int n = 16;
        UnivariateFunction g = function(f, false);
        double[][] t = new double[n][n];
        // For a = ∞ the samples are x = 100, 200, …, 3,276,800.
        double h = 1e-2 * (Double.isInfinite(a) ? 1 : Math.max(1, Math.abs(a)));
        boolean grows = true;
        for (int k = 0; k < n; k++, h /= 2) {
            t[k][0] = g.value(Double.isInfinite(a) ? Math.signum(a) / h : a + s * h);
            // Any NaN sample, complex values included, means no limit.
            if (Double.isNaN(t[k][0])) {
                throw new CalcError(NO_LIMIT);
            }
            // Checks the steps of the last five samples (k = 11 to 15). All must keep one sign and
            // not shrink below 90% to count as divergence.
            if (k >= n - 5) {
                double step = t[k][0] - t[k - 1][0];
                double before = t[k - 1][0] - t[k - 2][0];
                grows &= step * before > 0 && Math.abs(step) >= 0.9 * Math.abs(before);
            }
        }
        double last = t[n - 1][0];
        if (grows || Double.isInfinite(last)) {
            // The sign comes from the infinite sample, or else from the direction of the last
            // step.
            return Math.copySign(Double.POSITIVE_INFINITY, Double.isInfinite(last) ? last : last - t[n - 2][0]);
        }
        double best = 0;
        double error = Double.POSITIVE_INFINITY;
        // Ridders' rule: stops adding rows once the diagonal changes by more than twice the best
        // error.
        for (int k = 1; k < n && Math.abs(t[k - 1][k - 1] - (k > 1 ? t[k - 2][k - 2] : 0)) < 2 * error; k++) {
            for (int j = 1; j <= k; j++) {
                // h halves each row, so column j removes the h^j error term: t[1][1] = 2·t[1][0] −
                // t[0][0].
                t[k][j] = t[k][j - 1] + (t[k][j - 1] - t[k - 1][j - 1]) / ((1 << j) - 1);
                double e = Math.max(Math.abs(t[k][j] - t[k][j - 1]), Math.abs(t[k][j] - t[k - 1][j - 1]));
                if (e <= error) {
                    error = e;
                    best = t[k][j];
                }
            }
        }
        // Negated so that a NaN error also fails.
        if (!(error <= 1e-6 * Math.max(1, Math.abs(best)))) {
            throw new CalcError(NO_LIMIT);
        }
        return best;
    }

    // -------------------------------------------------------------- formatting

    /** Result text: exact integers in full, other numbers to {@code precision} significant digits. */
    private static String format(Val v) {
        if (v.bool) {
            return v.re() != 0 ? "true" : "false";
        }
        if (v.big != null) {
            // Other radixes add the base mark, so 255 in radix 16 is "FF⒃", which number() reads
            // back.
            return radix == 10 ? v.big.toString() : v.big.toString(radix).toUpperCase() + baseMark();
        }
        double re = v.re();
        double im = v.im();
        if (Double.isNaN(re) || Double.isNaN(im)) {
            // NaN shows as 结果无定义: 0/0 ends here.
            throw new CalcError(UNDEFINED);
        }
        // a part that is only floating noise next to the other goes, so e^(iπ) is -1
        if (Math.abs(im) <= 1e-15 * Math.abs(re)) {
            im = 0;
        } else if (Math.abs(re) <= 1e-15 * Math.abs(im)) {
            re = 0;
        }
        if (im == 0) {
            return text(re);
        }
        String i = text(Math.abs(im));
        // A coefficient of 1 is dropped: "i", "2-i".
        i = (i.equals("1") ? "" : i) + "i";
        return re == 0 ? (im < 0 ? "-" : "") + i : text(re) + (im < 0 ? "-" : "+") + i;
    }

    /** The base marks ⑵ … ⒃ are U+2475 … U+2483, that is U+2473 + base. */
    private static char baseMark() {
        return (char) (0x2473 + radix);
    }

    private static String text(double d) {
        if (Double.isInfinite(d)) {
            return d > 0 ? "∞" : "-∞";
        }
        // Rounds the exact binary value: 0.1 + 0.2 (0.30000000000000004) at 15 digits prints 0.3.
        BigDecimal b = new BigDecimal(d).round(new MathContext(precision, RoundingMode.HALF_EVEN));
        if (b.signum() == 0 || radix == 10) {
            // Zero is written as "0", because Android's stripTrailingZeros keeps a zero's scale.
            return b.signum() == 0 ? "0" : b.stripTrailingZeros().toPlainString();
        }
        // Other radixes: the whole part is exact, and the fraction gets at most 20 digits, cut off
        // rather than rounded. 2.5 in radix 2 is 10.1⑵.
        BigInteger whole = b.abs().toBigInteger();
        StringBuilder sb = new StringBuilder(b.signum() < 0 ? "-" : "").append(whole.toString(radix).toUpperCase());
        BigDecimal fraction = b.abs().subtract(new BigDecimal(whole));
        for (int k = 0; k < 20 && fraction.signum() > 0; k++) {
            fraction = fraction.multiply(BigDecimal.valueOf(radix));
            int digit = fraction.intValue();
            sb.append(k == 0 ? "." : "").append(Character.toUpperCase(Character.forDigit(digit, radix)));
            fraction = fraction.subtract(BigDecimal.valueOf(digit));
        }
        return sb.append(baseMark()).toString();
    }

    // ------------------------------------------------------------------ parser

    /** A parsed expression; x is the value of the variable x, null outside functions of x. */
    private interface Node {
        Val eval(Val x);
    }

    /** Node applying operator op to the values of l and r (r null for unary operators). */
    private static Node op(final char op, final Node l, final Node r) {
        // Children are evaluated left then right, again on every call, so functions of x can
        // evaluate one tree many times.
        return x -> apply(op, l.eval(x), r == null ? null : r.eval(x));
    }

    /** Recursive-descent parser; one instance per expression. */
    private static final class Parser {
        private final String s;
        private int pos;

        Parser(String s) {
            this.s = s;
        }

        Node parse() {
            Node n = expression();
            // Leftover text such as the ")" in "2)" is a syntax error.
            if (peek() != 0) {
                throw new CalcError(SYNTAX);
            }
            return n;
        }

        /** The next non-blank character, 0 at the end. */
        private char peek() {
            while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) {
                pos++;
            }
            return pos < s.length() ? s.charAt(pos) : 0;
        }

        private boolean eat(char c) {
            // c != 0 keeps eat(0) from reporting a match at the end of input.
            boolean found = peek() == c && c != 0;
            pos += found ? 1 : 0;
            return found;
        }

        /** expression := term (('+' | '-') term)* */
        private Node expression() {
            Node n = term();
            // Also accepts '−', the minus sign character, as '-'.
            for (char c = peek(); c == '+' || c == '-' || c == '−'; c = peek()) {
                pos++;
                n = op(c == '+' ? '+' : '-', n, term());
            }
            return n;
        }

        /** term := unary (('•' | '*' | '×' | '/' | '÷' | nothing) unary)* */
        private Node term() {
            Node n = unary();
            // With no operator, a following factor multiplies: 2π, 3(4+1), and "2 3", which is 6.
            for (char c = peek(); c != 0 && ("•*×/÷".indexOf(c) >= 0 || startsFactor(c)); c = peek()) {
                pos += "•*×/÷".indexOf(c) >= 0 ? 1 : 0;
                n = op(c == '/' || c == '÷' ? '/' : '*', n, unary());
            }
            return n;
        }

        /** Whether c can begin a factor that follows another one without an operator. */
        private static boolean startsFactor(char c) {
            return c >= '0' && c <= '9' || isLetter(c) || c == '(' || c == '√' || CONSTANTS.containsKey(String.valueOf(c));
        }

        private static boolean isLetter(char c) {
            return c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z';
        }

        /** unary := ('-' | '+' | '√') unary | power */
        private Node unary() {
            char c = peek();
            // The operand is parsed by unary, which contains power, so √4^2 is √16 and --2 is 2.
            if (c == '-' || c == '−' || c == '+' || c == '√') {
                pos++;
                Node n = unary();
                return c == '+' ? n : op(c == '√' ? '√' : 'n', n, null);
            }
            return power();
        }

        /** power := postfix ('^' unary)?, so ^ is right-associative and binds above unary minus. */
        private Node power() {
            Node n = postfix();
            // The exponent is parsed by unary: 2^3^2 is 2^9 = 512, and 2^-1 works.
            return eat('^') ? op('^', n, unary()) : n;
        }

        /** postfix := primary ('!' | '%' | '°')* */
        private Node postfix() {
            Node n = primary();
            // Postfix operators repeat: 3!! is (3!)! = 720.
            for (char c = peek(); c == '!' || c == '%' || c == '°'; c = peek()) {
                pos++;
                n = op(c, n, null);
            }
            return n;
        }

        /** primary := '(' expression ')' | number | name | symbol constant */
        private Node primary() {
            char c = peek();
            if (eat('(')) {
                Node n = expression();
                if (!eat(')')) {
                    throw new CalcError(SYNTAX);
                }
                return n;
            }
            final Val v;
            // Checked before letters, because a number such as FF⒃ starts with letters.
            if (basedEnd() >= 0 || c >= '0' && c <= '9' || c == '.') {
                v = number();
            } else if (isLetter(c)) {
                return name();
            } else {
                // Only single-character constants such as π and ∞ reach here; letters go to
                // name().
                v = CONSTANTS.get(String.valueOf(c));
                if (v == null) {
                    throw new CalcError(SYNTAX);
                }
                pos++;
            }
            // Numbers and constants are computed once at parse time.
            return x -> v;
        }

        /** Where the digits 0-9, A-F and '.' from pos end in a base mark ⑵ … ⒃, else -1. */
        private int basedEnd() {
            int end = pos;
            while (end < s.length() && "0123456789ABCDEF.".indexOf(s.charAt(end)) >= 0) {
                end++;
            }
            return end < s.length() && s.charAt(end) >= '⑵' && s.charAt(end) <= '⒃' ? end : -1;
        }

        /** Digits with at most one point, decimal or before a base mark (FF⒃ is 255); exact without point. */
        private Val number() {
            int end = basedEnd();
            // The base comes from the mark: ⒃ gives 16.
            int base = end < 0 ? 10 : s.charAt(end) - 0x2473;
            int start = pos;
            // Character.digit also accepts lower-case letters and other scripts' digits. The < 'a'
            // test limits the scan to what basedEnd accepts.
            while (pos < s.length() && Character.digit(s.charAt(pos), base) >= 0 && s.charAt(pos) < 'a'
                    || pos < s.length() && s.charAt(pos) == '.') {
                pos++;
            }
            String t = s.substring(start, pos);
            // Every digit must be valid up to the mark: "19⑵" stops at 9 and is a syntax error.
            if (end >= 0 && pos != end || t.indexOf('.') != t.lastIndexOf('.')) {
                throw new CalcError(SYNTAX);
            }
            pos += end >= 0 ? 1 : 0;
            int decimals = t.indexOf('.') < 0 ? -1 : t.length() - t.indexOf('.') - 1;
            // a bad digit or a lone point is a NumberFormatException, shown as a syntax error
            BigInteger digits = new BigInteger(t.replace(".", ""), base);
            // Points divide by base^decimals: 1.25 is 125/100, and A.8⒃ is 168/16 = 10.5.
            return decimals < 0 ? exact(digits) : num(digits.doubleValue() / Math.pow(base, decimals));
        }

        /**
         * A name: a call, constant, x, ans or reg. A run of letters that is none of these is read as
         * its longest known prefix followed by the rest, so xsin(x) is x•sin(x) and ce is c•e.
         */
        private Node name() {
            int start = pos;
            while (pos < s.length() && isLetter(s.charAt(pos))) {
                pos++;
            }
            String word = s.substring(start, pos);
            // peek skips blanks, so "sin (x)" is a call too.
            boolean call = peek() == '(';
            // rand, prec and base may go without parentheses
            if (FUNCTIONS.containsKey(word) && (call || ARITY.get(word)[0] == 0)) {
                return call(word);
            }
            // Tries the longest prefix first: "ce" fails as a whole, then "c" matches and "e" is
            // parsed next.
            for (int len = word.length(); len > 0; len--) {
                Node n = constant(word.substring(0, len));
                if (n != null) {
                    pos = start + len;
                    return n;
                }
                // A function name left without its required parentheses, such as "sin", is a
                // syntax error.
                if (FUNCTIONS.containsKey(word)) {
                    throw new CalcError(SYNTAX);
                }
            }
            throw new CalcError((call ? UNKNOWN_FUNCTION : UNKNOWN_NAME) + word);
        }

        private Node constant(String name) {
            switch (name) {
                case "x":
                    return x -> {
                        if (x == null) {
                            throw new CalcError(UNKNOWN_NAME + "x");
                        }
                        return x;
                    };
                case "ans":
                    // The stored text is parsed once, together with the expression.
                    final Val ans = stored(MemoryStore.get());
                    return x -> ans;
                case "reg":
                    // reg is read at evaluation time, so reg(5)+reg gives 10.
                    return x -> register;
                default:
                    final Val v = CONSTANTS.get(name);
                    return v == null ? null : x -> v;
            }
        }

        /** The value of a stored result text, for ans; 0 if it does not parse. */
        private static Val stored(String text) {
            try {
                // Catching StackOverflowError too keeps a deeply nested stored text from failing
                // the outer calculation.
                return new Parser(text).parse().eval(null);
            } catch (RuntimeException | StackOverflowError e) {
                return exact(0);
            }
        }

        /** A call with its arguments checked against the function's arity. */
        private Node call(final String function) {
            final List<Node> args = new ArrayList<>();
            // "f()" and a bare "rand" both give zero arguments.
            if (eat('(') && !eat(')')) {
                do {
                    args.add(expression());
                } while (eat(','));
                if (!eat(')')) {
                    throw new CalcError(SYNTAX);
                }
            }
            int[] arity = ARITY.get(function);
            if (args.size() < arity[0] || args.size() > arity[1]) {
                throw new CalcError(BAD_ARGUMENT + ": " + function);
            }
            final Node[] a = args.toArray(new Node[0]);
            final Builtin body = FUNCTIONS.get(function);
            return x -> {
                try {
                    return body.call(a, x);
                } catch (CalcError e) {
                    // Null-message errors take the innermost call's name: sqrt(fact(-1)) reports
                    // "参数错误: fact".
                    throw e.getMessage() != null ? e : new CalcError(BAD_ARGUMENT + ": " + function);
                }
            };
        }
    }
}
