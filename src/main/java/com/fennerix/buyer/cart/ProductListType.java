/*
 * Jackson type token for List<ProductInfo>, letting ProductListCallback map the fabric array into
 * products.
 */
package com.fennerix.buyer.cart;

import com.fennerix.buyer.entity.ProductInfo;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

class ProductListType extends TypeReference<List<ProductInfo>> {

    final ProductListCallback parent;
    ProductListType(ProductListCallback parent) {
        super();
        this.parent = parent;
    }
}
