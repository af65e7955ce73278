/*
 * Runs on the UI thread when the top bar posts it. It shows the loading dialog, then starts a
 * worker thread that runs a ParseContentAction holding this task's activity and result.
 */
package com.belravio.oxunniq.snagi.activity;

import kotlin.concurrent.ThreadsKt;

final class LoadContentTask implements Runnable {
    final MathFormulaActivity activity;
    final String result;

    LoadContentTask(MathFormulaActivity activity, String result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void run() {
        MathFormulaActivity.showMessage(this.activity, "\u6b63\u5728\u52a0\u8f7d");
        // Loads the content off the UI thread.
        ThreadsKt.thread(true, false, null, null, -1, new ParseContentAction(this));
    }
}
