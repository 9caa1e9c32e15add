package com.tortalix.itranslate.constant;

/**
 * Client credentials and the translation service's addresses in non-final static fields, so any
 * code can reassign them.
 */
public class Constant {

	public static String client_id = "YOUR_CLIENT_ID";
	public static String client_secret = "YOUR_CLIENT_SECRET";
	public static String token_url = "https://translator.example/token";
	public static String translate_url = "https://translator.example/translate";

}
