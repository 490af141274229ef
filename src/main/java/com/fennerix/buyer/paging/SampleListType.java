/*
 * Carries the full generic type List<HadSawSampleInfo> so the Jackson mapper can parse the demands
 * JSON into typed sample records.
 */
package com.fennerix.buyer.paging;

import com.fennerix.buyer.entity.HadSawSampleInfo;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

class SampleListType extends TypeReference<List<HadSawSampleInfo>> {
    final SampleLoader owner;

    SampleListType(SampleLoader owner) {
        this.owner = owner;
    }
}
