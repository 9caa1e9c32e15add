/*
 * Adds no behaviour of its own; every call goes to PhraseAdapter's ArrayAdapter binding.
 */
package com.tortalix.itranslate.adapter;

import android.content.Context;

import java.util.List;

/**
 * The phrases of one phrase book category, shown as PhraseAdapter shows the categories.
 */
public class PhraseTextAdapter extends PhraseAdapter {

	public PhraseTextAdapter(Context context, List<String> list) {
		super(context, list);
	}
}
