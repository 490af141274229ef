/*
 * Carries the full generic type List<CommentInfo> so the Jackson mapper can parse the comments
 * JSON into typed objects.
 */
package com.fennerix.buyer.paging;

import com.fennerix.buyer.entity.CommentInfo;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

class CommentListType extends TypeReference<List<CommentInfo>> {
    final CommentLoader owner;

    CommentListType(CommentLoader owner) {
        this.owner = owner;
    }
}
