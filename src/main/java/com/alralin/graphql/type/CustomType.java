/*
 * Declares two custom GraphQL scalars for Apollo's ScalarType. Each constant returns its schema
 * name from typeName and the Kotlin class it maps to from className: ID maps to kotlin.String and
 * JsonObject maps to kotlin.Any.
 */
package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.ScalarType;
public enum CustomType implements ScalarType {
    ID(null) {

        public String typeName() {
            return "ID";
        }

        public String className() {
            return "kotlin.String";
        }

    },
    JSONOBJECT(null) {

        public String typeName() {
            return "JsonObject";
        }

        public String className() {
            return "kotlin.Any";
        }
    };

    CustomType() {
    }

    CustomType(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
