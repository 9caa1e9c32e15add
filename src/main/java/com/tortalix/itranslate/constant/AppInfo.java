/*
 * Fixed SpeechKit connection settings (server host, port, SSL flag, application id and key), all
 * held as static constants.
 */
package com.tortalix.itranslate.constant;

public class AppInfo {
	/**
	 * Primitive and String constants here are inlined into the code that reads them, so changing
	 * one means recompiling those callers.
	 */
	public static final boolean SpeechKitSsl = false;
	public static final String SpeechKitServer = "sandbox.nmdp.nuancemobility.net";
	public static final int SpeechKitPort = 443;
	public static final String SpeechKitAppId = "YOUR_SPEECHKIT_APP_ID";
	// Placeholder: supply the SpeechKit application key here
	public static final byte[] SpeechKitApplicationKey = { 0x00 };

}
