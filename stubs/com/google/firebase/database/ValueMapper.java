// Part of the Firebase Realtime Database stand-in (firebase-database is not served here): turns
// values into store nodes and back, as the real library's class mapper does for the calls made here.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ValueMapper {

    private ValueMapper() {
    }

    /** Maps, iterables (children "0", "1", ...) and beans (public getters and fields) to nodes. */
    static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        // Characters become one-letter strings here, and enums become their toString() text. The
        // real library rejects Character values and writes an enum by its name().
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        Map<String, Object> map = new HashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys of any type are turned into strings with String.valueOf here. The real
                // library accepts only String keys.
                putChild(map, String.valueOf(entry.getKey()), entry.getValue());
            }
        } else if (value instanceof Iterable) {
            int i = 0;
            // Any Iterable, a Set included, is written as a list here. The real library writes
            // Lists only and rejects other collections.
            for (Object item : (Iterable<?>) value) {
                putChild(map, String.valueOf(i++), item);
            }
        } else {
            // Arrays reach this bean branch. They have no getters and no public fields, so they
            // give an empty map and are written as null. The real library throws for arrays.
            try {
                // Annotations such as @Exclude and @PropertyName are not read here, so each public
                // getter and public field is written under its own name.
                for (Method method : value.getClass().getMethods()) {
                    String property = property(method);
                    if (property != null) {
                        putChild(map, property, method.invoke(value));
                    }
                }
                for (Field field : value.getClass().getFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                        putChild(map, field.getName(), field.get(value));
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Could not serialize " + value.getClass().getName() + ": " + e);
            }
        }
        return map.isEmpty() ? null : map;
    }

    /** The raw value: maps, with children keyed 0..n-1 as lists. */
    static Object toValue(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<?, ?> map = (Map<?, ?>) node;
        if (isList(map)) {
            return toList(map, Object.class);
        }
        Map<String, Object> value = new HashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            value.put((String) entry.getKey(), toValue(entry.getValue()));
        }
        return value;
    }

    static Object convert(Object node, Type type) {
        if (node == null) {
            return null;
        }
        if (type instanceof WildcardType) {
            return convert(node, ((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof TypeVariable) {
            return toValue(node);
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Class<?> raw = (Class<?>) parameterized.getRawType();
            Type[] arguments = parameterized.getActualTypeArguments();
            if (Map.class.isAssignableFrom(raw) && node instanceof Map) {
                Map<String, Object> value = new HashMap<>();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                    // The key type argument is ignored, so a Map<Integer, V> target still gets
                    // String keys.
                    value.put((String) entry.getKey(), convert(entry.getValue(), arguments[1]));
                }
                return value;
            }
            if ((Collection.class.isAssignableFrom(raw) || raw == Iterable.class) && node instanceof Map) {
                return toList((Map<?, ?>) node, arguments[0]);
            }
            throw failure(node, type);
        }
        Class<?> target = (Class<?>) type;
        if (target == Object.class) {
            return toValue(node);
        }
        if (target == String.class && node instanceof String) {
            return node;
        }
        if ((target == Boolean.class || target == boolean.class) && node instanceof Boolean) {
            return node;
        }
        if (node instanceof Number) {
            Number number = (Number) node;
            if (target == int.class || target == Integer.class) {
                // Narrowing wraps without an error here: 3000000000 read as an int gives
                // -1294967296. The real library throws for values outside the 32-bit range.
                return number.intValue();
            } else if (target == long.class || target == Long.class) {
                return number.longValue();
            } else if (target == double.class || target == Double.class) {
                return number.doubleValue();
            } else if (target == float.class || target == Float.class) {
                return number.floatValue();
            } else if (target == short.class || target == Short.class) {
                return number.shortValue();
            } else if (target == byte.class || target == Byte.class) {
                return number.byteValue();
            } else if (target == Number.class) {
                return number;
            }
        }
        if (target.isEnum() && node instanceof String) {
            for (Object constant : target.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(node)) {
                    return constant;
                }
            }
        }
        if ((Map.class.isAssignableFrom(target) || Collection.class.isAssignableFrom(target)) && node instanceof Map) {
            Object value = toValue(node);
            if (target.isInstance(value)) {
                return value;
            }
        }
        if (node instanceof Map && !target.isPrimitive() && !target.isInterface()
                && target.getName().indexOf("java.") != 0) {
            return toBean((Map<?, ?>) node, target);
        }
        throw failure(node, type);
    }

    /** "0", "1", ... as an int; null for other keys. */
    static Integer index(String key) {
        if (key.isEmpty() || key.length() > 10 || (key.length() > 1 && key.charAt(0) == '0')) {
            return null;
        }
        for (int i = 0; i < key.length(); i++) {
            if (key.charAt(i) < '0' || key.charAt(i) > '9') {
                return null;
            }
        }
        long value = Long.parseLong(key);
        return value <= Integer.MAX_VALUE ? (int) value : null;
    }

    /** Integer keys only, and most of 0..max present (missing ones read as null). */
    private static boolean isList(Map<?, ?> map) {
        int max = -1;
        for (Object key : map.keySet()) {
            Integer index = index((String) key);
            if (index == null) {
                return false;
            }
            max = Math.max(max, index);
        }
        return max < 2 * map.size();
    }

    private static List<Object> toList(Map<?, ?> map, Type elementType) {
        if (!isList(map)) {
            throw failure(map, List.class);
        }
        int max = -1;
        for (Object key : map.keySet()) {
            max = Math.max(max, index((String) key));
        }
        List<Object> list = new ArrayList<>();
        for (int i = 0; i <= max; i++) {
            list.add(convert(map.get(String.valueOf(i)), elementType));
        }
        return list;
    }

    private static Object toBean(Map<?, ?> map, Class<?> type) {
        try {
            Constructor<?> constructor;
            try {
                constructor = type.getDeclaredConstructor();
            } catch (NoSuchMethodException e) {
                throw new DatabaseException("Class " + type.getName() + " does not define a no-argument constructor.");
            }
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                String key = (String) entry.getKey();
                Method setter = setter(type, key);
                if (setter != null) {
                    setter.invoke(bean, convert(entry.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                Field field = field(type, key);
                if (field != null) {
                    field.setAccessible(true);
                    field.set(bean, convert(entry.getValue(), field.getGenericType()));
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not deserialize " + type.getName() + ": " + e);
        }
    }

    private static void putChild(Map<String, Object> map, String key, Object value) {
        Object node = toNode(value);
        if (node != null) {
            map.put(key, node);
        }
    }

    /** getX() / isX() (boolean) -> "x". */
    private static String property(Method method) {
        String name = method.getName();
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0
                || method.getDeclaringClass() == Object.class || method.getReturnType() == void.class) {
            return null;
        }
        String rest;
        if (name.startsWith("get") && name.length() > 3) {
            rest = name.substring(3);
        } else if (name.startsWith("is") && name.length() > 2
                && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
            rest = name.substring(2);
        } else {
            return null;
        }
        return Character.toLowerCase(rest.charAt(0)) + rest.substring(1);
    }

    private static Method setter(Class<?> type, String key) {
        String name = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1
                    && !Modifier.isStatic(method.getModifiers())) {
                return method;
            }
        }
        return null;
    }

    private static Field field(Class<?> type, String key) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(key);
                if (!Modifier.isStatic(field.getModifiers())) {
                    return field;
                }
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    private static DatabaseException failure(Object node, Type type) {
        return new DatabaseException("Failed to convert value of type " + node.getClass().getName()
                + " to " + type.getTypeName());
    }
}
