/*
 * Turns each data file into its model through the one generic parse helper and a single shared
 * Gson instance.
 */
package com.tortalix.itranslate.utilities;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tortalix.itranslate.model.FavouriteText;
import com.tortalix.itranslate.model.Language;
import com.tortalix.itranslate.model.SettingObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Reads the JSON data files that FilePath names into the models. A file that cannot be read gives
 * null.
 */
public class DataParser {

	private final Gson gson = new Gson();

	public Language parsingLanguage(String path) {
		return parse(path, Language.class);
	}

	public SettingObject parsingSetting(String path) {
		return parse(path, SettingObject.class);
	}

	public List<FavouriteText> parsingFavourite(String path) {
		// A TypeToken keeps the element type so that Gson builds FavouriteText objects; List.class
		// alone would lose it.
		return parse(path, new TypeToken<List<FavouriteText>>() {}.getType());
	}

	/**
	 * A missing file gives null, and Gson also gives null for an empty file. Malformed JSON throws
	 * JsonSyntaxException, which is not an IOException and so reaches the caller.
	 */
	private <T> T parse(String path, Type type) {
		try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
			return gson.fromJson(reader, type);
		} catch (IOException ex) {
			ex.printStackTrace();
			return null;
		}
	}
}
