// Stand-in for B4A's runtime core, written from the calls the generated modules make.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

import java.util.ArrayList;

/**
 * A list whose rows copy their template (SingleLineLayout or TwoLinesAndBitmap) when shown. Item
 * clicks raise "<event>_itemclick(position, value)" and "<event>_itemlongclick(position, value)".
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<Row> rows = new ArrayList<Row>();
	private SingleLineLayout singleLine;
	private TwoLinesAndBitmapLayout twoLines;
	private BaseAdapter adapter;

	private static class Row {
		final boolean twoLines;
		final String text1, text2;
		final Bitmap bitmap;
		final Object value;

		Row(boolean twoLines, String text1, String text2, Bitmap bitmap, Object value) {
			this.twoLines = twoLines;
			this.text1 = text1;
			this.text2 = text2;
			this.bitmap = bitmap;
			this.value = value;
		}
	}

	@Override
	protected ListView createView(Context context) {
		return new ListView(context);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		final Context context = getObject().getContext();
		singleLine = new SingleLineLayout(context);
		twoLines = new TwoLinesAndBitmapLayout(context);
		adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return rows.size();
			}

			@Override
			public Object getItem(int position) {
				return rows.get(position).value;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				Row row = rows.get(position);
				return row.twoLines ? twoLines.build(context, row) : singleLine.build(context, row);
			}
		};
		getObject().setAdapter(adapter);
		getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ba.raiseEvent(getObject(), eventName + "_itemclick", position, rows.get(position).value);
			}
		});
		getObject().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				ba.raiseEvent(getObject(), eventName + "_itemlongclick", position, rows.get(position).value);
				return true;
			}
		});
	}

	/** A row of one line; its value is its text. */
	public void AddSingleLine(String text) {
		rows.add(new Row(false, text, null, null, text));
		adapter.notifyDataSetChanged();
	}

	public void AddTwoLinesAndBitmap2(String text1, String text2, Bitmap bitmap, Object value) {
		rows.add(new Row(true, text1, text2, bitmap, value));
		adapter.notifyDataSetChanged();
	}

	public void Clear() {
		rows.clear();
		adapter.notifyDataSetChanged();
	}

	public SingleLineLayout getSingleLineLayout() {
		return singleLine;
	}

	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		return twoLines;
	}

	public void setScrollingBackgroundColor(int color) {
		getObject().setCacheColorHint(color);
	}

	public void setFastScrollEnabled(boolean enabled) {
		getObject().setFastScrollEnabled(enabled);
	}

	/** The template of one-line rows. */
	public static class SingleLineLayout {
		public LabelWrapper Label = new LabelWrapper();
		private final int itemHeight = Common.DipToCurrent(50);

		SingleLineLayout(Context context) {
			Label.setObject(new TextView(context));
			place(Label, Common.DipToCurrent(5), 0, ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
			Label.setTextSize(18);
			Label.setGravity(android.view.Gravity.CENTER_VERTICAL);
		}

		View build(Context context, Row row) {
			BALayout layout = newRow(context, itemHeight, null);
			copyLabel(layout, Label, row.text1);
			return layout;
		}
	}

	/** The template of rows with a bitmap and two lines. */
	public static class TwoLinesAndBitmapLayout {
		public ImageViewWrapper ImageView = new ImageViewWrapper();
		public LabelWrapper Label = new LabelWrapper();
		public LabelWrapper SecondLabel = new LabelWrapper();
		public Drawable Background;
		private int itemHeight = Common.DipToCurrent(60);

		TwoLinesAndBitmapLayout(Context context) {
			ImageView.setObject(new ImageView(context));
			ImageView.getObject().setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
			place(ImageView, Common.DipToCurrent(5), Common.DipToCurrent(5), Common.DipToCurrent(50),
					Common.DipToCurrent(50));
			Label.setObject(new TextView(context));
			place(Label, Common.DipToCurrent(60), 0, ViewGroup.LayoutParams.MATCH_PARENT, Common.DipToCurrent(35));
			Label.setTextSize(18);
			SecondLabel.setObject(new TextView(context));
			place(SecondLabel, Common.DipToCurrent(60), Common.DipToCurrent(35), ViewGroup.LayoutParams.MATCH_PARENT,
					Common.DipToCurrent(25));
			SecondLabel.setTextSize(14);
		}

		public void setItemHeight(int height) {
			itemHeight = height;
		}

		View build(Context context, Row row) {
			BALayout layout = newRow(context, itemHeight, Background);
			ImageView image = new ImageView(context);
			image.setScaleType(ImageView.getObject().getScaleType());
			image.setImageBitmap(row.bitmap);
			layout.addView(image, copyParams(ImageView));
			copyLabel(layout, Label, row.text1);
			copyLabel(layout, SecondLabel, row.text2);
			return layout;
		}
	}

	private static void place(ViewWrapper<?> template, int left, int top, int width, int height) {
		template.getObject().setLayoutParams(new BALayout.LayoutParams(left, top, width, height));
	}

	private static BALayout.LayoutParams copyParams(ViewWrapper<?> template) {
		return new BALayout.LayoutParams(template.getLeft(), template.getTop(),
				template.getObject().getLayoutParams().width, template.getObject().getLayoutParams().height);
	}

	private static BALayout newRow(Context context, int height, Drawable background) {
		BALayout layout = new BALayout(context);
		layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		if (background != null)
			layout.setBackground(background.getConstantState().newDrawable());
		return layout;
	}

	private static void copyLabel(BALayout layout, LabelWrapper template, String text) {
		TextView from = template.getObject();
		TextView label = new TextView(layout.getContext());
		label.setText(text);
		label.setTextSize(TypedValue.COMPLEX_UNIT_PX, from.getTextSize());
		label.setTextColor(from.getTextColors());
		label.setGravity(from.getGravity());
		label.setTypeface(from.getTypeface());
		layout.addView(label, copyParams(template));
	}
}
