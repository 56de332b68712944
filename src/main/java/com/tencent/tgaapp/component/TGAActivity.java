package com.tencent.tgaapp.component;

import android.support.v4.app.FragmentActivity;

/**
 * Base of every screen of the app.
 */
public class TGAActivity extends FragmentActivity {
}
