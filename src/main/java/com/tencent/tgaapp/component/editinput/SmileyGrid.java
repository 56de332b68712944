/*
 * Shows one slice of the smiley table plus a delete cell, and turns a tap into a callback carrying
 * the smiley's table index and code. setSmileyParams loads the table, works out the slice and sets
 * the adapter, so the grid shows nothing until it is called.
 */
package com.tencent.tgaapp.component.editinput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.tgaapp.R;

import java.util.List;

/**
 * One page of the smiley panel: perPage cells, the page's smileys and, last, a delete cell.
 */
public class SmileyGrid extends GridView implements AdapterView.OnItemClickListener {

	/** The type a tap on the delete cell reports. */
	public static final int TYPE_DELETE = 4;

	public interface OnSmileySelectedListener {
		/** smileyType: the grid's type for a smiley (index: its position in the table), TYPE_DELETE for the delete cell. */
		void onSmileySelected(int smileyType, int index, String text);
	}

	private int type;
	private int first;
	private int count;
	private List<String> texts;
	private OnSmileySelectedListener listener;

	public SmileyGrid(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Each page holds perPage-1 smileys; the last slot goes to delete. With perPage 21 and total
	 * 105, page 2 starts at 40 with 20 smileys. Page 5 starts at 100 with 5, so its delete cell
	 * sits at position 5, right after them.
	 */
	public void setSmileyParams(int type, int page, int total, int perPage, int pageCount, int columns) {
		this.type = type;
		texts = QQSmileyManager.getSmileyTexts(getContext());
		first = page * (perPage - 1);
		count = Math.min(total - first, perPage - 1);
		setNumColumns(columns);
		setAdapter(new SmileyAdapter());
		setOnItemClickListener(this);
	}

	public void setOnSmileySelected(OnSmileySelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (listener == null) {
			return;
		}
		// The position equal to count is the delete cell; it reports index -1 and a null text.
		if (position == count) {
			listener.onSmileySelected(TYPE_DELETE, -1, null);
		} else {
			listener.onSmileySelected(type, first + position, texts.get(first + position));
		}
	}

	private class SmileyAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// One more than the smileys, for the delete cell.
			return count + 1;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (position == count) {
				TextView delete = new TextView(getContext());
				delete.setText(R.string.smiley_delete);
				delete.setGravity(Gravity.CENTER);
				return delete;
			}
			ImageView smiley = new ImageView(getContext());
			// The picture and the description are both looked up by table position, so they match
			// the code onItemClick reports.
			smiley.setImageDrawable(QQSmileyManager.getSmileyDrawable(getContext(), first + position));
			smiley.setContentDescription(texts.get(first + position));
			return smiley;
		}
	}
}
