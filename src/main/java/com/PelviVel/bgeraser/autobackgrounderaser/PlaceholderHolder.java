/*
 * Declares an empty final class with no fields or methods.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

public final class PlaceholderHolder {
}
