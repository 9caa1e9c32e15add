/*
 * Plain two-field holder filled through its setters; rows display it through getTitle.
 */
package com.tortalix.itranslate.model;

/**
 * One row of the language lists: the title shown and stored, and its locale code in des.
 */
public class LangDescription {

	private String title;
	private String des;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDes(String des) {
		this.des = des;
	}
}
