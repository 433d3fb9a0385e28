package app.json.modifier;

import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.JavaType;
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
public abstract class DeserializerModifier
{
    /*
    /**********************************************************************
    /* Public API
    /**********************************************************************
     */

    public s6.e_2<?> modifyArrayDeserializer(DeserializationConfig config, ArrayType valueType,
                                            s6.b_2 beanDesc, s6.e_2<?> deserializer) {
        return deserializer;
    }

    /**
     * CollectionType covers real Collection subtypes, while CollectionLikeType covers types that
     * behave like collections without implementing Collection.
     */
    public s6.e_2<?> modifyCollectionDeserializer(DeserializationConfig config,
                                                 CollectionType type, s6.b_2 beanDesc,
                                                 s6.e_2<?> deserializer) {
        return deserializer;
    }

    public s6.e_2<?> modifyCollectionLikeDeserializer(DeserializationConfig config,
                                                     CollectionLikeType type, s6.b_2 beanDesc,
                                                     s6.e_2<?> deserializer) {
        return deserializer;
    }

    /**
     * Enums arrive as a plain JavaType, since there is no dedicated enum type class.
     */
    public s6.e_2<?> modifyEnumDeserializer(DeserializationConfig config,
                                           JavaType type, s6.b_2 beanDesc,
                                           s6.e_2<?> deserializer) {
        return deserializer;
    }

    public s6.e_2<?> modifyBeanDeserializer(DeserializationConfig config,
                                           s6.b_2 beanDesc, s6.e_2<?> deserializer) {
        return deserializer;
    }

    /*
    /**********************************************************************
    /* Public API, Map-valued types
    /**********************************************************************
     */

    public s6.i_2 modifyKeyDeserializer(DeserializationConfig config,
                                      JavaType type, s6.i_2 deserializer) {
        // Key deserializers form a separate kind, and this hook gets no bean description.
        return deserializer;
    }

    public s6.e_2<?> modifyMapDeserializer(DeserializationConfig config,
                                          MapType mapType, s6.b_2 beanDesc,
                                          s6.e_2<?> deserializer) {
        return deserializer;
    }

    /**
     * MapLikeType covers map-like types that do not implement Map. MapType covers real Map
     * subtypes.
     */
    public s6.e_2<?> modifyMapLikeDeserializer(DeserializationConfig config,
                                              MapLikeType type, s6.b_2 beanDesc,
                                              s6.e_2<?> deserializer) {
        return deserializer;
    }

    /*
    /**********************************************************************
    /* Public API, other
    /**********************************************************************
     */

    public s6.e_2<?> modifyReferenceDeserializer(DeserializationConfig config,
                                                           ReferenceType type, s6.b_2 beanDesc,
                                                           s6.e_2<?> deserializer) {
        return deserializer;
    }

    /**
     * Returning the given builder unchanged keeps default construction. An override may return a
     * different builder.
     */
    public a_2 updateBuilder(DeserializationConfig config,
                                      s6.b_2 beanDesc, a_2 builder) {
        return builder;
    }

    /**
     * Overrides may return a different list of property definitions. The default keeps the list as
     * given.
     */
    public List<z6.e_2> updateProperties(DeserializationConfig config,
                                                         s6.b_2 beanDesc, List<z6.e_2> propDefs) {
        return propDefs;
    }
}
