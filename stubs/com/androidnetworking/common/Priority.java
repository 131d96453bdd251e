/*
 * Stand-in for the Android networking library's request priority (com.androidnetworking.common.
 * Priority), which is not on Maven Central. The app only ever asks for HIGH; the stand-in sends
 * every request straight away, so the priority is accepted and not used.
 */
package com.androidnetworking.common;

public enum Priority {
    HIGH
}
