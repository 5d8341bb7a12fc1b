/*
 * An empty marker class with no fields or methods; it carries no data.
 */
package com.quaratra.demeanor.event;

public class NeedRefreshVideoInfoEvent {
}
