/*
 * Writes a field by reflection, searching from the target's own class up through its superclasses
 * so that inherited private fields can be set too.
 */
package com.didi.sdk.tools.utils;

import java.lang.reflect.Field;

public final class ReflectUtils {
    private ReflectUtils() {
    }

    /**
     * Sets the named field, declared on the target's class or a superclass; false if there is no such field.
     */
    public static boolean setField(Object target, String fieldName, Object value) {
        // Stops at the first class that declares the name, so a subclass field hides a same-named
        // field above it. A null target throws NullPointerException here.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                field.set(target, value);
                return true;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return false;
            }
        }
        return false;
    }
}
