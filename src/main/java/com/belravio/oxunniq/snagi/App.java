package com.belravio.oxunniq.snagi;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;

import org.litepal.LitePal;

/**
 * The application: initializes LitePal and gives the code a context and the clipboard.
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before LitePal.initialize and anything else, because getInstance() returns null
        // until onCreate has run.
        instance = this;
        LitePal.initialize(this);
    }

    /**
     * Puts the text on the clipboard.
     */
    public void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The clip gets a null label and carries only the text.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
