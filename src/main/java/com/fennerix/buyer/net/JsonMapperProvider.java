package com.fennerix.buyer.net;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * One shared Jackson mapper; fields the entities lack are skipped.
 */
public class JsonMapperProvider {
	/**
	 * Configure the shared mapper only here; Jackson's ObjectMapper is thread-safe once
	 * configured.
	 */
	private static final ObjectMapper mapper = new ObjectMapper()
			.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	public static ObjectMapper getMapper() {
		return mapper;
	}
}
