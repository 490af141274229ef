/*
 * Shows the user's delivery addresses in a list and lets them set the default address, delete an
 * address or open its detail screen. In selectable mode, each row sends clicks from its default,
 * delete and detail controls back to this adapter's onClick. In the other mode, rows only show
 * name, phone, address and a default marker. selectedIndex holds the position of the address with
 * type 1 and is worked out again in notifyDataSetChanged. Setting a default or deleting shows a
 * progress dialog and sends a request whose callback gets this adapter, and switchDefault,
 * dismissProgress, showToast and deleteAddress are package-private so classes in this package can
 * reach them.
 */
package com.fennerix.buyer.adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fennerix.buyer.R;
import com.fennerix.buyer.RequestBuilder;
import com.fennerix.buyer.activity.AddressAty;
import com.fennerix.buyer.activity.AddressDetailAty;
import com.fennerix.buyer.entity.DeliveryInfo;
import com.fennerix.buyer.net.RequestHelper;
import com.fennerix.buyer.sqlite.async.DeliveryDao;

import java.util.List;
import java.util.Map;

public class AddressAdapter extends BaseAdapter implements
		View.OnClickListener {

	// 界面对象
	AddressAty activity;

	// 是否为可设置默认地址的模式
	private boolean selectable = true;

	/**
	 * Built from the activity in the constructor; switchDefault records the default change through
	 * it by the old and new aid.
	 */
	DeliveryDao addressDao;

	/**
	 * Replaces the list and redraws; notifyDataSetChanged finds the default in the new list.
	 */
	public void setAddresses(List<DeliveryInfo> addresses) {
		this.addresses = addresses;
		notifyDataSetChanged();
	}

	/**
	 * Finds the default (type 1) in the current list before redrawing, so selectedIndex holds even
	 * when the default's row is out of sight.
	 */
	@Override
	public void notifyDataSetChanged() {
		// Starts at -1 so a list with no type-1 address leaves no old index behind; if several
		// addresses have type 1, the last one in the list wins.
		selectedIndex = -1;
		for (int i = 0; addresses != null && i < addresses.size(); i++)
			if (addresses.get(i).getType() == 1)
				selectedIndex = i;
		super.notifyDataSetChanged();
	}

	// 数据对象
	List<DeliveryInfo> addresses;

	// 当前选中的位置
	int selectedIndex = -1;

	public AddressAdapter(List<DeliveryInfo> addresses, AddressAty a,
			boolean selectable) {
		this.activity = a;
		this.addressDao = new DeliveryDao(a);
		this.addresses = addresses;
		this.selectable = selectable;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return (addresses == null) ? 0 : addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return addresses.get(position);
	}

	@Override
	public long getItemId(int id) {
		// The row id is just the position.
		return id;
	}

	@Override
	public View getView(int position, View view, ViewGroup group) {
		View v = null;

		// Only new rows are inflated; the layout is chosen by selectable, which is fixed in the
		// constructor, so a recycled row always has the layout for the current mode.
		if (view == null) {
			if (selectable)
				v = LayoutInflater.from(activity).inflate(R.layout.address, null);
			else
				v = LayoutInflater.from(activity).inflate(R.layout.address_not_selectable, null);

			AddressViewHolder holder = new AddressViewHolder();

			holder.nameView = (TextView) v.findViewById(R.id.address_name);

			holder.phoneView = (TextView) v.findViewById(R.id.address_phone);

			holder.defaultLabel = (TextView) v
					.findViewById(R.id.measure_address_default);

			holder.addressView = (TextView) v.findViewById(R.id.children);

			holder.defaultIcon = (ImageView) v.findViewById(R.id.address_align);

			holder.defaultButton = (TextView) v.findViewById(R.id.isdefault);

			holder.deleteView = (TextView) v.findViewById(R.id.nav_delete);

			holder.detailView = (TextView) v.findViewById(R.id.details);

			v.setTag(holder);
		} else {
			v = view;
		}

		// New and recycled rows both carry their holder in the tag, so the binding below is the
		// same for both.
		AddressViewHolder tag = (AddressViewHolder) v.getTag();
		DeliveryInfo address = addresses.get(position);
		if (selectable)
			bindSelectable(tag, address, position);
		else
			bindNormal(tag, address);

		return v;
	}

	/**
	 * Non-selectable rows show the default by label and icon and attach no click listeners.
	 */
	private void bindNormal(AddressViewHolder tag, DeliveryInfo address) {
		boolean isDefault = address.getType() == 1;
		if (isDefault) {
			tag.defaultLabel.setVisibility(View.VISIBLE);
			tag.defaultIcon.setVisibility(View.VISIBLE);
		} else {
			tag.defaultLabel.setVisibility(View.GONE);
			tag.defaultIcon.setVisibility(View.GONE);
		}

		tag.nameView.setText(address.getName());
		tag.phoneView.setText(address.getTelnum());
		tag.addressView.setText(address.getFullAddress());
	}

	/**
	 * 绑定可设置地址
	 */
	private void bindSelectable(AddressViewHolder tag, DeliveryInfo address,
			int position) {
		boolean isDefault = address.getType() == 1;
		if (isDefault) {
			tag.defaultLabel.setVisibility(View.VISIBLE);
			tag.defaultButton.setSelected(true);
			// Records the default's position again as its row is drawn; notifyDataSetChanged
			// finds it whenever the list changes.
			selectedIndex = position;
		} else {
			tag.defaultLabel.setVisibility(View.GONE);
			tag.defaultButton.setSelected(false);
		}

		// In selectable mode the icon is always hidden; the selected state of defaultButton shows
		// the default instead.
		tag.defaultIcon.setVisibility(View.GONE);
		tag.nameView.setText(address.getName());
		tag.phoneView.setText(address.getTelnum());
		tag.addressView.setText(address.getFullAddress());

		tag.deleteView.setTag(address);
		tag.deleteView.setOnClickListener(this);

		tag.detailView.setTag(address);
		tag.detailView.setOnClickListener(this);

		tag.defaultButton.setTag(position);
		tag.defaultButton.setOnClickListener(this);
	}

	private void selectAddress(int position) {
		// Tapping the row that is already the default does nothing, so no request is sent.
		if (selectedIndex == position) {
			return;
		}

		DeliveryInfo exist = null;
		// With no default in the list (-1), there is no old default to clear.
		if (selectedIndex >= 0)
			exist = addresses.get(selectedIndex);

		DeliveryInfo newDefault = addresses.get(position);
		// Types are left as they are here; setDefaultAddress only shows progress and posts the
		// request, handing both addresses to DeliveryUpdateCallback.
		setDefaultAddress(exist, newDefault);
	}

	/**
	 * Sets the old default (if any) to type 0 and the new one to 1, stores both aids through the
	 * DAO (null old id when there was none), then redraws so selectedIndex is found again; e.g.
	 * default at 2, tap on 4 gives item 2 type 0, item 4 type 1, selectedIndex 4.
	 */
	final void switchDefault(DeliveryInfo exist, DeliveryInfo newDefault) {
		if (exist != null)
			exist.setType(0);
		newDefault.setType(1);

		String existId = exist == null ? null : exist.getAid();
		addressDao.updateByKey(existId, newDefault.getAid());
		notifyDataSetChanged();
	}

	private void confirmDelete(DeliveryInfo address) {
		// The positive button hands the address to DeliveryDeleteListener; cancel only closes the
		// dialog.
		new AlertDialog.Builder(activity)
				.setTitle(R.string.confirm_delete_addr)
				.setMessage(R.string.confirm_delete_addr_message)
				.setPositiveButton(R.string.confirm,
						new DeliveryDeleteListener(this, address))
				.setNegativeButton(R.string.cancel, null).setCancelable(true)
				.show();
	}

	private ProgressDialog progressDialog;

	/**
	 * Does nothing when no dialog is showing, and drops the reference after dismissing.
	 */
	final void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	final void showToast(int text) {
		Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
	}

	private void showProgress(int text) {
		// Each call makes a new dialog and replaces the field; the user cannot cancel it, so it
		// stays until dismissProgress.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setCancelable(false);
		progressDialog.setMessage(activity.getString(text));
		progressDialog.show();
	}

	private void setDefaultAddress(DeliveryInfo exist, DeliveryInfo newDefault) {
		showProgress(R.string.set_default_address);

		Map<String, String> params = RequestHelper.newParams();
		// The request carries the new default's aid and reqtype "default", posted to ADDRESS_URL.
		params.put("aid", newDefault.getAid());
		params.put("reqtype", "default");
		RequestHelper.getInstance(activity).post(RequestBuilder.ADDRESS_URL, params,
				new DeliveryUpdateCallback(this, newDefault, exist));
	}

	final void deleteAddress(final DeliveryInfo currentAddress) {
		showProgress(R.string.deleting_address);

		Map<String, String> params = RequestHelper.newParams();
		// A delete sends only the address's aid.
		params.put("aid", currentAddress.getAid());
		RequestHelper.getInstance(activity).delete(RequestBuilder.ADDRESS_URL, params,
				new DeliveryDeleteCallback(this, currentAddress));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.isdefault: {
			// The default button's tag is the row position set in bindSelectable, while the delete
			// and detail tags hold the DeliveryInfo itself.
			int position = (Integer) v.getTag();
			selectAddress(position);
			break;
		}
		case R.id.nav_delete: {
			DeliveryInfo address = (DeliveryInfo) v.getTag();
			confirmDelete(address);
			break;
		}
		case R.id.details: {
			DeliveryInfo address = (DeliveryInfo) v.getTag();
			Intent intent = new Intent(activity,
					AddressDetailAty.class);
			// The detail screen gets the address as the "address" extra and is started for a
			// result with request code 0, so the result comes back to AddressAty.
			intent.putExtra("address", address);
			activity.startActivityForResult(intent, 0);
			break;
		}
		}
	}

}
