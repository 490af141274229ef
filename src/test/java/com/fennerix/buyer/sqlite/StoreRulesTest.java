package com.fennerix.buyer.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.fennerix.buyer.MyApplication;
import com.fennerix.buyer.chat.AccountManager;
import com.fennerix.buyer.chatui.db.ChatDatabaseHelper;
import com.fennerix.buyer.entity.CartInfo;
import com.fennerix.buyer.entity.DeliveryInfo;
import com.fennerix.buyer.entity.NeedOrderInfo;
import com.fennerix.buyer.entity.NeedProductInfo;
import com.fennerix.buyer.entity.ProductInfo;
import com.fennerix.buyer.entity.SampleInfo;
import com.fennerix.buyer.entity.WrapProductInfo;
import com.fennerix.buyer.sqlite.async.CartDao;
import com.fennerix.buyer.sqlite.async.DeliveryDao;
import com.fennerix.buyer.sqlite.async.EmptyCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The rules the screens rest on, run through the app's own stores on a fresh database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class StoreRulesTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        resetDatabase();
        AccountManager.getInstance(context).saveAccount("buyer", "pw", "u1", "t", "", "", 0, 0, 0f);
    }

    @After
    public void tearDown() throws Exception {
        ChatDatabaseHelper.getInstance(context).close();
        resetDatabase();
    }

    private static void resetDatabase() throws Exception {
        Field field = ChatDatabaseHelper.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    private static ProductInfo product(String fid, int uptime) {
        ProductInfo product = new ProductInfo();
        product.setFid(fid);
        product.setName("fabric " + fid);
        product.setPicurl("http://localhost/" + fid + ".jpg");
        product.setMeasure("m");
        product.setUptime(uptime);
        product.setColor(new ArrayList<>());
        return product;
    }

    /** Runs the main looper until the store's background task has posted its list. */
    private static <T> List<T> await(final List<List<T>> box) throws InterruptedException {
        for (int i = 0; i < 500 && box.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return box.get(0);
    }

    private static <T> EmptyCallback<T> into(final List<List<T>> box) {
        return new EmptyCallback<T>() {
            @Override
            public void onResults(List<T> results) {
                box.add(results);
            }

            @Override
            public void onResult(T result) {
                List<T> one = new ArrayList<>();
                one.add(result);
                box.add(one);
            }
        };
    }

    @Test
    public void cartRowsComeBackWithTheirProductAndEditsKeepOneRow() throws Exception {
        CartDao cartDao = new CartDao(context);
        for (String fid : new String[]{"f1", "f2"}) {
            CartInfo item = new CartInfo();
            item.setInfo(product(fid, 100));
            item.setColor("2");
            item.setNum(3);
            item.setPrice(12.5f);
            item.setMeasure("m");
            item.setNeedid("d1");
            cartDao.insertInfo(item);
        }
        List<List<CartInfo>> box = new ArrayList<>();
        cartDao.fetchAll(into(box));
        List<CartInfo> items = await(box);
        assertEquals(2, items.size());
        CartInfo first = items.get(1);
        assertEquals("fabric f1", first.getInfo().getName());
        assertEquals("f1", first.getProductid());
        assertEquals("2", first.getColor());
        assertEquals("m", first.getMeasure());

        // a quantity change writes the same row back (CartListAdapter's watchers)
        first.setNum(7);
        cartDao.insertInfo(first);
        box.clear();
        cartDao.fetchByKey(first.getId() + "," + items.get(0).getId(), into(box));
        items = await(box);
        assertEquals(2, items.size());
        assertEquals(7, items.get(items.get(0).getId() == first.getId() ? 0 : 1).getNum());

        // checkout removes the ordered rows by their comma-joined ids
        new CartDal(context).delete(String.valueOf(first.getId()));
        box.clear();
        cartDao.fetchAll(into(box));
        items = await(box);
        assertEquals(1, items.size());
        assertEquals("f2", items.get(0).getInfo().getFid());
    }

    @Test
    public void settingADefaultAddressMovesTheFlag() throws Exception {
        DeliveryDao deliveryDao = new DeliveryDao(context);
        List<DeliveryInfo> addresses = new ArrayList<>();
        for (String aid : new String[]{"a1", "a2"}) {
            DeliveryInfo address = new DeliveryInfo();
            address.setAid(aid);
            address.setName("name " + aid);
            address.setProvince("P");
            address.setCity("C");
            address.setStreet("");
            address.setAddr("road " + aid);
            addresses.add(address);
        }
        deliveryDao.insertAll(addresses);

        List<List<DeliveryInfo>> box = new ArrayList<>();
        deliveryDao.fetchOne(into(box));
        assertNull(await(box).get(0));

        deliveryDao.updateByKey(null, "a1");
        box.clear();
        deliveryDao.fetchOne(into(box));
        assertEquals("a1", await(box).get(0).getAid());

        deliveryDao.updateByKey("a1", "a2");
        box.clear();
        deliveryDao.fetchOne(into(box));
        DeliveryInfo chosen = await(box).get(0);
        assertEquals("a2", chosen.getAid());
        assertEquals(1, chosen.getType());
        assertEquals("PCroad a2", chosen.getFullAddress());
        box.clear();
        deliveryDao.fetchAll(into(box));
        int defaults = 0;
        for (DeliveryInfo address : await(box)) {
            defaults += address.getType();
        }
        assertEquals(1, defaults);
    }

    @Test
    public void demandCachePagesNewestTwentyThenOlderAndUpserts() throws Exception {
        NeedOrderDao dao = new NeedOrderDao(context);
        List<NeedOrderInfo> orders = new ArrayList<>();
        for (int i = 1; i <= 25; i++) {
            NeedOrderInfo order = new NeedOrderInfo();
            order.setId("d" + i);
            order.setUptime(i);
            order.setType("cotton");
            orders.add(order);
        }
        dao.saveAll(orders);

        List<NeedOrderInfo> newest = dao.getRecentOrders(0);
        assertEquals(20, newest.size());
        assertEquals(25, newest.get(0).getUptime());
        assertEquals(6, newest.get(19).getUptime());
        List<NeedOrderInfo> older = dao.getOlderOrders(6);
        assertEquals(5, older.size());
        assertEquals(5, older.get(0).getUptime());
        assertEquals(1, older.get(4).getUptime());

        // a second save of the same id updates the row instead of adding one
        NeedOrderInfo changed = orders.get(0);
        changed.setStat(3);
        changed.setUptime(30);
        dao.save(changed);
        assertEquals(3, dao.getById("d1").getStat());
        assertEquals(25, dao.getRecentOrders(0).size() + dao.getOlderOrders(7).size());

        // a pushed offer raises both counts; opening the demand clears the message count
        dao.incrementMessageCounts("d2", 40, 2);
        assertEquals(2, dao.getById("d2").getMessagenum());
        assertEquals(2, dao.getById("d2").getRmdnum());
        dao.updateCounts("d2", 40, 0);
        assertEquals(0, dao.getById("d2").getMessagenum());
    }

    @Test
    public void openingAnOfferStoresTheReadMark() throws Exception {
        new ProductDao(context).saveAll(java.util.Arrays.asList(product("f1", 10), product("f2", 20)));
        com.fennerix.buyer.sqlite.async.NeedProductDao links = new com.fennerix.buyer.sqlite.async.NeedProductDao(context);
        links.insertInfo(new NeedProductInfo("d1", "f1"));
        links.insertInfo(new NeedProductInfo("d1", "f2"));
        WrapProductDao wrapDao = new WrapProductDao(context);
        List<WrapProductInfo> shown = wrapDao.queryNewer("d1", 0);
        assertEquals(2, shown.size());
        assertEquals("f2", shown.get(0).getProductInfo().getFid());
        assertEquals(WrapProductInfo.NEW, shown.get(0).getState());

        // ProductClickListener's write
        links.updateInfo(new NeedProductInfo("d1", "f2", WrapProductInfo.OLD));
        links.insertInfo(new NeedProductInfo("d1", "f2"));
        shown = wrapDao.queryNewer("d1", 0);
        assertEquals(WrapProductInfo.OLD, shown.get(0).getState());
        assertEquals(WrapProductInfo.NEW, shown.get(1).getState());
        assertEquals(1, wrapDao.queryOlder("d1", 20).size());
    }

    @Test
    public void aSampleIsStoredOncePerUser() throws Exception {
        SampleDao dao = new SampleDao(context);
        new ProductDao(context).save(product("f1", 10));
        for (String uid : new String[]{"u0", "u1", "u1"}) {
            SampleInfo sample = new SampleInfo();
            sample.setProductid("f1");
            sample.setNeedid("d1");
            sample.setUid(uid);
            dao.save(sample);
        }
        List<SampleInfo> mine = dao.getByState(0);
        assertEquals(1, mine.size());
        assertEquals("fabric f1", mine.get(0).getInfo().getName());
    }
}
