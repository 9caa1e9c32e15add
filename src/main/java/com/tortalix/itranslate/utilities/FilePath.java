/*
 * Names the three JSON files under Context.getFilesDir(), writes their defaults on first run, and
 * overwrites any of them whole. DataParser reads the same paths, so the file names here are what
 * both sides rely on.
 */
package com.tortalix.itranslate.utilities;

import android.content.Context;

import com.google.gson.Gson;
import com.tortalix.itranslate.model.FavouriteText;
import com.tortalix.itranslate.model.Language;
import com.tortalix.itranslate.model.SettingObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Paths of the three JSON data files in the app's own files folder, and their writing.
 */
public class FilePath {

	private final File folder;

	public FilePath(Context context) {
		// getFilesDir() is the app's private folder, so no storage permission is needed.
		folder = context.getFilesDir();
	}

	public String getLanguageJsonPath() {
		return new File(folder, "language.json").getPath();
	}

	public String getSettingJsonPath() {
		return new File(folder, "setting.json").getPath();
	}

	public String getFavouriteJsonPath() {
		return new File(folder, "favourite.json").getPath();
	}

	/**
	 * On first use writes each data file with its defaults. Files that already exist are left
	 * alone, so the user's choices survive a restart.
	 */
	public void checkUsage() {
		Gson gson = new Gson();
		if (!new File(getLanguageJsonPath()).exists()) {
			Language language = new Language();
			// These titles must match entries of HomeActivity's LANGUAGE_CODES, or getCode falls
			// back to "en".
			language.setLanguage1("English (UK)");
			language.setLanguage2("French (FR)");
			writeFileToLocal(getLanguageJsonPath(), gson.toJson(language));
		}
		if (!new File(getSettingJsonPath()).exists()) {
			SettingObject setting = new SettingObject();
			// 50 is the bars' midpoint, which speak() turns into a pitch and rate of 1.0; volume
			// 100 becomes full volume, 1.0.
			setting.setPitch(50);
			setting.setSpeed(50);
			setting.setVolume(100);
			writeFileToLocal(getSettingJsonPath(), gson.toJson(setting));
		}
		if (!new File(getFavouriteJsonPath()).exists()) {
			// The empty list is written as [] so that the first read gives an empty list rather
			// than null.
			writeFileToLocal(getFavouriteJsonPath(), gson.toJson(new ArrayList<FavouriteText>()));
		}
	}

	/**
	 * Replaces the whole file at path with json.
	 */
	public void writeFileToLocal(String path, String json) {
		// FileOutputStream truncates the file first. Errors are only printed, so the caller is not
		// told that a write failed.
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(path), StandardCharsets.UTF_8)) {
			writer.write(json);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
}
