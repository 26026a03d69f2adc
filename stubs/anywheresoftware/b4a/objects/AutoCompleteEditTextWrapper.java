// Stand-in for B4A's runtime core, written from the calls the generated modules make.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;

/** An edit text that suggests its items; choosing one raises "<event>_itemclick(value)". */
public class AutoCompleteEditTextWrapper extends TextViewWrapper<AutoCompleteTextView> {
	@Override
	protected AutoCompleteTextView createView(Context context) {
		AutoCompleteTextView view = new AutoCompleteTextView(context);
		view.setThreshold(1);
		return view;
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ba.raiseEvent(getObject(), eventName + "_itemclick",
						String.valueOf(getObject().getAdapter().getItem(position)));
			}
		});
	}

	public void SetItems(BA ba, List items) {
		getObject().setAdapter(new ArrayAdapter<Object>(getObject().getContext(),
				android.R.layout.simple_dropdown_item_1line, new ArrayList<Object>(items.getObject())));
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}

	public void setHintColor(int color) {
		getObject().setHintTextColor(color);
	}
}
