/*
 * Jackson type token for List<DeliveryInfo>, letting a mapper read a JSON array into delivery
 * addresses.
 */
package com.fennerix.buyer.cart;

import com.fennerix.buyer.entity.DeliveryInfo;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

class DeliveryListType extends TypeReference<List<DeliveryInfo>> {

    final OrderSureAty activity;

    DeliveryListType(OrderSureAty activity) {
        super();
        this.activity = activity;
    }
}
