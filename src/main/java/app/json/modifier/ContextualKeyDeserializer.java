package app.json.modifier;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.KeyDeserializer;

/**
 * Implemented by key deserializers that can supply an instance
 * set up for a given property.
 */
public interface ContextualKeyDeserializer extends com.fasterxml.jackson.databind.deser.ContextualKeyDeserializer
{
    /**
     * Returns the key deserializer to use for the given property.
     *
     * @param ctxt Deserialization context
     * @param property Property whose keys are to be deserialized
     */
    public KeyDeserializer createContextual(DeserializationContext ctxt,
            BeanProperty property) throws JsonMappingException;
}
