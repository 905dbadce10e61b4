/*
 * Lists three tracker kinds. Only the names are defined here.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

public enum TrackerType
{
    APP_TRACKER,
    GLOBAL_TRACKER,
    ECOMMERCE_TRACKER,

}
