// Stand-in for the directions library's AbstractRouting: its travel modes.
package com.directions.route;

public abstract class AbstractRouting {
    public enum TravelMode { DRIVING }
}
