// Stand-in for B4A's runtime core, written from the calls the generated modules make.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** A horizontal scroll view holding one panel; scrolling raises "<event>_scrollchanged(x)". */
public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
	public void Initialize(final BA ba, int innerWidth, String eventName) {
		HorizontalScrollView view = new HorizontalScrollView(ba.viewContext());
		view.addView(new BALayout(view.getContext()),
				new FrameLayout.LayoutParams(innerWidth, ViewGroup.LayoutParams.MATCH_PARENT));
		setObject(view);
		innerInitialize(ba, eventName.toLowerCase(BA.cul));
		if (ba.subExists(this.eventName + "_scrollchanged")) {
			view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
				@Override
				public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
					ba.raiseEvent(v, HorizontalScrollViewWrapper.this.eventName + "_scrollchanged", x);
				}
			});
		}
	}

	public PanelWrapper getPanel() {
		PanelWrapper panel = new PanelWrapper();
		panel.setObject((BALayout) getObject().getChildAt(0));
		return panel;
	}
}
