/*
 * Adapts a list of strings to setting_distance_item rows. Each row shows one string as its title,
 * and selectedImageView is visible only on the row at the selected position. setselectedPosition
 * only stores the index, so the mark moves when the list next redraws its rows.
 */
package com.synevo.sixminbuxing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synevo.sixminbuxing.R;

import java.util.ArrayList;

/**
 * Rows of setting_distance_item over a list of strings; the row given to setselectedPosition is
 * marked.
 */
public class DistanceAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<String> data;
	/**
	 * -1 matches no position, so no row is marked until a position is set.
	 */
	private int selectedPosition = -1;

	public DistanceAdapter(Context context, ArrayList<String> data) {
		this.context = context;
		// The list is kept by reference, so later changes to it show once the list view redraws.
		this.data = data;
	}

	public void setselectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.setting_distance_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.title)).setText(data.get(position));
		convertView.findViewById(R.id.selectedImageView)
				.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}
}
