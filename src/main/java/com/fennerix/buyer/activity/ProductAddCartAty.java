/*
 * Shows one product and lets the user add it to the cart with a quantity and a note. onCreate
 * reads the "id" and "needid" extras, binds the views and starts two ProductDao fetches by the
 * same product id with different callbacks. refreshView fills in name, category, a single price or
 * price range from the product's colour entries, and the first and last pictures through Volley.
 * choosePrice picks a unit price for a quantity and colour number. Cart taps and keys in the
 * quantity field go to separate listener classes.
 */
package com.fennerix.buyer.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.fennerix.buyer.R;
import com.fennerix.buyer.entity.ProductInfo;
import com.fennerix.buyer.entity.ProductPriceInfo;
import com.fennerix.buyer.net.VolleyManager;
import com.fennerix.buyer.sqlite.async.NeedOrderDao;
import com.fennerix.buyer.sqlite.async.ProductDao;
import com.fennerix.buyer.view.NormalTopBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品、加入购物车
 * 
 */
public class ProductAddCartAty extends Activity {

	/**
	 * Null when the "id" extra is missing; it is still passed to fetchByKey.
	 */
	private String productId;
	/**
	 * Stays empty when no "needid" extra is given.
	 */
	String needId = "";
	private ProductDao productDao;
	private NeedOrderDao priceDao;
	ProductInfo product;
	List<ProductPriceInfo> priceList = new ArrayList<ProductPriceInfo>();

	private NormalTopBarView topBar;
	private ImageView firstPicView;
	private ImageView lastPicView;
	private TextView nameView;
	private TextView categoryView;
	private TextView priceView;
	TextView unitView;
	private LinearLayout contentLayout;
	private TextView addToCartView;
	EditText noteInput;
	EditText quantityInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_product_addcart);
		productDao = new ProductDao(this.getApplicationContext());
		priceDao = new NeedOrderDao(this.getApplicationContext());
		Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			if (extras.containsKey("id")) {
				productId = extras.getString("id");
			}
			if (extras.containsKey("needid")) {
				needId = extras.getString("needid");
			}
		}
		bindViews();
		productDao.fetchByKey(productId, new ProductInfoCallback(this));
		// Same key as the line above; the two callbacks handle the result differently.
		productDao.fetchByKey(productId, new ProductPriceCallback(this));
	}

	private void bindViews() {
		addToCartView = (TextView) this.findViewById(R.id.btn_add_cart);
		firstPicView = (ImageView) this.findViewById(R.id.iv_first_pic);
		topBar = (NormalTopBarView) this.findViewById(R.id.topbar);
		lastPicView = (ImageView) this.findViewById(R.id.iv_last_pic);
		nameView = (TextView) this.findViewById(R.id.tv_product_name);
		categoryView = (TextView) this.findViewById(R.id.tv_product_category);
		priceView = (TextView) this.findViewById(R.id.tv_price);
		unitView = (TextView) this.findViewById(R.id.tv_unit);
		contentLayout = (LinearLayout) findViewById(R.id.linear_layout_product);

		noteInput = (EditText) this.findViewById(R.id.et_input_note);
		quantityInput = (EditText) this.findViewById(R.id.et_input_quantity);

		topBar.setBackVisible(true);
		addToCartView.setOnClickListener(new CartClickListener(this));
		quantityInput.setOnKeyListener(new QuantityKeyListener(this));
	}

	/**
	 * Takes the first entry whose no matches, or the first entry when none matches. Above 10 items
	 * its price is used; otherwise the product's mprice. An empty list gives 0. For example, a
	 * quantity of 12 of the third entry's colour gives the third entry's price.
	 */
	final Float choosePrice(final List<ProductPriceInfo> priceList,
			final Integer quantity, String no) {
		ProductPriceInfo uprice = null;
		for (int i = 0; i < priceList.size(); i++) {
			// Entry 0 is always taken as a fallback, and the loop stops only on a real match. For
			// example, with nos A, B, C and no "D", A is kept; with "C", A is taken first and then
			// C replaces it.
			if (priceList.get(i).getNo().equals(no) || i == 0) {
				uprice = priceList.get(i);
				if (uprice.getNo().equals(no)) {
					break;
				}
			}
		}
		if (uprice != null) {
			// Exactly 10 still gives mprice; only 11 or more uses the entry's price.
			return quantity > 10 ? uprice.getPrice() : product
					.getMprice();
		}
		return 0.0f;
	}

	final void refreshView() {
		topBar.setTitle("加入购物车");
		if (product != null) {
			nameView.setText(product.getName());
			categoryView.setText("分类：" + product.getType());
			// Computed before the branch but only used when there is more than one colour entry.
			Float[] range = priceRange(product.getColor());
			if (product.getColor().size() == 1) {
				priceView.setText("价格："
						+ product.getColor().get(0).getPrice() + "/"
						+ product.getMeasure());
			} else {
				priceView.setText("价格：" + range[0] + " - " + range[1] + "/"
						+ product.getMeasure());
			}
		}
		if (product != null) {
			// Only the first and last comma-separated URLs are shown; with a single URL both views
			// load the same picture.
			String[] urls = product.getPicurl().split(",");
			if (urls.length >= 1) {
				ImageLoader imageLoder = VolleyManager.getImageLoader();
				ImageListener lastListener = ImageLoader.getImageListener(lastPicView,
						R.drawable.img_default_product,
						R.drawable.img_default_product);
				// The picture is requested at no more than 400 by 400, with the default product
				// image while loading and on error.
				imageLoder.get(urls[urls.length - 1], lastListener, 400, 400);

				ImageListener firstListener = ImageLoader.getImageListener(firstPicView,
						R.drawable.img_default_product,
						R.drawable.img_default_product);
				imageLoder.get(urls[0], firstListener, 400, 400);
			}
		}
	}

	/**
	 * Zero means "not set yet" for both bounds, so a zero price is replaced by later ones. For
	 * example, prices 0, 5, 3 give min 3 and max 5, and an empty list gives 0 and 0.
	 */
	private Float[] priceRange(List<ProductPriceInfo> priceList) {
		Float min = 0f;
		Float max = 0f;
		for (int i = 0; i < priceList.size(); i++) {
			if (min == 0 || min > priceList.get(i).getPrice()) {
				min = priceList.get(i).getPrice();
			}
			if (max == 0 || max < priceList.get(i).getPrice()) {
				max = priceList.get(i).getPrice();
			}
		}
		return new Float[] { min, max };
	}

	public void back(View view) {
		this.finish();
	}
}
