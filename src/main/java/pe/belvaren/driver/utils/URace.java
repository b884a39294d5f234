/*
 * Helpers for race data: one builds a flat map of a race's state, id, addresses and between-point
 * values, and the others filter and search lists of service-type pairs.
 */
package pe.belvaren.driver.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pe.belvaren.driver.models.Pair;
import pe.belvaren.driver.models.Race;

public class URace {

    public static Map<String, Object> getRaceMapFirebase(Race race) {
        Map<String, Object> raceMap = new HashMap<>();
        // estado falls back to "" when estado_obj is null; getOrigen and getDestino must not
        // return null, because their addresses are read directly.
        raceMap.put("estado", race.estado_obj != null ? race.estado_obj.name : "");
        raceMap.put("id", race.getId());
        raceMap.put("origen", race.getOrigen().getAddressMoreName());
        raceMap.put("destino", race.getDestino().getAddressMoreName());
        raceMap.put("time_between_points", race.time_between_points);
        raceMap.put("distance_between_points", race.distance_between_points);
        return raceMap;
    }

    public static List<Pair> getTypeServicesOnlyConfortAndEstandar(List<Pair> typeService){
        Set<String> uniqueValues = new HashSet<>();
        List<Pair> list = new ArrayList<>();
        for (Pair p : typeService) {
            // Keeps only pairs whose id is "1" or "2", taking the first of each in input order, so
            // the result has at most two items; for example, ids 2, 3, 1, 2 give 2, 1.
            if(p.getId() != null && (p.getId().equals(String.valueOf(1)) || p.getId().equals(String.valueOf(2))) ){
                if (uniqueValues.add(p.getId())) {
                    list.add(p);
                }
            }
        }
        return list;
    }

    public static int getIndexTypeServiceById(List<Pair> data, String id) {
        for (Pair pair : data) {
            if (pair.getId().equals(id)) {
                return data.indexOf(pair);
            }
        }
        return -1;
    }
}
