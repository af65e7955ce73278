package com.belravio.oxunniq.snagi.calc;

/**
 * Loads the content of the math formula screen.
 */
public class FormulaLoader {

    /**
     * Returns the text of the asset named by result: comma-separated image URLs or plain text.
     * model is the screen's title and does not change what is read.
     */
    public static String loadContent(String result, String model) {
        // result is used as a path under assets. A missing file gives "".
        return AssetReader.read(result);
    }
}
