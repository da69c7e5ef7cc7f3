// Stand-in for Cloud Firestore, which is not served: the documents that a query matched.
package com.google.firebase.firestore;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuerySnapshot {

    private final List<Map<String, Object>> documents;

    QuerySnapshot(List<Map<String, Object>> documents) {
        this.documents = documents;
    }

    /**
     * Builds each bean with its no-arg constructor and calls, for each stored key, the setter
     * named set + the key with its first letter upper-case. Keys without a setter are skipped.
     */
    public <T> List<T> toObjects(Class<T> type) {
        List<T> objects = new ArrayList<>();
        try {
            for (Map<String, Object> document : documents) {
                T object = type.getConstructor().newInstance();
                for (Map.Entry<String, Object> entry : document.entrySet()) {
                    String key = entry.getKey();
                    String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
                    for (Method method : type.getMethods()) {
                        if (method.getName().equals(setter) && method.getParameterCount() == 1) {
                            // Passes the value unconverted; Firestore converts numbers, such as a
                            // Long for an int setter.
                            method.invoke(object, entry.getValue());
                        }
                    }
                }
                objects.add(object);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize to " + type.getName(), e);
        }
        return objects;
    }
}
