/*
 * Holds the views of a row layout with three sub-rows, each with a root view, a text and an icon,
 * plus action, detail and value texts and a check icon. It has no behaviour of its own.
 */
package com.fennerix.buyer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ThreeRowHolder {
	public View rowOneRoot;
	public TextView rowOneText;
	public ImageView rowOneIcon;
	public TextView actionText;
	public TextView detailText;
	public View rowTwoRoot;
	public TextView valueText;
	public TextView rowTwoText;
	public ImageView rowTwoIcon;
    public View rowThreeRoot;
    public TextView rowThreeText;
    public ImageView rowThreeIcon;
    public ImageView checkIcon;
}
