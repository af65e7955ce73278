package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for QMUI's arch module (com.qmuiteam:arch, not served): the activity base of
 * base.BaseActivity. Everything BaseActivity calls or overrides (onCreate, finish, onDestroy,
 * onActivityResult) comes from AppCompatActivity, so QMUI widgets and the AppCompat theme work.
 */
public class QMUIActivity extends AppCompatActivity {
}
