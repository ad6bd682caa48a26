/*
 * Empty public class in the jsapi assistant package with no members.
 */
package com.talriren.oreolib.jsapi.assistant;

public class MapAssistant {
}
