// Stand-in for the Dialogs add-on library of B4A, written from the calls the modules make.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;

public class InputDialog {
	/** A modal dialog around one view of a given size. */
	public static class CustomDialog2 {
		private BALayout holder;

		public void AddView(View view, int width, int height) {
			holder = new BALayout(view.getContext());
			holder.addView(view, new BALayout.LayoutParams(0, 0, width, height));
		}

		/** Returns the DialogResponse of the button pressed, once it is pressed. */
		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			AlertDialog.Builder b = new AlertDialog.Builder(ba.viewContext()).setTitle(title).setView(holder);
			if (icon != null)
				b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
			return Msgbox.showModal(b, positive, cancel, negative);
		}
	}
}
