/*
 * Holds one shared Jackson ObjectMapper, configured to skip JSON keys that the target class lacks
 * instead of failing on them.
 */
package listen.juyun.com.utils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The one Jackson mapper the list screens read their replies with; keys the beans don't have are
 * skipped.
 */
public class JsonUtils {
    public static final ObjectMapper objectMapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
}
