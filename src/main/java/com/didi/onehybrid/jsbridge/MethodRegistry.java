/*
 * Pairs a registry name with a target class and resolves JavaScript method names to that class's
 * public methods marked with JsMethod. The name-to-method map is built by reflection on the first
 * lookup or listing and reused after that.
 */
package com.didi.onehybrid.jsbridge;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class MethodRegistry {

	private static final String className = "com.didi.onehybrid.jsbridge.thirtytwobhrzoy";

	private String name;
	private Class targetClass;
	private Map<String, Method> methodMap;
	public MethodRegistry(String name, Class targetClass) {
		this.name = name;
		this.targetClass = targetClass;
	}

	public String getName() {
		return name;
	}
	
	public Class getTargetClass() {
		return targetClass;
	}

	public Method findMethod(String jsMethod) {
		if (methodMap == null) {
			methodMap = buildMethodMap();
		}
        // Gives null for any name that no annotation declares.
        return methodMap.get(jsMethod);
	}

	public JSONArray getMethodNames() {
		JSONArray array = new JSONArray();
		if (methodMap == null) {
			methodMap = buildMethodMap();
		}
		// Names come out in HashMap iteration order, not declaration order.
		for (String method : methodMap.keySet()) {
			array.put(method);
		}
		return array;
	}

	// maps every name declared by a @JsMethod annotation to its public method
	private Map<String, Method> buildMethodMap() {
		Map<String, Method> map = new HashMap<String, Method>();
        for (Method method : targetClass.getMethods()) {
        	JsMethod anno = method.getAnnotation(JsMethod.class);
        	if (anno != null) {
        		// A name listed twice, or by two methods, keeps the method seen last, and
        		// getMethods also takes in inherited public methods.
        		for (String n : anno.names()) {
        			map.put(n, method);
        		}
        	}
        }
        return map;
	}
}
