/*
 * Writes a ZonedDateTime map key as a JSON field name, with the text form chosen from the
 * serializer's enabled features. The zone-id setting is checked first and wins, giving full ISO
 * zoned text. Otherwise timestamp keys give either epoch seconds with a nanosecond fraction or
 * epoch milliseconds. The fallback is ISO offset text without the zone id. The private constructor
 * leaves INSTANCE as the only instance.
 */
package app.time.serialization;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.datatype.jsr310.DecimalUtils;

import java.io.IOException;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

/**
 * 时间格式化
 */
public class ZonedDateTimeKeyWriter extends JsonSerializer<ZonedDateTime> {

    public final static ZonedDateTimeKeyWriter INSTANCE = new ZonedDateTimeKeyWriter();

    private ZonedDateTimeKeyWriter() { }

    private static boolean useNanoseconds(SerializerProvider serializers) {
        return serializers.isEnabled(SerializationFeature.WRITE_DATE_TIMESTAMPS_AS_NANOSECONDS);
    }

    private static boolean writeKeysAsTimestamps(SerializerProvider serializers) {
        return serializers.isEnabled(SerializationFeature.WRITE_DATE_KEYS_AS_TIMESTAMPS);
    }

    @Override
    public void serialize(ZonedDateTime value, JsonGenerator gen, SerializerProvider serializers) throws IOException, JsonProcessingException {
        if (serializers.isEnabled(SerializationFeature.WRITE_DATES_WITH_ZONE_ID)) {
            gen.writeFieldName(DateTimeFormatter.ISO_ZONED_DATE_TIME.format(value));
        } else if (writeKeysAsTimestamps(serializers)) {

            if (useNanoseconds(serializers)) {
                // Keeps full nanosecond precision as a decimal count of seconds.
                gen.writeFieldName(DecimalUtils.toBigDecimal(value.toEpochSecond(), value.getNano()).toString());
            } else {
                // Drops precision below a millisecond, so one second and 500,000,000 nanos past
                // the epoch becomes the key 1500.
                gen.writeFieldName(String.valueOf(value.toInstant().toEpochMilli()));
            }
        } else {
            gen.writeFieldName(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value));
        }
    }
}
