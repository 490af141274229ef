/*
 * Jackson type token that lets the mapper read JSON into a ProductInfo; it holds the receiver that
 * created it.
 */
package com.fennerix.buyer.getui;

import com.fennerix.buyer.entity.ProductInfo;

import org.codehaus.jackson.type.TypeReference;

class ProductInfoTypeReference extends TypeReference<ProductInfo> {
	final PushYoubuReceiver receiver;

	ProductInfoTypeReference(PushYoubuReceiver pushReceiver) {
		receiver = pushReceiver;
	}
}
