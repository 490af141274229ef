/*
 * Carries the full generic type List<TotalOrderInfo> so the Jackson mapper can parse the orders
 * JSON into typed orders.
 */
package com.fennerix.buyer.paging;

import com.fennerix.buyer.entity.TotalOrderInfo;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

class OrderListType extends TypeReference<List<TotalOrderInfo>> {
    final OrderLoader owner;

    OrderListType(OrderLoader owner) {
        this.owner = owner;
    }
}
