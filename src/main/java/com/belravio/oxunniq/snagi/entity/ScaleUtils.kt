/*
 * Converts length, area, volume and angle values between the units in four label arrays, and
 * formats them as trimmed text. Each transform* method converts a value in the unit at a given
 * array index to the index-0 unit and rounds it. The scale*M methods go the other way for display:
 * they switch to the larger unit above a threshold and trim zeros through scaleStr. Every method
 * rounds HALF_UP.
 */
package com.belravio.oxunniq.snagi.entity

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.pow

object ScaleUtils {

    @JvmField
    val unitSquareM = arrayOf("平方米", "平方千米", "平方分米", "平方厘米")
    @JvmField
    val unitCubeM = arrayOf("立方米", "立方千米", "立方分米", "立方厘米")
    @JvmField
    val unitM = arrayOf("米", "千米", "分米", "厘米", "毫米")
    @JvmField
    val unitDegree = arrayOf("°", "弧度", "°'\"")

    @JvmStatic
    fun scale(data: Double): Double {
        // The BigDecimal(Double) constructor rounds the exact binary expansion, so a value stored
        // just below a half rounds down; NaN or infinity throws NumberFormatException.
        return BigDecimal(data).setScale(4, RoundingMode.HALF_UP).toDouble()
    }

    @JvmStatic
    fun scaleCubeM(data: Double): String {
        // The comparison is strict, so exactly 1e9 stays in the base unit, while 2e9 prints as "2"
        // with the larger label.
        return if (data > 1000.0.pow(3)) {
            scaleStr(data / 1000.0.pow(3)) + "立方千米"
        } else {
            scaleStr(data) + "立方米"
        }
    }

    @JvmStatic
    fun scaleDegrees(data: Double): Double {
        return BigDecimal(data).setScale(2, RoundingMode.HALF_UP).toDouble()
    }

    @JvmStatic
    fun scaleDegreesS(data: Double): String {
        return "${scaleStr(data, 2)}°"
    }

    @JvmStatic
    fun scaleM(data: Double): String {
        return if (data > 1000.0) {
            scaleStr(data / 1000.0) + "千米"
        } else {
            scaleStr(data) + "米"
        }
    }

    @JvmStatic
    fun scaleSquareM(data: Double): String {
        return if (data > 1000.0.pow(2)) {
            scaleStr(data / 1000.0.pow(2)) + "平方千米"
        } else {
            scaleStr(data) + "平方米"
        }
    }

    // Formats with the given scale and strips trailing zeros (and a trailing dot)
    @JvmStatic
    fun scaleStr(data: Double, scale: Int = 4): String {
        var res = BigDecimal(data).setScale(scale, RoundingMode.HALF_UP).toPlainString()
        // Trimming stops at the first non-zero digit or at the dot. The contains check keeps
        // integer output such as "100" from scale 0 intact. Examples: 3.0 gives "3.0000", then
        // "3." is returned as "3"; 2.5 ends as "2.5".
        while (res.contains(".") && res.endsWith("0")) {
            res = res.substring(0, res.length - 1)
            if (res.endsWith(".")) {
                res = res.substring(0, res.length - 1)
                return res
            }
        }
        return res
    }

    @JvmStatic
    fun transformCubeM(unit: String, value: Double): Double {
        return when (unit) {
            unitCubeM[1] -> {
                scale(value * 1000.0.pow(3))
            }
            unitCubeM[2] -> {
                scale(value / 1000.0)
            }
            unitCubeM[3] -> {
                scale(value / 1000000.0)
            }
            else -> {
                scale(value)
            }
        }
    }

    @JvmStatic
    fun transformDegree(unit: String, value: Double, degrees: Double, minutes: Double, seconds: Double): Double {
        return when (unit) {
            unitDegree[1] -> {
                // Multiplies by degrees per radian, so 1.0 becomes 57.3 after two-place rounding.
                scaleDegrees(value * 57.29578)
            }
            unitDegree[2] -> {
                // Seconds fold into minutes first: 30, 15, 36 gives 30 + (15 + 0.6) / 60 = 30.26.
                // The value argument is ignored in this branch.
                scaleDegrees(degrees + (minutes + seconds / 60.toDouble()) / 60.0)
            }
            else -> {
                scaleDegrees(value)
            }
        }
    }

    @JvmStatic
    fun transformM(unit: String, value: Double): Double {
        return when (unit) {
            unitM[1] -> {
                scale(value * 1000.0)
            }
            unitM[2] -> {
                scale(value / 10.0)
            }
            unitM[3] -> {
                scale(value / 100.0)
            }
            unitM[4] -> {
                scale(value / 1000.0)
            }
            else -> {
                scale(value)
            }
        }
    }

    @JvmStatic
    fun transformSquareM(unit: String, value: Double): Double {
        return when (unit) {
            unitSquareM[1] -> {
                scale(value * 1000.0.pow(2))
            }
            unitSquareM[2] -> {
                scale(value / 100.0)
            }
            unitSquareM[3] -> {
                scale(value / 10000.0)
            }
            else -> {
                scale(value)
            }
        }
    }
}
