/*
 * Backs a draggable card grid with a list of CardBean that it reorders in place. moveItem carries
 * the item at start to end through adjacent swaps. setDragPosition marks one position whose cell
 * is drawn invisible, then refreshes the grid. The initial dragPosition of -1 hides no cell.
 */
package com.tencent.tgaapp.live.card;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.tgaapp.R;
import com.tencent.tgaapp.uitl.PBDataUtils;

import java.util.Collections;
import java.util.List;

public class DragAdapter extends BaseAdapter implements DragGridBaseAdapter {

    /**
     * The list is kept by reference, so moves change the caller's list.
     */
    private List<CardBean> cards;
    private Context context;
    private LayoutInflater inflater;
    private int dragPosition = -1;

    public DragAdapter(Context context, List<CardBean> cards) {
        this.cards = cards;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position returns null instead of throwing.
        if(position >=0 && position < cards.size()){
            return cards.get(position);
        }else{
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is ignored, so each cell shows
        // the current data and drag state.
        View view = inflater.inflate(R.layout.dragview_item, null);
        CardItem cardItem = (CardItem) view.findViewById(R.id.mCardItem);
        cardItem.setData(cards.get(position));
        Log.e("DragAdapter", PBDataUtils.toUtf8String(cards.get(position).getInfo().name));
        if (position == dragPosition) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void moveItem(int start, int end) {
        CardBean curData = cards.get(start);
        // Moving 1 to 4 swaps (1,2), (2,3) and (3,4); this carries the item to index 4 and shifts
        // the others back by one.
        if (start < end) {
            for (int i = start; i < end; i++) {
                Collections.swap(cards, i, i + 1);
            }
        } else if (start > end) {
            for (int i = start; i > end; i--) {
                Collections.swap(cards, i, i - 1);
            }
        }
        // The swaps already leave curData at end, so this set does not change the list.
        cards.set(end, curData);
    }

    @Override
    public void setDragPosition(int dragPosition) {
        this.dragPosition = dragPosition;
        // Redraws the grid so the invisible cell follows the new drag position.
        this.notifyDataSetChanged();
    }
}
