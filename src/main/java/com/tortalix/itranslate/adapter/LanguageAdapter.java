/*
 * Binds LangDescription items to rows of list_item and shows each item's title.
 */
package com.tortalix.itranslate.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tortalix.itranslate.R;
import com.tortalix.itranslate.model.LangDescription;

import java.util.List;

/**
 * One row a language, showing its title, in list order.
 */
public class LanguageAdapter extends ArrayAdapter<LangDescription> {

	public LanguageAdapter(Context context, List<LangDescription> list) {
		super(context, R.layout.list_item, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The base class inflates or reuses list_item, which must be a TextView, and fills it from
		// toString(); the title then replaces that text.
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText(getItem(position).getTitle());
		return row;
	}
}
