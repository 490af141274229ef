/*
 * Carries the full generic type List<NeedOrderInfo> so the Jackson mapper can parse the demands
 * JSON into typed orders.
 */
package com.fennerix.buyer.paging;

import com.fennerix.buyer.entity.NeedOrderInfo;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

class NeedOrderListType extends TypeReference<List<NeedOrderInfo>> {
	final NeedOrderLoader owner;
	
	NeedOrderListType(NeedOrderLoader owner) {
		this.owner = owner;
	}
}
