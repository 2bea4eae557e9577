/*
 * Stand-in for the QuickAction class of the net.londatiga.android popup menu library, which no
 * registry serves. Written from this app's callers: it pops its items up next to an anchor view in
 * a framework PopupWindow, in a row or a column, and reports the tapped item and the dismissal.
 */
package net.londatiga.android;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QuickAction {
	public static final int HORIZONTAL = 0;
	public static final int VERTICAL = 1;

	public interface OnActionItemClickListener {
		void onItemClick(QuickAction source, int pos, int actionId);
	}

	public interface OnDismissListener {
		void onDismiss();
	}

	private final Context context;
	private final int orientation;
	private final List<ActionItem> items = new ArrayList<ActionItem>();
	private OnActionItemClickListener itemClickListener;
	private OnDismissListener dismissListener;

	public QuickAction(Context context, int orientation) {
		this.context = context;
		this.orientation = orientation;
	}

	public void addActionItem(ActionItem item) {
		items.add(item);
	}

	public ActionItem getActionItem(int pos) {
		return items.get(pos);
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		itemClickListener = listener;
	}

	public void setOnDismissListener(OnDismissListener listener) {
		dismissListener = listener;
	}

	/**
	 * Shows the items as plain text rows in a dark grey PopupWindow below the anchor. The
	 * library's QuickAction instead inflates its own layouts, with an arrow that points at the
	 * anchor, and this stub draws no arrow.
	 */
	public void show(View anchor) {
		LinearLayout list = new LinearLayout(context);
		list.setOrientation(orientation == VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
		final PopupWindow popup = new PopupWindow(context);

		for (int i = 0; i < items.size(); i++) {
			final int pos = i;
			final ActionItem item = items.get(i);
			TextView entry = new TextView(context);
			entry.setText(item.title);
			entry.setTextColor(Color.WHITE);
			entry.setGravity(Gravity.CENTER_VERTICAL);
			entry.setPadding(16, 12, 16, 12);
			entry.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null);
			entry.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Closed first: the callers' dismiss listeners clear what their item listeners show.
					popup.dismiss();
					if (itemClickListener != null)
						itemClickListener.onItemClick(QuickAction.this, pos, item.actionId);
				}
			});
			list.addView(entry);
		}

		View content;
		if (orientation == VERTICAL) {
			content = new ScrollView(context);
			((ScrollView) content).addView(list);
		} else {
			content = new HorizontalScrollView(context);
			((HorizontalScrollView) content).addView(list);
		}

		popup.setContentView(content);
		popup.setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));
		popup.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
		popup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (dismissListener != null)
					dismissListener.onDismiss();
			}
		});
		popup.showAsDropDown(anchor);
	}
}
