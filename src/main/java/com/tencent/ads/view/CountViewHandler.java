/*
 * Carries out AdCountView's queued UI work: 1000 builds the layout and keeps it hidden, 1001
 * attaches and shows it, 1004 destroys it, and 1005 updates the countdown text.
 */
package com.tencent.ads.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.tencent.ads.utility.SLog;

class CountViewHandler extends Handler
{
	final AdCountView owner;

	CountViewHandler(AdCountView owner, Looper looper)
	{
		super(looper);
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg)
	{
		if (msg != null)
		{
			switch (msg.what)
			{
			case 1000:
				owner.buildLayout();
				owner.setVisibility(View.INVISIBLE);
				break;

			case 1001:
				owner.show();
				owner.setVisibility(View.VISIBLE);
				break;

			case 1004:
				owner.destroy();
				break;
			case 1005:
				int count = msg.arg1;
				// Repeated values are skipped; arg1 5 shows "05s 后进入广告", and 12 shows "12s".
				if(owner.count != count){					
					SLog.info("AdCountView","setCount: "+ count);
					if (owner.countText != null)
					{
						owner.countText.setText(String.format("%02d", count)+ "s 后进入广告");
					}
					owner.count = count;
				}
				break;
			}
		}
	}

}
