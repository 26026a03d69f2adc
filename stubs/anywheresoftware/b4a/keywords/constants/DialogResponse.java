// Stand-in for B4A's runtime core, written from the calls the generated modules make.
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

/** The answers of a modal dialog; the cancel text sits on the neutral button. */
public class DialogResponse {
	public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
	public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
	public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
}
