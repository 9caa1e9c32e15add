/*
 * Gson maps the JSON key "phrase" to this field by name, for example {"phrase":"Excuse me"}.
 */
package com.tortalix.itranslate.model;

/**
 * One saved phrase of the favourite JSON file.
 */
public class FavouriteText {

	private String phrase;

	public String getPhrase() {
		return phrase;
	}

	public void setPhrase(String phrase) {
		this.phrase = phrase;
	}
}
