/*
 * Subclasses override only the hooks they need, and every other kind of type keeps the
 * deserializer Jackson chose. Jackson calls these while building deserializers: updateProperties
 * and then updateBuilder before a bean deserializer exists, and the modify methods after the
 * matching deserializer is built.
 */
package app.json.modifier;

import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.KeyDeserializer;
import com.fasterxml.jackson.databind.deser.BeanDeserializerBuilder;
import com.fasterxml.jackson.databind.introspect.BeanPropertyDefinition;
import com.fasterxml.jackson.databind.type.ArrayType;
import com.fasterxml.jackson.databind.type.CollectionLikeType;
import com.fasterxml.jackson.databind.type.CollectionType;
import com.fasterxml.jackson.databind.type.MapLikeType;
import com.fasterxml.jackson.databind.type.MapType;
import com.fasterxml.jackson.databind.type.ReferenceType;

import java.util.List;

/**
 * Hooks for adjusting deserializers, builders and property lists;
 * every default implementation hands back what it was given.
 */
public abstract class DeserializerModifier extends com.fasterxml.jackson.databind.deser.BeanDeserializerModifier
{
    /*
    /**********************************************************************
    /* Public API
    /**********************************************************************
     */

    public JsonDeserializer<?> modifyArrayDeserializer(DeserializationConfig config, ArrayType valueType,
                                            BeanDescription beanDesc, JsonDeserializer<?> deserializer) {
        // Called for Java array types after Jackson builds the array deserializer; a returned
        // wrapper takes its place for that array type.
        return deserializer;
    }

    public JsonDeserializer<?> modifyCollectionDeserializer(DeserializationConfig config,
                                                 CollectionType type, BeanDescription beanDesc,
                                                 JsonDeserializer<?> deserializer) {
        // CollectionType covers java.util.Collection subtypes such as List and Set; returning a
        // different deserializer swaps the one Jackson built.
        return deserializer;
    }

    public JsonDeserializer<?> modifyCollectionLikeDeserializer(DeserializationConfig config,
                                                     CollectionLikeType type, BeanDescription beanDesc,
                                                     JsonDeserializer<?> deserializer) {
        // Collection-like types are those Jackson treats as collections without their implementing
        // java.util.Collection.
        return deserializer;
    }

    public JsonDeserializer<?> modifyEnumDeserializer(DeserializationConfig config,
                                           JavaType type, BeanDescription beanDesc,
                                           JsonDeserializer<?> deserializer) {
        // Receives the enum's JavaType and the deserializer that maps JSON values to its
        // constants.
        return deserializer;
    }

    public JsonDeserializer<?> modifyDeserializer(DeserializationConfig config,
                                           BeanDescription beanDesc, JsonDeserializer<?> deserializer) {
        // Bean (POJO) hook, called after the builder from updateBuilder has produced the
        // deserializer.
        return deserializer;
    }

    /*
    /**********************************************************************
    /* Public API, Map-valued types
    /**********************************************************************
     */

    public KeyDeserializer modifyKeyDeserializer(DeserializationConfig config,
                                      JavaType type, KeyDeserializer deserializer) {
        // Unlike the other hooks it gets no BeanDescription, only the key's JavaType; what it
        // returns is used for Map keys of that type.
        return deserializer;
    }

    public JsonDeserializer<?> modifyMapDeserializer(DeserializationConfig config,
                                          MapType mapType, BeanDescription beanDesc,
                                          JsonDeserializer<?> deserializer) {
        // Map keys of this map type go through modifyKeyDeserializer separately; this hook sees
        // the whole-map deserializer.
        return deserializer;
    }

    public JsonDeserializer<?> modifyMapLikeDeserializer(DeserializationConfig config,
                                              MapLikeType type, BeanDescription beanDesc,
                                              JsonDeserializer<?> deserializer) {
        return deserializer;
    }

    /*
    /**********************************************************************
    /* Public API, other
    /**********************************************************************
     */

    public JsonDeserializer<?> modifyReferenceDeserializer(DeserializationConfig config,
                                                           ReferenceType type, BeanDescription beanDesc,
                                                           JsonDeserializer<?> deserializer) {
        // Reference types are single-value wrappers such as AtomicReference or Optional.
        return deserializer;
    }

    public BeanDeserializerBuilder updateBuilder(DeserializationConfig config,
                                      BeanDescription beanDesc, BeanDeserializerBuilder builder) {
        // Receives the builder before the bean deserializer is built, so properties added or
        // changed here end up in it.
        return builder;
    }

    public List<BeanPropertyDefinition> updateProperties(DeserializationConfig config,
                                                         BeanDescription beanDesc, List<BeanPropertyDefinition> propDefs) {
        // First bean hook: the builder is created from the property list returned here, so
        // removing an entry drops that property.
        return propDefs;
    }
}
