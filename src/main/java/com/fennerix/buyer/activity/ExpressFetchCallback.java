/*
 * Rebuilds the courier list from the server reply and pushes it to both the adapter and the local
 * table. The "data" text is parsed as a JSON list of strings. The first name gets flag 1 and every
 * later one gets 0. A failure while reading or parsing "data" is only printed, and it happens
 * before the list is cleared, so the current list stays.
 */
package com.fennerix.buyer.activity;

import com.android.volley.VolleyError;
import com.fennerix.buyer.net.JsonMapperProvider;
import com.fennerix.buyer.net.JsonRequestCallback;
import com.fennerix.buyer.sqlite.ExpressDal;

import java.io.IOException;
import java.util.List;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONException;
import org.json.JSONObject;

class ExpressFetchCallback extends JsonRequestCallback {
    ExpressFetchCallback(ExpressAty activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonSuccess(JSONObject obj) {
        try {
            ObjectMapper mapper = JsonMapperProvider.getMapper();
            // The TypeReference subclass keeps the element type, so Jackson yields List<String>
            // rather than a raw list.
            List<String> names = mapper.readValue(obj.getString("data"), new StringListTypeRef());
            activity.expresses.clear();
            // For names [A, B, C], A is built with 1, and B and C are built with 0. An empty list
            // leaves expresses empty.
            boolean first = true;
            for (String name : names) {
                ExpressDal.ExpressInfo info;
                if (first) {
                    first = false;
                    info = new ExpressDal.ExpressInfo(name, 1);
                } else {
                    info = new ExpressDal.ExpressInfo(name, 0);
                }
                activity.expresses.add(info);
            }

            // The adapter receives the same list object that is saved next.
            activity.expressAdapter.setExpresses(activity.expresses);

            //去更新本地表中所有的快递公司名称
            activity.expressDao.saveAll(activity.expresses);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
    }

    final ExpressAty activity;
}
