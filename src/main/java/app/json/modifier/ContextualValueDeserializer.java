package app.json.modifier;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonDeserializer;

/**
 * Implemented by value deserializers that can supply an instance
 * set up for a given property.
 */
public interface ContextualValueDeserializer extends com.fasterxml.jackson.databind.deser.ContextualDeserializer
{
    /**
     * Returns the deserializer to use for values of the given property.
     *
     * @param ctxt Deserialization context
     * @param property Property whose values are to be deserialized
     */
    public JsonDeserializer<?> createContextual(DeserializationContext ctxt,
                                                BeanProperty property) throws JsonMappingException;
}
