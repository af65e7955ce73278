package com.belravio.oxunniq.snagi.calc;

import com.belravio.oxunniq.snagi.App;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads text files from the app's assets.
 */
public class AssetReader {

    /**
     * Returns the UTF-8 text of the asset at path, or "" when it cannot be read.
     */
    public static String read(String path) {
        try (InputStream in = App.getInstance().getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 4 KB chunks until read returns -1. Try-with-resources closes the stream on
            // every path.
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decodes only once all bytes are in, so a UTF-8 character split across two chunks
            // stays whole.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
