/*
 * Gson maps the keys language1 and language2 to these fields, and HomeActivity turns each title
 * into a service code with getCode.
 */
package com.tortalix.itranslate.model;

/**
 * The two chosen languages, stored by title in the language JSON file.
 */
public class Language {

	private String language1;
	private String language2;

	public String getLanguage1() {
		return language1;
	}

	public void setLanguage1(String language1) {
		this.language1 = language1;
	}

	public String getLanguage2() {
		return language2;
	}

	public void setLanguage2(String language2) {
		this.language2 = language2;
	}
}
