/*
 * Checks that a TypeSerializer which hands its prefix and suffix to JsonGenerator's
 * writeTypePrefix and writeTypeSuffix gives JSON that an ObjectMapper reads back with the id where
 * the inclusion style puts it. write() builds the WritableTypeId through typeId(), writes the
 * prefix, one number field and then the suffix, and returns the text. Each test parses that text
 * and looks for both the id and the field.
 */
package jsontype;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.StringWriter;

import org.junit.Test;

public class TypeSerializerTest {

    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    public void propertyInclusionWritesTheIdAsAFieldThatReadsBack() throws IOException {
        // The test expects the id as an ordinary field named by getPropertyName, so the text reads
        // back as {"@type":"channel","number":7}.
        JsonNode node = mapper.readTree(write(JsonTypeInfo.As.PROPERTY));
        assertEquals("channel", node.get("@type").asText());
        assertEquals(7, node.get("number").asInt());
    }

    @Test
    public void wrapperArrayInclusionPutsTheIdBeforeTheValue() throws IOException {
        // The expected text is ["channel",{"number":7}]: the id comes first and the object second.
        JsonNode node = mapper.readTree(write(JsonTypeInfo.As.WRAPPER_ARRAY));
        assertEquals("channel", node.get(0).asText());
        assertEquals(7, node.get(1).get("number").asInt());
    }

    private String write(JsonTypeInfo.As inclusion) throws IOException {
        TypeSerializer serializer = new Serializer(inclusion);
        StringWriter out = new StringWriter();
        // Closing the generator at the end of the try block flushes its buffer into out before
        // toString reads it.
        try (JsonGenerator g = mapper.getFactory().createGenerator(out)) {
            WritableTypeId typeId = serializer.writeTypePrefix(g,
                    serializer.typeId(new Object(), JsonToken.START_OBJECT, "channel"));
            g.writeNumberField("number", 7);
            serializer.writeTypeSuffix(g, typeId);
        }
        return out.toString();
    }

    /** Writes the type id the way Jackson's own serializers do. */
    private static final class Serializer extends TypeSerializer {
        private final JsonTypeInfo.As inclusion;

        Serializer(JsonTypeInfo.As inclusion) {
            this.inclusion = inclusion;
        }

        /**
         * Returns this same instance, so every property gets the same inclusion and property name.
         */
        @Override public TypeSerializer forProperty(BeanProperty property) { return this; }
        @Override public JsonTypeInfo.As getTypeInclusion() { return inclusion; }
        @Override public String getPropertyName() { return "@type"; }

        @Override
        public WritableTypeId writeTypePrefix(JsonGenerator g, WritableTypeId typeId) throws IOException {
            return g.writeTypePrefix(typeId);
        }

        @Override
        public WritableTypeId writeTypeSuffix(JsonGenerator g, WritableTypeId typeId) throws IOException {
            return g.writeTypeSuffix(typeId);
        }
    }
}
