/*
 * Jackson type token for List<DeliveryInfo> on the sample screen; only the activity reference
 * differs from DeliveryListType.
 */
package com.fennerix.buyer.cart;

import com.fennerix.buyer.entity.DeliveryInfo;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

class SampleDeliveryListType extends TypeReference<List<DeliveryInfo>> {

    final SampleSureAty activity;
    SampleDeliveryListType(SampleSureAty parent) {
        super();
        this.activity = parent;
    }
}
