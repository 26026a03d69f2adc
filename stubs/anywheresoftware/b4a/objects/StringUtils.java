// Stand-in for B4A's runtime core, written from the calls the generated modules make.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import java.util.regex.Pattern;

public class StringUtils {
	/** The file's non-empty lines, each split on the separator into a String[]. */
	public List LoadCSV(String dir, String fileName, char separator) throws java.io.IOException {
		List rows = new List();
		rows.Initialize();
		// Fields are split plainly here, so quotes stay in the text, unlike B4A's LoadCSV, which
		// parses quoted fields.
		for (String line : Common.File.ReadString(dir, fileName).split("\r?\n")) {
			if (line.length() > 0)
				rows.Add(line.split(Pattern.quote(String.valueOf(separator)), -1));
		}
		return rows;
	}
}
