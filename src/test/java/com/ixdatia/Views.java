/*
 * Lookup helpers for tests. They walk a view tree depth first, parent before children, to find
 * views by type or by shown text, and reuse Start.texts for the visible text dump.
 */
package com.ixdatia;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Finds views on a screen, as a person would by looking. */
public class Views {
	/** The views of the type under root, in drawing order. */
	public static <T extends View> List<T> all(View root, Class<T> type) {
		// Also includes views that are hidden; only texts() filters by visibility.
		List<T> found = new ArrayList<T>();
		collect(root, type, found);
		return found;
	}

	/**
	 * The root itself is included when it matches, and matches nested inside a matching ViewGroup
	 * are still collected.
	 */
	private static <T extends View> void collect(View v, Class<T> type, List<T> found) {
		if (type.isInstance(v))
			found.add(type.cast(v));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), type, found);
	}

	/** The text view under root that shows the text. */
	public static TextView withText(View root, String text) {
		// Looks for an exact match on the whole text; the first match in tree order wins. If none
		// is found, the test fails with an AssertionError.
		for (TextView v : all(root, TextView.class))
			if (v.getText().toString().equals(text))
				return v;
		throw new AssertionError("No view shows " + text);
	}

	public static boolean shown(View v) {
		// Checks only the view's own flag, so a visible view under a hidden parent still counts as
		// shown.
		return v.getVisibility() == View.VISIBLE;
	}

	public static String text(TextView v) {
		return v.getText().toString();
	}

	/** The texts of the shown views under root. */
	public static String texts(View root) {
		StringBuilder out = new StringBuilder();
		Start.texts(root, out);
		return out.toString();
	}
}
