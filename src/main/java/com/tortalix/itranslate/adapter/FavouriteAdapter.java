/*
 * Feeds FavouriteActivity's list from a list of FavouriteText that it shares with the caller, and
 * deletes entries from that list in place. Each delete rewrites the favourite file from the
 * remaining list, refreshes the rows, and then calls back into the activity to set its edit state,
 * which keeps the list, the file and the screen in step.
 */
package com.tortalix.itranslate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tortalix.itranslate.R;
import com.tortalix.itranslate.activity.FavouriteActivity;
import com.tortalix.itranslate.model.FavouriteText;
import com.tortalix.itranslate.utilities.FilePath;

import java.util.List;

/**
 * One row a favourite: its phrase and a delete control, tagged Integer 1, that FavouriteActivity
 * shows in edit mode. A row's control keeps its visibility when the row is reused.
 */
public class FavouriteAdapter extends BaseAdapter {

	private final FavouriteActivity activity;
	private final List<FavouriteText> listFavourite;
	private final FilePath filePath;

	public FavouriteAdapter(Context context, List<FavouriteText> listFavourite) {
		// The context must be a FavouriteActivity, or this cast throws.
		this.activity = (FavouriteActivity) context;
		this.listFavourite = listFavourite;
		this.filePath = new FilePath(context);
	}

	@Override
	public int getCount() {
		return listFavourite.size();
	}

	@Override
	public Object getItem(int position) {
		return listFavourite.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = LayoutInflater.from(activity).inflate(R.layout.favourite_item, parent, false);
			// The tag is set once per inflated row, so reused rows already carry it;
			// findViewWithTag(1) matches it by equals on the boxed Integer.
			row.findViewById(R.id.imgDelete).setTag(1);
		}
		((TextView) row.findViewById(R.id.txtFavourite)).setText(listFavourite.get(position).getPhrase());
		// The listener is replaced on every bind so that a reused row deletes its current
		// position, not the one it was first built for.
		row.findViewWithTag(1).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				delete(position);
			}
		});
		return row;
	}

	/**
	 * Removes one favourite from the list and the file. Edit mode stays on while favourites are
	 * left, and ends with the last one.
	 */
	private void delete(int position) {
		// Later positions shift down after a removal: deleting position 1 of 3 moves the old
		// position 2 to 1.
		listFavourite.remove(position);
		filePath.writeFileToLocal(filePath.getFavouriteJsonPath(), new Gson().toJson(listFavourite));
		notifyDataSetChanged();
		if (listFavourite.isEmpty()) {
			activity.changeState();
		} else {
			activity.returnState();
		}
	}
}
