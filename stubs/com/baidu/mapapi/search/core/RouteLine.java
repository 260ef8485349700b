// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.core.RouteLine: a route from its start to
// its end through its steps, with its length in meters.
package com.baidu.mapapi.search.core;

import java.util.List;

public class RouteLine {
    private final RouteNode starting;
    private final RouteNode terminal;
    private final List<RouteStep> steps;

    public RouteLine(RouteNode starting, RouteNode terminal, List<RouteStep> steps) {
        this.starting = starting;
        this.terminal = terminal;
        this.steps = steps;
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public List<RouteStep> getAllStep() {
        return steps;
    }

    public int getDistance() {
        int distance = 0;
        for (RouteStep step : steps) {
            distance += step.getDistance();
        }
        return distance;
    }
}
