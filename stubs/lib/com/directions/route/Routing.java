// Stand-in for the directions library's Routing (the real one asks a directions server): the
// route it gives is the straight line through the waypoints; travel mode, alternatives and key
// only concern that server and are not used.
package com.directions.route;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Routing extends AbstractRouting {
    private final List<LatLng> waypoints;
    private final RoutingListener listener;

    private Routing(List<LatLng> waypoints, RoutingListener listener) {
        this.waypoints = waypoints;
        this.listener = listener;
    }

    public void execute() {
        listener.onRoutingStart();
        if (waypoints.size() < 2) {
            listener.onRoutingFailure(new RouteException("A route needs at least two waypoints"));
            return;
        }
        ArrayList<Route> routes = new ArrayList<>();
        routes.add(new Route(waypoints));
        listener.onRoutingSuccess(routes, 0);
    }

    public static class Builder {
        private final List<LatLng> waypoints = new ArrayList<>();
        private RoutingListener listener;

        public Builder travelMode(TravelMode travelMode) {
            return this;
        }

        public Builder withListener(RoutingListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder alternativeRoutes(boolean alternativeRoutes) {
            return this;
        }

        public Builder waypoints(LatLng... points) {
            waypoints.addAll(Arrays.asList(points));
            return this;
        }

        public Builder key(String key) {
            return this;
        }

        public Routing build() {
            return new Routing(waypoints, listener);
        }
    }
}
