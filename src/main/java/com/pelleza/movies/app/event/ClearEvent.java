/*
 * Has no fields, so a receiver acts on the event's arrival alone.
 */
package com.pelleza.movies.app.event;

public class ClearEvent {
}
