/*
 * Static helpers that read and write single values in one private shared-preferences file and keep
 * a list of message strings in a second private file. Every method goes through the application
 * context, so any Context of the app may be passed in. Each writer calls commit, which finishes
 * writing before it returns.
 */
package app.score.ui;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * The PrefsHelper Class.
 */
public class PrefsHelper {

	/**
	 * Returns defValue when the key is absent; a key stored with another type makes the platform
	 * throw ClassCastException.
	 */
	public static boolean getBoolean(final Context context, final String key, final boolean defValue) {
		SharedPreferences settings = context.getApplicationContext().getSharedPreferences("CricBuzz", Context.MODE_PRIVATE);
		return settings.getBoolean(key, defValue);
	}



	public static int getInt(final Context context, final String key, final int defValue) {
		SharedPreferences settings = context.getApplicationContext().getSharedPreferences("CricBuzz", Context.MODE_PRIVATE);
		return settings.getInt(key, defValue);
	}

	public static long getLong(final Context context, final String key, final long defValue) {
		SharedPreferences settings = context.getApplicationContext().getSharedPreferences("CricBuzz", Context.MODE_PRIVATE);
		return settings.getLong(key, defValue);
	}

	public static String[] getMessages(Context context) {
		SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("CricBuzzMessages", Context.MODE_PRIVATE);
		// A list that was never saved has no size key, so this returns an empty array.
		int size = prefs.getInt("CricBuzzMessages_size", 0);
		String array[] = new String[size];
		// A slot is null when that entry was saved as null, because putString with null removes
		// its key.
		for (int i = 0; i < size; i++)
			array[i] = prefs.getString("CricBuzzMessages_" + i, null);
		return array;
	}

	public static String getString(final Context context, final String key, final String defValue) {
		SharedPreferences settings = context.getApplicationContext().getSharedPreferences("CricBuzz", Context.MODE_PRIVATE);
		return settings.getString(key, defValue);
	}

	/**
	 * The list is stored as a count plus one key per index; for example ["a", "b"] writes a size
	 * of 2 and keys ending in 0 and 1. Saving a shorter list later leaves keys with higher indexes
	 * in the file, but getMessages reads only up to the new count, so they are never returned.
	 */
	public static void saveMessages(ArrayList<String> array, Context context) {
		SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("CricBuzzMessages", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("CricBuzzMessages_size", array.size());
		for (int i = 0; i < array.size(); i++)
			editor.putString("CricBuzzMessages_" + i, array.get(i));
		// commit writes synchronously, so a getMessages call right after this sees the new list.
		editor.commit();
	}

	public static void putInt(final Context context, final String key, final int value) {
		SharedPreferences settings = context.getApplicationContext().getSharedPreferences("CricBuzz", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static void putLong(final Context context, final String key, final long value) {
		SharedPreferences settings = context.getApplicationContext().getSharedPreferences("CricBuzz", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	/**
	 * Passing a null value removes the key, so a later getString returns its default.
	 */
	public static void putString(final Context context, final String key, final String value) {
		SharedPreferences settings = context.getApplicationContext().getSharedPreferences("CricBuzz", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		editor.commit();
	}



	public static void putBoolean(final Context context, final String key, final boolean value) {
		SharedPreferences settings = context.getApplicationContext().getSharedPreferences("CricBuzz", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
}
