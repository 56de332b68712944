/*
 * Abstract View.OnClickListener that adds nothing; subclasses supply onClick.
 */
package com.tencent.common.ui;

import android.view.View;

public abstract class SafeClickListener implements View.OnClickListener {
}
