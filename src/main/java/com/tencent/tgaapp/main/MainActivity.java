/*
 * Hosts the home screen: a ViewPager of four fragments with four title TextViews that act as tabs.
 * A click on a title reports a user action and moves the pager. A page change marks the matching
 * title as selected. A multi-tap on one of the first three titles scrolls that fragment to the
 * top. A TabJump event from NotificationCenter can move the pager from elsewhere. Leaving by back
 * press needs two presses within 2000 ms.
 */
package com.tencent.tgaapp.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.qt.base.net.NetworkEngine;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.common.notification.NotificationCenter;
import com.tencent.tgaapp.common.notification.Subscriber;
import com.tencent.tgaapp.component.TGAActivity;
import com.tencent.tgaapp.component.ToastUtil;
import com.tencent.tgaapp.main.game.GameFragment;
import com.tencent.tgaapp.main.infomation.InfomationFragment;
import com.tencent.tgaapp.main.mainpage.MainFragment;
import com.tencent.tgaapp.main.myinfo.MyInfoFragment;
import com.tencent.tgaapp.report.ReportHelp;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 主页面
 *
 */
public class MainActivity extends TGAActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    ViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    /**
     * One slot per page; onPageSelected indexes it by page position, so its length has to match
     * fragmentList.
     */
    private TextView[] tabTitles = new TextView[4];

    public static void launch(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initViews();
        TLog.logDebug("MainActivity", "MainActivity  onCreate finish");

        //监听Tab跳转
        NotificationCenter.getInstance().subscribe(MainEvent.TabJump.class, tabJumpSubscriber);
        // Hands network channel events from the shared engine to a ConnectionListener.
        initNetworkListener();
        // Entry time in epoch milliseconds; on exit the back handler reports the current time
        // minus this value.
        inTime = System.currentTimeMillis();
    }

    /**
     * Static, so a later MainActivity instance overwrites the value set by an earlier one.
     */
    public static long inTime;

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.vp_main);

        MainFragment mainFragment = new MainFragment();
        GameFragment gameFragment = new GameFragment();
        InfomationFragment infomationFragment = new InfomationFragment();

        // The order of adds fixes page indices 0 to 3, which the title array, onClick and TabJump
        // indices all rely on.
        fragmentList.add(mainFragment);
        fragmentList.add(gameFragment);
        fragmentList.add(infomationFragment);
        fragmentList.add(new MyInfoFragment());

        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.setOnPageChangeListener(this);

        tabTitles[0] = (TextView) findViewById(R.id.main_title1);
        tabTitles[1] = (TextView) findViewById(R.id.main_title2);
        tabTitles[2] = (TextView) findViewById(R.id.main_title3);
        tabTitles[3] = (TextView) findViewById(R.id.main_title4);

        // Page 0 is shown first, so its title starts selected; after that, onPageSelected keeps
        // all four titles in step.
        tabTitles[0].setSelected(true);
        tabTitles[0].setOnClickListener(this);
        tabTitles[1].setOnClickListener(this);
        tabTitles[2].setOnClickListener(this);
        tabTitles[3].setOnClickListener(this);

        //多点触摸前三个Tab时通知对应的Fragment
        tabTitles[0].setOnTouchListener(new MainFragmentTouchListener(this, mainFragment));
        tabTitles[1].setOnTouchListener(new GameFragmentTouchListener(this, gameFragment));
        tabTitles[2].setOnTouchListener(new InfomationFragmentTouchListener(this, infomationFragment));

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Selects only the title whose index equals position. For example, position 2 selects
        // main_title3 and clears the other three.
        if (tabTitles != null) {
            for (int i = 0; i < tabTitles.length; i++) {
                if (position == i) {
                    tabTitles[i].setSelected(true);
                } else {
                    tabTitles[i].setSelected(false);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // Each title reports with its own fixed second code, then jumps without smooth scrolling.
        // When the page actually changes, the jump still fires onPageSelected, which updates the
        // titles.
        switch (v.getId()) {
            case R.id.main_title1:
                ReportHelp.reportUserAction("100101", "4", "",
                        "1", "200");
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.main_title2:
                ReportHelp.reportUserAction("100101", "5", "",
                        "1", "200");
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.main_title3:
                ReportHelp.reportUserAction("100101", "6", "",
                        "1", "200");
                viewPager.setCurrentItem(2, false);
                break;
            case R.id.main_title4:
                ReportHelp.reportUserAction("100101", "7", "",
                        "1", "200");
                viewPager.setCurrentItem(3, false);
                break;
            default:
                break;

        }
    }


    /**
     * FragmentPagerAdapter
     */
    class PageAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public PageAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // A null or empty list returns null instead of indexing; getCount is 0 in that case.
            if (fragments == null || fragments.size() == 0) {
                return null;
            } else {
                return fragments.get(position);
            }
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }

    /**
     * The field initializer runs before onCreate, so the same instance is subscribed in onCreate
     * and unsubscribed in onDestroy.
     */
    Subscriber<MainEvent.TabJump> tabJumpSubscriber = new TabJumpSubscriber(this);

    @Override
    protected void onDestroy() {
        NotificationCenter.getInstance().unsubscribe(MainEvent.TabJump.class, tabJumpSubscriber);
        // Cancelling drops any pending reset task, so nothing writes exitPending after the
        // activity is destroyed.
        exitTimer.cancel();
        super.onDestroy();
    }

    /**
     * Set by the first back press and cleared by ExitResetTask 2000 ms later; written on the timer
     * thread and read on the UI thread.
     */
    boolean exitPending = false;
    /**
     * One timer per activity; each first back press schedules a new task on it.
     */
    Timer exitTimer = new ActivityTimer(this);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second press inside the window reports the time spent, then finishes. For example,
            // inTime 10000 and a current time of 70000 send "60000".
            if (exitPending) {
                ReportHelp.reportUserAction("100108", "1",
                        System.currentTimeMillis() - inTime + "", "1", "200");
                finish();
            } else {
                ToastUtil.showText(this, "再按一次退出应用");
                exitPending = true;
                ExitResetTask task = new ExitResetTask(this);
                // Once 2000 ms pass, the flag is cleared, so a later back press shows the prompt
                // again instead of exiting.
                exitTimer.schedule(task, 2000);
            }
        } else {
            // Other keys get default handling; the back key is always consumed, because ret stays
            // true.
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    private void initNetworkListener() {
        Log.d("NetworkEngineTask", "onChannelDisConnected  setOnChannelConnectedListener--");
        NetworkEngine.shareEngine().setOnChannelConnectedListener(new ConnectionListener(this));
    }
}
