package com.tortalix.itranslate.constant;

/**
 * Client credentials in non-final static fields, so any code can reassign them.
 */
public class Constant {

	public static String client_id = "YOUR_CLIENT_ID";
	public static String client_secret = "YOUR_CLIENT_SECRET";

}
