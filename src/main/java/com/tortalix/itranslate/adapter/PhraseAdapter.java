/*
 * Shows plain strings in list_item rows through ArrayAdapter's own binding, which uses each
 * string's toString().
 */
package com.tortalix.itranslate.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.tortalix.itranslate.R;

import java.util.List;

/**
 * One text row a string, in list order: the phrase book's categories.
 */
public class PhraseAdapter extends ArrayAdapter<String> {

	public PhraseAdapter(Context context, List<String> list) {
		super(context, R.layout.list_item, list);
	}
}
