/*
 * Turns a list of comments into rows showing the author's avatar, name, time, star rating, text
 * and up to three attached pictures. Pixel sizes for the avatar and pictures are read from
 * dimension resources once, in the constructor, and passed to the image loaders so bitmaps are
 * decoded at display size. setComments replaces the list and triggers a redraw, and a null list
 * gives zero rows. Each row's views are found once and kept in a CommentViewHolder stored in the
 * view's tag, and every bind sets each visible field so a recycled row shows nothing from its
 * previous comment.
 */
package com.fennerix.buyer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.fennerix.buyer.R;
import com.fennerix.buyer.entity.CommentInfo;
import com.fennerix.buyer.net.DateFormatter;
import com.fennerix.buyer.net.ImageDisplayHelper;
import com.fennerix.buyer.net.VolleyManager;

import java.util.List;

public class CommentAdapter extends BaseAdapter {
	private Context context;
	private List<CommentInfo> comments;
	private int avatarSize;
	private int picSize;

	public CommentAdapter(Context context, List<CommentInfo> comments) {
		this.context = context;
		this.comments = comments;
		// The avatar_width_size and chat_bubble dimensions, in pixels, bound the decoded avatar
		// and picture bitmaps.
		avatarSize = context.getResources().getDimensionPixelOffset(R.dimen.avatar_width_size);
		picSize = context.getResources().getDimensionPixelOffset(R.dimen.chat_bubble);
	}
	
	public void setComments(List<CommentInfo> comments) {
		this.comments = comments;
		notifyDataSetChanged();
		
	}

	@Override
	public int getCount() {
		return comments == null ? 0 : comments.size();
	}

	@Override
	public Object getItem(int position) {
		// There is no null check here; getCount returns 0 for a null list, so the list view asks
		// for no items then.
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder;
		if (convertView == null) {
			holder = new CommentViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.view_comment,
					null);
			// The tag is set before the fields are filled, which works because the tag holds the
			// same holder object that the following lines fill.
			convertView.setTag(holder);
			holder.avatar = (ImageView) convertView.findViewById(R.id.comment_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.comment_rating_bar);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.contentView = (TextView) convertView.findViewById(R.id.comment_content);
			holder.picLayout = convertView.findViewById(R.id.comment_pic_layout);
			// Three slots match the three picture views in the layout, and the bind below never
			// shows more than three.
			holder.pictures = new ImageView[3];
			holder.pictures[0] = (ImageView) holder.picLayout.findViewById(R.id.comment_pic_0);
			holder.pictures[1] = (ImageView) holder.picLayout.findViewById(R.id.comment_pic_1);
			holder.pictures[2] = (ImageView) holder.picLayout.findViewById(R.id.comment_pic_2);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}

		CommentInfo item = (CommentInfo) getItem(position);

		holder.nameView.setText(item.getName());
		holder.contentView.setText(item.getContent());
		holder.timeView.setText(DateFormatter.formatDate(context,item.getUptime()));
		holder.ratingBar.setRating(item.getStar());
		
		// isEmpty covers both a null and an empty string, and either one hides the whole picture
		// strip.
		if (TextUtils.isEmpty(item.getPicurl())) {
			holder.picLayout.setVisibility(View.GONE);
		} else {
			holder.picLayout.setVisibility(View.VISIBLE);
			// picurl holds comma-separated URLs, and the first three fill the slots in order. For
			// "a,b" count is 2, so slots 0 and 1 show a and b and slot 2 is hidden; for "a,b,c,d"
			// all three slots show and d is dropped.
			String[] pics = item.getPicurl().split(",");
			int count = Math.min(pics.length, 3);
			for(int i = 0; i < count; i ++) {
				holder.pictures[i].setVisibility(View.VISIBLE);
				ImageDisplayHelper.displaySized(holder.pictures[i], pics[i], picSize, picSize);
			}
			
			// Hiding the unused slots matters on recycled rows, where a slot may still be visible
			// from a comment that had more pictures.
			for(int i = count; i < 3; i ++) {
				holder.pictures[i].setVisibility(View.GONE);
			}
		}

		// The avatar is fetched at avatarSize square, with the default avatar drawable shown while
		// loading and on failure.
		VolleyManager.getImageLoader().get(
				item.getAvatar(),
				ImageLoader.getImageListener(holder.avatar, R.drawable.home_avatar_man,
						R.drawable.home_avatar_man), avatarSize, avatarSize);
		return convertView;
	}

}
