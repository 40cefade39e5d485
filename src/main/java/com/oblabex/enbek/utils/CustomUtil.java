/*
 * Static helpers shared across screens: Russian age wording, email checks, Gson conversions, a
 * date picker bound to a text field, keyboard hiding and a reverse map lookup. Maps are stored in
 * SharedPreferences as one JSON string per key, so each setter pairs with the getter of the same
 * map type, called with the same file name and key. The date picker keeps its chosen date in a
 * Calendar shared by its listeners, so reopening the dialog starts at the last date picked.
 */
package com.oblabex.enbek.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ChoiceFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CustomUtil {
	/**
	 * Picks the word from the last digit, except that ages ending in 11 to 14 use the whole age,
	 * which lands in the top range. ChoiceFormat maps values below 1 and from 5 up to the first
	 * and last strings, 1 to the second, and 2 to 4 to the third: 21 gives 1 and the second word,
	 * 23 gives 3 and the third, and 112 stays 112 and gets the last.
	 */
	public static StringBuilder appendAge(int age) {
		StringBuilder sb = new StringBuilder();
		int i;
		double endings[] = {0, 1, 2, 5};
		String strings[] = {"лет","год","года", "лет"};
		ChoiceFormat fmt = new ChoiceFormat(endings, strings);
		if (11 <= age%100 && age%100 <= 14) {
			i = age;
		} else {
			i = age%10;
		}
		sb.append(age).append(' ').append(fmt.format(i));
		return sb;
	}

	public static boolean validEmail(String email) {
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	/**
	 * Serializes the object and parses the JSON back as a map, so each top-level field becomes a
	 * key; a nested object or array as a field value makes the parse fail.
	 */
	public static Map<String, String> getStringMapFromObject(Object object) {
		Type type = new TypeToken<Map<String, String>>(){}.getType();
		Gson gson = new Gson();
		String json = gson.toJson(object);
		return gson.fromJson(json, type);
	}

	public static String makeJsonString(List<String> stringlist) {
		Gson gson = new Gson();
		return gson.toJson(stringlist);
	}

	/**
	 * The Calendar starts at the current date and is shared by both listeners: each pick writes
	 * into it and fills the field, and each click opens the dialog at the date held there.
	 */
	public static void initDatePicker(final Context context, final EditText editText) {
		final Calendar calendar = Calendar.getInstance();
		final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				calendar.set(Calendar.YEAR, year);
				calendar.set(Calendar.MONTH, monthOfYear);
				calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				updateLabel(editText, calendar);
			}
		};

		editText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				new DatePickerDialog(context, date, calendar
						.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH)).show();
			}
		});
	}

	private static void updateLabel(EditText editText, Calendar calendar) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
		editText.setText(sdf.format(calendar.getTime()));
	}

	/**
	 * MODE_PRIVATE keeps the file private to the app. apply() writes to disk in the background,
	 * while reads in the same process see the value at once. Integer keys become JSON strings, and
	 * getArrayPrefs parses them back.
	 */
	public static void setArrayPrefs(String arrayName, String key, Map<Integer, String> stringMap, Context context) {
		SharedPreferences prefs = context.getSharedPreferences(arrayName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		Gson gson = new Gson();
		String json = gson.toJson(stringMap);
		editor.putString(key, json);
		editor.apply();
	}

	@SuppressLint("UseSparseArrays")
	public static Map<Integer, String> getArrayPrefs(String arrayName, String key, Context context) {
		Gson gson = new Gson();
		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(arrayName, Context.MODE_PRIVATE);
			if (prefs != null) {
				String json = prefs.getString(key, "");
				if (json != null) {
					Type type = new TypeToken<Map<Integer, String>>(){}.getType();
					return gson.fromJson(json, type);
				}
			}

		}
		return new HashMap<>();
	}

	public static void setStringArrayPrefs(String arrayName, String key, Map<String, String> stringMap, Context context) {
		SharedPreferences prefs = context.getSharedPreferences(arrayName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		Gson gson = new Gson();
		String json = gson.toJson(stringMap);
		editor.putString(key, json);
		editor.apply();
	}

	public static Map<String, String> getStringArrayPrefs(String arrayName, String key, Context context) {
		SharedPreferences prefs = context.getSharedPreferences(arrayName, Context.MODE_PRIVATE);
		String json = prefs.getString(key, "");
		Type type = new TypeToken<Map<String, String>>(){}.getType();
		Gson gson = new Gson();
		return gson.fromJson(json, type);
	}

	/**
	 * Counts every key in the preferences file, not the entries inside a stored map, so a file
	 * holding one JSON map under one key returns 1.
	 */
	public static int getStringArrayPrefsCount(String arrayName, Context context) {
		SharedPreferences prefs = context.getSharedPreferences(arrayName, Context.MODE_PRIVATE);
		Log.e("prefs.getAll().size()", String.valueOf(prefs.getAll().size()));
		return prefs.getAll().size();
	}

	/**
	 * The context must be an Activity, since it is cast to one to find the focused view; any other
	 * Context type throws ClassCastException.
	 */
	public static void hideKeyboard(@NonNull Context context){
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		//Find the currently focused view, so we can grab the correct window token from it.
		View view = ((Activity) context).getCurrentFocus();
		//If no view currently has focus, there is no keyboard to hide
		if (view != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Linear search that returns the first key, in HashMap iteration order, whose value equals the
	 * argument, or null if none matches; a null value in the map throws NullPointerException.
	 */
	public static String getKeyFromMap(HashMap<String, String> comMap, String value) {
		for(String key : comMap.keySet()) {
			if(comMap.get(key).equals(value)) {
				return key;
			}
		}
		return null;
	}
}
