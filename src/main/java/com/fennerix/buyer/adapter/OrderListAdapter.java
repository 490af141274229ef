/*
 * Binds a list of NeedOrderInfo to a three-row item layout, caching each row's view lookups in a
 * holder stored as the view tag. Row one shows a status icon and the relative creation time. Row
 * two shows the first image, the composition and the weight. Row three shows the type, the
 * quantity, a reminder or message badge and an audio play icon; it is hidden entirely for
 * purchased orders. When an order's audio file is missing locally but has a remote address, a
 * download is started to that path with a callback holding this adapter. setData swaps the list
 * and redraws.
 */
package com.fennerix.buyer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennerix.buyer.R;
import com.fennerix.buyer.activity.ProductImgListAty;
import com.fennerix.buyer.chatui.adapter.AudioPlayListener;
import com.fennerix.buyer.entity.NeedOrderInfo;
import com.fennerix.buyer.net.DateFormatter;
import com.fennerix.buyer.net.ImageDisplayHelper;
import com.fennerix.buyer.net.RequestHelper;
import com.fennerix.buyer.paging.DataSetter;

import java.io.File;
import java.util.List;

public class OrderListAdapter extends BaseAdapter implements View.OnClickListener, DataSetter<NeedOrderInfo> {
    Context context;
    private List<NeedOrderInfo> orders;
    public int selected = 0;

    public OrderListAdapter(List<NeedOrderInfo> orders, Context context) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public void setData(List<NeedOrderInfo> data) {
        orders = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ThreeRowHolder holder = null;
        // Rows are recycled. Because a reused view keeps whatever the last binding set, every
        // branch below sets both the shown and the hidden state and clears old images and
        // listeners.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_three_row, null);
            holder = new ThreeRowHolder();
            holder.rowOneText = (TextView) convertView.findViewById(R.id.row_one_text);
            holder.rowOneIcon = (ImageView) convertView.findViewById(R.id.row_one_icon);
            holder.rowOneRoot = convertView.findViewById(R.id.row_one);
            holder.rowTwoText = (TextView) convertView.findViewById(R.id.row_two_text);
            holder.rowTwoIcon = (ImageView) convertView.findViewById(R.id.row_two_icon);
            holder.rowTwoRoot = convertView.findViewById(R.id.row_two);
            holder.rowThreeText = (TextView) convertView.findViewById(R.id.row_three_text);
            holder.valueText = (TextView) convertView.findViewById(R.id.value_text);
            holder.detailText = (TextView) convertView.findViewById(R.id.detail_text);
            holder.rowThreeRoot = convertView.findViewById(R.id.row_three);
            holder.actionText = (TextView) convertView.findViewById(R.id.action_text);
            holder.rowThreeIcon = (ImageView) convertView.findViewById(R.id.action_icon);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.row_two_check);
            convertView.setTag(holder);
        } else {
            holder = (ThreeRowHolder) convertView.getTag();
        }

        NeedOrderInfo order = orders.get(position);
        String url = order.getPicurl();

        // picurl may hold several comma-separated addresses, and the first is used. With none, the
        // image is cleared so a recycled row does not keep another order's picture.
        if (url != null && !url.equals("")) {
            ImageDisplayHelper.display(holder.rowTwoIcon, url.split(",")[0]);
        } else {
            holder.rowTwoIcon.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(order.getComposition())) {
            holder.rowTwoText.setVisibility(View.VISIBLE);
            holder.rowTwoText.setText(order.getComposition());
        } else {
            holder.rowTwoText.setVisibility(View.GONE);
        }

        // Weight controls both the weight text and the row_two container; with no weight the
        // container is hidden even when a composition is set.
        if (!TextUtils.isEmpty(order.getWeight())) {
            holder.rowThreeText.setVisibility(View.VISIBLE);
            holder.rowTwoRoot.setVisibility(View.VISIBLE);
            holder.rowThreeText.setText(order.getWeight() + "g");
        } else {
            holder.rowThreeText.setVisibility(View.GONE);
            holder.rowTwoRoot.setVisibility(View.GONE);
        }

        // Stat 2 marks the order as purchased: the check icon shows and the whole third row is
        // hidden below.
        boolean isPurchased = false;
        // Stat 3 gets the succeeded icon, and any stat other than 2 or 3 gets the publish icon.
        // Only stat 2 shows the check.
        if(order.getStat() == 2){
            holder.rowOneIcon.setImageResource(R.drawable.ic_order_puchased);
            isPurchased = true;
            holder.checkIcon.setVisibility(View.VISIBLE);
        }else if(order.getStat() == 3){
            holder.rowOneIcon.setImageResource(R.drawable.ic_order_succeeded);
            holder.checkIcon.setVisibility(View.GONE);
        }else{
            holder.rowOneIcon.setImageResource(R.drawable.ic_order_publish);
            holder.checkIcon.setVisibility(View.GONE);
        }
        holder.valueText.setText(order.getType());
        holder.detailText.setText(String.valueOf(order.getNum()));
        if(!isPurchased){
            holder.rowThreeRoot.setVisibility(View.VISIBLE);
            // The badge appears only when rmdnum > 0, and a positive messagenum then takes its
            // place with the message background. For example, rmdnum 2 and messagenum 0 shows 2 as
            // a reminder; rmdnum 2 and messagenum 5 shows 5 as a message; rmdnum 0 hides the badge
            // even if messagenum is 5.
            if(order.getRmdnum() > 0){
                holder.actionText.setVisibility(View.VISIBLE);
                int num;
                if(order.getMessagenum() > 0){
                    num = order.getMessagenum();
                    holder.actionText.setBackgroundResource(R.drawable.ic_message);
                }else{
                    num = order.getRmdnum();
                    holder.actionText.setBackgroundResource(R.drawable.ic_remind);
                }
                holder.actionText.setText(String.valueOf(num));
            }else{
                holder.actionText.setVisibility(View.GONE);
            }
            
            // The play icon appears only when the local file exists, and a new listener bound to
            // this order's path is set on each bind.
            if(!TextUtils.isEmpty(order.getAudioPath()) && new File(order.getAudioPath()).exists()){
                holder.rowThreeIcon.setVisibility(View.VISIBLE);
                holder.rowThreeIcon.setOnClickListener(new AudioPlayListener(context, order.getAudioPath(),
                		holder.rowThreeIcon, R.drawable.ic_record_playing, R.anim.param_record_playing));
            }else{
                holder.rowThreeIcon.setVisibility(View.GONE);
                // The listener is cleared so a recycled row cannot play the audio of the order it
                // showed before.
                holder.rowThreeIcon.setOnClickListener(null);
                
                // Starts a download into the local audio path whenever the file is still absent at
                // bind time, handing this adapter to ListRefreshCallback.
                if(!TextUtils.isEmpty(order.getAudiourl())){
                	RequestHelper.getInstance(context).download(order.getAudiourl(), order.getAudioPath(), new ListRefreshCallback(this));//下载录音文件
                }
            }
        }else{
            holder.rowThreeRoot.setVisibility(View.GONE);
        }
        
        holder.rowOneText.setText(DateFormatter.formatRelativeTime(context, order.getCtime()));
        return convertView;
    }

    /**
     * For the thumb id, the view's tag must hold the NeedOrderInfo; its picurl and info open the
     * image list screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.thumb:{
                NeedOrderInfo order = (NeedOrderInfo) view.getTag();
                ProductImgListAty.start(context, order.getPicurl(), order.getInfo());
                break;
            }
            default:
                break;
        }
    }
}
