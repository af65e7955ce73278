/*
 * Specifies Calculator.calculate, which returns a two-element array: the result text, and a flag
 * that is "true" when that text is a message instead of a value. The helpers assert an exact text,
 * a number within 1e-9, or a message. Settings made by base() and prec() last across calls, so the
 * @After method resets both. ans reads what MemoryStore.store was given. A long sum is shown to
 * end with STOPPED when stop() is called from another thread, after which the engine still
 * calculates.
 */
package com.belravio.oxunniq.snagi.calc.engine;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Rules of {@link Calculator}, fed with expressions as the calculator screens send them. */
public class CalculatorTest {
    /** Asserts that expr gives the result text expected, with a flag other than "true". */
    private static void result(String expected, String expr) {
        String[] r = Calculator.calculate(expr);
        assertEquals(expr, expected, r[0]);
        assertEquals(expr, "false", r[1]);
    }

    /** Asserts that expr gives a number within 1e-9 of expected. */
    private static void near(double expected, String expr) {
        String[] r = Calculator.calculate(expr);
        assertEquals(expr + " gave " + r[0], "false", r[1]);
        // The result text must parse as a double, so this helper suits only real results.
        assertEquals(expr, expected, Double.parseDouble(r[0]), 1e-9);
    }

    /** Asserts that expr gives a message (flag "true"). */
    private static void message(String expected, String expr) {
        String[] r = Calculator.calculate(expr);
        assertEquals(expr, "true", r[1]);
        assertEquals(expr, expected, r[0]);
    }

    @After
    public void defaultSettings() {
        // Without an argument, base() and prec() restore the defaults, which the test below shows
        // to be base 10 and precision 15.
        Calculator.calculate("base()");
        Calculator.calculate("prec()");
    }

    @Test
    public void precedenceAndImplicitMultiplication() {
        result("7", "1+2•3");
        // ^ groups right: 3^2 = 9 first, then 2^9 = 512. -2^2 is -(2^2) = -4.
        result("512", "2^3^2");
        result("-4", "-2^2");
        result("0.25", "2^-2");
        result("20", "2*3+28/2");
        near(2 * Math.PI, "2π");
        // A number written before a parenthesis, a constant or a function multiplies it: 3(4+1) =
        // 15.
        result("15", "3(4+1)");
        near(2 * Math.sin(1), "2sin(1)");
        result("1", "8÷2×0.25");
    }

    @Test
    public void postfixAndPrefixOperators() {
        result("120", "5!");
        result("0.5", "50%");
        result("4", "√16");
        result("0.5", "sin(30°)");
        // -3! is -(3!) = -6, and (2+1)!! applies factorial twice: 3! = 6, then 6! = 720.
        result("-6", "-3!");
        result("720", "(2+1)!!");
    }

    @Test
    public void complexNumbers() {
        result("2", "(1+i)•(1-i)");
        result("2i", "√(-4)");
        result("2i", "(1+i)^2");
        result("-1", "e^(iπ)");
        result("3-4i", "conj(3+4i)");
        result("5", "norm(3+4i)");
        result("-i", "-i");
    }

    @Test
    public void numberBases() {
        result("256", "FF⒃+1");
        result("5", "101⑵");
        result("0.5", "0.1⑵");
        // 2 is not a digit of base 2, so the expression is a syntax error.
        message(Calculator.SYNTAX, "102⑵");
    }

    @Test
    public void functionsOfX() {
        result("9", "integ(x^2,0,3)");
        result("12", "diff(x^3,2)");
        result("5050", "sum(x,1,100)");
        near(Math.sqrt(2), "fzero(x^2-2,1)");
        result("1", "lim(sin(x)/x,0)");
        result("10", "eval(x^2+1,3)");
        // Infinite bounds are accepted; the integral of e^(-x²) over the whole line is √π.
        near(Math.sqrt(Math.PI), "integ(e^(-x^2),-∞,∞)");
    }

    @Test
    public void functionsAndConstants() {
        result("3", "log(2,8)");
        result("2", "log(100)");
        result("-2", "root(-8,3)");
        // 25! comes back exact, so integer results are not limited to double precision.
        result("15511210043330985984000000", "fact(25)");
        result("10", "comb(5,2)");
        result("6", "gcd(12,18)");
        result("1", "remn(7,3)");
        result("29", "prime(10)");
        // "true" here is the result text with flag "false", not a message.
        result("true", "isPrime(97)");
        result("299792458", "c");
        result("3", "round(2.5)");
    }

    @Test
    public void ansRegAndSettings() {
        MemoryStore.store(Calculator.calculate("6•7")[0]);
        result("43", "ans+1");
        result("10", "reg(5)+reg");
        message(Calculator.BASE_SET + 16, "base(16)");
        // With base 16 set, 255 comes back as FF⒃; storing that and adding 1 gives 256, shown as
        // 100⒃.
        String hex = Calculator.calculate("255")[0];
        assertEquals("FF⒃", hex);
        MemoryStore.store(hex);
        result("100⒃", "ans+1");
        message(Calculator.BASE_SET + 10, "base()");
        message(Calculator.PREC_SET + 5, "prec(5)");
        // With precision 5, π is shown as 3.1416.
        result("3.1416", "π");
        message(Calculator.PREC_SET + 15, "prec()");
    }

    @Test
    public void errorsGiveMessages() {
        message(Calculator.SYNTAX, "2+");
        message(Calculator.SYNTAX, "(1");
        message(Calculator.UNKNOWN_FUNCTION + "foo", "foo(2)");
        message(Calculator.UNKNOWN_NAME + "foo", "foo");
        message(Calculator.UNKNOWN_NAME + "x", "x+1");
        message(Calculator.BAD_ARGUMENT + ": sin", "sin(1,2)");
        message(Calculator.BAD_ARGUMENT + ": fact", "fact(-1)");
        message(Calculator.UNDEFINED, "0/0");
        message(Calculator.NO_ROOT, "fzero(x^2+1,1)");
        // 1/0 yields the value ∞, while 0/0 above gives the UNDEFINED message.
        result("∞", "1/0");
        // 100000 open parentheses before the 1 must give the TOO_COMPLEX message.
        message(Calculator.TOO_COMPLEX, new String(new char[100000]).replace('\0', '(') + "1");
    }

    @Test
    public void stopEndsALongSum() throws InterruptedException {
        // The one-element array lets the lambda hand its result to the test thread, which reads it
        // after join.
        final String[][] r = new String[1][];
        Thread worker = new Thread(() -> r[0] = Calculator.calculate("sum(x,1,10^9)"));
        worker.start();
        Thread.sleep(100);
        // stop() again until the worker ends, in case calculate had not started yet
        for (int k = 0; k < 200 && worker.isAlive(); k++) {
            Calculator.stop();
            worker.join(50);
        }
        assertFalse(worker.isAlive());
        // A stopped calculation answers with flag "true" and the STOPPED text.
        assertEquals("true", r[0][1]);
        assertEquals(Calculator.STOPPED, r[0][0]);
        // The next calculation after a stop runs normally, so stop does not leave the engine
        // halted.
        result("3", "1+2");
    }
}
