/*
 * Carries the full List<DeliveryInfo> type, so Jackson can map a JSON array into it.
 */
package com.fennerix.buyer.activity;

import com.fennerix.buyer.entity.DeliveryInfo;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

class AddressTypeReference extends TypeReference<List<DeliveryInfo>> {
}
