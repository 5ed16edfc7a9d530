/*
 * Serializes a null map key by writing an empty JSON field name, and must only be called for null
 * values.
 */
package app.time.serialization;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * 自定义 null 值的 key
 */
@Deprecated
public class NullKeySerializer extends JsonSerializer<Object> {

    public static final String EMPTY = "";

    @Override
    public void serialize(Object value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        // Without this check every key, not just null, would be written as the same empty name.
        if (value!=null) {
            throw JsonMappingException.from(gen, "Jsr310NullKeySerializer is only for serializing null values.");
        }
        gen.writeFieldName(EMPTY);
    }
}
