/*
 * Carries the full generic type List<CategoryInfo> so the Jackson mapper can parse the categories
 * JSON into typed objects.
 */
package com.fennerix.buyer.paging;

import com.fennerix.buyer.entity.CategoryInfo;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

class CategoryListType extends TypeReference<List<CategoryInfo>> {
    final CategoryLoader owner;

    CategoryListType(CategoryLoader owner) {
        this.owner = owner;
    }
}
