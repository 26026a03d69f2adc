// Stand-in for B4A's runtime core, written from the calls the generated modules make.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

/** The bitmap LoadBitmap returns. */
public class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
}
