/*
 * Serves a fixed list of tab fragments to a pager: the count is the list size, and each position
 * returns the fragment already stored at that index rather than creating one.
 */
package com.tencent.tgaapp.main.infomation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter
{
	ArrayList<TabInfoFragment> fragments;
	
	public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<TabInfoFragment> list)
	{
		super(fm);
		this.fragments = list;
	}

	@Override
	public int getCount()
	{

		return fragments.size();
	}

	@Override
	public Fragment getItem(int position)
	{
		return fragments.get(position);
	}

}
