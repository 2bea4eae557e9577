/*
 * Stand-in for the ActionItem class of the net.londatiga.android QuickAction popup menu library,
 * which no registry serves. Written from this app's callers: one entry of a QuickAction menu.
 */
package net.londatiga.android;

import android.graphics.drawable.Drawable;

public class ActionItem {
	final int actionId;
	final String title;
	final Drawable icon;

	public ActionItem(int actionId, String title, Drawable icon) {
		this.actionId = actionId;
		this.title = title;
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}
}
