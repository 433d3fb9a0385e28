/*
 * Checks that the app's hook interfaces are each reached when they are registered the ordinary
 * way. DeserializerModifier is set on a module, the contextual value and key deserializers are set
 * through JsonDeserialize, and TypeIdResolver through JsonTypeIdResolver. A single read of one
 * Channel document logs a line each time a hook runs, and the test also checks each hook's effect
 * on the resulting object.
 */
package app.json.modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DatabindContext;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.KeyDeserializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonTypeIdResolver;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jsontype.TypeIdResolver;

import org.junit.Test;

/** Each of the app's hook types, registered through Jackson's own API, is called by Jackson. */
public class JacksonHooksTest {
    /**
     * Static so that the nested hook classes, which Jackson instantiates itself, can log into it.
     * It is never cleared, so entries build up within one JVM, which is why the test checks with
     * containsAll.
     */
    static final List<String> calls = new ArrayList<>();

    @Test
    public void jacksonCallsEachHook() throws IOException {
        // The modifier returns each deserializer unchanged and only logs the bean classes Jackson
        // builds deserializers for.
        SimpleModule module = new SimpleModule().setDeserializerModifier(new DeserializerModifier() {
            @Override
            public JsonDeserializer<?> modifyDeserializer(DeserializationConfig config, BeanDescription beanDesc, JsonDeserializer<?> deserializer) {
                calls.add("bean " + beanDesc.getBeanClass().getSimpleName());
                return deserializer;
            }
        });
        // The JSON gives one input per hook: a padded name, an upper-case map key, and a stream
        // object typed by its kind property.
        Channel channel = new ObjectMapper().registerModule(module).readValue(
                "{\"name\":\" DD News \",\"tags\":{\"HD\":\"yes\"},\"stream\":{\"kind\":\"radio\"}}", Channel.class);

        assertEquals("DD News", channel.name);
        assertEquals("yes", channel.tags.get("hd"));
        assertEquals(Radio.class, channel.stream.getClass());
        // The bean Radio entry shows that the modifier also runs for the subtype chosen through
        // the type id.
        assertTrue(calls.containsAll(List.of("bean Channel", "value name", "key tags", "bean Radio")));
    }

    public static class Channel {
        /**
         * Trimmed handles this field's value, while LowerCase handles only the keys of the map
         * field.
         */
        @JsonDeserialize(using = Trimmed.class) public String name;
        @JsonDeserialize(keyUsing = LowerCase.class) public Map<String, String> tags;
        public Stream stream;
    }

    /**
     * Id.CUSTOM with the property kind makes Jackson read that field and pass it to Kinds to pick
     * the concrete class.
     */
    @JsonTypeInfo(use = JsonTypeInfo.Id.CUSTOM, property = "kind")
    @JsonTypeIdResolver(Kinds.class)
    public static class Stream {
    }

    public static class Radio extends Stream {
    }

    public static class Trimmed extends JsonDeserializer<String> implements ContextualValueDeserializer {
        @Override
        public String deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            // Strips leading and trailing whitespace, so the padded name reads back without its
            // spaces.
            return p.getText().trim();
        }

        @Override
        public JsonDeserializer<?> createContextual(DeserializationContext ctxt, BeanProperty property) {
            // Jackson calls this with the property being built, so the log records the field name,
            // and returning this reuses the same instance.
            calls.add("value " + property.getName());
            return this;
        }
    }

    public static class LowerCase extends KeyDeserializer implements ContextualKeyDeserializer {
        @Override
        public Object deserializeKey(String key, DeserializationContext ctxt) {
            // Uses the default locale, which turns HD into hd, the key the test reads back.
            return key.toLowerCase();
        }

        @Override
        public KeyDeserializer createContextual(DeserializationContext ctxt, BeanProperty property) {
            calls.add("key " + property.getName());
            return this;
        }
    }

    public static class Kinds implements TypeIdResolver {
        /**
         * Jackson calls init with the declared base type, Stream here, before typeFromId needs it.
         */
        private JavaType base;

        @Override public void init(JavaType baseType) { base = baseType; }
        /**
         * Ids for writing are fixed at radio, and only reading is exercised in this test.
         */
        @Override public String idFromValue(Object value) { return "radio"; }
        @Override public String idFromValueAndType(Object value, Class<?> type) { return "radio"; }
        @Override public String idFromBaseType() { return "stream"; }
        @Override public String getDescForKnownTypeIds() { return "radio"; }
        @Override public JsonTypeInfo.Id getMechanism() { return JsonTypeInfo.Id.CUSTOM; }

        @Override
        public JavaType typeFromId(DatabindContext context, String id) {
            // Any id other than radio falls back to the base Stream class instead of failing.
            return context.constructSpecializedType(base, id.equals("radio") ? Radio.class : Stream.class);
        }
    }
}
