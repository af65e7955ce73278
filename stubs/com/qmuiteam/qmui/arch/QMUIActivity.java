package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.skin.QMUISkinManager;

/**
 * Stand-in for QMUI's arch module (com.qmuiteam:arch, not served): the activity base of
 * base.BaseActivity. Everything BaseActivity calls or overrides (onCreate, finish, onDestroy,
 * onActivityResult) comes from AppCompatActivity, so QMUI widgets and the AppCompat theme work.
 * While started, the activity is registered with QMUI's default skin (the real QMUISkinManager),
 * so QMUI widgets such as the top bar's back arrow take their skin colours.
 */
public class QMUIActivity extends AppCompatActivity {

    @Override
    protected void onStart() {
        super.onStart();
        QMUISkinManager.defaultInstance(this).register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        QMUISkinManager.defaultInstance(this).unRegister(this);
    }
}
