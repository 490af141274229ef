/*
 * Lists points records, each showing its title, a signed score and a time. getView reuses rows
 * through PointsViewHolder. formatTime turns a timestamp in seconds into text by adding three
 * zeros to make milliseconds.
 */
package com.fennerix.buyer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.entity.PointsInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PointsAdapter extends BaseAdapter{
	private  List<PointsInfo> points;
	private Context context;
	@Override
	public Object getItem(int position) {
		return getPoint(position);
	}

	public PointsAdapter(List<PointsInfo> points, Context context) {
		this.context = context;
		this.points = points;
	}

	@Override
	public int getCount() {
		// Reads the list directly, so a list must be set before the adapter is attached.
		return points.size();
	}

	public PointsInfo getPoint(int position) {
		return points.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row has id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
		PointsViewHolder holder = null;
		if (null == convertView) {
			v = LayoutInflater.from(context).inflate(R.layout.jifen_item, null);
			holder = new PointsViewHolder(this);
			holder.titleText = (TextView) v.findViewById(R.id.jifen_title);
			holder.timeText = (TextView) v.findViewById(R.id.jifen_time);
			holder.scoreText = (TextView) v.findViewById(R.id.jifen_num);
			v.setTag(holder);
		} else {
			v = convertView;
			holder = (PointsViewHolder) v.getTag();
		}

		holder.titleText.setText(points.get(position).getTitle());
		// Positive scores get "+"; zero and negative scores get "-" before the absolute value, so
		// -5 shows "-5" and 0 shows "-0".
		if(points.get(position).getScore()>0){
			holder.scoreText.setText("+"+points.get(position).getScore());
		}else{
			holder.scoreText.setText("-"+Math.abs(points.get(position).getScore()));
		}
		holder.timeText.setText(formatTime(points.get(position).getCtime()
				+ "", null));
		return v;
	}

	/**
	 * Null, empty or the text "null" give an empty string; without a format, "yyyy-MM-dd HH:mm" is
	 * used. Example: "1500000000" becomes 1500000000000 ms.
	 */
	public static String formatTime(String value, String format) {
		if (value == null || value.isEmpty() || value.equals("null")) {
			return "";
		}
		if (format == null || format.isEmpty()) {
			format = "yyyy-MM-dd HH:mm";
		}
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		// SimpleDateFormat uses the device's default locale and time zone; a value that is not a
		// number makes Long.valueOf throw NumberFormatException.
		return dateFormat.format(new Date(Long.valueOf(value + "000")));
	}
	public void setPoints(List<PointsInfo> points) {
		this.points = points;
		notifyDataSetChanged();
	}
}
