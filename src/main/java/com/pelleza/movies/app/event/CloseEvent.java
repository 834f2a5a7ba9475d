/*
 * Empty event; posting an instance through EventBus is the whole message.
 */
package com.pelleza.movies.app.event;

public class CloseEvent {
}
